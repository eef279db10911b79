/*
 * Lets the user place sticker drawables on the first picture of the PicPathList extra and saves
 * the result. The Flag extra picks which drawable set fills the four-column grid, and clicking an
 * item decodes that drawable and adds it to stickerView. Saving needs at least one sticker and
 * goes through StickerInitTask kind 0 after 500 ms. saveImg starts StickerSaveCallback, and the
 * static accessors give the package's other classes the adapter and saveImg.
 */
package app.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.StickerAdapter;
import flc.ast.databinding.ActivityStickerBinding;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class StickerActivity extends BaseAc<ActivityStickerBinding> {
    private StickerAdapter stickerAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sticker;
    }

    /**
     * Fills stickerAdapter, which initView creates, so initView must already have run or setList
     * throws NullPointerException.
     */
    @Override
    public void initData() {
        String flag = getIntent().getStringExtra("Flag");
        // A missing or unknown Flag leaves the grid empty; the StickerInitTask below is posted in
        // every case.
        if ("Sticker".equals(flag)) {
            getStickerData();
        } else if ("TextSticker".equals(flag)) {
            getTextStickerData();
        }
        new Handler().postDelayed(new StickerInitTask(this, 1), 500L);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, ((ActivityStickerBinding) this.mDataBinding).container);
        ((ActivityStickerBinding) this.mDataBinding).ivBack.setOnClickListener(new FinishClickListener(this,12));
        ((ActivityStickerBinding) this.mDataBinding).ivSave.setOnClickListener(this);

        // Only the first path is shown. An empty list throws IndexOutOfBoundsException, and an
        // absent extra throws NullPointerException.
        List<String> objectPaths = (List<String>) getIntent().getSerializableExtra("PicPathList");
        Glide.with(this.mContext).load(objectPaths.get(0)).into(((ActivityStickerBinding) this.mDataBinding).ivImg);
        ((ActivityStickerBinding) this.mDataBinding).rvSticker.setLayoutManager(new GridLayoutManager(this.mContext, 4));
        StickerAdapter adapter = new StickerAdapter();
        this.stickerAdapter = adapter;
        ((ActivityStickerBinding) this.mDataBinding).rvSticker.setAdapter(adapter);
        this.stickerAdapter.setOnItemClickListener(this);
        initSticker();
    }

    private void initSticker() {
        ((ActivityStickerBinding) this.mDataBinding).ivImg.addOnLayoutChangeListener(new LayoutSizeListener(this, 1));
    }

    /**
     * Called only by startSave, which the package's other classes use.
     */
    private void saveImg() {
        showDialog("图片保存中...");
        RxUtil.create(new StickerSaveCallback(this));
    }

    @Override
    public void onClickCallback(View view) {
        // Clicks from any view other than ivSave are ignored.
        if (view.getId() != R.id.ivSave) {
            return;
        }
        AbstractMap map = ((ActivityStickerBinding) this.mDataBinding).stickerView.stickerMap;
        // A null or empty sticker map only shows a toast, and ivSave stays clickable.
        if (map != null && map.size() > 0) {
            ((ActivityStickerBinding) this.mDataBinding).stickerView.setShowHelpToolFlag(false);
            ((ActivityStickerBinding) this.mDataBinding).ivSave.setClickable(false);
            new Handler().postDelayed(new StickerInitTask(this, 0), 500L);
        } else {
            ToastUtils.showShort("请设置贴纸");
        }
    }

    private void getStickerData() {
        ArrayList arrayList = new ArrayList();
        // Grid position follows insertion order, so position 0 is sticker_1.
        arrayList.add(R.drawable.sticker_1);
        arrayList.add(R.drawable.sticker_2);
        arrayList.add(R.drawable.sticker_3);
        arrayList.add(R.drawable.sticker_4);
        arrayList.add(R.drawable.sticker_5);
        arrayList.add(R.drawable.sticker_6);
        arrayList.add(R.drawable.sticker_7);
        arrayList.add(R.drawable.sticker_8);
        this.stickerAdapter.setList(arrayList);
    }

    private void getTextStickerData() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(R.drawable.text_sticker_1);
        arrayList.add(R.drawable.text_sticker_3);
        arrayList.add(R.drawable.text_sticker_4);
        arrayList.add(R.drawable.text_sticker_5);
        arrayList.add(R.drawable.text_sticker_6);
        arrayList.add(R.drawable.text_sticker_7);
        arrayList.add(R.drawable.text_sticker_8);
        arrayList.add(R.drawable.text_sticker_9);
        arrayList.add(R.drawable.text_sticker_10);
        // text_sticker_2 is added last, so the grid order is not numeric: position 1 is
        // text_sticker_3.
        arrayList.add(R.drawable.text_sticker_2);
        this.stickerAdapter.setList(arrayList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // Each click decodes a new bitmap from the item's resource id and adds it to stickerView.
        Bitmap stickerBitmap = BitmapFactory.decodeResource(getResources(), stickerAdapter.getItem(position).intValue());
        ((ActivityStickerBinding) this.mDataBinding).stickerView.addSticker(stickerBitmap);
    }

    // Accessors for the callback classes of this package.
    public static StickerAdapter getStickerAdapter(StickerActivity activity) {
        return activity.stickerAdapter;
    }

    public static void startSave(StickerActivity activity) {
        activity.saveImg();
    }
}
