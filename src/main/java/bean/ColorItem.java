package bean;

/**
 * A pen colour "#RRGGBB" of the graffiti colour grid.
 */
public class ColorItem {
    public String color;
    public boolean selected;

    public ColorItem(String color) {
        this.color = color;
    }
}
