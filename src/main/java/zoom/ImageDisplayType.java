package zoom;

/**
 * How ImageViewTouch fits its picture.
 */
public enum ImageDisplayType {
    FIT_TO_SCREEN
}
