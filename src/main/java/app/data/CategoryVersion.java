package app.data;

/** One version string of the server's version list (AdConfig.categoriesList). */
public class CategoryVersion {
    public String value;

    /**
     * The string is kept as given, without parsing.
     */
    public CategoryVersion(String value) {
        this.value = value;
    }
}
