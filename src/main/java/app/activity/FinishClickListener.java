/*
 * One click listener shared by many screens, with its action picked by the kind code given at
 * construction. Kinds 0 to 12 cast target to one activity class and finish it. Kinds 13 and 14
 * cast target to the all or photo select fragment and call refreshAllPosition on that fragment's
 * PictureSelectActivity. Every other kind does the same through a SelectVideoFragment.
 */
package app.activity;

import android.view.View;

import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.fragment.SelectAllFragment;
import com.stark.picselect.fragment.SelectPhotoFragment;
import com.stark.picselect.fragment.SelectVideoFragment;

public final class FinishClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Target comes before kind, and kind must match target's real type, or the cast in onClick
     * throws ClassCastException when the view is clicked. For example, PuzzleActivity passes
     * (this, 8), which reaches case 8 and finishes it.
     */
    public FinishClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((FilterActivity) this.target).finish();
                return;
            case 1:
                ((FrameActivity) this.target).finish();
                return;
            case 2:
                ((GraffitiActivity) this.target).finish();
                return;
            case 3:
                ((LookActivity) this.target).finish();
                return;
            case 4:
                ((MyPicActivity) this.target).finish();
                return;
            case 5:
                ((PicBGActivity) this.target).finish();
                return;
            case 6:
                ((PicInfoActivity) this.target).finish();
                return;
            case 7:
                ((PicPreviewActivity) this.target).finish();
                return;
            case 8:
                ((PuzzleActivity) this.target).finish();
                return;
            case 9:
                ((SelPictureActivity) this.target).finish();
                return;
            case 10:
                ((ShotActivity) this.target).finish();
                return;
            case 11:
                ((ShotResultActivity) this.target).finish();
                return;
            case 12:
                ((StickerActivity) this.target).finish();
                return;
            case 13:
                ((PictureSelectActivity) ((SelectAllFragment) this.target).getActivity()).refreshAllPosition();
                return;
            case 14:
                ((PictureSelectActivity) ((SelectPhotoFragment) this.target).getActivity()).refreshAllPosition();
                return;
            // Any kind outside 0 to 14, negative ones included, ends up here.
            default:
                ((PictureSelectActivity) ((SelectVideoFragment) this.target).getActivity()).refreshAllPosition();
                return;
        }
    }
}
