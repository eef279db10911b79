/*
 * Receives the Downloader outcome for PicPreviewActivity's image download, which
 * PicPreviewPermissionCallback starts with the callback from PicPreviewActivity.getCallback.
 * Completion and failure both undo what the start did: they close the dialog that onGranted opened
 * and make ivDown tappable again, so the user can start another download.
 */
package app.activity;

import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import flc.ast.databinding.ActivityPicPreviewBinding;

/**
 * Success and failure both close the dialog and make ivDown clickable again. They differ
 * only in the message. Progress and start are ignored.
 */
public final class PicPreviewDownloadCallback implements Downloader.ICallback {
    public final PicPreviewActivity activity;

    public PicPreviewDownloadCallback(PicPreviewActivity picPreviewActivity) {
        this.activity = picPreviewActivity;
    }

    @Override
    public final void onComplete(Uri uri) {
        PicPreviewActivity picPreviewActivity = this.activity;
        picPreviewActivity.dismissDialog();
        ((ActivityPicPreviewBinding) picPreviewActivity.mDataBinding).ivDown.setClickable(true);
        ToastUtils.showShort("下载成功！");
    }

    @Override
    public final void onFail(FailCause failCause) {
        PicPreviewActivity picPreviewActivity = this.activity;
        picPreviewActivity.dismissDialog();
        ((ActivityPicPreviewBinding) picPreviewActivity.mDataBinding).ivDown.setClickable(true);
        ToastUtils.showShort("下载失败！");
    }

    /**
     * Progress values are dropped, so the dialog text stays as it was when the download started.
     */
    @Override
    public final void onProgress(long soFar, long total, int id) {
    }

    @Override
    public final void onStart(int id) {
    }
}
