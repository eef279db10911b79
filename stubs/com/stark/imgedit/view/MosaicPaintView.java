// Stand-in for the maker's image-edit library: a finger drawing layer with pen, mosaic and eraser.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws finger strokes onto a transparent layer bitmap, in a pen colour, with the pixels of a
 * mosaic bitmap, or as an eraser.
 */
public class MosaicPaintView extends View {
    private Bitmap layer;
    private float width = 10f;
    private int color = Color.RED;
    private Bitmap mosaicBitmap;
    private boolean eraser;
    private float lastX;
    private float lastY;

    public MosaicPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the stroke width in pixels. */
    public void setWidth(float width) {
        this.width = width;
    }

    /** Sets the pen colour and switches back to colour mode. */
    public void setColor(int color) {
        this.color = color;
        this.mosaicBitmap = null;
    }

    /** Strokes paint this bitmap's pixels (tiled); null means colour mode. */
    public void setMosaicBitmap(Bitmap bitmap) {
        this.mosaicBitmap = bitmap;
    }

    /** When on, strokes clear drawn pixels. */
    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    /** The layer holding the drawn strokes, or null before the view has a size. */
    public Bitmap getLayerBitmap() {
        return layer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layer != null) {
            canvas.drawBitmap(layer, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return true;
        }
        if (layer == null) {
            layer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stroke(x, y, x, y);
        } else {
            stroke(lastX, lastY, x, y);
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /**
     * Paints the layer pixels within width/2 of each 1px step along the segment: the pen colour,
     * the mosaic bitmap's pixel at that place, or nothing for the eraser.
     */
    private void stroke(float x0, float y0, float x1, float y1) {
        float r = Math.max(width / 2f, 0.5f);
        int ri = (int) Math.ceil(r);
        int steps = Math.max(1, (int) Math.ceil(Math.hypot(x1 - x0, y1 - y0)));
        for (int i = 0; i <= steps; i++) {
            int cx = Math.round(x0 + (x1 - x0) * i / steps);
            int cy = Math.round(y0 + (y1 - y0) * i / steps);
            for (int py = Math.max(0, cy - ri); py <= Math.min(layer.getHeight() - 1, cy + ri); py++) {
                for (int px = Math.max(0, cx - ri); px <= Math.min(layer.getWidth() - 1, cx + ri); px++) {
                    if ((px - cx) * (px - cx) + (py - cy) * (py - cy) > r * r) {
                        continue;
                    }
                    int c = eraser ? Color.TRANSPARENT : mosaicBitmap == null ? color
                            : mosaicBitmap.getPixel(px % mosaicBitmap.getWidth(), py % mosaicBitmap.getHeight());
                    layer.setPixel(px, py, c);
                }
            }
        }
    }
}
