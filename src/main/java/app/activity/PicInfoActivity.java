/*
 * Shows a three-column grid of image paths fetched page by page from a remote tag resource list,
 * with pull-to-refresh and load-more. getData requests the current page. PicInfoLoadCallback
 * receives the response as well as the refresh and load-more events. It reads and changes this
 * activity's page, path list, adapter and refresh time through the static accessors below. Tapping
 * a cell hands that cell's path to PicPreviewActivity through a static field and then starts it.
 */
package app.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PicInfoAdapter;
import flc.ast.databinding.ActivityPicInfoBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkApi;
import stark.common.basic.event.EventStatProxy;

public class PicInfoActivity extends BaseAc<ActivityPicInfoBinding> {


    /**
     * Created in initView and bound to the grid; the static getter exposes it to the load
     * callback.
     */
    private PicInfoAdapter picInfoAdapter;
    /**
     * Page number sent with each request, starting at 1; other classes change it only through
     * setPage.
     */
    private int page = 1;
    private int refreshTime = 200;
    /**
     * Emptied at the start of every request, so it holds only what arrives after the most recent
     * getData call.
     */
    private List<String> listPicPath = new ArrayList<>();

    private void getData() {
        listPicPath.clear();
        // Page size is fixed at 15, so the first call asks for page 1 with 15 items.
        StkApi.getTagResourceList(null,
            "https://resource-server.example/resource/getTagResourceList/TAG_RESOURCE_ID",
            StkApi.createParamMap(page, 15), new PicInfoLoadCallback(this));
    }

    // Accessors used by the list callback
    public static List getListPicPath(PicInfoActivity activity) {
        return activity.listPicPath;
    }

    public static int getPage(PicInfoActivity activity) {
        return activity.page;
    }

    public static PicInfoAdapter getPicInfoAdapter(PicInfoActivity activity) {
        return activity.picInfoAdapter;
    }

    public static int getRefreshTime(PicInfoActivity activity) {
        return activity.refreshTime;
    }

    public static void setPage(PicInfoActivity activity, int page) {
        activity.page = page;
    }

    public static void requestData(PicInfoActivity activity) {
        activity.getData();
    }


    @Override
    public int onCreate() {
        return R.layout.activity_pic_info;
    }

    @Override
    public void initData() {
        //设置默认数据 page 从1开始
        getData();
        // Classic refresh header and load-more footer; one callback serves both listeners
        ((ActivityPicInfoBinding) mDataBinding).refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        ((ActivityPicInfoBinding) mDataBinding).refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        ((ActivityPicInfoBinding) mDataBinding).refreshLayout.setOnRefreshLoadMoreListener(new PicInfoLoadCallback(this));
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, ((ActivityPicInfoBinding) mDataBinding).rootLayout);
        ((ActivityPicInfoBinding) mDataBinding).backImage.setOnClickListener(
            new FinishClickListener(this, 6));
        ((ActivityPicInfoBinding) mDataBinding).recyclerView.setLayoutManager(
            new GridLayoutManager(mContext, 3));
        picInfoAdapter = new PicInfoAdapter();
        ((ActivityPicInfoBinding) mDataBinding).recyclerView.setAdapter(picInfoAdapter);
        // Item taps come back to this activity through onItemClickCallback.
        picInfoAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The static path must be set before startActivity, because PicPreviewActivity reads it in
        // initData; a later tap overwrites it.
        PicPreviewActivity.path = picInfoAdapter.getItem(position);
        startActivity(PicPreviewActivity.class);
    }
}
