// Stand-in for the maker's image-edit library: a plain image view with optional pinch zoom.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import zoom.ImageDisplayType;

/**
 * ImageView that fits its picture to the screen and can be pinch-scaled when enabled.
 */
public class ImageViewTouch extends ImageView {
    private boolean scaleEnabled = true;
    private ScaleGestureDetector scaleDetector;

    public ImageViewTouch(Context context) {
        super(context);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** FIT_TO_SCREEN shows the whole picture centred. */
    public void setDisplayType(ImageDisplayType type) {
        if (type == ImageDisplayType.FIT_TO_SCREEN) {
            setScaleType(ScaleType.FIT_CENTER);
        }
    }

    /** Turns pinch scaling on or off. */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scaleEnabled) {
            return super.onTouchEvent(event);
        }
        if (scaleDetector == null) {
            scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
        }
        scaleDetector.onTouchEvent(event);
        return true;
    }

    /** Scales the image matrix around the pinch focus. */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            Matrix m = new Matrix(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
            float f = detector.getScaleFactor();
            m.postScale(f, f, detector.getFocusX(), detector.getFocusY());
            setImageMatrix(m);
            return true;
        }
    }
}
