package app.activity;

import stark.common.basic.utils.RxUtil;

public final class ShotResultTask implements Runnable {

    /**
     * The Activity.
     */
    public final ShotResultActivity activity;

    /**
     * Instantiates a new Shot result task.
     *
     * @param activity the activity
     */
    public ShotResultTask(ShotResultActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void run() {
        // Starts the album save through RxUtil, with a callback built from this task, which holds
        // the activity.
        RxUtil.create(new SaveAlbumCallback(this));
    }
}
