package bean;

/**
 * A frame: the icon shown in the list, the frame laid over the photo and its name.
 */
public class FrameItem {
    public int iconResId;
    public int frameResId;
    public String name;
    public boolean selected;

    public FrameItem(int iconResId, int frameResId, String name) {
        this.iconResId = iconResId;
        this.frameResId = frameResId;
        this.name = name;
    }
}
