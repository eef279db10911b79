// Stand-in for the maker's image-edit library: a small colour filter helper.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;

/**
 * Applies simple per-pixel colour filters to a bitmap.
 */
public class PhotoProcessing {

    /**
     * Filters the mutable bitmap in place. Types 1..7 are grey, warm, cold, sepia, inverted,
     * high contrast and vintage; any other type leaves the pixels unchanged.
     *
     * @return the same bitmap
     */
    public static Bitmap applyFilter(Bitmap bitmap, int type) {
        if (bitmap == null || type < 1 || type > 7) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = filterPixel(pixels[i], type);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Maps one ARGB pixel through the filter; alpha is kept. */
    private static int filterPixel(int argb, int type) {
        int a = argb >>> 24;
        int r = (argb >> 16) & 0xFF;
        int g = (argb >> 8) & 0xFF;
        int b = argb & 0xFF;
        int grey = (r * 299 + g * 587 + b * 114) / 1000;
        switch (type) {
            case 1: // grey
                r = grey;
                g = grey;
                b = grey;
                break;
            case 2: // warm
                r = r + 40;
                g = g + 10;
                b = b - 30;
                break;
            case 3: // cold
                r = r - 30;
                g = g + 5;
                b = b + 40;
                break;
            case 4: // sepia
                int sr = (r * 393 + g * 769 + b * 189) / 1000;
                int sg = (r * 349 + g * 686 + b * 168) / 1000;
                int sb = (r * 272 + g * 534 + b * 131) / 1000;
                r = sr;
                g = sg;
                b = sb;
                break;
            case 5: // inverted
                r = 255 - r;
                g = 255 - g;
                b = 255 - b;
                break;
            case 6: // high contrast
                r = (r - 128) * 2 + 128;
                g = (g - 128) * 2 + 128;
                b = (b - 128) * 2 + 128;
                break;
            case 7: // vintage: faded, yellowish and darker
                r = (r * 7 + grey * 3) / 10 * 3 / 4 + 20;
                g = (g * 7 + grey * 3) / 10 * 3 / 4 + 10;
                b = (b * 7 + grey * 3) / 10 * 3 / 4 - 10;
                break;
            default:
                return argb;
        }
        return (a << 24) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }
}
