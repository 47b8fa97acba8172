/*
 * Runs a text-styling screen where the user types a caption and sets its font, text color and
 * opacity, shadow color and radius, and a tiled background pattern with its opacity, previewing
 * each choice live on the AutoFitEditText. onCreate binds the views and lists, fills the color
 * palette and calls loadFonts, which merges bundled asset fonts with downloaded font packs into
 * the static fontList shared with FontAdapter. The five bottom tabs are handled in onClick, which
 * swaps which panel is visible, while swatch adapters, seek bars and font picks call back into
 * applyTextStyleColor, onProgressChanged and onFontSelected. On confirm, collectSettings packs the
 * current state into a Bundle returned as the activity result.
 */
package photo.editor.anonymousmask.BestStickerArt.TextStickerview;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.AppSettings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.textpicker.ColorSwatchAdapter;
import app.textpicker.ShadowColorSwatchAdapter;
import app.textpicker.TextColorSwatchAdapter;
import app.textpicker.FontAdapter;
import app.textpicker.ImageAdapter;

import app.data.FontFile;
import app.data.CategoryVersion;

import app.photoeditor.listeners.ActivityResultHandler;
import app.photoeditor.listeners.ClickListener;
import app.photoeditor.listeners.DelayedRunnable;
import app.photoeditor.listeners.LayoutListener;
import app.photoeditor.listeners.SettingsListener;

import ads.display.BaseActivity;

import com.google.android.gms.internal.measurement.c5_2;

import watchers.TextChangeWatcher;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import network.AdConfig;

import shared.AppLimits;

import org.json.JSONArray;
import org.json.JSONException;

import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.ResourceApiData.ResourceDownload;

import callbacks.ItemPickListener;

import utils.BitmapUtils;

import listeners.LoadListener;

public class TextActivity extends BaseActivity implements
    View.OnClickListener, SeekBar.OnSeekBarChangeListener, LoadListener, ItemPickListener, SettingsListener {
    /**
     * Icons and labels of the five bottom tabs; highlightTab recolors them in matching pairs.
     */
    public ImageView keyboardIcon,
            fontStyleIcon, textColorIcon, backgroundIcon, shadowIcon;
    public TextView keyboardLabel,
            fontStyleLabel, textColorLabel, shadowLabel, backgroundLabel;
    public InputMethodManager inputMethodManager;
    public TextView titleTextView;
    public TextView hintText;

    public RecyclerView fontRecyclerView;
    public FontAdapter fontAdapter;
    public ImageView backgroundPreview;
    public AutoFitEditText textInput;
    /**
     * Starting progress for the background opacity bar, applied each time the Backgrounds tab
     * opens; a value of 0 there is replaced by 125.
     */
    public int defaultBgProgress = 125;
    public View lastClickedView;

    /**
     * Background state sent back by collectSettings; 0 and "0" mean no background, the same values
     * the "none" button restores.
     */
    public int bgColor = 0;
    public String bgDrawableId = "0";
    /**
     * Starting progress for the text opacity bar, set in onCreate before its listener is attached.
     */
    public int textAlpha = 100;
    public int shadowColor = Color.parseColor("#7641b6"); 
    public int textColor = Color.parseColor("#4149b6"); 
    public boolean keyboardShown = true;
    /**
     * Path of the chosen font: an asset path such as "fonts/x.ttf" for bundled fonts or an
     * absolute file path for pack fonts, set by loadFonts and onFontSelected.
     */
    public String fontName = "";
    /**
     * Hex strings made from the picked colors; an empty shadowColorHex tells onProgressChanged
     * that no shadow color has been picked yet.
     */
    public String textColorHex = "";
    public String shadowColorHex = "";

    public RelativeLayout shadowPanel, backgroundPanel, colorPanel;
    public LinearLayout fontPanel, storeFontLayout;
    public RelativeLayout bottomPanel;
    public int[] colorPalette;
    public TextView newFontsLabel;
    public AppSettings fontSource;

    /**
     * Static so FontAdapter and later instances see the same list; loadFonts rebuilds it with
     * asset fonts first, then pack fonts in folder order.
     */
    public static ArrayList fontList = null;
    /**
     * Index in fontList of the typeface now on the text, compared in onFontSelected to skip
     * reloading the same font.
     */
    public int selectedFontIndex = 0; 
    public File fontsDir;
    public SeekBar backgroundAlphaSeekBar, alphaSeekBar, shadowSeekBar;
    public static ArrayList resourceList = new ArrayList();
    public final c5_2 unzipper = new c5_2();
    /**
     * Pattern drawables shown in the horizontal background list, one item per entry.
     */
    public final int[] backgroundDrawables = new int[]{R.drawable.ptn0, R.drawable.ptn1, R.drawable.ptn2, R.drawable.ptn3, R.drawable.ptn4, R.drawable.ptn5, R.drawable.ptn6, R.drawable.ptn7, R.drawable.ptn8, R.drawable.ptn9, R.drawable.ptn10, R.drawable.ptn11, R.drawable.ptn12, R.drawable.ptn13, R.drawable.ptn14, R.drawable.ptn15, R.drawable.ptn16, R.drawable.ptn17, R.drawable.ptn18, R.drawable.ptn19, R.drawable.ptn20, R.drawable.ptn21, R.drawable.ptn22, R.drawable.ptn23, R.drawable.ptn24, R.drawable.ptn25, R.drawable.ptn26, R.drawable.ptn27, R.drawable.ptn28, R.drawable.ptn29, R.drawable.ptn30, R.drawable.ptn31, R.drawable.ptn32, R.drawable.ptn33, R.drawable.ptn34, R.drawable.ptn35, R.drawable.ptn36, R.drawable.ptn37, R.drawable.ptn38, R.drawable.ptn39, R.drawable.ptn40, R.drawable.ptn41, R.drawable.ptn42, R.drawable.ptn43, R.drawable.ptn44, R.drawable.ptn45, R.drawable.ptn46, R.drawable.ptn47, R.drawable.ptn48, R.drawable.ptn49, R.drawable.ptn50, R.drawable.ptn51, R.drawable.ptn52, R.drawable.ptn53, R.drawable.ptn54, R.drawable.ptn55, R.drawable.ptn56, R.drawable.ptn57, R.drawable.ptn58, R.drawable.ptn59, R.drawable.ptn60, R.drawable.ptn61, R.drawable.ptn62, R.drawable.ptn63, R.drawable.ptn64, R.drawable.ptn65, R.drawable.ptn66, R.drawable.ptn67, R.drawable.ptn68, R.drawable.ptn69, R.drawable.ptn70, R.drawable.ptn71, R.drawable.ptn72, R.drawable.ptn73, R.drawable.ptn74, R.drawable.ptn75, R.drawable.ptn76, R.drawable.ptn77, R.drawable.ptn78, R.drawable.ptn79, R.drawable.ptn80};
    public String enteredText = "";
    /**
     * Created on first use in collectSettings and then reused, so each call overwrites the same
     * keys.
     */
    public Bundle settingsBundle;
    public ActivityResultLauncher fontPickerLauncher;

    // Fills a width x height bitmap with the given drawable repeated as a pattern
    public static Bitmap createTiledBitmap(TextActivity textActivity, int drawableRes, int width, int height) {
        Rect rect = new Rect(0, 0, width, height);
        Paint paint = new Paint();
        Shader.TileMode tileMode = Shader.TileMode.REPEAT;
        paint.setShader(new BitmapShader(BitmapFactory.decodeResource(textActivity.getResources(), drawableRes, new BitmapFactory.Options()), tileMode, tileMode));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        
        Canvas canvas = new Canvas(bitmap);
        
        canvas.drawRect(rect, paint);
        return bitmap;
    }

    /**
     * The load and pick callbacks below are required by the implemented listener interfaces and do
     * nothing on this screen.
     */
    @Override 
    public final void onBackgroundsLoaded(boolean loaded) {
    }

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
    public final void onFilterSelected(int position) {
    }

    @Override 
    public final void onLightLeakSelected(int position) {
    }

    @Override 
    public final void onStickerPackSelected(int position) {
    }

    @Override 
    public final void onStickerSelected(int position) {
    }

    /**
     * Rebuilds fontList and installs a fresh FontAdapter, then selects the first entry; it needs
     * fontsDir, textInput and fontRecyclerView already set, which onCreate does before calling it.
     */
    public final void loadFonts() {
        ArrayList previousFonts = fontList;
        if (previousFonts != null && previousFonts.size() > 0) {
            fontList.clear();
        }
        fontList = new ArrayList();
        ArrayList assetFonts = new ArrayList();
        try {
            // Lists the asset files under "fonts"; each name is prefixed so it can be passed
            // straight to Typeface.createFromAsset, for example "a.ttf" becomes "fonts/a.ttf".
            String[] assetNames = getAssets().list("fonts"); 
            if (assetNames != null) {
                for (String name : assetNames) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("fonts");
                    sb.append(File.separator);
                    sb.append(name);
                    assetFonts.add(sb.toString());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On a listing failure the user is told and the code goes on with no asset fonts.
            Toast.makeText(this, "Something Went Wrong Sorry !!", Toast.LENGTH_SHORT).show();
        }
        for (int i = 0; i < assetFonts.size(); i++) {
            fontList.add(new FontFile((String) assetFonts.get(i), "Default"));
        }
        // Stored globally so onFontSelected can tell asset entries, indices 0 to count minus 1,
        // from pack entries that come after them.
        AppLimits.assetFontCount = assetFonts.size();
        // Font packs downloaded into fontsDir, each listed by its info.json
        String[] packNames = fontsDir.list();
        if (packNames != null && packNames.length >= 1) {
            for (String packName : packNames) {
                File zipFile = new File(fontsDir, android.support.v4.media.e_2.A(packName, "/.zip"));
                File infoFile = new File(fontsDir, android.support.v4.media.e_2.A(packName, "/info.json"));
                // A pack is only listed when both files exist; its info.json must be a JSON array
                // of file names, each turned into fontsDir/packName/name, while an unparsable file
                // is logged and the pack skipped.
                if (zipFile.exists() && infoFile.exists()) {
                    String json = BitmapUtils.readFile(infoFile.getPath());
                    try {
                        JSONArray fontFiles = new JSONArray(json);
                        if (fontFiles.length() != 0) {
                            for (int i2 = 0; i2 < fontFiles.length(); i2++) {
                                fontList.add(new FontFile(fontsDir.getPath() + "/" + packName + "/" + fontFiles.get(i2).toString(), packName));
                            }
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
        this.fontRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.fontRecyclerView.setLayoutManager(linearLayoutManager);
        // Index 0 must be an asset font because createFromAsset is used here; that holds whenever
        // the fonts asset folder lists at least one file, and an empty fontList makes get(0)
        // throw.
        Typeface typeface = Typeface.createFromAsset(getAssets(), ((FontFile) fontList.get(0)).path);
        
        this.textInput.setTypeface(typeface);
        FontAdapter fontAdapter = new FontAdapter(this, fontList);
        this.fontAdapter = fontAdapter;
        this.fontRecyclerView.setAdapter(fontAdapter);
        this.fontName = ((FontFile) fontList.get(0)).path;
        this.selectedFontIndex = 0;
    }

    /**
     * Builds the result extras from live view state: opacities and shadow radius come from the
     * seek bars' current progress, not from the stored fields.
     */
    public final Bundle collectSettings() {
        if (this.settingsBundle == null) {
            this.settingsBundle = new Bundle();
        }
        Objects.requireNonNull(this.textInput.getText());
        // Text is trimmed and line breaks become spaces, so "  Hi\nthere " is sent as "Hi there".
        String replace = this.textInput.getText().toString().trim().replace("\n", " ");
        this.enteredText = replace;
        this.settingsBundle.putString("text", replace);
        this.settingsBundle.putString("fontName", this.fontName);
        this.settingsBundle.putInt("tColor", this.textColor);
        this.settingsBundle.putInt("tAlpha", this.alphaSeekBar.getProgress());
        this.settingsBundle.putInt("shadowColor", this.shadowColor);
        this.settingsBundle.putInt("shadowProg", this.shadowSeekBar.getProgress());
        this.settingsBundle.putString("bgDrawable", this.bgDrawableId);
        this.settingsBundle.putInt("bgColor", this.bgColor);
        this.settingsBundle.putInt("bgAlpha", this.backgroundAlphaSeekBar.getProgress());
        // The font position comes from the adapter's static selection, which onFontSelected
        // updates only when a typeface is actually applied.
        this.settingsBundle.putInt("fontPosition", FontAdapter.selectedPosition);
        return this.settingsBundle;
    }

    
    /**
     * Resets all five tab icons and labels to the inactive color, then paints only the given pair
     * with the accent color, so exactly one tab looks selected.
     */
    public final void highlightTab(ImageView imageView, TextView textView) {
        this.keyboardIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg), PorterDuff.Mode.SRC_IN);
        this.fontStyleIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg), PorterDuff.Mode.SRC_IN);
        this.textColorIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg), PorterDuff.Mode.SRC_IN);
        this.backgroundIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg), PorterDuff.Mode.SRC_IN);
        this.shadowIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg), PorterDuff.Mode.SRC_IN);
        this.keyboardLabel.setTextColor(getResources().getColor(R.color.textColorOnPdarkBg));
        this.fontStyleLabel.setTextColor(getResources().getColor(R.color.textColorOnPdarkBg));
        this.textColorLabel.setTextColor(getResources().getColor(R.color.textColorOnPdarkBg));
        this.shadowLabel.setTextColor(getResources().getColor(R.color.textColorOnPdarkBg));
        this.backgroundLabel.setTextColor(getResources().getColor(R.color.textColorOnPdarkBg));
        imageView.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        textView.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * Target 1 sets the text color and target 2 the shadow color; other values change nothing.
     */
    public final void applyTextStyleColor(int color, int target) {
        if (target == 1) {
            this.textColor = color;
            // The ARGB int goes through hex and back, for example 0xFF4149B6 becomes "ff4149b6"
            // and "#ff4149b6" parses to the same color.
            this.textColorHex = Integer.toHexString(color);
            this.textInput.setTextColor(Color.parseColor("#" + this.textColorHex));
        } else if (target == 2) {
            this.shadowColor = color;
            shadowColorHex = Integer.toHexString(color);
            // The shadow keeps the radius currently set on the shadow bar and only its color
            // changes.
            int progress = shadowSeekBar.getProgress();
            
            this.textInput.setShadowLayer(progress, 0.0F, 0.0F, Color.parseColor("#" + this.shadowColorHex));
        }
    }

    @Override 
    public final void onFontSelected(int position) {
        // Picking the current font again only refreshes fontName; the typeface and adapter
        // highlight stay as they are.
        if (this.selectedFontIndex == position) {
            this.fontName = ((FontFile) fontList.get(position)).path;
            return;
        }
        this.selectedFontIndex = position;
        String fontPath = ((FontFile) fontList.get(position)).path;
        this.fontName = fontPath;
        // The bundled asset fonts come first in the list
        int lastAssetIndex = AppLimits.assetFontCount - 1;
        if (position <= lastAssetIndex) {
            AutoFitEditText autoFitEditText = this.textInput;
            
            autoFitEditText.setTypeface(Typeface.createFromAsset(getAssets(), this.fontName));
            FontAdapter.selectedPosition = position;
            this.fontAdapter.notifyDataSetChanged();
            return;
        }

        // A pack font whose file is already extracted is loaded from disk directly.
        if (new File(fontPath).exists()) {
            AutoFitEditText autoFitEditText2 = this.textInput;
            
            autoFitEditText2.setTypeface(Typeface.createFromFile(this.fontName));
            FontAdapter.selectedPosition = position;
            this.fontAdapter.notifyDataSetChanged();
            return;
        }
        // Font file missing: extract its pack's archive if present, otherwise open the download screen
        File zipFile = new File(this.fontsDir, android.support.v4.media.e_2.p(new StringBuilder(), ((FontFile) fontList.get(position)).packName, "/.zip"));
        boolean zipExists = zipFile.exists();
        boolean unzipped = false;
        if (zipExists) {
            File packDir = new File(this.fontsDir, ((FontFile) fontList.get(position)).packName);
            try {
                // Success is taken as this call returning without an IOException; on failure the
                // typeface and selection stay unchanged.
                c5_2.p(zipFile.getPath(), packDir.getPath());
                unzipped = true;
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
            }
            if (!unzipped) {
                Toast.makeText(this, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
            }
            if (unzipped) {
                AutoFitEditText autoFitEditText3 = this.textInput;
                
                autoFitEditText3.setTypeface(Typeface.createFromFile(this.fontName));
                FontAdapter.selectedPosition = position;
                this.fontAdapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        // Reached only when neither the font file nor its pack archive exists.
        this.fontPickerLauncher.launch(new Intent(this, ResourceDownload.class));
    }

    @Override 
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a request code of 111 with RESULT_OK reloads fonts; other results are ignored here.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // The selection is reset before loadFonts because the rebuilt list may differ and
            // loadFonts applies entry 0.
            FontAdapter.selectedPosition = 0;
            loadFonts();
            // Refreshes the new adapter that loadFonts just created.
            this.fontAdapter.notifyDataSetChanged();
            if (AdConfig.categoriesList.size() == 0) {
                
                 this.newFontsLabel.setVisibility(View.VISIBLE);
            } else if (((CategoryVersion) AdConfig.categoriesList.get(3)).value.equals(this.fontSource.getFontsVersion())) {
                
                this.newFontsLabel.setVisibility(View.VISIBLE);
            } else {
                
                 this.newFontsLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override 
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override 
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            onBackPressed();
            return;
        }
        if (view.getId() == R.id.btn_ok) {
            try {
                Objects.requireNonNull(this.textInput.getText());
                // Blank or whitespace-only text is rejected with a warning and no result is set.
                if (this.textInput.getText().toString().trim().length() > 0) {
                    Intent intent = new Intent();
                    // The result is set before the hand-off to showInterstitialThen.
                    intent.putExtras(collectSettings());
                    setResult(RESULT_OK, intent);
                    showInterstitialThen(2, this, new Intent(this, TextActivity.class));
                    return;
                }
                Toast.makeText(this, getResources().getString(R.string.textlib_warn_text), Toast.LENGTH_SHORT).show();
                return;
            } catch (Exception unused) {
                return;
            }
        }
        if (view.getId() == R.id.ic_kb) {
            // Records that the keyboard tab is active and asks the input method to show the
            // keyboard for the text field.
            this.keyboardShown = true;
            highlightTab(keyboardIcon, keyboardLabel);
            this.inputMethodManager.showSoftInput(this.textInput, 0);
            return;
        }
        if (view.getId() == R.id.fontstyleimg) {
            highlightTab(this.fontStyleIcon, this.fontStyleLabel);
            // Remembers the tab last opened; onCreate starts it at the font style icon.
            this.lastClickedView = view;
            this.inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            this.bottomPanel.setVisibility(View.VISIBLE);
            this.colorPanel.setVisibility(View.GONE);
            this.shadowPanel.setVisibility(View.GONE);
            this.backgroundPanel.setVisibility(View.GONE);
            this.fontPanel.setVisibility(View.VISIBLE);
            this.titleTextView.setText("Font Style");
            // The store entry is shown only on the Font Style tab; the other tabs hide it.
            this.storeFontLayout.setVisibility(View.VISIBLE);
            if (AdConfig.categoriesList.size() == 0) {
                
                 this.newFontsLabel.setVisibility(View.VISIBLE);
            } else if (((CategoryVersion) AdConfig.categoriesList.get(3)).value.equals(this.fontSource.getFontsVersion())) {
                
                this.newFontsLabel.setVisibility(View.VISIBLE);
            } else {
                
                 this.newFontsLabel.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.textcolorimg) {
            highlightTab(this.textColorIcon, this.textColorLabel);
            this.inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            this.lastClickedView = view;
            this.bottomPanel.setVisibility(View.VISIBLE);
            this.fontPanel.setVisibility(View.GONE);
            this.shadowPanel.setVisibility(View.GONE);
            this.backgroundPanel.setVisibility(View.GONE);
            this.colorPanel.setVisibility(View.VISIBLE);
            this.titleTextView.setText("Text Color");
            this.storeFontLayout.setVisibility(View.GONE);
            this.newFontsLabel.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.shadowimg) {
            highlightTab(this.shadowIcon, this.shadowLabel);
            this.inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            this.lastClickedView = view;
            this.bottomPanel.setVisibility(View.VISIBLE);
            this.fontPanel.setVisibility(View.GONE);
            this.colorPanel.setVisibility(View.GONE);
            this.backgroundPanel.setVisibility(View.GONE);
            this.shadowPanel.setVisibility(View.VISIBLE);
            this.titleTextView.setText("Shadow Color");
            this.storeFontLayout.setVisibility(View.GONE);
            this.newFontsLabel.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.backgroundimg) {
            highlightTab(this.backgroundIcon, this.backgroundLabel);
            this.lastClickedView = view;
            this.inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            this.bottomPanel.setVisibility(View.VISIBLE);
            this.fontPanel.setVisibility(View.GONE);
            this.colorPanel.setVisibility(View.GONE);
            this.shadowPanel.setVisibility(View.GONE);
            this.backgroundPanel.setVisibility(View.VISIBLE);
            // Opening Backgrounds resets the opacity bar to defaultBgProgress, so 125 gives about
            // 125 / 255 = 0.49 opacity on the preview through onProgressChanged.
            ProgressBar progressBar = this.backgroundAlphaSeekBar;
            int i = this.defaultBgProgress;
            if (i == 0) {
                i = 125;
            }
            progressBar.setProgress(i);
            this.titleTextView.setText("Backgrounds");
            this.storeFontLayout.setVisibility(View.GONE);
            this.newFontsLabel.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.txt_bg_none) {
            // Clearing the background hides the preview and restores the "no background" values
            // sent by collectSettings.
            this.backgroundPreview.setVisibility(View.GONE);
            this.bgDrawableId = "0";
            this.bgColor = 0;
        }
    }

    @Override 
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_text);
        // The launcher must be registered during onCreate; onFontSelected uses it to open the
        // download screen.
        this.fontPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this));
        TextView dialogText = (TextView) findViewById(R.id.dialogText);
        LinearLayout loadingBar = (LinearLayout) findViewById(R.id.loadingbar);
        this.fontSource = new AppSettings(this, 9);
        this.inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        this.newFontsLabel = (TextView) findViewById(R.id.newfontsTV);
        this.titleTextView = (TextView) findViewById(R.id.titletextview);
        LinearLayout storeLayout = (LinearLayout) findViewById(R.id.mystorefont);
        this.storeFontLayout = storeLayout;
        // ClickListener and DelayedRunnable take an int that selects which action they perform for
        // this activity.
        storeLayout.setOnClickListener(new ClickListener(this, 0));
        this.backgroundIcon = (ImageView) findViewById(R.id.backgroundimg);
        this.shadowIcon = (ImageView) findViewById(R.id.shadowimg);
        this.textColorIcon = (ImageView) findViewById(R.id.textcolorimg);
        this.fontStyleIcon = (ImageView) findViewById(R.id.fontstyleimg);
        this.fontRecyclerView = (RecyclerView) findViewById(R.id.font_gridview);
        this.textInput = (AutoFitEditText) findViewById(R.id.auto_fit_edit_text);
        this.backgroundPreview = (ImageView) findViewById(R.id.lay_back_txt);
        ImageView backButton = (ImageView) findViewById(R.id.btn_back);
        ImageView okButton = (ImageView) findViewById(R.id.btn_ok);
        this.hintText = (TextView) findViewById(R.id.hint_txt);
        this.bottomPanel = (RelativeLayout) findViewById(R.id.lay_below);
        this.fontPanel = (LinearLayout) findViewById(R.id.font_grid_rel);
        this.colorPanel = (RelativeLayout) findViewById(R.id.color_rel);
        this.shadowPanel = (RelativeLayout) findViewById(R.id.shadow_rel);
        this.backgroundPanel = (RelativeLayout) findViewById(R.id.bg_rel);
        this.keyboardIcon = (ImageView) findViewById(R.id.ic_kb);
        this.keyboardLabel = (TextView) findViewById(R.id.tv_kb);
        this.fontStyleLabel = (TextView) findViewById(R.id.fontstyle_tv);
        this.textColorLabel = (TextView) findViewById(R.id.textcolor_tv);
        this.shadowLabel = (TextView) findViewById(R.id.shadow_tv);
        this.backgroundLabel = (TextView) findViewById(R.id.background_tv);
        this.lastClickedView = this.fontStyleIcon;
        this.keyboardIcon.setOnClickListener(this);
        this.alphaSeekBar = (SeekBar) findViewById(R.id.seekBar1);
        this.shadowSeekBar = (SeekBar) findViewById(R.id.seekBar2);
        this.backgroundAlphaSeekBar = (SeekBar) findViewById(R.id.seekBar3);
        // Set before the listener is attached below, so this does not trigger onProgressChanged.
        this.alphaSeekBar.setProgress(this.textAlpha);
        // The watcher reacts to each text change in the field.
        this.textInput.addTextChangedListener(new TextChangeWatcher(this, 1));
        findViewById(R.id.txt_bg_none).setOnClickListener(this);
        RecyclerView patternRecyclerView = (RecyclerView) findViewById(R.id.listview);
        patternRecyclerView.setHasFixedSize(true);
        patternRecyclerView.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        patternRecyclerView.setAdapter(new ImageAdapter(this, this.backgroundDrawables));
        // Each of the three color picker buttons gets its own ClickListener mode.
        findViewById(R.id.color_picker3).setOnClickListener(new ClickListener(this, 1));
        findViewById(R.id.color_picker2).setOnClickListener(new ClickListener(this, 2));
        findViewById(R.id.color_picker1).setOnClickListener(new ClickListener(this, 3));
        // Reads the color array resource into colorPalette; if this throws, colorPalette stays
        // null and the swatch adapters receive null.
        try {
            TypedArray colorArray = getApplication().getResources().obtainTypedArray(R.array.androidcolors);
            int[] colors = new int[colorArray.length()];
            for (int i = 0; i < colorArray.length(); i++) {
                colors[i] = colorArray.getColor(i, 0);
            }
            colorArray.recycle();
            this.colorPalette = colors;
        } catch (Exception unused) {
        }
        // Three swatch lists share the palette: one for a single row, and the shadow and text
        // color lists in grids of 3 rows.
        RecyclerView colorRecyclerView3 = (RecyclerView) findViewById(R.id.color_listview3);
        colorRecyclerView3.setHasFixedSize(true);
        colorRecyclerView3.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        colorRecyclerView3.setAdapter(new ColorSwatchAdapter(this, this.colorPalette));
        RecyclerView colorRecyclerView2 = (RecyclerView) findViewById(R.id.color_listview2);
        colorRecyclerView2.setHasFixedSize(true);
        colorRecyclerView2.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.HORIZONTAL, false));
        colorRecyclerView2.setAdapter(new ShadowColorSwatchAdapter(this, this.colorPalette));
        RecyclerView colorRecyclerView1 = (RecyclerView) findViewById(R.id.color_listview1);
        colorRecyclerView1.setHasFixedSize(true);
        colorRecyclerView1.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.HORIZONTAL, false));
        colorRecyclerView1.setAdapter(new TextColorSwatchAdapter(this, this.colorPalette));
        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        this.fontStyleIcon.setOnClickListener(this);
        this.textColorIcon.setOnClickListener(this);
        this.shadowIcon.setOnClickListener(this);
        this.backgroundIcon.setOnClickListener(this);
        this.alphaSeekBar.setOnSeekBarChangeListener(this);
        this.shadowSeekBar.setOnSeekBarChangeListener(this);
        this.backgroundAlphaSeekBar.setOnSeekBarChangeListener(this);
        // Set after the listener is attached, so if this changes the progress onProgressChanged
        // applies a shadow of radius 5 with the default color.
        this.shadowSeekBar.setProgress(5);
        // Font packs live in a hidden ".fonts" folder; mkdir leaves an existing folder as it is.
        this.fontsDir = new File(com.bumptech.glide.e_2.a(this), ".fonts");
        this.fontsDir.mkdir();
        loadFonts();
        
        // Posting to the preview view runs the task after the view has been laid out.
        this.backgroundPreview.post(new DelayedRunnable(this, 0));
        
        // A global layout listener on the text field is called on each layout pass of the window.
        this.textInput.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
        this.keyboardShown = true;
        this.textInput.requestFocus();
        
        // The new-fonts label is shown at start only when categories are loaded and entry 3's
        // value differs from the fonts version stored in fontSource.
        if (AdConfig.categoriesList.size() != 0 && !((CategoryVersion) AdConfig.categoriesList.get(3)).value.equals(this.fontSource.getFontsVersion())) {
            this.newFontsLabel.setVisibility(View.VISIBLE);
        }
        // Runs the second delayed task 300 ms after creation.
        new Handler().postDelayed(new DelayedRunnable(this, 1), 300L);
    }

    @Override 
    public final void onDestroy() {
        // FontAdapter.selectedPosition is static and outlives this screen, so it is reset to 0 for
        // the next instance.
        FontAdapter.selectedPosition = 0;
        
        super.onDestroy();
    }

    @Override 
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        this.textAlpha = i;
        if (seekBar.getId() == R.id.seekBar1) {
            AutoFitEditText autoFitEditText = this.textInput;
            float progress = seekBar.getProgress();
            
            // Opacity is progress divided by the bar's max, so 50 on a bar with max 100 gives 0.5.
            autoFitEditText.setAlpha(progress / seekBar.getMax());
            return;
        }
        if (seekBar.getId() == R.id.seekBar2) {
            // Before any shadow color is picked, a fixed fallback color is used for the shadow.
            if (this.shadowColorHex.equals("")) {
                this.textInput.setShadowLayer(i, 0.0F, 0.0F, Color.parseColor("#fdab52"));
                return;
            }
            AutoFitEditText autoFitEditText2 = this.textInput;
            // The progress value is used directly as the shadow blur radius with no offset, so the
            // shadow spreads evenly around the glyphs.
            float f = i;
            autoFitEditText2.setShadowLayer(f, 0.0F, 0.0F, Color.parseColor("#" + this.shadowColorHex));
            return;
        }
        if (seekBar.getId() == R.id.seekBar3) {
            float alpha = i;
            
            // The background bar is treated as a 0 to 255 scale, so 255 is fully opaque and 0
            // hides the preview.
            this.backgroundPreview.setAlpha(alpha / 255.0f);
        }
    }

    @Override 
    public final void onResume() {
        super.onResume();
    }

    @Override 
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override 
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
