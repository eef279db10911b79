package model;

/**
 * A colour filter of the filter row: its name, the colour of its swatch and the selected mark.
 */
public class FilterItem {
    public String name;
    public String color;
    public boolean selected;

    public FilterItem(String name, String color, boolean selected) {
        this.name = name;
        this.color = color;
        this.selected = selected;
    }
}
