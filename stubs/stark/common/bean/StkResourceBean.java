// Stand-in for the maker's resource bean: one resource (image) listed by the resource server.
package stark.common.bean;

/**
 * One resource of the resource server; the app reads only its thumbnail URL.
 */
public class StkResourceBean {
    private final String thumbnail_url;

    public StkResourceBean(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    /** The URL of the thumbnail. */
    public String getThumbnail_url() {
        return thumbnail_url;
    }
}
