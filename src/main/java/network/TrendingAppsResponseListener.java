/*
 * Fills AdConfig.trendingAppsList from data.apps when flag is "1", skipping the entry whose id
 * equals AdConfig.appId. Then, if a callback is set and the list is non-empty, it calls
 * MainActivity's onTrendingAppsLoaded(true). The size check counts entries from earlier responses
 * too, so the callback can fire even when this response added none. A missing field throws
 * JSONException, which ends the loop and skips the callback.
 */
package network;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.AppItem;

import photo.editor.anonymousmask.activities.MainActivity;

public final class TrendingAppsResponseListener implements Response.Listener<JSONObject> {

    public final ApiConfig apiConfig;

    public TrendingAppsResponseListener(ApiConfig appConfig) {
        this.apiConfig = appConfig;
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        try {
            if (jSONObject.getString("flag").equals("1")) {
                JSONArray jSONArray = jSONObject.getJSONObject("data").getJSONArray("apps");
                for (int i = 0; i < jSONArray.length(); i++) {

                    if (!jSONArray.getJSONObject(i).getString("id").equals(AdConfig.appId)) {
                        String appLink = jSONArray.getJSONObject(i).getString("app_link");
                        String bannerLink = jSONArray.getJSONObject(i).getString("banner_link");
                        jSONArray.getJSONObject(i).getString("package_name");
                        String logoLink = jSONArray.getJSONObject(i).getString("logo_link");
                        String name = jSONArray.getJSONObject(i).getString("name");
                        // This four-argument AppItem takes app_link, banner_link, logo_link and
                        // name in that order, unlike the five-argument form used for the main and
                        // new app lists.
                        AdConfig.trendingAppsList.add(
                                new AppItem(
                                        appLink,
                                        bannerLink,
                                        logoLink,
                                        name
                                )
                        );
                    }
                }
                // appListCallback must be a MainActivity here, or the cast throws.
                if (apiConfig.appListCallback != null && AdConfig.trendingAppsList.size() >= 1) {
                    ((MainActivity) apiConfig.appListCallback).onTrendingAppsLoaded(true);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
