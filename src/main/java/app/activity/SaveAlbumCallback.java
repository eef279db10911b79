/*
 * Writes the shot-result bitmap into the public DCIM album in the background and tells the user
 * whether it worked. Below API 29 it needs the storage permission, saves a file directly and then
 * asks the media scanner to index it. From API 29 on it inserts a MediaStore row marked pending,
 * streams the PNG into it and then clears the flag. doBackground emits the saved path, or an empty
 * string, and accept closes the dialog, re-enables the save button and shows a toast.
 */
package app.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;

import flc.ast.databinding.ActivityShotResultBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import stark.common.basic.utils.RxUtil;

import util.StringUtil;

public final class SaveAlbumCallback implements RxUtil.Callback<String> {

    public final ShotResultTask holder;

    public SaveAlbumCallback(ShotResultTask holder) {
        this.holder = holder;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        Bitmap bitmap = ShotResultActivity.getMyBitmap(holder.activity);
        // Stays null on every failure path, which makes the emitted path empty.
        File file = null;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;

        String subDirName = "";
        // TextUtils.isEmpty("") is true, so the album folder is always named after the app's
        // package name.
        if (TextUtils.isEmpty("")) {
            subDirName = Utils.getApp().getPackageName();
        }
        // With PNG this yields "PNG"; only JPEG is mapped to the shorter "JPG" extension.
        String suffix = Bitmap.CompressFormat.JPEG.equals(format) ? "JPG" : format.name();
        // The current time in milliseconds keeps names distinct, e.g. a time of 123 gives
        // "123_100.PNG".
        String fileName = System.currentTimeMillis() + "_100." + suffix;
        if (Build.VERSION.SDK_INT < 29) {
            // Without the permission nothing is written, file stays null and accept shows the
            // failure toast.
            if (!PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                Log.e("ImageUtils", "save to album need storage permission");
            } else {
                File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File destFile = new File(dcimDir, StringUtil.concat(subDirName, "/", fileName));
                if (ImageUtils.save(bitmap, destFile, format)) {
                    // The media-scan broadcast is sent only when the saved file is actually
                    // present on disk.
                    if (destFile.exists()) {
                        // let the media scanner pick up the new picture
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(Uri.parse("file://" + destFile.getAbsolutePath()));
                        Utils.getApp().sendBroadcast(intent);
                    }
                    file = destFile;
                }
            }
        } else {
            // Android 10 and later write through MediaStore
            ContentValues values = new ContentValues();
            values.put("_display_name", fileName);
            values.put("mime_type", "image/png");
            // Falls back to the internal image collection when external storage is not mounted.
            Uri contentUri = Environment.getExternalStorageState().equals("mounted")
                    ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
            values.put("relative_path", Environment.DIRECTORY_DCIM + "/" + subDirName);
            // While is_pending is 1, MediaStore hides the row from other apps until the bytes are
            // written and the flag is set back to 0.
            values.put("is_pending", Integer.valueOf(1));
            Uri uri = Utils.getApp().getContentResolver().insert(contentUri, values);
            // insert returns null when no row can be created; the branch is then skipped and an
            // empty path is emitted.
            if (uri != null) {
                OutputStream stream = null;
                try {
                    stream = Utils.getApp().getContentResolver().openOutputStream(uri);
                    bitmap.compress(format, 100, stream);
                    values.clear();
                    values.put("is_pending", Integer.valueOf(0));
                    Utils.getApp().getContentResolver().update(uri, values, null, null);
                    file = UriUtils.uri2File(uri);
                } catch (Exception e) {
                    // Removes the half-written row, so a failed save leaves no empty entry in the
                    // album.
                    Utils.getApp().getContentResolver().delete(uri, null, null);
                    e.printStackTrace();
                } finally {
                    // Closing happens in finally so the stream is released on both success and
                    // failure.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // An empty path tells accept that nothing was written.
        emitter.onNext(file == null ? "" : file.getPath());
    }

    @Override
    public void accept(String str) {
        ShotResultActivity activity = holder.activity;
        activity.dismissDialog();
        ((ActivityShotResultBinding) activity.mDataBinding).btnSave.setClickable(true);
        // Shows a failure message when the path is empty and a success message otherwise.
        ToastUtils.showShort(TextUtils.isEmpty(str) ? "保存失败！" : "保存成功！");
    }
}
