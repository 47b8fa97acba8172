/*
 * Single-method callback interface with a no-argument onDone hook.
 */
package ads.display;

public interface ActionCallback {
    void onDone();
}
