package photo.editor.anonymousmask.activities;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import ads.display.AppCallbacks;
import app.core.BillingConnection;
import app.crashlytics.DispatchCallback;
import app.listeners.BuyClickListener;
import core.BillingService;
import photo.editor.anonymous.mask.R;

/**
 * The premium screen: connects to billing, and offers buy, restore and back. The buy button gets
 * its purchase action once the product details arrive.
 */
public class BuyActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance of this screen and outlives it.
     */
    public static int purchaseState;
    public BillingService billingService;
    public BillingConnection billingClient;
    public BillingHelper billingHelper;
    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        // Must come after setContentView, since Binding looks its views up in the layout just set.
        binding = new Binding(this);
        billingHelper = new BillingHelper(this);
        // Action 0 is back and 1 is restore, as wired here and on the next line.
        binding.backButton.setOnClickListener(new BuyClickListener(this, 0));
        binding.restoreButton.setOnClickListener(new BuyClickListener(this, 1));
        // One client under both names; purchase results go to the app's purchase handler.
        billingClient = new BillingConnection(this, result -> new AppCallbacks(this, 0).onPurchaseResult(result));
        billingService = billingClient;
        billingClient.startConnection(new DispatchCallback(this, 0));
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the billing connection does not outlive the screen.
        billingClient.endConnection();
        super.onDestroy();
    }

    /** Keeps a completed purchase: saved for later starts, and reported to the opening screen. */
    public static final class BillingHelper {
        private final BuyActivity activity;

        BillingHelper(BuyActivity activity) {
            this.activity = activity;
        }

        /**
         * The flag is saved with apply(), so the write runs in the background and is kept across
         * starts; RESULT_OK reaches the caller only if it started this screen for a result.
         */
        public void onPurchaseSuccess() {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isAdsDisabled", true).apply();
            activity.setResult(RESULT_OK);
        }
    }

    /** The views of R.layout.activity_buy. */
    public static final class Binding {
        public final AppCompatButton buyButton;
        public final View backButton;
        public final View restoreButton;

        Binding(BuyActivity activity) {
            // Each lookup returns null if the id is not in the layout set by the activity.
            buyButton = activity.findViewById(R.id.buy_button);
            backButton = activity.findViewById(R.id.buy_back);
            restoreButton = activity.findViewById(R.id.buy_restore);
        }
    }
}
