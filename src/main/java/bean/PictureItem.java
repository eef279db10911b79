package bean;

/**
 * A picture of the device, as offered by the picture selection.
 */
public class PictureItem {
    public String path;
    public boolean selected;
}
