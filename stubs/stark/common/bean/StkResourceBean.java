// Stand-in for the maker's resource bean: one resource (image) listed by the resource server.
package stark.common.bean;

/**
 * One resource of the resource server: its name, its full URL and its thumbnail URL.
 */
public class StkResourceBean {
    private final String name;
    private final String url;
    private final String thumbnail_url;

    public StkResourceBean(String name, String url, String thumbnail_url) {
        this.name = name;
        this.url = url;
        this.thumbnail_url = thumbnail_url;
    }

    /** The resource name (the file name on the server). */
    public String getName() {
        return name;
    }

    /** The URL of the full resource. */
    public String getUrl() {
        return url;
    }

    /** The URL of the thumbnail. */
    public String getThumbnail_url() {
        return thumbnail_url;
    }
}
