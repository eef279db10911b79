package app.activity;

import com.blankj.utilcode.util.V_2;
import com.blankj.utilcode.util.i_2;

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
        PuzzleActivity puzzleActivity = this.task.activity;
        puzzleActivity.dismissDialog();
        V_2.b("保存成功！");
        ((ActivityPuzzleBinding) puzzleActivity.mDataBinding).c.setClickable(true);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PuzzleActivity puzzleActivity = this.task.activity;
        // When getOir holds, the stored original bitmap is saved, and nothing is saved if it is
        // null. Otherwise i_2.Y of binding view e is saved.
        if (PuzzleActivity.getOir(puzzleActivity)) {
            if (PuzzleActivity.getOriBitmap(puzzleActivity) != null) {
                i_2.Q(FileUtil.generateFilePath("/appMyPic", ".png"), PuzzleActivity.getOriBitmap(puzzleActivity));
            }
        } else {
            i_2.Q(FileUtil.generateFilePath("/appMyPic", ".png"), i_2.Y(((ActivityPuzzleBinding) puzzleActivity.mDataBinding).e));
        }
        // Emits even when nothing was saved, so accept still runs its completion steps.
        observableEmitter.onNext(Boolean.TRUE);
    }
}
