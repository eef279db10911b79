package bean;

/**
 * A picture saved under /appMyPic, as listed by My pictures.
 */
public class PicItem {
    public String path;
    public boolean selected;
}
