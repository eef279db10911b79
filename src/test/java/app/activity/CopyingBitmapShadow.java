package app.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;

/** Legacy graphics returns a mutable src itself from createBitmap(src), which view2Bitmap then recycles; Android copies it. */
@Implements(Bitmap.class)
public class CopyingBitmapShadow extends ShadowLegacyBitmap {
    @Implementation
    protected static Bitmap createBitmap(Bitmap src, int x, int y, int w, int h, Matrix m, boolean filter) {
        boolean whole = x == 0 && y == 0 && w == src.getWidth() && h == src.getHeight() && (m == null || m.isIdentity());
        return whole && src.isMutable() ? src.copy(src.getConfig(), false) : ShadowLegacyBitmap.createBitmap(src, x, y, w, h, m, filter);
    }
}
