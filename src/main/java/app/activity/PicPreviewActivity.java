package app.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.stark.downloader.Downloader;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPicPreviewBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Shows one image. Preview mode hides the controls until the image is tapped or back is pressed.
 */
public class PicPreviewActivity extends BaseAc<ActivityPicPreviewBinding> {

    /**
     * Set by the list screen before launch. If it is null, no image is loaded.
     */
    public static String path;
    private boolean isPre = false;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_preview;
    }

    @Override
    public void initData() {
        if (path != null) {
            Glide.with(mContext)
                .load(path)
                .into(((ActivityPicPreviewBinding) mDataBinding).d);
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, ((ActivityPicPreviewBinding) mDataBinding).a);
        ((ActivityPicPreviewBinding) mDataBinding).b.setOnClickListener(
            new FinishClickListener(this, 7));
        ((ActivityPicPreviewBinding) mDataBinding).c.setOnClickListener(this);
        ((ActivityPicPreviewBinding) mDataBinding).f.setOnClickListener(this);
        ((ActivityPicPreviewBinding) mDataBinding).d.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPic:
                if (isPre) cancelPre();
                break;
            case R.id.ivDown:
                ((ActivityPicPreviewBinding) mDataBinding).c.setClickable(false);
                downImg();
                break;
            case R.id.ivPre:
                // cancelPre reverses exactly these visibility changes.
                isPre = true;
                ((ActivityPicPreviewBinding) mDataBinding).b.setVisibility(
                    View.GONE);
                ((ActivityPicPreviewBinding) mDataBinding).c.setVisibility(
                    View.GONE);
                ((ActivityPicPreviewBinding) mDataBinding).f.setVisibility(
                    View.GONE);
                ((ActivityPicPreviewBinding) mDataBinding).e.setVisibility(
                    View.VISIBLE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isPre) {
            cancelPre();
            return;
        }
        finish();
    }


    /**
     * Held in a field so the permission callback can reach it through getCallback.
     */
    private final Downloader.ICallback mCallback = new DownloadCallback(this);

    // Accessor used by the permission callback
    public static Downloader.ICallback getCallback(PicPreviewActivity activity) {
        return activity.mCallback;
    }

    /**
     * The download continues only through PermissionCallback, once the permission request has been
     * answered.
     */
    private void downImg() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.str_permission_save))
            .callback(new PermissionCallback(this)).request();
    }

    private void cancelPre() {
        isPre = false;
        ((ActivityPicPreviewBinding) mDataBinding).b.setVisibility(View.VISIBLE);
        ((ActivityPicPreviewBinding) mDataBinding).c.setVisibility(View.VISIBLE);
        ((ActivityPicPreviewBinding) mDataBinding).f.setVisibility(View.VISIBLE);
        ((ActivityPicPreviewBinding) mDataBinding).e.setVisibility(View.GONE);
    }
}
