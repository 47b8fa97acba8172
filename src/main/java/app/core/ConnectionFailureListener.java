/*
 * Reacts to a failed connection for one API key. The d_2 callback b does no work itself: it posts
 * an f0_2 carrying the result to the owner's o. handleSignInFailed does the handling: it finds the
 * key's connection in the owner's l, disconnects that connection's client with a descriptive
 * message and passes the result to the connection's l. The sign-in flag and the settings and
 * account fields start as false and null.
 */
package app.core;

import app.client.ApiClient;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.a_2;
import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.common.api.internal.f0_2;
import com.google.android.gms.common.api.internal.u_2;
import com.google.android.gms.common.internal.d_2;
import com.google.android.gms.common.internal.f_2;
import com.google.android.gms.common.internal.h_2;

import java.util.Set;

public final class ConnectionFailureListener
implements d_2 {
    public boolean signInInProgress;
    public Set clientSettings;
    public Object accountData;
    public final Object owner;
    public final ApiClient client;
    public final a_2 apiKey;

    public ConnectionFailureListener(e_2 owner, h_2 client, a_2 apiKey) {
        this.owner = owner;
        this.accountData = null;
        this.clientSettings = null;
        this.signInInProgress = false;
        this.client = client;
        this.apiKey = apiKey;
    }

    /**
     * The result only travels inside the posted f0_2, so any handling happens later, wherever the
     * owner's o runs it.
     */
    @Override
    public final void b(ConnectionResult connectionResult) {
        ((e_2) this.owner).o.post(new f0_2(1, this, connectionResult));
    }

    public final void handleSignInFailed(ConnectionResult connectionResult) {
        u_2 connection = (u_2)((e_2)this.owner).l.get(this.apiKey);
        // With no connection registered for apiKey, the failure is dropped without any effect.
        if (connection != null) {
            com.bumptech.glide.e_2.e(connection.o.o);
            f_2 apiClient = connection.d;
            String clientName = apiClient.getClass().getName();
            String resultText = String.valueOf(connectionResult);
            // The extra 25 is the length of the two literals, 19 for "onSignInFailed for " and 6
            // for " with ", so the builder is sized exactly and never grows.
            apiClient.disconnect(new StringBuilder(clientName.length() + 25 + resultText.length()).append("onSignInFailed for ").append(clientName).append(" with ").append(resultText).toString());
            connection.l(connectionResult, null);
        }
    }
}
