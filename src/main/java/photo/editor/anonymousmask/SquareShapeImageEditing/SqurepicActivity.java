/*
 * Sets up a square photo editing screen: it takes the photo left in the shared AppLimits.bitmap
 * holder, shrinks it to the screen width when it is wider, and sets a blurred copy as the backdrop
 * behind it. Option buttons open panels through showOptionPanel, and the lists in those panels
 * call back into onColorSelected, onBorderColorSelected and onPatternSelected. These handlers
 * retint, re-border or repattern the backdrop, then scroll their list through smoothScrollToItem.
 * Static selectedPosition fields on the adapters hold the list marks, so each handler clears the
 * marks of the other backdrop kinds. applyGradient paints a linear gradient from
 * gradientOrientation and gradientColors, so both must be set before it runs.
 */
package photo.editor.anonymousmask.SquareShapeImageEditing;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.listeners.ExitListener;
import app.editor.listeners.SpeedScroller;

import app.crashlytics.DispatchCallback;

import app.callbacks.ItemSelectListener;
import squrepic.SqurepicClickListener;
import squrepic.SqurepicSeekBarListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.e_2;

import app.filters.SelectionHolder;
import app.filters.BorderColorAdapter;
import app.filters.ColorAdapter;
import app.filters.PatternAdapter;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import loaders.BitmapLoader;

import shared.AppLimits;

import java.util.Random;

import ads.display.AppCallbacks;
import ads.display.BaseActivity;

import app.adapters.DismissListener;

import app.gesture.TransformTouchListener;

import photo.editor.anonymous.mask.R;

/**
 * Square-canvas editor screen. It takes its photo from AppLimits.bitmap and shows it over a
 * background that can be blurred, tinted, patterned or a gradient, inside a square frame as wide
 * as the screen.
 */
public class SqurepicActivity extends BaseActivity implements ItemSelectListener {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Horizontal lists for backdrop colors, border colors and patterns. Their positions index
     * colors and patterns in the selection callbacks.
     */
    public RecyclerView colorRecycler, borderColorRecycler, patternRecycler;

    public ImageView backgroundImageView;
    public ImageView squareImageView;
    public FrameLayout squareFrame;
    /**
     * Photo taken from AppLimits.bitmap, already downscaled when it was wider than maxWidth.
     * originalBitmap ends up pointing to the same object.
     */
    public Bitmap sourceBitmap;
    public Bitmap originalBitmap;
    public ImageView backButton;
    public ImageView doneButton;
    public TextView saveButton;

    public ImageView closeAdjustButton;
    public LinearLayout mainOptionLayout;
    public ImageView originalImageIcon;
    public LinearLayout addBackgroundButton;
    public SeekBar paddingSeekBar, blurSeekBar;
    public LinearLayout blurLayout, colorLayout, gradientLayout, patternLayout, borderColorLayout, cuteBackgroundLayout;

    public LinearLayout enhanceOption, blurOption, patternOption, colorOption, backgroundsOption, gradientOption;
    public RelativeLayout optionLayout;

    /**
     * Screen size in pixels from BitmapLoader. A source wider than maxWidth is downscaled in
     * onCreate.
     */
    public int maxWidth, maxHeight;
    /**
     * Filled from R.array.androidcolors in onCreate. It stays null if reading that array throws,
     * because the exception is swallowed. Both color adapters get this array, and the selection
     * callbacks index it by list position.
     */
    public int[] colors;
    public ColorAdapter colorAdapter;
    public PatternAdapter patternAdapter;

    public SpeedScroller scroller;

    public LinearLayoutManager colorLayoutManager;
    public LinearLayoutManager patternLayoutManager;
    public LinearLayoutManager borderLayoutManager;

    public LinearLayoutCompat newGradientButton;
    public LinearLayoutCompat randomGradientButton;

    public TextView dialogText;
    public ActivityResultLauncher appCallbackLauncher;
    public ActivityResultLauncher dispatchLauncher;

    public Animation slideUpAnimation;

    public LinearLayout progressLayout;
    /**
     * True until the first onResume. Every later resume hides progressLayout.
     */
    public boolean firstResume = true;

    /**
     * PatternAdapter receives this same array, so a list position in onPatternSelected maps
     * straight to the drawable at that index.
     */
    public final int[] patterns = {R.drawable.ptn_1,R.drawable.ptn_2,R.drawable.ptn_3,R.drawable.ptn_4,R.drawable.ptn_5,R.drawable.ptn_6,R.drawable.ptn_7,R.drawable.ptn_8,R.drawable.ptn_9,R.drawable.ptn_10
            ,R.drawable.ptn_11,R.drawable.ptn_12,R.drawable.ptn_13,R.drawable.ptn_14,R.drawable.ptn_15,R.drawable.ptn_16,R.drawable.ptn_17,R.drawable.ptn_18,R.drawable.ptn_19,R.drawable.ptn_20
            ,R.drawable.ptn_21,R.drawable.ptn_22,R.drawable.ptn_23,R.drawable.ptn_24,R.drawable.ptn_25,R.drawable.ptn_26,R.drawable.ptn_27,R.drawable.ptn_28,R.drawable.ptn_29,R.drawable.ptn_30
            ,R.drawable.ptn_31,R.drawable.ptn_32,R.drawable.ptn_33,R.drawable.ptn_34,R.drawable.ptn_35,R.drawable.ptn_37,R.drawable.ptn_38,R.drawable.ptn_39,R.drawable.ptn_40,
            R.drawable.ptn_36,
            R.drawable.ptn0,R.drawable.ptn1,R.drawable.ptn2,R.drawable.ptn3,R.drawable.ptn4,R.drawable.ptn5,R.drawable.ptn6,R.drawable.ptn7,R.drawable.ptn8,R.drawable.ptn9
            ,R.drawable.ptn10,R.drawable.ptn11,R.drawable.ptn12,R.drawable.ptn13,R.drawable.ptn14,R.drawable.ptn15,R.drawable.ptn16,R.drawable.ptn17,R.drawable.ptn18,R.drawable.ptn19
            ,R.drawable.ptn20,R.drawable.ptn21,R.drawable.ptn22,R.drawable.ptn23,R.drawable.ptn24,R.drawable.ptn25,R.drawable.ptn26,R.drawable.ptn27,R.drawable.ptn28,R.drawable.ptn29
            ,R.drawable.ptn30,R.drawable.ptn31,R.drawable.ptn32,R.drawable.ptn33,R.drawable.ptn34,R.drawable.ptn35,R.drawable.ptn36,R.drawable.ptn37,R.drawable.ptn38,R.drawable.ptn39
            ,R.drawable.ptn40,R.drawable.ptn41,R.drawable.ptn42,R.drawable.ptn43,R.drawable.ptn44,R.drawable.ptn45,R.drawable.ptn46,R.drawable.ptn47,R.drawable.ptn48,R.drawable.ptn49
            ,R.drawable.ptn50,R.drawable.ptn51,R.drawable.ptn52,R.drawable.ptn53,R.drawable.ptn54,R.drawable.ptn55,R.drawable.ptn56,R.drawable.ptn57,R.drawable.ptn58,R.drawable.ptn59
            ,R.drawable.ptn60,R.drawable.ptn61,R.drawable.ptn62,R.drawable.ptn63,R.drawable.ptn64,R.drawable.ptn65,R.drawable.ptn66,R.drawable.ptn67,R.drawable.ptn68,R.drawable.ptn69
            ,R.drawable.ptn70,R.drawable.ptn71,R.drawable.ptn72,R.drawable.ptn73,R.drawable.ptn74,R.drawable.ptn75,R.drawable.ptn76,R.drawable.ptn77,R.drawable.ptn78,R.drawable.ptn79
            ,R.drawable.ptn80};

    /**
     * Selects the direction in applyGradient, from 1 to 8. A value outside that range leaves
     * gradientDrawable as it was before the call.
     */
    public int gradientOrientation = 1;
    /**
     * Start and end colors of the gradient. Both are 0 (transparent) until something sets them.
     */
    public final int[] gradientColors = new int[2];
    public GradientDrawable gradientDrawable;

    /**
     * Only forwards to super. Results for the two registered launchers go to their own callbacks
     * instead.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_squrepic);

        // Launchers are registered in onCreate because registerForActivityResult must be called
        // before the activity reaches the started state.
        appCallbackLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new AppCallbacks(this, 3));

        dispatchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new DispatchCallback(this, 9));

        newGradientButton = findViewById(R.id.newgradient);
        randomGradientButton = findViewById(R.id.randomgradient);

        dialogText = findViewById(R.id.dialogText);
        progressLayout = findViewById(R.id.progreebarLL);

        // Played on optionLayout each time showOptionPanel opens a panel.
        slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);

        // Each button gets its own SqurepicClickListener, built with this activity and a distinct
        // index. The same pattern follows for the rest of the buttons below.
        newGradientButton.setOnClickListener(new SqurepicClickListener(this,0));
        randomGradientButton.setOnClickListener(new SqurepicClickListener(this,1));

        closeAdjustButton = findViewById(R.id.closesickeradjust);
        ProgressBar progressBar = findViewById(R.id.progress_bar);

        blurLayout = findViewById(R.id.blurbg_LL);
        colorLayout = findViewById(R.id.color_LL);
        gradientLayout = findViewById(R.id.gradient_LL);
        patternLayout = findViewById(R.id.pattern_LL);
        cuteBackgroundLayout = findViewById(R.id.cutebg_LL);
        borderColorLayout = findViewById(R.id.border_color_LL);
        
        paddingSeekBar = findViewById(R.id.padding_seekbar);
        blurSeekBar = findViewById(R.id.blurseekbar);
        optionLayout = findViewById(R.id.optionLL);
        mainOptionLayout = findViewById(R.id.main_optionLL);
        
        addBackgroundButton = findViewById(R.id.addbg);
        // Cuts the view's drawing to its outline, which comes from the background shape.
        addBackgroundButton.setClipToOutline(true);
        addBackgroundButton.setOnClickListener(new SqurepicClickListener(this,2));

        originalImageIcon = findViewById(R.id.original_img_icon);
        originalImageIcon.setClipToOutline(true);
        originalImageIcon.setOnClickListener(new SqurepicClickListener(this,3));

        enhanceOption = findViewById(R.id.OP_enhance);
        blurOption = findViewById(R.id.OP_blur);
        colorOption = findViewById(R.id.OP_color);
        gradientOption = findViewById(R.id.OP_gradient);
        backgroundsOption = findViewById(R.id.OP_bgs);
        patternOption = findViewById(R.id.OP_patturn);

        backButton = findViewById(R.id.back);
        doneButton = findViewById(R.id.done);
        saveButton = findViewById(R.id.save);

        colorRecycler = findViewById(R.id.colorHV);
        borderColorRecycler = findViewById(R.id.border_colorHV);
        patternRecycler = findViewById(R.id.patternHV);
        RecyclerView cutebgHV = findViewById(R.id.cutebgHV);

        squareFrame = findViewById(R.id.squrepicRL);

        // The frame is sized in pixels from the display width. For example, a 1080 px wide screen
        // gives a 1080 by 1080 frame centred in its parent. captureLayout relies on these exact
        // pixel sizes.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        // Square of screen width by screen width.
        squareFrame.setLayoutParams(new FrameLayout.LayoutParams(widthPixels, widthPixels, Gravity.CENTER));

        backgroundImageView = findViewById(R.id.bgsqureimgview);
        squareImageView = findViewById(R.id.squreimgview);

        // Touch gestures on the photo are handed to TransformTouchListener.
        squareImageView.setOnTouchListener(new TransformTouchListener());
        try {
            sourceBitmap = AppLimits.bitmap;
        } catch (OutOfMemoryError e) {
            Toast.makeText(this, "Low Memory Detected !! Please DELETE Catch Data", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Null when nothing was stored in AppLimits.bitmap before this screen opened. The screen
        // then closes.
        if (sourceBitmap == null) {
            Toast.makeText(this, "Can not Handle This Image Please Choose Another One !!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        maxWidth = BitmapLoader.getScreenWidth(this);
        maxHeight = BitmapLoader.getScreenHeight(this);
        if (sourceBitmap.getWidth() > maxWidth) {
            // The new height keeps the aspect ratio. For example, 2160 by 1440 with maxWidth 1080
            // gives 1440 * 1080 / 2160 = 720.
            sourceBitmap = e_2.D(sourceBitmap, maxWidth, (sourceBitmap.getHeight() * maxWidth) / sourceBitmap.getWidth());
        }
        originalBitmap = sourceBitmap;
        squareImageView.setImageBitmap(originalBitmap);

        // Clears the shared static reference so it no longer holds the photo once this screen owns
        // it. System.gc is only a hint.
        AppLimits.bitmap = null;
        System.gc();



        saveButton.setOnClickListener(new SqurepicClickListener(this,4));
        closeAdjustButton.setOnClickListener(new SqurepicClickListener(this,5));
        backButton.setOnClickListener(new SqurepicClickListener(this,6));
        doneButton.setOnClickListener(new SqurepicClickListener(this,7));
        enhanceOption.setOnClickListener(new SqurepicClickListener(this,8));
        blurOption.setOnClickListener(new SqurepicClickListener(this,9));
        colorOption.setOnClickListener(new SqurepicClickListener(this,10));
        gradientOption.setOnClickListener(new SqurepicClickListener(this,11));

        patternOption.setOnClickListener(new SqurepicClickListener(this,12));
        backgroundsOption.setOnClickListener(new SqurepicClickListener(this,13));


        try {
            // Converts the resource color array into plain ints. An entry that is not a color
            // becomes 0. recycle must run after the last getColor call.
            TypedArray colorArray = getApplication().getResources().obtainTypedArray(R.array.androidcolors);
            int[] colorValues = new int[colorArray.length()];
            for (int index = 0; index < colorArray.length(); index++) {
                colorValues[index] = colorArray.getColor(index, 0);
            }
            colorArray.recycle();
            this.colors = colorValues;
        } catch (Exception e) {
        }

        this.colorLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        this.colorRecycler.setHasFixedSize(true);
        this.colorRecycler.setLayoutManager(this.colorLayoutManager);
        this.colorAdapter = new ColorAdapter(this, this.colors);
        this.colorRecycler.setAdapter(this.colorAdapter);
        
        // Seek bar listeners get index 0 for padding here and index 1 for blur below.
        this.paddingSeekBar.setOnSeekBarChangeListener(new SqurepicSeekBarListener(this,0));

        this.borderLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        this.borderColorRecycler.setHasFixedSize(true);
        this.borderColorRecycler.setLayoutManager(this.borderLayoutManager);
        BorderColorAdapter borderColorAdapter = new BorderColorAdapter(this, this.colors);
        this.borderColorRecycler.setAdapter(borderColorAdapter);

        this.patternLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        this.patternRecycler.setHasFixedSize(true);
        this.patternRecycler.setLayoutManager(this.patternLayoutManager);
        this.patternAdapter = new PatternAdapter(this, this.patterns);
        this.patternRecycler.setAdapter(this.patternAdapter);

        this.blurSeekBar.setOnSeekBarChangeListener(new SqurepicSeekBarListener(this,1));
        

        Bitmap blurredBitmap;
        try {
            // 25 is the largest radius ScriptIntrinsicBlur accepts. Any exception during the blur
            // closes the screen.
            blurredBitmap = blurBitmap(this.sourceBitmap, 25);
        } catch (Exception e) {
            Toast.makeText(this, "Low Memory Detected !! Please DELETE Catch Data", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // One blurred bitmap serves two uses: the backdrop, which fades in, and the thumbnail on
        // originalImageIcon.
        Glide.with(this).load(blurredBitmap).transition(DrawableTransitionOptions.withCrossFade()).into(this.backgroundImageView);
        Glide.with(this).load(blurredBitmap).into(this.originalImageIcon);
        System.gc();

        // A color filter of 0 is fully transparent, so the backdrop starts untinted.
        backgroundImageView.setColorFilter(0);
        // Passing null opens the screen on the main options, with every panel hidden.
        showOptionPanel(null);

        // Created last in onCreate. Every smoothScrollToItem call reuses this one scroller and
        // resets its target.
        scroller = new SpeedScroller(this, 3);
    }

    // Shows the given option panel over the main options, or the main options when view is null.
    public final void showOptionPanel(View view) {
        // Hides all six panels first, so at most one is ever visible after the call.
        gradientLayout.setVisibility(View.GONE);
        borderColorLayout.setVisibility(View.GONE);
        colorLayout.setVisibility(View.GONE);
        blurLayout.setVisibility(View.GONE);
        patternLayout.setVisibility(View.GONE);
        cuteBackgroundLayout.setVisibility(View.GONE);
        if (view == null) {
            mainOptionLayout.setVisibility(View.VISIBLE);
            optionLayout.setVisibility(View.GONE);
            return;
        }
        // INVISIBLE rather than GONE keeps the layout space. onBackPressed also checks for
        // INVISIBLE to tell that a panel is open.
        mainOptionLayout.setVisibility(View.INVISIBLE);
        view.setVisibility(View.VISIBLE);
        optionLayout.setVisibility(View.VISIBLE);
        optionLayout.startAnimation(slideUpAnimation);
    }

    /**
     * Renders the frame into a new ARGB bitmap of its layout width and height. These must be
     * positive pixel sizes, as set in onCreate. A MATCH_PARENT or WRAP_CONTENT value would make
     * createBitmap throw.
     */
    public static Bitmap captureLayout(FrameLayout frameLayout) {
        Bitmap createBitmap = Bitmap.createBitmap(frameLayout.getLayoutParams().width, frameLayout.getLayoutParams().height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        // Lays the frame out again at its current bounds before drawing, so its children are
        // positioned when drawn to the canvas.
        frameLayout.layout(frameLayout.getLeft(), frameLayout.getTop(), frameLayout.getRight(), frameLayout.getBottom());
        frameLayout.draw(canvas);
        return createBitmap;
    }



    @Override
    public final void onColorSelected(int position) {
        // Clears the pattern mark and redraws the pattern list, so only the color list shows a
        // selection. The SelectionHolder mark is reset without redrawing any list.
        int selected = PatternAdapter.selectedPosition;
        if (selected != -1) {
            PatternAdapter.selectedPosition = -1;
            patternAdapter.notifyDataSetChanged();
        }
        if (SelectionHolder.selectedPosition != -1) {
            SelectionHolder.selectedPosition = -1;
        }
        // An int color filter on an ImageView uses SRC_ATOP, so an opaque color covers every
        // visible pixel of the backdrop. A translucent color tints it.
        backgroundImageView.setColorFilter(colors[position]);
        smoothScrollToItem(position, colorLayoutManager);
    }

    @Override
    public final void onBorderColorSelected(int position)
    {
        // Sets the background of the photo view, which shows wherever the image does not cover the
        // view.
        squareImageView.setBackgroundColor(colors[position]);
        smoothScrollToItem(position, borderLayoutManager);
    }






    /**
     * A null class finishes this screen. Otherwise the intent goes to BaseActivity's
     * showInterstitialThen with index 0.
     */
    public final void openActivity(Class cls) {
        if (cls == null) {
            finish();
        } else {
            showInterstitialThen(0, this, new Intent(this, cls));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Records this screen as number 3 in the shared AppLimits state on every resume.
        AppLimits.currentScreen = 3;
        // The first resume comes right after onCreate and is skipped. Later resumes, such as
        // returning from another screen, hide the progress overlay.
        boolean first = this.firstResume;
        if (!first) {
            View view = this.progressLayout;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } else {
            this.firstResume = false;
        }
    }

    // Scrolls the list so the selected item and its neighbours stay in view.
    public final void smoothScrollToItem(int position, LinearLayoutManager linearLayoutManager) {
        // Target choice by case. When the tapped item is first or second visible, the target moves
        // back one or two items so earlier neighbours show. For example, first visible 5 and tap 6
        // gives target 4. When it is last or one past last, the target moves forward. For example,
        // last visible 10 and tap 11 gives target 12. Earlier checks win. If no case matches, the
        // scroller keeps the target from the previous call.
        try {
            if (linearLayoutManager.findFirstVisibleItemPosition() == position) {
                if (position == 0) {
                    scroller.setTargetPosition(0);
                } else if (position == 1) {
                    scroller.setTargetPosition(0);
                } else {
                    scroller.setTargetPosition(position - 1);
                }
            } else if (linearLayoutManager.findFirstVisibleItemPosition() + 1 == position) {
                if (position == 0) {
                    scroller.setTargetPosition(0);
                } else if (position == 1) {
                    // Target 0 here, because position - 2 would be -1.
                    scroller.setTargetPosition(0);
                } else if (position == 2) {
                    scroller.setTargetPosition(position - 1);
                } else {
                    scroller.setTargetPosition(position - 2);
                }
            } else if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == position) {
                if (position == 0) {
                    scroller.setTargetPosition(0);
                } else if (position == 1) {
                    scroller.setTargetPosition(0);
                } else {
                    scroller.setTargetPosition(position - 1);
                }
            } else if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() + 1 == position) {
                if (position == 0) {
                    scroller.setTargetPosition(0);
                } else if (position == 1) {
                    scroller.setTargetPosition(0);
                } else if (position == 2) {
                    scroller.setTargetPosition(position - 1);
                } else {
                    scroller.setTargetPosition(position - 2);
                }
            } else if (linearLayoutManager.findLastVisibleItemPosition() + 1 == position) {
                scroller.setTargetPosition(position + 1);
            } else if (linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1 == position) {
                scroller.setTargetPosition(position + 2);
            } else if (linearLayoutManager.findLastVisibleItemPosition() == position) {
                scroller.setTargetPosition(position + 1);
            } else if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == position) {
                scroller.setTargetPosition(position + 1);
            }
        } catch (NumberFormatException ignored) {
            return;
        }
        // Errors from starting the scroll are swallowed, so a failed scroll leaves the list where
        // it was.
        try {
            linearLayoutManager.startSmoothScroll(scroller);
        } catch (Exception ignored) {
        }
    }

    // Downscales the bitmap to 40% and blurs it with the given radius.
    public final Bitmap blurBitmap(Bitmap bitmap, int radius) {
        // Shrinks to 40% first, so the blur works on fewer pixels and spreads further relative to
        // the image. For example, 1080 by 720 becomes 432 by 288. The result keeps that smaller
        // size.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * 0.4f), Math.round(bitmap.getHeight() * 0.4f), false);
        Bitmap copy = Bitmap.createBitmap(scaledBitmap);
        RenderScript renderScript = RenderScript.create(this);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        // The input allocation reads the scaled pixels, and the output allocation is backed by
        // copy, which receives the blur.
        Allocation inputAllocation = Allocation.createFromBitmap(renderScript, scaledBitmap);
        Allocation outputAllocation = Allocation.createFromBitmap(renderScript, copy);
        // The radius must be above 0 and at most 25, or setRadius throws.
        blurScript.setRadius(radius);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        // Writes the blurred pixels back into copy. The allocations, script and context are
        // destroyed only after this copy.
        outputAllocation.copyTo(copy);
        inputAllocation.destroy();
        outputAllocation.destroy();
        blurScript.destroy();
        renderScript.destroy();
        return copy;
    }

    @Override
    public final void onDestroy() {
        // The pattern mark is static and outlives this activity. Resetting it means the next
        // screen opens with no pattern marked.
        PatternAdapter.selectedPosition = -1;
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // INVISIBLE main options mean a panel is open, so back closes the panel instead of asking
        // to exit.
        if (mainOptionLayout.getVisibility() == View.INVISIBLE) {
            showOptionPanel(null);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("HoldUp! Are You Sure ?");
        builder.setMessage("Do You Want To EXIT Without Saving Your WORK ?");
        // The exit listener gets index 5 and the dismiss listener gets index 7.
        builder.setPositiveButton("I'm Sure", new ExitListener(this,5));
        builder.setNegativeButton("Cancel", new DismissListener(7));
        builder.show();
    }

    // Fills a bitmap of the given size with the pattern drawable repeated.
    public final Bitmap createPatternBitmap(int drawableId, int width, int height) {
        // The shader tiles the decoded drawable in both directions from the top left, so the
        // rectangle is filled regardless of the tile size. Width and height must be positive.
        Rect rect = new Rect(0, 0, width, height);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(BitmapFactory.decodeResource(getResources(), drawableId, new BitmapFactory.Options()),Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawRect(rect, paint);
        } catch (OutOfMemoryError e) {
            Toast.makeText(this, "Low Memory Detected !! Please DELETE Catch Data", Toast.LENGTH_SHORT).show();
            finish();
        }
        return bitmap;
    }
    @Override
    public final void onPatternSelected(int position) {
        // Clears the color mark and redraws the color list, so only the pattern shows as selected.
        if (ColorAdapter.selectedPosition != -1) {
            ColorAdapter.selectedPosition = -1;
            colorAdapter.notifyDataSetChanged();
        }
        if (SelectionHolder.selectedPosition != -1) {
            SelectionHolder.selectedPosition = -1;
        }
        // Removes any earlier color tint, so the pattern shows in its own colors.
        backgroundImageView.setColorFilter(0);
        try {
            // Uses the backdrop view's current size. Before layout that size is 0, createBitmap
            // throws, and this catch closes the screen.
            Glide.with(this).load(createPatternBitmap(patterns[position],backgroundImageView.getWidth(),backgroundImageView.getHeight())).transition(DrawableTransitionOptions.withCrossFade()).into(backgroundImageView);
        } catch (Exception | OutOfMemoryError e) {
            Toast.makeText(this, "Low Memory Detected !! Please DELETE Catch Data", Toast.LENGTH_SHORT).show();
            finish();
        }
        smoothScrollToItem(position, patternLayoutManager);
    }

    /**
     * Opaque color: alpha is fixed at 255, and each channel is drawn from 0 to 255 inclusive.
     */
    public final int randomColor() {
        Random random = new Random();
        return Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }
    public final void applyGradient() {
        // Works on the shared gradientColors array itself, not a copy made here.
        int orientation = gradientOrientation;
        int[] colorPair = gradientColors;

        // From 1 to 8, the start point steps clockwise by 45 degrees: top, top right, right,
        // bottom right, bottom, bottom left, left, top left.
        if (orientation == 1) {
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorPair);
        } else if (orientation == 2) {
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TR_BL, colorPair);
        } else if (orientation == 3) {
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorPair);
        } else if (orientation == 4) {
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL, colorPair);
        } else if (orientation == 5) {
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colorPair);
        } else if (orientation == 6) {
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colorPair);
        } else if (orientation == 7) {
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorPair);
        } else if (orientation == 8) {
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colorPair);
        }

        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // The radius only matters for radial gradients, so it has no effect on this linear one.
        gradientDrawable.setGradientRadius(300.0f);
        gradientDrawable.setCornerRadius(0.0f);

        // Replaces the backdrop with the gradient, fading it in over whatever was shown before.
        Glide.with(this).load(gradientDrawable).transition(DrawableTransitionOptions.withCrossFade()).into(backgroundImageView);
    }
}
