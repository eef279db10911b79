/*
 * A Runnable whose run starts the frame save by passing this task to a new FrameSaveCallback
 * through RxUtil.create.
 */
package app.activity;

import stark.common.basic.utils.RxUtil;

public final class FrameSaveTask implements Runnable {
    public final FrameActivity activity;

    public FrameSaveTask(FrameActivity frameActivity) {
        this.activity = frameActivity;
    }

    @Override
    public final void run() {
        RxUtil.create(new FrameSaveCallback(this));
    }
}
