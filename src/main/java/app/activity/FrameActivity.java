/*
 * Places one of eight decorative frames over the first picture from the intent and saves the
 * combination. initView creates the adapter and wires listeners, and initData, which needs that
 * adapter, builds the frame list. initData also loads the photo into the frame view's inner image
 * and puts the frame picked by "Position" on its overlay view. Tapping a strip entry moves the
 * highlight and swaps only the overlay drawable. Saving disables the save button and runs
 * FrameSaveTask after one second.
 */
package app.activity;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.FrameAdapter;
import flc.ast.databinding.ActivityFrameBinding;

import java.util.ArrayList;
import java.util.List;

import bean.FrameItem;
import stark.common.basic.event.EventStatProxy;

public class FrameActivity extends BaseAc<ActivityFrameBinding> {
    /**
     * Index of the highlighted frame entry; it starts at 0 because no entry is selected before
     * initData runs.
     */
    private int oldposition = 0;
    private FrameAdapter frameAdapter;

    private void saveImg() {
        showDialog("图片保存中...");
        new Handler().postDelayed(new FrameSaveTask(this), 1000);
    }


    @Override
    public void initData() {
        // Each item holds a strip icon, the full frame drawable shown as the overlay, and a label.
        ArrayList<FrameItem> frameList = new ArrayList<>();
        frameList.add(new FrameItem(R.drawable.frame_icon_1, R.drawable.frame_1, "报纸"));
        frameList.add(new FrameItem(R.drawable.frame_icon_2, R.drawable.frame_2, "吃货"));
        frameList.add(new FrameItem(R.drawable.frame_icon_3, R.drawable.frame_3, "小黄鸭"));
        frameList.add(new FrameItem(R.drawable.frame_icon_4, R.drawable.frame_4, "明信片"));
        frameList.add(new FrameItem(R.drawable.frame_icon_5, R.drawable.frame_5, "打工人"));
        frameList.add(new FrameItem(R.drawable.frame_icon_6, R.drawable.frame_6, "画板"));
        frameList.add(new FrameItem(R.drawable.frame_icon_7, R.drawable.frame_7, "人物"));
        frameList.add(new FrameItem(R.drawable.frame_icon_8, R.drawable.frame_8, "气泡"));
        frameAdapter.setList(frameList);

        List<String> picPathList = (List<String>) getIntent().getSerializableExtra("PicPathList");
        // Index into frameList; for example 3 puts frame_4 on the overlay and highlights the
        // postcard entry.
        int position = getIntent().getIntExtra("Position", 0);
        //展示当前
        Glide.with(mContext).load(picPathList.get(0)).into(((ActivityFrameBinding) mDataBinding).frameView.getTfImgView());
        ((ActivityFrameBinding) mDataBinding).frameView.getModelImgView().setImageResource(frameAdapter.getItem(position).frameResId);

        // Same highlight update as the item-click path, so the entry that opened the screen is
        // marked.
        frameAdapter.getItem(oldposition).selected = false;
        oldposition = position;
        frameAdapter.getItem(position).selected = true;
        frameAdapter.notifyDataSetChanged();
    }


    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, ((ActivityFrameBinding) mDataBinding).event1Container);
        ((ActivityFrameBinding) mDataBinding).ivBack.setOnClickListener(new FinishClickListener(this, 1));
        ((ActivityFrameBinding) mDataBinding).ivSave.setOnClickListener(this);
        ((ActivityFrameBinding) mDataBinding).rvFrame.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        frameAdapter = new FrameAdapter();
        ((ActivityFrameBinding) mDataBinding).rvFrame.setAdapter(frameAdapter);
        // The activity handles clicks itself through onItemClickCallback.
        frameAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        frameAdapter.getItem(oldposition).selected = false;
        oldposition = position;
        frameAdapter.getItem(position).selected = true;
        frameAdapter.notifyDataSetChanged();
        ((ActivityFrameBinding) mDataBinding).frameView.getModelImgView().setImageResource(frameAdapter.getItem(position).frameResId);
    }


    @Override
    public int onCreate() {
        return R.layout.activity_frame;
    }


    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivFrameSave:
                ((ActivityFrameBinding) mDataBinding).ivSave.setClickable(false);
                saveImg();
                break;
        }
    }
}
