/*
 * Runs as an RxUtil callback. doBackground appends the bitmaps to the activity's bitmap list in
 * path order, so bitmap i matches path i. accept runs only after that, and moves on by posting
 * ActionRunnable with this callback and code 12 to puzzleView.
 */
package app.activity;

import android.graphics.Bitmap;

import flc.ast.databinding.ActivityPuzzleBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

import task.ActionRunnable;

/**
 * Loads each path in the activity's list, bounded by half the screen size, into its bitmap list.
 * It then posts ActionRunnable 12 to the puzzle view.
 */
public final class PuzzleLoadCallback implements RxUtil.Callback {
    public final PuzzleActivity activity;

    public PuzzleLoadCallback(PuzzleActivity puzzleActivity) {
        this.activity = puzzleActivity;
    }

    @Override
    public final void accept(Object obj) {
        PuzzleActivity puzzleActivity = this.activity;
        puzzleActivity.dismissDialog();
        ((ActivityPuzzleBinding) puzzleActivity.mDataBinding).puzzleView.post(new ActionRunnable(this, 12));
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PuzzleActivity puzzleActivity = this.activity;
        // The bounds are half the screen in each direction. A 1080×2340 screen gives 540×1170, and
        // integer division drops any odd half pixel.
        int width = DensityUtil.getWith(puzzleActivity.mContext) / 2;
        int height = DensityUtil.getHeight(puzzleActivity.mContext) / 2;
        for (String path : (List<String>) PuzzleActivity.getListPath(puzzleActivity)) {
            Bitmap loadScaledBitmap = PuzzleActivity.scaleBitmap(puzzleActivity, path, width, height);
            PuzzleActivity.getBmpList(puzzleActivity).add(loadScaledBitmap);
        }
        observableEmitter.onNext(Boolean.TRUE);
    }
}
