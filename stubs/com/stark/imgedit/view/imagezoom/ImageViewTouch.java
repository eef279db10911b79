// Stand-in for the maker's image-edit library: an image view that fits its picture to the screen.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import zoom.ImageDisplayType;

public class ImageViewTouch extends ImageView {

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** FIT_TO_SCREEN shows the whole picture centred. */
    public void setDisplayType(ImageDisplayType type) {
        if (type == ImageDisplayType.FIT_TO_SCREEN) {
            setScaleType(ScaleType.FIT_CENTER);
        }
    }

    /** The stand-in has no pinch zoom, so there is nothing to switch. */
    public void setScaleEnabled(boolean enabled) {
    }
}
