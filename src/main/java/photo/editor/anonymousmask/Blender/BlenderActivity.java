/*
 * Hosts a blending screen where a handed-over bitmap becomes a draggable, rotatable image sticker
 * laid over a chosen background, picked from a horizontal list. onCreate registers the result
 * launchers and builds the shared static background list from paired asset folders plus either
 * stored decrypted JSON entries or a ContentLoader fetch. It then wires the views to numbered
 * click and seek-bar listeners and adds the sticker from AppLimits.bitmap. loadBackground and
 * scrollToNextItem share currentPosition, isLoading and the layout manager, and
 * updateSelectedStatus shows selectedSticker in the status text and the two seek bars. Loader and
 * view events come back through onBackgroundsLoaded and callback.
 */
package photo.editor.anonymousmask.Blender;

import app.loader.ContentLoader;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.listeners.BlenderBitmapResultCallback;
import app.editor.listeners.BlenderClickListener;
import app.editor.listeners.BlenderPickResultCallback;
import app.editor.listeners.ExitListener;
import app.editor.listeners.LoadCallback;
import app.editor.listeners.MaskState;
import app.editor.listeners.SeekBarListener;
import app.editor.listeners.SpeedScroller;
import app.editor.listeners.LayoutClickListener;
import app.editor.listeners.ViewCallback;

import app.effects.EffectAdapter;

import app.adapters.DismissListener;

import app.sticker.rotation.TouchListener;

import app.data.BlenderItem;

import ads.display.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import loaders.BitmapLoader;

import network.AdConfig;
import network.CryptoUtil;

import shared.AppLimits;

import storage.SecureStorage;

import listeners.LoadListener;

import photo.editor.anonymous.mask.R;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ViewCallback so a touched sticker view can report itself, and LoadListener so the
 * content loader can report finished loads; only the background event does anything here.
 */
public class BlenderActivity extends BaseActivity implements ViewCallback, LoadListener {


    /**
     * Static, so the list outlives one instance of this screen within the process; onCreate
     * rebuilds it only when it is null or holds fewer than 3 items, and EffectAdapter is handed
     * this list.
     */
    public static ArrayList backgroundList = new ArrayList();

    public ImageView backButton;
    public ImageView backgroundImageView;
    /**
     * Paths of the bundled full-size backgrounds, such as "bgs/..."; only its first entry is used,
     * as the image shown when the screen opens.
     */
    public ArrayList backgroundNames;
    public ContentLoader loader;
    public LinearLayout backImageLayout;
    public RecyclerView backgroundGrid;
    public LinearLayout backgroundLayout;
    public LinearLayout blenderLayout;
    public LinearLayoutManager layoutManager;
    public ProgressBar progressBar;
    public LinearLayout progressLayout;
    public LinearLayout mainOptionLayout;
    public LinearLayout imageAlphaLayout;
    public LinearLayout imageDeleteLayout;
    public boolean isImageAdded;
    public FrameLayout mainLayout;
    public FrameLayout stickerLayout;

    public TextView selectedStatusText;
    public SeekBar imageSideBlurBar;
    public FrameLayout saveMainLayout;
    public TextView saveText;
    public TextView optionText;
    public EffectAdapter effectAdapter;
    public TextView dialogText;
    /**
     * The sticker whose id, opacity and blur the status text and seek bars show; replaced each
     * time a sticker is added or a sticker view reports through callback.
     */
    public MaskState selectedSticker;

    public ImageView downButton;
    public LinearLayout picImageLayout;
    public LinearLayout picBgLayout;
    public ImageView doneButton;

    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<Intent> pickLauncher;
    public ActivityResultLauncher<Intent> cameraLauncher;
    public ActivityResultLauncher<Intent> cropLauncher;


    public SeekBar imageAlphaBar;
    public int screenWidth;
    /**
     * Incremented before each use, so the first sticker gets view id 1, the second 2, and so on.
     */
    public int stickerIdCounter = 0;
    /**
     * When true, the next background load first resets mainLayout and stickerLayout to full-size
     * centred params and then clears the flag.
     */
    public boolean isSwitching = false;
    /**
     * Makes loadBackground ignore new requests while one is in progress.
     */
    public boolean isLoading = false;
    /**
     * Index of the background currently shown; it starts at 0, matching the asset background drawn
     * in onCreate.
     */
    public int currentPosition = 0;
    /**
     * One scroller is reused by every call to scrollToNextItem; only its target position changes
     * between scrolls.
     */
    public SpeedScroller smoothScroller;

    /**
     * A null class closes this screen; otherwise the intent for the class goes to the base class's
     * showInterstitialThen with 0.
     */
    public final void openActivity(Class<?> cls) {
        if (cls == null) {
            finish();
        } else {
            showInterstitialThen(0, this, new Intent(this, cls));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Lists an asset folder and prefixes each entry with the folder, so "bgs" holding "a.jpg"
     * yields "bgs/a.jpg". On an IOException it shows a toast, finishes the activity and returns an
     * empty list, because list() is the only call that throws.
     */
    public final ArrayList listAssetPaths(String path) {
        ArrayList paths = new ArrayList();
        String[] names = null;
        try {
            names = this.getAssets().list(path);
            if (names != null){
                for(String name:names){
                    paths.add(path + File.separator + name);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Oppes.. Something Went Wrong Sorry !", Toast.LENGTH_LONG).show();
            finish();
        }
        return paths;
    }


    /**
     * Pairs full-size backgrounds from "bgs" with thumbnails from "tbgs" by index, so both folders
     * must list matching entries in the same order. Item i is named "OBG-" + (i + 1), so index 0
     * becomes "OBG-1". When the counts differ it shows a toast and returns null instead of a list.
     */
    public final ArrayList loadBackgroundList() {
        ArrayList thumbPaths = listAssetPaths("tbgs");
        ArrayList bgPaths = listAssetPaths("bgs");
        if (bgPaths.size() != thumbPaths.size()) {
            Toast.makeText(this, "Error On Background Loading!!", Toast.LENGTH_SHORT).show();
            return null;
        }
        ArrayList items = new ArrayList();
        int i = 0;
        while (i < bgPaths.size()) {
            int i2 = i + 1;
            items.add(new BlenderItem("OBG-" + i2, (String) bgPaths.get(i), (String) thumbPaths.get(i)));
            i = i2;
        }
        return items;
    }

    /**
     * Shows the background at position in backgroundImageView, ignoring the request while another
     * load is running or when that position is already shown.
     */
    public final void loadBackground(int position) {
        if (isLoading) return;
        if (currentPosition == position) return;

        isLoading = true;
        progressBar.setVisibility(View.VISIBLE);

        if (isSwitching) {
            FrameLayout.LayoutParams centeredLayoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            // One params object is shared by both layouts; MATCH_PARENT with centre gravity makes
            // each fill and centre in its parent again.
            centeredLayoutParams.gravity = Gravity.CENTER;

            mainLayout.setLayoutParams(centeredLayoutParams);
            stickerLayout.setLayoutParams(centeredLayoutParams);
            mainLayout.invalidate();
            stickerLayout.invalidate();

            isSwitching = false;
        }

        // Positions 0 to 2 load as bundled assets through the android_asset URI. Their bookkeeping
        // is done at once without waiting for Glide: currentPosition, the adapter's static
        // selectedPosition, isLoading and the progress bar are settled before the method returns.
        if (position <= 2) {
            Glide.with(this)
                    .load("file:///android_asset/" + ((BlenderItem) backgroundList.get(position)).imagePath)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(backgroundImageView);
            currentPosition = position;
            EffectAdapter.selectedPosition = position;
            isLoading = false;


            effectAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);

        } else {
            // Later positions load imagePath as given, with full disk caching. This branch leaves
            // isLoading true, currentPosition unchanged and the progress bar visible, and gives
            // this activity and the position to a LoadCallback listener on the request.
            Glide.with(this)
                    .load(((BlenderItem) backgroundList.get(position)).imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .addListener(new LoadCallback(this, position))
                    .into(backgroundImageView);
        }
    }

    // Scrolls the background list so that the item at currentPosition and its neighbours come into view.
    public static void scrollToNextItem(BlenderActivity activity) {
        // Cases are tried in order against currentPosition. If it is the first visible or first
        // completely visible item, the target is one back: first visible 5 and current 5 give 4.
        // If it is one past the first, the target is two back: current 6 gives 4, with positions 1
        // and 2 giving 0 and 1. At the trailing edge the target is one ahead, or two when current
        // is just past the last completely visible item: last completely visible 8 and current 9
        // give 11.
        try {
            LinearLayoutManager layoutManager = activity.layoutManager;
            int target = 0;
            if (layoutManager.findFirstVisibleItemPosition() == activity.currentPosition) {
                if (activity.currentPosition == 0) {
                    activity.smoothScroller.setTargetPosition(0);
                } else {
                    int position = activity.currentPosition;
                    if (position == 1) {
                        activity.smoothScroller.setTargetPosition(0);
                    } else {
                        target = position - 1;
                        activity.smoothScroller.setTargetPosition(target);
                    }
                }
            } else if (activity.layoutManager.findFirstVisibleItemPosition() + 1 == activity.currentPosition) {
                if (activity.currentPosition == 0) {
                    activity.smoothScroller.setTargetPosition(0);
                } else {
                    int position = activity.currentPosition;
                    if (position == 1) {
                        activity.smoothScroller.setTargetPosition(0);
                    } else if (position == 2) {
                        target = position - 1;
                        activity.smoothScroller.setTargetPosition(target);
                    } else {
                        target = position - 2;
                        activity.smoothScroller.setTargetPosition(target);
                    }
                }
            } else if (activity.layoutManager.findFirstCompletelyVisibleItemPosition() == activity.currentPosition) {
                if (activity.currentPosition == 0) {
                    activity.smoothScroller.setTargetPosition(0);
                } else {
                    int position = activity.currentPosition;
                    if (position == 1) {
                        activity.smoothScroller.setTargetPosition(0);
                    } else {
                        target = position - 1;
                        activity.smoothScroller.setTargetPosition(target);
                    }
                }
            } else if (activity.layoutManager.findFirstCompletelyVisibleItemPosition() + 1 == activity.currentPosition) {
                if (activity.currentPosition == 0) {
                    // target is still 0 here, so this sets 0 like the other first-item cases.
                    activity.smoothScroller.setTargetPosition(target);
                } else {
                    int position = activity.currentPosition;
                    if (position == 1) {
                        activity.smoothScroller.setTargetPosition(0);
                    } else if (position == 2) {
                        target = position - 1;
                        activity.smoothScroller.setTargetPosition(target);
                    } else {
                        target = position - 2;
                        activity.smoothScroller.setTargetPosition(target);
                    }
                }
            } else if (activity.layoutManager.findLastVisibleItemPosition() + 1 == activity.currentPosition) {
                target = activity.currentPosition + 1;
                activity.smoothScroller.setTargetPosition(target);
            } else if (activity.layoutManager.findLastCompletelyVisibleItemPosition() + 1 == activity.currentPosition) {
                target = activity.currentPosition + 2;
                activity.smoothScroller.setTargetPosition(target);
            } else if (activity.layoutManager.findLastVisibleItemPosition() == activity.currentPosition) {
                target = activity.currentPosition + 1;
                activity.smoothScroller.setTargetPosition(target);
            } else if (activity.layoutManager.findLastCompletelyVisibleItemPosition() == activity.currentPosition) {
                target = activity.currentPosition + 1;
                activity.smoothScroller.setTargetPosition(target);
            }
        } catch (NumberFormatException e) {
            return;
        }
        // If no case matched, the scroller keeps its previous target and the scroll still starts
        // toward it.
        try {
            activity.layoutManager.startSmoothScroll(activity.smoothScroller);
        } catch (Exception e2) {
        }
    }

    /**
     * Wraps the bitmap in a 200dp square ImageView centred in stickerLayout; at a system density
     * of 2.75 each side is (int)(200 * 2.75) = 550 px. Attaches a TouchListener with rotation on
     * and a minimum scale of 0.1, and makes the new sticker the selected one. Then it opens the
     * option panel with the alpha controls and hides the background list.
     */
    public final void addImageSticker(Bitmap image) {
        ImageView imageView = new ImageView(this);

        imageView.setImageBitmap(image);
        int widthInPX;
        int heightInPX;
        widthInPX = (int) (200 * Resources.getSystem().getDisplayMetrics().density);
        heightInPX = (int) (200 * Resources.getSystem().getDisplayMetrics().density);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                widthInPX, heightInPX,
                Gravity.CENTER
        );

        imageView.setLayoutParams(layoutParams);
        stickerIdCounter++;
        imageView.setId(stickerIdCounter);


        TouchListener touchListener = new TouchListener(this);
        touchListener.isRotateEnabled = true;
        touchListener.minimumScale = .1F;

        imageView.setOnTouchListener(touchListener);
        selectedSticker = new MaskState(imageView.getId(),image,image,1,255);
        // callback casts this tag back to MaskState, so every view that reaches callback must
        // carry one.
        imageView.setTag(selectedSticker);
        stickerLayout.addView(imageView);
        updateSelectedStatus();
        imageAlphaLayout.setVisibility(View.VISIBLE);
        mainOptionLayout.setVisibility(View.VISIBLE);
        mainOptionLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up));
        backgroundLayout.setVisibility(View.GONE);
    }

    /**
     * Requires selectedSticker to be non-null; puts its id into the status text and its opacity
     * and blur radius into the two seek bars.
     */
    public final void updateSelectedStatus() {
        selectedStatusText.setText("Image No (" + selectedSticker.id  + ") Is Selected !!");
        imageAlphaBar.setProgress(selectedSticker.opacity);
        imageSideBlurBar.setProgress(selectedSticker.blurRadius);

    }

    @Override
    public final void onBackgroundsLoaded(boolean changed) {
        if (changed) {
            this.effectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void callback(View callbackLayout) {
        selectedSticker = (MaskState) callbackLayout.getTag();
        updateSelectedStatus();
    }


    /**
     * The other LoadListener events do nothing on this screen.
     */
    @Override
    public final void onStickersLoaded(boolean loaded) {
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

    @Override
    public final void onBackPressed() {
        if (this.mainOptionLayout.getVisibility() == View.VISIBLE) {
            this.mainOptionLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_down));
            this.imageAlphaLayout.setVisibility(View.GONE);
            this.backgroundLayout.setVisibility(View.GONE);
            this.mainOptionLayout.setVisibility(View.GONE);
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("HoldUp! Are You Sure ?");
        builder.setMessage("Do You Want To EXIT Without Saving Your WORK ?");
        builder.setPositiveButton("I'm Sure", new ExitListener(this, 0));
        builder.setNegativeButton("Cancel", new DismissListener(2));
        // If the window can no longer show a dialog, show throws BadTokenException and the press
        // has no effect.
        try {
            builder.show();
        } catch (WindowManager.BadTokenException unused) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 248 passes success back to the caller and closes this screen.
        if (resultCode == RESULT_OK && requestCode == 248) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blender);

        // The screen width is kept for shrinking the incoming bitmap below; if it can't be read,
        // the screen shows a toast and finishes.
        try {
            screenWidth = BitmapLoader.getScreenWidth(this);
            BitmapLoader.getScreenHeight(this);
        } catch (Exception unused) {

            Toast.makeText(this, "Oops Something Went Wrong Dear Sorry !!", Toast.LENGTH_LONG).show();
            finish();
        }

        // Launchers are registered here because the Activity Result API requires registration
        // before the activity is started. Each callback class is created with this activity and a
        // mode of 0 or 1.
        galleryLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new BlenderPickResultCallback(this, 0)
        );

        cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new BlenderBitmapResultCallback(this, 0)
        );

        pickLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new BlenderPickResultCallback(this, 1)
        );

        cropLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new BlenderBitmapResultCallback(this, 1)
        );

        this.backgroundNames = new ArrayList();
        this.backgroundLayout = (LinearLayout) findViewById(R.id.backgroundLayout);
        this.backgroundGrid = (RecyclerView) findViewById(R.id.gridBackground);

        try {
            this.backgroundNames = listAssetPaths("bgs");
        } catch (NullPointerException unused2) {
            Toast.makeText(this, "Ohh Dear There is Something Wrong, May Be Your Device Has Low Memory Sorry !", Toast.LENGTH_LONG).show();
            finish();
        }
        if (this.backgroundNames == null) {
            Toast.makeText(this, "Ohh Dear There is Something Wrong, May Be Your Device Has Low Memory Sorry !", Toast.LENGTH_LONG).show();
            finish();
        }
        this.loader = new ContentLoader(this);
        this.getSharedPreferences("mypref", MODE_PRIVATE);
        String decryptedJSON=null;
        // With categoriesList non-empty, the list is rebuilt from assets and the loader fetches
        // backgrounds when online; the stored file is not read on this path.
        if (AdConfig.categoriesList.size() != 0) {
            if (backgroundList == null || backgroundList.size() < 3) {
                backgroundList = new ArrayList();
                backgroundList = loadBackgroundList();
                if (AdConfig.checkInternetConnection(this)) {
                    loader.loadBackgrounds();
                }
            }
        } else if (backgroundList == null || backgroundList.size() < 3) {
            // Otherwise the asset items come first, and entries from the encrypted backgrounds
            // file are appended right after them.
            backgroundList = new ArrayList();
            backgroundList = loadBackgroundList();
             boolean storedListComplete = false;
            try {
                String encryptedJSON = SecureStorage.readString(this, AdConfig.backgroundsFile);
                // A missing file gives null and goes straight to a fetch; decryption errors are
                // printed and also leave decryptedJSON null.
                decryptedJSON = encryptedJSON != null ? CryptoUtil.decrypt(encryptedJSON) : null;

            } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException
                     | InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
                e.printStackTrace();
            }

            if (decryptedJSON != null) {
                try {

                    // Expected shape: {"data": {category: {item: {"name", "bglink", "bgthumblink",
                    // "id"}}}}; each item becomes a BlenderItem built from the name, the link and
                    // the thumbnail link.
                    JSONObject jsonObject = new JSONObject(decryptedJSON);
                    JSONObject nestedJsonObject = jsonObject.getJSONObject("data");

                    JSONArray categoryKeys = nestedJsonObject.names();
                    if (categoryKeys != null) {
                        boolean namesFound = true;
                        for (int categoryIndex = 0; categoryIndex < categoryKeys.length(); categoryIndex++) {

                            JSONObject category = nestedJsonObject.getJSONObject(categoryKeys.getString(categoryIndex));

                            JSONArray itemKeys = category.names();
                            // A category with no items marks the stored list incomplete and stops
                            // the reading of further categories.
                            if (itemKeys == null) {
                                namesFound = false;
                                break;
                            }

                            for (int itemIndex = 0; itemIndex < itemKeys.length(); itemIndex++) {

                                String bgName = category.getJSONObject(itemKeys.getString(itemIndex)).getString("name");
                                String bgLink = category.getJSONObject(itemKeys.getString(itemIndex)).getString("bglink");
                                String bgThumbLink = category.getJSONObject(itemKeys.getString(itemIndex)).getString("bgthumblink");
                                String bgCatId = category.getJSONObject(itemKeys.getString(itemIndex)).getString("id");

                                backgroundList.add(new BlenderItem(bgName, bgLink, bgThumbLink));
                            }
                        }
                        storedListComplete = namesFound;
                    }
                } catch (JSONException ignored) {
                }
                // The stored list counts as complete only if "data" had keys, every category had
                // items and parsing finished. Otherwise, including a JSONException partway
                // through, a fetch starts when online, and any items already appended stay in the
                // list.
                if (!storedListComplete) {
                    if (AdConfig.checkInternetConnection(this)) {
                        loader.loadBackgrounds();
                    }
                }
            } else {
                if (AdConfig.checkInternetConnection(this)) {
                    loader.loadBackgrounds();
                }
            }
        }

        // setHasFixedSize lets RecyclerView skip re-measuring itself when the adapter's items
        // change.
        this.backgroundGrid.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.backgroundGrid.setLayoutManager(this.layoutManager);
        this.effectAdapter = new EffectAdapter(this, backgroundList);
        this.backgroundGrid.setAdapter(this.effectAdapter);
        this.smoothScroller = new SpeedScroller(this, 0);

        this.dialogText = (TextView) findViewById(R.id.dialogText);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.mainLayout = (FrameLayout) findViewById(R.id.mainRL);
        this.saveMainLayout = (FrameLayout) findViewById(R.id.savemainRL);

        this.doneButton = (ImageView) findViewById(R.id.done);
        this.saveText = (TextView) findViewById(R.id.save);

        this.backButton = (ImageView) findViewById(R.id.back);
        this.stickerLayout = (FrameLayout) findViewById(R.id.flSticker);
        this.backgroundImageView = (ImageView) findViewById(R.id.background_image_view);

        this.picImageLayout = (LinearLayout) findViewById(R.id.picimage);
        this.selectedStatusText = (TextView) findViewById(R.id.selectedstatus_tv);

        LinearLayout bottumOptionLayout = (LinearLayout) findViewById(R.id.bottumoptions);
        this.blenderLayout = (LinearLayout) findViewById(R.id.blender);
        this.backImageLayout = (LinearLayout) findViewById(R.id.backimg);
        this.picBgLayout = (LinearLayout) findViewById(R.id.picbg);
        this.downButton = (ImageView) findViewById(R.id.downRL);

        // Shows the first bundled background at once. This is the same asset path that item 0 of a
        // freshly built list uses.
        try {
            Glide.with(this)
                    .load("file:///android_asset/" + backgroundNames.get(0))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(this.backgroundImageView);
        } catch (NullPointerException unused5) {
            Toast.makeText(this, "Something Wasn't Right !! Sorry ", Toast.LENGTH_LONG).show();
            finish();
        }

        this.progressLayout = (LinearLayout) findViewById(R.id.progreebarLL);
        this.mainOptionLayout=(LinearLayout)findViewById(R.id.MainOptionLL);
        this.mainOptionLayout.setOnClickListener(new LayoutClickListener(0));
        this.imageAlphaLayout=(LinearLayout)findViewById(R.id.imageAlphaLayout);
        this.optionText=(TextView)findViewById(R.id.optionTV);

        LinearLayout duplicateLayout = (LinearLayout) findViewById(R.id.imageDuplicate);
        this.imageDeleteLayout = (LinearLayout) findViewById(R.id.imageDelete);
        this.imageSideBlurBar=(SeekBar)findViewById(R.id.imageSideBlurBar);
        // Click and seek-bar listeners are told apart only by the integer passed with this
        // activity: clicks use 0 to 9, and the alpha and blur bars use 0 and 1.
        this.doneButton.setOnClickListener(new BlenderClickListener(this,0));
        this.saveText.setOnClickListener(new BlenderClickListener(this,1));
        this.backButton.setOnClickListener(new BlenderClickListener(this,2));
        this.picImageLayout.setOnClickListener(new BlenderClickListener(this, 3));
        this.picBgLayout.setOnClickListener(new BlenderClickListener(this,4));
        this.blenderLayout.setOnClickListener(new BlenderClickListener(this,5));
        this.backImageLayout.setOnClickListener(new BlenderClickListener(this,6));
        this.downButton.setOnClickListener(new BlenderClickListener(this,7));
        this.imageAlphaBar=(SeekBar)findViewById(R.id.imageAlphaBar);
        this.imageAlphaBar.setOnSeekBarChangeListener(new SeekBarListener(this,0));
        this.imageSideBlurBar.setOnSeekBarChangeListener(new SeekBarListener(this,1));
        duplicateLayout.setOnClickListener(new BlenderClickListener(this,8)); // This is for Duplicate Image..
        this.imageDeleteLayout.setOnClickListener(new BlenderClickListener(this,9));

        // The image arrives through the static AppLimits.bitmap; without it the screen shows a
        // toast and closes.
        if (AppLimits.bitmap == null) {
            Toast.makeText(this, "Can Not Handle The Image Please Try Another One !!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        try {
            // Images wider than the screen go through com.bumptech.glide.e_2.D with screenWidth
            // and a proportional height. A 2000x1500 image on a 1080-wide screen gives 1500 * 1080
            // / 2000 = 810; multiplying before dividing keeps integer precision.
            if(AppLimits.bitmap.getWidth()>screenWidth){
                AppLimits.bitmap=com.bumptech.glide.e_2.D(AppLimits.bitmap
                        ,screenWidth,AppLimits.bitmap.getHeight()*screenWidth/AppLimits.bitmap.getWidth());

            }
        }catch (Exception unused1){

        }

        addImageSticker(AppLimits.bitmap);
        // Once the sticker holds the bitmap, the static reference is cleared, so a later instance
        // of this screen sees null unless a new image is handed over.
        AppLimits.bitmap =null;
        System.gc();
        // currentPosition is still 0, so this call returns at the loadBackground guard and the
        // asset background drawn above stays in place.
        loadBackground(0);
    }


    /**
     * Marks the first onResume, which follows onCreate.
     */
    public boolean isFirstResume = true;
    @Override
    public final void onResume() {
        super.onResume();
        // Resumes after the first one, such as returning from a launched screen, hide
        // progressLayout; the first resume leaves it as the layout set it.
        if (!isFirstResume) {
            if (progressLayout != null) {
                progressLayout.setVisibility(View.GONE);
            }
        } else {
            isFirstResume = false;
        }
    }

}
