/*
 * Receives a decoded camera bitmap and, for kind 21, stores it on the ShotResultActivity held as
 * target and shows it in that screen's ivResult.
 */
package callback;

import android.graphics.Bitmap;

import com.otaliastudios.cameraview.BitmapCallback;

import app.activity.ShotResultActivity;
import flc.ast.databinding.ActivityShotResultBinding;

/**
 * CameraView callback; kind picks the cast applied to target. Kind 21 keeps the decoded shot and
 * shows it.
 */
public final class ShotBitmapCallback implements BitmapCallback {
    public final int kind;
    public final Object target;

    public ShotBitmapCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        // Any kind other than 21 is ignored, and the bitmap is dropped.
        switch (this.kind) {
            case 21:
                // For kind 21 target must be a ShotResultActivity, or the cast throws
                // ClassCastException.
                ShotResultActivity activity = (ShotResultActivity) this.target;
                ShotResultActivity.setMyBitmap(activity, bitmap);
                ((ActivityShotResultBinding) activity.mDataBinding).ivResult.setImageBitmap(bitmap);
                return;
        }
    }
}
