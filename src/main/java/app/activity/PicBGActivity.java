/*
 * Lets the user pick one of eight backgrounds from a horizontal strip; the choice is shown in
 * bgImage under stickerView. A layout listener is attached to bgImage at setup. PicBgInitTask runs
 * 500 ms after the first background is set and again 500 ms after a save tap. Saving needs at
 * least one entry in stickerView's stickerMap. The delayed task reaches the private saveImg
 * through triggerSaveImg, which shows a dialog and hands the work to PicBgSaveCallback.
 */
package app.activity;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import bean.BackgroundItem;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PicBGAdapter;
import flc.ast.databinding.ActivityPicBgactivityBinding;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class PicBGActivity extends BaseAc<ActivityPicBgactivityBinding> {
    private PicBGAdapter picBGAdapter;
    /**
     * Index of the marked background; it is unmarked before a new index is marked, so only one
     * cell shows as selected.
     */
    private int oldposition = 0;

    public static void triggerSaveImg(PicBGActivity activity) {
        activity.saveImg();
    }

    private void initSticker() {
        // Called from initView, so the listener is in place before initData sets the first
        // background.
        mDataBinding.bgImage.addOnLayoutChangeListener(new LayoutSizeListener(this, 0));
    }

    private void saveImg() {
        showDialog("图片保存中...");
        RxUtil.create(new PicBgSaveCallback(this));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_bgactivity;
    }

    @Override
    public void initData() {
        List<BackgroundItem> bgItemList = new ArrayList<>();
        bgItemList.add(new BackgroundItem(R.drawable.bg_1));
        bgItemList.add(new BackgroundItem(R.drawable.bg_2));
        bgItemList.add(new BackgroundItem(R.drawable.bg_3));
        bgItemList.add(new BackgroundItem(R.drawable.bg_4));
        bgItemList.add(new BackgroundItem(R.drawable.bg_5));
        bgItemList.add(new BackgroundItem(R.drawable.bg_6));
        bgItemList.add(new BackgroundItem(R.drawable.bg_7));
        bgItemList.add(new BackgroundItem(R.drawable.bg_8));
        picBGAdapter.setList(bgItemList);

        // The Position extra chooses the starting background, defaulting to 0, and must lie in 0–7
        // for these eight entries.
        int position = getIntent().getIntExtra("Position", 0);
        mDataBinding.bgImage.setImageResource(picBGAdapter.getItem(position).resId);
        picBGAdapter.getItem(oldposition).selected = false;
        oldposition = position;
        picBGAdapter.getItem(position).selected = true;
        picBGAdapter.notifyDataSetChanged();

        // Posted on a Handler for the UI thread, so the task runs after the background image and
        // list have been updated.
        new Handler().postDelayed(new PicBgInitTask(this, 1), 500L);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rootLayout);
        mDataBinding.backBtn.setOnClickListener(new FinishClickListener(this, 5));
        mDataBinding.picBgSaveBtn.setOnClickListener(this);

        mDataBinding.bgList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        picBGAdapter = new PicBGAdapter();
        mDataBinding.bgList.setAdapter(picBGAdapter);
        picBGAdapter.setOnItemClickListener(this);

        initSticker();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.picBgSaveBtn: // 保存
                AbstractMap stickerMap = mDataBinding.stickerView.stickerMap;
                // With no stickers, the method returns before disabling the button, so the user
                // can try again.
                if (stickerMap == null || stickerMap.size() <= 0) {
                    ToastUtils.showShort("未获取到图片");
                    return;
                }
                // Help tools are switched off and the button is disabled before the delayed task
                // runs; neither is restored in this class.
                mDataBinding.stickerView.setShowHelpToolFlag(false);
                mDataBinding.picBgSaveBtn.setClickable(false);

                new Handler().postDelayed(new PicBgInitTask(this, 0), 500L);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter argument is not checked because picBGAdapter is the only adapter registered
        // with this callback.
        picBGAdapter.getItem(oldposition).selected = false;
        oldposition = position;
        picBGAdapter.getItem(position).selected = true;
        picBGAdapter.notifyDataSetChanged();
        mDataBinding.bgImage.setImageResource(picBGAdapter.getItem(position).resId);
    }
}
