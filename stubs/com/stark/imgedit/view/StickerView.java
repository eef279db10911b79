// Stand-in for the maker's image-edit library: a layer of movable bitmap stickers.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import sticker.StickerItem;

/**
 * Draws stickers in insertion order; a touched sticker can be dragged.
 */
public class StickerView extends View {
    /** Stickers in insertion order, keyed by an increasing counter. */
    public LinkedHashMap<Integer, StickerItem> stickerMap = new LinkedHashMap<>();

    private int counter = 0;
    private StickerItem current;
    private boolean showHelpTool = true;
    private float lastX;
    private float lastY;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
    }

    /** Returns the sticker map. */
    public LinkedHashMap<Integer, StickerItem> getBank() {
        return stickerMap;
    }

    /** Adds a sticker centred in the view (at 0,0 before layout); null is ignored. */
    public void addSticker(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        if (getWidth() > 0 && getHeight() > 0) {
            matrix.postTranslate((getWidth() - bitmap.getWidth()) / 2f,
                    (getHeight() - bitmap.getHeight()) / 2f);
        }
        StickerItem item = new StickerItem(bitmap, matrix);
        stickerMap.put(counter++, item);
        current = item;
        invalidate();
    }

    /** Whether the frame around the current sticker is drawn. */
    public void setShowHelpToolFlag(boolean show) {
        showHelpTool = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : stickerMap.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
        }
        if (showHelpTool && current != null) {
            canvas.drawRect(bounds(current), framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                List<StickerItem> items = new ArrayList<>(stickerMap.values());
                current = null;
                for (int i = items.size() - 1; i >= 0; i--) {
                    if (bounds(items.get(i)).contains(x, y)) {
                        current = items.get(i);
                        break;
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.matrix.postTranslate(x - lastX, y - lastY);
                    invalidate();
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** The sticker's bitmap bounds mapped through its matrix. */
    private static RectF bounds(StickerItem item) {
        RectF rect = new RectF(0, 0, item.bitmap.getWidth(), item.bitmap.getHeight());
        item.matrix.mapRect(rect);
        return rect;
    }
}
