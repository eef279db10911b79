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

    public LayoutSizeListener(BaseAc baseAc, int i) {
        this.type = i;
        this.activity = baseAc;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // the sticker view takes the new size of the observed view; type 0 is PicBGActivity, else StickerActivity
        switch (this.type) {
            case 0: {
                // The cast throws ClassCastException unless type 0 comes with a PicBGActivity.
                // type must match the BaseAc passed in.
                PicBGActivity picBGActivity = (PicBGActivity) this.activity;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ActivityPicBgactivityBinding) picBGActivity.mDataBinding).stickerView.getLayoutParams();
                // The size comes from the new bounds: left 0 and right 1080 give width 1080. The
                // old bounds (i5 to i8) are not used.
                layoutParams.width = i3 - i;
                layoutParams.height = i4 - i2;
                ((ActivityPicBgactivityBinding) picBGActivity.mDataBinding).stickerView.setLayoutParams(layoutParams);
                return;
            }
            default: {
                StickerActivity stickerActivity = (StickerActivity) this.activity;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ActivityStickerBinding) stickerActivity.mDataBinding).stickerView.getLayoutParams();
                layoutParams.width = i3 - i;
                layoutParams.height = i4 - i2;
                ((ActivityStickerBinding) stickerActivity.mDataBinding).stickerView.setLayoutParams(layoutParams);
                return;
            }
        }
    }
}
