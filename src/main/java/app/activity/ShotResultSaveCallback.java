/*
 * Hands a finished shot on to another screen. doBackground writes the bitmap from getMyBitmap as a
 * PNG to a generated /appShotPic path and emits that path. accept closes the dialog and starts
 * targetClass with a one-element list holding the path. The constructor sets the target, so the
 * same save flow can open any activity class passed in.
 */
package app.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Saves the shot under /appShotPic, then opens targetClass with that path as PicPathList and Position 0.
 */
public final class ShotResultSaveCallback implements RxUtil.Callback {
    public final ShotResultActivity activity;
    /**
     * A raw Class for the activity to open, passed unchanged to the Intent constructor.
     */
    public final Class targetClass;

    public ShotResultSaveCallback(ShotResultActivity shotResultActivity, Class targetClass) {
        this.activity = shotResultActivity;
        this.targetClass = targetClass;
    }

    @Override
    public final void accept(Object obj) {
        // The path emitted by doBackground arrives here as an Object and is cast back to a String.
        String path = (String) obj;
        ShotResultActivity shotResultActivity = this.activity;
        shotResultActivity.dismissDialog();
        ArrayList arrayList = new ArrayList();
        arrayList.add(path);
        // targetClass must read PicPathList and Position. PicBgInitTask, for one, uses only the first
        // PicPathList entry.
        Intent intent = new Intent(shotResultActivity.mContext, this.targetClass);
        // Position 0 points at the only entry in the list.
        intent.putExtra("Position", 0);
        intent.putExtra("PicPathList", arrayList);
        shotResultActivity.startActivity(intent);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        ShotResultActivity shotResultActivity = this.activity;
        String generateFilePath = FileUtil.generateFilePath("/appShotPic", ".png");
        Bitmap myBitmap = ShotResultActivity.getMyBitmap(shotResultActivity);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        ImageUtils.save(myBitmap, generateFilePath, format);
        observableEmitter.onNext(generateFilePath);
    }
}
