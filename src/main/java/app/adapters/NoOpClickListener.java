/*
 * Click listener whose onClick does nothing, so any click it receives is absorbed without effect.
 */
package app.adapters;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
