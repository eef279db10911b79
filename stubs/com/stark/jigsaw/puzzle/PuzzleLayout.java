// Stand-in for the maker's jigsaw library (not served): a layout that divides a view into areas.
package com.stark.jigsaw.puzzle;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Divides a view into areas. Each area is a polygon of normalized points (0..1) stored as
 * x, y pairs, so slanted and straight layouts share the same drawing code.
 */
public abstract class PuzzleLayout {
    private final float[][] areas;

    /**
     * @param areas one polygon per area, each as x0, y0, x1, y1, ... in 0..1
     */
    protected PuzzleLayout(float[][] areas) {
        this.areas = areas == null ? new float[0][] : areas;
    }

    /** Number of areas, which is the number of pictures the layout holds. */
    public int getAreaCount() {
        return areas.length;
    }

    /** Outline of area index in view coordinates for a view of width by height. */
    public Path getAreaPath(int index, float width, float height) {
        float[] points = areas[index];
        Path path = new Path();
        for (int i = 0; i + 1 < points.length; i += 2) {
            float x = points[i] * width;
            float y = points[i + 1] * height;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }

    /** Bounding box of area index in view coordinates for a view of width by height. */
    public RectF getAreaBounds(int index, float width, float height) {
        float[] points = areas[index];
        RectF bounds = new RectF();
        for (int i = 0; i + 1 < points.length; i += 2) {
            float x = points[i] * width;
            float y = points[i + 1] * height;
            if (i == 0) {
                bounds.set(x, y, x, y);
            } else {
                bounds.union(x, y);
            }
        }
        return bounds;
    }

    /** Polygon for the rectangle left, top, right, bottom (normalized). */
    protected static float[] rect(float left, float top, float right, float bottom) {
        return new float[]{left, top, right, top, right, bottom, left, bottom};
    }
}
