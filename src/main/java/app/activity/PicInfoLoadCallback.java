/*
 * One object serves as both the result callback and the refresh and load-more listener for
 * PicInfoActivity. The listener methods change the page number kept on the activity and call
 * requestData. onResult reads that same page number to decide whether the adapter's list is
 * replaced or appended to, so all page state lives on the activity.
 */
package app.activity;

import androidx.annotation.NonNull;

import callback.ResultCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import stark.common.bean.StkResourceBean;

/**
 * Appends the thumbnail URL of each resource in a result page to the activity's path list and
 * hands that list to the adapter. As the refresh listener it asks page 1 again, and as the
 * load-more listener the next page.
 */
public final class PicInfoLoadCallback implements ResultCallback, OnRefreshLoadMoreListener {
    public final PicInfoActivity activity;

    public PicInfoLoadCallback(PicInfoActivity picInfoActivity) {
        this.activity = picInfoActivity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        PicInfoActivity.setPage(activity, 1);
        PicInfoActivity.requestData(activity);
        // finishRefresh is called right after the request is issued, with the activity's refresh
        // time as its delay, not when onResult runs.
        refreshLayout.finishRefresh(PicInfoActivity.getRefreshTime(activity));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        PicInfoActivity.setPage(activity, PicInfoActivity.getPage(activity) + 1);
        PicInfoActivity.requestData(activity);
        refreshLayout.finishLoadMore(PicInfoActivity.getRefreshTime(activity));
    }

    @Override
    public void onResult(boolean success, String msg, Object data) {
        List list = (List) data;
        int i = 0;
        // A failed call, a null list or an empty page leaves the path list and the adapter
        // untouched.
        if (success && list != null && list.size() > 0) {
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
