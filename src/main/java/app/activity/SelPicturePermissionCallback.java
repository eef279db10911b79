package app.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.ActivitySelPictureBinding;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * On grant, pictures are loaded. On denial, the list and the empty view are hidden and the
 * no-permission view is shown (8 is GONE, 0 is VISIBLE).
 */
public final class SelPicturePermissionCallback extends StkPermissionHelper.ACallback {
    public final SelPictureActivity activity;

    public SelPicturePermissionCallback(SelPictureActivity selPictureActivity) {
        this.activity = selPictureActivity;
    }

    @Override
    public final void onDenied(boolean deniedForever) {
        SelPictureActivity selPictureActivity = this.activity;
        ((ActivitySelPictureBinding) selPictureActivity.mDataBinding).rvPicture.setVisibility(8);
        ((ActivitySelPictureBinding) selPictureActivity.mDataBinding).tvEmpty.setVisibility(8);
        ((ActivitySelPictureBinding) selPictureActivity.mDataBinding).tvNoPermission.setVisibility(0);
        ToastUtils.showShort("未给予相关权限!");
    }

    @Override
    public final void onGranted() {
        SelPictureActivity.loadPictures(this.activity);
    }
}
