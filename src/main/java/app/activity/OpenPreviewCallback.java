/*
 * Saves the shot-result activity's current bitmap as a new PNG in the background, then closes the
 * progress dialog and opens the given activity with that one path. doBackground and accept are the
 * two halves of an RxUtil.Callback. accept receives the value doBackground emits, so the preview
 * is started only after the save call has returned.
 */
package app.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class OpenPreviewCallback implements RxUtil.Callback<String> {

    public final ShotResultActivity activity;
    public final Class targetClass;
    public final String flag;

    public OpenPreviewCallback(ShotResultActivity activity, Class targetClass, String flag) {
        this.activity = activity;
        this.targetClass = targetClass;
        this.flag = flag;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        // The file is placed under /appShotPic and given a .png suffix, matching the format passed
        // to ImageUtils.save below.
        String savePhotoPath = FileUtil.generateFilePath("/appShotPic", ".png");
        Bitmap bitmap = ShotResultActivity.getMyBitmap(activity);
        ImageUtils.save(bitmap, savePhotoPath, Bitmap.CompressFormat.PNG);
        // Emits exactly one value: the path the bitmap was saved at.
        emitter.onNext(savePhotoPath);
    }

    @Override
    public void accept(String savePhotoPath) {
        ShotResultActivity shotResultActivity = activity;
        shotResultActivity.dismissDialog();
        ArrayList<String> list = new ArrayList();
        list.add(savePhotoPath);
        Intent intent = new Intent(shotResultActivity.mContext, targetClass);
        intent.putExtra("Flag", flag);
        // Position 0 is the index of the only path in the one-item PicPathList.
        intent.putExtra("Position", 0);
        intent.putExtra("PicPathList", list);
        shotResultActivity.startActivity(intent);
    }
}
