package app.activity;

import android.view.View;
import android.widget.RelativeLayout;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicBgactivityBinding;
import flc.ast.databinding.ActivityStickerBinding;

/**
 * Keeps the sticker view the same size as the view it observes.
 */
public final class LayoutSizeListener implements View.OnLayoutChangeListener {
    public final int type;
    public final BaseAc activity;

    public LayoutSizeListener(BaseAc baseAc, int type) {
        this.type = type;
        this.activity = baseAc;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // the sticker view takes the new size of the observed view; type 0 is PicBGActivity, else StickerActivity
        switch (this.type) {
            case 0: {
                // The cast throws ClassCastException unless type 0 comes with a PicBGActivity.
                // type must match the BaseAc passed in.
                PicBGActivity picBGActivity = (PicBGActivity) this.activity;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ActivityPicBgactivityBinding) picBGActivity.mDataBinding).stickerView.getLayoutParams();
                // The size comes from the new bounds: left 0 and right 1080 give width 1080. The
                // old bounds (oldLeft to oldBottom) are not used.
                layoutParams.width = right - left;
                layoutParams.height = bottom - top;
                ((ActivityPicBgactivityBinding) picBGActivity.mDataBinding).stickerView.setLayoutParams(layoutParams);
                return;
            }
            default: {
                StickerActivity stickerActivity = (StickerActivity) this.activity;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ActivityStickerBinding) stickerActivity.mDataBinding).stickerView.getLayoutParams();
                layoutParams.width = right - left;
                layoutParams.height = bottom - top;
                ((ActivityStickerBinding) stickerActivity.mDataBinding).stickerView.setLayoutParams(layoutParams);
                return;
            }
        }
    }
}
