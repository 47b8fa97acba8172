/*
 * Prints the Volley error's stack trace; the shared lists and callbacks are left untouched.
 */
package network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TrendingAppsErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
    }
}
