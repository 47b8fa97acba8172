/*
 * Holds one more-apps entry from the server as public fields that callers read and set directly.
 */
package model;

/** One app of a more-apps list from the server. */
public class AppItem {

    public String name;
    public String appLink;
    public String logoLink;
    public String bannerLink;
    public int type;

    public AppItem(String name, String appLink, String logoLink, String bannerLink, int type) {
        this.name = name;
        this.appLink = appLink;
        this.logoLink = logoLink;
        this.bannerLink = bannerLink;
        this.type = type;
    }

    /**
     * Takes appLink first and name last, the reverse of the main constructor's order, and always
     * sets type to 0.
     */
    public AppItem(String appLink, String bannerLink, String logoLink, String name) {
        this(name, appLink, logoLink, bannerLink, 0);
    }
}
