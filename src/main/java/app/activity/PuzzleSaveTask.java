/*
 * A Runnable whose run starts the puzzle save by passing this task to a new PuzzleSaveCallback
 * through RxUtil.create.
 */
package app.activity;

import stark.common.basic.utils.RxUtil;

public final class PuzzleSaveTask implements Runnable {
    public final PuzzleActivity activity;

    public PuzzleSaveTask(PuzzleActivity puzzleActivity) {
        this.activity = puzzleActivity;
    }

    @Override
    public final void run() {
        RxUtil.create(new PuzzleSaveCallback(this));
    }
}
