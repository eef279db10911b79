// Stand-in for the maker's jigsaw library (not served): a view that draws pictures into a layout.
package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws piece i centre-cropped into area i of the puzzle layout. Areas without a piece are
 * filled grey, and every area is outlined in white, so an empty view previews the division.
 */
public class PuzzleView extends View {
    private PuzzleLayout puzzleLayout;
    private final List<Bitmap> pieces = new ArrayList<>();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(Color.LTGRAY);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2f * context.getResources().getDisplayMetrics().density);
    }

    /** Sets the layout to draw; the pieces are kept. */
    public void setPuzzleLayout(PuzzleLayout layout) {
        this.puzzleLayout = layout;
        invalidate();
    }

    public PuzzleLayout getPuzzleLayout() {
        return puzzleLayout;
    }

    /**
     * Replaces the pieces: bitmap i goes to area i. A null (or recycled) bitmap is skipped, so its
     * area stays empty; bitmaps beyond the area count are not drawn.
     */
    public void addPieces(List<Bitmap> bitmaps) {
        pieces.clear();
        if (bitmaps != null) {
            pieces.addAll(bitmaps);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (puzzleLayout == null) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        for (int i = 0; i < puzzleLayout.getAreaCount(); i++) {
            Path path = puzzleLayout.getAreaPath(i, width, height);
            Bitmap bitmap = i < pieces.size() ? pieces.get(i) : null;
            if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                canvas.drawPath(path, emptyPaint);
            } else {
                RectF bounds = puzzleLayout.getAreaBounds(i, width, height);
                float scale = Math.max(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
                matrix.setScale(scale, scale);
                matrix.postTranslate(bounds.left + (bounds.width() - bitmap.getWidth() * scale) / 2f,
                        bounds.top + (bounds.height() - bitmap.getHeight() * scale) / 2f);
                canvas.save();
                canvas.clipPath(path);
                canvas.drawBitmap(bitmap, matrix, bitmapPaint);
                canvas.restore();
            }
            canvas.drawPath(path, linePaint);
        }
        canvas.restore();
    }
}
