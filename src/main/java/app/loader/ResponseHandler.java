/*
 * Turns the String bodies that Volley delivers into the app's content lists and reports each
 * outcome to the loader's LoadListener. Every kind takes the same path. The handler parses the
 * JSON, requires a flag of "1" and takes the "data" object. It saves the encrypted body to a file
 * for that kind through SecureStorage, adds one item per entry to a static list held by an
 * activity class, and checks the list size against a minimum. For filters, light leaks, stickers
 * and fonts, it also copies a version string from AdConfig.categoriesList into preferences once
 * that minimum is met. A failed request, a JSON error or a flag other than "1" calls that kind's
 * loaded(false) instead.
 */
package app.loader;

import android.content.SharedPreferences;
import android.support.v4.media.AppSettings;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import network.AdConfig;
import network.CryptoUtil;

import shared.AppLimits;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photo.editor.anonymousmask.BestStickerArt.TextStickerview.TextActivity;
import photo.editor.anonymousmask.Blender.BlenderActivity;
import photo.editor.anonymousmask.activities.ProPhotoEditing;

import storage.SecureStorage;

import app.data.BlenderItem;
import app.data.FontItem;
import app.data.CategoryVersion;
import app.data.LightFxItem;
import app.data.StickerItem;
import app.data.Triple;

// Even request types parse a content response, the following odd type reports that request's error.
public final class ResponseHandler implements Response.Listener, Response.ErrorListener {

    /**
     * Picks the branch in both callbacks. On success, 0 is backgrounds, 2 is stickers, 4 is fonts,
     * 6 is light leaks and any other value is filters. On error, 1, 3, 5 and 7 map the same way,
     * and any other value is filters.
     */
    public final int requestType;
    /**
     * Supplies the context for toasts and storage, the prefs helper and the callback. A
     * ContentLoader load method must already have set the callback before Volley delivers a
     * result.
     */
    public final ContentLoader loader;

    public ResponseHandler(ContentLoader loader, int requestType) {
        this.requestType = requestType;
        this.loader = loader;
    }

    /**
     * Volley delivers the raw body as a String. Each branch needs a "flag" of "1" and its "data"
     * object, writes the whole JSON encrypted to its own file, then appends entries to a shared
     * static list. It ends with one loaded(true or false) call on the loader's callback.
     */
    @Override
    public final void onResponse(Object response) {
        // Type 8, and any value without a case here, reaches the filters branch in default.
        switch (requestType) {
            case 0: {
                final String response2 = (String) response;
                JSONObject jsonObject = null;
                try {
                    // A body that is not a JSON object ends here with a false result, no toast,
                    // nothing saved and nothing added.
                    jsonObject = new JSONObject(response2);
                } catch (JSONException e) {
                    e.printStackTrace();
                    loader.callback.onBackgroundsLoaded(false);
                    return;
                }
                boolean isOk = false;
                try {
                    // A missing "flag" key throws and is reported as a failure in the same way as
                    // a bad body.
                    isOk = jsonObject.getString("flag").equals("1");
                } catch (final JSONException jsonexception) {
                    loader.callback.onBackgroundsLoaded(false);
                    return;
                }
                // When the flag is not "1" a toast is shown and the load is reported as failed.
                if (!isOk) {
                    // Volley delivers responses on the main thread by default, so the toast can be
                    // shown directly from here.
                    Toast.makeText(loader.context, "Server Not Responding Sorry!!", Toast.LENGTH_LONG).show();
                    loader.callback.onBackgroundsLoaded(false);
                    return;
                } else {
                    try {
                        // The body is cached only after its "data" object is found, so a response
                        // without it keeps the stored file. A crypto failure is only logged, and
                        // parsing goes on.
                        final JSONObject mainjson = jsonObject.getJSONObject("data");
                        try {
                            // If encryption throws, save is never called, so any file already
                            // stored under this name stays as it was.
                            SecureStorage.save(loader.context, CryptoUtil.encrypt(jsonObject.toString()), AdConfig.backgroundsFile);
                        } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException
                                | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                            e.printStackTrace();
                        }
                        final JSONArray names = mainjson.names();
                        String name = null;
                        String link = null;
                        String thumblink = null;

                        // names() returns null for an empty "data" object. That case shows a toast
                        // but still goes on to the size check below instead of failing at once.
                        if (names != null) {
                            for (int i = 0; i < names.length(); i++) {

                                final JSONObject json = mainjson.getJSONObject(names.getString(i));
                                final JSONArray names2 = json.names();
                                // A single category with no entries fails the whole load, even
                                // when earlier categories have already added items to the list.
                                if (names2 == null) {
                                    loader.callback.onBackgroundsLoaded(false);
                                    return;
                                }
                                // Every key in each category is read. Key order follows
                                // JSONObject.names(), not the order in the file.
                                for (int j = 0; j < names2.length(); j++) {
                                    // Each entry needs name, bglink and bgthumblink. A missing key
                                    // throws JSONException and the outer catch reports false, but
                                    // items already added stay in the list.
                                    name = json.getJSONObject(names2.getString(j)).getString("name");
                                    link = json.getJSONObject(names2.getString(j)).getString("bglink");
                                    thumblink = json.getJSONObject(names2.getString(j)).getString("bgthumblink");
                                    // Every entry must carry an id, even though it is not stored.
                                    json.getJSONObject(names2.getString(j)).getString("id");
                                    // backgroundList is static and is not cleared anywhere in this
                                    // handler, so entries from every load build up in it.
                                    BlenderActivity.backgroundList.add(new BlenderItem(name, link, thumblink));
                                }
                            }
                        } else {
                            Toast.makeText(loader.context, "Sorry!! Server Not Responding Properly.", Toast.LENGTH_LONG).show();
                        }
                        // Success needs at least 3 backgrounds in the static list, and the count
                        // includes items from earlier loads. For example, 2 categories of 1 entry
                        // each give 2 items and report false. No version preference is written for
                        // backgrounds.
                        loader.callback.onBackgroundsLoaded(BlenderActivity.backgroundList.size() >= 3);
                    } catch (final JSONException jsonexception) {
                        loader.callback.onBackgroundsLoaded(false);
                    }
                }
                break;
            }
            case 2: {
                final String response3 = (String) response;
                JSONObject jsongrid = null;
                final AppSettings prefsHelper = loader.prefsHelper;
                try {
                    jsongrid = new JSONObject(response3);
                } catch (JSONException e) {
                    e.printStackTrace();
                    loader.callback.onStickersLoaded(false);
                    return;
                }
                boolean isOk2 = false;
                try {
                    isOk2 = jsongrid.getString("flag").equals("1");
                } catch (final JSONException jsonexception) {
                    loader.callback.onStickersLoaded(false);
                    return;
                }
                if (!isOk2) {
                    Toast.makeText(loader.context, "Server Not Responding Sorry!!", Toast.LENGTH_LONG).show();
                    loader.callback.onStickersLoaded(false);
                    return;
                } else {
                    try {
                        // Stickers sit one level deeper: data.main holds the packs directly, with
                        // no category layer. If "main" is missing, the handler reports false
                        // before anything is saved.
                        final JSONObject json2 = jsongrid.getJSONObject("data");
                        final JSONObject mainjson2 = json2.getJSONObject("main");
                        try {
                            // The sticker body is saved only after both "data" and "main" are
                            // found.
                            SecureStorage.save(loader.context, CryptoUtil.encrypt(jsongrid.toString()), AdConfig.stickersFile);
                        } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException
                                | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                            e.printStackTrace();
                        }
                        final JSONArray names3 = mainjson2.names();
                        String name = null;
                        String ziplink = null;
                        String iconlink = null;
                        if (names3 != null) {
                            // Like the other branches, every key of "main" is read. With 10
                            // keys, 10 stickers are added.
                            for (int i = 0; i < names3.length(); i++) {
                                name = mainjson2.getJSONObject(names3.getString(i)).getString("name");
                                // The logolink value is discarded, but it must be present or the
                                // entry throws.
                                mainjson2.getJSONObject(names3.getString(i)).getString("logolink");
                                ziplink = mainjson2.getJSONObject(names3.getString(i)).getString("ziplink");
                                iconlink = mainjson2.getJSONObject(names3.getString(i)).getString("iconlink");
                                // StickerItem receives null as its fourth value.
                                ProPhotoEditing.stickerPacks.add(new StickerItem(name, ziplink, iconlink, null));
                            }
                            // Success needs more than AppLimits.stickerCount packs. With a
                            // stickerCount of 5, 6 packs pass and 5 fail.
                            if (ProPhotoEditing.stickerPacks.size() >= AppLimits.stickerCount + 1) {
                                // Index 2 of AdConfig.categoriesList holds the sticker version. Any
                                // non-empty list shorter than 3 throws IndexOutOfBoundsException,
                                // which the JSON catch does not handle.
                                if (AdConfig.categoriesList.size() != 0) {
                                    final String serverversion = ((CategoryVersion) AdConfig.categoriesList.get(2)).value;
                                    // The stored version defaults to "1" when absent. It is
                                    // rewritten only when the server value differs, and apply()
                                    // commits the change asynchronously.
                                    if (!serverversion.equals(((SharedPreferences) prefsHelper.prefs).getString("StickersVersion", "1"))) {
                                        prefsHelper.editor = ((SharedPreferences) prefsHelper.prefs).edit();
                                        ((SharedPreferences.Editor) prefsHelper.editor).putString("StickersVersion", serverversion);
                                        ((SharedPreferences.Editor) prefsHelper.editor).apply();
                                    }
                                }
                                loader.callback.onStickersLoaded(true);
                            } else {
                                loader.callback.onStickersLoaded(false);
                            }
                        } else {
                            // An empty "main" object gives null names and reports failure at once,
                            // unlike the background branch.
                            loader.callback.onStickersLoaded(false);
                        }
                    } catch (final JSONException jsonexception) {
                        loader.callback.onStickersLoaded(false);
                    }
                }
                break;
            }
            case 4: {
                final String response4 = (String) response;
                JSONObject jsongrid2 = null;
                final AppSettings prefsHelper = loader.prefsHelper;
                try {
                    jsongrid2 = new JSONObject(response4);
                } catch (JSONException e) {
                    e.printStackTrace();
                    loader.callback.onFontsLoaded(false);
                    return;
                }
                boolean isOk3 = false;
                try {
                    isOk3 = jsongrid2.getString("flag").equals("1");
                } catch (final JSONException jsonexception) {
                    loader.callback.onFontsLoaded(false);
                    return;
                }
                if (!isOk3) {
                    Toast.makeText(loader.context, "Server Not Responding Sorry!!", Toast.LENGTH_LONG).show();
                    loader.callback.onFontsLoaded(false);
                    return;
                } else {
                    try {
                        JSONObject json3 = null;
                        json3 = jsongrid2.getJSONObject("data");
                        // Fonts use the same data.main layout as stickers, with no category layer.
                        final JSONObject mainjson3 = json3.getJSONObject("main");
                        try {
                            SecureStorage.save(loader.context, CryptoUtil.encrypt(jsongrid2.toString()), AdConfig.fontsFile);
                        } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException
                                | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                            e.printStackTrace();
                        }
                        final JSONArray names = mainjson3.names();
                        if (names != null) {
                            for (int i = 0; i < names.length(); i++) {
                                final String fname = mainjson3.getJSONObject(names.getString(i)).getString("name");
                                final String flogolink = mainjson3.getJSONObject(names.getString(i)).getString("logolink");
                                final String ffontlink = mainjson3.getJSONObject(names.getString(i)).getString("ziplink");
                                // The "type" key is required but its value is not used.
                                mainjson3.getJSONObject(names.getString(i)).getString("type");
                                // FontItem takes the zip link before the logo link, the reverse of
                                // the order they are read in.
                                TextActivity.resourceList.add(new FontItem(fname, ffontlink, flogolink));
                            }
                            // A single font in the list is enough for success. An empty "main"
                            // object reports false through the null-names branch.
                            if (TextActivity.resourceList.size() >= 1) {
                                // When categoriesList is not empty, it must hold at least 4
                                // entries, because index 3 is read.
                                if (AdConfig.categoriesList.size() != 0) {
                                    // Index 3 of versions is the fonts version. The comparison
                                    // uses prefsHelper.getFontsVersion(), while the write goes to the
                                    // "FontsVersion" key.
                                    final String serverversion = ((CategoryVersion) AdConfig.categoriesList.get(3)).value;
                                    if (!serverversion.equals(prefsHelper.getFontsVersion())) {
                                        prefsHelper.editor = ((SharedPreferences) prefsHelper.prefs).edit();
                                        ((SharedPreferences.Editor) prefsHelper.editor).putString("FontsVersion", serverversion);
                                        ((SharedPreferences.Editor) prefsHelper.editor).apply();
                                    }
                                }
                                loader.callback.onFontsLoaded(true);
                            } else {
                                loader.callback.onFontsLoaded(false);
                            }
                        } else {
                            loader.callback.onFontsLoaded(false);
                        }
                    } catch (final JSONException jsonexception) {
                        loader.callback.onFontsLoaded(false);
                    }
                }
                break;
            }
            case 6: {
                final String response5 = (String) response;
                JSONObject jsongrid2 = null;
                final AppSettings prefsHelper = loader.prefsHelper;
                try {
                    jsongrid2 = new JSONObject(response5);
                } catch (JSONException e) {
                    e.printStackTrace();
                    loader.callback.onLightLeaksLoaded(false);
                    return;
                }
                boolean isOk4 = false;
                try {
                    isOk4 = jsongrid2.getString("flag").equals("1");
                } catch (final JSONException jsonexception) {
                    loader.callback.onLightLeaksLoaded(false);
                    return;
                }
                if (!isOk4) {
                    Toast.makeText(loader.context, "Server Not Responding Sorry!!", Toast.LENGTH_LONG).show();
                    loader.callback.onLightLeaksLoaded(false);
                    return;
                } else {
                    try {
                        // Light leaks, like backgrounds and filters, treat "data" directly as a
                        // map from category to entries.
                        final JSONObject mainjson3 = jsongrid2.getJSONObject("data");
                        try {
                            SecureStorage.save(loader.context, CryptoUtil.encrypt(jsongrid2.toString()), AdConfig.lightFxFile);
                        } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException
                                | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                            e.printStackTrace();
                        }
                        final JSONArray names4 = mainjson3.names();
                        String name2 = null;
                        String link2 = null;
                        String thumblink2 = null;
                        int blendertype = 0;
                        if (names4 != null) {
                            for (int i = 0; i < names4.length(); i++) {
                                final JSONObject json4 = mainjson3.getJSONObject(names4.getString(i));
                                final JSONArray names5 = json4.names();
                                // As with backgrounds, a category with no entries ends the whole
                                // load as a failure.
                                if (names5 == null) {
                                    loader.callback.onLightLeaksLoaded(false);
                                    return;
                                }
                                for (int j = 0; j < names5.length(); j++) {
                                    name2 = json4.getJSONObject(names5.getString(j)).getString("name");
                                    link2 = json4.getJSONObject(names5.getString(j)).getString("effectlink");
                                    thumblink2 = json4.getJSONObject(names5.getString(j)).getString("thumblink");
                                    // blendertype must be readable as an int. Otherwise
                                    // JSONException ends the load with false.
                                    blendertype = json4.getJSONObject(names5.getString(j)).getInt("blendertype");
                                    json4.getJSONObject(names5.getString(j)).getString("id");
                                    // LightFxItem takes the blend type first, then the name, the
                                    // effect link and the thumbnail link.
                                    ProPhotoEditing.lightLeakItems.add(new LightFxItem(blendertype, name2, link2, thumblink2));
                                }
                            }
                        } else {
                            Toast.makeText(loader.context, "Sorry!! Server Not Responding Properly.", Toast.LENGTH_LONG).show();
                        }
                        // At least 45 items are needed. For example, 3 categories of 15 entries
                        // reach 45 and pass, while 3 categories of 14 give 42 and fail.
                        if (ProPhotoEditing.lightLeakItems.size() >= 45) {
                            if (AdConfig.categoriesList.size() != 0) {
                                // Index 1 of categoriesList holds the light effect version, which
                                // is stored under the LightFXVersion key.
                                final String serverversion = ((CategoryVersion) AdConfig.categoriesList.get(1)).value;
                                if (!serverversion.equals(((SharedPreferences) prefsHelper.prefs).getString("LightFXVersion", "1"))) {
                                    prefsHelper.editor = ((SharedPreferences) prefsHelper.prefs).edit();
                                    ((SharedPreferences.Editor) prefsHelper.editor).putString("LightFXVersion", serverversion);
                                    ((SharedPreferences.Editor) prefsHelper.editor).apply();
                                }
                            }
                            loader.callback.onLightLeaksLoaded(true);
                        } else {
                            loader.callback.onLightLeaksLoaded(false);
                        }
                    } catch (final JSONException jsonexception) {
                        loader.callback.onLightLeaksLoaded(false);
                    }
                }
                break;
            }
            default: {
                final String response6 = (String) response;
                JSONObject json5 = null;
                final AppSettings prefsHelper = loader.prefsHelper;
                try {
                    json5 = new JSONObject(response6);
                } catch (JSONException e) {
                    e.printStackTrace();
                    loader.callback.onFiltersLoaded(false);
                    return;
                }
                boolean isOk5 = false;
                try {
                    isOk5 = json5.getString("flag").equals("1");
                } catch (final JSONException jsonexception) {
                    loader.callback.onFiltersLoaded(false);
                    return;
                }
                if (!isOk5) {
                    Toast.makeText(loader.context, "Server Not Responding Sorry!!", Toast.LENGTH_LONG).show();
                    loader.callback.onFiltersLoaded(false);
                    return;
                } else {
                    try {
                        // The filters body is encrypted and saved only after "data" is found, the
                        // same as for the other kinds.
                        final JSONObject mainjson4 = json5.getJSONObject("data");
                        try {
                            SecureStorage.save(loader.context, CryptoUtil.encrypt(json5.toString()), AdConfig.filtersFile);
                        } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException
                                | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                            e.printStackTrace();
                        }
                        final JSONArray names = mainjson4.names();
                        String name = null;
                        String filterlink = null;
                        String thumblink = null;
                        if (names != null) {
                            for (int i = 0; i < names.length(); i++) {
                                final JSONObject json6 = mainjson4.getJSONObject(names.getString(i));
                                final JSONArray names3 = json6.names();
                                // An empty filter category aborts the load with false, even if
                                // earlier categories have already been added.
                                if (names3 == null) {
                                    loader.callback.onFiltersLoaded(false);
                                    return;
                                }
                                // The same rule as the other branches applies: every entry of
                                // each category is read, and each entry must have an "id".
                                for (int j = 0; j < names3.length(); j++) {
                                    name = json6.getJSONObject(names3.getString(j)).getString("name");
                                    filterlink = json6.getJSONObject(names3.getString(j)).getString("filterlink");
                                    thumblink = json6.getJSONObject(names3.getString(j)).getString("thumblink");
                                    json6.getJSONObject(names3.getString(j)).getString("id");
                                    // Each filter is stored as a Triple of name, filterlink and
                                    // thumblink, in that order.
                                    ProPhotoEditing.filterItems.add(new Triple(name, filterlink, thumblink));
                                }
                            }
                        } else {
                            Toast.makeText(loader.context, "Sorry!! Server Not Responding Properly.", Toast.LENGTH_LONG).show();
                        }
                        // At least 33 filters are needed. For example, 3 categories of 11 reach 33
                        // and pass, while 32 in total fail.
                        if (ProPhotoEditing.filterItems.size() >= 33) {
                            if (AdConfig.categoriesList.size() != 0) {
                                // Index 0 holds the filter version, so this read works for any
                                // non-empty categoriesList.
                                final String serverversion = ((CategoryVersion) AdConfig.categoriesList.get(0)).value;
                                if (!serverversion.equals(((SharedPreferences) prefsHelper.prefs).getString("FilterVersion", "1"))) {
                                    prefsHelper.editor = ((SharedPreferences) prefsHelper.prefs).edit();
                                    ((SharedPreferences.Editor) prefsHelper.editor).putString("FilterVersion", serverversion);
                                    ((SharedPreferences.Editor) prefsHelper.editor).apply();
                                }
                            }
                            loader.callback.onFiltersLoaded(true);
                        } else {
                            loader.callback.onFiltersLoaded(false);
                        }
                    } catch (final JSONException jsonexception) {
                        loader.callback.onFiltersLoaded(false);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Only the kind of load is reported. The VolleyError is neither logged nor shown, and no
     * stored file is read as a fallback here.
     */
    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        switch (requestType) {
            case 1:
                loader.callback.onBackgroundsLoaded(false);
                break;
            case 3:
                loader.callback.onStickersLoaded(false);
                break;
            case 5:
                loader.callback.onFontsLoaded(false);
                break;
            case 7:
                loader.callback.onLightLeaksLoaded(false);
                break;
            // Type 9, and any other value not listed above, ends here.
            default:loader.callback.onFiltersLoaded(false);
        }
    }
}
