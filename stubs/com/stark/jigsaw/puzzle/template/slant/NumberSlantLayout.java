// Stand-in for the maker's jigsaw library (not served): layouts whose areas have slanted edges.
package com.stark.jigsaw.puzzle.template.slant;

import com.stark.jigsaw.puzzle.PuzzleLayout;

/**
 * Slant family (type 0): areas are quadrilaterals split by slanted lines. Themes exist for
 * 2 pictures (0 vertical split, 1 horizontal split) and 3 pictures (0 only).
 */
public class NumberSlantLayout extends PuzzleLayout {
    private final int theme;

    /**
     * Builds the given theme for count pictures; an unknown theme gives theme 0, and a count with
     * no themes (see {@link #getThemeCount(int)}) gives no areas.
     */
    public NumberSlantLayout(int count, int theme) {
        super(areas(count, themeOrZero(count, theme)));
        this.theme = themeOrZero(count, theme);
    }

    /** Theme number of this layout within its picture count. */
    public int getTheme() {
        return theme;
    }

    /** Number of slant themes for count pictures; 0 when there are none. */
    public static int getThemeCount(int count) {
        switch (count) {
            case 2:
                return 2;
            case 3:
                return 1;
            default:
                return 0;
        }
    }

    private static int themeOrZero(int count, int theme) {
        return theme >= 0 && theme < getThemeCount(count) ? theme : 0;
    }

    private static float[][] areas(int count, int theme) {
        if (count == 2 && theme == 0) {
            // Left and right, split by a line from (0.6, 0) to (0.4, 1).
            return new float[][]{
                    {0f, 0f, 0.6f, 0f, 0.4f, 1f, 0f, 1f},
                    {0.6f, 0f, 1f, 0f, 1f, 1f, 0.4f, 1f}};
        }
        if (count == 2 && theme == 1) {
            // Top and bottom, split by a line from (0, 0.6) to (1, 0.4).
            return new float[][]{
                    {0f, 0f, 1f, 0f, 1f, 0.4f, 0f, 0.6f},
                    {0f, 0.6f, 1f, 0.4f, 1f, 1f, 0f, 1f}};
        }
        if (count == 3 && theme == 0) {
            // A slanted left column from (0.55, 0) to (0.45, 1); the right part is split by a
            // line from (0.495, 0.55) on that edge to (1, 0.45).
            return new float[][]{
                    {0f, 0f, 0.55f, 0f, 0.45f, 1f, 0f, 1f},
                    {0.55f, 0f, 1f, 0f, 1f, 0.45f, 0.495f, 0.55f},
                    {0.495f, 0.55f, 1f, 0.45f, 1f, 1f, 0.45f, 1f}};
        }
        return new float[0][];
    }
}
