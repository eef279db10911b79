package app.activity;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.FrameAdapter;
import flc.ast.databinding.ActivityFrameBinding;

import java.util.ArrayList;
import java.util.List;

import bean.FrameItem;
import stark.common.basic.event.EventStatProxy;

/**
 * Lays a chosen frame over the first picture from the intent. One frame item is marked selected,
 * and oldposition tracks which one.
 */
public class FrameActivity extends BaseAc<ActivityFrameBinding> {
    private int oldposition = 0;
    private FrameAdapter frameAdapter;

    private void saveImg() {
        showDialog("图片保存中...");
        // The save runs after 1000 ms, once the progress dialog shows.
        new Handler().postDelayed(new FrameSaveTask(this), 1000);
    }


    @Override
    public void initData() {
        ArrayList<FrameItem> frameList = new ArrayList<>();
        // Each item holds two resource ids and a label. frameResId is what gets set on the model
        // image view. There are eight items, so "Position" must be 0 to 7.
        frameList.add(new FrameItem(2131231362, 2131231262, "报纸"));
        frameList.add(new FrameItem(2131231363, 2131231263, "吃货"));
        frameList.add(new FrameItem(2131231364, 2131231264, "小黄鸭"));
        frameList.add(new FrameItem(2131231365, 2131231265, "明信片"));
        frameList.add(new FrameItem(2131231366, 2131231266, "打工人"));
        frameList.add(new FrameItem(2131231367, 2131231267, "画板"));
        frameList.add(new FrameItem(2131231368, 2131231268, "人物"));
        frameList.add(new FrameItem(2131231369, 2131231269, "气泡"));
        frameAdapter.setList(frameList);

        // Only the first path is shown, loaded by Glide into the frame view's image.
        List<String> picPathList = (List<String>) getIntent().getSerializableExtra("PicPathList");
        int position = getIntent().getIntExtra("Position", 0);
        //展示当前
        Glide.with(mContext).load(picPathList.get(0)).into(((ActivityFrameBinding) mDataBinding).frameView.getTfImgView());
        ((ActivityFrameBinding) mDataBinding).frameView.getModelImgView().setImageResource(frameAdapter.getItem(position).frameResId);

        // frameAdapter is created in initView, which must run before this.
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
        frameAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Swaps the frame at once and leaves the photo untouched.
        frameAdapter.getItem(oldposition).selected = false;
        oldposition = position;
        frameAdapter.getItem(position).selected = true;
        frameAdapter.notifyDataSetChanged();
        ((ActivityFrameBinding) mDataBinding).frameView.getModelImgView().setImageResource(frameAdapter.getItem(position).frameResId);
    }


    @Override
    public int onCreate() {
        return 2131492924;
    }


    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case 2131296749:
                ((ActivityFrameBinding) mDataBinding).ivSave.setClickable(false);
                saveImg();
                break;
        }
    }
}
