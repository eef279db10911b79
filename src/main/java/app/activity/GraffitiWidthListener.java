package app.activity;

import android.widget.SeekBar;

import flc.ast.databinding.ActivityGraffitiBinding;

/**
 * Passes the seek bar progress straight to graffitiView as its width, with no scaling; touch
 * start and stop are ignored.
 */
public final class GraffitiWidthListener implements SeekBar.OnSeekBarChangeListener {
    public final GraffitiActivity activity;

    public GraffitiWidthListener(GraffitiActivity graffitiActivity) {
        this.activity = graffitiActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ((ActivityGraffitiBinding) this.activity.mDataBinding).graffitiView.setWidth(progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
