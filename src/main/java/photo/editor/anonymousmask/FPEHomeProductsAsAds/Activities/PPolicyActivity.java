/*
 * Opens a screen with a back button and a WebView that loads AdConfig.privacyPolicyUrl as soon as
 * the screen is created.
 */
package photo.editor.anonymousmask.FPEHomeProductsAsAds.Activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import network.AdConfig;
import photo.editor.anonymous.mask.R;

/** Shows the privacy policy page named by AdConfig.privacyPolicyUrl. */
public class PPolicyActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppolicy);
        findViewById(R.id.ppolicy_back).setOnClickListener(v -> onBackPressed());
        webView = findViewById(R.id.ppolicy_webview);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(AdConfig.privacyPolicyUrl);
    }
}
