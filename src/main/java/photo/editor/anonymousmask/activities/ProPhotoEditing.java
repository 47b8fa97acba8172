package photo.editor.anonymousmask.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.AppSettings;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.internal.measurement.c5_2;

import ads.CompareTouchListener;

import app.adapters.DismissListener;
import app.adapters.FiltersAdapter;
import app.adapters.LeaksAdapter;
import app.adapters.MediaScanCallback;
import app.adapters.StickerAdapter;
import app.adapters.StickerPackAdapter;

import ads.display.BaseActivity;

import app.crashlytics.ClickCallback;

import shared.AppLimits;
import common.IdentityFilter;

import app.data.CategoryVersion;
import app.data.LightFxItem;
import app.data.StickerItem;
import app.data.Triple;

import databinding.PhotoEditingBinding;

import download.DownloadTask;
import download.DownloadTaskBuilder;

import downloader.DownloadCore;
import downloader.DownloaderSettings;

import app.editor.listeners.ExitListener;
import app.editor.listeners.SaveImageTask;

import app.effects.BitmapCallback;

import utils.BitmapUtils;

import httpclient.ConnectionClient;

import imagefilters.AddBlendFilter;
import imagefilters.FilterGroup;
import imagefilters.LevelFilter;
import imagefilters.LightenBlendFilter;
import imagefilters.LookupFilter;
import imagefilters.OverlayBlendFilter;
import imagefilters.ScreenBlendFilter;
import imagefilters.SharpenFilter;
import imagefilters.ToneFilter;
import imagefilters.TwoInputFilter;
import imagefilters.VignetteFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.listeners.DownloadResultHandler;
import app.listeners.EditorCallback;
import app.listeners.EditorSeekBarListener;
import app.listeners.FilterDownloadHandler;
import app.listeners.LayoutSyncListener;
import app.listeners.SlowSmoothScroller;
import app.listeners.TextEditResultHandler;

import app.loader.ContentLoader;

import listeners.LoadListener;

import network.AdConfig;
import network.CryptoUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jp.co.cyberagent.android.gpuimage.util.Rotation;

import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.BestStickerArt.TextStickerview.TextActivity;
import photo.editor.anonymousmask.myimageview.CustomImageView;

import callbacks.ItemPickListener;

import requests.RequestCounter;

import core.GpuRunnable;

import loaders.BitmapLoader;

import stickers.StickerInfo;
import stickers.StickerView;

import storage.SecureStorage;

import app.photoeditor.listeners.TextStickerView;

import uz.shift.colorpicker.LineColorPicker;

import gpu.GpuImage;
import gpu.GpuRenderer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class ProPhotoEditing extends BaseActivity implements View.OnClickListener, ItemPickListener, LoadListener {

    /**
     * These lists are static, so they outlive the activity. loadAdapters rebuilds a list only when
     * it is null or shorter than its threshold (33 filters or light leaks, 7 sticker packs). A
     * list already extended on an earlier visit is reused as it stands.
     */
    public static ArrayList<StickerItem> stickerPacks = new ArrayList<>();
    public static ArrayList<Triple> filterItems = new ArrayList<>();
    public static ArrayList<LightFxItem> lightLeakItems = new ArrayList<>();
    /**
     * Slide-up animation played by showPanel and by the sticker and info panels. onCreate loads it
     * before the first showPanel(null) call.
     */
    public Animation slideUpAnimation;
    /**
     * Fetches fresh filter, light leak and sticker lists. It must be created before loadAdapters
     * runs, because loadAdapters may call its load methods.
     */
    public ContentLoader contentLoader;
    /**
     * initColorPickers finds all three pickers by id. clearColorFilter resets the primary picker
     * for STICKER2 and STICKER3 stickers and the secondary picker for other sticker types.
     * textColorPicker holds the rainbow3 colours that cleartextColorFilter resets to.
     */
    public LineColorPicker primaryColorPicker, secondaryColorPicker, textColorPicker;
    /**
     * Colour lists read from the rainbow, rainbow2 and rainbow3 resource arrays. Element 0 of each
     * is the pickers' initial and reset selection, so none of the arrays may be empty.
     */
    public int[] rainbowColors, rainbowColors2, rainbowColors3;
    /**
     * setupSliderTicks sets these and updateSliderLabel reads them. thumbSize is 30 dp in pixels,
     * sliderCenter is half the screen width, and sliderStep is the pixel gap between two of the 13
     * tick marks.
     */
    public int sliderStep, sliderCenter, thumbSize;
    public LinearLayoutManager filterLayoutManager, lightLeakLayoutManager, stickerLayoutManager;
    /**
     * Lookup bitmap of the active beautify preset, decoded by applyPresetOverlay. applyEffects
     * uses it only while presetIndex is non-zero.
     */
    public Bitmap presetOverlay;
    /**
     * View binding inflated in onCreate. Every UI method reads its views through it, so none of
     * them may run before onCreate sets it.
     */
    public PhotoEditingBinding binding;
    /**
     * Id returned by DownloadTask.start for the sticker pack download. When the downloadstickers
     * button is tapped again during a download, it passes this id to d_2.c.
     */
    public int downloadId;
    /**
     * Launchers registered during onCreate, because the Activity Result API requires registration
     * before the activity starts. Each one routes its result to a handler built with this activity
     * and a mode number.
     */
    public ActivityResultLauncher cropLauncher, buyStickersLauncher, pickImageLauncher, addImageCropLauncher, changeImageLauncher, textEditorLauncher;
    /**
     * Light leak texture decoded by loadLightLeak. applyEffects blends it in only while
     * lightLeakIndex is non-zero.
     */
    public Bitmap lightLeakBitmap;
    /**
     * A .stickers folder under the path returned by e_2.a, created in onCreate. Each downloaded
     * pack gets a subfolder named after the pack, holding .zip and info.json.
     */
    public File stickersDir;
    /**
     * Views targeted by the colour, hue and alpha controls. syncStickerColors, applyStickerColor,
     * applyTextColor and clearSelections check the type with instanceof, so they ignore a null or
     * a view of another type.
     */
    public View selectedSticker, selectedText;
    public Bitmap cachedBitmap;
    public FiltersAdapter filterAdapter;
    public LeaksAdapter lightLeakAdapter;
    public StickerAdapter stickerAdapter;
    /**
     * Screen size in pixels from BitmapLoader. It is read at the start of loadAdapters because
     * loadSourceImage caps the photo width to screenWidth, and setupSliderTicks spaces its ticks
     * across it.
     */
    public int screenWidth, screenHeight;
    public Bitmap sourceBitmap;
    /**
     * One scroller shared by the filter, light leak and sticker strips. The instance in use is the
     * one created with argument 1 in loadAdapters, which replaces the one created with 0.
     */
    public SlowSmoothScroller smoothScroller;
    /**
     * Wrapper whose prefs field is cast to SharedPreferences to read the stored FilterVersion,
     * LightFXVersion and StickersVersion strings.
     */
    public AppSettings preferenceWrapper;
    /**
     * True while a light leak refresh started by this activity is pending. onLightLeaksLoaded
     * clears it, and Op_lightfx checks it so the same refresh is not started twice.
     */
    public boolean lightFxRequested;
    /**
     * Live adjust values. Exposure and temperature are neutral at 6 and the others at 0, and
     * applyEffects skips any level at its neutral value. adjustmentMode records which level the
     * adjust slider shows: 1 exposure, 2 contrast, 3 sharpness, 4 highlight, 5 shadow, 6
     * temperature, 7 vignette.
     */
    public int exposureLevel = 6, contrastLevel = 0, sharpnessLevel = 0, highlightLevel = 0, shadowLevel = 0, temperatureLevel = 6, adjustmentMode = 0, vignetteLevel = 0;
    /**
     * Committed copies written by doneadjust. closeadjust and back copy them into the live fields,
     * so they must start at the same neutral values.
     */
    public int savedContrast = 0, savedExposure = 6, savedHighlight = 0, savedShadow = 0, savedSharpness = 0, savedTemperature = 6, savedVignette = 0;
    /**
     * Index 0 means none for the filter, the beautify preset and the light leak. Each index has a
     * saved copy that its done button commits and that close or back restores.
     */
    public int filterIndex = 0, savedFilterIndex = 0, presetIndex = 0, savedPresetIndex = 0, lightLeakIndex = 0, savedLightLeakIndex = 0;
    /**
     * Lookup filter intensity from 0 to 1. The intensity seek bar shows it times 10, so 1.0
     * matches progress 10.
     */
    public float filterAlpha = 1.0F, savedFilterAlpha = 1.0F;
    /**
     * Light leak rotation: 1 is normal, 2 is 90, 3 is 180 and 4 is 270 degrees. rotateLeaks cycles
     * 1, 2, 3, 4 and back to 1.
     */
    public int rotationIndex = 1, savedRotationIndex = 1;
    /**
     * Flip flags handed to the light leak blend filter together with its rotation. No other layer
     * reads them, and they are not part of the saved state that close restores.
     */
    public boolean flipHorizontal = false, flipVertical = false;
    /**
     * Light leak blend mode: 0 screen, 1 lighten, 2 add, 3 overlay. It is set from the picked
     * item's blendType and cycled by the blendertype button.
     */
    public int blendMode = 0, savedBlendMode = 0;
    /**
     * Lookup texture of the selected filter, set by loadFilter. A null value leaves the filter
     * layer out.
     */
    public Bitmap filterBitmap = null;
    /**
     * isLoading blocks new filter and light leak picks until applyEffects or an offline branch
     * clears it. isDownloading blocks sticker actions during a pack download. suppressScroll skips
     * the strip auto-scroll for one applyEffects call. textEditMode makes the colour controls act
     * on the text colour (true) or the background colour (false).
     */
    public boolean isLoading = false, isDownloading = false, suppressScroll = false, editingExistingText = false, textEditMode = true;
    /**
     * Helper whose p method unzipSticker calls with the zip path and the target folder path. An
     * IOException from that call counts as failure.
     */
    public final c5_2 zipUtil = new c5_2();

    /**
     * Renders a layout into a new ARGB_8888 bitmap sized from its layout params rather than its
     * measured size. Both params must therefore be positive pixel sizes, because MATCH_PARENT and
     * WRAP_CONTENT are negative and make createBitmap throw IllegalArgumentException. layout() is
     * re-run with the current bounds before drawing so that the children are placed.
     */
    public static Bitmap captureLayout(FrameLayout layout) {
        Bitmap bitmap = Bitmap.createBitmap(layout.getLayoutParams().width, layout.getLayoutParams().height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout.layout(layout.getLeft(), layout.getTop(), layout.getRight(), layout.getBottom());
        layout.draw(canvas);
        return bitmap;
    }

    /**
     * Fills the filter, light leak and sticker lists and attaches their adapters. Each list is
     * rebuilt from bundled assets, then extended from the stored data or refreshed from the
     * network. Requires contentLoader and binding to be set.
     */
    public final void loadAdapters() {
        // The screen size must be set before loadSourceImage, which caps the photo to screenWidth.
        screenWidth = BitmapLoader.getScreenWidth(this);
        screenHeight = BitmapLoader.getScreenHeight(this);
        loadSourceImage();
        binding.flipRealPicText.setOnTouchListener(new CompareTouchListener(this, 2));
        preferenceWrapper = new AppSettings(this, 9);
        // The stored filter copy counts as stale when categoriesList is non-empty and its first
        // entry's value differs from the saved FilterVersion, which defaults to "1". In that case
        // the list is rebuilt from assets and a refresh is requested. An empty categoriesList
        // takes the stored-copy branch. The three version checks read entries 0, 1 and 2, so a
        // non-empty categoriesList needs at least three entries.
        if (AdConfig.categoriesList.size() != 0 && !((CategoryVersion) AdConfig.categoriesList.get(0)).value.equals(((SharedPreferences) preferenceWrapper.prefs).getString("FilterVersion", "1"))) {
            // A list with 33 or more entries is kept as is. loadFilter treats indices 0 to 32,
            // which is 33 positions, as bundled assets, so a shorter list lacks some of them.
            if (filterItems == null || filterItems.size() < 33) {
                filterItems = new ArrayList<>();
                filterItems = buildFilterList();
                // Offline, only the asset entries are shown until a later visit.
                if (AdConfig.checkInternetConnection(this)) contentLoader.loadFilters();
            }
        } else {
            if (filterItems == null || filterItems.size() < 33) {
                filterItems = new ArrayList<>();
                filterItems = buildFilterList();
                // Stored copy path: the stored text is decrypted. A null read, or any decryption
                // exception, leaves json null, which counts as not loaded.
                String json = null;
                try {
                    final String encrypted = SecureStorage.readString(this, AdConfig.filtersFile);
                    json = encrypted != null ? CryptoUtil.decrypt(encrypted) : null;
                } catch (NoSuchPaddingException | NoSuchAlgorithmException |
                         InvalidAlgorithmParameterException | InvalidKeyException |
                         IllegalBlockSizeException | BadPaddingException e) {
                    e.printStackTrace();
                }
                // isLoad becomes true once data has at least one category, because org.json
                // returns null from names() for an empty object. It falls back to false on an
                // empty category or on any JSONException. Entries appended before a failure stay
                // in the list, even though a refresh is then requested.
                boolean isLoad = false;
                if (json != null) {
                    try {
                        // Expected shape: data, then category objects, then entry objects with
                        // name, filterlink, thumblink and id. Each entry becomes a Triple of name,
                        // filterlink and thumblink, appended after the asset entries. The id is
                        // read only so that an entry without it throws and fails the load.
                        JSONObject data = new JSONObject(json).getJSONObject("data");
                        JSONArray categories = data.names();
                        if (categories != null) {
                            isLoad = true;
                            for (int k = 0; k < categories.length(); k++) {
                                JSONObject category = data.getJSONObject(categories.getString(k));
                                JSONArray keys = category.names();
                                if (keys == null) {
                                    isLoad = false;
                                    break;
                                }
                                for (int n = 0; n < keys.length(); n++) {
                                    String name = category.getJSONObject(keys.getString(n)).getString("name");
                                    String link = category.getJSONObject(keys.getString(n)).getString("filterlink");
                                    String assetlink = category.getJSONObject(keys.getString(n)).getString("thumblink");
                                    category.getJSONObject(keys.getString(n)).getString("id");
                                    filterItems.add(new Triple(name, link, assetlink));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        isLoad = false;
                    }
                }
                // A refresh is requested when the stored copy is missing, cannot be decrypted or
                // is malformed, and only when a connection exists.
                if (!isLoad && AdConfig.checkInternetConnection(this))
                    contentLoader.loadFilters();
            }
        }
        // The adapter is given the current static list. Later refreshes are shown through
        // notifyDataSetChanged in onFiltersLoaded.
        binding.filterRecycler.setHasFixedSize(true);
        filterLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.filterRecycler.setLayoutManager(filterLayoutManager);
        filterAdapter = new FiltersAdapter(this, filterItems);
        binding.filterRecycler.setAdapter(filterAdapter);
        // This instance is replaced during the light leak setup below, and nothing uses it before
        // then.
        smoothScroller = new SlowSmoothScroller(this, 0);
        // Light leaks use the same versioning, comparing categoriesList entry 1 against
        // LightFXVersion.
        if (AdConfig.categoriesList.size() != 0 && !((CategoryVersion) AdConfig.categoriesList.get(1)).value.equals(((SharedPreferences) preferenceWrapper.prefs).getString("LightFXVersion", "1"))) {
            if (lightLeakItems == null || lightLeakItems.size() < 33) {
                lightLeakItems = new ArrayList<>();
                lightLeakItems = buildLightLeakList();
                if (AdConfig.checkInternetConnection(this)) {
                    // The flag is set before the call so that Op_lightfx does not start a second
                    // refresh while this one is pending.
                    lightFxRequested = true;
                    contentLoader.loadLightLeaks();
                }
            }
        } else {
            if (lightLeakItems == null || lightLeakItems.size() < 33) {
                lightLeakItems = new ArrayList<>();
                lightLeakItems = buildLightLeakList();
                String json = null;
                try {
                    final String encrypted = SecureStorage.readString(this, AdConfig.lightFxFile);
                    json = encrypted != null ? CryptoUtil.decrypt(encrypted) : null;
                } catch (NoSuchPaddingException | NoSuchAlgorithmException |
                         InvalidAlgorithmParameterException | InvalidKeyException |
                         BadPaddingException | IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
                boolean isLoad = false;
                if (json != null) {
                    try {
                        // The expected shape matches the filter data, except that effectlink names
                        // the texture and an int blendertype becomes the item's blend mode, which
                        // onLightLeakSelected picks up.
                        JSONObject data = new JSONObject(json).getJSONObject("data");
                        JSONArray categories = data.names();
                        if (categories != null) {
                            isLoad = true;
                            for (int k = 0; k < categories.length(); k++) {
                                JSONObject category = data.getJSONObject(categories.getString(k));
                                JSONArray keys = category.names();
                                if (keys == null) {
                                    isLoad = false;
                                    break;
                                }
                                for (int n = 0; n < keys.length(); n++) {
                                    String name = category.getJSONObject(keys.getString(n)).getString("name");
                                    String link = category.getJSONObject(keys.getString(n)).getString("effectlink");
                                    String assetlink = category.getJSONObject(keys.getString(n)).getString("thumblink");
                                    int type = category.getJSONObject(keys.getString(n)).getInt("blendertype");
                                    category.getJSONObject(keys.getString(n)).getString("id");
                                    lightLeakItems.add(new LightFxItem(type, name, link, assetlink));
                                }
                            }
                        }
                    } catch (JSONException ignored) {
                        isLoad = false;
                    }
                }
                if (!isLoad && AdConfig.checkInternetConnection(this)) {
                    lightFxRequested = true;
                    contentLoader.loadLightLeaks();
                }
            }
        }
        binding.changeVignetteImage.setHasFixedSize(true);
        lightLeakLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.changeVignetteImage.setLayoutManager(lightLeakLayoutManager);
        lightLeakAdapter = new LeaksAdapter(this, lightLeakItems);
        binding.changeVignetteImage.setAdapter(lightLeakAdapter);
        smoothScroller = new SlowSmoothScroller(this, 1);
        // Sticker packs compare categoriesList entry 2 against StickersVersion and use a threshold
        // of 7 packs.
        if (AdConfig.categoriesList.size() != 0 && !((CategoryVersion) AdConfig.categoriesList.get(2)).value.equals(((SharedPreferences) preferenceWrapper.prefs).getString("StickersVersion", "1"))) {
            if (stickerPacks == null || stickerPacks.size() < 7) {
                stickerPacks = new ArrayList<>();
                // Every folder under stickers2 becomes a pack named by its asset path, such as
                // stickers2/x, with its files listed. The first file is read with get(0), so a
                // folder must not be empty. This stale branch passes null as the second
                // constructor argument, where the other branch passes that first file.
                ArrayList<String> folderNames = listAssets("stickers2");
                for (int i = 0; i < folderNames.size(); ++i) {
                    ArrayList<ArrayList<String>> combinedItems = new ArrayList<>();
                    combinedItems.add(listAssets(folderNames.get(i)));
                    stickerPacks.add(new StickerItem(folderNames.get(i), null, combinedItems.get(0).get(0), combinedItems.get(0)));
                }
                if (AdConfig.checkInternetConnection(this)) contentLoader.loadStickers();
            }
        } else {
            if (stickerPacks == null || stickerPacks.size() < 7) {
                stickerPacks = new ArrayList<>();
                ArrayList<String> folderNames = listAssets("stickers2");
                for (int i = 0; i < folderNames.size(); ++i) {
                    ArrayList<ArrayList<String>> combinedItems = new ArrayList<>();
                    combinedItems.add(listAssets(folderNames.get(i)));
                    stickerPacks.add(new StickerItem(folderNames.get(i), combinedItems.get(0).get(0), combinedItems.get(0).get(0), combinedItems.get(0)));
                }
                String json = null;
                try {
                    final String encrypted = SecureStorage.readString(this, AdConfig.stickersFile);
                    json = encrypted != null ? CryptoUtil.decrypt(encrypted) : null;
                } catch (NoSuchPaddingException | NoSuchAlgorithmException |
                         InvalidAlgorithmParameterException | InvalidKeyException |
                         BadPaddingException | IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
                boolean isLoad = false;
                if (json != null) {
                    try {
                        // Expected shape: data.main holds pack objects with name, foldername,
                        // jsonlink and icon. jsonlink names a bundled asset under stickers2 that
                        // holds a JSON array of file names, and each name becomes
                        // stickers2/foldername/file. For example, foldername x with ["a.png"]
                        // gives stickers2/x/a.png. Unlike the filter and light leak loops, isLoad
                        // becomes true only after every pack has been parsed.
                        JSONObject packs = new JSONObject(json).getJSONObject("data").getJSONObject("main");
                        JSONArray packNames = packs.names();
                        if (packNames != null) {
                            for (int k = 0; k < packNames.length(); k++) {
                                String name = packs.getJSONObject(packNames.getString(k)).getString("name");
                                String foldername = packs.getJSONObject(packNames.getString(k)).getString("foldername");
                                String jsonLink = packs.getJSONObject(packNames.getString(k)).getString("jsonlink");
                                String icon = packs.getJSONObject(packNames.getString(k)).getString("icon");
                                ArrayList<String> stickerPath = new ArrayList<>();
                                String offlineJson = SecureStorage.readAsset(this, "stickers2/" + jsonLink);
                                JSONArray stickerNames = new JSONArray(offlineJson);
                                for (int j = 0; j < stickerNames.length(); j++) {
                                    stickerPath.add("stickers2/" + foldername + "/" + stickerNames.get(j).toString());
                                }
                                stickerPacks.add(new StickerItem(name, "stickers2/" + foldername + "/" + icon, jsonLink, stickerPath));
                            }
                            isLoad = true;
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        isLoad = false;
                    }
                }
                if (!isLoad && AdConfig.checkInternetConnection(this)) contentLoader.loadStickers();
            }
        }
        // The static selections outlive the activity, so they are reset to the first pack before
        // the adapters are built.
        StickerAdapter.selectedPosition = 0;
        StickerPackAdapter.selectedPosition = 0;
        binding.stickerRecycler.setHasFixedSize(true);
        stickerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.stickerRecycler.setLayoutManager(stickerLayoutManager);
        stickerAdapter = new StickerAdapter(this, stickerPacks);
        binding.stickerRecycler.setAdapter(stickerAdapter);
        binding.stickerListRecycler.setHasFixedSize(true);
        // A three-column grid of the stickers in pack 0. onStickerPackSelected and unzipSticker
        // swap in a new adapter for another pack.
        binding.stickerListRecycler.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        StickerPackAdapter packAdapter = new StickerPackAdapter(this, 0, stickerPacks);
        binding.stickerListRecycler.setAdapter(packAdapter);
        // syncStickerColors copies a sticker's hue into rlSlider and its alpha into sbSlider, so
        // these listeners (modes 1 and 2) pair with those two values.
        binding.rlSlider.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 1));
        binding.sbSlider.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 2));
    }

    /**
     * Rebuilds the whole filter chain from the edit fields on each call, in a fixed order: preset
     * lookup, filter lookup, exposure, contrast, sharpness, highlight and shadow, temperature,
     * vignette, then the light leak blend. A field at its neutral value adds nothing, and an empty
     * chain installs IdentityFilter. The method also ends a filter or leak pick: it clears
     * isLoading and suppressScroll and hides the loading header.
     */
    public final void applyEffects() {
        // Only zero versus non-zero matters here; it decides between the group and IdentityFilter.
        int effectsCount = 0;
        final FilterGroup filterGroup = new FilterGroup();
        // Both conditions are needed. A failed decode leaves presetOverlay null, and the preset
        // layer is then dropped without notice.
        if (presetIndex != 0 && presetOverlay != null) {
            TwoInputFilter presetOverlayFilter = new LookupFilter();
            presetOverlayFilter.setBitmap(presetOverlay);
            filterGroup.addFilter(presetOverlayFilter);
            effectsCount++;
        }
        if (filterIndex != 0 && filterBitmap != null) {
            LookupFilter lookupFilter = new LookupFilter();
            lookupFilter.setBitmap(filterBitmap);
            // The intensity is written both to the field and through setFloat at
            // intensityLocation.
            lookupFilter.intensity = filterAlpha;
            lookupFilter.setFloat(lookupFilter.intensityLocation, filterAlpha);
            filterGroup.addFilter(lookupFilter);
            effectsCount++;
            // Auto-scroll runs only while the filter strip is visible. Flip, rotate and blend
            // clicks set suppressScroll so that those toggles do not move the strip.
            if (!suppressScroll && binding.filterLayout.getVisibility() == View.VISIBLE) {
                try {
                    // Picks a scroll target that pulls the selected item away from the strip
                    // edges. Near the start it aims one or two positions before the item, clamped
                    // at 0; near the end it aims one or two positions after it. For example, first
                    // visible 5 with filterIndex 6 hits the second branch and targets 4, while
                    // last visible 10 with filterIndex 11 targets 12. If no branch matches, the
                    // previous target is reused.
                    if (filterLayoutManager.findFirstVisibleItemPosition() == filterIndex) {
                        if (filterIndex == 0) smoothScroller.setTargetPosition(0);
                        else if (filterIndex == 1) smoothScroller.setTargetPosition(0);
                        else smoothScroller.setTargetPosition(filterIndex - 1);
                    } else if (filterLayoutManager.findFirstVisibleItemPosition() + 1 == filterIndex) {
                        if (filterIndex == 0) smoothScroller.setTargetPosition(0);
                        else if (filterIndex == 1) smoothScroller.setTargetPosition(0);
                        else if (filterIndex == 2) smoothScroller.setTargetPosition(filterIndex - 1);
                        else smoothScroller.setTargetPosition(filterIndex - 2);
                    } else if (filterLayoutManager.findFirstCompletelyVisibleItemPosition() == filterIndex) {
                        if (filterIndex == 0) smoothScroller.setTargetPosition(0);
                        else if (filterIndex == 1) smoothScroller.setTargetPosition(0);
                        else smoothScroller.setTargetPosition(filterIndex - 1);
                    } else if (filterLayoutManager.findFirstCompletelyVisibleItemPosition() + 1 == filterIndex) {
                        if (filterIndex == 0) smoothScroller.setTargetPosition(0);
                        else if (filterIndex == 1) smoothScroller.setTargetPosition(0);
                        else if (filterIndex == 2) smoothScroller.setTargetPosition(filterIndex - 1);
                        else smoothScroller.setTargetPosition(filterIndex - 2);
                    } else if (filterLayoutManager.findLastVisibleItemPosition() + 1 == filterIndex) {
                        smoothScroller.setTargetPosition(filterIndex + 1);
                    } else if (filterLayoutManager.findLastCompletelyVisibleItemPosition() + 1 == filterIndex) {
                        smoothScroller.setTargetPosition(filterIndex + 2);
                    } else if (filterLayoutManager.findLastVisibleItemPosition() == filterIndex) {
                        smoothScroller.setTargetPosition(filterIndex + 1);
                    } else if (filterLayoutManager.findLastCompletelyVisibleItemPosition() == filterIndex) {
                        smoothScroller.setTargetPosition(filterIndex + 1);
                    }
                    // A failed smooth scroll is ignored so that the render below still happens.
                    try {
                        filterLayoutManager.startSmoothScroll(smoothScroller);
                    } catch (Exception ignored) {

                    }
                } catch (NumberFormatException ignored) {

                }
            }
        }
        // The neutral level 6 gives 1.0, and the value is mirrored around 1 before it goes to
        // LevelFilter(1). Level 8 gives 1.2 and then 0.8; level 4 gives 0.8 and then 1.2.
        if (exposureLevel != 6) {
            float intensity = 1.0f + (exposureLevel - 6) * 0.1f;
            intensity = 2 - intensity;
            LevelFilter exposureFilter = new LevelFilter(1);
            exposureFilter.value = intensity;
            exposureFilter.setFloat(exposureFilter.valueLocation, intensity);
            filterGroup.addFilter(exposureFilter);
            effectsCount++;
        }
        // Level 3 gives 1.3 for LevelFilter(0). Level 0 is skipped as neutral.
        if (contrastLevel != 0) {
            float intensity = 1.0f + contrastLevel * 0.1f;
            LevelFilter contrastFilter = new LevelFilter(0);
            contrastFilter.value = intensity;
            contrastFilter.setFloat(contrastFilter.valueLocation, intensity);
            filterGroup.addFilter(contrastFilter);
            effectsCount++;
        }
        // Level 5 gives a sharpness of 0.5.
        if (sharpnessLevel != 0) {
            float intensity = sharpnessLevel * 0.1f;
            SharpenFilter sharpenFilter = new SharpenFilter();
            sharpenFilter.sharpness = intensity;
            sharpenFilter.setFloat(sharpenFilter.sharpnessLocation, intensity);
            filterGroup.addFilter(sharpenFilter);
            effectsCount++;
        }
        // One ToneFilter(0) carries both values, so when only one level is set the other stays
        // neutral: highlight 0 gives 1.0 and shadow 0 gives 0. Level 5 gives 0.6 for highlights
        // and 0.4 for shadows.
        if (highlightLevel != 0 || shadowLevel != 0) {
            float highlightIntensity = 1.0f - highlightLevel * 0.08f;
            float shadowIntensity = shadowLevel * 0.08f;
            ToneFilter highlightShadowFilter = new ToneFilter(0);
            highlightShadowFilter.highlights = highlightIntensity;
            highlightShadowFilter.setFloat(highlightShadowFilter.highlightsLocation, highlightIntensity);
            highlightShadowFilter.shadows = shadowIntensity;
            highlightShadowFilter.setFloat(highlightShadowFilter.shadowsLocation, shadowIntensity);
            filterGroup.addFilter(highlightShadowFilter);
            effectsCount++;
        }
        // Steps are 200 below neutral and 400 above. Level 3 gives 5000 - 600 = 4400, and level 9
        // gives 5000 + 1200 = 6200.
        if (temperatureLevel != 6) {
            int step = temperatureLevel < 6 ? 200 : 400;
            float intensity = 5000 + ((temperatureLevel - 6) * step);
            ToneFilter warmthFilter = new ToneFilter(1);
            warmthFilter.setTemperature(intensity);
            filterGroup.addFilter(warmthFilter);
            effectsCount++;
        }
        if (vignetteLevel != 0) {
            PointF vignetteCenter = new PointF();
            vignetteCenter.x = 0.5f;
            vignetteCenter.y = 0.5f;
            // Uses the centre of the image, a black colour and a third argument of 1 - level *
            // 0.01, so level 20 gives 0.8.
            VignetteFilter vignetteFilter = new VignetteFilter(vignetteCenter, new float[]{0f, 0f, 0f}, 1.0f - (vignetteLevel * 0.01f));
            filterGroup.addFilter(vignetteFilter);
            effectsCount++;
        }
        // Picks a blend filter class by blendMode and a rotation by rotationIndex, passing the
        // flip flags along with the rotation. A rotationIndex outside 1 to 4 leaves setRotation
        // uncalled.
        if (lightLeakIndex != 0 && lightLeakBitmap != null) {
            final Rotation rotation270 = Rotation.ROTATION_270;
            Rotation rotation180 = Rotation.ROTATION_180;
            Rotation rotation_90 = Rotation.ROTATION_90;
            Rotation normal = Rotation.NORMAL;
            TwoInputFilter blendFilter = null;
            if (blendMode == 0) {
                blendFilter = new ScreenBlendFilter();
                blendFilter.setBitmap(lightLeakBitmap);
                if (rotationIndex == 1) blendFilter.setRotation(normal, flipHorizontal, flipVertical);
                else if (rotationIndex == 2)
                    blendFilter.setRotation(rotation_90, flipHorizontal, flipVertical);
                else if (rotationIndex == 3)
                    blendFilter.setRotation(rotation180, flipHorizontal, flipVertical);
                else if (rotationIndex == 4)
                    blendFilter.setRotation(rotation270, flipHorizontal, flipVertical);
            } else if (blendMode == 1) {
                blendFilter = new LightenBlendFilter();
                blendFilter.setBitmap(lightLeakBitmap);
                if (rotationIndex == 1) blendFilter.setRotation(normal, flipHorizontal, flipVertical);
                else if (rotationIndex == 2)
                    blendFilter.setRotation(rotation_90, flipHorizontal, flipVertical);
                else if (rotationIndex == 3)
                    blendFilter.setRotation(rotation180, flipHorizontal, flipVertical);
                else if (rotationIndex == 4)
                    blendFilter.setRotation(rotation270, flipHorizontal, flipVertical);
            } else if (blendMode == 2) {
                blendFilter = new AddBlendFilter();
                blendFilter.setBitmap(lightLeakBitmap);
                if (rotationIndex == 1) blendFilter.setRotation(normal, flipHorizontal, flipVertical);
                else if (rotationIndex == 2)
                    blendFilter.setRotation(rotation_90, flipHorizontal, flipVertical);
                else if (rotationIndex == 3)
                    blendFilter.setRotation(rotation180, flipHorizontal, flipVertical);
                else if (rotationIndex == 4)
                    blendFilter.setRotation(rotation270, flipHorizontal, flipVertical);
            } else if (blendMode == 3) {
                blendFilter = new OverlayBlendFilter();
                blendFilter.setBitmap(lightLeakBitmap);
                if (rotationIndex == 1) blendFilter.setRotation(normal, flipHorizontal, flipVertical);
                else if (rotationIndex == 2)
                    blendFilter.setRotation(rotation_90, flipHorizontal, flipVertical);
                else if (rotationIndex == 3)
                    blendFilter.setRotation(rotation180, flipHorizontal, flipVertical);
                else if (rotationIndex == 4)
                    blendFilter.setRotation(rotation270, flipHorizontal, flipVertical);
            }
            filterGroup.addFilter(blendFilter);
            effectsCount++;
            // The light leak strip uses the same edge-avoiding scroll rule as the filter strip.
            if (!suppressScroll && binding.lightFxLayout.getVisibility() == View.VISIBLE) {
                try {
                    if (lightLeakLayoutManager.findFirstVisibleItemPosition() == lightLeakIndex) {
                        if (lightLeakIndex == 0) smoothScroller.setTargetPosition(0);
                        else if (lightLeakIndex == 1) smoothScroller.setTargetPosition(0);
                        else smoothScroller.setTargetPosition(lightLeakIndex - 1);
                    } else if (lightLeakLayoutManager.findFirstVisibleItemPosition() + 1 == lightLeakIndex) {
                        if (lightLeakIndex == 0) smoothScroller.setTargetPosition(0);
                        else if (lightLeakIndex == 1) smoothScroller.setTargetPosition(0);
                        else if (lightLeakIndex == 2) smoothScroller.setTargetPosition(lightLeakIndex - 1);
                        else smoothScroller.setTargetPosition(lightLeakIndex - 2);
                    } else if (lightLeakLayoutManager.findFirstCompletelyVisibleItemPosition() == lightLeakIndex) {
                        if (lightLeakIndex == 0) smoothScroller.setTargetPosition(0);
                        else if (lightLeakIndex == 1) smoothScroller.setTargetPosition(0);
                        else smoothScroller.setTargetPosition(lightLeakIndex - 1);
                    } else if (lightLeakLayoutManager.findFirstCompletelyVisibleItemPosition() + 1 == lightLeakIndex) {
                        if (lightLeakIndex == 0) smoothScroller.setTargetPosition(0);
                        else if (lightLeakIndex == 1) smoothScroller.setTargetPosition(0);
                        else if (lightLeakIndex == 2) smoothScroller.setTargetPosition(lightLeakIndex - 1);
                        else smoothScroller.setTargetPosition(lightLeakIndex - 2);
                    } else if (lightLeakLayoutManager.findLastVisibleItemPosition() + 1 == lightLeakIndex) {
                        smoothScroller.setTargetPosition(lightLeakIndex + 1);
                    } else if (lightLeakLayoutManager.findLastCompletelyVisibleItemPosition() + 1 == lightLeakIndex) {
                        smoothScroller.setTargetPosition(lightLeakIndex + 2);
                    } else if (lightLeakLayoutManager.findLastVisibleItemPosition() == lightLeakIndex) {
                        smoothScroller.setTargetPosition(lightLeakIndex + 1);
                    } else if (lightLeakLayoutManager.findLastCompletelyVisibleItemPosition() == lightLeakIndex) {
                        smoothScroller.setTargetPosition(lightLeakIndex + 1);
                    }
                    try {
                        lightLeakLayoutManager.startSmoothScroll(smoothScroller);
                    } catch (Exception ignored) {

                    }
                } catch (NumberFormatException ignored) {

                }
            }
        }
        if (effectsCount != 0) binding.mainImageView.setFilter(filterGroup);
        else {
            binding.mainImageView.setFilter(new IdentityFilter());
        }
        // Clearing these flags here ends the loading state that onFilterSelected and
        // onLightLeakSelected set.
        isLoading = false;
        suppressScroll = false;
        binding.mainHeader.setVisibility(View.INVISIBLE);
    }

    /**
     * Indices 1 to 32 are bundled: the item's second value is an asset path decoded straight from
     * assets. Index 0 clears the texture. Higher indices are downloaded entries cached under
     * .filters beneath the path from e_2.a, keyed by the item's first value. A cached file is
     * decoded at once; otherwise the file is downloaded when a connection exists.
     */
    public final void loadFilter(int filterindex) {
        if (filterindex <= 32) {
            Bitmap bitmap = null;
            if (filterindex != 0) {
                String filePath = filterItems.get(filterindex).second;
                AssetManager assetManager = getAssets();
                try {
                    InputStream istr = assetManager.open(filePath);
                    try {
                        // The decode has its own OutOfMemoryError catch so that the stream is
                        // still closed. In that case bitmap stays null, and the filter layer is
                        // left out while filterIndex stays non-zero.
                        System.gc();
                        bitmap = BitmapFactory.decodeStream(istr);
                    } catch (OutOfMemoryError e) {
                        System.gc();
                    }
                    istr.close();
                } catch (IOException ignored) {
                }
                filterBitmap = bitmap;
            } else {
                filterBitmap = null;
                System.gc();
            }
            applyEffects();
        } else {
            String name = filterItems.get(filterindex).first;
            File filtersDir = new File(com.bumptech.glide.e_2.a(this), ".filters/");
            // mkdirs makes sure the folder exists both for the lookup and as the download target.
            filtersDir.mkdirs();
            File cachedFile = new File(filtersDir, name);
            if (cachedFile.exists()) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // decodeFile returns null for an unreadable file rather than throwing, which
                    // also leaves the filter layer out.
                    filterBitmap = BitmapFactory.decodeFile(cachedFile.getPath(), options);
                    applyEffects();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Error On Filter Loading!!", Toast.LENGTH_SHORT).show();
                }
            } else if (AdConfig.checkInternetConnection(this)) {
                // The URL is read with the field filterIndex. Every caller shown assigns that
                // field to the argument before calling.
                String url = filterItems.get(filterIndex).second;
                String dirPath = filtersDir.getPath();
                DownloadTaskBuilder taskBuilder = new DownloadTaskBuilder(url, dirPath, name);
                DownloadTask downloadRequest = new DownloadTask(taskBuilder);
                // Start, pause, cancel and progress events go to NoOpListener instances. The
                // finished download is handed to FilterDownloadHandler with the folder, the file
                // name and mode 0.
                downloadRequest.startListener = new androidx.constraintlayout.core.state.NoOpListener(12);
                downloadRequest.pauseListener = new androidx.constraintlayout.core.state.NoOpListener(2);
                downloadRequest.cancelListener = new androidx.constraintlayout.core.state.NoOpListener(13);
                downloadRequest.progressListener = new androidx.constraintlayout.core.state.NoOpListener(14);
                downloadRequest.start(new FilterDownloadHandler(this, filtersDir, name, 0));
            } else {
                // No render follows on this path, so the loading state is cleared here.
                isLoading = false;
                binding.mainHeader.setVisibility(View.INVISIBLE);
                Toast.makeText(this, "NO Internet Connection!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Mirrors loadFilter for light leaks. Indices up to 44 (45 positions) are bundled assets read
     * from the item's link. Higher indices are cached under .leaks or downloaded, with
     * FilterDownloadHandler mode 1.
     */
    public final void loadLightLeak(int leakindex) {
        if (leakindex <= 44) {
            Bitmap bitmap = null;
            if (leakindex != 0) {
                String filePath = lightLeakItems.get(leakindex).link;
                AssetManager assetManager = getAssets();
                try {
                    InputStream istr = assetManager.open(filePath);
                    try {
                        System.gc();
                        bitmap = BitmapFactory.decodeStream(istr);
                    } catch (OutOfMemoryError e) {
                        System.gc();
                    }
                    istr.close();
                } catch (IOException ignored) {
                }
                lightLeakBitmap = bitmap;
            } else {
                lightLeakBitmap = null;
                System.gc();
            }
            applyEffects();
        } else {
            String name = lightLeakItems.get(leakindex).name;
            File leaksDir = new File(com.bumptech.glide.e_2.a(this), ".leaks/");
            leaksDir.mkdirs();
            File cachedFile = new File(leaksDir, name);
            if (cachedFile.exists()) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    lightLeakBitmap = BitmapFactory.decodeFile(cachedFile.getPath(), options);
                    applyEffects();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Error On Effect Loading!!", Toast.LENGTH_SHORT).show();
                }
            } else if (AdConfig.checkInternetConnection(this)) {
                // The URL is read with the field lightLeakIndex. Every caller shown sets that
                // field to the argument first.
                String url = lightLeakItems.get(lightLeakIndex).link;
                String dirPath = leaksDir.getPath();
                DownloadTaskBuilder taskBuilder = new DownloadTaskBuilder(url, dirPath, name);
                DownloadTask downloadRequest = new DownloadTask(taskBuilder);
                downloadRequest.startListener = new androidx.constraintlayout.core.state.NoOpListener(15);
                downloadRequest.pauseListener = new androidx.constraintlayout.core.state.NoOpListener(3);
                downloadRequest.cancelListener = new androidx.constraintlayout.core.state.NoOpListener(16);
                downloadRequest.progressListener = new androidx.constraintlayout.core.state.NoOpListener(17);
                downloadRequest.start(new FilterDownloadHandler(this, leaksDir, name, 1));
            } else {
                // No render follows offline, so the loading state is cleared here.
                isLoading = false;
                binding.mainHeader.setVisibility(View.INVISIBLE);
                Toast.makeText(this, "NO Internet Connection!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Stretches filterFrame to its parent and defers further sizing to LayoutSyncListener, which
     * runs on global layout of the main image view, because view sizes are zero before the first
     * layout pass. If the observer is no longer alive, the listener is not added.
     */
    public final void setupImageFrame() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        binding.filterFrame.setLayoutParams(layoutParams);
        ViewTreeObserver vto = binding.mainImageView.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new LayoutSyncListener(this));
        }
    }

    /**
     * Sets this activity as the click handler for seven tool buttons. It also attaches seek bar
     * listeners for filter intensity (mode 3) and text alpha (mode 4).
     */
    public final void setupClickListeners() {
        binding.flipVertical.setOnClickListener(this);
        binding.adjustButton.setOnClickListener(this);
        binding.beautifyButton.setOnClickListener(this);
        binding.lightFxButton.setOnClickListener(this);
        binding.stickerButton.setOnClickListener(this);
        binding.textButton.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.filterIntensitySeekBar.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 3));
        binding.textAlphaSeekBar.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 4));
    }

    /**
     * Shows the loading header, sets isLoading so that picks are ignored, and posts
     * PostedScreenTask(this, 22) to run after one second. It also resets the sticker area to the
     * pack grid, and hides the reward ad view when AdConfig.showRewardAd is set.
     */
    public final void showLoading() {
        binding.mainHeader.setVisibility(View.VISIBLE);
        try {
            isLoading = true;
            new Handler().postDelayed(new androidx.constraintlayout.helper.widget.PostedScreenTask(this, 22), 1000L);
        } catch (Exception ignored) {
        }
        binding.stickerDownloadLayout.setVisibility(View.GONE);
        binding.stickerListRecycler.setVisibility(View.VISIBLE);
        if (AdConfig.showRewardAd) binding.rewardAdView.setVisibility(View.INVISIBLE);
    }

    /**
     * Takes the bitmap handed over in AppLimits.bitmap and clears that static afterwards. It
     * shows it in the main view and background. finish() only schedules closing, so the later
     * steps still run.
     */
    public final void loadSourceImage() {
        // An OutOfMemoryError in this first block finishes the activity and returns at once. A
        // null slot only finishes, and the null check below handles it again.
        try {
            Bitmap sharedBitmap = AppLimits.bitmap;
            if (sharedBitmap != null) {
                sourceBitmap = sharedBitmap;
            } else {
                Toast.makeText(ProPhotoEditing.this, "Can Not Handle This Image. There is Something Wrong !", Toast.LENGTH_LONG).show();
                finish();
            }
        } catch (OutOfMemoryError e) {
            Toast.makeText(ProPhotoEditing.this, "Your Device Has Low Memory Please Clear The Catch Data !!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        try {
            if (sourceBitmap == null) {
                Toast.makeText(ProPhotoEditing.this, "Something Went Wrong Sorry!!", Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            // Only images wider than the screen go through e_2.D, with screenWidth and a height
            // kept in proportion by integer arithmetic. For example, 2000x1500 on a 1080 px screen
            // asks for 1080 x (1500*1080/2000) = 810.
            if (sourceBitmap.getWidth() > screenWidth) {
                AppLimits.bitmap = sourceBitmap = com.bumptech.glide.e_2.D(sourceBitmap, screenWidth, sourceBitmap.getHeight() * screenWidth / sourceBitmap.getWidth());
            }
        } catch (Exception e) {
            Toast.makeText(ProPhotoEditing.this, "Something Went Wrong Sorry!!", Toast.LENGTH_LONG).show();
            finish();
        }
        // The slot is cleared so that the static field no longer holds the photo. Op_crop refills
        // the slot later, and onStickerSelected(-2) reads it.
        AppLimits.bitmap = null;
        System.gc();
        // When sourceBitmap is null, the code below reaches sourceBitmap.getWidth(), and the
        // NullPointerException catch shows its toast and calls finish again.
        if (sourceBitmap == null || binding.mainImageView == null) {
            Toast.makeText(ProPhotoEditing.this, "Can't Handle This Image !!", Toast.LENGTH_SHORT).show();
            finish();
        }
        try {
            CustomImageView imageView = binding.mainImageView;
            // The aspect ratio is width over height, so 1080x810 gives 1.333.
            imageView.aspectRatio = (float) sourceBitmap.getWidth() / sourceBitmap.getHeight();
            imageView.surfaceView.requestLayout();
            GpuImage gpuImage = imageView.gpuImage;
            GpuRenderer renderer = gpuImage.renderer;
            // The renderer runs GpuRunnable(renderer, 14) on its next draw, and currentBitmap is
            // cleared before setImageBitmap supplies the new photo.
            renderer.runOnDraw(new GpuRunnable(renderer, 14));
            gpuImage.currentBitmap = null;
            gpuImage.requestRender();
            binding.mainImageView.setImageBitmap(sourceBitmap);
        } catch (NullPointerException e) {
            Toast.makeText(ProPhotoEditing.this, "Can Not Handle This Image !!", Toast.LENGTH_SHORT).show();
            finish();
        }
        // The same bitmap is loaded through Glide into the background view.
        Glide.with(this).load(sourceBitmap).into(binding.backgroundImage);
    }

    /**
     * Downloads the selected pack's downloadUrl into stickersDir/packName as a file named .zip,
     * the name that onStickerPackSelected and onStickerSelected look for. Progress goes to
     * EditorCallback mode 4 and the result to DownloadResultHandler mode 0, and the returned id is
     * kept in downloadId for the downloadstickers button. This needs stickersDir from onCreate and
     * a valid StickerPackAdapter.selectedPosition.
     */
    public final void downloadStickerPack() {
        String url = stickerPacks.get(StickerPackAdapter.selectedPosition).downloadUrl;
        String dirPath = stickersDir.getPath() + "/" + stickerPacks.get(StickerPackAdapter.selectedPosition).name;
        DownloadTaskBuilder taskBuilder = new DownloadTaskBuilder(url, dirPath, ".zip");
        DownloadTask downloadRequest = new DownloadTask(taskBuilder);
        downloadRequest.startListener = new androidx.constraintlayout.core.state.NoOpListener(18);
        downloadRequest.pauseListener = new androidx.constraintlayout.core.state.NoOpListener(4);
        downloadRequest.cancelListener = new androidx.constraintlayout.core.state.NoOpListener(19);
        downloadRequest.progressListener = new EditorCallback(this, 4);
        downloadId = downloadRequest.start(new DownloadResultHandler(this, 0));
    }

    /**
     * Resets all five beautify tabs to the neutral colour, then accents the one whose layout
     * matches selectedTab by reference. Any other view leaves all five neutral.
     */
    public final void highlightSelectedTab(LinearLayout selectedTab) {
        binding.noneIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg), PorterDuff.Mode.SRC_IN);
        binding.noneText.setTextColor(getResources().getColor(R.color.textColorOnPdarkBg));
        binding.autoIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg), PorterDuff.Mode.SRC_IN);
        binding.autoText.setTextColor(getResources().getColor(R.color.textColorOnPdarkBg));
        binding.foodIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg), PorterDuff.Mode.SRC_IN);
        binding.foodText.setTextColor(getResources().getColor(R.color.textColorOnPdarkBg));
        binding.landscapeIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg), PorterDuff.Mode.SRC_IN);
        binding.landscapeText.setTextColor(getResources().getColor(R.color.textColorOnPdarkBg));
        binding.portraitIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg), PorterDuff.Mode.SRC_IN);
        binding.portraitText.setTextColor(getResources().getColor(R.color.textColorOnPdarkBg));
        if (selectedTab == binding.noneLayout) {
            binding.noneIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
            binding.noneText.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (selectedTab == binding.autoLayout) {
            binding.autoIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
            binding.autoText.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (selectedTab == binding.foodLayout) {
            binding.foodIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
            binding.foodText.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (selectedTab == binding.landscapeLayout) {
            binding.landscapeIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
            binding.landscapeText.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (selectedTab == binding.portraitLayout) {
            binding.portraitIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
            binding.portraitText.setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }

    /**
     * Hides all twelve listed panels. With null it restores the main tool row and bottom bar;
     * otherwise it shows the given panel. In both cases slideUpAnimation plays on whichever view
     * appears.
     */
    public final void showPanel(LinearLayout activePanel) {
        binding.mainToolsLayout.setVisibility(View.GONE);
        binding.beautifyLayout.setVisibility(View.GONE);
        binding.textEditLayout.setVisibility(View.GONE);
        binding.stickerEditLayout.setVisibility(View.GONE);
        binding.bottomBar.setVisibility(View.GONE);
        binding.stickerPanelLayout.setVisibility(View.GONE);
        binding.effectInfoLayout.setVisibility(View.GONE);
        binding.adjustLayout.setVisibility(View.GONE);
        binding.filterLayout.setVisibility(View.GONE);
        binding.stylesPanel.setVisibility(View.GONE);
        binding.overlayPanel.setVisibility(View.GONE);
        binding.lightFxLayout.setVisibility(View.GONE);
        if (activePanel == null) {
            binding.mainToolsLayout.setVisibility(View.VISIBLE);
            binding.bottomBar.setVisibility(View.VISIBLE);
            binding.mainToolsLayout.startAnimation(slideUpAnimation);
        } else {
            activePanel.startAnimation(slideUpAnimation);
            activePanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the tool row and the effect panels while keeping the bottom bar visible. panelIndex 0
     * hides the text edit panel and any other value hides the sticker edit panel.
     * onStickerSelected passes 0 and then shows the sticker edit panel itself.
     */
    public final void showToolPanel(int panelIndex) {
        binding.effectInfoLayout.setVisibility(View.GONE);
        binding.mainToolsLayout.setVisibility(View.INVISIBLE);
        binding.bottomBar.setVisibility(View.VISIBLE);
        binding.adjustLayout.setVisibility(View.GONE);
        binding.filterLayout.setVisibility(View.GONE);
        binding.lightFxLayout.setVisibility(View.GONE);
        if (panelIndex == 0) binding.textEditLayout.setVisibility(View.GONE);
        else binding.stickerEditLayout.setVisibility(View.GONE);
    }

    /**
     * Switches the colour target between text (true) and background (false). It loads the selected
     * text view's current colour and alpha into the controls and swaps the styles of the two tabs.
     * Read errors are ignored so that the tabs still switch.
     */
    public final void setTextEditMode(boolean isTextMode) {
        if (isTextMode) {
            textEditMode = true;
            if (selectedText != null && selectedText instanceof TextStickerView) {
                try {
                    applyTextColor(((TextStickerView) selectedText).getTextColor());
                    binding.textAlphaSeekBar.setProgress(((TextStickerView) selectedText).getTextAlpha());
                } catch (Exception ignored) {

                }
            }
            binding.textBgTab.setBackgroundResource(R.drawable.ripple_effect_text);
            binding.textColorTab.setBackgroundResource(R.drawable.ripple_effect_text_bg_accent);
            try {
                binding.textBgTab.setTextColor(getResources().getColor(R.color.black));
                binding.textColorTab.setTextColor(getResources().getColor(R.color.colorAccent));
            } catch (Exception ignored) {

            }
        } else {
            textEditMode = false;
            if (selectedText != null) {
                try {
                    if (selectedText instanceof TextStickerView) {
                        applyTextColor(((TextStickerView) selectedText).getBgColor());
                        binding.textAlphaSeekBar.setProgress(((TextStickerView) selectedText).getBgAlpha());
                    }
                } catch (Exception ignored) {

                }
            }
            binding.textColorTab.setBackgroundResource(R.drawable.ripple_effect_text);
            binding.textBgTab.setBackgroundResource(R.drawable.ripple_effect_text_bg_accent);
            try {
                binding.textColorTab.setTextColor(getResources().getColor(R.color.black));
                binding.textBgTab.setTextColor(getResources().getColor(R.color.colorAccent));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Copies three colour resource arrays into int arrays, using 0 for an entry that is not a
     * colour, and recycles each TypedArray before the variable is reused. Each picker gets its
     * array, element 0 as its selection, and an EditorCallback listener with modes 1 to 3.
     */
    public final void initColorPickers() {
        TypedArray typedArray = getApplication().getResources().obtainTypedArray(R.array.rainbow);
        int colorSize = typedArray.length();
        int[] colors = new int[colorSize];
        for (int i = 0; i < colorSize; i++) {
            colors[i] = typedArray.getColor(i, 0);
        }
        rainbowColors = colors;
        typedArray.recycle();
        typedArray = getApplication().getResources().obtainTypedArray(R.array.rainbow2);
        colorSize = typedArray.length();
        colors = new int[colorSize];
        for (int i = 0; i < colorSize; i++) {
            colors[i] = typedArray.getColor(i, 0);
        }
        rainbowColors2 = colors;
        typedArray.recycle();
        typedArray = getApplication().getResources().obtainTypedArray(R.array.rainbow3);
        colorSize = typedArray.length();
        colors = new int[colorSize];
        for (int i = 0; i < colorSize; i++) {
            colors[i] = typedArray.getColor(i, 0);
        }
        rainbowColors3 = colors;
        typedArray.recycle();
        primaryColorPicker = (LineColorPicker) findViewById(R.id.horizontalPicker);
        secondaryColorPicker = (LineColorPicker) findViewById(R.id.horizontalPicker2);
        textColorPicker = (LineColorPicker) findViewById(R.id.horizontalPicker_text);
        primaryColorPicker.setColors(rainbowColors);
        primaryColorPicker.setSelectedColor(rainbowColors[0]);
        primaryColorPicker.setOnColorChangedListener(new EditorCallback(this, 1));
        secondaryColorPicker.setColors(rainbowColors2);
        secondaryColorPicker.setSelectedColor(rainbowColors2[0]);
        secondaryColorPicker.setOnColorChangedListener(new EditorCallback(this, 2));
        textColorPicker.setColors(rainbowColors3);
        textColorPicker.setSelectedColor(rainbowColors3[0]);
        textColorPicker.setOnColorChangedListener(new EditorCallback(this, 3));
    }

    /**
     * After p returns without an IOException, the sticker list is read from
     * stickersDir/packName/info.json for the selected pack, not from targetDir; onStickerSelected
     * passes that same folder. A non-empty list replaces the pack's paths and rebuilds the grid.
     * Every outcome clears isDownloading and resets the status text.
     */
    public final void unzipSticker(File zipFile, File targetDir) {
        boolean isUnzip = false;
        try {
            this.zipUtil.p(zipFile.getPath(), targetDir.getPath());
            isUnzip = true;
        } catch (IOException e) {
            e.printStackTrace();
            isDownloading = false;
            Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
            binding.downloadStatusText.setText(getResources().getString(R.string._02));
        }
        if (isUnzip) {
            ArrayList<String> files = readStickerFiles(stickersDir.getPath() + "/" + stickerPacks.get(StickerPackAdapter.selectedPosition).name + "/info.json");
            if (files.size() >= 1) {
                stickerPacks.get(StickerPackAdapter.selectedPosition).stickerPaths = files;
                StickerPackAdapter packAdapter = new StickerPackAdapter(this, StickerPackAdapter.selectedPosition, stickerPacks);
                binding.stickerListRecycler.setAdapter(packAdapter);
                binding.stickerDownloadLayout.setVisibility(View.GONE);
                binding.stickerListRecycler.setVisibility(View.VISIBLE);
                binding.mainHeader.setVisibility(View.GONE);
                isDownloading = false;
                binding.downloadStatusText.setText(getResources().getString(R.string._02));
            } else {
                isDownloading = false;
                Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                binding.downloadStatusText.setText(getResources().getString(R.string._02));
            }
        }
    }

    /**
     * Returns folder/file paths for one asset folder, such as filters/x for the folder filters. On
     * IOException it shows a toast and returns an empty list, because the list call itself is what
     * throws.
     */
    public final ArrayList<String> listAssets(String assetFolder) {
        ArrayList<String> assets = new ArrayList<>();
        try {
            String[] files = getAssets().list(assetFolder);
            if (files != null) {
                for (String file : files) assets.add(assetFolder + File.separator + file);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Something Went Wrong Sorry !!", Toast.LENGTH_SHORT).show();
        }
        return assets;
    }

    /**
     * Pairs the i-th file of filters with the i-th file of filterthumbs2 and names them FL-1, FL-2
     * and so on, so both folders must list their files in matching order. If the counts differ, it
     * shows a toast and returns null.
     */
    public final ArrayList buildFilterList() {
        ArrayList<String> assetlinks = listAssets("filterthumbs2");
        ArrayList<String> filelinks = listAssets("filters");
        ArrayList<Triple> filters = null;
        if (filelinks.size() == assetlinks.size()) {
            filters = new ArrayList<>();
            for (int i = 0; i < filelinks.size(); ++i)
                filters.add(new Triple("FL-" + (i + 1), filelinks.get(i), assetlinks.get(i)));
        } else Toast.makeText(this, "Error On Filter Loading!!", Toast.LENGTH_SHORT).show();
        return filters;
    }

    /**
     * Creates one item per file in leaks, named Leak-1 and onward, with blend type 1 (lighten) and
     * no thumbnail link. An empty folder shows a toast and returns null.
     */
    public final ArrayList buildLightLeakList() {
        ArrayList<String> assetlinks = listAssets("leaks");
        ArrayList<LightFxItem> leaks = null;
        if (assetlinks.size() > 0) {
            leaks = new ArrayList<>();
            for (int i = 0; i < assetlinks.size(); i++)
                leaks.add(new LightFxItem(1, "Leak-" + (i + 1), assetlinks.get(i), null));
        } else Toast.makeText(this, "Error On Effect Loading!!", Toast.LENGTH_SHORT).show();
        return leaks;
    }

    /**
     * Uses the system display density and does not read the context argument. For example, 100 dp
     * at density 2.75 gives 275 px, with the cast dropping any fraction.
     */
    public final int dpToPx(Context context, int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Drops the current overlay, then decodes the drawable for presets 1 to 4 and highlights the
     * matching tab. It returns true only when that succeeds. An exception, an OutOfMemoryError or
     * a type outside 0 to 4 returns false and leaves presetOverlay null.
     */
    public final boolean applyPresetOverlay(int presetType) {
        presetOverlay = null;
        System.gc();
        boolean successful = false;
        if (presetType == 0) {
            try {
                highlightSelectedTab(binding.noneLayout);
                successful = true;
            } catch (Exception | OutOfMemoryError ignored) {

            }
        } else if (presetType == 1) {
            try {
                presetOverlay = BitmapFactory.decodeResource(this.getResources(), R.drawable.b_auto);
                highlightSelectedTab(binding.autoLayout);
                successful = true;
            } catch (Exception | OutOfMemoryError ignored) {

            }
        } else if (presetType == 2) {
            try {
                presetOverlay = BitmapFactory.decodeResource(this.getResources(), R.drawable.b_food);
                highlightSelectedTab(binding.foodLayout);
                successful = true;
            } catch (Exception | OutOfMemoryError ignored) {

            }
        } else if (presetType == 3) {
            try {
                presetOverlay = BitmapFactory.decodeResource(this.getResources(), R.drawable.b_scene);
                highlightSelectedTab(binding.landscapeLayout);
                successful = true;
            } catch (Exception | OutOfMemoryError ignored) {

            }
        } else if (presetType == 4) {
            try {
                presetOverlay = BitmapFactory.decodeResource(this.getResources(), R.drawable.b_portrait);
                highlightSelectedTab(binding.portraitLayout);
                successful = true;
            } catch (Exception | OutOfMemoryError ignored) {

            }
        }
        return successful;
    }

    /**
     * Copies the selected sticker's alpha into sbSlider and its hue into rlSlider. It does nothing
     * when the selection is null or not a sticker.
     */
    public final void syncStickerColors() {
        if (selectedSticker instanceof StickerView) {
            binding.sbSlider.setProgress(((StickerView) selectedSticker).getAlphaProg());
            binding.rlSlider.setProgress(((StickerView) selectedSticker).getHueProg());
        }
    }

    /**
     * Parses the file as a JSON array of file names and prefixes each with stickersDir/packName/
     * of the selected pack, so ["a.png"] gives stickersDir/pack/a.png. On malformed JSON it prints
     * the error and returns whatever was built before the failure.
     */
    public final ArrayList<String> readStickerFiles(String fileName) {
        ArrayList<String> list = new ArrayList<>();
        String json = BitmapUtils.readFile(fileName);
        try {
            JSONArray names = new JSONArray(json);
            for (int j = 0; j < names.length(); j++) {
                String link = stickersDir.getPath() + "/" + stickerPacks.get(StickerPackAdapter.selectedPosition).name + "/" + names.get(j).toString();
                list.add(link);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * At density 3, thumbSize is 90 px and each dot is 30 px, placed 120 px down. On a 1080 px
     * screen sliderStep is (1080 - 180) / 12 = 75, so the 13 dots run from a left margin of 75 to
     * 975, and sliderCenter is 540. The seek bar is then brought to the front so that the dots do
     * not cover it.
     */
    public final void setupSliderTicks() {
        Bitmap sliderThumb = BitmapFactory.decodeResource(getResources(), R.drawable.slidersmall);
        float scale = getResources().getDisplayMetrics().density;
        thumbSize = (int) (30 * scale + 0.5f);
        // The thumb is the same drawable passed through e_2.D with a square thumbSize.
        binding.adjustSeekBar.setThumb(new BitmapDrawable(getResources(), com.bumptech.glide.e_2.D(sliderThumb, thumbSize, thumbSize)));
        int dotSize = thumbSize / 3;
        int topMargin = thumbSize + dotSize;
        sliderCenter = screenWidth / 2;
        sliderStep = (screenWidth - 2 * thumbSize) / 12;
        int leftMargin = thumbSize - dotSize / 2;
        for (int i = 0; i < 13; i++) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dotSize, dotSize);
            layoutParams.setMargins(leftMargin, topMargin, 0, 0);
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageBitmap(sliderThumb);
            binding.seekBarTicksLayout.addView(imageView);
            leftMargin += sliderStep;
        }
        binding.adjustSeekBar.bringToFront();
        binding.adjustSeekBar.setOnSeekBarChangeListener(new EditorSeekBarListener(this, 0));
    }

    @Override
    public final void onBackgroundsLoaded(boolean isSuccess) {
    }

    /**
     * Resets all seven adjust icons to the neutral colour, then accents the given one.
     */
    public final void highlightAdjustIcon(ImageView selectedIcon) {
        binding.contrastIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg), PorterDuff.Mode.SRC_IN);
        binding.exposureIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg), PorterDuff.Mode.SRC_IN);
        binding.highlightIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg), PorterDuff.Mode.SRC_IN);
        binding.shadowIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg), PorterDuff.Mode.SRC_IN);
        binding.sharpnessIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg), PorterDuff.Mode.SRC_IN);
        binding.temperatureIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg), PorterDuff.Mode.SRC_IN);
        binding.vignetteIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg), PorterDuff.Mode.SRC_IN);
        selectedIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public final void onLightLeakSelected(int position) {
        // Taps are ignored while a load is pending or on the current item. Otherwise the blend
        // mode is taken from the item's blendType before the index changes, and loadLightLeak
        // renders it. isLoading stays set until applyEffects or the offline branch clears it.
        if (isLoading) return;
        if (lightLeakIndex == position) return;
        isLoading = true;
        binding.mainHeader.setVisibility(View.VISIBLE);
        blendMode = lightLeakItems.get(position).blendType;
        lightLeakIndex = position;
        lightLeakAdapter.notifyDataSetChanged();
        loadLightLeak(lightLeakIndex);
    }

    /**
     * Registers the five other result launchers, each with a handler class and a mode. onCreate
     * calls this together with registering cropLauncher.
     */
    public final void registerLaunchers() {
        buyStickersLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TextEditResultHandler(this, 0));
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DownloadResultHandler(this, 1));
        addImageCropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TextEditResultHandler(this, 1));
        changeImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DownloadResultHandler(this, 2));
        textEditorLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TextEditResultHandler(this, 2));
    }

    @Override
    public final void onFontSelected(int position) {
    }

    /**
     * Hides the borders of the selected text and sticker views. The references stay, so the colour
     * controls still act on those views.
     */
    public final void clearSelections() {
        if (selectedText != null && selectedText instanceof TextStickerView)
            ((TextStickerView) selectedText).setBorderVisibility(false);
        if (selectedSticker != null && selectedSticker instanceof StickerView)
            ((StickerView) selectedSticker).setBorderVisibility(false);
    }

    @Override
    public final void onStickerPackSelected(int position) {
        // Rejects picks during a download. It then scrolls the pack strip with the same edge rule
        // as the filter strip and shows the pack. For a non-bundled pack it uses info.json and
        // .zip under stickersDir/packName when both exist, and otherwise shows the download panel
        // with a preview.
        if (isDownloading) {
            Toast.makeText(this, "Please Wait For a Sec!", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (stickerLayoutManager.findFirstVisibleItemPosition() == position) {
                if (position == 0) smoothScroller.setTargetPosition(0);
                else if (position == 1) smoothScroller.setTargetPosition(0);
                else smoothScroller.setTargetPosition(position - 1);
            } else if (stickerLayoutManager.findFirstVisibleItemPosition() + 1 == position) {
                if (position == 0) smoothScroller.setTargetPosition(0);
                else if (position == 1) smoothScroller.setTargetPosition(0);
                else if (position == 2) smoothScroller.setTargetPosition(position - 1);
                else smoothScroller.setTargetPosition(position - 2);
            } else if (stickerLayoutManager.findFirstCompletelyVisibleItemPosition() == position) {
                if (position == 0) smoothScroller.setTargetPosition(0);
                else if (position == 1) smoothScroller.setTargetPosition(0);
                else smoothScroller.setTargetPosition(position - 1);
            } else if (stickerLayoutManager.findFirstCompletelyVisibleItemPosition() + 1 == position) {
                if (position == 0) smoothScroller.setTargetPosition(0);
                else if (position == 1) smoothScroller.setTargetPosition(0);
                else if (position == 2) smoothScroller.setTargetPosition(position - 1);
                else smoothScroller.setTargetPosition(position - 2);
            } else if (stickerLayoutManager.findLastVisibleItemPosition() + 1 == position) {
                smoothScroller.setTargetPosition(position + 1);
            } else if (stickerLayoutManager.findLastCompletelyVisibleItemPosition() + 1 == position) {
                smoothScroller.setTargetPosition(position + 2);
            } else if (stickerLayoutManager.findLastVisibleItemPosition() == position) {
                smoothScroller.setTargetPosition(position + 1);
            } else if (stickerLayoutManager.findLastCompletelyVisibleItemPosition() == position) {
                smoothScroller.setTargetPosition(position + 1);
            }
            try {
                stickerLayoutManager.startSmoothScroll(smoothScroller);
            } catch (Exception ignored) {

            }
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Null Pointer!", Toast.LENGTH_SHORT).show();
        }
        // positions 0..assetPackCount-1 are bundled and need no download.
        if (position <= AppLimits.assetPackCount - 1) {
            StickerPackAdapter.selectedPosition = position;
            binding.stickerDownloadLayout.setVisibility(View.GONE);
            binding.stickerListRecycler.setVisibility(View.VISIBLE);
            StickerPackAdapter packAdapter = new StickerPackAdapter(this, position, stickerPacks);
            binding.stickerListRecycler.setAdapter(packAdapter);
            StickerAdapter.selectedPosition = position;
            stickerAdapter.notifyDataSetChanged();
        } else {
            binding.stickerPreviewProgress.setVisibility(View.VISIBLE);
            StickerAdapter.selectedPosition = position;
            stickerAdapter.notifyDataSetChanged();
            StickerPackAdapter.selectedPosition = position;
            StickerAdapter.selectedPosition = position;
            File infoFile = new File(stickersDir, stickerPacks.get(StickerPackAdapter.selectedPosition).name + "/info.json");
            File zipFile = new File(stickersDir, stickerPacks.get(StickerPackAdapter.selectedPosition).name + "/.zip");
            // Both files must exist; a folder that holds only one of them is treated as not
            // downloaded.
            if (infoFile.exists() && zipFile.exists()) {
                isDownloading = true;
                binding.stickerDownloadLayout.setVisibility(View.GONE);
                binding.stickerListRecycler.setVisibility(View.VISIBLE);
                ArrayList<String> files = readStickerFiles(infoFile.getPath());
                if (files.size() >= 1) {
                    stickerPacks.get(position).stickerPaths = files;
                    StickerPackAdapter packAdapter = new StickerPackAdapter(this, position, stickerPacks);
                    binding.stickerListRecycler.setAdapter(packAdapter);
                } else Toast.makeText(this, "Something Went Wrong Sorry!!", Toast.LENGTH_SHORT).show();
                binding.downloadStatusText.setText(getResources().getString(R.string._02));
                isDownloading = false;
            } else {
                binding.downloadStatusText.setVisibility(View.VISIBLE);
                binding.stickerDownloadLayout.setVisibility(View.VISIBLE);
                binding.stickerListRecycler.setVisibility(View.GONE);
                int selectedPos = StickerPackAdapter.selectedPosition;
                binding.stickerPackName.setText(stickerPacks.get(selectedPos).name);
                binding.downloadButton.setBackgroundResource(R.drawable.gradientbg1);
                binding.downloadButton.setText(getResources().getString(R.string.download));
                File thumbFolder = new File(stickersDir.getPath(), stickerPacks.get(selectedPos).name);
                // Creates the pack folder so that previewFile, which lives inside it, has a
                // parent.
                thumbFolder.mkdir();
                File previewFile = new File(stickersDir.getPath() + "/" + stickerPacks.get(selectedPos).name + "/a (1).png");
                // A cached preview named a (1).png is shown directly. Otherwise the pack icon is
                // loaded as a bitmap, with BitmapCallback(3, this, previewFile) as the listener.
                if (previewFile.exists()) {
                    Glide.with(ProPhotoEditing.this).load(previewFile.getPath()).transition(DrawableTransitionOptions.withCrossFade()).into(binding.stickerPreviewImage);
                    binding.stickerPreviewProgress.setVisibility(View.GONE);
                } else
                    Glide.with(ProPhotoEditing.this).asBitmap().load(stickerPacks.get(selectedPos).iconPath).listener(new BitmapCallback(3, this, previewFile)).into(binding.stickerPreviewImage);
            }
        }
    }

    /**
     * Writes the bitmap as PNG, which is lossless, so the quality value 100 is ignored, then asks
     * the media scanner to index the file. A failure inside the try shows a toast and is rethrown
     * wrapped in an IOException, and try-with-resources closes the stream. A file that cannot be
     * opened throws FileNotFoundException from the constructor, without the toast.
     */
    public final void saveBitmap(Bitmap bitmap, File toFile) throws IOException {
        FileOutputStream output = new FileOutputStream(toFile);
        try (output) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.flush();
            output.close();
            MediaScannerConnection.scanFile(this, new String[]{toFile.getAbsolutePath()}, null, new MediaScanCallback(5));
        } catch (Exception ex) {
            Toast.makeText(this, "Saving Failed", Toast.LENGTH_SHORT).show();
            throw new IOException(ex);
        }
    }

    public final void updateSliderLabel(int newProgress) {
        // Moves the adjust seek bar, shows the value and places the label above the thumb.
        // Exposure (mode 1) and temperature (mode 6) show progress minus 6; the other modes show
        // the raw progress. With the setupSliderTicks example (centre 540, thumb 90, step 75),
        // progress 6 puts the label at 450 px and progress 12 at 900 px. Any exception shows a
        // low-memory toast.
        try {
            binding.adjustSeekBar.setProgress(newProgress);
            if (adjustmentMode == 1) binding.adjustValueText.setText(String.valueOf(newProgress - 6));
            else if (adjustmentMode == 2) binding.adjustValueText.setText(String.valueOf(newProgress));
            else if (adjustmentMode == 3) binding.adjustValueText.setText(String.valueOf(newProgress));
            else if (adjustmentMode == 4) binding.adjustValueText.setText(String.valueOf(newProgress));
            else if (adjustmentMode == 5) binding.adjustValueText.setText(String.valueOf(newProgress));
            else if (adjustmentMode == 6) binding.adjustValueText.setText(String.valueOf(newProgress - 6));
            else if (adjustmentMode == 7) binding.adjustValueText.setText(String.valueOf(newProgress));
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.adjustValueText.getLayoutParams();
            int leftMargin = ((sliderCenter - thumbSize) + ((newProgress - 6) * sliderStep));
            float scale = getResources().getDisplayMetrics().density;
            lp.setMargins(leftMargin, (int) (5 * scale + 0.5f), 0, 0);
            binding.adjustValueText.setLayoutParams(lp);
        } catch (Exception ignored) {
            System.gc();
            Toast.makeText(this, "Low Memory Detected Please Clear Catch Data !!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds a sticker centred in the container. Index -2 means the bitmap handed over in
     * AppLimits.bitmap. Any other index is an entry of the selected pack.
     */
    @Override
    public final void onStickerSelected(final int stickerIndex) {
        try {
            clearSelections();
            File tmpFile = null;
            // The panel closes before the isDownloading check, so a rejected pick still returns to
            // the main tools.
            showPanel(null);
            if (isDownloading) {
                Toast.makeText(this, "Please Wait For a Sec!", Toast.LENGTH_SHORT).show();
                return;
            }
            StickerInfo stickerInfo = new StickerInfo();
            if (stickerIndex == -2) {
                // StickerView.sourceType is static and is set before the view is built.
                StickerView.sourceType = 1;
                // The sticker is a 200 dp square centred in the container. For a container 1080 px
                // wide at density 3, x = 540 - 300 = 240.
                stickerInfo.x = (binding.stickerContainer.getWidth() / 2) - dpToPx(this, 100);
                stickerInfo.y = (binding.stickerContainer.getHeight() / 2) - dpToPx(this, 100);
                stickerInfo.width = dpToPx(this, 200);
                stickerInfo.height = dpToPx(this, 200);
                stickerInfo.rotation = 0f;
                // The bitmap is taken out of the hand-over slot and the slot is cleared, so a
                // second -2 call would get null.
                stickerInfo.bitmap = AppLimits.bitmap;
                stickerInfo.type = "STICKER3";
                AppLimits.bitmap = null;
                System.gc();
            } else {
                StickerView.sourceType = 0;
                // Pack stickers are 140 dp squares, centred the same way.
                stickerInfo.x = (binding.stickerContainer.getWidth() / 2) - dpToPx(this, 70);
                stickerInfo.y = (binding.stickerContainer.getHeight() / 2) - dpToPx(this, 70);
                stickerInfo.width = dpToPx(this, 140);
                stickerInfo.height = dpToPx(this, 140);
                stickerInfo.rotation = 0f;
                // Free packs (positions below assetPackCount) are read from assets through
                // the android_asset URI. Other packs are read from files under stickersDir.
                if (StickerPackAdapter.selectedPosition <= AppLimits.assetPackCount - 1)
                    stickerInfo.path = "file:///android_asset/" + (String) stickerPacks.get(StickerPackAdapter.selectedPosition).stickerPaths.get(stickerIndex);
                else {
                    try {
                        tmpFile = new File((String) stickerPacks.get(StickerPackAdapter.selectedPosition).stickerPaths.get(stickerIndex));
                    } catch (Exception ignored) {

                    }
                    // The file path from the pack is used when the file exists. Otherwise the
                    // pack's .zip is unpacked into the pack folder first, or the download panel is
                    // shown when no zip exists.
                    if (tmpFile != null && tmpFile.exists()) stickerInfo.path = tmpFile.getPath();
                    else {
                        File fileZip = new File(stickersDir, stickerPacks.get(StickerPackAdapter.selectedPosition).name + "/.zip");
                        File stickerFolder = new File(stickersDir, stickerPacks.get(StickerPackAdapter.selectedPosition).name);
                        if (!fileZip.exists()) {
                            binding.stickerDownloadLayout.setVisibility(View.VISIBLE);
                            binding.stickerListRecycler.setVisibility(View.GONE);
                            return;
                        }
                        unzipSticker(fileZip, stickerFolder);
                        // tmpFile is null only when reading the path threw, and then no path is
                        // set.
                        if (tmpFile != null)
                            stickerInfo.path = tmpFile.getPath();
                    }
                }
                stickerInfo.type = "STICKER2";
            }
            StickerView stickerView = new StickerView(ProPhotoEditing.this);
            stickerView.setComponentInfo(stickerInfo);
            binding.stickerContainer.addView(stickerView);
            stickerView.listener = new ClickCallback(this, stickerView, 7);
            selectedSticker = stickerView;
            stickerView.setBorderVisibility(true);
            // The sliders are refreshed from the new sticker, which is now selectedSticker.
            syncStickerColors();
            if (binding.stickerEditLayout.getVisibility() == View.GONE) {
                showToolPanel(0);
                binding.stickerEditLayout.setVisibility(View.VISIBLE);
            }
            // This method sets only STICKER2 or STICKER3, so a sticker added here takes the else
            // branch, which shows the hue controls and the primary picker.
            if (((StickerView) selectedSticker).getComponentInfo().type.equals("STICKER")) {
                binding.hueLayout.setVisibility(View.GONE);
                primaryColorPicker.setVisibility(View.GONE);
                secondaryColorPicker.setVisibility(View.VISIBLE);
            } else {
                binding.hueLayout.setVisibility(View.VISIBLE);
                primaryColorPicker.setVisibility(View.VISIBLE);
                secondaryColorPicker.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Resets the sticker's hue and the hue slider to 0, then applies the colour filter.
     * clearColorFilter passes 0 as the colour.
     */
    public final void applyStickerColor(int color) {
        try {
            if (selectedSticker != null && selectedSticker instanceof StickerView) {
                ((StickerView) selectedSticker).setHueProg(0);
                binding.rlSlider.setProgress(0);
                ((StickerView) selectedSticker).setStickerColorFiter(color);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Sends the colour to the text or to its background, depending on textEditMode. The call is
     * ignored when no text view is selected.
     */
    public final void applyTextColor(int color) {
        try {
            if (selectedText != null && selectedText instanceof TextStickerView) {
                if (textEditMode) ((TextStickerView) selectedText).setTextColor(color);
                else ((TextStickerView) selectedText).setBgColor(color);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public final void onStickersLoaded(boolean isSuccess) {
        // Only a successful load refreshes the pack strip.
        if (isSuccess) stickerAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onFilterSelected(int position) {
        // Taps are ignored while loading or on the current filter. The intensity bar is hidden for
        // 0 (no filter), and alpha resets to 1.0 with bar progress 10. filterIndex is set before
        // loadFilter, which reads that field on its download path.
        if (isLoading) return;
        if (filterIndex == position) return;
        isLoading = true;
        if (position == 0) binding.filterIntensitySeekBar.setVisibility(View.INVISIBLE);
        else binding.filterIntensitySeekBar.setVisibility(View.VISIBLE);
        binding.mainHeader.setVisibility(View.VISIBLE);
        filterAlpha = 1.0f;
        binding.filterIntensitySeekBar.setProgress(10);
        filterIndex = position;
        filterAdapter.notifyDataSetChanged();
        loadFilter(filterIndex);
    }

    @Override
    public final void onFiltersLoaded(boolean isSuccess) {
        if (isSuccess) filterAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onLightLeaksLoaded(boolean isSuccess) {
        // lightFxRequested is cleared whatever the outcome, so a failed refresh can be retried
        // from Op_lightfx.
        if (isSuccess) lightLeakAdapter.notifyDataSetChanged();
        lightFxRequested = false;
    }

    @Override
    public final void onFontsLoaded(boolean isSuccess) {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only forwards to super. Results of this screen's launches arrive through the registered
        // launchers instead.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onBackPressed() {
        // Checks the panels in a fixed order and handles only the first visible one, each branch
        // matching its close button. The info and sticker panels just close, while adjust, filter,
        // light fx and beautify restore their saved values and re-render. With no panel open it
        // asks before exiting, and a BadTokenException from a window that is gone is ignored.
        if (binding.effectInfoLayout.getVisibility() == View.VISIBLE) showPanel(null);
        else if (binding.stickerPanelLayout.getVisibility() == View.VISIBLE || binding.stickerEditLayout.getVisibility() == View.VISIBLE) {
            clearSelections();
            showPanel(null);
        } else if (binding.adjustLayout.getVisibility() == View.VISIBLE) {
            showPanel(null);
            contrastLevel = savedContrast;
            exposureLevel = savedExposure;
            highlightLevel = savedHighlight;
            shadowLevel = savedShadow;
            sharpnessLevel = savedSharpness;
            temperatureLevel = savedTemperature;
            vignetteLevel = savedVignette;
            applyEffects();
            binding.stickerContainer.setVisibility(View.VISIBLE);
        } else if (binding.textEditLayout.getVisibility() == View.VISIBLE) {
            showPanel(null);
            clearSelections();
        } else if (binding.filterLayout.getVisibility() == View.VISIBLE) {
            showPanel(null);
            binding.filterIntensitySeekBar.setVisibility(View.INVISIBLE);
            filterIndex = savedFilterIndex;
            filterAlpha = savedFilterAlpha;
            binding.filterIntensitySeekBar.setProgress((int) (filterAlpha * 10));
            FiltersAdapter.selectedIndex = filterIndex;
            filterAdapter.notifyDataSetChanged();
            loadFilter(filterIndex);
            binding.compareView.setVisibility(View.GONE);
            binding.stickerContainer.setVisibility(View.VISIBLE);
        } else if (binding.lightFxLayout.getVisibility() == View.VISIBLE) {
            showPanel(null);
            lightLeakIndex = savedLightLeakIndex;
            rotationIndex = savedRotationIndex;
            blendMode = savedBlendMode;
            LeaksAdapter.selectedIndex = lightLeakIndex;
            lightLeakAdapter.notifyDataSetChanged();
            lightLeakBitmap = null;
            System.gc();
            loadLightLeak(lightLeakIndex);
            binding.compareView.setVisibility(View.GONE);
            binding.stickerContainer.setVisibility(View.VISIBLE);
        } else if (binding.beautifyLayout.getVisibility() == View.VISIBLE) {
            // applyPresetOverlay reloads the saved preset's bitmap before applyEffects renders it.
            presetIndex = savedPresetIndex;
            applyPresetOverlay(presetIndex);
            showPanel(null);
            binding.stickerContainer.setVisibility(View.VISIBLE);
            applyEffects();
            binding.stickerContainer.setVisibility(View.VISIBLE);
        } else {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("HoldUp! Are You Sure ?");
            alertDialogBuilder.setMessage("Do You Want To EXIT Without Saving Your WORK ?");
            alertDialogBuilder.setPositiveButton("I'm Sure", new ExitListener(this, 7));
            alertDialogBuilder.setNegativeButton("Cancel", new DismissListener(9));
            try {
                alertDialogBuilder.show();
            } catch (WindowManager.BadTokenException ignored) {

            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches the tool buttons by view id. Preview toggles set suppressScroll before
        // applyEffects, and done buttons copy live values into the saved ones. Reset buttons write
        // both the live and the saved copy, so a later close keeps the reset.
        switch (view.getId()) {
            case R.id.saveImage: {
                // SaveImageTask runs the export, given this activity.
                new SaveImageTask(this).execute();
                break;
            }
            case R.id.fliphorizontal:
                // The flip flags are read only by the light leak layer, so with no leak selected a
                // flip changes nothing visible.
                suppressScroll = true;
                flipHorizontal = !flipHorizontal;
                applyEffects();
                break;
            case R.id.flipvertical:
                suppressScroll = true;
                flipVertical = !flipVertical;
                applyEffects();
                break;
            case R.id.stickerscount:
                buyStickersLauncher.launch(new Intent(this, BuyActivity.class));
                break;
            case R.id.OP_none:
                // The overlay is released only when a preset was active, and the render then drops
                // the preset layer.
                if (presetIndex != 0) presetOverlay = null;
                System.gc();
                presetIndex = 0;
                applyEffects();
                highlightSelectedTab(binding.noneLayout);
                break;
            case R.id.OP_auto:
                // The bitmap is decoded only when switching presets. A failed decode returns
                // before presetIndex changes.
                if (presetIndex != 1) {
                    boolean loaded = applyPresetOverlay(1);
                    if (!loaded) {
                        Toast.makeText(ProPhotoEditing.this, "Something Went Wrong Sorry!!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                System.gc();
                presetIndex = 1;
                applyEffects();
                break;
            case R.id.OP_food:
                if (presetIndex != 2) {
                    boolean loaded = applyPresetOverlay(2);
                    if (!loaded) {
                        Toast.makeText(ProPhotoEditing.this, "Something Went Wrong Sorry!!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                System.gc();
                presetIndex = 2;
                applyEffects();
                break;
            case R.id.OP_landscape:
                if (presetIndex != 3) {
                    boolean loaded = applyPresetOverlay(3);
                    if (!loaded) {
                        Toast.makeText(ProPhotoEditing.this, "Something Went Wrong Sorry!!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                System.gc();
                presetIndex = 3;
                applyEffects();
                break;
            case R.id.OP_portrait:
                if (presetIndex != 4) {
                    boolean loaded = applyPresetOverlay(4);
                    if (!loaded) {
                        Toast.makeText(ProPhotoEditing.this, "Something Went Wrong Sorry!!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                System.gc();
                presetIndex = 4;
                applyEffects();
                break;
            case R.id.infobeautyReset:
                if (presetIndex == 0) {
                    Toast.makeText(ProPhotoEditing.this, "Nothing To Reset !!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The saved index is reset too, so closing the panel later does not bring the
                // preset back.
                presetIndex = 0;
                savedPresetIndex = 0;
                binding.infoBeautyText.setText(getResources().getString(R.string.none));
                highlightSelectedTab(binding.noneLayout);
                applyEffects();
                break;
            case R.id.rotateLeaks:
                suppressScroll = true;
                // Cycles 1, 2, 3, 4 and back to 1; any other value stays as it is.
                if (rotationIndex == 1) rotationIndex = 2;
                else if (rotationIndex == 2) rotationIndex = 3;
                else if (rotationIndex == 3) rotationIndex = 4;
                else if (rotationIndex == 4) rotationIndex = 1;
                applyEffects();
                break;
            case R.id.blendertype:
                suppressScroll = true;
                // Cycles 0, 1, 2, 3 and back to 0.
                if (blendMode == 0) blendMode = 1;
                else if (blendMode == 1) blendMode = 2;
                else if (blendMode == 2) blendMode = 3;
                else if (blendMode == 3) blendMode = 0;
                applyEffects();
                break;
            case R.id.ivchangeexposureLL:
                // Each adjust button sets its mode, accents its icon, moves the slider and label
                // to the stored level and sets the title.
                adjustmentMode = 1;
                highlightAdjustIcon(binding.exposureIcon);
                updateSliderLabel(exposureLevel);
                binding.adjustTitle.setText(getString(R.string.exposer));
                break;
            case R.id.ivchangecontrastLL:
                adjustmentMode = 2;
                highlightAdjustIcon(binding.contrastIcon);
                updateSliderLabel(contrastLevel);
                binding.adjustTitle.setText(getString(R.string.contrast));
                break;
            case R.id.ivchangesharpenLL:
                adjustmentMode = 3;
                highlightAdjustIcon(binding.sharpnessIcon);
                updateSliderLabel(sharpnessLevel);
                binding.adjustTitle.setText(getString(R.string.sharpness));
                break;
            case R.id.ivchangehighlightLL:
                adjustmentMode = 4;
                highlightAdjustIcon(binding.highlightIcon);
                updateSliderLabel(highlightLevel);
                binding.adjustTitle.setText(getString(R.string.highlight));
                break;
            case R.id.iveditshadowLL:
                adjustmentMode = 5;
                highlightAdjustIcon(binding.shadowIcon);
                updateSliderLabel(shadowLevel);
                binding.adjustTitle.setText(getString(R.string.shadow));
                break;
            case R.id.ivchangetemperatureLL:
                adjustmentMode = 6;
                highlightAdjustIcon(binding.temperatureIcon);
                updateSliderLabel(temperatureLevel);
                binding.adjustTitle.setText(getString(R.string.temperature));
                break;
            case R.id.ivchangevignetteLL:
                highlightAdjustIcon(binding.vignetteIcon);
                adjustmentMode = 7;
                updateSliderLabel(vignetteLevel);
                binding.adjustTitle.setText(getString(R.string.vignette));
                break;
            case R.id.closefilter:
                showPanel(null);
                binding.filterIntensitySeekBar.setVisibility(View.INVISIBLE);
                // Restores the saved filter and intensity and reloads the filter, which
                // re-renders.
                filterIndex = savedFilterIndex;
                filterAlpha = savedFilterAlpha;
                binding.filterIntensitySeekBar.setProgress((int) (filterAlpha * 10));
                FiltersAdapter.selectedIndex = filterIndex;
                filterAdapter.notifyDataSetChanged();
                loadFilter(filterIndex);
                binding.compareView.setVisibility(View.GONE);
                binding.stickerContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.donefilter:
                binding.filterIntensitySeekBar.setVisibility(View.INVISIBLE);
                showPanel(null);
                // Commits the live filter and intensity as the values that close and back return
                // to.
                savedFilterIndex = filterIndex;
                savedFilterAlpha = filterAlpha;
                binding.compareView.setVisibility(View.GONE);
                binding.stickerContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.infofilterReset:
                if (filterIndex == 0) {
                    Toast.makeText(ProPhotoEditing.this, "Nothing To Reset !!", Toast.LENGTH_SHORT).show();
                    return;
                }
                filterIndex = 0;
                savedFilterIndex = 0;
                filterAlpha = 1.0f;
                savedFilterAlpha = 1.0f;
                applyEffects();
                binding.infoFilterText.setText("None");
                FiltersAdapter.selectedIndex = 0;
                filterAdapter.notifyDataSetChanged();
                break;
            case R.id.doneadjust:
                showPanel(null);
                savedContrast = contrastLevel;
                savedExposure = exposureLevel;
                savedHighlight = highlightLevel;
                savedShadow = shadowLevel;
                savedSharpness = sharpnessLevel;
                savedTemperature = temperatureLevel;
                savedVignette = vignetteLevel;
                binding.stickerContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.closeadjust:
                showPanel(null);
                contrastLevel = savedContrast;
                exposureLevel = savedExposure;
                highlightLevel = savedHighlight;
                shadowLevel = savedShadow;
                sharpnessLevel = savedSharpness;
                temperatureLevel = savedTemperature;
                vignetteLevel = savedVignette;
                applyEffects();
                binding.stickerContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.infoexposerReset:
                // Exposure and temperature rest at 6, which is shown as 0.
                if (exposureLevel == 6) {
                    Toast.makeText(ProPhotoEditing.this, "0 Is The Default Value For Exposer !!", Toast.LENGTH_SHORT).show();
                    return;
                }
                exposureLevel = 6;
                savedExposure = 6;
                applyEffects();
                binding.infoExposureText.setText("0");
                break;
            case R.id.infocontrastReset:
                if (contrastLevel == 0) {
                    Toast.makeText(ProPhotoEditing.this, "0 Is The Default Value For Contrast !!", Toast.LENGTH_SHORT).show();
                    return;
                }
                contrastLevel = 0;
                savedContrast = 0;
                applyEffects();
                binding.infoContrastText.setText("0");
                break;
            case R.id.infohighReset:
                if (highlightLevel == 0) {
                    Toast.makeText(ProPhotoEditing.this, "0 Is The Default Value For Highlight !!", Toast.LENGTH_SHORT).show();
                    return;
                }
                highlightLevel = 0;
                savedHighlight = 0;
                applyEffects();
                binding.infoHighlightText.setText("0");
                break;
            case R.id.infosharpnessReset:
                if (sharpnessLevel == 0) {
                    Toast.makeText(ProPhotoEditing.this, "0 Is The Default Value For Sharpness !!", Toast.LENGTH_SHORT).show();
                    return;
                }
                sharpnessLevel = 0;
                savedSharpness = 0;
                applyEffects();
                binding.infoSharpnessText.setText("0");
                break;
            case R.id.infotempReset:
                if (temperatureLevel == 6) {
                    Toast.makeText(ProPhotoEditing.this, "0 Is The Default Value For Temperature !!", Toast.LENGTH_SHORT).show();
                    return;
                }
                temperatureLevel = 6;
                savedTemperature = 6;
                applyEffects();
                binding.infoTemperatureText.setText("0");
                break;
            case R.id.infoshadowReset:
                if (shadowLevel == 0) {
                    Toast.makeText(ProPhotoEditing.this, "0 Is The Default Value For Shadow !!", Toast.LENGTH_SHORT).show();
                    return;
                }
                binding.infoShadowText.setText("0");
                shadowLevel = 0;
                savedShadow = 0;
                applyEffects();
                break;
            case R.id.infovignetteReset:
                if (vignetteLevel == 0) {
                    Toast.makeText(ProPhotoEditing.this, "0 Is The Default Value For Vignette !!", Toast.LENGTH_SHORT).show();
                    return;
                }
                vignetteLevel = 0;
                savedVignette = 0;
                applyEffects();
                binding.infoVignetteText.setText("0");
                break;
            case R.id.donelightleaks:
                showPanel(null);
                // Commits the leak index, rotation and blend mode.
                savedBlendMode = blendMode;
                savedLightLeakIndex = lightLeakIndex;
                savedRotationIndex = rotationIndex;
                binding.compareView.setVisibility(View.GONE);
                binding.stickerContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.closelightleaks:
                // Restores the leak state, drops the texture and reloads the saved leak, which
                // re-renders.
                lightLeakIndex = savedLightLeakIndex;
                rotationIndex = savedRotationIndex;
                blendMode = savedBlendMode;
                LeaksAdapter.selectedIndex = lightLeakIndex;
                lightLeakAdapter.notifyDataSetChanged();
                lightLeakBitmap = null;
                System.gc();
                loadLightLeak(lightLeakIndex);
                showPanel(null);
                binding.compareView.setVisibility(View.GONE);
                binding.stickerContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.infoflightfxReset:
                if (lightLeakIndex == 0) {
                    Toast.makeText(ProPhotoEditing.this, "Nothing To Reset !!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Resets the leak, rotation and blend mode, both live and saved.
                lightLeakIndex = 0;
                savedLightLeakIndex = 0;
                rotationIndex = 1;
                savedRotationIndex = 1;
                savedBlendMode = 0;
                blendMode = 0;
                lightLeakBitmap = null;
                System.gc();
                applyEffects();
                binding.infoLightFxText.setText("None");
                LeaksAdapter.selectedIndex = 0;
                lightLeakAdapter.notifyDataSetChanged();
                break;
            case R.id.donebeautify:
                showPanel(null);
                // Commits the preset index.
                savedPresetIndex = presetIndex;
                binding.stickerContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.closebeautify:
                // Restores the saved preset and its bitmap before re-rendering.
                presetIndex = savedPresetIndex;
                applyPresetOverlay(presetIndex);
                showPanel(null);
                binding.stickerContainer.setVisibility(View.VISIBLE);
                applyEffects();
                break;
            case R.id.Op_changeimage: {
                clearSelections();
                // Uses an image ACTION_PICK intent when some app resolves it, and
                // ACTION_GET_CONTENT otherwise. Either way the result goes to changeImageLauncher
                // and showAdOnHome is set.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    changeImageLauncher.launch(intent);
                    AdConfig.showAdOnHome = true;
                } else {
                    Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
                    intent1.setType("image/*");
                    changeImageLauncher.launch(intent1);
                    AdConfig.showAdOnHome = true;
                }
                break;
            }
            case R.id.Op_addimage: {
                clearSelections();
                // Same picker flow, with the result going to pickImageLauncher.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    pickImageLauncher.launch(intent);
                    AdConfig.showAdOnHome = true;
                } else {
                    Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
                    intent1.setType("image/*");
                    pickImageLauncher.launch(intent1);
                    AdConfig.showAdOnHome = true;
                }
                break;
            }
            case R.id.Op_adjust:
                clearSelections();
                // Opening the adjust panel hides the stickers and starts on exposure.
                binding.stickerContainer.setVisibility(View.INVISIBLE);
                binding.adjustTitle.setText(getString(R.string.exposer));
                showPanel(binding.adjustLayout);
                adjustmentMode = 1;
                highlightAdjustIcon(binding.exposureIcon);
                updateSliderLabel(exposureLevel);
                binding.adjustButton.setFocusable(true);
                break;
            case R.id.Op_beautify:
                binding.stickerContainer.setVisibility(View.INVISIBLE);
                clearSelections();
                showPanel(binding.beautifyLayout);
                break;
            case R.id.Op_lightfx:
                clearSelections();
                binding.stickerContainer.setVisibility(View.INVISIBLE);
                // A refresh starts only when none is pending and the list holds exactly 45
                // entries, the count of positions loadLightLeak treats as bundled (0 to 44).
                if (!lightFxRequested && lightLeakItems != null && lightLeakItems.size() == 45)
                    if (AdConfig.checkInternetConnection(this)) {
                        lightFxRequested = true;
                        contentLoader.loadLightLeaks();
                    }
                showPanel(binding.lightFxLayout);
                break;
            case R.id.Op_sticker:
            case R.id.addmorestickers: {
                // Shows the sticker pack panel over the tools without going through showPanel.
                binding.titleText.setText(getString(R.string.pro_stickers));
                clearSelections();
                binding.stickerEditLayout.setVisibility(View.GONE);
                binding.textEditLayout.setVisibility(View.GONE);
                binding.stickerPanelLayout.setVisibility(View.VISIBLE);
                binding.effectInfoLayout.setVisibility(View.GONE);
                binding.stickerPanelLayout.startAnimation(slideUpAnimation);
                binding.mainToolsLayout.setVisibility(View.INVISIBLE);
                break;
            }
            case R.id.Op_text: {
                clearSelections();
                // Opens the text editor with a 200 dp square centred in the sticker container and
                // default styling: white text at alpha 100, a black shadow at 5, a black
                // background at alpha 0 and no rotation. The result returns through
                // textEditorLauncher.
                Intent i = new Intent(this, TextActivity.class);
                int colorCode = Color.WHITE;
                int shadowColor = Color.BLACK;
                Bundle b = new Bundle();
                b.putInt("X", (binding.stickerContainer.getWidth() / 2) - dpToPx(this, 100));
                b.putInt("Y", (binding.stickerContainer.getHeight() / 2) - dpToPx(this, 100));
                b.putInt("wi", dpToPx(this, 200));
                b.putInt("he", dpToPx(this, 200));
                b.putString("text", "");
                b.putString("fontName", "");
                b.putInt("tColor", colorCode);
                b.putInt("tAlpha", 100);
                b.putInt("shadowColor", shadowColor);
                b.putInt("shadowProg", 5);
                b.putInt("bgDrawable", 0);
                b.putInt("bgColor", shadowColor);
                b.putInt("bgAlpha", 0);
                b.putFloat("rotation", 0f);
                b.putString("view", "mosaic");
                i.putExtras(b);
                textEditorLauncher.launch(i);
                break;
            }
            case R.id.effectinfo: {
                clearSelections();
                // Builds the effects summary. Exposure and temperature are shown as offsets from
                // 6, and the filter and leak names come from their lists.
                binding.titleText.setText(getString(R.string.effects_info));
                if (presetIndex == 0)
                    binding.infoBeautyText.setText(getResources().getString(R.string.none));
                else if (presetIndex == 1)
                    binding.infoBeautyText.setText(getResources().getString(R.string.auto));
                else if (presetIndex == 2)
                    binding.infoBeautyText.setText(getResources().getString(R.string.food));
                else if (presetIndex == 3)
                    binding.infoBeautyText.setText(getResources().getString(R.string.landscape));
                else if (presetIndex == 4)
                    binding.infoBeautyText.setText(getResources().getString(R.string.portrait));
                if (filterIndex == 0) binding.infoFilterText.setText("None");
                else binding.infoFilterText.setText(filterItems.get(filterIndex).first);
                if (lightLeakIndex == 0) binding.infoLightFxText.setText("None");
                else binding.infoLightFxText.setText(lightLeakItems.get(lightLeakIndex).name);
                if (exposureLevel == 6) binding.infoExposureText.setText("0");
                else binding.infoExposureText.setText("" + (exposureLevel - 6));
                binding.infoContrastText.setText("" + contrastLevel);
                binding.infoSharpnessText.setText("" + sharpnessLevel);
                if (temperatureLevel == 6) binding.infoTemperatureText.setText("0");
                else binding.infoTemperatureText.setText("" + (temperatureLevel - 6));
                binding.infoHighlightText.setText("" + highlightLevel);
                binding.infoShadowText.setText("" + shadowLevel);
                binding.infoVignetteText.setText("" + vignetteLevel);
                binding.effectInfoLayout.setVisibility(View.VISIBLE);
                binding.stickerPanelLayout.setVisibility(View.GONE);
                binding.effectInfoLayout.startAnimation(slideUpAnimation);
                binding.stickerEditLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.closeeffectinfo:
            case R.id.closesickeradjust:
            case R.id.closesticker: {
                binding.titleText.setText(getString(R.string.photo_editor));
                showPanel(null);
                clearSelections();
                binding.stickerContainer.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.closetextediting:
                clearSelections();
                showPanel(null);
                break;
            case R.id.clearColorFilter:
                // STICKER2 and STICKER3 stickers use the primary picker and other types the
                // secondary one. Either picker is reset to position 0, and colour 0 is applied.
                if (((StickerView) selectedSticker).getComponentInfo().type.equals("STICKER2") || ((StickerView) selectedSticker).getComponentInfo().type.equals("STICKER3")) {
                    primaryColorPicker.setSelectedColor(0);
                    primaryColorPicker.setSelectedColorPosition(0);
                    applyStickerColor(0);
                } else {
                    secondaryColorPicker.setSelectedColor(0);
                    secondaryColorPicker.setSelectedColorPosition(0);
                    applyStickerColor(0);
                }
                break;
            case R.id.backedit:
                onBackPressed();
                break;
            case R.id.Op_crop: {
                clearSelections();
                AppLimits.cropRequested = true;
                // The crop screen takes its photo from the hand-over slot, which loadSourceImage
                // cleared.
                AppLimits.bitmap = sourceBitmap;
                Intent intent = new Intent(this, CropImageActivitySqurePic.class);
                cropLauncher.launch(intent);
                break;
            }
            case R.id.Op_filter: {
                // The intensity bar is shown only when a filter is active.
                binding.stickerContainer.setVisibility(View.INVISIBLE);
                clearSelections();
                if (filterIndex == 0) binding.filterIntensitySeekBar.setVisibility(View.INVISIBLE);
                else binding.filterIntensitySeekBar.setVisibility(View.VISIBLE);
                showPanel(binding.filterLayout);
                break;
            }
            case R.id.downloadstickers:
                if (isDownloading) {
                    // A tap during a download passes downloadId to d_2.c and restores the Download
                    // button.
                    com.bumptech.glide.d_2.c(downloadId);
                    isDownloading = false;
                    binding.downloadButton.setBackgroundResource(R.drawable.gradientbg1);
                    binding.downloadButton.setText("Download");
                    binding.downloadStatusText.setText(R.string._02);
                    return;
                }
                // The flag is set before the download starts so that a thrown exception can reset
                // it.
                isDownloading = true;
                try {
                    downloadStickerPack();
                    binding.downloadButton.setBackgroundResource(R.drawable.gradientbg4);
                    binding.downloadButton.setText("Cancel");
                    return;
                } catch (Exception e) {
                    isDownloading = false;
                    Toast.makeText(ProPhotoEditing.this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                    break;
                }
            case R.id.cleartextColorFilter:
                // Resets the text picker to its first colour.
                textColorPicker.setSelectedColor(rainbowColors3[0]);
                textColorPicker.setSelectedColorPosition(0);
                break;
            case R.id.texteditorTV:
                setTextEditMode(true);
                break;
            case R.id.textBGeditorTV:
                setTextEditMode(false);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Sets up in a fixed order: binding and launchers, then downloader settings, then the UI.
        // A failure in the first block calls finish, but the method continues; a null binding then
        // fails inside the second try, which finishes again.
        super.onCreate(savedInstanceState);
        try {
            binding = PhotoEditingBinding.inflate(getLayoutInflater());
            setContentView(binding.root);
            // Launchers are registered here, during onCreate, as the Activity Result API requires.
            cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EditorCallback(this, 0));
            registerLaunchers();
        } catch (Exception ignored) {

            Toast.makeText(this, "Sorry! Something Went Wrong!!", Toast.LENGTH_SHORT).show();
            finish();
        }
        ConnectionClient httpClient = new ConnectionClient();
        DownloaderSettings settings = DownloaderSettings.instance;
        // Thirty-second read and connect timeouts, a fixed user agent, the HTTP client and a
        // RequestCounter are set on the shared settings before DownloadCore.initialize runs.
        settings.readTimeout = 30000;
        settings.connectTimeout = 30000;
        settings.userAgent = "PRDownloader";
        settings.httpClient = httpClient;
        settings.requestStore = new RequestCounter(23);
        DownloadCore.initialize();
        try {
            // showLoading runs first, so the header and isLoading are set while the lists and
            // image load.
            showLoading();
            setupClickListeners();
            // loadAdapters uses contentLoader, so it must be created first.
            contentLoader = new ContentLoader(this);
            loadAdapters();
            setupSliderTicks();
            slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
            setupImageFrame();
            showPanel(null);
            // stickersDir is created after loadAdapters, so no code in loadAdapters may use it.
            stickersDir = new File(com.bumptech.glide.e_2.a(this), ".stickers");
            stickersDir.mkdir();
            initColorPickers();
            highlightSelectedTab(binding.noneLayout);
            // A one-shot flag from FaceActivity, consumed here; when set, it hides the change
            // image, crop and add image tools.
            if (FaceActivity.isFromEditor) {
                FaceActivity.isFromEditor = false;
                binding.changeImageTool.setVisibility(View.GONE);
                binding.cropTool.setVisibility(View.GONE);
                binding.addImageTool.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {

            Toast.makeText(this, "Something Went Wrong!! Sorry!!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        // Drops the photo reference and resets the adapters' static selections, so the next editor
        // starts at the first item.
        sourceBitmap = null;
        System.gc();
        FiltersAdapter.selectedIndex = 0;
        LeaksAdapter.selectedIndex = 0;
        StickerAdapter.selectedPosition = 0;
        StickerPackAdapter.selectedPosition = 0;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Records this screen in AppLimits.currentScreen and hides resumeOverlay each time the
        // activity resumes.
        AppLimits.currentScreen = 2;
        binding.resumeOverlay.setVisibility(View.GONE);

    }

}
