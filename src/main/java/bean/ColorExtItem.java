package bean;

import android.graphics.Bitmap;

/**
 * A mosaic brush of the graffiti brush grid: its picture and drawable id.
 */
public class ColorExtItem {
    public Bitmap bitmap;
    public int resId;
    public boolean selected;

    public ColorExtItem(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }
}
