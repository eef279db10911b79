/*
 * Once permission is granted, this starts the shot via ShotActivity.startShot, and onDenied is not
 * overridden here.
 */
package app.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class ShotPermissionCallback extends StkPermissionHelper.ACallback {
    public final ShotActivity activity;

    public ShotPermissionCallback(ShotActivity shotActivity) {
        this.activity = shotActivity;
    }

    @Override
    public final void onGranted() {
        ShotActivity.startShot(this.activity);
    }
}
