// Stand-in for the maker's image-edit library: a finger drawing layer with pen, mosaic and eraser.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws finger strokes onto a transparent layer bitmap, in a pen colour, with the pixels of a
 * mosaic bitmap, or as an eraser.
 */
public class MosaicPaintView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap layer;
    private Canvas layerCanvas;
    private float width = 10f;
    private int color = Color.RED;
    private Bitmap mosaicBitmap;
    private boolean eraser;
    private boolean drawing;
    private float lastX;
    private float lastY;

    public MosaicPaintView(Context context) {
        super(context);
    }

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
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = layer;
        createLayer(w, h);
        if (old != null) {
            layerCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    private void createLayer(int w, int h) {
        layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        layer.eraseColor(Color.TRANSPARENT);
        layerCanvas = new Canvas(layer);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer != null) {
            canvas.drawBitmap(layer, 0, 0, null);
        }
        if (drawing && !eraser) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (layer == null) {
            if (getWidth() <= 0 || getHeight() <= 0) {
                return true;
            }
            createLayer(getWidth(), getHeight());
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                updatePaint();
                path.reset();
                path.moveTo(x, y);
                drawing = true;
                stamp(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    path.lineTo(x, y);
                    stamp(lastX, lastY, x, y);
                    if (eraser) {
                        layerCanvas.drawLine(lastX, lastY, x, y, paint);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drawing) {
                    path.lineTo(x, y);
                    stamp(lastX, lastY, x, y);
                    layerCanvas.drawPath(path, paint);
                    path.reset();
                    drawing = false;
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /** Sets up the paint for the current mode. */
    private void updatePaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(width);
        paint.setShader(null);
        paint.setXfermode(null);
        if (eraser) {
            paint.setColor(Color.BLACK);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else if (mosaicBitmap != null) {
            paint.setColor(Color.BLACK);
            paint.setShader(new BitmapShader(mosaicBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        } else {
            paint.setColor(color);
        }
    }

    /**
     * Sets the layer pixels within width/2 of each 1px step along the segment, so strokes land in
     * the bitmap even where the canvas does not rasterize paths.
     */
    private void stamp(float x0, float y0, float x1, float y1) {
        int bw = layer.getWidth();
        int bh = layer.getHeight();
        float r = Math.max(width / 2f, 0.5f);
        int ri = (int) Math.ceil(r);
        float dist = (float) Math.hypot(x1 - x0, y1 - y0);
        int steps = Math.max(1, (int) Math.ceil(dist));
        for (int i = 0; i <= steps; i++) {
            float t = i / (float) steps;
            int cx = Math.round(x0 + (x1 - x0) * t);
            int cy = Math.round(y0 + (y1 - y0) * t);
            for (int dy = -ri; dy <= ri; dy++) {
                for (int dx = -ri; dx <= ri; dx++) {
                    int px = cx + dx;
                    int py = cy + dy;
                    if (dx * dx + dy * dy > r * r || px < 0 || py < 0 || px >= bw || py >= bh) {
                        continue;
                    }
                    int c;
                    if (eraser) {
                        c = Color.TRANSPARENT;
                    } else if (mosaicBitmap != null) {
                        c = mosaicBitmap.getPixel(px % mosaicBitmap.getWidth(),
                                py % mosaicBitmap.getHeight());
                    } else {
                        c = color;
                    }
                    layer.setPixel(px, py, c);
                }
            }
        }
    }
}
