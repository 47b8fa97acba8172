/*
 * Holds typed references to the views of one inflated photo-editing layout, so callers can reach
 * them without their own id lookups. The static inflate method inflates the layout and looks up
 * each required id under the root in a fixed order. If an id is absent, it stops at the first such
 * id and throws a NullPointerException that names it; otherwise it passes the found views to the
 * constructor by position. The constructor stores each view under its id-style name, then fills a
 * second set of camel-case fields that point at those same objects, plus a few views it finds
 * again by id under the root. Because many fields share one view, a change made through any of
 * them, such as visibility or text, shows through all of them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import photo.editor.anonymous.mask.R;
import photo.editor.anonymousmask.myimageview.CustomImageView;

import uz.shift.colorpicker.LineColorPicker;

/**
 * Every field is public and final, assigned once in the constructor and never replaced, so the
 * binding keeps pointing at the views it was built with for its whole life. The fields above the
 * alias section take their names from layout ids; the fields below reuse those same view objects
 * under other names.
 */
public final class PhotoEditingBinding implements ViewBinding {
    /**
     * The view getRoot returns; the root field holds the identical object. When the binding comes
     * from inflate, every other view here was found as a descendant of this one.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Filled from the view with id OP_auto; autoLayout refers to the same LinearLayout. The layout
     * uses both OP_ and Op_ prefixes, which are different ids, so copy the exact spelling when
     * adding lookups.
     */
    @NonNull
    public final LinearLayout opAutoLayout;

    /**
     * Filled from id OP_food; foodLayout is the same LinearLayout, so listeners set through either
     * name land on one view.
     */
    @NonNull
    public final LinearLayout opFoodLayout;

    /**
     * Filled from id OP_landscape; landscapeLayout refers to the same object.
     */
    @NonNull
    public final LinearLayout opLandscapeLayout;

    /**
     * Filled from id OP_none; noneLayout refers to the same object.
     */
    @NonNull
    public final LinearLayout opNoneLayout;

    /**
     * Filled from id OP_portrait; portraitLayout refers to the same object.
     */
    @NonNull
    public final LinearLayout opPortraitLayout;

    /**
     * Filled from id Op_beautify (lowercase p, unlike the OP_ ids above); beautifyButton names the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout opBeautifyLayout;

    /**
     * Filled from id Op_changeimage; changeImageTool names the same LinearLayout.
     */
    @NonNull
    public final LinearLayout opChangeImageLayout;

    /**
     * Filled from id RL_stickerview, which has an underscore the field name drops;
     * stickerContainer and stickers both point at this FrameLayout.
     */
    @NonNull
    public final FrameLayout RLStickerview;

    /**
     * adjustTitle is a second name for this TextView; text set through one is read back through
     * the other.
     */
    @NonNull
    public final TextView adjustTextviewTitle;

    /**
     * adjustLayout differs from this name only by the case of one letter and holds the identical
     * LinearLayout, so the two can be used interchangeably.
     */
    @NonNull
    public final LinearLayout adjustlayout;

    /**
     * autoIcon holds the same ImageView.
     */
    @NonNull
    public final ImageView autoimg;

    /**
     * autoText holds the same TextView.
     */
    @NonNull
    public final TextView autotv;

    /**
     * Both backgroundImage and previewImage point at this one ImageView, so a bitmap set for one
     * purpose replaces what the other name shows.
     */
    @NonNull
    public final ImageView backImageview;

    /**
     * Has no second name; this is the only field that reaches this LinearLayout.
     */
    @NonNull
    public final LinearLayout beautyinfoLL;

    /**
     * beautifyLayout points at this same LinearLayout; the field name matches the layout id
     * exactly, so keep its spelling when looking it up.
     */
    @NonNull
    public final LinearLayout beaytifyLL;

    /**
     * statusText is another reference to this TextView.
     */
    @NonNull
    public final TextView dialogText;

    /**
     * A TextView, not a Button; downloadButton refers to the same object, so click handling set
     * there applies here.
     */
    @NonNull
    public final TextView downloadstickers;

    /**
     * stickerDownloadLayout refers to this same LinearLayout.
     */
    @NonNull
    public final LinearLayout downloadstickersLL;

    /**
     * A RelativeLayout filled from id edistickers; stickerEditLayout is the same object.
     */
    @NonNull
    public final RelativeLayout edistickers;

    /**
     * effectInfoLayout points at this same LinearLayout.
     */
    @NonNull
    public final LinearLayout editinfolayout;

    /**
     * filterRecycler is another reference to this RecyclerView, so an adapter set through either
     * name serves both.
     */
    @NonNull
    public final RecyclerView filterRecyclerview;

    /**
     * filterIntensitySeekBar is the same SeekBar; its progress and listener are shared.
     */
    @NonNull
    public final SeekBar filterSeekbar;

    /**
     * filterLayout differs only in the case of one letter and is the identical LinearLayout.
     */
    @NonNull
    public final LinearLayout filterlayout;

    /**
     * A TextView reached also as compareView and flipRealPicText; all three names share one view,
     * so touch or text changes through any of them affect the others.
     */
    @NonNull
    public final TextView flipRealpic;

    /**
     * foodIcon is the same ImageView.
     */
    @NonNull
    public final ImageView foodimg;

    /**
     * foodText is the same TextView.
     */
    @NonNull
    public final TextView foodtv;

    /**
     * hueLayout is another reference to this LinearLayout.
     */
    @NonNull
    public final LinearLayout hueLL;

    /**
     * This and the nine TextViews below ending in NO each get a camel-case alias named info…Text;
     * the alias spellings differ, for example infoexposerNO becomes infoExposureText, infohighNO
     * becomes infoHighlightText and infotempNO becomes infoTemperatureText.
     */
    @NonNull
    public final TextView infobeautyNO;

    @NonNull
    public final TextView infocontrastNO;

    /**
     * Aliased as infoExposureText; the id itself is spelled infoexposerNO and must be looked up
     * that way.
     */
    @NonNull
    public final TextView infoexposerNO;

    @NonNull
    public final TextView infofilterNO;

    /**
     * Aliased as infoHighlightText.
     */
    @NonNull
    public final TextView infohighNO;

    /**
     * Aliased as infoLightFxText.
     */
    @NonNull
    public final TextView infolightfxNO;

    @NonNull
    public final TextView infoshadowNO;

    @NonNull
    public final TextView infosharpnessNO;

    /**
     * Aliased as infoTemperatureText.
     */
    @NonNull
    public final TextView infotempNO;

    @NonNull
    public final TextView infovignetteNO;

    /**
     * contrastIcon is the same ImageView; the row's LinearLayout is the separate field
     * ivchangecontrastLL.
     */
    @NonNull
    public final ImageView ivchangecontrast;

    /**
     * Has no camel-case alias; only this name reaches the LinearLayout.
     */
    @NonNull
    public final LinearLayout ivchangecontrastLL;

    /**
     * exposureIcon is the same ImageView.
     */
    @NonNull
    public final ImageView ivchangeexposure;

    @NonNull
    public final LinearLayout ivchangeexposureLL;

    /**
     * highlightIcon is the same ImageView.
     */
    @NonNull
    public final ImageView ivchangehighlight;

    @NonNull
    public final LinearLayout ivchangehighlightLL;

    /**
     * shadowIcon is the same ImageView. Unlike the other ivchange icons there is no
     * ivchangeshadowLL field; the only shadow-named LinearLayout here is iveditshadowLL.
     */
    @NonNull
    public final ImageView ivchangeshadow;

    /**
     * sharpnessIcon is the same ImageView; note the id says sharpen while the alias says
     * sharpness.
     */
    @NonNull
    public final ImageView ivchangesharpen;

    @NonNull
    public final LinearLayout ivchangesharpenLL;

    /**
     * temperatureIcon is the same ImageView.
     */
    @NonNull
    public final ImageView ivchangetemperature;

    @NonNull
    public final LinearLayout ivchangetemperatureLL;

    /**
     * vignetteIcon is the same ImageView. It is a different object from changeVignetteImage, which
     * is a RecyclerView.
     */
    @NonNull
    public final ImageView ivchangevignette;

    @NonNull
    public final LinearLayout ivchangevignetteLL;

    /**
     * Has no camel-case alias, so it is reached only by this name.
     */
    @NonNull
    public final LinearLayout iveditshadowLL;

    /**
     * landscapeIcon is the same ImageView.
     */
    @NonNull
    public final ImageView landscapeimg;

    @NonNull
    public final TextView landscapetv;

    /**
     * changeVignetteImage names this same RecyclerView even though that name suggests an image;
     * code holding that alias gets a RecyclerView.
     */
    @NonNull
    public final RecyclerView leaksRecyclerview;

    /**
     * lightFxLayout refers to the same LinearLayout.
     */
    @NonNull
    public final LinearLayout lightfxlayout;

    /**
     * Shared by three aliases, backgroundLayout, filterFrame and captureFrame; all four names
     * refer to one FrameLayout, so drawing or capturing it through any name sees the same content.
     */
    @NonNull
    public final FrameLayout mainFramLayout;

    /**
     * A CustomImageView also reached as gpuView, previewFrame and mainImageView; mainImageView
     * differs from this name only by a capital V yet is the identical object.
     */
    @NonNull
    public final CustomImageView mainImageview;

    /**
     * bottomBar refers to this same LinearLayout.
     */
    @NonNull
    public final LinearLayout mainfooter;

    /**
     * Also reached as mainHeader, loadingOverlay and toolbarLayout. It is a different view from
     * loadingLayout, which the constructor finds under the id header.
     */
    @NonNull
    public final LinearLayout mainheader;

    @NonNull
    public final ImageView noneimg;

    @NonNull
    public final TextView nonetv;

    @NonNull
    public final ImageView portraitimg;

    @NonNull
    public final TextView portraittv;

    /**
     * resumeOverlay and saveLayout both point at this LinearLayout, so showing one shows the
     * other.
     */
    @NonNull
    public final LinearLayout progreebarLL;

    /**
     * Has no alias. It is a different ProgressBar from stickerpackiconProgressbar, which is the
     * one behind loadingView.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * A RelativeLayout whose alias is seekBarTicksLayout. Do not confuse it with rlSlider, which
     * is a SeekBar holding stickerHueBar.
     */
    @NonNull
    public final RelativeLayout rlslider;

    /**
     * Aliased as adjustSeekBar. sbSlider, with a capital S, is a different view, namely
     * stickerAlphaBar.
     */
    @NonNull
    public final SeekBar sbslider;

    /**
     * sbSlider refers to this SeekBar, not to sbslider.
     */
    @NonNull
    public final SeekBar stickerAlphaBar;

    /**
     * rlSlider refers to this SeekBar, not to the rlslider RelativeLayout.
     */
    @NonNull
    public final SeekBar stickerHueBar;

    /**
     * A RelativeLayout whose alias is stickerPanelLayout; it is a different view from
     * stickerlayout, a LinearLayout aliased as overlayPanel.
     */
    @NonNull
    public final RelativeLayout stickerLL;

    /**
     * stickerListRecycler is the same RecyclerView.
     */
    @NonNull
    public final RecyclerView stickerListRecyclerview;

    /**
     * Both downloadStatusText and progressText point at this TextView, so text written under one
     * name overwrites what the other shows.
     */
    @NonNull
    public final TextView stickerProgressTextv;

    /**
     * stickerRecycler is the same RecyclerView; it differs from stickerListRecyclerview.
     */
    @NonNull
    public final RecyclerView stickerRecyclerview;

    /**
     * stickerPackName refers to this same TextView.
     */
    @NonNull
    public final TextView stickerinfoTextv;

    /**
     * overlayPanel refers to this LinearLayout.
     */
    @NonNull
    public final LinearLayout stickerlayout;

    /**
     * stickerPreviewImage is the same ImageView.
     */
    @NonNull
    public final ImageView stickerpackiconIV;

    /**
     * Reached also as loadingView and stickerPreviewProgress; all three are one ProgressBar.
     */
    @NonNull
    public final ProgressBar stickerpackiconProgressbar;

    /**
     * Has no alias; only this name reaches this TextView.
     */
    @NonNull
    public final TextView stickerscount;

    /**
     * textBgTab is another reference to this TextView.
     */
    @NonNull
    public final TextView textBGeditorTV;

    /**
     * textAlphaSeekBar is the same SeekBar.
     */
    @NonNull
    public final SeekBar textartAlphaBar;

    /**
     * Both textControls and textEditLayout refer to this RelativeLayout.
     */
    @NonNull
    public final RelativeLayout texteditingRL;

    /**
     * textColorTab is another reference to this TextView.
     */
    @NonNull
    public final TextView texteditorTV;

    /**
     * stylesPanel refers to this LinearLayout.
     */
    @NonNull
    public final LinearLayout textlayout;

    /**
     * Filled from id title_Textview, whose underscore the field name drops; titleText is the same
     * TextView.
     */
    @NonNull
    public final TextView titleTextview;

    /**
     * adjustValueText is the same TextView; together with sbslider and rlslider it forms one
     * slider group.
     */
    @NonNull
    public final TextView tvslider;

    /**
     * Both bannerContainer and rewardAdView point at this one LinearLayout, so content added for
     * one appears for the other.
     */
    @NonNull
    public final LinearLayout unlocktouseLL;

    // The names the editor and its listeners use; several name the same view.
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout adjustLayout;

    /**
     * Holds sbslider, the SeekBar inside rlslider, not sbSlider.
     */
    @NonNull
    public final SeekBar adjustSeekBar;

    @NonNull
    public final TextView adjustTitle;

    /**
     * Holds tvslider.
     */
    @NonNull
    public final TextView adjustValueText;

    @NonNull
    public final ImageView autoIcon;

    @NonNull
    public final LinearLayout autoLayout;

    @NonNull
    public final TextView autoText;

    /**
     * Same ImageView as previewImage and backImageview.
     */
    @NonNull
    public final ImageView backgroundImage;

    /**
     * Same ImageView as backgroundImage.
     */
    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final FrameLayout backgroundLayout;

    /**
     * Same FrameLayout as backgroundLayout and captureFrame.
     */
    @NonNull
    public final FrameLayout filterFrame;

    /**
     * Same FrameLayout as filterFrame; whatever is laid out there under any alias is what this
     * frame holds.
     */
    @NonNull
    public final FrameLayout captureFrame;

    @NonNull
    public final LinearLayout bannerContainer;

    /**
     * Same LinearLayout as bannerContainer.
     */
    @NonNull
    public final LinearLayout rewardAdView;

    @NonNull
    public final LinearLayout beautifyButton;

    @NonNull
    public final LinearLayout beautifyLayout;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final LinearLayout changeImageTool;

    /**
     * A RecyclerView despite the name, since it holds leaksRecyclerview.
     */
    @NonNull
    public final RecyclerView changeVignetteImage;

    /**
     * Same TextView as flipRealPicText and flipRealpic.
     */
    @NonNull
    public final TextView compareView;

    @NonNull
    public final TextView flipRealPicText;

    @NonNull
    public final ImageView contrastIcon;

    @NonNull
    public final ImageView exposureIcon;

    @NonNull
    public final ImageView highlightIcon;

    @NonNull
    public final ImageView shadowIcon;

    @NonNull
    public final ImageView sharpnessIcon;

    @NonNull
    public final ImageView temperatureIcon;

    @NonNull
    public final ImageView vignetteIcon;

    @NonNull
    public final TextView downloadButton;

    @NonNull
    public final TextView downloadStatusText;

    /**
     * Same TextView as downloadStatusText.
     */
    @NonNull
    public final TextView progressText;

    @NonNull
    public final LinearLayout effectInfoLayout;

    @NonNull
    public final SeekBar filterIntensitySeekBar;

    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final RecyclerView filterRecycler;

    @NonNull
    public final ImageView foodIcon;

    @NonNull
    public final LinearLayout foodLayout;

    @NonNull
    public final TextView foodText;

    /**
     * gpuView, mainImageView and previewFrame all hold mainImageview, so a view reference taken
     * from any of them is the same CustomImageView.
     */
    @NonNull
    public final CustomImageView gpuView;

    /**
     * Differs from mainImageview only in the case of one letter; both fields hold the same object.
     */
    @NonNull
    public final CustomImageView mainImageView;

    @NonNull
    public final CustomImageView previewFrame;

    @NonNull
    public final LinearLayout hueLayout;

    @NonNull
    public final TextView infoBeautyText;

    @NonNull
    public final TextView infoContrastText;

    @NonNull
    public final TextView infoExposureText;

    @NonNull
    public final TextView infoFilterText;

    @NonNull
    public final TextView infoHighlightText;

    @NonNull
    public final TextView infoLightFxText;

    @NonNull
    public final TextView infoShadowText;

    @NonNull
    public final TextView infoSharpnessText;

    @NonNull
    public final TextView infoTemperatureText;

    @NonNull
    public final TextView infoVignetteText;

    @NonNull
    public final ImageView landscapeIcon;

    @NonNull
    public final LinearLayout landscapeLayout;

    @NonNull
    public final TextView landscapeText;

    @NonNull
    public final ImageView noneIcon;

    @NonNull
    public final LinearLayout noneLayout;

    @NonNull
    public final TextView noneText;

    @NonNull
    public final ImageView portraitIcon;

    @NonNull
    public final LinearLayout portraitLayout;

    @NonNull
    public final TextView portraitText;

    @NonNull
    public final LinearLayout lightFxLayout;

    @NonNull
    public final LinearLayout mainHeader;

    /**
     * Holds mainheader, as do mainHeader and toolbarLayout; it is not loadingLayout.
     */
    @NonNull
    public final LinearLayout loadingOverlay;

    @NonNull
    public final LinearLayout toolbarLayout;

    /**
     * Holds stickerpackiconProgressbar, not progressBar.
     */
    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final ProgressBar stickerPreviewProgress;

    /**
     * Holds textlayout.
     */
    @NonNull
    public final LinearLayout stylesPanel;

    /**
     * Holds stickerlayout, the LinearLayout, not stickerLL.
     */
    @NonNull
    public final LinearLayout overlayPanel;

    /**
     * Holds progreebarLL, shared with saveLayout.
     */
    @NonNull
    public final LinearLayout resumeOverlay;

    @NonNull
    public final LinearLayout saveLayout;

    /**
     * A SeekBar holding stickerHueBar; the similarly named rlslider is a RelativeLayout.
     */
    @NonNull
    public final SeekBar rlSlider;

    /**
     * Holds stickerAlphaBar; the similarly named sbslider is held by adjustSeekBar.
     */
    @NonNull
    public final SeekBar sbSlider;

    /**
     * Holds rlslider, the RelativeLayout.
     */
    @NonNull
    public final RelativeLayout seekBarTicksLayout;

    /**
     * Holds dialogText.
     */
    @NonNull
    public final TextView statusText;

    @NonNull
    public final FrameLayout stickerContainer;

    /**
     * Same FrameLayout as stickerContainer.
     */
    @NonNull
    public final FrameLayout stickers;

    @NonNull
    public final LinearLayout stickerDownloadLayout;

    @NonNull
    public final RelativeLayout stickerEditLayout;

    @NonNull
    public final RecyclerView stickerListRecycler;

    @NonNull
    public final TextView stickerPackName;

    @NonNull
    public final RelativeLayout stickerPanelLayout;

    @NonNull
    public final ImageView stickerPreviewImage;

    @NonNull
    public final RecyclerView stickerRecycler;

    @NonNull
    public final SeekBar textAlphaSeekBar;

    /**
     * Holds textBGeditorTV.
     */
    @NonNull
    public final TextView textBgTab;

    /**
     * Holds texteditorTV.
     */
    @NonNull
    public final TextView textColorTab;

    @NonNull
    public final RelativeLayout textControls;

    /**
     * Same RelativeLayout as textControls.
     */
    @NonNull
    public final RelativeLayout textEditLayout;

    @NonNull
    public final TextView titleText;

    /**
     * This field and the nine below are not constructor arguments; the constructor finds each of
     * them by id under rootView.
     */
    @NonNull
    public final LinearLayout addImageTool;

    @NonNull
    public final LinearLayout adjustButton;

    /**
     * An ImageView, unlike the LinearLayout tool buttons beside it.
     */
    @NonNull
    public final ImageView cropTool;

    @NonNull
    public final ImageView flipVertical;

    @NonNull
    public final LinearLayout lightFxButton;

    @NonNull
    public final LinearLayout stickerButton;

    @NonNull
    public final LinearLayout textButton;

    /**
     * An ImageView found by id saveImage.
     */
    @NonNull
    public final ImageView saveButton;

    @NonNull
    public final LinearLayout mainToolsLayout;

    /**
     * Found by id header, which is a different view from mainheader and therefore from
     * loadingOverlay.
     */
    @NonNull
    public final LinearLayout loadingLayout;

    /**
     * Takes every view by position, so arguments must follow the declared order exactly. Two
     * arguments of the same type that are swapped, for example two LinearLayouts, still compile
     * and bind the wrong views without any error.
     */
    public PhotoEditingBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout opAutoLayout, @NonNull LinearLayout opFoodLayout, @NonNull LinearLayout opLandscapeLayout,
            @NonNull LinearLayout opNoneLayout, @NonNull LinearLayout opPortraitLayout, @NonNull LinearLayout opBeautifyLayout,
            @NonNull LinearLayout opChangeImageLayout, @NonNull FrameLayout RLStickerview,
            @NonNull TextView adjustTextviewTitle, @NonNull LinearLayout adjustlayout, @NonNull ImageView autoimg,
            @NonNull TextView autotv, @NonNull ImageView backImageview, @NonNull LinearLayout beautyinfoLL,
            @NonNull LinearLayout beaytifyLL, @NonNull TextView dialogText, @NonNull TextView downloadstickers,
            @NonNull LinearLayout downloadstickersLL, @NonNull RelativeLayout edistickers, @NonNull LinearLayout editinfolayout,
            @NonNull RecyclerView filterRecyclerview, @NonNull SeekBar filterSeekbar, @NonNull LinearLayout filterlayout,
            @NonNull TextView flipRealpic, @NonNull ImageView foodimg, @NonNull TextView foodtv,
            @NonNull LinearLayout hueLL, @NonNull TextView infobeautyNO, @NonNull TextView infocontrastNO,
            @NonNull TextView infoexposerNO, @NonNull TextView infofilterNO, @NonNull TextView infohighNO,
            @NonNull TextView infolightfxNO, @NonNull TextView infoshadowNO, @NonNull TextView infosharpnessNO,
            @NonNull TextView infotempNO, @NonNull TextView infovignetteNO,
            @NonNull ImageView ivchangecontrast, @NonNull LinearLayout ivchangecontrastLL, @NonNull TextView ivchangecontrastTV,
            @NonNull ImageView ivchangeexposure, @NonNull LinearLayout ivchangeexposureLL, @NonNull TextView ivchangeexposureTV,
            @NonNull ImageView ivchangehighlight, @NonNull LinearLayout ivchangehighlightLL,
            @NonNull TextView ivchangehighlightTV, @NonNull ImageView ivchangeshadow,
            @NonNull ImageView ivchangesharpen, @NonNull LinearLayout ivchangesharpenLL,
            @NonNull TextView ivchangesharpenTV, @NonNull ImageView ivchangetemperature,
            @NonNull LinearLayout ivchangetemperatureLL, @NonNull TextView ivchangetemperatureTV,
            @NonNull ImageView ivchangevignette, @NonNull LinearLayout ivchangevignetteLL,
            @NonNull TextView ivchangevignetteTV, @NonNull LinearLayout iveditshadowLL,
            @NonNull ImageView landscapeimg, @NonNull TextView landscapetv,
            @NonNull RecyclerView leaksRecyclerview, @NonNull LinearLayout lightfxlayout,
            @NonNull FrameLayout mainFramLayout, @NonNull CustomImageView mainImageview,
            @NonNull LinearLayout mainfooter, @NonNull LinearLayout mainheader,
            @NonNull ImageView noneimg, @NonNull TextView nonetv,
            @NonNull ImageView portraitimg, @NonNull TextView portraittv,
            @NonNull LinearLayout progreebarLL, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout rlslider, @NonNull SeekBar sbslider,
            @NonNull SeekBar stickerAlphaBar, @NonNull SeekBar stickerHueBar,
            @NonNull RelativeLayout stickerLL, @NonNull RecyclerView stickerListRecyclerview,
            @NonNull TextView stickerProgressTextv, @NonNull RecyclerView stickerRecyclerview,
            @NonNull TextView stickerinfoTextv, @NonNull LinearLayout stickerlayout,
            @NonNull ImageView stickerpackiconIV, @NonNull ProgressBar stickerpackiconProgressbar,
            @NonNull TextView stickerscount, @NonNull TextView textBGeditorTV,
            @NonNull SeekBar textartAlphaBar, @NonNull RelativeLayout texteditingRL,
            @NonNull TextView texteditorTV, @NonNull LinearLayout textlayout,
            @NonNull TextView titleTextview, @NonNull TextView tvslider,
            @NonNull LinearLayout unlocktouseLL) {
        // The first block copies each argument into the field of the same name.
        this.rootView = rootView;
        this.opAutoLayout = opAutoLayout;
        this.opFoodLayout = opFoodLayout;
        this.opLandscapeLayout = opLandscapeLayout;
        this.opNoneLayout = opNoneLayout;
        this.opPortraitLayout = opPortraitLayout;
        this.opBeautifyLayout = opBeautifyLayout;
        this.opChangeImageLayout = opChangeImageLayout;
        this.RLStickerview = RLStickerview;
        this.adjustTextviewTitle = adjustTextviewTitle;
        this.adjustlayout = adjustlayout;
        this.autoimg = autoimg;
        this.autotv = autotv;
        this.backImageview = backImageview;
        this.beautyinfoLL = beautyinfoLL;
        this.beaytifyLL = beaytifyLL;
        this.dialogText = dialogText;
        this.downloadstickers = downloadstickers;
        this.downloadstickersLL = downloadstickersLL;
        this.edistickers = edistickers;
        this.editinfolayout = editinfolayout;
        this.filterRecyclerview = filterRecyclerview;
        this.filterSeekbar = filterSeekbar;
        this.filterlayout = filterlayout;
        this.flipRealpic = flipRealpic;
        this.foodimg = foodimg;
        this.foodtv = foodtv;
        this.hueLL = hueLL;
        this.infobeautyNO = infobeautyNO;
        this.infocontrastNO = infocontrastNO;
        this.infoexposerNO = infoexposerNO;
        this.infofilterNO = infofilterNO;
        this.infohighNO = infohighNO;
        this.infolightfxNO = infolightfxNO;
        this.infoshadowNO = infoshadowNO;
        this.infosharpnessNO = infosharpnessNO;
        this.infotempNO = infotempNO;
        this.infovignetteNO = infovignetteNO;
        this.ivchangecontrast = ivchangecontrast;
        this.ivchangecontrastLL = ivchangecontrastLL;
        this.ivchangeexposure = ivchangeexposure;
        this.ivchangeexposureLL = ivchangeexposureLL;
        this.ivchangehighlight = ivchangehighlight;
        this.ivchangehighlightLL = ivchangehighlightLL;
        this.ivchangeshadow = ivchangeshadow;
        this.ivchangesharpen = ivchangesharpen;
        this.ivchangesharpenLL = ivchangesharpenLL;
        this.ivchangetemperature = ivchangetemperature;
        this.ivchangetemperatureLL = ivchangetemperatureLL;
        this.ivchangevignette = ivchangevignette;
        this.ivchangevignetteLL = ivchangevignetteLL;
        this.iveditshadowLL = iveditshadowLL;
        this.landscapeimg = landscapeimg;
        this.landscapetv = landscapetv;
        this.leaksRecyclerview = leaksRecyclerview;
        this.lightfxlayout = lightfxlayout;
        this.mainFramLayout = mainFramLayout;
        this.mainImageview = mainImageview;
        this.mainfooter = mainfooter;
        this.mainheader = mainheader;
        this.noneimg = noneimg;
        this.nonetv = nonetv;
        this.portraitimg = portraitimg;
        this.portraittv = portraittv;
        this.progreebarLL = progreebarLL;
        this.progressBar = progressBar;
        this.rlslider = rlslider;
        this.sbslider = sbslider;
        this.stickerAlphaBar = stickerAlphaBar;
        this.stickerHueBar = stickerHueBar;
        this.stickerLL = stickerLL;
        this.stickerListRecyclerview = stickerListRecyclerview;
        this.stickerProgressTextv = stickerProgressTextv;
        this.stickerRecyclerview = stickerRecyclerview;
        this.stickerinfoTextv = stickerinfoTextv;
        this.stickerlayout = stickerlayout;
        this.stickerpackiconIV = stickerpackiconIV;
        this.stickerpackiconProgressbar = stickerpackiconProgressbar;
        this.stickerscount = stickerscount;
        this.textBGeditorTV = textBGeditorTV;
        this.textartAlphaBar = textartAlphaBar;
        this.texteditingRL = texteditingRL;
        this.texteditorTV = texteditorTV;
        this.textlayout = textlayout;
        this.titleTextview = titleTextview;
        this.tvslider = tvslider;
        this.unlocktouseLL = unlocktouseLL;
        // From here the camel-case fields receive views already stored above, so each is another
        // reference to an existing object. Reading a field and any of its aliases yields the
        // identical instance, and comparing them with == is true.
        this.root = rootView;
        this.adjustLayout = adjustlayout;
        // The slider group splits three ways: sbslider becomes adjustSeekBar, tvslider becomes
        // adjustValueText and rlslider becomes seekBarTicksLayout.
        this.adjustSeekBar = sbslider;
        this.adjustTitle = adjustTextviewTitle;
        this.adjustValueText = tvslider;
        this.autoIcon = autoimg;
        this.autoLayout = opAutoLayout;
        this.autoText = autotv;
        this.backgroundImage = backImageview;
        // backImageview is assigned twice, so backgroundImage and previewImage cannot diverge.
        this.previewImage = backImageview;
        // mainFramLayout goes to three fields here; there is no separate view behind filterFrame
        // or captureFrame.
        this.backgroundLayout = mainFramLayout;
        this.filterFrame = mainFramLayout;
        this.captureFrame = mainFramLayout;
        this.bannerContainer = unlocktouseLL;
        this.rewardAdView = unlocktouseLL;
        this.beautifyButton = opBeautifyLayout;
        this.beautifyLayout = beaytifyLL;
        this.bottomBar = mainfooter;
        this.changeImageTool = opChangeImageLayout;
        // The leaks RecyclerView is stored under a vignette-named field.
        this.changeVignetteImage = leaksRecyclerview;
        this.compareView = flipRealpic;
        this.flipRealPicText = flipRealpic;
        this.contrastIcon = ivchangecontrast;
        this.exposureIcon = ivchangeexposure;
        this.highlightIcon = ivchangehighlight;
        this.shadowIcon = ivchangeshadow;
        this.sharpnessIcon = ivchangesharpen;
        this.temperatureIcon = ivchangetemperature;
        this.vignetteIcon = ivchangevignette;
        this.downloadButton = downloadstickers;
        this.downloadStatusText = stickerProgressTextv;
        this.progressText = stickerProgressTextv;
        this.effectInfoLayout = editinfolayout;
        this.filterIntensitySeekBar = filterSeekbar;
        this.filterLayout = filterlayout;
        this.filterRecycler = filterRecyclerview;
        this.foodIcon = foodimg;
        this.foodLayout = opFoodLayout;
        this.foodText = foodtv;
        // mainImageview is assigned to three fields, one of which differs from it only by letter
        // case.
        this.gpuView = mainImageview;
        this.mainImageView = mainImageview;
        this.previewFrame = mainImageview;
        this.hueLayout = hueLL;
        this.infoBeautyText = infobeautyNO;
        this.infoContrastText = infocontrastNO;
        this.infoExposureText = infoexposerNO;
        this.infoFilterText = infofilterNO;
        this.infoHighlightText = infohighNO;
        this.infoLightFxText = infolightfxNO;
        this.infoShadowText = infoshadowNO;
        this.infoSharpnessText = infosharpnessNO;
        this.infoTemperatureText = infotempNO;
        this.infoVignetteText = infovignetteNO;
        this.landscapeIcon = landscapeimg;
        this.landscapeLayout = opLandscapeLayout;
        this.landscapeText = landscapetv;
        this.noneIcon = noneimg;
        this.noneLayout = opNoneLayout;
        this.noneText = nonetv;
        this.portraitIcon = portraitimg;
        this.portraitLayout = opPortraitLayout;
        this.portraitText = portraittv;
        this.lightFxLayout = lightfxlayout;
        this.mainHeader = mainheader;
        // mainheader also backs loadingOverlay and toolbarLayout; the separate header view goes to
        // loadingLayout further down.
        this.loadingOverlay = mainheader;
        this.toolbarLayout = mainheader;
        // stickerpackiconProgressbar backs both loadingView and stickerPreviewProgress.
        this.loadingView = stickerpackiconProgressbar;
        this.stickerPreviewProgress = stickerpackiconProgressbar;
        this.stylesPanel = textlayout;
        this.overlayPanel = stickerlayout;
        this.resumeOverlay = progreebarLL;
        this.saveLayout = progreebarLL;
        // rlSlider and sbSlider take the sticker hue and alpha bars, not rlslider or sbslider;
        // those went to seekBarTicksLayout and adjustSeekBar.
        this.rlSlider = stickerHueBar;
        this.sbSlider = stickerAlphaBar;
        this.seekBarTicksLayout = rlslider;
        this.statusText = dialogText;
        this.stickerContainer = RLStickerview;
        this.stickers = RLStickerview;
        this.stickerDownloadLayout = downloadstickersLL;
        this.stickerEditLayout = edistickers;
        this.stickerListRecycler = stickerListRecyclerview;
        this.stickerPackName = stickerinfoTextv;
        this.stickerPanelLayout = stickerLL;
        this.stickerPreviewImage = stickerpackiconIV;
        this.stickerRecycler = stickerRecyclerview;
        this.textAlphaSeekBar = textartAlphaBar;
        this.textBgTab = textBGeditorTV;
        this.textColorTab = texteditorTV;
        this.textControls = texteditingRL;
        this.textEditLayout = texteditingRL;
        this.titleText = titleTextview;
        // These ten views are looked up with findViewById, which checks rootView and then its
        // descendants depth-first and returns the first match or null. For a binding made by
        // inflate, each id was already confirmed present, so none is null. The result is cast to
        // the field's type at assignment, so an id that resolves to a different view class throws
        // ClassCastException.
        this.addImageTool = rootView.findViewById(R.id.Op_addimage);
        this.adjustButton = rootView.findViewById(R.id.Op_adjust);
        this.cropTool = rootView.findViewById(R.id.Op_crop);
        // Found by id flipvertical.
        this.flipVertical = rootView.findViewById(R.id.flipvertical);
        this.lightFxButton = rootView.findViewById(R.id.Op_lightfx);
        this.stickerButton = rootView.findViewById(R.id.Op_sticker);
        this.textButton = rootView.findViewById(R.id.Op_text);
        // Found by id saveImage.
        this.saveButton = rootView.findViewById(R.id.saveImage);
        // Found by id maineditingoption.
        this.mainToolsLayout = rootView.findViewById(R.id.maineditingoption);
        // Found by id header, not mainheader.
        this.loadingLayout = rootView.findViewById(R.id.header);
    }

    /**
     * Returns a binding whose required views are all present, or throws; nothing is returned
     * half-filled. The caller must add getRoot() to a parent or set it as content itself, because
     * it is not attached anywhere.
     */
    @NonNull
    public static PhotoEditingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root element's own layout_ attributes produce no
        // LayoutParams here; the container it is later added to decides them. attachToRoot is
        // false for the same reason.
        View rootView = inflater.inflate(R.layout.activity_photo_editing2, null, false);
        // Every required view is looked up in turn; the first one missing is reported below.
        int id;
        // A labeled block, not a loop. Each failed lookup breaks out of it and skips the return,
        // so control reaches the error path with id still holding the id that failed. Example: if
        // OP_auto and OP_food exist but OP_landscape does not, id is R.id.OP_landscape at the
        // break and the exception names it.
        missingId: {
            // id is set before each lookup, not after, which is what lets the error path report
            // the right id.
            id = R.id.OP_auto;
            // ViewBindings.findChildViewById searches beneath rootView and returns null when
            // nothing matches. The typed local forces a cast, so a view of another class under
            // this id fails with ClassCastException rather than reaching the null check.
            LinearLayout OP_auto = ViewBindings.findChildViewById(rootView, id);
            if (OP_auto == null) {
                break missingId;
            }

            // The sequence fixes which id is reported when several are absent: only the first one
            // in this order is named.
            id = R.id.OP_food;
            LinearLayout OP_food = ViewBindings.findChildViewById(rootView, id);
            if (OP_food == null) {
                break missingId;
            }

            id = R.id.OP_landscape;
            LinearLayout OP_landscape = ViewBindings.findChildViewById(rootView, id);
            if (OP_landscape == null) {
                break missingId;
            }

            id = R.id.OP_none;
            LinearLayout OP_none = ViewBindings.findChildViewById(rootView, id);
            if (OP_none == null) {
                break missingId;
            }

            id = R.id.OP_portrait;
            LinearLayout OP_portrait = ViewBindings.findChildViewById(rootView, id);
            if (OP_portrait == null) {
                break missingId;
            }

            // The checks on Op_addimage, Op_adjust, Op_crop, flipvertical, Op_lightfx, Op_sticker,
            // Op_text, header, maineditingoption and saveImage are what guarantee the
            // constructor's later findViewById calls for those ids find a view.
            id = R.id.Op_addimage;
            LinearLayout Op_addimage = ViewBindings.findChildViewById(rootView, id);
            if (Op_addimage == null) {
                break missingId;
            }

            id = R.id.Op_adjust;
            LinearLayout Op_adjust = ViewBindings.findChildViewById(rootView, id);
            if (Op_adjust == null) {
                break missingId;
            }

            // Op_beautify is passed on as the opBeautifyLayout argument.
            id = R.id.Op_beautify;
            LinearLayout Op_beautify = ViewBindings.findChildViewById(rootView, id);
            if (Op_beautify == null) {
                break missingId;
            }

            id = R.id.Op_changeimage;
            LinearLayout Op_changeimage = ViewBindings.findChildViewById(rootView, id);
            if (Op_changeimage == null) {
                break missingId;
            }

            id = R.id.Op_crop;
            ImageView Op_crop = ViewBindings.findChildViewById(rootView, id);
            if (Op_crop == null) {
                break missingId;
            }

            id = R.id.Op_filter;
            LinearLayout Op_filter = ViewBindings.findChildViewById(rootView, id);
            if (Op_filter == null) {
                break missingId;
            }

            id = R.id.Op_lightfx;
            LinearLayout Op_lightfx = ViewBindings.findChildViewById(rootView, id);
            if (Op_lightfx == null) {
                break missingId;
            }

            id = R.id.Op_sticker;
            LinearLayout Op_sticker = ViewBindings.findChildViewById(rootView, id);
            if (Op_sticker == null) {
                break missingId;
            }

            id = R.id.Op_text;
            LinearLayout Op_text = ViewBindings.findChildViewById(rootView, id);
            if (Op_text == null) {
                break missingId;
            }

            id = R.id.RL_stickerview;
            FrameLayout RL_stickerview = ViewBindings.findChildViewById(rootView, id);
            if (RL_stickerview == null) {
                break missingId;
            }

            // Required even though no field holds it; if the layout drops this id, inflate throws
            // here. The same holds for every lookup whose local is not passed to the constructor.
            id = R.id.addmorestickers;
            ImageView addmorestickers = ViewBindings.findChildViewById(rootView, id);
            if (addmorestickers == null) {
                break missingId;
            }

            id = R.id.adjustTextviewTitle;
            TextView adjustTextviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (adjustTextviewTitle == null) {
                break missingId;
            }

            id = R.id.adjustlayout;
            LinearLayout adjustlayout = ViewBindings.findChildViewById(rootView, id);
            if (adjustlayout == null) {
                break missingId;
            }

            id = R.id.autoimg;
            ImageView autoimg = ViewBindings.findChildViewById(rootView, id);
            if (autoimg == null) {
                break missingId;
            }

            id = R.id.autotv;
            TextView autotv = ViewBindings.findChildViewById(rootView, id);
            if (autotv == null) {
                break missingId;
            }

            id = R.id.backImageview;
            ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
            if (backImageview == null) {
                break missingId;
            }

            id = R.id.backedit;
            ImageView backedit = ViewBindings.findChildViewById(rootView, id);
            if (backedit == null) {
                break missingId;
            }

            id = R.id.beautyinfoLL;
            LinearLayout beautyinfoLL = ViewBindings.findChildViewById(rootView, id);
            if (beautyinfoLL == null) {
                break missingId;
            }

            id = R.id.beaytifyLL;
            LinearLayout beaytifyLL = ViewBindings.findChildViewById(rootView, id);
            if (beaytifyLL == null) {
                break missingId;
            }

            id = R.id.blendertype;
            ImageView blendertype = ViewBindings.findChildViewById(rootView, id);
            if (blendertype == null) {
                break missingId;
            }

            id = R.id.clearColorFilter;
            ImageView clearColorFilter = ViewBindings.findChildViewById(rootView, id);
            if (clearColorFilter == null) {
                break missingId;
            }

            id = R.id.cleartextColorFilter;
            ImageView cleartextColorFilter = ViewBindings.findChildViewById(rootView, id);
            if (cleartextColorFilter == null) {
                break missingId;
            }

            id = R.id.closeadjust;
            ImageView closeadjust = ViewBindings.findChildViewById(rootView, id);
            if (closeadjust == null) {
                break missingId;
            }

            id = R.id.closebeautify;
            ImageView closebeautify = ViewBindings.findChildViewById(rootView, id);
            if (closebeautify == null) {
                break missingId;
            }

            id = R.id.closeeffectinfo;
            ImageView closeeffectinfo = ViewBindings.findChildViewById(rootView, id);
            if (closeeffectinfo == null) {
                break missingId;
            }

            id = R.id.closefilter;
            ImageView closefilter = ViewBindings.findChildViewById(rootView, id);
            if (closefilter == null) {
                break missingId;
            }

            id = R.id.closelightleaks;
            ImageView closelightleaks = ViewBindings.findChildViewById(rootView, id);
            if (closelightleaks == null) {
                break missingId;
            }

            id = R.id.closesickeradjust;
            ImageView closesickeradjust = ViewBindings.findChildViewById(rootView, id);
            if (closesickeradjust == null) {
                break missingId;
            }

            id = R.id.closesticker;
            ImageView closesticker = ViewBindings.findChildViewById(rootView, id);
            if (closesticker == null) {
                break missingId;
            }

            id = R.id.closetextediting;
            ImageView closetextediting = ViewBindings.findChildViewById(rootView, id);
            if (closetextediting == null) {
                break missingId;
            }

            id = R.id.dialogText;
            TextView dialogText = ViewBindings.findChildViewById(rootView, id);
            if (dialogText == null) {
                break missingId;
            }

            id = R.id.doneadjust;
            ImageView doneadjust = ViewBindings.findChildViewById(rootView, id);
            if (doneadjust == null) {
                break missingId;
            }

            id = R.id.donebeautify;
            ImageView donebeautify = ViewBindings.findChildViewById(rootView, id);
            if (donebeautify == null) {
                break missingId;
            }

            id = R.id.donefilter;
            ImageView donefilter = ViewBindings.findChildViewById(rootView, id);
            if (donefilter == null) {
                break missingId;
            }

            id = R.id.donelightleaks;
            ImageView donelightleaks = ViewBindings.findChildViewById(rootView, id);
            if (donelightleaks == null) {
                break missingId;
            }

            id = R.id.downloadstickers;
            TextView downloadstickers = ViewBindings.findChildViewById(rootView, id);
            if (downloadstickers == null) {
                break missingId;
            }

            id = R.id.downloadstickersLL;
            LinearLayout downloadstickersLL = ViewBindings.findChildViewById(rootView, id);
            if (downloadstickersLL == null) {
                break missingId;
            }

            id = R.id.edistickers;
            RelativeLayout edistickers = ViewBindings.findChildViewById(rootView, id);
            if (edistickers == null) {
                break missingId;
            }

            id = R.id.editinfolayout;
            LinearLayout editinfolayout = ViewBindings.findChildViewById(rootView, id);
            if (editinfolayout == null) {
                break missingId;
            }

            id = R.id.effectinfo;
            ImageView effectinfo = ViewBindings.findChildViewById(rootView, id);
            if (effectinfo == null) {
                break missingId;
            }

            // Typed as RecyclerView, so the layout must declare that class or a subclass for this
            // id.
            id = R.id.filterRecyclerview;
            RecyclerView filterRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (filterRecyclerview == null) {
                break missingId;
            }

            id = R.id.filterSeekbar;
            SeekBar filterSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (filterSeekbar == null) {
                break missingId;
            }

            id = R.id.filterlayout;
            LinearLayout filterlayout = ViewBindings.findChildViewById(rootView, id);
            if (filterlayout == null) {
                break missingId;
            }

            id = R.id.flipRealpic;
            TextView flipRealpic = ViewBindings.findChildViewById(rootView, id);
            if (flipRealpic == null) {
                break missingId;
            }

            id = R.id.fliphorizontal;
            ImageView fliphorizontal = ViewBindings.findChildViewById(rootView, id);
            if (fliphorizontal == null) {
                break missingId;
            }

            id = R.id.flipvertical;
            ImageView flipvertical = ViewBindings.findChildViewById(rootView, id);
            if (flipvertical == null) {
                break missingId;
            }

            id = R.id.foodimg;
            ImageView foodimg = ViewBindings.findChildViewById(rootView, id);
            if (foodimg == null) {
                break missingId;
            }

            id = R.id.foodtv;
            TextView foodtv = ViewBindings.findChildViewById(rootView, id);
            if (foodtv == null) {
                break missingId;
            }

            // header is a LinearLayout distinct from mainheader; both must exist.
            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // Typed as LineColorPicker, so the layout must use that class or a subclass for this
            // id, or the assignment throws ClassCastException.
            id = R.id.horizontalPicker;
            LineColorPicker horizontalPicker = ViewBindings.findChildViewById(rootView, id);
            if (horizontalPicker == null) {
                break missingId;
            }

            id = R.id.horizontalPicker2;
            LineColorPicker horizontalPicker2 = ViewBindings.findChildViewById(rootView, id);
            if (horizontalPicker2 == null) {
                break missingId;
            }

            id = R.id.horizontalPicker_text;
            LineColorPicker horizontalPicker_text = ViewBindings.findChildViewById(rootView, id);
            if (horizontalPicker_text == null) {
                break missingId;
            }

            id = R.id.hueLL;
            LinearLayout hueLL = ViewBindings.findChildViewById(rootView, id);
            if (hueLL == null) {
                break missingId;
            }

            id = R.id.infobeautyNO;
            TextView infobeautyNO = ViewBindings.findChildViewById(rootView, id);
            if (infobeautyNO == null) {
                break missingId;
            }

            id = R.id.infobeautyReset;
            TextView infobeautyReset = ViewBindings.findChildViewById(rootView, id);
            if (infobeautyReset == null) {
                break missingId;
            }

            id = R.id.infocontrastNO;
            TextView infocontrastNO = ViewBindings.findChildViewById(rootView, id);
            if (infocontrastNO == null) {
                break missingId;
            }

            id = R.id.infocontrastReset;
            TextView infocontrastReset = ViewBindings.findChildViewById(rootView, id);
            if (infocontrastReset == null) {
                break missingId;
            }

            id = R.id.infoexposerNO;
            TextView infoexposerNO = ViewBindings.findChildViewById(rootView, id);
            if (infoexposerNO == null) {
                break missingId;
            }

            id = R.id.infoexposerReset;
            TextView infoexposerReset = ViewBindings.findChildViewById(rootView, id);
            if (infoexposerReset == null) {
                break missingId;
            }

            id = R.id.infofilterNO;
            TextView infofilterNO = ViewBindings.findChildViewById(rootView, id);
            if (infofilterNO == null) {
                break missingId;
            }

            id = R.id.infofilterReset;
            TextView infofilterReset = ViewBindings.findChildViewById(rootView, id);
            if (infofilterReset == null) {
                break missingId;
            }

            id = R.id.infoflightfxReset;
            TextView infoflightfxReset = ViewBindings.findChildViewById(rootView, id);
            if (infoflightfxReset == null) {
                break missingId;
            }

            id = R.id.infohighNO;
            TextView infohighNO = ViewBindings.findChildViewById(rootView, id);
            if (infohighNO == null) {
                break missingId;
            }

            id = R.id.infohighReset;
            TextView infohighReset = ViewBindings.findChildViewById(rootView, id);
            if (infohighReset == null) {
                break missingId;
            }

            id = R.id.infolightfxNO;
            TextView infolightfxNO = ViewBindings.findChildViewById(rootView, id);
            if (infolightfxNO == null) {
                break missingId;
            }

            id = R.id.infoshadowNO;
            TextView infoshadowNO = ViewBindings.findChildViewById(rootView, id);
            if (infoshadowNO == null) {
                break missingId;
            }

            id = R.id.infoshadowReset;
            TextView infoshadowReset = ViewBindings.findChildViewById(rootView, id);
            if (infoshadowReset == null) {
                break missingId;
            }

            id = R.id.infosharpnessNO;
            TextView infosharpnessNO = ViewBindings.findChildViewById(rootView, id);
            if (infosharpnessNO == null) {
                break missingId;
            }

            id = R.id.infosharpnessReset;
            TextView infosharpnessReset = ViewBindings.findChildViewById(rootView, id);
            if (infosharpnessReset == null) {
                break missingId;
            }

            id = R.id.infotempNO;
            TextView infotempNO = ViewBindings.findChildViewById(rootView, id);
            if (infotempNO == null) {
                break missingId;
            }

            id = R.id.infotempReset;
            TextView infotempReset = ViewBindings.findChildViewById(rootView, id);
            if (infotempReset == null) {
                break missingId;
            }

            id = R.id.infovignetteNO;
            TextView infovignetteNO = ViewBindings.findChildViewById(rootView, id);
            if (infovignetteNO == null) {
                break missingId;
            }

            id = R.id.infovignetteReset;
            TextView infovignetteReset = ViewBindings.findChildViewById(rootView, id);
            if (infovignetteReset == null) {
                break missingId;
            }

            id = R.id.iv_addimage;
            ImageView iv_addimage = ViewBindings.findChildViewById(rootView, id);
            if (iv_addimage == null) {
                break missingId;
            }

            id = R.id.iv_adjust;
            ImageView iv_adjust = ViewBindings.findChildViewById(rootView, id);
            if (iv_adjust == null) {
                break missingId;
            }

            id = R.id.iv_beautify;
            ImageView iv_beautify = ViewBindings.findChildViewById(rootView, id);
            if (iv_beautify == null) {
                break missingId;
            }

            id = R.id.iv_changeimage;
            ImageView iv_changeimage = ViewBindings.findChildViewById(rootView, id);
            if (iv_changeimage == null) {
                break missingId;
            }

            id = R.id.iv_filter;
            ImageView iv_filter = ViewBindings.findChildViewById(rootView, id);
            if (iv_filter == null) {
                break missingId;
            }

            id = R.id.iv_lightfx;
            ImageView iv_lightfx = ViewBindings.findChildViewById(rootView, id);
            if (iv_lightfx == null) {
                break missingId;
            }

            id = R.id.iv_sticker;
            ImageView iv_sticker = ViewBindings.findChildViewById(rootView, id);
            if (iv_sticker == null) {
                break missingId;
            }

            id = R.id.iv_text;
            ImageView iv_text = ViewBindings.findChildViewById(rootView, id);
            if (iv_text == null) {
                break missingId;
            }

            id = R.id.ivchangecontrast;
            ImageView ivchangecontrast = ViewBindings.findChildViewById(rootView, id);
            if (ivchangecontrast == null) {
                break missingId;
            }

            id = R.id.ivchangecontrastLL;
            LinearLayout ivchangecontrastLL = ViewBindings.findChildViewById(rootView, id);
            if (ivchangecontrastLL == null) {
                break missingId;
            }

            id = R.id.ivchangecontrastTV;
            TextView ivchangecontrastTV = ViewBindings.findChildViewById(rootView, id);
            if (ivchangecontrastTV == null) {
                break missingId;
            }

            id = R.id.ivchangeexposure;
            ImageView ivchangeexposure = ViewBindings.findChildViewById(rootView, id);
            if (ivchangeexposure == null) {
                break missingId;
            }

            id = R.id.ivchangeexposureLL;
            LinearLayout ivchangeexposureLL = ViewBindings.findChildViewById(rootView, id);
            if (ivchangeexposureLL == null) {
                break missingId;
            }

            id = R.id.ivchangeexposureTV;
            TextView ivchangeexposureTV = ViewBindings.findChildViewById(rootView, id);
            if (ivchangeexposureTV == null) {
                break missingId;
            }

            id = R.id.ivchangehighlight;
            ImageView ivchangehighlight = ViewBindings.findChildViewById(rootView, id);
            if (ivchangehighlight == null) {
                break missingId;
            }

            id = R.id.ivchangehighlightLL;
            LinearLayout ivchangehighlightLL = ViewBindings.findChildViewById(rootView, id);
            if (ivchangehighlightLL == null) {
                break missingId;
            }

            id = R.id.ivchangehighlightTV;
            TextView ivchangehighlightTV = ViewBindings.findChildViewById(rootView, id);
            if (ivchangehighlightTV == null) {
                break missingId;
            }

            id = R.id.ivchangeshadow;
            ImageView ivchangeshadow = ViewBindings.findChildViewById(rootView, id);
            if (ivchangeshadow == null) {
                break missingId;
            }

            id = R.id.ivchangesharpen;
            ImageView ivchangesharpen = ViewBindings.findChildViewById(rootView, id);
            if (ivchangesharpen == null) {
                break missingId;
            }

            id = R.id.ivchangesharpenLL;
            LinearLayout ivchangesharpenLL = ViewBindings.findChildViewById(rootView, id);
            if (ivchangesharpenLL == null) {
                break missingId;
            }

            id = R.id.ivchangesharpenTV;
            TextView ivchangesharpenTV = ViewBindings.findChildViewById(rootView, id);
            if (ivchangesharpenTV == null) {
                break missingId;
            }

            id = R.id.ivchangetemperature;
            ImageView ivchangetemperature = ViewBindings.findChildViewById(rootView, id);
            if (ivchangetemperature == null) {
                break missingId;
            }

            id = R.id.ivchangetemperatureLL;
            LinearLayout ivchangetemperatureLL = ViewBindings.findChildViewById(rootView, id);
            if (ivchangetemperatureLL == null) {
                break missingId;
            }

            id = R.id.ivchangetemperatureTV;
            TextView ivchangetemperatureTV = ViewBindings.findChildViewById(rootView, id);
            if (ivchangetemperatureTV == null) {
                break missingId;
            }

            id = R.id.ivchangevignette;
            ImageView ivchangevignette = ViewBindings.findChildViewById(rootView, id);
            if (ivchangevignette == null) {
                break missingId;
            }

            id = R.id.ivchangevignetteLL;
            LinearLayout ivchangevignetteLL = ViewBindings.findChildViewById(rootView, id);
            if (ivchangevignetteLL == null) {
                break missingId;
            }

            id = R.id.ivchangevignetteTV;
            TextView ivchangevignetteTV = ViewBindings.findChildViewById(rootView, id);
            if (ivchangevignetteTV == null) {
                break missingId;
            }

            id = R.id.iveditshadowLL;
            LinearLayout iveditshadowLL = ViewBindings.findChildViewById(rootView, id);
            if (iveditshadowLL == null) {
                break missingId;
            }

            id = R.id.iveditshadowTV;
            TextView iveditshadowTV = ViewBindings.findChildViewById(rootView, id);
            if (iveditshadowTV == null) {
                break missingId;
            }

            id = R.id.landscapeimg;
            ImageView landscapeimg = ViewBindings.findChildViewById(rootView, id);
            if (landscapeimg == null) {
                break missingId;
            }

            id = R.id.landscapetv;
            TextView landscapetv = ViewBindings.findChildViewById(rootView, id);
            if (landscapetv == null) {
                break missingId;
            }

            id = R.id.leaksRecyclerview;
            RecyclerView leaksRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (leaksRecyclerview == null) {
                break missingId;
            }

            id = R.id.lightfxlayout;
            LinearLayout lightfxlayout = ViewBindings.findChildViewById(rootView, id);
            if (lightfxlayout == null) {
                break missingId;
            }

            id = R.id.mainFramLayout;
            FrameLayout mainFramLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainFramLayout == null) {
                break missingId;
            }

            // Must be a CustomImageView or a subclass; the fields mainImageview, mainImageView,
            // gpuView and previewFrame all end up holding this object.
            id = R.id.mainImageview;
            CustomImageView mainImageview = ViewBindings.findChildViewById(rootView, id);
            if (mainImageview == null) {
                break missingId;
            }

            id = R.id.maineditingoption;
            LinearLayout maineditingoption = ViewBindings.findChildViewById(rootView, id);
            if (maineditingoption == null) {
                break missingId;
            }

            id = R.id.mainfooter;
            LinearLayout mainfooter = ViewBindings.findChildViewById(rootView, id);
            if (mainfooter == null) {
                break missingId;
            }

            id = R.id.mainheader;
            LinearLayout mainheader = ViewBindings.findChildViewById(rootView, id);
            if (mainheader == null) {
                break missingId;
            }

            id = R.id.noneimg;
            ImageView noneimg = ViewBindings.findChildViewById(rootView, id);
            if (noneimg == null) {
                break missingId;
            }

            id = R.id.nonetv;
            TextView nonetv = ViewBindings.findChildViewById(rootView, id);
            if (nonetv == null) {
                break missingId;
            }

            id = R.id.portraitimg;
            ImageView portraitimg = ViewBindings.findChildViewById(rootView, id);
            if (portraitimg == null) {
                break missingId;
            }

            id = R.id.portraittv;
            TextView portraittv = ViewBindings.findChildViewById(rootView, id);
            if (portraittv == null) {
                break missingId;
            }

            // Passed on as progreebarLL, which also backs resumeOverlay and saveLayout.
            id = R.id.progreebarLL;
            LinearLayout progreebarLL = ViewBindings.findChildViewById(rootView, id);
            if (progreebarLL == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recLL;
            RelativeLayout recLL = ViewBindings.findChildViewById(rootView, id);
            if (recLL == null) {
                break missingId;
            }

            id = R.id.rlslider;
            RelativeLayout rlslider = ViewBindings.findChildViewById(rootView, id);
            if (rlslider == null) {
                break missingId;
            }

            id = R.id.rotateLeaks;
            ImageView rotateLeaks = ViewBindings.findChildViewById(rootView, id);
            if (rotateLeaks == null) {
                break missingId;
            }

            id = R.id.saveImage;
            ImageView saveImage = ViewBindings.findChildViewById(rootView, id);
            if (saveImage == null) {
                break missingId;
            }

            // Becomes sbslider and adjustSeekBar, not sbSlider.
            id = R.id.sbslider;
            SeekBar sbslider = ViewBindings.findChildViewById(rootView, id);
            if (sbslider == null) {
                break missingId;
            }

            id = R.id.stickerAlphaBar;
            SeekBar stickerAlphaBar = ViewBindings.findChildViewById(rootView, id);
            if (stickerAlphaBar == null) {
                break missingId;
            }

            id = R.id.stickerHueBar;
            SeekBar stickerHueBar = ViewBindings.findChildViewById(rootView, id);
            if (stickerHueBar == null) {
                break missingId;
            }

            id = R.id.stickerLL;
            RelativeLayout stickerLL = ViewBindings.findChildViewById(rootView, id);
            if (stickerLL == null) {
                break missingId;
            }

            id = R.id.stickerListRecyclerview;
            RecyclerView stickerListRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (stickerListRecyclerview == null) {
                break missingId;
            }

            id = R.id.stickerProgressTextv;
            TextView stickerProgressTextv = ViewBindings.findChildViewById(rootView, id);
            if (stickerProgressTextv == null) {
                break missingId;
            }

            id = R.id.stickerRecyclerview;
            RecyclerView stickerRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (stickerRecyclerview == null) {
                break missingId;
            }

            id = R.id.stickerinfoTextv;
            TextView stickerinfoTextv = ViewBindings.findChildViewById(rootView, id);
            if (stickerinfoTextv == null) {
                break missingId;
            }

            id = R.id.stickerlayout;
            LinearLayout stickerlayout = ViewBindings.findChildViewById(rootView, id);
            if (stickerlayout == null) {
                break missingId;
            }

            id = R.id.stickerpackiconIV;
            ImageView stickerpackiconIV = ViewBindings.findChildViewById(rootView, id);
            if (stickerpackiconIV == null) {
                break missingId;
            }

            id = R.id.stickerpackiconProgressbar;
            ProgressBar stickerpackiconProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (stickerpackiconProgressbar == null) {
                break missingId;
            }

            id = R.id.stickerscount;
            TextView stickerscount = ViewBindings.findChildViewById(rootView, id);
            if (stickerscount == null) {
                break missingId;
            }

            id = R.id.textBGeditorTV;
            TextView textBGeditorTV = ViewBindings.findChildViewById(rootView, id);
            if (textBGeditorTV == null) {
                break missingId;
            }

            id = R.id.textartAlphaBar;
            SeekBar textartAlphaBar = ViewBindings.findChildViewById(rootView, id);
            if (textartAlphaBar == null) {
                break missingId;
            }

            id = R.id.texteditingRL;
            RelativeLayout texteditingRL = ViewBindings.findChildViewById(rootView, id);
            if (texteditingRL == null) {
                break missingId;
            }

            id = R.id.texteditorTV;
            TextView texteditorTV = ViewBindings.findChildViewById(rootView, id);
            if (texteditorTV == null) {
                break missingId;
            }

            id = R.id.textlayout;
            LinearLayout textlayout = ViewBindings.findChildViewById(rootView, id);
            if (textlayout == null) {
                break missingId;
            }

            // The id contains an underscore; its view is passed on as the titleTextview argument.
            id = R.id.title_Textview;
            TextView title_Textview = ViewBindings.findChildViewById(rootView, id);
            if (title_Textview == null) {
                break missingId;
            }

            id = R.id.tv_addimage;
            TextView tv_addimage = ViewBindings.findChildViewById(rootView, id);
            if (tv_addimage == null) {
                break missingId;
            }

            id = R.id.tv_adjust;
            TextView tv_adjust = ViewBindings.findChildViewById(rootView, id);
            if (tv_adjust == null) {
                break missingId;
            }

            id = R.id.tv_beautify;
            TextView tv_beautify = ViewBindings.findChildViewById(rootView, id);
            if (tv_beautify == null) {
                break missingId;
            }

            id = R.id.tv_changeimage;
            TextView tv_changeimage = ViewBindings.findChildViewById(rootView, id);
            if (tv_changeimage == null) {
                break missingId;
            }

            id = R.id.tv_filter;
            TextView tv_filter = ViewBindings.findChildViewById(rootView, id);
            if (tv_filter == null) {
                break missingId;
            }

            id = R.id.tv_lightfx;
            TextView tv_lightfx = ViewBindings.findChildViewById(rootView, id);
            if (tv_lightfx == null) {
                break missingId;
            }

            id = R.id.tv_sticker;
            TextView tv_sticker = ViewBindings.findChildViewById(rootView, id);
            if (tv_sticker == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tv_text = ViewBindings.findChildViewById(rootView, id);
            if (tv_text == null) {
                break missingId;
            }

            id = R.id.tvslider;
            TextView tvslider = ViewBindings.findChildViewById(rootView, id);
            if (tvslider == null) {
                break missingId;
            }

            // Last lookup; reaching past it means every required id was found.
            id = R.id.unlocktouseLL;
            LinearLayout unlocktouseLL = ViewBindings.findChildViewById(rootView, id);
            if (unlocktouseLL == null) {
                break missingId;
            }

            // Arguments are matched to constructor parameters by position only. The cast to
            // RelativeLayout requires the layout's root element to be a RelativeLayout or
            // subclass; otherwise this line throws ClassCastException even though every lookup
            // passed.
            return new PhotoEditingBinding((RelativeLayout) rootView, OP_auto, OP_food, OP_landscape,
                    OP_none, OP_portrait, Op_beautify, Op_changeimage, RL_stickerview, adjustTextviewTitle,
                    adjustlayout, autoimg, autotv, backImageview, beautyinfoLL, beaytifyLL,
                    dialogText, downloadstickers, downloadstickersLL, edistickers, editinfolayout,
                    filterRecyclerview, filterSeekbar, filterlayout, flipRealpic, foodimg, foodtv,
                    hueLL, infobeautyNO, infocontrastNO, infoexposerNO, infofilterNO, infohighNO,
                    infolightfxNO, infoshadowNO, infosharpnessNO, infotempNO, infovignetteNO,
                    ivchangecontrast, ivchangecontrastLL, ivchangecontrastTV, ivchangeexposure,
                    ivchangeexposureLL, ivchangeexposureTV, ivchangehighlight, ivchangehighlightLL,
                    ivchangehighlightTV, ivchangeshadow, ivchangesharpen, ivchangesharpenLL,
                    ivchangesharpenTV, ivchangetemperature, ivchangetemperatureLL, ivchangetemperatureTV,
                    ivchangevignette, ivchangevignetteLL, ivchangevignetteTV, iveditshadowLL,
                    landscapeimg, landscapetv, leaksRecyclerview, lightfxlayout, mainFramLayout,
                    mainImageview, mainfooter, mainheader, noneimg, nonetv, portraitimg, portraittv,
                    progreebarLL, progressBar, rlslider, sbslider, stickerAlphaBar, stickerHueBar,
                    stickerLL, stickerListRecyclerview, stickerProgressTextv, stickerRecyclerview,
                    stickerinfoTextv, stickerlayout, stickerpackiconIV, stickerpackiconProgressbar,
                    stickerscount, textBGeditorTV, textartAlphaBar, texteditingRL, texteditorTV,
                    textlayout, title_Textview, tvslider, unlocktouseLL);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name in the form package:type/entry, so the message names the view, for example
        // one ending in id/OP_landscape. This String shares its name with the block label, which
        // Java allows because labels and variables are separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need not catch it; it surfaces at inflation time
        // whenever the layout and this binding disagree about a required id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Implements ViewBinding. It returns rootView, the same object as root, which is never null
     * for a binding built by inflate.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
