package app.activity;

import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.adapter.PuzzleLayoutAdapter;

/**
 * Layout-list listener; kind picks the cast applied to target. Kind 6 rebuilds the puzzle on the
 * tapped layout.
 */
public final class PuzzleLayoutClickListener implements PuzzleLayoutAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public PuzzleLayoutClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(PuzzleLayout puzzleLayout, int position) {
        switch (this.kind) {
            case 6:
                PuzzleActivity.onPuzzleLayoutSelected((PuzzleActivity) this.target, puzzleLayout);
                return;
        }
    }
}
