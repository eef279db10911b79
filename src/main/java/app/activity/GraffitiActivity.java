/*
 * Lets the user draw over a picture: the first path in the PicPathList extra is loaded into
 * picImage, and graffitiView takes the stroke width, colour, brush bitmap and eraser state. The
 * colour grid sets the stroke colour and the brush grid passes a bitmap to setMosaicBitmap, with
 * oldposition1 and oldposition2 tracking which cell of each grid is marked. initData reads the
 * adapters that initView creates, so initView must already have run. Saving disables the button,
 * waits one second through DelayedSaveTask, then reaches saveImg through triggerSaveImg.
 */
package app.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import bean.ColorExtItem;
import bean.ColorItem;
import common.DelayedSaveTask;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.Color1Adapter;
import flc.ast.adapter.Color2Adapter;
import flc.ast.databinding.ActivityGraffitiBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class GraffitiActivity extends BaseAc<ActivityGraffitiBinding> {
    private Color1Adapter color1Adapter;
    private Color2Adapter color2Adapter;
    /**
     * Index of the marked item in the colour grid and the brush grid. Each change unmarks the old
     * index before marking the new one, so at most one cell per grid stays selected.
     */
    private int oldposition1 = 0, oldposition2 = 0;
    /**
     * Mirrors the eraser state last sent to graffitiView; eraserBtn flips this flag, the view and
     * the icon together.
     */
    private boolean isOpenEraser = false;

    /**
     * Resets both tabs and hides both panels, so the colour and brush panels are never open at the
     * same time.
     */
    private void clearView() {
        mDataBinding.colorBtn.setImageResource(R.drawable.tab_color_off);
        mDataBinding.sizeBtn.setImageResource(R.drawable.tab_brush_off);
        mDataBinding.colorList.setVisibility(View.GONE);
        mDataBinding.sizeList.setVisibility(View.GONE);
    }

    /**
     * Static entry point for DelayedSaveTask to reach the private saveImg once its delay has
     * passed.
     */
    public static void triggerSaveImg(GraffitiActivity activity) {
        activity.saveImg();
    }

    private void saveImg() {
        RxUtil.create(new GraffitiSaveCallback(this));
    }

    private void setBrush() {
        // Starting width 10 matches the seek bar progress set below, so the bar and the brush
        // agree before the first drag.
        mDataBinding.graffitiView.setWidth(10.0F); // 画笔大小

        // Progress 10 is set before the maximum becomes 50; it is already inside the SeekBar
        // default range, so it is kept.
        mDataBinding.widthSeekBar.setProgress(10);
        mDataBinding.widthSeekBar.setMax(50);

        mDataBinding.widthSeekBar.setOnSeekBarChangeListener(new GraffitiWidthListener(this));
    }

    private void setPic() {
        // The PicPathList extra must be a non-empty List of String paths, because only index 0 is
        // loaded and a null or empty list fails here.
        @SuppressWarnings("unchecked")
        List<String> picPathList = (List<String>) getIntent().getSerializableExtra("PicPathList");
        Glide.with(mContext).load(picPathList.get(0)).into(mDataBinding.picImage);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_graffiti;
    }

    @Override
    public void initData() {
        // Sixteen #RRGGBB strings; a click hands them to Color.parseColor, so each entry must stay
        // in a form it accepts. Sixteen entries fill two rows of the eight-column grid.
        List<ColorItem> colorItemList1 = new ArrayList<>();
        colorItemList1.add(new ColorItem("#FFFFFF"));
        colorItemList1.add(new ColorItem("#FFC4C4"));
        colorItemList1.add(new ColorItem("#FF7272"));
        colorItemList1.add(new ColorItem("#FF9B59"));
        colorItemList1.add(new ColorItem("#FFE37D"));
        colorItemList1.add(new ColorItem("#FFF55B"));
        colorItemList1.add(new ColorItem("#84E691"));
        colorItemList1.add(new ColorItem("#63DDDD"));
        colorItemList1.add(new ColorItem("#5BAFE4"));
        colorItemList1.add(new ColorItem("#519AFE"));
        colorItemList1.add(new ColorItem("#6C60EF"));
        colorItemList1.add(new ColorItem("#924DEA"));
        colorItemList1.add(new ColorItem("#551C8A"));
        colorItemList1.add(new ColorItem("#D24FE3"));
        colorItemList1.add(new ColorItem("#333333"));
        colorItemList1.add(new ColorItem("#D4D4D4"));
        color1Adapter.setList(colorItemList1);

        List<ColorExtItem> colorExtItemList2 = new ArrayList<>();
        // Each brush keeps its decoded bitmap for setMosaicBitmap and its drawable id. Eight
        // entries fill two rows of the four-column grid.
        colorExtItemList2.add(new ColorExtItem(com.blankj.utilcode.util.ImageUtils.getBitmap(R.drawable.brush_1), R.drawable.brush_1));
        colorExtItemList2.add(new ColorExtItem(com.blankj.utilcode.util.ImageUtils.getBitmap(R.drawable.brush_2), R.drawable.brush_2));
        colorExtItemList2.add(new ColorExtItem(com.blankj.utilcode.util.ImageUtils.getBitmap(R.drawable.brush_3), R.drawable.brush_3));
        colorExtItemList2.add(new ColorExtItem(com.blankj.utilcode.util.ImageUtils.getBitmap(R.drawable.brush_4), R.drawable.brush_4));
        colorExtItemList2.add(new ColorExtItem(com.blankj.utilcode.util.ImageUtils.getBitmap(R.drawable.brush_5), R.drawable.brush_5));
        colorExtItemList2.add(new ColorExtItem(com.blankj.utilcode.util.ImageUtils.getBitmap(R.drawable.brush_6), R.drawable.brush_6));
        colorExtItemList2.add(new ColorExtItem(com.blankj.utilcode.util.ImageUtils.getBitmap(R.drawable.brush_7), R.drawable.brush_7));
        colorExtItemList2.add(new ColorExtItem(com.blankj.utilcode.util.ImageUtils.getBitmap(R.drawable.brush_8), R.drawable.brush_8));
        color2Adapter.setList(colorExtItemList2);

        // The Position extra picks the starting brush, defaulting to 0. It must lie in 0–7 for
        // these eight entries, or getItem fails.
        int position = getIntent().getIntExtra("Position", 0);
        // Unmarks the old index, 0 on first run, before marking the requested one. The step
        // matches the click handler, so both paths keep a single mark.
        color2Adapter.getItem(oldposition2).selected = false;
        oldposition2 = position;
        color2Adapter.getItem(position).selected = true;
        color2Adapter.notifyDataSetChanged();
        Bitmap bmp = color2Adapter.getItem(position).bitmap;
        mDataBinding.graffitiView.setMosaicBitmap(bmp);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rootLayout);
        mDataBinding.backBtn.setOnClickListener(new FinishClickListener(this, 2));
        mDataBinding.saveBtn.setOnClickListener(this);
        mDataBinding.colorBtn.setOnClickListener(this);
        mDataBinding.sizeBtn.setOnClickListener(this);
        mDataBinding.eraserBtn.setOnClickListener(this);

        setPic();

        setBrush();

        mDataBinding.colorList.setLayoutManager(new GridLayoutManager(mContext, 8));
        color1Adapter = new Color1Adapter();
        mDataBinding.colorList.setAdapter(color1Adapter);
        color1Adapter.setOnItemClickListener(this);

        mDataBinding.sizeList.setLayoutManager(new GridLayoutManager(mContext, 4));
        color2Adapter = new Color2Adapter();
        mDataBinding.sizeList.setAdapter(color2Adapter);
        color2Adapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.saveBtn: // 保存图片
                showDialog("保存图片中...");
                // Disabled to block repeat taps while the save is pending; nothing in this class
                // enables it again.
                mDataBinding.saveBtn.setEnabled(false);

                // The Handler is built on the calling UI thread, so the save task runs there after
                // 1000 ms, while the dialog stays up.
                new Handler().postDelayed(new DelayedSaveTask(this, 11), 1000L);
                break;
            case R.id.colorBtn: // 颜色
                clearView();
                mDataBinding.colorBtn.setImageResource(R.drawable.tab_color_on);
                mDataBinding.colorList.setVisibility(View.VISIBLE);
                break;
            case R.id.sizeBtn: // 笔刷
                clearView();
                mDataBinding.sizeBtn.setImageResource(R.drawable.tab_brush_on);
                mDataBinding.sizeList.setVisibility(View.VISIBLE);
                break;
            case R.id.eraserBtn: // 橡皮擦
                // Turning the eraser off does not reset the colour or brush, so the earlier
                // choices apply again once drawing resumes.
                if (isOpenEraser) {
                    isOpenEraser = false;
                    mDataBinding.graffitiView.setEraser(false);
                    mDataBinding.eraserBtn.setImageResource(R.drawable.eraser_off);
                } else {
                    isOpenEraser = true;
                    mDataBinding.graffitiView.setEraser(true);
                    mDataBinding.eraserBtn.setImageResource(R.drawable.eraser_on);
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both grids share this callback, so the adapter reference decides which kind of item was
        // tapped.
        if (adapter == color1Adapter) {
            color1Adapter.getItem(oldposition1).selected = false;
            oldposition1 = position;
            color1Adapter.getItem(position).selected = true;
            color1Adapter.notifyDataSetChanged();
            // For example, a tap on index 2 parses "#FF7272" and sets that as the stroke colour.
            mDataBinding.graffitiView.setColor(Color.parseColor(color1Adapter.getItem(position).color));
        } else if (adapter == color2Adapter) {
            color2Adapter.getItem(oldposition2).selected = false;
            oldposition2 = position;
            color2Adapter.getItem(position).selected = true;
            color2Adapter.notifyDataSetChanged();
            Bitmap bmp = color2Adapter.getItem(position).bitmap;
            mDataBinding.graffitiView.setMosaicBitmap(bmp);
        }
    }
}
