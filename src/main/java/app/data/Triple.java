package app.data;

/** A server filter: its name, the link of its file and the link of its thumbnail. */
public class Triple {
    /**
     * Set only in the constructor, so a Triple never changes afterwards.
     */
    public final String first;
    public final String second;
    public final String third;

    public Triple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
