/*
 * Prints the Volley error's stack trace; no list changes and no callback runs.
 */
package network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NewAppsErrorListener implements Response.ErrorListener {

    public NewAppsErrorListener() {
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
    }
}
