package sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * One placed sticker: its picture and the matrix that puts it on the sticker layer.
 */
public class StickerItem {
    public Bitmap bitmap;
    public Matrix matrix;

    public StickerItem(Bitmap bitmap, Matrix matrix) {
        this.bitmap = bitmap;
        this.matrix = matrix;
    }
}
