/*
 * Text that is not valid JSON returns after printing the stack trace, with no toast. A flag other
 * than "1" shows one toast, an empty data.main object shows another, and any missing key shows
 * "Downloading Fail". That JSONException stops collection partway, leaving the versions already
 * added in the list. Each value under data.main must be an object with name, logolink, apilink,
 * version, onoff and id, although only version is kept.
 */
package network;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.CategoryVersion;

/**
 * The response arrives as a raw string. Each entry's version under data.main is collected into
 * AdConfig.categoriesList.
 */
public final class MainApiResponseListener implements Response.Listener<String> {

    public final ApiConfig apiConfig;

    public MainApiResponseListener(ApiConfig apiConfig) {
        this.apiConfig = apiConfig;
    }

    @Override
    public final void onResponse(String response) {
        JSONObject jSONObject;
        try {
            jSONObject = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        try {
            if (!jSONObject.getString("flag").equals("1")) {
                Toast.makeText(apiConfig.context, "Server Not Responding Sorry!!", Toast.LENGTH_LONG).show();
            } else {
                JSONObject mainObject = jSONObject.getJSONObject("data").getJSONObject("main");
                // names() returns null when data.main has no keys, which is why that case gets its
                // own toast.
                JSONArray names = mainObject.names();
                if (names != null) {
                    for (int i = 0; i < names.length(); i++) {
                        mainObject.getJSONObject(names.getString(i)).getString("name");
                        mainObject.getJSONObject(names.getString(i)).getString("logolink");
                        mainObject.getJSONObject(names.getString(i)).getString("apilink");
                        String version = mainObject.getJSONObject(names.getString(i)).getString("version");
                        mainObject.getJSONObject(names.getString(i)).getString("onoff");
                        mainObject.getJSONObject(names.getString(i)).getString("id");
                        // Versions are appended, so a repeated response adds each one again.
                        AdConfig.categoriesList.add(new CategoryVersion(version));
                    }
                } else {
                    Toast.makeText(apiConfig.context, "Sorry!! Server Not Responding Properly.", Toast.LENGTH_LONG).show();
                }
                apiConfig.getClass();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(apiConfig.context, "Downloading Fail", Toast.LENGTH_SHORT).show();
        }
    }
}
