package app.activity;

import com.blankj.utilcode.util.V_2;

import flc.ast.databinding.ActivitySelPictureBinding;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * On grant, pictures are loaded. On denial, views g and h are hidden and view i is shown (8 is
 * GONE, 0 is VISIBLE).
 */
public final class SelPicturePermissionCallback extends StkPermissionHelper.ACallback {
    public final SelPictureActivity activity;

    public SelPicturePermissionCallback(SelPictureActivity selPictureActivity) {
        this.activity = selPictureActivity;
    }

    @Override
    public final void onDenied(boolean z) {
        SelPictureActivity selPictureActivity = this.activity;
        ((ActivitySelPictureBinding) selPictureActivity.mDataBinding).g.setVisibility(8);
        ((ActivitySelPictureBinding) selPictureActivity.mDataBinding).h.setVisibility(8);
        ((ActivitySelPictureBinding) selPictureActivity.mDataBinding).i.setVisibility(0);
        V_2.b("未给予相关权限!");
    }

    @Override
    public final void onGranted() {
        SelPictureActivity.loadPictures(this.activity);
    }
}
