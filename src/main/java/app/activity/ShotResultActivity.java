/*
 * Shows a photo from CameraView, handed over in the static sPicResult, and sends it to an edit
 * screen or saves it. setImg decodes the picture, at screen size when it has more pixels than the
 * screen, and passes the result to ShotBitmapCallback. myBitmap, reached by other classes through
 * the static accessors, must be set before btnSave does anything. The edit buttons start
 * ShotResultSaveCallback with the target class, or OpenPreviewCallback with the tags Sticker and
 * TextSticker, which are the values StickerActivity checks in its Flag extra.
 */
package app.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.otaliastudios.cameraview.PictureResult;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityShotResultBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class ShotResultActivity extends BaseAc<ActivityShotResultBinding> {
    /**
     * Set by another class before this screen starts; if it is null, setImg finishes the screen at
     * once.
     */
    public static PictureResult sPicResult;
    //原始图片大小
    private int picHeight;
    /**
     * After setImg, these hold the size passed to toBitmap, which may be the screen size rather
     * than the picture's own.
     */
    private int picWidth;
    private Bitmap myBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_shot_result;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, ((ActivityShotResultBinding) this.mDataBinding).container);
        ((ActivityShotResultBinding) this.mDataBinding).ivBack.setOnClickListener(new FinishClickListener(this,11));
        ((ActivityShotResultBinding) this.mDataBinding).btnSave.setOnClickListener(this);
        ((ActivityShotResultBinding) this.mDataBinding).tvFilter.setOnClickListener(this);
        ((ActivityShotResultBinding) this.mDataBinding).tvSticker.setOnClickListener(this);
        ((ActivityShotResultBinding) this.mDataBinding).ivFrame.setOnClickListener(this);
        ((ActivityShotResultBinding) this.mDataBinding).tvTextSticker.setOnClickListener(this);
        ((ActivityShotResultBinding) this.mDataBinding).tvDoodleGraffiti.setOnClickListener(this);
        ((ActivityShotResultBinding) this.mDataBinding).tvBackGround.setOnClickListener(this);
        setImg();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes the whole appShotPic directory under the app's files path, external storage
        // first, every time this screen is destroyed.
        FileUtils.delete(FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst()+"/appShotPic"));
    }

    private void gotoActivity(Class clazz){
        showDialog("准备图片中...");
        RxUtil.create(new ShotResultSaveCallback(this, clazz));
    }

    private void gotoStickerActivity(Class clazz,String tag){
        showDialog("准备图片中...");
        RxUtil.create(new OpenPreviewCallback(this, clazz, tag));
    }

    private void saveImg() {
        showDialog("图片保存中...");
        // Same one-second Handler delay as PuzzleActivity: ShotResultTask runs later on this
        // thread's Looper while the dialog shows.
        new Handler().postDelayed(new ShotResultTask(this), 1000L);
    }

    private void setImg() {
        if (sPicResult == null) {
            finish();
            return;
        }
        picWidth = sPicResult.getSize().getWidth();
        picHeight = sPicResult.getSize().getHeight();
        int screenWidth = DensityUtil.getWith(this);
        int screenHeight = DensityUtil.getHeight(this);
        // Compares pixel counts. A 4000x3000 picture (12,000,000 pixels) on a 1080x2340 screen
        // (2,527,200 pixels) is decoded with width 1080 and height 2340; both values are replaced
        // even if the aspect ratio differs.
        if ((picWidth * picHeight) > (screenWidth * screenHeight)) {
            picWidth = screenWidth;
            picHeight = screenHeight;
        }

        sPicResult.toBitmap(picWidth, picHeight, new callback.ShotBitmapCallback(this, 21));
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivFrame:
                gotoActivity(FrameActivity.class);
                break;
            case R.id.btnSave:
                // Taps before the bitmap arrives are ignored. Once saving starts, the button is
                // made unclickable so a second tap cannot start another save.
                if (myBitmap != null) {
                    ((ActivityShotResultBinding) this.mDataBinding).btnSave.setClickable(false);
                    saveImg();
                }
                break;
            case R.id.tvBackGround:
                gotoActivity(PicBGActivity.class);
                break;
            case R.id.tvSticker:
                gotoStickerActivity(StickerActivity.class,"Sticker");
                break;
            case R.id.tvDoodleGraffiti:
                gotoActivity(GraffitiActivity.class);
                break;
            case R.id.tvTextSticker:
                gotoStickerActivity(StickerActivity.class,"TextSticker");
                break;
            case R.id.tvFilter:
                gotoActivity(FilterActivity.class);
                break;
        }
    }

    // Accessors for the callback classes of this package.
    public static Bitmap getMyBitmap(ShotResultActivity activity) {
        return activity.myBitmap;
    }

    public static void setMyBitmap(ShotResultActivity activity, Bitmap bitmap) {
        activity.myBitmap = bitmap;
    }
}
