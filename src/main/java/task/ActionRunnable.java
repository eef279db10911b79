package task;

import app.activity.PuzzleActivity;
import app.activity.PuzzleLoadCallback;
import flc.ast.databinding.ActivityPuzzleBinding;

/**
 * Posted work; kind picks the cast applied to target. Kind 12 lays the loaded pictures into the
 * puzzle view.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 12:
                PuzzleActivity activity = ((PuzzleLoadCallback) this.target).activity;
                ((ActivityPuzzleBinding) activity.mDataBinding).puzzleView.addPieces(PuzzleActivity.getBmpList(activity));
                return;
        }
    }
}
