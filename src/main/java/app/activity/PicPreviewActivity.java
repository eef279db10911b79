/*
 * Displays one image from a static path and lets the user save it or hide the on-screen controls.
 * The preview button sets isPre, hides the back, download and preview buttons, and shows a tip.
 * Tapping the image or pressing back in that mode restores them through cancelPre, while back
 * outside that mode closes the screen. Saving first requests an image storage permission, and
 * PicPreviewPermissionCallback continues from there with the shared download callback.
 */
package app.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.stark.downloader.Downloader;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPicPreviewBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class PicPreviewActivity extends BaseAc<ActivityPicPreviewBinding> {

    /**
     * Written by PicInfoActivity just before this screen starts; when it is null, initData loads
     * nothing and the image view stays empty.
     */
    public static String path;
    /**
     * True while the controls are hidden; it decides whether back and image taps restore the
     * controls.
     */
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
                .into(((ActivityPicPreviewBinding) mDataBinding).ivPic);
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, ((ActivityPicPreviewBinding) mDataBinding).container);
        ((ActivityPicPreviewBinding) mDataBinding).ivBack.setOnClickListener(
            new FinishClickListener(this, 7));
        ((ActivityPicPreviewBinding) mDataBinding).ivDown.setOnClickListener(this);
        ((ActivityPicPreviewBinding) mDataBinding).ivPre.setOnClickListener(this);
        ((ActivityPicPreviewBinding) mDataBinding).ivPic.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPic:
                // Outside the hidden-controls mode, a tap on the image does nothing.
                if (isPre) cancelPre();
                break;
            case R.id.ivDown:
                ((ActivityPicPreviewBinding) mDataBinding).ivDown.setClickable(false);
                downImg();
                break;
            case R.id.ivPre:
                isPre = true;
                ((ActivityPicPreviewBinding) mDataBinding).ivBack.setVisibility(
                    View.GONE);
                ((ActivityPicPreviewBinding) mDataBinding).ivDown.setVisibility(
                    View.GONE);
                ((ActivityPicPreviewBinding) mDataBinding).ivPre.setVisibility(
                    View.GONE);
                ((ActivityPicPreviewBinding) mDataBinding).tvTip.setVisibility(
                    View.VISIBLE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In hidden-controls mode, back only restores the controls, so leaving the screen takes a
        // second press.
        if (isPre) {
            cancelPre();
            return;
        }
        finish();
    }


    /**
     * One instance per activity, created with it, which the permission callback reads through
     * getCallback.
     */
    private final Downloader.ICallback mCallback = new PicPreviewDownloadCallback(this);

    // Accessor used by the permission callback
    public static Downloader.ICallback getCallback(PicPreviewActivity activity) {
        return activity.mCallback;
    }

    /**
     * The download continues only through PicPreviewPermissionCallback, once the permission request
     * has been answered.
     */
    private void downImg() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.str_permission_save))
            .callback(new PicPreviewPermissionCallback(this)).request();
    }

    /**
     * Undoes the ivPre branch step for step: it clears the flag, shows the three buttons again and
     * hides the tip.
     */
    private void cancelPre() {
        isPre = false;
        ((ActivityPicPreviewBinding) mDataBinding).ivBack.setVisibility(View.VISIBLE);
        ((ActivityPicPreviewBinding) mDataBinding).ivDown.setVisibility(View.VISIBLE);
        ((ActivityPicPreviewBinding) mDataBinding).ivPre.setVisibility(View.VISIBLE);
        ((ActivityPicPreviewBinding) mDataBinding).tvTip.setVisibility(View.GONE);
    }
}
