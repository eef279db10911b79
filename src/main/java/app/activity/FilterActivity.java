/*
 * Shows the first picture from the intent's "PicPathList" and a horizontal strip of filter
 * entries, and lets the user apply one filter and save the result. initView decodes the picture
 * and creates the adapter, and initData then fills that adapter, so initView has to run before
 * initData. Choosing entry 0 shows the untouched bitmap, while any other entry passes its list
 * index to FilterApplyCallback through RxUtil. The static accessors let that callback and
 * FilterSaveRunnable read both bitmaps and store the filtered one. Saving picks the filtered
 * bitmap when there is one and otherwise the original.
 */
package app.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.FilterAdapter;
import flc.ast.databinding.ActivityFilterBinding;

import java.util.ArrayList;
import java.util.List;

import model.FilterItem;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import zoom.ImageDisplayType;

public class FilterActivity extends BaseAc<ActivityFilterBinding> {
    /**
     * Index of the highlighted entry; it starts at 0 so that the first deselect clears the entry
     * that FilterItem marks selected by default.
     */
    private int oldposition = 0;
    private FilterAdapter filterAdapter;
    /**
     * Decoded source picture; filtering never replaces it, so choosing entry 0 can always show it
     * again.
     */
    private Bitmap mImgBitmap;
    /**
     * Latest filtered result; null means no filter is applied, and saving then falls back to the
     * original.
     */
    private Bitmap mFilterBitmap;

    // 供保存与滤镜回调访问位图
    public static Bitmap getFilterBitmap(FilterActivity activity) {
        return activity.mFilterBitmap;
    }

    public static Bitmap getImgBitmap(FilterActivity activity) {
        return activity.mImgBitmap;
    }

    /**
     * Written from outside the activity so the filter callback can store the bitmap it produces.
     */
    public static void setFilterBitmap(FilterActivity activity, Bitmap mFilterBitmap) {
        activity.mFilterBitmap = mFilterBitmap;
    }

    private void saveImg(Bitmap bitmap) {
        showDialog("图片保存中...");
        // The progress dialog stays up for 1000 ms before FilterSaveRunnable runs with the chosen
        // bitmap; the Handler posts to the looper of the calling thread.
        new Handler().postDelayed(new FilterSaveRunnable(this, bitmap), 1000);
    }


    private void setFilter(int filterType) {
        showDialog(getString(R.string.str_processing));
        // The list index is what goes to the callback, not the index into the name array.
        RxUtil.create(new FilterApplyCallback(this, filterType));
    }

    @Override
    public void initData() {
        //准备数据
        String[] nameList = getResources().getStringArray(R.array.filter_names);
        ArrayList<FilterItem> filterItemList = new ArrayList<>();
        // Entry 0 has an empty name and a transparent colour and stands for no filter. The later
        // entries skip some names, so list index 5 carries nameList[7] but still passes 5 to
        // setFilter.
        filterItemList.add(new FilterItem("", "#00000000", true));
        filterItemList.add(new FilterItem(nameList[1], "#6F7171", false));
        filterItemList.add(new FilterItem(nameList[2], "#000066", false));
        filterItemList.add(new FilterItem(nameList[3], "#6F7171", false));
        filterItemList.add(new FilterItem(nameList[4], "#505151", false));
        filterItemList.add(new FilterItem(nameList[7], "#999999", false));
        filterItemList.add(new FilterItem(nameList[8], "#513232", false));
        filterItemList.add(new FilterItem(nameList[9], "#787A7A", false));
        filterAdapter.setList(filterItemList);

        //选中传入位置的滤镜
        int position = getIntent().getIntExtra("Position", 0);
        // Clear the old highlight before moving oldposition, or two entries would show as
        // selected.
        filterAdapter.getItem(oldposition).selected = false;
        oldposition = position;
        filterAdapter.getItem(position).selected = true;
        filterAdapter.notifyDataSetChanged();

        // The original bitmap was already set in initView, and setting it again here covers a
        // start at position 0.
        if (position == 0) {
            ((ActivityFilterBinding) mDataBinding).ivImg.setImageBitmap(mImgBitmap);
        } else {
            setFilter(position);
        }
    }


    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, ((ActivityFilterBinding) mDataBinding).event1Container);
        ((ActivityFilterBinding) mDataBinding).ivBack.setOnClickListener(new FinishClickListener(this, 0));
        ((ActivityFilterBinding) mDataBinding).ivSave.setOnClickListener(this);

        // Only the first path is used. The bitmap stays null when the path is blank.
        List<String> urlList = (List<String>) getIntent().getSerializableExtra("PicPathList");
        String path = urlList.get(0);
        mImgBitmap = StringUtils.isSpace(path) ? null : BitmapFactory.decodeFile(path);
        ((ActivityFilterBinding) mDataBinding).ivImg.setImageBitmap(mImgBitmap);
        //使用适应屏幕的显示模式
        ((ActivityFilterBinding) mDataBinding).ivImg.setDisplayType(ImageDisplayType.FIT_TO_SCREEN);
        ((ActivityFilterBinding) mDataBinding).ivImg.setScaleEnabled(false);

        ((ActivityFilterBinding) mDataBinding).rvFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Created here because initData calls setList on it.
        filterAdapter = new FilterAdapter();
        ((ActivityFilterBinding) mDataBinding).rvFilter.setAdapter(filterAdapter);
        //设置滤镜adapter监听
        filterAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        //设置点击变色
        filterAdapter.getItem(oldposition).selected = false;
        oldposition = position;
        filterAdapter.getItem(position).selected = true;
        filterAdapter.notifyDataSetChanged();

        if (position == 0) {
            // Clearing the filtered bitmap makes a later save store the original picture.
            mFilterBitmap = null;
            ((ActivityFilterBinding) mDataBinding).ivImg.setImageBitmap(mImgBitmap);
        } else {
            setFilter(position);//设置滤镜
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_filter;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivFilterSave:
                // Saves what is on screen: the filtered bitmap if one exists, otherwise the
                // decoded original.
                if (mFilterBitmap != null) {
                    saveImg(mFilterBitmap);
                } else {
                    saveImg(mImgBitmap);
                }
                break;
        }
    }
}
