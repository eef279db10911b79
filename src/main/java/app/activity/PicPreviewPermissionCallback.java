/*
 * Starts the preview download only after permission is granted, and opens the waiting dialog
 * first. A denial does nothing, so no dialog appears.
 */
package app.activity;

import com.stark.downloader.Downloader;

import stark.common.basic.utils.StkPermissionHelper;

public final class PicPreviewPermissionCallback extends StkPermissionHelper.ACallback {
    public final PicPreviewActivity activity;

    public PicPreviewPermissionCallback(PicPreviewActivity picPreviewActivity) {
        this.activity = picPreviewActivity;
    }

    @Override
    public final void onDenied(boolean deniedForever) {
    }

    @Override
    public final void onGranted() {
        PicPreviewActivity picPreviewActivity = this.activity;
        picPreviewActivity.showDialog("正在下载中...");
        // The file name is the current time in milliseconds plus .jpg, and saveToPublic(true)
        // stores the file in public storage.
        Downloader.newTask(picPreviewActivity.mContext).url(PicPreviewActivity.path).saveToPublic(true).fileName(System.currentTimeMillis() + ".jpg").start(PicPreviewActivity.getCallback(picPreviewActivity));
    }
}
