package common;

import app.activity.GraffitiActivity;

/**
 * Posted work; kind picks the cast applied to target. Kind 11 saves the graffiti picture.
 */
public final class DelayedSaveTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedSaveTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 11:
                GraffitiActivity.triggerSaveImg((GraffitiActivity) this.target);
                return;
        }
    }
}
