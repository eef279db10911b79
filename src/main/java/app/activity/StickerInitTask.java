/*
 * Runnable for StickerActivity with two jobs chosen by mode. Mode 0 starts the save through
 * StickerActivity.startSave. Any other value decodes the sticker drawable at the intent's
 * "Position" in the activity's sticker adapter and adds it to the sticker view.
 */
package app.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import flc.ast.databinding.ActivityStickerBinding;

public final class StickerInitTask implements Runnable {
    public final int mode;

    /**
     * The Activity.
     */
    public final StickerActivity activity;

    /**
     * Instantiates a new Sticker init task.
     *
     * @param activity the activity
     */
    public StickerInitTask(StickerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                StickerActivity.startSave(activity);
                break;
            default:
                StickerActivity activity = this.activity;
                // The adapter items are drawable resource ids, so the position picks the resource
                // that is decoded here.
                int pos = activity.getIntent().getIntExtra("Position", 0);
                Bitmap stickerBitmap = BitmapFactory.decodeResource(activity.getResources(), StickerActivity.getStickerAdapter(activity).getItem(pos));
                ((ActivityStickerBinding) activity.mDataBinding).stickerView.addSticker(stickerBitmap);
                break;
        }
    }
}
