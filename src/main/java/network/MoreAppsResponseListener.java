/*
 * Fills AdConfig.mainAppsList from a response whose data field is itself the array of apps, when
 * flag is "1". No entry is filtered out. Every entry must have name, id, app_link, logo_link,
 * banner_link, account, package_name, version and category, or get throws JSONException and the
 * loop stops, keeping entries already added. If a callback is set and the list is non-empty
 * afterwards, MainActivity's onMainAppsLoaded(true) is called.
 */
package network;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.AppItem;

import photo.editor.anonymousmask.activities.MainActivity;

public final class MoreAppsResponseListener implements Response.Listener<JSONObject> {

    public final ApiConfig apiConfig;

    public MoreAppsResponseListener(ApiConfig appConfig) {
        this.apiConfig = appConfig;
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        try {
            if (jSONObject.getString("flag").equals("1")) {
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                for (int i = 0; i < jSONArray.length(); i++) {

                    // get(...).toString() accepts any JSON type, so a number becomes its text and
                    // a JSON null becomes the string "null".
                    String name = jSONArray.getJSONObject(i).get("name").toString();

                    jSONArray.getJSONObject(i).get("id").toString();
                    String appLink = jSONArray.getJSONObject(i).get("app_link").toString();
                    String logoLink = jSONArray.getJSONObject(i).get("logo_link").toString();
                    String bannerLink = jSONArray.getJSONObject(i).get("banner_link").toString();
                    jSONArray.getJSONObject(i).get("account").toString();
                    jSONArray.getJSONObject(i).get("package_name").toString();
                    jSONArray.getJSONObject(i).get("version").toString();
                    jSONArray.getJSONObject(i).get("category").toString();
                    AdConfig.mainAppsList.add(new AppItem(name, appLink, logoLink, bannerLink, 0));
                }
                // appListCallback must be a MainActivity here, or the cast throws.
                if (apiConfig.appListCallback != null && AdConfig.mainAppsList.size() >= 1) {
                    ((MainActivity) apiConfig.appListCallback).onMainAppsLoaded(true);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
