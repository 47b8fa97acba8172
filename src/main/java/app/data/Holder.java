package app.data;

/** One version string of the server's version list (AdConfig.categoriesList). */
public class Holder {
    public String value;

    public Holder(String value) {
        this.value = value;
    }
}
