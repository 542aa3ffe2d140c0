// Stand-in for the maker's resource bean of its StkApi HTTP client (not served by any registry):
// one item of a tag's resource list, filled by Gson from the server's JSON.
package stark.common.bean;

/**
 * One resource of a tag: its name, the URL of the video and the URL of its thumbnail. Field
 * names match the server's JSON keys.
 */
public class StkResourceBean {
    private String name;
    private String read_url;
    private String thumbnail_url;

    public String getName() {
        return name;
    }

    public String getRead_url() {
        return read_url;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }
}
