/*
 * Saves the puzzle result as a PNG under /appMyPic and is reached through PuzzleSaveTask, whose
 * run passes itself to RxUtil.create. doBackground chooses its source by PuzzleActivity.isOriMode.
 * accept then closes the dialog, shows a toast and makes ivSave clickable again.
 */
package app.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.ActivityPuzzleBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class PuzzleSaveCallback implements RxUtil.Callback {
    public final PuzzleSaveTask task;

    public PuzzleSaveCallback(PuzzleSaveTask puzzleSaveTask) {
        this.task = puzzleSaveTask;
    }

    @Override
    public final void accept(Object obj) {
        // The activity is reached through the task, which holds only that reference.
        PuzzleActivity puzzleActivity = this.task.activity;
        puzzleActivity.dismissDialog();
        ToastUtils.showShort("保存成功！");
        ((ActivityPuzzleBinding) puzzleActivity.mDataBinding).ivSave.setClickable(true);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PuzzleActivity puzzleActivity = this.task.activity;
        // In strip mode the stored original bitmap is saved, and nothing is saved if it is
        // null. Otherwise a snapshot of the puzzle view is saved.
        if (PuzzleActivity.isOriMode(puzzleActivity)) {
            if (PuzzleActivity.getOriBitmap(puzzleActivity) != null) {
                ImageUtils.save(PuzzleActivity.getOriBitmap(puzzleActivity), FileUtil.generateFilePath("/appMyPic", ".png"), Bitmap.CompressFormat.PNG);
            }
        } else {
            ImageUtils.save(ImageUtils.view2Bitmap(((ActivityPuzzleBinding) puzzleActivity.mDataBinding).puzzleView), FileUtil.generateFilePath("/appMyPic", ".png"), Bitmap.CompressFormat.PNG);
        }
        // accept ignores the value, so the emission only serves to let it run.
        observableEmitter.onNext(Boolean.TRUE);
    }
}
