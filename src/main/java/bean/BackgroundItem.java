/*
 * A background drawable id and whether it is selected.
 */
package bean;

public class BackgroundItem {
    public int resId;
    public boolean selected;

    public BackgroundItem(int resId) {
        this.resId = resId;
    }
}
