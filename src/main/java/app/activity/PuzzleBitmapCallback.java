package app.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;

import flc.ast.R;
import flc.ast.databinding.ActivityPuzzleBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Joins all picked images into one bitmap: horizontally when vertical is false, vertically when true.
 */
public final class PuzzleBitmapCallback implements RxUtil.Callback {
    public final PuzzleActivity activity;
    public final boolean vertical;

    public PuzzleBitmapCallback(PuzzleActivity puzzleActivity, boolean vertical) {
        this.activity = puzzleActivity;
        this.vertical = vertical;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        PuzzleActivity puzzleActivity = this.activity;
        puzzleActivity.dismissDialog();
        if (puzzleActivity.isPicTooLarge) {
            ToastUtils.showShort(R.string.str_pic_too_large);
        }
        if (bitmap != null) {
            ((ActivityPuzzleBinding) puzzleActivity.mDataBinding).ivPinTu.setImage(ImageSource.bitmap(bitmap));
        }
        // Stored even when null, so a failed build clears the previous original.
        PuzzleActivity.setOriBitmap(puzzleActivity, bitmap);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        Bitmap bitmap = null;
        PuzzleActivity puzzleActivity = this.activity;
        // Reset before every build, so a flag left by an earlier run cannot reach accept.
        puzzleActivity.isPicTooLarge = false;
        try {
            bitmap = BitmapFactory.decodeFile((String) PuzzleActivity.getListPath(puzzleActivity).get(0));
            // Each image is rotated by the EXIF degree of its own path about its centre: a 4000×3000
            // image gives 2000,1500.
            bitmap = ImageUtils.rotate(bitmap, ImageUtils.getRotateDegree((String) PuzzleActivity.getListPath(puzzleActivity).get(0)), bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            for (int i = 1; i < PuzzleActivity.getListPath(puzzleActivity).size(); i++) {
                Bitmap decoded = BitmapFactory.decodeFile((String) PuzzleActivity.getListPath(puzzleActivity).get(i));
                Bitmap rotated = ImageUtils.rotate(decoded, ImageUtils.getRotateDegree((String) PuzzleActivity.getListPath(puzzleActivity).get(i)), decoded.getWidth() / 2, decoded.getHeight() / 2);
                if (!this.vertical) {
                    bitmap = PuzzleActivity.joinHorizontal(puzzleActivity, bitmap, rotated);
                } else {
                    bitmap = PuzzleActivity.joinVertical(puzzleActivity, bitmap, rotated);
                }
            }
        } catch (OutOfMemoryError e) {
            puzzleActivity.isPicTooLarge = true;
        } catch (NullPointerException e) {
            // decodeFile gives null for a file it cannot decode, so no joined bitmap is built.
            bitmap = null;
        }
        if (bitmap == null) {
            // RxJava carries no null, so accept gets the failed build on the main thread.
            puzzleActivity.runOnUiThread(() -> accept(null));
            return;
        }
        observableEmitter.onNext(bitmap);
    }
}
