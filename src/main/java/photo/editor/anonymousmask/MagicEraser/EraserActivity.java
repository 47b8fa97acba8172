/*
 * Runs an image-erasing screen. onCreate binds every view, then init sizes the preview, shows the
 * first background, copies AppLimits.imageUri into d_2.w, starts an ImageLoadTask and wires the
 * four toolbar buttons. Each tool button goes through onClick, which sets a numbered mode on the
 * shared EraserView (erase 1, auto 2, lasso 3, restore 4), highlights that tab and shows only that
 * tool's panel inside seekContainer. resetOptions returns everything to mode 0 with touches handed
 * to mainLayout. onBackPressed reads seekContainer's visibility to tell whether a tool is open, so
 * these methods must keep that visibility in step with the mode.
 */
package photo.editor.anonymousmask.MagicEraser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.d_2;

import shared.AppLimits;

import utils.BitmapUtils;

import app.eraser.EraserView;
import app.eraser.EraserToolbarClickListener;
import app.eraser.SeekBarChangeListener;
import app.eraser.ImageLoadTask;

import ads.display.BaseActivity;

import app.adapters.DismissListener;

import app.sticker.rotation.TouchListener;

import app.editor.listeners.ExitListener;

import photo.editor.anonymous.mask.R;

/**
 * The activity is its own click listener for the tab buttons, the background button, the close
 * button and both lasso cut labels, so onClick dispatches on the view id.
 */
public class EraserActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so the value is shared by every instance and outlives one activity. cycleBackground
     * reads it as the background to apply next: 1 to 5 pick tbg1 to tbg5 and 6 picks tbg. init
     * resets it to 1 before its first use.
     */
    public static int backgroundIndex = 6;
    public LinearLayout autoButtonLayout;
    public LinearLayout eraseButtonLayout;
    public LinearLayout restoreButtonLayout;
    public LinearLayout lassoButtonLayout;
    public LinearLayout zoomButtonLayout;

    public LinearLayout progressLayout;
    public TextView autoText;
    public TextView eraseText;
    public TextView restoreText;
    public TextView lassoText;
    public TextView zoomText;
    public ImageView autoIcon;
    public ImageView eraseIcon;
    public ImageView restoreIcon;
    public ImageView lassoIcon;
    public ImageView zoomIcon;
    public TextView insideCutText;
    public TextView outsideCutText;
    public ImageView closeOptionsButton;

    public EraserView eraserView;
    public RelativeLayout seekContainer;
    public RelativeLayout mainLayout;
    public LinearLayout thresholdLayout;
    public LinearLayout offsetLayout;
    public LinearLayout lassoCutLayout;
    public SeekBar eraseSeekBar;
    public SeekBar autoSeekBar;
    public SeekBar lassoSeekBar;
    public ImageView previewCursor;

    public ImageView backgroundButton;
    /**
     * The screen height less BitmapUtils.dp(this, 120), computed in init. With screenWidth it is
     * the target size for every decoded background bitmap.
     */
    public int canvasHeight;
    public int screenWidth;
    public ImageView previewImage;
    public Bitmap image = null;
    /**
     * Reset to false in init before the load task is started.
     */
    public boolean busy = false;
    public ImageView cancelButton;
    public ImageView undoButton;
    public ImageView redoButton;
    public ImageView saveButton;
    public SeekBar thresholdSeekBar;
    public SeekBar radiusSeekBar;
    public TextView dialogText;
    /**
     * Stays true until the first onResume, so only later resumes hide progressLayout.
     */
    public boolean firstResume = true;

    /**
     * Returns to mode 0. EraserView stops taking touches and mainLayout gets a TouchListener(2)
     * instead. The four tool buttons clear that listener, so the two sources of touch handling
     * never overlap. Setting seekContainer to GONE here is what makes the next back press show the
     * exit dialog.
     */
    public final void resetOptions() {
        highlightTab(zoomIcon, zoomText);
        eraserView.setTouchEnabled(false);
        previewCursor.setVisibility(View.GONE);
        mainLayout.setOnTouchListener(new TouchListener(2));
        eraserView.setMODE(0);
        eraserView.invalidate();
        seekContainer.setVisibility(View.GONE);
        offsetLayout.setVisibility(View.GONE);
        thresholdLayout.setVisibility(View.GONE);
        lassoCutLayout.setVisibility(View.GONE);
    }

    /**
     * A null target finishes the activity without starting anything. Every other target is wrapped
     * in an Intent and passed to showInterstitialThen with 0 instead of being started directly.
     */
    public final void navigateTo(Class targetActivity) {
        if (targetActivity == null) {
            finish();
        } else if (targetActivity == FeatherActivity.class) {
            // Only FeatherActivity gets data on its intent: the URI that init copied into d_2.w.
            Intent intent = new Intent(this, FeatherActivity.class);
            intent.setData(d_2.w);
            showInterstitialThen(0, this, intent);
        } else {
            Intent intent = new Intent(this, targetActivity);
            showInterstitialThen(0, this, intent);
        }
    }

    /**
     * Applies the background named by backgroundIndex, advances the index and shows the following
     * background on the button as a preview of the next tap. Example: index 3 applies tbg3, sets
     * the index to 4 and puts tbg4 on the button. Index 6 applies tbg and wraps to 1. A value
     * outside 1 to 6 matches no case and changes nothing.
     */
    public final void cycleBackground() {
        switch (backgroundIndex) {
            case 1:
                backgroundIndex = 2;
                // The old bitmap is detached before the new one is decoded, so the view does not
                // hold both while decodeScaledResource runs.
                previewImage.setImageBitmap(null);
                previewImage.setImageBitmap(BitmapUtils.decodeScaledResource(this, R.drawable.tbg1, screenWidth, canvasHeight));
                backgroundButton.setImageResource(R.drawable.tbg2);
                break;
            case 2:
                backgroundIndex = 3;
                previewImage.setImageBitmap(null);
                previewImage.setImageBitmap(BitmapUtils.decodeScaledResource(this, R.drawable.tbg2, screenWidth, canvasHeight));
                backgroundButton.setImageResource(R.drawable.tbg3);
                break;
            case 3:
                backgroundIndex = 4;
                previewImage.setImageBitmap(null);
                previewImage.setImageBitmap(BitmapUtils.decodeScaledResource(this, R.drawable.tbg3, screenWidth, canvasHeight));
                backgroundButton.setImageResource(R.drawable.tbg4);
                break;
            case 4:
                backgroundIndex = 5;
                previewImage.setImageBitmap(null);
                previewImage.setImageBitmap(BitmapUtils.decodeScaledResource(this, R.drawable.tbg4, screenWidth, canvasHeight));
                backgroundButton.setImageResource(R.drawable.tbg5);
                break;
            case 5:
                backgroundIndex = 6;
                previewImage.setImageBitmap(null);
                previewImage.setImageBitmap(BitmapUtils.decodeScaledResource(this, R.drawable.tbg5, screenWidth, canvasHeight));
                backgroundButton.setImageResource(R.drawable.tbg);
                break;
            case 6:
                backgroundIndex = 1;
                previewImage.setImageBitmap(null);
                previewImage.setImageBitmap(BitmapUtils.decodeScaledResource(this, R.drawable.tbg, screenWidth, canvasHeight));
                backgroundButton.setImageResource(R.drawable.tbg1);
                break;
        }
    }

    /**
     * First paints all five tab icons and labels in the normal colour, then paints the chosen pair
     * in the accent colour. The chosen pair is one of the five, so the reset must come first or it
     * would undo the highlight.
     */
    public final void highlightTab(ImageView activeIcon, TextView activeText) {
        autoIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg), PorterDuff.Mode.SRC_IN);
        lassoIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg), PorterDuff.Mode.SRC_IN);
        restoreIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg), PorterDuff.Mode.SRC_IN);
        eraseIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg), PorterDuff.Mode.SRC_IN);
        zoomIcon.setColorFilter(ContextCompat.getColor(this, R.color.textColorOnPdarkBg), PorterDuff.Mode.SRC_IN);
        autoText.setTextColor(getResources().getColor(R.color.textColorOnPdarkBg));
        lassoText.setTextColor(getResources().getColor(R.color.textColorOnPdarkBg));
        restoreText.setTextColor(getResources().getColor(R.color.textColorOnPdarkBg));
        eraseText.setTextColor(getResources().getColor(R.color.textColorOnPdarkBg));
        zoomText.setTextColor(getResources().getColor(R.color.textColorOnPdarkBg));

        activeIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        activeText.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * Must run after onCreate has bound the views, because it writes to previewImage and
     * backgroundButton and sets listeners on the toolbar buttons.
     */
    public final void init() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        canvasHeight = screenHeight - BitmapUtils.dp(EraserActivity.this, 120);
        // With the index at 1, cycleBackground applies tbg1, moves the index to 2 and shows tbg2
        // on the button.
        backgroundIndex = 1;
        cycleBackground();
        previewImage.setImageBitmap(BitmapUtils.decodeScaledResource(EraserActivity.this, R.drawable.tbg1, screenWidth, canvasHeight));

        d_2.w = AppLimits.imageUri;
        busy = false;

        // Started with no arguments while progressLayout is visible. onResume hides that layout
        // only on a later resume.
        new ImageLoadTask(EraserActivity.this, 0, 0).execute(new String[0]);

        // Each toolbar button gets its own EraserToolbarClickListener bound to this activity, told
        // apart by the integers 0 to 3.
        cancelButton.setOnClickListener(new EraserToolbarClickListener(this, 0));
        undoButton.setOnClickListener(new EraserToolbarClickListener(this, 1));
        redoButton.setOnClickListener(new EraserToolbarClickListener(this, 2));
        saveButton.setOnClickListener(new EraserToolbarClickListener(this, 3));
    }

    @Override
    public final void onBackPressed() {
        // An open tool (VISIBLE, which the tool buttons set) leads back to zoom mode. GONE, which
        // resetOptions() sets, falls through to the exit confirmation.
        if (seekContainer.getVisibility() == View.VISIBLE) {
            resetOptions();
            return;
        }
        // Only reached when no tool panel is open. Confirming goes to ExitListener(this, 2).
        // Cancelling goes to DismissListener(4).
        final AlertDialog.Builder alert = new AlertDialog.Builder(EraserActivity.this);
        alert.setTitle("HoldUp! Are You Sure ?");
        alert.setMessage("Do You Want To EXIT Without Saving Your WORK ?");
        alert.setPositiveButton("I'm Sure", new ExitListener(EraserActivity.this, 2));
        alert.setNegativeButton("Cancel", new DismissListener(4));
        // If the window token is no longer valid, show() throws BadTokenException. Catching it
        // skips the dialog rather than crashing.
        try {
            alert.show();
        } catch (WindowManager.BadTokenException ignored) {

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each tool case repeats the same steps: show seekContainer, highlight its tab, let
            // EraserView take touches, clear mainLayout's listener, set the mode and redraw. The
            // cases differ in which panel they show and whether previewCursor is visible.
            case R.id.erase_btn_rel: {
                seekContainer.setVisibility(View.VISIBLE);
                highlightTab(eraseIcon, eraseText);
                eraserView.setTouchEnabled(true);
                mainLayout.setOnTouchListener(null);
                previewCursor.setVisibility(View.GONE);
                eraserView.setMODE(1);
                eraserView.invalidate();
                // The slider stores the offset shifted by 150. An offset of 0 puts it at 150 and
                // an offset of -150 at 0.
                eraseSeekBar.setProgress(150 + eraserView.getOffset());
                offsetLayout.setVisibility(View.VISIBLE);
                thresholdLayout.setVisibility(View.GONE);
                lassoCutLayout.setVisibility(View.GONE);
            }
            break;

            // Lasso mode shows lassoCutLayout in place of the offset panel and sets lassoSeekBar
            // from the same offset.
            case R.id.lasso_btn_lay: {
                seekContainer.setVisibility(View.VISIBLE);
                highlightTab(lassoIcon, lassoText);
                previewCursor.setVisibility(View.GONE);
                eraserView.setTouchEnabled(true);
                mainLayout.setOnTouchListener(null);
                eraserView.setMODE(3);
                eraserView.invalidate();
                lassoSeekBar.setProgress(150 + eraserView.getOffset());
                offsetLayout.setVisibility(View.GONE);
                thresholdLayout.setVisibility(View.GONE);
                lassoCutLayout.setVisibility(View.VISIBLE);
            }
            break;

            // The two cut labels call commitStroke with true and false respectively. Both then
            // stop any animation on the two labels.
            case R.id.inside_cut_lay: {
                eraserView.commitStroke(true);
                insideCutText.clearAnimation();
                outsideCutText.clearAnimation();
            }
            break;

            case R.id.outside_cut_lay: {
                eraserView.commitStroke(false);
                insideCutText.clearAnimation();
                outsideCutText.clearAnimation();
            }
            break;

            // Auto mode shows the threshold panel. It loads its own slider, autoSeekBar, from the
            // shared offset.
            case R.id.auto_btn_lay: {
                seekContainer.setVisibility(View.VISIBLE);
                highlightTab(autoIcon, autoText);
                eraserView.setTouchEnabled(true);
                previewCursor.setVisibility(View.GONE);
                autoSeekBar.setProgress(150 + eraserView.getOffset());
                offsetLayout.setVisibility(View.GONE);
                thresholdLayout.setVisibility(View.VISIBLE);
                lassoCutLayout.setVisibility(View.GONE);
                mainLayout.setOnTouchListener(null);
                eraserView.setMODE(2);
                eraserView.invalidate();
            }
            break;

            // Restore mode is the only tool that shows previewCursor. It sets no slider progress
            // and keeps whatever value the offset slider already holds.
            case R.id.restore_btn_lay: {
                seekContainer.setVisibility(View.VISIBLE);
                highlightTab(restoreIcon, restoreText);
                eraserView.setTouchEnabled(true);
                mainLayout.setOnTouchListener(null);
                eraserView.setMODE(4);
                eraserView.invalidate();
                previewCursor.setVisibility(View.VISIBLE);
                offsetLayout.setVisibility(View.VISIBLE);
                lassoCutLayout.setVisibility(View.GONE);
                thresholdLayout.setVisibility(View.GONE);
            }
            break;

            // The close button and the zoom tab share resetOptions, so closing a tool always leads
            // to mode 0.
            case R.id.closeeraseoptions:
            case R.id.zoom_btn_lay:
                resetOptions();
                break;

            case R.id.btn_bg:
                cycleBackground();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every field below is bound before init, which reads several of them. The click and seek
        // listeners are attached only after init returns.
        setContentView(R.layout.activity_eraser);
        dialogText = (TextView) findViewById(R.id.dialogText);
        autoButtonLayout = (LinearLayout) findViewById(R.id.auto_btn_lay);
        eraseButtonLayout = (LinearLayout) findViewById(R.id.erase_btn_rel);
        restoreButtonLayout = (LinearLayout) findViewById(R.id.restore_btn_lay);
        lassoButtonLayout = (LinearLayout) findViewById(R.id.lasso_btn_lay);
        zoomButtonLayout = (LinearLayout) findViewById(R.id.zoom_btn_lay);
        progressLayout = (LinearLayout) findViewById(R.id.progreebarLL);
        closeOptionsButton = (ImageView) findViewById(R.id.closeeraseoptions);
        seekContainer = (RelativeLayout) findViewById(R.id.rel_seek_container);
        mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
        thresholdLayout = (LinearLayout) findViewById(R.id.lay_threshold_seek);
        offsetLayout = (LinearLayout) findViewById(R.id.lay_offset_seek);
        lassoCutLayout = (LinearLayout) findViewById(R.id.lay_lasso_cut);
        insideCutText = (TextView) findViewById(R.id.inside_cut_lay);
        outsideCutText = (TextView) findViewById(R.id.outside_cut_lay);
        autoIcon = (ImageView) findViewById(R.id.auto_btn);
        eraseIcon = (ImageView) findViewById(R.id.erase_btn);
        restoreIcon = (ImageView) findViewById(R.id.restore_btn);
        lassoIcon = (ImageView) findViewById(R.id.lasso_btn);
        zoomIcon = (ImageView) findViewById(R.id.zoom_btn);
        backgroundButton = (ImageView) findViewById(R.id.btn_bg);
        // Clips the background button's drawing to its view outline.
        backgroundButton.setClipToOutline(true);
        previewImage = (ImageView) findViewById(R.id.tbg_img);
        eraseSeekBar = (SeekBar) findViewById(R.id.offset_seekbar);
        autoSeekBar = (SeekBar) findViewById(R.id.offset_seekbar1);
        lassoSeekBar = (SeekBar) findViewById(R.id.offset_seekbar2);
        radiusSeekBar = (SeekBar) findViewById(R.id.radius_seekbar);
        thresholdSeekBar = (SeekBar) findViewById(R.id.threshold_seekbar);
        autoText = (TextView) findViewById(R.id.txt_auto);
        eraseText = (TextView) findViewById(R.id.txt_erase);
        restoreText = (TextView) findViewById(R.id.txt_restore);
        lassoText = (TextView) findViewById(R.id.txt_lasso);
        zoomText = (TextView) findViewById(R.id.txt_zoom);
        cancelButton = (ImageView) findViewById(R.id.main_cancel);
        undoButton = (ImageView) findViewById(R.id.undo_eraser);
        redoButton = (ImageView) findViewById(R.id.redo_eraser);
        saveButton = (ImageView) findViewById(R.id.main_save);
        // Shown here and hidden by onResume on a later resume, which lets it stay up across the
        // first resume while the load task runs.
        progressLayout.setVisibility(View.VISIBLE);
        init();
        autoButtonLayout.setOnClickListener(this);
        eraseButtonLayout.setOnClickListener(this);
        restoreButtonLayout.setOnClickListener(this);
        lassoButtonLayout.setOnClickListener(this);
        zoomButtonLayout.setOnClickListener(this);
        backgroundButton.setOnClickListener(this);
        closeOptionsButton.setOnClickListener(this);
        insideCutText.setOnClickListener(this);
        outsideCutText.setOnClickListener(this);
        // One listener instance with tag 0 serves the erase, auto and lasso sliders. Radius and
        // threshold get separate instances tagged 1 and 2.
        SeekBarChangeListener seekBarChangeListener = new SeekBarChangeListener(this, 0);
        eraseSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        autoSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        lassoSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        radiusSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 1));
        thresholdSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume only clears the flag. Any later resume hides progressLayout when it is
        // bound, and a null layout is skipped.
        if (!firstResume) {
            LinearLayout linearLayout = this.progressLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
                return;
            }
            return;
        }
        this.firstResume = false;
    }
}
