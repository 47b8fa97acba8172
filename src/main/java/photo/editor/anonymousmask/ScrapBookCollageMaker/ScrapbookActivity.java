/*
 * Builds a scrapbook editor around a photo handed over in AppLimits.bitmap. onCreate takes that
 * bitmap, scales it down to the screen width if it is wider, blurs a reduced copy as the first
 * background, and wires every panel, seek bar and list to listeners that call back into this
 * activity. The background image (bgSquareImageView inside squarePicFrame) is then repainted by
 * colour, pattern, gradient or blur choices, and backgroundType records which kind is showing. The
 * aspect-ratio buttons resize squarePicFrame, and stickers are added to it as StickerView
 * children. showOptionPanel shows either the main option row or one sub-panel at a time, and back
 * press closes that panel or asks before leaving.
 */
package photo.editor.anonymousmask.ScrapBookCollageMaker;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v4.media.e_2;
import android.view.Display;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.listeners.ExitListener;
import app.editor.listeners.SpeedScroller;
import app.filters.SelectionHolder;
import app.filters.ColorAdapter;
import app.filters.PatternAdapter;

import ads.display.BaseActivity;

import app.adapters.DismissListener;
import events.StickerListener;
import stickers.StickerView;

import app.callbacks.ItemSelectListener;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.AspectRatio;

import databinding.ActivityScrapbookBinding;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import loaders.BitmapLoader;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import shared.AppLimits;

import scrapbook.ScrapbookClickListener;
import scrapbook.ScrapbookPickerCallback;
import scrapbook.ScrapbookResultCallback;
import scrapbook.ScrapbookSeekListener;
import scrapbook.ScrapbookTask;

import java.util.Random;

import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.activities.CropImageActivitySqurePic;

import uz.shift.colorpicker.LineColorPicker;

import stickers.StickerInfo;

/**
 * Handles the ten aspect-ratio buttons through View.OnClickListener and the colour and pattern
 * lists through ItemSelectListener. The other buttons route through ScrapbookClickListener
 * objects, each built with a mode number.
 */
public class ScrapbookActivity extends BaseActivity implements View.OnClickListener, ItemSelectListener {
    /**
     * backgroundType value set by onColorSelected. hideBackgroundPreview treats it like the
     * initial value 3 and leaves the background alone.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * Pattern drawables in list order. onPatternSelected indexes this array with the adapter
     * position, so the order here, not the number in a resource name, decides which pattern a tap
     * shows. PatternAdapter receives the same array.
     */
    public final int[] patternDrawableIds = {
            R.drawable.ptn_1, R.drawable.ptn_2, R.drawable.ptn_3, R.drawable.ptn_4, R.drawable.ptn_5,
            R.drawable.ptn_6, R.drawable.ptn_7, R.drawable.ptn_8,
            R.drawable.ptn_9, R.drawable.ptn_10, R.drawable.ptn_11, R.drawable.ptn_12,
            R.drawable.ptn_13, R.drawable.ptn_14, R.drawable.ptn_15, R.drawable.ptn_16,
            R.drawable.ptn_17, R.drawable.ptn_18, R.drawable.ptn_19, R.drawable.ptn_20,
            R.drawable.ptn_21, R.drawable.ptn_22, R.drawable.ptn_23, R.drawable.ptn_24,
            R.drawable.ptn_25, R.drawable.ptn_26, R.drawable.ptn_27, R.drawable.ptn_28,
            R.drawable.ptn_29, R.drawable.ptn_30, R.drawable.ptn_31, R.drawable.ptn_32,
            R.drawable.ptn_33, R.drawable.ptn_34, R.drawable.ptn_35, R.drawable.ptn_37,
            R.drawable.ptn_38, R.drawable.ptn_39, R.drawable.ptn_40, R.drawable.ptn_36,
            R.drawable.ptn0, R.drawable.ptn1, R.drawable.ptn2, R.drawable.ptn3, R.drawable.ptn4,
            R.drawable.ptn5, R.drawable.ptn6, R.drawable.ptn7, R.drawable.ptn8,
            R.drawable.ptn9, R.drawable.ptn10, R.drawable.ptn11, R.drawable.ptn12,
            R.drawable.ptn13, R.drawable.ptn14, R.drawable.ptn15,
            R.drawable.ptn16, R.drawable.ptn17, R.drawable.ptn18, R.drawable.ptn19,
            R.drawable.ptn20, R.drawable.ptn21, R.drawable.ptn22,
            R.drawable.ptn23, R.drawable.ptn24, R.drawable.ptn25, R.drawable.ptn26,
            R.drawable.ptn27, R.drawable.ptn28, R.drawable.ptn29,
            R.drawable.ptn30, R.drawable.ptn31, R.drawable.ptn32, R.drawable.ptn33,
            R.drawable.ptn34, R.drawable.ptn35, R.drawable.ptn36,
            R.drawable.ptn37, R.drawable.ptn38, R.drawable.ptn39, R.drawable.ptn40,
            R.drawable.ptn41, R.drawable.ptn42, R.drawable.ptn43,
            R.drawable.ptn44, R.drawable.ptn45, R.drawable.ptn46, R.drawable.ptn47,
            R.drawable.ptn48, R.drawable.ptn49, R.drawable.ptn50,
            R.drawable.ptn51, R.drawable.ptn52, R.drawable.ptn53, R.drawable.ptn54,
            R.drawable.ptn55, R.drawable.ptn56, R.drawable.ptn57,
            R.drawable.ptn58, R.drawable.ptn59, R.drawable.ptn60, R.drawable.ptn61,
            R.drawable.ptn62, R.drawable.ptn63, R.drawable.ptn64,
            R.drawable.ptn65, R.drawable.ptn66, R.drawable.ptn67, R.drawable.ptn68,
            R.drawable.ptn69, R.drawable.ptn70, R.drawable.ptn71,
            R.drawable.ptn72, R.drawable.ptn73, R.drawable.ptn74, R.drawable.ptn75,
            R.drawable.ptn76, R.drawable.ptn77, R.drawable.ptn78, R.drawable.ptn79,R.drawable.ptn80
    };
    /**
     * Working photo taken from AppLimits.bitmap in onCreate and scaled to at most maxWidth pixels
     * wide. The initial blurred background is made from it.
     */
    public Bitmap bitmap;
    /**
     * Opens CropImageActivitySqurePic once an image picked under request code 111 has loaded. Its
     * result goes to ScrapbookResultCallback in mode 0.
     */
    public ActivityResultLauncher cropLauncher;
    public SeekBar opacitySeekBar;
    /**
     * Index into patternDrawableIds of the pattern tapped last.
     */
    public int selectedPattern = 0;
    /**
     * One scroller shared by both lists in scrollToPosition. It is created near the end of
     * onCreate and must exist before any list item can be tapped.
     */
    public SpeedScroller scroller;
    /**
     * The two colour stops passed to every GradientDrawable that updateGradient builds.
     */
    public final int[] gradientColors = new int[2];
    /**
     * Kind of background now shown: 3 at start (blurred photo), 0 after a colour, 2 after a
     * pattern. Other values are set outside this class.
     */
    public int backgroundType = 3;
    /**
     * Lets onResume skip hiding progressLayout on the first resume after onCreate and hide it on
     * every later resume.
     */
    public boolean firstResume = true;
    /**
     * View being edited. addSticker points it at the newest sticker, and clearStickerBorder
     * removes that sticker's border before another is chosen.
     */
    public View selectedView;
    public LineColorPicker colorPicker;
    public ImageView backIcon;
    public LinearLayout colorLayout;
    public ActivityScrapbookBinding binding;
    /**
     * maxWidth and maxHeight hold the screen size from BitmapLoader. They cap the working bitmap's
     * width and the load size of picked images. gradientOrientation selects one of eight
     * directions in updateGradient.
     */
    public int maxWidth, maxHeight, gradientOrientation = 1;
    public LinearLayout blurBgLayout;
    public LinearLayout aspectRatioLayout;
    public LinearLayout patternLayout;
    public LinearLayout gradientLayout;
    public LinearLayout cuteBgLayout;
    public LinearLayout borderColorLayout;
    public SeekBar blurSeekBar;
    /**
     * Rebuilt by each updateGradient call and loaded into bgSquareImageView.
     */
    public GradientDrawable gradientDrawable;
    public LinearLayout progressLayout;
    public ImageView bgSquareImageView;
    public RecyclerView colorRecyclerView;
    public ImageView doneIcon;
    public LinearLayoutManager colorLayoutManager;
    public RecyclerView patternRecyclerView;
    public SeekBar hueSeekBar;
    public LinearLayoutManager patternLayoutManager;
    public ColorAdapter colorAdapter;
    public PatternAdapter patternAdapter;
    /**
     * androidColors comes from R.array.androidcolors and is indexed by onColorSelected.
     * rainbowColors comes from R.array.rainbow and feeds the line colour picker.
     */
    public int[] androidColors, rainbowColors;
    public FrameLayout mainFrame, squarePicFrame;
    public LinearLayout mainOptionLayout;
    public RelativeLayout optionLayout;
    public LinearLayout addBgLayout;
    public ImageView originalImageIcon, clearColorIcon, closeAdjustIcon;
    public LinearLayout layout1x1, layout16x9, layoutFree, layout2x3, layout3x2;
    public LinearLayout layout3x4, layout4x3, layout4x6, layout6x4, layout9x16;
    public LinearLayout opAspectLayout, opEnhanceLayout, opBlurLayout, opColorLayout,opPatternLayout,opBgsLayout;
    public LinearLayout opGradientLayout;
    public TextView saveText;
    public LinearLayoutCompat newGradientLayout, randomGradientLayout;
    /**
     * Played on optionLayout each time showOptionPanel opens a sub-panel.
     */
    public Animation slideUpAnimation;
    public ActivityResultLauncher pickImageLauncher;
    public ActivityResultLauncher stickerCropLauncher;
    public ActivityResultLauncher backgroundPickLauncher;
    public TextView dialogText;

    /**
     * Renders a FrameLayout and its children into a new ARGB_8888 bitmap. The size comes from the
     * layout params, not the measured size, so the params must hold real pixel sizes. MATCH_PARENT
     * or WRAP_CONTENT are negative values, and Bitmap.createBitmap throws IllegalArgumentException
     * for them.
     */
    public static Bitmap createLayoutBitmap(FrameLayout frameLayout) {
        Bitmap bitmap =
                Bitmap.createBitmap(frameLayout.getLayoutParams().width, frameLayout.getLayoutParams().height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Re-lays the frame out at its current bounds so its children are positioned before draw
        // paints them onto the canvas.
        frameLayout.layout(frameLayout.getLeft(), frameLayout.getTop(), frameLayout.getRight(), frameLayout.getBottom());
        frameLayout.draw(canvas);
        return bitmap;
    }

    /**
     * Fits squarePicFrame to the ratio inside the screen width and mainFrame's height, centred.
     * mainFrame must already be laid out, because getHeight is 0 before layout and would collapse
     * the frame. Example: a 1080 px screen with mainFrame 1500 px high and ratio 9:16 gives height
     * 1500 and width 0.5625 × 1500 = 843. That is under 1080, so it stays.
     */
    public final void applyAspectRatio(AspectRatio aspectRatioModel) {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        int screenWidth = point.x;
        int parentHeight = mainFrame.getHeight();
        int ratioWidth = aspectRatioModel.width;
        int ratioHeight = aspectRatioModel.height;
        int layoutWidth, layoutHeight;
        // Portrait ratios start from the full available height and fall back to the screen width
        // when the width would overflow. Square and landscape ratios take the other branch.
        if (ratioHeight > ratioWidth) {
            layoutHeight = parentHeight;
            layoutWidth = (int) (((float) ratioWidth / ratioHeight) * parentHeight);
            if (layoutWidth >= screenWidth) {
                layoutWidth = screenWidth;
                // Example: mainFrame 2400 px high, screen 1080 px, ratio 9:16. The width would be
                // 1350, which is at least 1080, so the width becomes 1080 and the height becomes
                // 1080 / 0.5625 = 1920.
                layoutHeight = (int) (layoutWidth / ((float) ratioWidth / ratioHeight));
            }
        } else {
            // Landscape and square ratios start from the full screen width. Example: 3:2 on a 1080
            // px screen gives 1080 × 720. If mainFrame were only 600 px high, the height becomes
            // 600 and the width 1.5 × 600 = 900.
            layoutWidth = screenWidth;
            layoutHeight = (int) (layoutWidth / ((float) ratioWidth / ratioHeight));
            if (layoutHeight > parentHeight) {
                layoutHeight = parentHeight;
                layoutWidth = (int) (((float) ratioWidth / ratioHeight) * parentHeight);
            }
        }
        // Gravity.CENTER keeps the resized frame centred in mainFrame when it is narrower or
        // shorter than the space.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(layoutWidth, layoutHeight);
        params.gravity = Gravity.CENTER;
        squarePicFrame.setLayoutParams(params);
    }

    /**
     * Maps gradientOrientation 1 to 8 onto directions that turn 45 degrees clockwise per step,
     * from top-to-bottom through right-to-left and bottom-to-top to top-left-to-bottom-right. Any
     * other value keeps the previous drawable, and if none was ever built, the setters below throw
     * NullPointerException.
     */
    public final void updateGradient() {
        if (this.gradientOrientation == 1) {
            this.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, this.gradientColors);
        } else if (this.gradientOrientation == 2) {
            this.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TR_BL, this.gradientColors);
        } else if (this.gradientOrientation == 3) {
            this.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, this.gradientColors);
        } else if (this.gradientOrientation == 4) {
            this.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL, this.gradientColors);
        } else if (this.gradientOrientation == 5) {
            this.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, this.gradientColors);
        } else if (this.gradientOrientation == 6) {
            this.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, this.gradientColors);
        } else if (this.gradientOrientation == 7) {
            this.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, this.gradientColors);
        } else if (this.gradientOrientation == 8) {
            this.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, this.gradientColors);
        }
        // Type 0 is GradientDrawable.LINEAR_GRADIENT, and corner radius 0 keeps square corners so
        // the gradient fills the frame edge to edge.
        this.gradientDrawable.setGradientType(0);
        this.gradientDrawable.setGradientRadius(300.0f);
        this.gradientDrawable.setCornerRadius(0);
        // Glide cross-fades from the old background to the new gradient.
        Glide.with(this).load(this.gradientDrawable).transition(DrawableTransitionOptions.withCrossFade()).into(this.bgSquareImageView);
    }

    /**
     * Hides all seven sub-panels first, so at most one is visible afterwards. A null argument
     * restores the main option row and hides the panel container. Any other view is shown inside
     * optionLayout, which slides up.
     */
    public final void showOptionPanel(View visibleLayout) {
        gradientLayout.setVisibility(View.GONE);
        borderColorLayout.setVisibility(View.GONE);
        colorLayout.setVisibility(View.GONE);
        blurBgLayout.setVisibility(View.GONE);
        patternLayout.setVisibility(View.GONE);
        aspectRatioLayout.setVisibility(View.GONE);
        cuteBgLayout.setVisibility(View.GONE);

        if (visibleLayout == null) {
            mainOptionLayout.setVisibility(View.VISIBLE);
            optionLayout.setVisibility(View.GONE);
            return;
        }

        // INVISIBLE rather than GONE keeps the row's space in the layout. onBackPressed also
        // checks for exactly this state to tell that a sub-panel is open.
        mainOptionLayout.setVisibility(View.INVISIBLE);
        visibleLayout.setVisibility(View.VISIBLE);


        optionLayout.setVisibility(View.VISIBLE);
        optionLayout.startAnimation(slideUpAnimation);
    }

    /**
     * A null class finishes this activity. Otherwise the intent is passed to showInterstitialThen
     * from BaseActivity with 0 as its first argument.
     */
    public final void openActivity(Class activityClass) {
        if (activityClass == null) {
            finish();
        } else {

            Intent intent = new Intent(this, activityClass);
            showInterstitialThen(0, this, intent);
        }
    }

    /**
     * Adds a bitmap as a 200 × 200 dp sticker centred in squarePicFrame. Example: on a 1080 px
     * wide frame at density 3, x = 540 − 300 = 240 and the sticker is 600 px square. The previous
     * sticker's border is removed first, so only the new one shows a border.
     */
    public final void addSticker(Bitmap bitmap) {


        clearStickerBorder();


        // Static field shared by every StickerView, set before the new view is constructed.
        StickerView.sourceType = 1;

        StickerInfo stickerInfo = new StickerInfo();

        stickerInfo.x = (this.squarePicFrame.getWidth() / 2) - dpToPx(this, 100);
        stickerInfo.y = (this.squarePicFrame.getHeight() / 2) - dpToPx(this, 100);

        stickerInfo.width = dpToPx(this, 200);
        stickerInfo.height = dpToPx(this, 200);

        stickerInfo.rotation = 0;
        stickerInfo.bitmap = bitmap;
        stickerInfo.type = "STICKER3";
        StickerView stickerView = new StickerView(this);
        stickerView.setComponentInfo(stickerInfo);
        squarePicFrame.addView(stickerView);

        // The sticker's touch listener, built with this activity, the view and mode 6.
        stickerView.listener = new StickerListener(this, stickerView, 6);

        stickerView.setBorderVisibility(true);
        selectedView = stickerView;

        // Seeds the opacity and hue seek bars from the new sticker so the border panel opened next
        // shows that sticker's values.
        this.opacitySeekBar.setProgress(stickerView.getAlphaProg());
        this.hueSeekBar.setProgress(((StickerView) this.selectedView).getHueProg());

        showOptionPanel(this.borderColorLayout);
        // The bitmap now lives in the StickerInfo, so the shared static reference is cleared.
        AppLimits.bitmap = null;
        System.gc();
    }

    /**
     * Picks a smooth-scroll target so a tapped item near either edge of the list moves inward with
     * a neighbour in view. If the item is the first or second visible, the target is one or two
     * before it, clamped so positions 0 and 1 give 0. If it is at or just past the last visible,
     * the target is one or two after it. Example: first visible 5 and tap 6 gives target 4; last
     * visible 12 and tap 13 gives target 14. A tap in the middle matches no branch, and the
     * scroller reruns its previous target.
     */
    public final void scrollToPosition(int position, LinearLayoutManager layoutManager) {
        try {
            // Partly visible edges are tested before fully visible ones, so when both match, the
            // first branch decides.
            if (layoutManager.findFirstVisibleItemPosition() == position) {
                if (position == 0) {
                    this.scroller.setTargetPosition(0);
                } else if (position == 1) {
                    this.scroller.setTargetPosition(0);
                } else {
                    this.scroller.setTargetPosition(position - 1);
                }
            } else if (layoutManager.findFirstVisibleItemPosition() + 1 == position) {
                if (position == 0) {
                    this.scroller.setTargetPosition(0);
                } else if (position == 1) {
                    this.scroller.setTargetPosition(0);
                } else if (position == 2) {
                    this.scroller.setTargetPosition(position - 1);
                } else {
                    this.scroller.setTargetPosition(position - 2);
                }
            } else if (layoutManager.findFirstCompletelyVisibleItemPosition() == position) {
                if (position == 0) {
                    this.scroller.setTargetPosition(0);
                } else if (position == 1) {
                    this.scroller.setTargetPosition(0);
                } else {
                    this.scroller.setTargetPosition(position - 1);
                }
            } else if (layoutManager.findFirstCompletelyVisibleItemPosition() + 1 == position) {
                if (position == 0) {
                    this.scroller.setTargetPosition(0);
                } else if (position == 1) {
                    this.scroller.setTargetPosition(0);
                } else if (position == 2) {
                    this.scroller.setTargetPosition(position - 1);
                } else {
                    this.scroller.setTargetPosition(position - 2);
                }
            } else if (layoutManager.findLastVisibleItemPosition() + 1 == position) {
                this.scroller.setTargetPosition(position + 1);
            } else if (layoutManager.findLastCompletelyVisibleItemPosition() + 1 == position) {
                this.scroller.setTargetPosition(position + 2);
            } else if (layoutManager.findLastVisibleItemPosition() == position) {
                this.scroller.setTargetPosition(position + 1);
            } else if (layoutManager.findLastCompletelyVisibleItemPosition() == position) {
                this.scroller.setTargetPosition(position + 1);
            }
        } catch (NumberFormatException ignored) {
            return;
        }
        try {
            layoutManager.startSmoothScroll(this.scroller);
        } catch (Exception ignored) {
        }
    }

    /**
     * Blurs a copy scaled to 40 percent of each side (for example 1000 × 800 becomes 400 × 320)
     * and returns the small result, which callers stretch into the view. Working on the reduced
     * bitmap lowers the cost, and stretching it back widens the visible blur. ScriptIntrinsicBlur
     * accepts radii above 0 up to 25, so onCreate's 25 is the strongest allowed.
     */
    public final Bitmap blurBitmap(Bitmap bitmap, int radius) {
        Bitmap smallBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * 0.4f),
                Math.round(bitmap.getHeight() * 0.4f), false);
        Bitmap blurredBitmap = Bitmap.createBitmap(smallBitmap);
        // A fresh RenderScript context is created and destroyed on every call, so nothing is kept
        // between blurs.
        RenderScript renderScript = RenderScript.create(this);
        ScriptIntrinsicBlur blurScript =
                ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation inAlloc = Allocation.createFromBitmap(renderScript, smallBitmap);
        Allocation outAlloc = Allocation.createFromBitmap(renderScript, blurredBitmap);
        blurScript.setRadius(radius);
        blurScript.setInput(inAlloc);
        blurScript.forEach(outAlloc);
        // The blurred pixels are copied back from the output allocation into blurredBitmap before
        // the allocations are destroyed.
        outAlloc.copyTo(blurredBitmap);
        inAlloc.destroy();
        outAlloc.destroy();
        blurScript.destroy();
        renderScript.destroy();

        return blurredBitmap;
    }

    /**
     * Acts only when the background is neither a colour (0) nor the initial blur (3), for example
     * a pattern (2). It hides the background image and, 10 ms later, runs ScrapbookTask in mode 0.
     * onClick calls it right after a resize.
     */
    public final void hideBackgroundPreview() {
        if (backgroundType != 3 && backgroundType != DEFAULT_STATE) {
            bgSquareImageView.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(new ScrapbookTask(this, 0), 10);
        }
    }

    /**
     * Truncates toward zero. Example: 100 dp at density 2.75 gives 275 px.
     */
    public final int dpToPx(Context context, int dp) {
        context.getResources();
        // Uses the system display density, not the context's
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Fully opaque colour with each channel drawn from 0 to 255. A new Random is made on each
     * call.
     */
    public final int randomColor() {
        Random random = new Random();
        return Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    /**
     * Tiles the drawable across a width × height bitmap with a REPEAT shader in both directions. A
     * width or height of 0, as from a view not yet laid out, makes createBitmap throw
     * IllegalArgumentException, which reaches onPatternSelected's catch. Running out of memory
     * here instead shows a toast, finishes the activity and returns null.
     */
    public final Bitmap createPatternBitmap(int drawableRes, int width, int height) {
        Rect rect = new Rect(0, 0, width, height);
        Paint paint = new Paint();
        // The resource is decoded outside the try block, so memory errors during decoding go to
        // the caller.
        BitmapShader shader = new BitmapShader(
                BitmapFactory.decodeResource(getResources(), drawableRes, new BitmapFactory.Options()),
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        paint.setShader(shader);

        Bitmap patternBitmap = null;
        try {
            patternBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(patternBitmap);
            canvas.drawRect(rect, paint);
        } catch (OutOfMemoryError e) {
            Toast.makeText(this, "Low Memory Detected !! Please DELETE Catch Data", Toast.LENGTH_SHORT).show();
            finish();
        }
        return patternBitmap;
    }

    /**
     * Resets all ten ratio icons and labels to textColorOnPdarkBg, then gives colorAccent to the
     * one whose container matches selectedOption. The match is by reference against the binding's
     * lll containers, while the tint goes on the inner ll icons. An unmatched view leaves every
     * option in the default colour.
     */
    public final void highlightOption(LinearLayout selectedOption) {
        binding.llFree.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg),
                PorterDuff.Mode.SRC_IN);
        e_2.z(this, R.color.textColorOnPdarkBg, binding.tvFree);

        binding.ll11.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg),
                PorterDuff.Mode.SRC_IN);
        e_2.z(this, R.color.textColorOnPdarkBg, binding.tv11);

        binding.ll23.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg),
                PorterDuff.Mode.SRC_IN);
        e_2.z(this, R.color.textColorOnPdarkBg, binding.tv23);

        binding.ll32.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg),
                PorterDuff.Mode.SRC_IN);
        e_2.z(this, R.color.textColorOnPdarkBg, binding.tv32);

        binding.ll34.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg),
                PorterDuff.Mode.SRC_IN);
        e_2.z(this, R.color.textColorOnPdarkBg, binding.tv34);

        binding.ll43.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg),
                PorterDuff.Mode.SRC_IN);
        e_2.z(this, R.color.textColorOnPdarkBg, binding.tv43);

        binding.ll46.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg),
                PorterDuff.Mode.SRC_IN);
        e_2.z(this, R.color.textColorOnPdarkBg, binding.tv46);

        binding.ll64.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg),
                PorterDuff.Mode.SRC_IN);
        e_2.z(this, R.color.textColorOnPdarkBg, binding.tv64);

        binding.ll916.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg),
                PorterDuff.Mode.SRC_IN);
        e_2.z(this, R.color.textColorOnPdarkBg, binding.tv916);

        binding.ll169.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg),
                PorterDuff.Mode.SRC_IN);
        e_2.z(this, R.color.textColorOnPdarkBg, binding.tv169);

        if (selectedOption == binding.lllFree) {
            binding.llFree.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent),
                    PorterDuff.Mode.SRC_IN);
            e_2.z(this, R.color.colorAccent, binding.tvFree);
        } else if (selectedOption == binding.lll11) {
            binding.ll11.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent),
                    PorterDuff.Mode.SRC_IN);
            e_2.z(this, R.color.colorAccent, binding.tv11);
        } else if (selectedOption == binding.lll23) {
            binding.ll23.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent),
                    PorterDuff.Mode.SRC_IN);
            e_2.z(this, R.color.colorAccent, binding.tv23);
        } else if (selectedOption == binding.lll32) {
            binding.ll32.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent),
                    PorterDuff.Mode.SRC_IN);
            e_2.z(this, R.color.colorAccent, binding.tv32);
        } else if (selectedOption == binding.lll34) {
            binding.ll34.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent),
                    PorterDuff.Mode.SRC_IN);
            e_2.z(this, R.color.colorAccent, binding.tv34);
        } else if (selectedOption == binding.lll43) {
            binding.ll43.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent),
                    PorterDuff.Mode.SRC_IN);
            e_2.z(this, R.color.colorAccent, binding.tv43);
        } else if (selectedOption == binding.lll46) {
            binding.ll46.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent),
                    PorterDuff.Mode.SRC_IN);
            e_2.z(this, R.color.colorAccent, binding.tv46);
        } else if (selectedOption == binding.lll64) {
            binding.ll64.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent),
                    PorterDuff.Mode.SRC_IN);
            e_2.z(this, R.color.colorAccent, binding.tv64);
        } else if (selectedOption == binding.lll916) {
            binding.ll916.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent),
                    PorterDuff.Mode.SRC_IN);
            e_2.z(this, R.color.colorAccent, binding.tv916);
        } else if (selectedOption == binding.lll169) {
            binding.ll169.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent),
                    PorterDuff.Mode.SRC_IN);
            e_2.z(this, R.color.colorAccent, binding.tv169);
        }

    }

    /**
     * Only a StickerView has a border to hide. A null selectedView or any other view type is
     * ignored.
     */
    public final void clearStickerBorder() {
        View view = this.selectedView;
        if (view != null && (view instanceof StickerView)) {
            ((StickerView) view).setBorderVisibility(false);
        }
    }

    /**
     * Switches the background to a plain colour. Selections in the pattern list and
     * SelectionHolder are cleared, and the pattern adapter is refreshed so its highlight
     * disappears. position must be a valid index into androidColors.
     */
    @Override
    public final void onColorSelected(int position) {
        this.backgroundType = DEFAULT_STATE;
        if (PatternAdapter.selectedPosition != -1) {
            PatternAdapter.selectedPosition = -1;
            this.patternAdapter.notifyDataSetChanged();
        }

        if (SelectionHolder.selectedPosition != -1) {
            SelectionHolder.selectedPosition = -1;
        }

        // ImageView.setColorFilter(int) uses SRC_ATOP, so the chosen colour covers every opaque
        // pixel of the current background image.
        this.bgSquareImageView.setColorFilter(this.androidColors[position]);

        this.scrollToPosition(position, this.colorLayoutManager);
    }

    @Override
    public final void onBorderColorSelected(int position) {
    }

    /**
     * Switches the background to a tiled pattern sized to bgSquareImageView's current width and
     * height. Colour and SelectionHolder selections are cleared first so only one list shows a
     * highlight.
     */
    @Override
    public final void onPatternSelected(int position) {
        this.selectedPattern = position;
        this.backgroundType = 2;

        if (ColorAdapter.selectedPosition != -1) {
            ColorAdapter.selectedPosition = -1;
            this.colorAdapter.notifyDataSetChanged();
        }

        if (SelectionHolder.selectedPosition != -1) {
            SelectionHolder.selectedPosition = -1;
        }

        // Colour 0 is fully transparent, so this removes any tint left by onColorSelected.
        this.bgSquareImageView.setColorFilter(0);
        try {
            // Each pattern bitmap is new, so Glide's memory and disk caches are skipped.
            Glide.with(this).load(createPatternBitmap(this.patternDrawableIds[position],
                    this.bgSquareImageView.getWidth(), this.bgSquareImageView.getHeight())).transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions.skipMemoryCacheOf(true)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(this.bgSquareImageView);
        } catch (Exception | OutOfMemoryError e) {
            Toast.makeText(this, "Low Memory Detected !! Please DELETE Catch Data", Toast.LENGTH_SHORT).show();
            finish();
        }

        this.scrollToPosition(position, this.patternLayoutManager);

        // Shows the image again if hideBackgroundPreview had hidden it.
        if (bgSquareImageView.getVisibility() != View.VISIBLE) {
            bgSquareImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Request code 111 with a data URI stores the URI in AppLimits, sets cropRequested, loads the
     * image capped at maxWidth × maxHeight into AppLimits.bitmap, and then opens the crop screen.
     * A null bitmap or a load exception shows a toast and stops before cropping. Request code 555
     * with RESULT_OK finishes this activity. Other results only reach super.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            AppLimits.imageUri = data.getData();
            AppLimits.cropRequested = true;
            try {
                AppLimits.bitmap = BitmapLoader.loadBitmap(this,
                        AppLimits.imageUri, maxWidth, maxHeight);
                if (AppLimits.bitmap == null) {
                    Toast.makeText(this, "Can't Load This Image Sorry!!", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Can Not Handle This Image Sorry !!", Toast.LENGTH_SHORT).show();
                return;
            }

            if (AppLimits.imageUri != null) {
                cropLauncher.launch(new Intent(this, CropImageActivitySqurePic.class));
            }
        } else if (requestCode == 555 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * An INVISIBLE main option row means showOptionPanel has a sub-panel open, so back closes that
     * panel. Otherwise a confirmation dialog opens: the positive button uses ExitListener in mode
     * 4 and the negative button DismissListener in mode 6.
     */
    @Override
    public final void onBackPressed() {
        if (mainOptionLayout.getVisibility() == View.INVISIBLE) {
            showOptionPanel(null);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("HoldUp! Are You Sure ?");
            builder.setMessage("Do You Want To EXIT Without Saving Your WORK ?");
            builder.setPositiveButton("I'm Sure", new ExitListener(this, 4));
            builder.setNegativeButton("Cancel", new DismissListener(6));
            builder.show();
        }
    }

    /**
     * Each ratio button highlights itself, resizes squarePicFrame through applyAspectRatio and
     * then calls hideBackgroundPreview. 4:6 and 2:3 are separate buttons that produce the same
     * shape.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lll_16_9:
                highlightOption(layout16x9);
                applyAspectRatio(new AspectRatio(16, 9));
                hideBackgroundPreview();
                break;
            case R.id.lll_1_1:
                highlightOption(layout1x1);
                applyAspectRatio(new AspectRatio(1, 1));
                hideBackgroundPreview();
                break;
            case R.id.lll_2_3:
                highlightOption(layout2x3);
                applyAspectRatio(new AspectRatio(2, 3));
                hideBackgroundPreview();
                break;
            case R.id.lll_3_2:
                highlightOption(layout3x2);
                applyAspectRatio(new AspectRatio(3, 2));
                hideBackgroundPreview();
                break;
            case R.id.lll_3_4:
                highlightOption(layout3x4);
                applyAspectRatio(new AspectRatio(3, 4));
                hideBackgroundPreview();
                break;
            case R.id.lll_4_3:
                highlightOption(layout4x3);
                applyAspectRatio(new AspectRatio(4, 3));
                hideBackgroundPreview();
                break;
            case R.id.lll_4_6:
                highlightOption(layout4x6);
                applyAspectRatio(new AspectRatio(4, 6));
                hideBackgroundPreview();
                break;
            case R.id.lll_6_4:
                highlightOption(layout6x4);
                applyAspectRatio(new AspectRatio(6, 4));
                hideBackgroundPreview();
                break;
            case R.id.lll_9_16:
                highlightOption(layout9x16);
                applyAspectRatio(new AspectRatio(9, 16));
                hideBackgroundPreview();
                break;
            // The free option fills mainFrame with MATCH_PARENT params instead of a computed size,
            // and it skips hideBackgroundPreview.
            case R.id.lll_free:
                highlightOption(layoutFree);
                this.squarePicFrame.setLayoutParams(
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                                Gravity.CENTER));
                break;
        }
    }

    /**
     * Sets up the editor in a fixed order: bind the views, register the result launchers, find and
     * wire the views, take the shared bitmap, build the lists, and show the blurred background.
     * Any failure to get or blur the bitmap finishes the activity early, before the later steps
     * run.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = ActivityScrapbookBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        // All four launchers are registered here, before the activity starts, as
        // registerForActivityResult requires. Crop results and picker results each go to their own
        // callback class, with mode 0 or 1 telling the uses apart.
        cropLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ScrapbookResultCallback(this, 0)
        );

        pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ScrapbookPickerCallback(this, 0)
        );
        stickerCropLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ScrapbookResultCallback(this, 1)
        );

        backgroundPickLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ScrapbookPickerCallback(this, 1)
        );

        this.dialogText = findViewById(R.id.dialogText);
        findViewById(R.id.addImage).setOnClickListener(new ScrapbookClickListener(this, 0));

        this.newGradientLayout = findViewById(R.id.newgradient);
        this.randomGradientLayout = findViewById(R.id.randomgradient);
        this.progressLayout = findViewById(R.id.progreebarLL);
        this.slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        this.newGradientLayout.setOnClickListener(new ScrapbookClickListener(this, 1));
        this.randomGradientLayout.setOnClickListener(new ScrapbookClickListener(this, 2));
        this.opacitySeekBar = findViewById(R.id.opacity_seekbar);
        this.hueSeekBar = findViewById(R.id.hue_seekbar);
        this.hueSeekBar.setOnSeekBarChangeListener(new ScrapbookSeekListener(this, 1));
        this.opacitySeekBar.setOnSeekBarChangeListener(new ScrapbookSeekListener(this, 2));

        ProgressBar progressBar = findViewById(R.id.progress_bar);

        this.aspectRatioLayout = findViewById(R.id.aspect_ratio_LL);
        this.blurBgLayout = findViewById(R.id.blurbg_LL);
        this.colorLayout = findViewById(R.id.color_LL);
        this.gradientLayout = findViewById(R.id.gradient_LL);
        this.patternLayout = findViewById(R.id.pattern_LL);
        this.cuteBgLayout = findViewById(R.id.cutebg_LL);
        this.borderColorLayout = findViewById(R.id.border_color_LL);
        this.blurSeekBar = findViewById(R.id.blurseekbar);
        this.optionLayout = findViewById(R.id.optionLL);
        this.mainOptionLayout = findViewById(R.id.main_optionLL);
        this.addBgLayout = findViewById(R.id.addbg);
        this.addBgLayout.setClipToOutline(true);
        this.addBgLayout.setOnClickListener(new ScrapbookClickListener(this, 3));
        this.originalImageIcon = findViewById(R.id.original_img_icon);
        this.originalImageIcon.setClipToOutline(true);
        this.originalImageIcon.setOnClickListener(new ScrapbookClickListener(this, 4));

        opEnhanceLayout = findViewById(R.id.OP_enhance);
        opAspectLayout = findViewById(R.id.OP_aspectration);
        opBlurLayout = findViewById(R.id.OP_blur);
        opColorLayout = findViewById(R.id.OP_color);
        opGradientLayout = findViewById(R.id.OP_gradient);
        opPatternLayout =findViewById(R.id.OP_patturn);
        opBgsLayout = findViewById(R.id.OP_bgs);

        backIcon = findViewById(R.id.back);
        doneIcon = findViewById(R.id.done);
        saveText = findViewById(R.id.save);

        this.colorRecyclerView = findViewById(R.id.colorHV);
        patternRecyclerView = findViewById(R.id.patternHV);
        RecyclerView cuteBgRecycler = findViewById(R.id.cutebgHV);
        this.mainFrame = findViewById(R.id.mainLL);
        this.squarePicFrame = findViewById(R.id.squrepicRL);
        closeAdjustIcon = findViewById(R.id.closesickeradjust);
        clearColorIcon = findViewById(R.id.clearColorFilter);
        // Reads the rainbow colour resources into an int array, then recycles the TypedArray once
        // the loop is done.
        TypedArray rainbowArray = getApplication().getResources().obtainTypedArray(R.array.rainbow);
        int[] rainbowColors = new int[rainbowArray.length()];
        for (int i = 0; i < rainbowArray.length(); i++) {
            rainbowColors[i] = rainbowArray.getColor(i, 0);
        }
        this.rainbowColors = rainbowColors;
        rainbowArray.recycle();
        colorPicker = findViewById(R.id.horizontalPicker2);
        colorPicker.setColors(this.rainbowColors);
        colorPicker.setSelectedColor(rainbowColors[0]);
        // Colour changes from the line picker go to a listener built with this activity and 23.
        colorPicker.setOnColorChangedListener(new androidx.constraintlayout.core.state.a_2(this, 23));
        // The frame starts as a square as wide as the screen, matching the 1:1 option highlighted
        // at the end of onCreate.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.squarePicFrame.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenWidth,
                Gravity.CENTER));
        this.bgSquareImageView = findViewById(R.id.bgsqureimgview);
        this.bgSquareImageView.setOnClickListener(new ScrapbookClickListener(this, 5));
        this.layoutFree = binding.lllFree;
        this.layoutFree.setOnClickListener(this);

        this.layout1x1 = binding.lll11;
        this.layout1x1.setOnClickListener(this);

        this.layout3x4 = binding.lll34;
        this.layout3x4.setOnClickListener(this);

        this.layout2x3 = binding.lll23;
        this.layout2x3.setOnClickListener(this);

        this.layout3x2 = binding.lll32;
        this.layout3x2.setOnClickListener(this);

        this.layout4x3 = binding.lll43;
        this.layout4x3.setOnClickListener(this);

        this.layout4x6 = binding.lll46;
        this.layout4x6.setOnClickListener(this);

        this.layout6x4 = binding.lll64;
        this.layout6x4.setOnClickListener(this);

        this.layout9x16 = binding.lll916;
        this.layout9x16.setOnClickListener(this);

        this.layout16x9 = binding.lll169;
        this.layout16x9.setOnClickListener(this);

        try {
            this.bitmap = AppLimits.bitmap;
        } catch (OutOfMemoryError e) {
            Toast.makeText(this, "Low Memory Detected !! Please DELETE Catch Data", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Without a bitmap there is nothing to edit, so the activity closes with a message.
        if (this.bitmap == null) {
            Toast.makeText(this, "Can not Handle This Image Please Choose Another One !!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        this.maxWidth = BitmapLoader.getScreenWidth(this);
        this.maxHeight = BitmapLoader.getScreenHeight(this);
        // Wider images are scaled to maxWidth with the height kept in proportion. Example: 2160 ×
        // 1440 with maxWidth 1080 gives a height of 1440 × 1080 / 2160 = 720. Narrower images keep
        // their size.
        if (this.bitmap.getWidth() > this.maxWidth) {
            Bitmap bitmap = this.bitmap;
            this.bitmap =
                    com.bumptech.glide.e_2.D(bitmap, this.maxWidth, (bitmap.getHeight() * this.maxWidth) / this.bitmap.getWidth());
        }
        // The activity now holds its own reference, so the shared static one is cleared.
        AppLimits.bitmap = null;
        System.gc();

        // Each remaining control gets a ScrapbookClickListener whose mode number selects the
        // action it performs.
        clearColorIcon.setOnClickListener(new ScrapbookClickListener(this, 6));
        backIcon.setOnClickListener(new ScrapbookClickListener(this, 9));
        closeAdjustIcon.setOnClickListener(new ScrapbookClickListener(this, 10));
        doneIcon.setOnClickListener(new ScrapbookClickListener(this, 11));
        saveText.setOnClickListener(new ScrapbookClickListener(this, 12));
        opEnhanceLayout.setOnClickListener(new ScrapbookClickListener(this, 13));
        opAspectLayout.setOnClickListener(new ScrapbookClickListener(this, 14));
        opBlurLayout.setOnClickListener(new ScrapbookClickListener(this, 15));
        opColorLayout.setOnClickListener(new ScrapbookClickListener(this, 16));
        opGradientLayout.setOnClickListener(new ScrapbookClickListener(this, 17));
        opPatternLayout.setOnClickListener(new ScrapbookClickListener(this, 7));
        opBgsLayout.setOnClickListener(new ScrapbookClickListener(this, 8));
        // Reads the palette for the colour list the same way as the rainbow colours. Any exception
        // is swallowed and leaves androidColors unset.
        try {
            TypedArray androidColorsArray = getApplication().getResources().
                    obtainTypedArray(R.array.androidcolors);
            int[] androidColors = new int[androidColorsArray.length()];
            for (int i = 0; i < androidColorsArray.length(); i++) {
                androidColors[i] = androidColorsArray.getColor(i, 0);
            }
            androidColorsArray.recycle();
            this.androidColors = androidColors;
        } catch (Exception ignored) {
        }
        // Both lists scroll horizontally. setHasFixedSize tells RecyclerView that content changes
        // do not resize the list view itself.
        this.colorLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        this.colorRecyclerView.setHasFixedSize(true);
        this.colorRecyclerView.setLayoutManager(this.colorLayoutManager);
        this.colorAdapter = new ColorAdapter(this, this.androidColors);
        this.colorRecyclerView.setAdapter(this.colorAdapter);
        this.patternLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        this.patternRecyclerView.setHasFixedSize(true);
        this.patternRecyclerView.setLayoutManager(this.patternLayoutManager);
        this.patternAdapter = new PatternAdapter(this, this.patternDrawableIds);
        this.patternRecyclerView.setAdapter(this.patternAdapter);

        blurSeekBar.setOnSeekBarChangeListener(new ScrapbookSeekListener(this, 0));

        Bitmap blurredBitmap;
        try {
            // Radius 25 is the largest ScriptIntrinsicBlur accepts. Any exception here closes the
            // activity with a message.
            blurredBitmap = blurBitmap(this.bitmap, 25);
        } catch (Exception e2) {
            Toast.makeText(this, "Low Memory Detected !! Please DELETE Catch Data", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The same blurred bitmap becomes the background and, reduced to a 0.1 thumbnail, the icon
        // of the original-image option.
        Glide.with(this).load(blurredBitmap).transition(DrawableTransitionOptions.withCrossFade()).into(this.bgSquareImageView);
        Glide.with(this).load(blurredBitmap).thumbnail(0.1f).into(this.originalImageIcon);
        System.gc();
        // Starts with no tint and the main option row visible.
        this.bgSquareImageView.setColorFilter(0);
        showOptionPanel(null);
        this.scroller = new SpeedScroller(this, 2);


        // ScrapbookTask runs in mode 1 after 500 ms, and the 1:1 option is highlighted to match
        // the initial square frame.
        new Handler().postDelayed(new ScrapbookTask(this, 1), 500);
        highlightOption(layout1x1);

    }



    /**
     * PatternAdapter.selectedPosition is static and outlives this activity, so it is reset to -1
     * here. Otherwise the next editor opened would start with the old pattern highlighted.
     */
    @Override
    public final void onDestroy() {
        PatternAdapter.selectedPosition = -1;
        super.onDestroy();
    }


    /**
     * Marks screen 4 as current in AppLimits on every resume. The first resume only clears
     * firstResume. Each later resume hides progressLayout if it exists.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppLimits.currentScreen = 4;
        if (!this.firstResume) {
            LinearLayout view = this.progressLayout;
            if (view != null) {
                view.setVisibility(View.GONE);
                return;
            }
            return;
        }
        this.firstResume = false;
    }
}
