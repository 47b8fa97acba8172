/*
 * Single-method callback interface that receives the View an event concerns.
 */
package app.editor.listeners;

import android.view.View;

public interface ViewCallback {
    public void callback(View v);
}
