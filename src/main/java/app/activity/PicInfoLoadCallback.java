package app.activity;

import callback.ResultCallback;

import java.util.List;

import stark.common.bean.StkResourceBean;

/**
 * Appends the thumbnail URL of each resource in a result page to the activity's path list and
 * hands that list to the adapter.
 */
public final class PicInfoLoadCallback implements ResultCallback {
    public final PicInfoActivity activity;

    public PicInfoLoadCallback(PicInfoActivity picInfoActivity) {
        this.activity = picInfoActivity;
    }

    @Override
    public void onResult(boolean z, String str, Object obj) {
        List list = (List) obj;
        int i = 0;
        // A failed, null or empty result changes nothing, and the adapter keeps its data.
        if (z && list != null && list.size() > 0) {
            while (true) {
                PicInfoActivity picInfoActivity = this.activity;
                if (i < list.size()) {
                    PicInfoActivity.getListPicPath(picInfoActivity).add(((StkResourceBean) list.get(i)).getThumbnail_url());
                    i++;
                } else if (PicInfoActivity.getPage(picInfoActivity) == 1) {
                    PicInfoActivity.getPicInfoAdapter(picInfoActivity).setList(PicInfoActivity.getListPicPath(picInfoActivity));
                    return;
                } else {
                    PicInfoActivity.getPicInfoAdapter(picInfoActivity).addData(PicInfoActivity.getListPicPath(picInfoActivity));
                    return;
                }
            }
        }
    }
}
