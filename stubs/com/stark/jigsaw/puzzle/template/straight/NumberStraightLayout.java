// Stand-in for the maker's jigsaw library (not served): layouts whose areas are rectangles.
package com.stark.jigsaw.puzzle.template.straight;

import com.stark.jigsaw.puzzle.PuzzleLayout;

/**
 * Straight family (type 1): areas are rectangles. Themes exist for 3 pictures (0 three columns,
 * 1 left half plus right halves stacked, 2 top half plus bottom halves side by side) and
 * 4 pictures (0 a 2x2 grid, 1 four columns, 2 four rows).
 */
public class NumberStraightLayout extends PuzzleLayout {
    private final int theme;

    /**
     * Builds the given theme for count pictures; an unknown theme gives theme 0, and a count with
     * no themes (see {@link #getThemeCount(int)}) gives count equal columns.
     */
    public NumberStraightLayout(int count, int theme) {
        super(areas(count, themeOrZero(count, theme)));
        this.theme = themeOrZero(count, theme);
    }

    /** Theme number of this layout within its picture count. */
    public int getTheme() {
        return theme;
    }

    /** Number of straight themes for count pictures; 0 when there are none. */
    public static int getThemeCount(int count) {
        return count == 3 || count == 4 ? 3 : 0;
    }

    private static int themeOrZero(int count, int theme) {
        return theme >= 0 && theme < getThemeCount(count) ? theme : 0;
    }

    private static float[][] areas(int count, int theme) {
        if (count == 3 && theme == 1) {
            return new float[][]{rect(0f, 0f, 0.5f, 1f), rect(0.5f, 0f, 1f, 0.5f), rect(0.5f, 0.5f, 1f, 1f)};
        }
        if (count == 3 && theme == 2) {
            return new float[][]{rect(0f, 0f, 1f, 0.5f), rect(0f, 0.5f, 0.5f, 1f), rect(0.5f, 0.5f, 1f, 1f)};
        }
        if (count == 4 && theme == 0) {
            return new float[][]{rect(0f, 0f, 0.5f, 0.5f), rect(0.5f, 0f, 1f, 0.5f),
                    rect(0f, 0.5f, 0.5f, 1f), rect(0.5f, 0.5f, 1f, 1f)};
        }
        if (count == 4 && theme == 2) {
            return rows(4);
        }
        // Three columns (count 3, theme 0), four columns (count 4, theme 1), and any other count.
        return columns(count);
    }

    private static float[][] columns(int count) {
        float[][] areas = new float[Math.max(count, 0)][];
        for (int i = 0; i < areas.length; i++) {
            areas[i] = rect((float) i / count, 0f, (float) (i + 1) / count, 1f);
        }
        return areas;
    }

    private static float[][] rows(int count) {
        float[][] areas = new float[Math.max(count, 0)][];
        for (int i = 0; i < areas.length; i++) {
            areas[i] = rect(0f, (float) i / count, 1f, (float) (i + 1) / count);
        }
        return areas;
    }
}
