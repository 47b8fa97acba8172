// Stand-in for a Play services base internal class (library not served); compile-only.
package app.client;

public interface ApiClient {
}
