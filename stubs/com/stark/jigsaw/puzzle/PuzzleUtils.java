// Stand-in for the maker's jigsaw library (not served): the layout lists offered per picture count.
package com.stark.jigsaw.puzzle;

import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout factory. Type 0 is the slant family and 1 the straight one. In each list the index
 * equals the theme: 2 pictures give slant 0, 1; 3 give slant 0, straight 1, 2; 4 give
 * straight 0, 1, 2.
 */
public class PuzzleUtils {

    private PuzzleUtils() {
    }

    /** Layouts offered for count pictures; empty outside 2..4. */
    public static List<PuzzleLayout> getPuzzleLayouts(int count) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        switch (count) {
            case 2:
                layouts.add(new NumberSlantLayout(2, 0));
                layouts.add(new NumberSlantLayout(2, 1));
                break;
            case 3:
                layouts.add(new NumberSlantLayout(3, 0));
                layouts.add(new NumberStraightLayout(3, 1));
                layouts.add(new NumberStraightLayout(3, 2));
                break;
            case 4:
                layouts.add(new NumberStraightLayout(4, 0));
                layouts.add(new NumberStraightLayout(4, 1));
                layouts.add(new NumberStraightLayout(4, 2));
                break;
            default:
                break;
        }
        return layouts;
    }

    /**
     * Layout of the given family, count and theme. A theme the family lacks gives its theme 0; a
     * family with no themes for count gives the first listed layout, or count equal columns when
     * nothing is listed.
     */
    public static PuzzleLayout getPuzzleLayout(int type, int count, int theme) {
        if (type == 0 && NumberSlantLayout.getThemeCount(count) > 0) {
            return new NumberSlantLayout(count, theme);
        }
        if (type == 1 && NumberStraightLayout.getThemeCount(count) > 0) {
            return new NumberStraightLayout(count, theme);
        }
        List<PuzzleLayout> layouts = getPuzzleLayouts(count);
        if (!layouts.isEmpty()) {
            return layouts.get(0);
        }
        return new NumberStraightLayout(count, 0);
    }
}
