/*
 * Collects the apps in a response's data array into AdConfig.newAppsList when flag is "1", with
 * the same per-entry rules as MoreAppsResponseListener. All nine fields must exist, values are
 * turned into text with toString, and a missing field stops the loop while keeping earlier
 * entries.
 */
package network;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.AppItem;

public final class NewAppsResponseListener implements Response.Listener<JSONObject> {

    public final ApiConfig apiConfig;

    public NewAppsResponseListener(ApiConfig appConfig) {
        this.apiConfig = appConfig;
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        try {
            if (jSONObject.getString("flag").equals("1")) {
                // Here data must be the array itself, unlike the first and trending listeners,
                // which read data.apps. A data object instead of an array throws JSONException and
                // adds nothing.
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                for (int i = 0; i < jSONArray.length(); i++) {

                    String name = jSONArray.getJSONObject(i).get("name").toString();

                    jSONArray.getJSONObject(i).get("id").toString();
                    String appLink = jSONArray.getJSONObject(i).get("app_link").toString();
                    String logoLink = jSONArray.getJSONObject(i).get("logo_link").toString();
                    String bannerLink = jSONArray.getJSONObject(i).get("banner_link").toString();
                    jSONArray.getJSONObject(i).get("account").toString();
                    jSONArray.getJSONObject(i).get("package_name").toString();
                    jSONArray.getJSONObject(i).get("version").toString();
                    jSONArray.getJSONObject(i).get("category").toString();
                    AdConfig.newAppsList.add(new AppItem(name, appLink, logoLink, bannerLink, 0));
                }
                if (apiConfig.appListCallback != null && AdConfig.newAppsList.size() >= 1) {
                    apiConfig.appListCallback.getClass();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
