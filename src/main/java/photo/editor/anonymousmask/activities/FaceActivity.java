package photo.editor.anonymousmask.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.display.AppCallbacks;
import ads.display.BaseActivity;

import callbacks.ItemPickListener;

import com.google.android.gms.internal.measurement.c5_2;

import network.AdConfig;
import network.CryptoUtil;

import app.data.StickerItem;

import app.adapters.DismissListener;
import app.adapters.MediaScanCallback;
import app.adapters.StickerAdapter;
import app.adapters.StickerPackAdapter;
import app.collage.SaveImageTask;
import app.data.CategoryVersion;
import app.editor.listeners.ExitListener;
import app.editor.listeners.SpeedScroller;
import app.effects.BitmapCallback;
import app.listeners.FaceActivityCallback;
import app.listeners.FaceLayoutListener;
import app.listeners.FaceResultCallback;
import app.listeners.FaceSeekBarListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import download.DownloadTask;
import download.DownloadTaskBuilder;
import downloader.DownloadCore;
import downloader.DownloaderSettings;
import httpclient.ConnectionClient;
import requests.RequestCounter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import listeners.LoadListener;

import app.loader.ContentLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photo.editor.anonymous.mask.R;

import shared.AppLimits;

import stickers.StickerInfo;
import stickers.StickerView;

import storage.SecureStorage;

import utils.BitmapUtils;

import uz.shift.colorpicker.LineColorPicker;

/**
 * Editor screen that overlays stickers on the image handed over in AppLimits.bitmap and manages
 * built-in and downloadable sticker packs. Pack state lives in statics (ProPhotoEditing.stickerPacks,
 * StickerPackAdapter.selectedPosition, StickerAdapter.selectedPosition), so every method here reads and writes shared
 * state.
 */
public class FaceActivity extends BaseActivity implements View.OnClickListener, LoadListener, ItemPickListener {
    /**
     * Set to true just before the ediMore button hands the captured image to ProPhotoEditing.
     */
    public static boolean isFromEditor;
    /**
     * Most recently added sticker view; hideSelectionBorder and applyColorFilter act on it only
     * when it is a StickerView.
     */
    public View selectedSticker;
    /**
     * Set when a download starts from the download button and cleared by cancelling it, by a
     * failed start, or at the end of unzipPack; while true, pack and sticker taps only show a
     * toast.
     */
    public boolean isLoading = false;
    /**
     * Position of the pack the user last chose; kept here because onPause resets the static
     * positions to 0, and onResume reselects this index.
     */
    public int selectedIndex = 0;
    public TextView progressText;
    public TextView infoText;
    public TextView downloadButton;
    public ImageView packIconView;
    public ProgressBar packIconProgress;
    /**
     * Built with this activity; loadStickers calls its loadStickers only when the device is online
     * and the pack list needs data from the network.
     */
    public ContentLoader stickerHelper;
    public ImageView mainImage;
    /**
     * Root for downloaded packs; each pack uses <stickersDir>/<pack name>/ for its ".zip", its
     * "info.json" and the cached icon "a (1).png".
     */
    public File stickersDir;
    public RelativeLayout editStickersLayout;
    public SeekBar alphaBar;
    public RelativeLayout frameEditLayout;
    public LinearLayout footer;
    public AppSettings prefsHolder;
    public RelativeLayout adLayout;
    public FrameLayout mainFrame;
    public RelativeLayout stickerLayout;
    /**
     * Value returned by DownloadTask.start in downloadPack; the Cancel path of the download button
     * passes it on to stop that download.
     */
    public int downloadId;
    public RecyclerView stickerListView;
    public RecyclerView stickerGrid;
    public LinearLayoutManager layoutManager;
    /**
     * Smooth scroller for the horizontal pack strip; onStickerPackSelected sets its target before
     * each scroll.
     */
    public SpeedScroller scroller;
    public StickerAdapter stickerAdapter;
    public LinearLayout hueLayout;
    public LineColorPicker colorPicker;
    public LineColorPicker colorPicker2;
    public LineColorPicker colorPicker3;
    public ProgressBar loadingBar;
    /**
     * Colours from R.array.rainbow2, shared by colorPicker2 and colorPicker3.
     */
    public int[] colors2;
    /**
     * Colours from R.array.rainbow, used by colorPicker.
     */
    public int[] colors;
    public FrameLayout stickerContainer;
    public LinearLayout progressLayout;
    public LinearLayout downloadLayout;
    public TextView stickerCountText;
    public Animation slideUpAnimation;
    public final c5_2 zipUtil = new c5_2();
    public TextView dialogText;
    /**
     * True until the first onResume, which leaves progressLayout as it is; every later resume
     * hides it.
     */
    public boolean firstResume = true;
    public ActivityResultLauncher activityLauncher;
    public SeekBar hueBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // If the layout cannot be inflated, the user gets a toast and the activity is
            // finished.
            setContentView(R.layout.activity_face);
        } catch (Exception e) {
            Toast.makeText(this, "Sorry! Something Went Wrong!!", Toast.LENGTH_SHORT).show();
            finish();
        }
        // Activity result launchers have to be registered while the activity is being created,
        // before it reaches the STARTED state, so this call cannot move into a click handler.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FaceResultCallback(this));

        // configure the downloader
        ConnectionClient httpClient = new ConnectionClient();
        // The downloader settings are one shared instance; its timeouts (30000 ms each), user
        // agent, HTTP client and request store are filled in before DownloadCore.initialize is
        // called.
        DownloaderSettings downloaderConfig = DownloaderSettings.instance;
        downloaderConfig.readTimeout = 30000;
        downloaderConfig.connectTimeout = 30000;
        downloaderConfig.userAgent = "PRDownloader";
        downloaderConfig.httpClient = httpClient;
        downloaderConfig.requestStore = new RequestCounter(23);
        DownloadCore.initialize();
        stickerHelper = new ContentLoader(this);
        try {
            dialogText = (TextView) findViewById(R.id.dialogText);
            adLayout = (RelativeLayout) findViewById(R.id.AdRL);
            adLayout.setVisibility(View.GONE);
            progressLayout = (LinearLayout) findViewById(R.id.progreebarLL);
            loadingBar = (ProgressBar) findViewById(R.id.progressBar);
            loadingBar.setVisibility(View.VISIBLE);

            // Handler() binds to the current thread's looper, so the PostedScreenTask runs on the
            // main thread one second after creation.
            new Handler().postDelayed(new androidx.constraintlayout.helper.widget.PostedScreenTask(this, 19), 1000L);

            Bitmap bitmap;

            try {
                // A missing image (null) or an OutOfMemoryError while reading it ends the screen
                // with a toast instead of showing an empty editor.
                bitmap = AppLimits.bitmap;
            } catch (OutOfMemoryError e) {
                Toast.makeText(this, "Low Memory Detected !! Please DELETE Catch Data", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            if (bitmap == null) {
                Toast.makeText(this, "Can not Handle This Image Please Choose Another One !!", Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            // The static is cleared once the image is taken, so the bitmap is held here only
            // through mainImage; ediMore later stores a newly captured bitmap back into
            // AppLimits.bitmap.
            AppLimits.bitmap = null;
            System.gc();
            stickerContainer = (FrameLayout) findViewById(R.id.RL_stickerview);
            mainFrame = (FrameLayout) findViewById(R.id.mainFramLayout);
            stickerGrid = (RecyclerView) findViewById(R.id.stickerRecyclerview);
            stickerListView = (RecyclerView) findViewById(R.id.stickerListRecyclerview);
            packIconProgress = (ProgressBar) findViewById(R.id.stickerpackiconProgressbar);
            packIconView = (ImageView) findViewById(R.id.stickerpackiconIV);
            downloadLayout = (LinearLayout) findViewById(R.id.downloadstickersLL);
            progressText = (TextView) findViewById(R.id.stickerProgressTextv);
            infoText = (TextView) findViewById(R.id.stickerinfoTextv);
            downloadButton = (TextView) findViewById(R.id.downloadstickers);
            downloadButton.setOnClickListener(this);
            ((ImageView) findViewById(R.id.backedit)).setOnClickListener(this);
            ((ImageView) findViewById(R.id.ediMore)).setOnClickListener(this);
            ((TextView) findViewById(R.id.saveimage)).setOnClickListener(this);

            mainImage = (ImageView) findViewById(R.id.mainIV);
            mainImage.setImageBitmap(bitmap);

            ((ImageView) findViewById(R.id.frameIV)).setVisibility(View.GONE);
            ((ImageView) findViewById(R.id.Op_sticker_cuteframes)).setOnClickListener(this);
            ((LinearLayout) findViewById(R.id.Op_sticker_frames)).setOnClickListener(this);
            ((LinearLayout) findViewById(R.id.Op_sticker_face)).setOnClickListener(this);
            ((ImageView) findViewById(R.id.addmorestickers)).setOnClickListener(this);
            ((ImageView) findViewById(R.id.clearColorFilter)).setOnClickListener(this);

            ((ImageView) findViewById(R.id.closesickeradjust)).setOnClickListener(this);
            ((ImageView) findViewById(R.id.closesticker)).setOnClickListener(this);

            // stickers layout
            editStickersLayout = (RelativeLayout) findViewById(R.id.edistickers);
            hueLayout = (LinearLayout) findViewById(R.id.hueLL);
            hueLayout.setVisibility(View.VISIBLE);
            stickerLayout = (RelativeLayout) findViewById(R.id.stickerLL);
            footer = (LinearLayout) findViewById(R.id.mainfooter);

            hueBar = (SeekBar) findViewById(R.id.stickerHueBar);
            alphaBar = (SeekBar) findViewById(R.id.stickerAlphaBar);
            colorPicker = (LineColorPicker) findViewById(R.id.horizontalPicker);
            colorPicker2 = (LineColorPicker) findViewById(R.id.horizontalPicker2);
            colorPicker3 = (LineColorPicker) findViewById(R.id.horizontalPicker3);

            // frames editing layout
            frameEditLayout = (RelativeLayout) findViewById(R.id.frameeditingRL);
            ((ImageView) findViewById(R.id.closeframeediting)).setOnClickListener(this);

            // Smooth scroller for the pack strip. onStickerPackSelected sets its target before each
            // scroll.
            scroller = new SpeedScroller(this, 4);
            slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);

            stickerCountText = (TextView) findViewById(R.id.stickerscount);
            // When reward ads are on, the count view stays in the layout but is invisible; its
            // click listener is still attached.
            if (AdConfig.showRewardAd)
                stickerCountText.setVisibility(View.INVISIBLE);

            stickerCountText.setOnClickListener(new androidx.navigation.ScreenClickListener(this, 8));


            prefsHolder = new AppSettings(this, 9);
            // Downloaded packs live in the ".stickers/" subfolder of the directory returned for
            // this context.
            stickersDir = new File(com.bumptech.glide.e_2.a(this), ".stickers/");
            // loadStickers needs stickerListView, stickerGrid and the seek bars found above.
            // setupColorPickers needs the three pickers.
            loadStickers();
            setupColorPickers();

            // No panel is open at start, so the footer is shown.
            showPanel(null);

            // Half the screen width in pixels (for example 540 on a 1080-pixel-wide display) is
            // passed to FaceLayoutListener, which is registered on the main image's layout pass.
            int width = getResources().getDisplayMetrics().widthPixels / 2;
            mainFrame.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            ViewTreeObserver vto = mainImage.getViewTreeObserver();
            // Adding a listener to an observer that is no longer alive throws
            // IllegalStateException, hence the check.
            if (vto.isAlive()) {
                vto.addOnGlobalLayoutListener(new FaceLayoutListener(this, width));
            }
        } catch (Exception e) {
            finish();
            Toast.makeText(this, "Something Went Wrong !! Sorry!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills ProPhotoEditing.stickerPacks and then wires the pack strip and the sticker grid. The list
     * is only rebuilt when it is null or has fewer than 7 entries, so a list that is already full
     * is reused.
     */
    public final void loadStickers() {
        // load stickers
        if (AdConfig.categoriesList.size() != 0 && !((CategoryVersion) AdConfig.categoriesList.get(2)).value.equals(((SharedPreferences) prefsHolder.prefs).getString("StickersVersion", "1"))) {
            if (ProPhotoEditing.stickerPacks == null || ProPhotoEditing.stickerPacks.size() < 7) {
                ProPhotoEditing.stickerPacks = new ArrayList();
                // Each subfolder of assets/stickers2 becomes one pack; for example, folder
                // "stickers2/cats" holding a.png and b.png gives name "stickers2/cats", no icon
                // path, "stickers2/cats/a.png" as the third value and both paths as the sticker
                // list.
                ArrayList stickerPacks = listAssets("stickers2");
                for (int i = 0; i < stickerPacks.size(); i++) {
                    ArrayList paths = new ArrayList();
                    paths.add(listAssets((String) stickerPacks.get(i)));
                    ProPhotoEditing.stickerPacks.add(new StickerItem((String) stickerPacks.get(i), null, (String) ((ArrayList) paths.get(0)).get(0), (ArrayList) paths.get(0)));
                }
                if (AdConfig.checkInternetConnection(this)) {
                    stickerHelper.loadStickers();
                }
            }
        } else {
            if (ProPhotoEditing.stickerPacks == null || ProPhotoEditing.stickerPacks.size() < 7) {
                ProPhotoEditing.stickerPacks = new ArrayList();
                ArrayList stickerPacks = listAssets("stickers2");
                for (int i = 0; i < stickerPacks.size(); i++) {
                    ArrayList paths = new ArrayList();
                    paths.add(listAssets((String) stickerPacks.get(i)));
                    ProPhotoEditing.stickerPacks.add(new StickerItem((String) stickerPacks.get(i), null, (String) ((ArrayList) paths.get(0)).get(0), (ArrayList) paths.get(0)));
                }
                String json = null;
                try {
                    // The cached pack list is stored encrypted under AdConfig.stickersFile; any
                    // crypto exception leaves json null, which falls through to the online fetch
                    // below.
                    String encrypted = SecureStorage.readString(this, AdConfig.stickersFile);
                    if (encrypted != null) {
                        json = CryptoUtil.decrypt(encrypted);
                    }
                } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
                if (json == null) {
                    if (AdConfig.checkInternetConnection(this)) {
                        stickerHelper.loadStickers();
                    }
                } else {
                    boolean offlineError = false;
                    try {
                        // Expected shape:
                        // {"data":{"main":{<key>:{"name","foldername","jsonlink","icon"}}}}, where
                        // jsonlink names an asset under stickers2/ holding a JSON array of file
                        // names; with foldername "cats" and ["1.png"] the pack gets
                        // "stickers2/cats/1.png".
                        JSONObject menu = new JSONObject(json).getJSONObject("data").getJSONObject("main");
                        JSONArray keys = menu.names();
                        if (keys != null) {
                            for (int i = 0; i < keys.length(); ++i) {
                                String name = menu.getJSONObject(keys.getString(i)).getString("name");
                                String foldername = menu.getJSONObject(keys.getString(i)).getString("foldername");
                                String jsonlink = menu.getJSONObject(keys.getString(i)).getString("jsonlink");
                                String icon = menu.getJSONObject(keys.getString(i)).getString("icon");
                                ArrayList files = new ArrayList();
                                try {
                                    String offlineJson = SecureStorage.readAsset(this, "stickers2/" + jsonlink);
                                    JSONArray stickerNames = new JSONArray(offlineJson);
                                    for (int j = 0; j < stickerNames.length(); j++) {
                                        files.add("stickers2/" + foldername + "/" + stickerNames.get(j).toString());
                                    }
                                    ProPhotoEditing.stickerPacks.add(new StickerItem(name,
                                            "stickers2/" + foldername + "/" + icon,
                                            jsonlink, files));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    offlineError = true;
                                    // Packs added before the entry that failed stay in the list;
                                    // the rest are skipped and the online fetch is tried.
                                    break;
                                }
                            }
                        } else {
                            offlineError = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        offlineError = true;
                    }

                    // The cached list is only replaced from the network when parsing failed and
                    // the device is online.
                    if (offlineError && AdConfig.checkInternetConnection(this)) {
                        stickerHelper.loadStickers();
                    }
                }
            }
        }
        // The horizontal strip (StickerAdapter) lists the packs, and the three-column grid
        // (StickerPackAdapter) shows the stickers of pack 0 at first; both read the same static
        // list, so later changes to it show up after notifyDataSetChanged or a new adapter.
        this.stickerListView.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.stickerListView.setLayoutManager(this.layoutManager);
        this.stickerAdapter = new StickerAdapter(this, ProPhotoEditing.stickerPacks);
        this.stickerListView.setAdapter(this.stickerAdapter);
        this.stickerGrid.setHasFixedSize(true);
        this.stickerGrid.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        StickerPackAdapter stickerPackAdapter = new StickerPackAdapter(this, 0, ProPhotoEditing.stickerPacks);
        this.stickerGrid.setAdapter(stickerPackAdapter);
        // FaceSeekBarListener mode 0 drives hue and mode 1 drives alpha.
        hueBar.setOnSeekBarChangeListener(new FaceSeekBarListener(this, 0));
        alphaBar.setOnSeekBarChangeListener(new FaceSeekBarListener(this, 1));
    }

    /**
     * Downloads the selected pack's zip to <stickersDir>/<pack name>/.zip, the same path
     * onStickerPackSelected and onStickerSelected check later. Progress goes to
     * FaceActivityCallback mode 0, while start, pause and cancel get NoOpListener instances. An
     * exception thrown here reaches onClick, which clears isLoading and shows a toast.
     */
    public final void downloadPack() {
        String url = ProPhotoEditing.stickerPacks.get(StickerPackAdapter.selectedPosition)
                .downloadUrl;
        String filePath = this.stickersDir.getPath() + "/" +
                ProPhotoEditing.stickerPacks.get(StickerPackAdapter.selectedPosition).name;
        DownloadTaskBuilder download = new DownloadTaskBuilder(url, filePath, ".zip");

        DownloadTask process = new DownloadTask(download);
        process.startListener = new androidx.constraintlayout.core.state.NoOpListener(10);
        process.pauseListener = new androidx.constraintlayout.core.state.NoOpListener(1);
        process.cancelListener = new androidx.constraintlayout.core.state.NoOpListener(11);
        process.progressListener = new FaceActivityCallback(this, 0);

        // The returned id is kept so the download button can cancel this download.
        this.downloadId = process.start(new AppCallbacks(this, 6));
    }

    /**
     * Hides all three panels first, so at most one is visible after any call. With null, the
     * footer comes back and slides up only if it was not already visible; with a view, that view
     * slides up and the footer turns INVISIBLE, keeping its space in the layout.
     */
    public final void showPanel(View panelContent) {
        editStickersLayout.setVisibility(View.GONE);
        stickerLayout.setVisibility(View.GONE);
        frameEditLayout.setVisibility(View.GONE);
        if (panelContent == null) {
            if (footer.getVisibility() != View.VISIBLE) {
                footer.setVisibility(View.VISIBLE);
                footer.startAnimation(slideUpAnimation);
                return;
            }
            return;
        }
        panelContent.setVisibility(View.VISIBLE);
        panelContent.startAnimation(slideUpAnimation);
        footer.setVisibility(View.INVISIBLE);
    }

    /**
     * Fills colors from R.array.rainbow and colors2 from R.array.rainbow2, selects the first
     * colour in each picker and gives each picker its own FaceActivityCallback mode (1, 2 or 3).
     * Pickers 2 and 3 share colors2.
     */
    public final void setupColorPickers() {
        TypedArray colorsTypedArray = getApplication().getResources().obtainTypedArray(R.array.rainbow);
        int[] rainbow = new int[colorsTypedArray.length()];
        for (int i = 0; i < colorsTypedArray.length(); i++) {
            rainbow[i] = colorsTypedArray.getColor(i, 0);
        }
        colors = rainbow;
        // A TypedArray must be recycled after use; the colours have already been copied into the
        // int array.
        colorsTypedArray.recycle();

        TypedArray colorsTypedArray2 = getApplication().getResources().obtainTypedArray(R.array.rainbow2);
        int[] rainbow2 = new int[colorsTypedArray2.length()];
        for (int i = 0; i < colorsTypedArray2.length(); i++) {
            rainbow2[i] = colorsTypedArray2.getColor(i, 0);
        }
        colors2 = rainbow2;
        colorsTypedArray2.recycle();

        colorPicker.setColors(this.colors);
        colorPicker.setSelectedColor(this.colors[0]);
        colorPicker.setOnColorChangedListener(new FaceActivityCallback(this, 1));

        colorPicker2.setColors(this.colors2);
        colorPicker2.setSelectedColor(this.colors2[0]);
        colorPicker2.setOnColorChangedListener(new FaceActivityCallback(this, 2));

        colorPicker3.setColors(this.colors2);
        colorPicker3.setSelectedColor(this.colors2[0]);
        colorPicker3.setOnColorChangedListener(new FaceActivityCallback(this, 3));
    }

    /**
     * Unpacks the zip and loads the resulting info.json. info.json is read from the folder of the
     * pack at StickerPackAdapter.selectedPosition rather than from saveFolder, so callers must
     * pass the folder of the selected pack. Every outcome clears isLoading and resets the progress
     * text.
     */
    public final void unzipPack(File zipFile, File saveFolder) {
        boolean success;
        try {
            c5_2.p(zipFile.getPath(), saveFolder.getPath());

            success = true;
        } catch (IOException e) {
            // On an IOException the grid is left as it was, and the user sees a toast.
            e.printStackTrace();
            success = false;
            this.isLoading = false;
            Toast.makeText(this, "Something Went Wrong!! Unzipping Failed", Toast.LENGTH_SHORT).show();
            this.progressText.setText(getResources().getString(R.string._02));
        }
        if (success) {
            String jsonPath = (this.stickersDir.getPath() + "/" +
                    ProPhotoEditing.stickerPacks.get(StickerPackAdapter.selectedPosition)
                            .name) + "/info.json";
            ArrayList files = parseInfoJson(jsonPath);
            // Only a non-empty list replaces the pack's sticker paths and rebuilds the grid with
            // that pack selected; an empty list (missing or invalid info.json) just shows a toast.
            if (files.size() >= 1) {
                ProPhotoEditing.stickerPacks.get(StickerPackAdapter.selectedPosition)
                        .stickerPaths = files;
                StickerPackAdapter adapter = new StickerPackAdapter(this, StickerPackAdapter.selectedPosition, ProPhotoEditing.stickerPacks);

                this.stickerGrid.setAdapter(adapter);
                this.downloadLayout.setVisibility(View.GONE);
                this.stickerGrid.setVisibility(View.VISIBLE);
                this.loadingBar.setVisibility(View.GONE);
                this.isLoading = false;
                this.progressText.setText(getResources().getString(R.string._02));
            } else {
                this.isLoading = false;
                Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                this.progressText.setText(getResources().getString(R.string._02));
            }
        }
    }

    /**
     * Returns "<folder>/<entry>" for each entry directly under an asset folder, for example
     * "stickers2" with entry "cats" gives "stickers2/cats". It never returns null: a null listing
     * gives an empty list, and an IOException shows a toast and returns the entries collected so
     * far.
     */
    public final ArrayList listAssets(String assetFolder) {
        ArrayList<String> paths = new ArrayList();

        try {
            String[] list = getAssets().list(assetFolder);

            if (list != null) {
                for (String file : list) {
                    paths.add(assetFolder + File.separator + file);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Something Went Wrong Sorry !!", Toast.LENGTH_SHORT).show();
        }
        return paths;
    }


    /**
     * Uses the system display density and ignores the context argument; the cast truncates, so 140
     * dp at density 2.75 gives 385 px.
     */
    public final int dpToPx(Context context, int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Builds absolute paths <stickersDir>/<pack name>/<entry> for the selected pack. Invalid
     * JSON gives the entries parsed before the error, or none.
     */
    public final ArrayList parseInfoJson(String jsonPath) {
        ArrayList files = new ArrayList();
        // Both callers set StickerPackAdapter.selectedPosition to the pack being read before
        // calling this, because the paths below are built from that position.
        String json = BitmapUtils.readFile(jsonPath);

        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                files.add(this.stickersDir.getPath() + "/" +
                        ProPhotoEditing.stickerPacks.get(StickerPackAdapter.selectedPosition)
                                .name + "/" + jsonArray.get(i).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return files;
    }

    public final void hideSelectionBorder() {
        if (this.selectedSticker != null && (this.selectedSticker instanceof StickerView)) {
            ((StickerView) this.selectedSticker).setBorderVisibility(false);
        }
    }

    /**
     * Writes the bitmap as PNG (the quality value 100 has no effect on PNG compression) and then
     * asks the media scanner to index the file so it appears in gallery apps. A failed
     * createNewFile is only logged; opening the stream can still throw out of this method. Errors
     * during compress or scan show a toast and are rethrown as IOException.
     */
    public final void saveBitmap(Bitmap bitmap, File saveFile) throws IOException {
        try {
            saveFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileOutputStream fos = new FileOutputStream(saveFile);
        try (fos) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            MediaScannerConnection.scanFile(
                    this,
                    new String[]{saveFile.getAbsolutePath()},
                    null,
                    new MediaScanCallback(4));
        } catch (Exception ex) {
            Toast.makeText(this, "Saving Failed", Toast.LENGTH_SHORT).show();
            throw new IOException(ex);
        }
    }

    /**
     * Before the new colour filter is applied, the hue is reset to 0 on both the sticker and
     * hueBar, so the bar matches the sticker; clearColorFilter passes 0 here. Any exception is
     * swallowed.
     */
    public final void applyColorFilter(int newColor) {
        try {
            if (this.selectedSticker != null && (this.selectedSticker instanceof StickerView)) {
                ((StickerView) this.selectedSticker).setHueProg(0);
                this.hueBar.setProgress(0);
                ((StickerView) this.selectedSticker).setStickerColorFiter(newColor);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Callbacks from LoadListener and ItemPickListener that this screen does not use; they are
     * left empty.
     */
    @Override
    public final void onFilterSelected(int position) {

    }

    @Override
    public final void onLightLeakSelected(int position) {

    }

    @Override
    public final void onFontSelected(int position) {

    }

    @Override
    public final void onBackgroundsLoaded(boolean loaded) {
    }

    @Override
    public final void onFontsLoaded(boolean loaded) {
    }

    @Override
    public final void onLightLeaksLoaded(boolean loaded) {
    }

    @Override
    public final void onFiltersLoaded(boolean loaded) {
    }

    /**
     * Back closes whichever panel is open and returns to the footer; only with no panel open does
     * it ask before leaving, with ExitListener on the positive button.
     */
    @Override
    public final void onBackPressed() {
        if (this.editStickersLayout.getVisibility() == View.VISIBLE ||
                this.stickerLayout.getVisibility() == View.VISIBLE ||
                this.frameEditLayout.getVisibility() == View.VISIBLE) {
            showPanel(null);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("HoldUp! Are You Sure ?");
            builder.setMessage("Do You Want To EXIT Without Saving Your WORK ?");
            builder.setPositiveButton("I'm Sure", new ExitListener(this, 6));
            builder.setNegativeButton("Cancel", new DismissListener(8));
            // show() throws BadTokenException if the activity's window is no longer valid, for
            // example while it is finishing; the dialog is then skipped.
            try {
                builder.show();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the pack strip is refreshed; the sticker grid keeps its current adapter until a pack is
     * chosen.
     */
    @Override
    public final void onStickersLoaded(boolean loaded) {
        if (loaded) {
            this.stickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Scrolls the pack strip so the chosen pack moves away from the edge, then loads that pack's
     * stickers. The first matching branch sets the target: a pack that is first visible targets
     * one before it, a pack second in view targets two before it (clamped to 0), and packs at or
     * just past the right edge target one or two after. For example, with positions 5 to 9
     * visible, tapping 6 targets 4 and tapping 9 targets 10. If no branch matches, the scroller
     * keeps its previous target.
     */
    @Override
    public final void onStickerPackSelected(int position) {
        if (this.isLoading) {
            Toast.makeText(this, "Please Wait For a Sec!", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (this.layoutManager.findFirstVisibleItemPosition() == position) {
                if (position == 0) {
                    this.scroller.setTargetPosition(0);
                } else if (position == 1) {
                    this.scroller.setTargetPosition(0);
                } else {
                    this.scroller.setTargetPosition(position - 1);
                }
            } else if (this.layoutManager.findFirstVisibleItemPosition() + 1 == position) {
                if (position == 0) {
                    this.scroller.setTargetPosition(0);
                } else if (position == 1) {
                    this.scroller.setTargetPosition(0);
                } else if (position == 2) {
                    this.scroller.setTargetPosition(position - 1);
                } else {
                    this.scroller.setTargetPosition(position - 2);
                }
            } else if (this.layoutManager.findFirstCompletelyVisibleItemPosition() == position) {
                if (position == 0) {
                    this.scroller.setTargetPosition(0);
                } else if (position == 1) {
                    this.scroller.setTargetPosition(0);
                } else {
                    this.scroller.setTargetPosition(position - 1);
                }
            } else if (this.layoutManager.findFirstCompletelyVisibleItemPosition() + 1 == position) {
                if (position == 0) {
                    this.scroller.setTargetPosition(0);
                } else if (position == 1) {
                    this.scroller.setTargetPosition(0);
                } else if (position == 2) {
                    this.scroller.setTargetPosition(position - 1);
                } else {
                    this.scroller.setTargetPosition(position - 2);
                }
            } else if (this.layoutManager.findLastVisibleItemPosition() + 1 == position) {
                this.scroller.setTargetPosition(position + 1);
            } else if (this.layoutManager.findLastCompletelyVisibleItemPosition() + 1 == position) {
                this.scroller.setTargetPosition(position + 2);
            } else if (this.layoutManager.findLastVisibleItemPosition() == position) {
                this.scroller.setTargetPosition(position + 1);
            } else if (this.layoutManager.findLastCompletelyVisibleItemPosition() == position) {
                this.scroller.setTargetPosition(position + 1);
            }
            try {
                this.layoutManager.startSmoothScroll(this.scroller);
            } catch (Exception e) {
            }
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Null Pointer!", Toast.LENGTH_SHORT).show();
        }
        // Positions below AppLimits.assetPackCount are packs whose sticker paths are already known
        // (with a count of 5, positions 0 to 4), so the grid is rebuilt straight away with no file
        // checks.
        if (position <= AppLimits.assetPackCount - 1) {
            StickerPackAdapter.selectedPosition = position;
            this.downloadLayout.setVisibility(View.GONE);
            this.stickerGrid.setVisibility(View.VISIBLE);
            StickerPackAdapter adapter = new StickerPackAdapter(this, position, ProPhotoEditing.stickerPacks);
            this.stickerGrid.setAdapter(adapter);
            StickerAdapter.selectedPosition = position;
            this.selectedIndex = position;
            this.stickerAdapter.notifyDataSetChanged();
            return;
        }
        // Every other position is a downloadable pack; both static positions are set before the
        // file checks, because the paths below are built from StickerPackAdapter.selectedPosition.
        StickerPackAdapter.selectedPosition = position;
        this.packIconProgress.setVisibility(View.VISIBLE);
        StickerAdapter.selectedPosition = position;
        this.selectedIndex = position;
        this.stickerAdapter.notifyDataSetChanged();

        // A pack counts as downloaded only when both info.json and the zip exist; the stickers are
        // then listed from info.json, and isLoading stays true while that runs.
        File jsonFile = new File(this.stickersDir, ProPhotoEditing.stickerPacks.get(StickerPackAdapter.selectedPosition).name + "/info.json");
        File zipFile = new File(this.stickersDir, ProPhotoEditing.stickerPacks.get(StickerPackAdapter.selectedPosition).name + "/.zip");
        if (jsonFile.exists() && zipFile.exists()) {
            this.isLoading = true;
            this.downloadLayout.setVisibility(View.GONE);
            this.stickerGrid.setVisibility(View.VISIBLE);
            ArrayList files = parseInfoJson(jsonFile.getPath());
            if (files.size() >= 1) {
                ProPhotoEditing.stickerPacks.get(position).stickerPaths = files;
                StickerPackAdapter packadapter = new StickerPackAdapter(this, position, ProPhotoEditing.stickerPacks);
                this.stickerGrid.setAdapter(packadapter);
            } else {
                Toast.makeText(this, "Something Went Wrong Sorry!!", Toast.LENGTH_SHORT).show();
            }
            this.progressText.setText(getResources().getString(R.string._02));
            this.isLoading = false;
            return;
        }
        // Not downloaded yet: the download panel replaces the grid, the button is reset to its
        // Download state, and the pack folder is created so the icon can be cached there.
        this.progressText.setVisibility(View.VISIBLE);
        this.downloadLayout.setVisibility(View.VISIBLE);
        this.stickerGrid.setVisibility(View.GONE);
        this.infoText.setText(ProPhotoEditing.stickerPacks.get(StickerPackAdapter.selectedPosition).name);
        this.downloadButton.setBackgroundResource(R.drawable.gradientbg1);
        this.downloadButton.setText(getResources().getString(R.string.download));
        new File(this.stickersDir.getPath(), ProPhotoEditing.stickerPacks.get(StickerPackAdapter.selectedPosition).name).mkdir();
        final File iconFile = new File(this.stickersDir.getPath() + "/" +
                ProPhotoEditing.stickerPacks.get(StickerPackAdapter.selectedPosition)
                        .name + "/a (1).png");
        // A cached icon is loaded from disk. Otherwise the remote icon is fetched, and
        // BitmapCallback receives iconFile to store it there.
        if (iconFile.exists()) {
            Glide.with(this).load(iconFile.getPath()).transition(DrawableTransitionOptions.withCrossFade()).into(this.packIconView);
            this.packIconProgress.setVisibility(View.GONE);
        } else {
            Glide.with(this).asBitmap().load(ProPhotoEditing.stickerPacks.get(StickerPackAdapter.selectedPosition)
                    .iconPath).listener(new BitmapCallback(2, this, iconFile)).into(this.packIconView);
        }
    }

    /**
     * Adds a 140 dp square sticker centred in stickerContainer. For example, a 1080-pixel-wide
     * container at density 3 gives x = 540 - 210 = 330 with width 420. Any previous selection
     * border is hidden and the panels close before the isLoading check, so a tap during a download
     * still closes the open panel.
     */
    @Override
    public final void onStickerSelected(int position) {
        hideSelectionBorder();
        File stickerFile = null;
        showPanel(null);
        if (this.isLoading) {
            Toast.makeText(this, "Please Wait For a Sec!", Toast.LENGTH_SHORT).show();
            return;
        }
        StickerInfo stickerInfo = new StickerInfo();
        StickerView.sourceType = 0;
        int stickerWH = dpToPx(this, 140);
        stickerInfo.x = (stickerContainer.getWidth() / 2) - dpToPx(this, 70);
        stickerInfo.y = (stickerContainer.getHeight() / 2) - dpToPx(this, 70);
        stickerInfo.width = stickerWH;
        stickerInfo.height = stickerWH;
        stickerInfo.rotation = 0.0f;
        if (StickerPackAdapter.selectedPosition <= AppLimits.assetPackCount - 1) {
            try {
                stickerInfo.path = "file:///android_asset/" + (String) ProPhotoEditing.stickerPacks.get(StickerPackAdapter.selectedPosition)
                        .stickerPaths.get(position);
            } catch (Exception e) {
                Toast.makeText(this, "Something Went Wrong Sorry!!", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            // An index outside the pack's list leaves stickerFile null; the pack is then unpacked
            // from its zip if it has one, and the sticker is added with no path set.
            try {
                stickerFile = new File((String) ProPhotoEditing.stickerPacks.get(StickerPackAdapter.selectedPosition)
                        .stickerPaths.get(position));
            } catch (Exception e2) {
            }
            // If the file is missing, the pack is unpacked from its zip, or the download panel is
            // shown when there is no zip. path stays unset when stickerFile is null.
            if (stickerFile == null || !stickerFile.exists()) {
                File zipFile = new File(this.stickersDir, ProPhotoEditing.stickerPacks.get(StickerPackAdapter.selectedPosition)
                        .name + "/.zip");
                File saveFolder = new File(this.stickersDir, ProPhotoEditing.stickerPacks.get(StickerPackAdapter.selectedPosition)
                        .name);
                if (zipFile.exists()) {
                    // unzipPack rebuilds the grid from info.json; the existing stickerFile is then
                    // used as the path, and it may exist by then.
                    unzipPack(zipFile, saveFolder);
                } else {
                    this.downloadLayout.setVisibility(View.VISIBLE);
                    this.stickerGrid.setVisibility(View.GONE);
                    return;
                }
            }
            if (stickerFile != null) {
                stickerInfo.path = stickerFile.getPath();
            }
        }
        // Every sticker added here gets type STICKER2, which clearColorFilter in onClick uses to
        // decide which picker to reset.
        stickerInfo.type = "STICKER2";
        StickerView stickerView = new StickerView(this);
        stickerView.setComponentInfo(stickerInfo);
        stickerContainer.addView(stickerView);
        stickerView.listener = new FaceResultCallback(this);
        this.selectedSticker = stickerView;
        stickerView.setBorderVisibility(true);
        if (editStickersLayout.getVisibility() == View.GONE) {
            showPanel(this.editStickersLayout);
        }
        // STICKER-type stickers get only the second picker; other types get the hue bar and the
        // first picker.
        if (((StickerView) this.selectedSticker).getComponentInfo().type.equals("STICKER")) {
            hueLayout.setVisibility(View.GONE);
            colorPicker.setVisibility(View.GONE);
            colorPicker2.setVisibility(View.VISIBLE);
            return;
        }
        hueLayout.setVisibility(View.VISIBLE);
        colorPicker.setVisibility(View.VISIBLE);
        colorPicker2.setVisibility(View.GONE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * The static pack positions are reset to 0 whenever the screen pauses; selectedIndex still
     * holds the user's choice for onResume.
     */
    @Override
    public final void onPause() {
        super.onPause();
        StickerAdapter.selectedPosition = 0;
        StickerPackAdapter.selectedPosition = 0;
    }

    /**
     * Reselects the saved pack, which also restores the static positions that onPause reset. If a
     * download is still running, onStickerPackSelected only shows its wait toast, and
     * StickerAdapter.selectedPosition is restored directly below. Later resumes hide
     * progressLayout, which ediMore shows before leaving the screen.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppLimits.currentScreen = 1;
        if (!this.firstResume) {
            if (this.progressLayout != null) {
                this.progressLayout.setVisibility(View.GONE);
            }
        } else {
            this.firstResume = false;
        }
        onStickerPackSelected(this.selectedIndex);
        StickerAdapter.selectedPosition = this.selectedIndex;
        if (AdConfig.showRewardAd && this.adLayout != null) {
            this.adLayout.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backedit:
                onBackPressed();
                return;
            // The two frame buttons open the same panel and differ only in whether the third
            // picker is visible; INVISIBLE keeps the picker's space in the layout.
            case R.id.Op_sticker_frames:
                colorPicker3.setVisibility(View.VISIBLE);
                showPanel(frameEditLayout);
                return;
            case R.id.Op_sticker_cuteframes:
                colorPicker3.setVisibility(View.INVISIBLE);
                showPanel(frameEditLayout);
                return;
            // Resets the picker that matches the selected sticker's type to position 0 and then
            // clears the colour filter with 0.
            case R.id.clearColorFilter:
                if (((StickerView) this.selectedSticker).getComponentInfo().type.equals("STICKER2")) {
                    colorPicker.setSelectedColor(0);
                    colorPicker.setSelectedColorPosition(0);
                } else {
                    colorPicker2.setSelectedColor(0);
                    colorPicker2.setSelectedColorPosition(0);
                }
                applyColorFilter(0);
                return;
            case R.id.Op_sticker_face:
            case R.id.addmorestickers:
                this.editStickersLayout.setVisibility(View.GONE);
                showPanel(this.stickerLayout);
                return;
            case R.id.closesickeradjust:
            case R.id.closesticker:
                hideSelectionBorder();
                showPanel(null);
                return;
            // The same button toggles: during a download it passes downloadId on to stop it and
            // restores the Download state; otherwise it sets isLoading and starts downloadPack.
            case R.id.downloadstickers:
                if (this.isLoading) {
                    com.bumptech.glide.d_2.c(this.downloadId);
                    this.isLoading = false;
                    this.downloadButton.setBackgroundResource(R.drawable.gradientbg1);
                    this.downloadButton.setText("Download");
                    this.progressText.setText(R.string._02);
                    return;
                }
                this.isLoading = true;
                try {
                    downloadPack();
                    this.downloadButton.setBackgroundResource(R.drawable.gradientbg4);
                    this.downloadButton.setText("Cancel");
                    return;
                } catch (Exception e) {
                    this.isLoading = false;
                    Toast.makeText(this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.closeframeediting:
                hideSelectionBorder();
                showPanel(null);
                return;
            // Captures mainFrame, image and stickers together, into AppLimits.bitmap for the next
            // editor, then opens ProPhotoEditing through showInterstitialThen; progressLayout
            // stays visible until the next onResume hides it.
            case R.id.ediMore:
                hideSelectionBorder();
                showPanel(null);
                progressLayout.setVisibility(View.VISIBLE);
                AppLimits.bitmap = ProPhotoEditing.captureLayout(mainFrame);
                isFromEditor = true;
                showInterstitialThen(0, this, new Intent(this, ProPhotoEditing.class));
                return;
            case R.id.saveimage:
                // Saving runs in SaveImageTask with an empty argument array.
                new SaveImageTask(this).execute(new String[0]);
                return;
            default:
                break;
        }
    }
}
