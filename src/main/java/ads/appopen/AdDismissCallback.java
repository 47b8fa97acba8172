/*
 * Invoked by the app-open managers when the caller may move on past the ad.
 */
package ads.appopen;

public interface AdDismissCallback {
    void onDismissed();
}
