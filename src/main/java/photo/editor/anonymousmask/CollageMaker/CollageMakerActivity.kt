/*
 * Runs the collage editor: it builds a puzzle layout from the static pieceCount and layoutType,
 * shows it in a PuzzleView, and lets the user change the background, the lines, the corner radius
 * and each piece's photo and orientation. Callers fill the companion fields before starting the
 * activity. onCreate then wires the views, and the delayed runnables, thumbnail loaders and Glide
 * targets fill the pieces in later. Color and pattern selection share static selected positions in
 * ColorAdapter, PatternAdapter and SelectionHolder, and each handler resets the others. touchMode
 * decides whether degreeSeekBar edits line size or corner radius.
 */
package photo.editor.anonymousmask.CollageMaker

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.editor.listeners.SpeedScroller as CenterScroller
import app.editor.listeners.ExitListener

import app.callbacks.ItemSelectListener

import com.bumptech.glide.Glide
import com.nguyenhoanglam.imagepicker.model.Config
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.ui.camera.CameraActivity
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity
import com.safedk.android.utils.Logger

import app.filters.ColorAdapter
import app.filters.PatternAdapter
import app.filters.SelectionHolder

import app.collage.ActivityRunnable
import app.collage.ClickHandler
import app.collage.BitmapTarget as ImageCallback
import app.collage.PuzzleAdapter as PuzzleListAdapter
import app.collage.SeekListener
import app.collage.ThumbnailArrayCallback
import app.collage.ThumbnailCallback

import app.patterns.PresetSlantLayout

import layout.HalfLayout
import layout.TypedLayout

import h7.BasePuzzlePiece
import h7.PuzzleUtils
import h7.PuzzleView
import puzzle.PuzzleLayout
import androidx.privacysandbox.ads.adservices.java.internal.AdapterOwner

import j6.AdManager

import shared.AppLimits

import photo.editor.anonymous.mask.R

import utils.BitmapUtils

import com.bumptech.glide.signature.EmptySignature

import ads.display.BaseActivity

import app.adapters.DismissListener

import java.util.Arrays
import java.util.Objects
import java.util.Random

/**
 * Handles taps on the option tabs and the piece buttons in onClick, and clicks on color and
 * pattern swatches through the ItemSelectListener callbacks. Other buttons go through ClickHandler
 * instances that hold this activity. Every lateinit view is assigned in onCreate, so no handler
 * may run before it.
 */
class CollageMakerActivity : BaseActivity(), View.OnClickListener, ItemSelectListener {
    lateinit var layoutBorderContainer: LinearLayout
    lateinit var layoutStyleContainer: LinearLayout
    lateinit var layoutPatternContainer: LinearLayout
    lateinit var layoutGradientContainer: LinearLayout
    lateinit var layoutEditPieceContainer: LinearLayout
    lateinit var layoutOperationContainer: RelativeLayout
    lateinit var layoutFooterContainer: LinearLayout
    lateinit var colorRecycler: RecyclerView
    lateinit var patternRecycler: RecyclerView
    /**
     * Filled from the androidcolors array resource in onCreate and stays null if reading it
     * throws. onColorSelected indexes it with the adapter position, so the adapter and this array
     * must hold the same colors in the same order.
     */
    var androidcolors: IntArray? = null
    /**
     * onPatternSelected indexes this array by adapter position, and PatternAdapter gets this same
     * array, so position n always means the n-th entry here. Names are not in numeric order, and
     * inserting or moving an entry changes which pattern every later position picks.
     */
    val patternDrawableIds = intArrayOf(
        R.drawable.ptn_1,
        R.drawable.ptn_2,
        R.drawable.ptn_3,
        R.drawable.ptn_4,
        R.drawable.ptn_5,
        R.drawable.ptn_6,
        R.drawable.ptn_7,
        R.drawable.ptn_8,
        R.drawable.ptn_9,
        R.drawable.ptn_10,
        R.drawable.ptn_11,
        R.drawable.ptn_12,
        R.drawable.ptn_13,
        R.drawable.ptn_14,
        R.drawable.ptn_15,
        R.drawable.ptn_16,
        R.drawable.ptn_17,
        R.drawable.ptn_18,
        R.drawable.ptn_19,
        R.drawable.ptn_20,
        R.drawable.ptn_21,
        R.drawable.ptn_22,
        R.drawable.ptn_23,
        R.drawable.ptn_24,
        R.drawable.ptn_25,
        R.drawable.ptn_26,
        R.drawable.ptn_27,
        R.drawable.ptn_28,
        R.drawable.ptn_29,
        R.drawable.ptn_30,
        R.drawable.ptn_31,
        R.drawable.ptn_32,
        R.drawable.ptn_33,
        R.drawable.ptn_34,
        R.drawable.ptn_35,
        R.drawable.ptn_37,
        R.drawable.ptn_38,
        R.drawable.ptn_39,
        R.drawable.ptn_40,
        R.drawable.ptn_36,
        R.drawable.ptn0,
        R.drawable.ptn1,
        R.drawable.ptn2,
        R.drawable.ptn3,
        R.drawable.ptn4,
        R.drawable.ptn5,
        R.drawable.ptn6,
        R.drawable.ptn7,
        R.drawable.ptn8,
        R.drawable.ptn9,
        R.drawable.ptn10,
        R.drawable.ptn11,
        R.drawable.ptn12,
        R.drawable.ptn13,
        R.drawable.ptn14,
        R.drawable.ptn15,
        R.drawable.ptn16,
        R.drawable.ptn17,
        R.drawable.ptn18,
        R.drawable.ptn19,
        R.drawable.ptn20,
        R.drawable.ptn21,
        R.drawable.ptn22,
        R.drawable.ptn23,
        R.drawable.ptn24,
        R.drawable.ptn25,
        R.drawable.ptn26,
        R.drawable.ptn27,
        R.drawable.ptn28,
        R.drawable.ptn29,
        R.drawable.ptn30,
        R.drawable.ptn31,
        R.drawable.ptn32,
        R.drawable.ptn33,
        R.drawable.ptn34,
        R.drawable.ptn35,
        R.drawable.ptn36,
        R.drawable.ptn37,
        R.drawable.ptn38,
        R.drawable.ptn39,
        R.drawable.ptn40,
        R.drawable.ptn41,
        R.drawable.ptn42,
        R.drawable.ptn43,
        R.drawable.ptn44,
        R.drawable.ptn45,
        R.drawable.ptn46,
        R.drawable.ptn47,
        R.drawable.ptn48,
        R.drawable.ptn49,
        R.drawable.ptn50,
        R.drawable.ptn51,
        R.drawable.ptn52,
        R.drawable.ptn53,
        R.drawable.ptn54,
        R.drawable.ptn55,
        R.drawable.ptn56,
        R.drawable.ptn57,
        R.drawable.ptn58,
        R.drawable.ptn59,
        R.drawable.ptn60,
        R.drawable.ptn61,
        R.drawable.ptn62,
        R.drawable.ptn63,
        R.drawable.ptn64,
        R.drawable.ptn65,
        R.drawable.ptn66,
        R.drawable.ptn67,
        R.drawable.ptn68,
        R.drawable.ptn69,
        R.drawable.ptn70,
        R.drawable.ptn71,
        R.drawable.ptn72,
        R.drawable.ptn73,
        R.drawable.ptn74,
        R.drawable.ptn75,
        R.drawable.ptn76,
        R.drawable.ptn77,
        R.drawable.ptn78,
        R.drawable.ptn79,
        R.drawable.ptn80
    )

    /**
     * Kept so a selection in one list can call notifyDataSetChanged on the other list's adapter
     * after clearing its static selected position.
     */
    var colorAdapter: ColorAdapter? = null
    var patternAdapter: PatternAdapter? = null
    /**
     * Rebuilt by applyGradient and then handed to Glide as the background of puzzleView.
     */
    var gradientDrawable: GradientDrawable? = null
    /**
     * Picks the gradient direction in applyGradient. Values 1 to 8 each pick an orientation, and
     * 1, the start value, gives TOP_BOTTOM. Any other value keeps whatever drawable was built
     * before.
     */
    var gradientOrientationIndex = 1
    /**
     * Holds the start and end colors of the gradient, in that order. The OP_gradient tab fills
     * both with randomColor before calling applyGradient.
     */
    val GradientColors = IntArray(2)
    lateinit var scroller: CenterScroller
    lateinit var colorLayoutManager: LinearLayoutManager
    lateinit var puzzleListManager: LinearLayoutManager
    lateinit var patternLayoutManager: LinearLayoutManager
    lateinit var newGradientButton: LinearLayoutCompat
    lateinit var randomGradientButton: LinearLayoutCompat
    @JvmField
    var progressLayout: LinearLayout? = null
    @JvmField
    var loaderText: TextView? = null
    /**
     * Registered in onCreate. The replace button uses it only on API 33 and above; lower levels go
     * through startActivityForResultSafe and onActivityResult instead.
     */
    var imagePickerLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The first onResume comes right after onCreate and leaves the loading panel visible. Every
     * later resume hides it.
     */
    var firstResume = true

    /**
     * Taken from the display metrics. Every Glide load in this class uses it for both width and
     * height, so pictures are center-cropped to a square as wide as the screen.
     */
    var screenWidth = 0
    /**
     * Set to the screen width in onCreate. It is JVM-visible so other classes can read it as a
     * plain field.
     */
    @JvmField
    var imageSize = 0
    /**
     * onClick sets 1 when the border button is tapped and 2 when the corner button is tapped. It
     * starts at 2, so the first corner tap only toggles the seek bar if it is already visible.
     */
    var touchMode = 2
    /**
     * Set by the piece-selected listener in onCreate to the index of the tapped piece. It stays -1
     * until a piece is selected.
     */
    var selectedPiecePosition = -1
    /**
     * Built in onCreate from pieceCount and layoutType. loadThumbnails reads its area count, and
     * onDestroy resets it.
     */
    @JvmField
    var puzzleLayout: PuzzleLayout? = null
    lateinit var puzzleView: PuzzleView
    lateinit var degreeSeekBar: SeekBar
    lateinit var IMG_Padding: SeekBar

    lateinit var HSV_OP_layout: LinearLayout
    lateinit var HSV_OP_border: LinearLayout
    lateinit var HSV_OP_blur: LinearLayout
    lateinit var HSV_OP_color: LinearLayout
    lateinit var HSV_OP_gradiant: LinearLayout
    lateinit var HSV_OP_patturn: LinearLayout
    lateinit var HSV_OP_blur_background: LinearLayout
    lateinit var HSV_OP_color_background: LinearLayout

    /**
     * Sets up the whole screen in one pass. It registers the result launcher, builds the layout,
     * shows the loading panel, binds views and listeners, and fills the recycler lists. The
     * launcher has to be registered here, because AndroidX allows registerForActivityResult only
     * before the activity reaches STARTED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_process)

        imagePickerLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    val tempUri = result.data!!.data
                    var path: String?
                    try {
                        path = getPathFromUri(tempUri!!)
                    } catch (e: Exception) {
                        path = BitmapUtils.getRealPath(this, tempUri)
                    }

                    // The picked image becomes a screen-wide square bitmap and is delivered to an
                    // ImageCallback that holds this activity, the size, the path and the index 0.
                    Glide.with(this).asBitmap().load(path).centerCrop().dontAnimate()
                        .into(
                            ImageCallback(
                                this,
                                screenWidth,
                                screenWidth,
                                path,
                                0
                            )
                        )
                }
            }

        // Assigned after the launcher is registered but before any result can arrive, so the
        // callback always sees the real width.
        screenWidth = resources.displayMetrics.widthPixels
        imageSize = screenWidth

        // The layout comes from the static pieceCount and layoutType, which have to be set before
        // this activity starts.
        puzzleLayout = BitmapUtils.getPuzzleLayout(pieceCount, layoutType, 0)
        Objects.toString(selectedImages)
        AdManager.loadBanner(this)
        AdManager.loadInterstitial(this)

        progressLayout = findViewById<LinearLayout>(R.id.progreebarLL)
        loaderText = findViewById<TextView>(R.id.loadertext)

        // The panel stays up until a later onResume hides it.
        loaderText!!.setText("Loading...")
        progressLayout!!.setVisibility(View.VISIBLE)

        // Handler() with no argument binds to the main looper here, since onCreate runs on the
        // main thread. The ActivityRunnable with index 1 runs one second after onCreate.
        Handler().postDelayed(ActivityRunnable(this, 1), 1000)

        HSV_OP_blur = findViewById<LinearLayout>(R.id.OP_blur)
        HSV_OP_color = findViewById<LinearLayout>(R.id.OP_color)
        HSV_OP_gradiant = findViewById<LinearLayout>(R.id.OP_gradient)
        HSV_OP_patturn = findViewById<LinearLayout>(R.id.OP_patturn)
        HSV_OP_layout = findViewById<LinearLayout>(R.id.Op_layout)
        HSV_OP_border = findViewById<LinearLayout>(R.id.Op_border)
        HSV_OP_blur_background = findViewById<LinearLayout>(R.id.blurbg_LL)
        HSV_OP_color_background = findViewById<LinearLayout>(R.id.color_LL)
        layoutGradientContainer = findViewById<LinearLayout>(R.id.gradient_LL)
        layoutPatternContainer = findViewById<LinearLayout>(R.id.pattern_LL)

        // Starts with no option panel open and the footer shown. hideOptionPanels and
        // onBackPressed swap these two containers.
        layoutOperationContainer = findViewById<RelativeLayout>(R.id.optionLL)
        layoutOperationContainer.setVisibility(View.GONE)

        layoutFooterContainer = findViewById<LinearLayout>(R.id.mainfooter)
        layoutFooterContainer.setVisibility(View.VISIBLE)


        layoutBorderContainer = findViewById<LinearLayout>(R.id.border_LL)
        layoutStyleContainer = findViewById<LinearLayout>(R.id.layout_LL)

        // WORK LAYOUT
        layoutEditPieceContainer = findViewById<LinearLayout>(R.id.editingoptionLL)
        val HI_BTN_CloseADjust = findViewById<ImageView>(R.id.closesickeradjust)
        // The close button of the piece-editing panel goes through ClickHandler with index 0. The
        // other buttons later use indexes 1 to 5, one per button.
        HI_BTN_CloseADjust.setOnClickListener(ClickHandler(this, 0))


        // These six tabs are sent to onClick, which opens the matching panel through
        // showOptionPanel.
        HSV_OP_blur.setOnClickListener(this)
        HSV_OP_color.setOnClickListener(this)
        HSV_OP_gradiant.setOnClickListener(this)
        HSV_OP_patturn.setOnClickListener(this)
        HSV_OP_layout.setOnClickListener(this)
        HSV_OP_border.setOnClickListener(this)

        colorRecycler = findViewById<RecyclerView>(R.id.colorHV)
        patternRecycler = findViewById<RecyclerView>(R.id.patternHV)
        val imagesStyle = findViewById<RecyclerView>(R.id.cutebgHV)


        // Reads each entry of the androidcolors array as a color, with 0 for entries that are not
        // colors. The TypedArray is recycled before the result is stored.
        try {
            val typedArray: TypedArray = application.resources.obtainTypedArray(R.array.androidcolors)
            val tempColors = IntArray(typedArray.length())
            for (i in 0 until typedArray.length()) {
                tempColors[i] = typedArray.getColor(i, 0)
            }
            typedArray.recycle()
            androidcolors = tempColors
        } catch (e: Exception) {
        }

        // Both swatch lists scroll horizontally. scrollToPosition later drives them through their
        // own layout managers, which is why those managers are kept as fields.
        colorLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        colorRecycler.setHasFixedSize(true)
        colorRecycler.setLayoutManager(colorLayoutManager)
        colorAdapter = ColorAdapter(this, androidcolors)
        colorRecycler.setAdapter(colorAdapter)
        patternLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        patternRecycler.setHasFixedSize(true)
        patternRecycler.setLayoutManager(patternLayoutManager)
        patternAdapter = PatternAdapter(this, patternDrawableIds)
        patternRecycler.setAdapter(patternAdapter)

        newGradientButton = findViewById<LinearLayoutCompat>(R.id.newgradient)
        randomGradientButton = findViewById<LinearLayoutCompat>(R.id.randomgradient)

        newGradientButton.setOnClickListener(ClickHandler(this, 1))
        randomGradientButton.setOnClickListener(ClickHandler(this, 2))
        val close = findViewById<ImageView>(R.id.back)
        close.setOnClickListener(ClickHandler(this, 3))

        puzzleView = findViewById<PuzzleView>(R.id.puzzle_view)
        degreeSeekBar = findViewById<SeekBar>(R.id.degree_seek_bar)
        IMG_Padding = findViewById<SeekBar>(R.id.seekbarpadding)
        // Lines and the outer line start hidden, so the first tap on the border button turns lines
        // on, because needDrawLine is false.
        puzzleView.setPuzzleLayout(puzzleLayout)
        puzzleView.setTouchEnable(true)
        puzzleView.setNeedDrawLine(false)
        puzzleView.setNeedDrawOuterLine(false)
        puzzleView.setLineSize(10)
        puzzleView.setLineColor(Color.GREEN)
        puzzleView.setSelectedLineColor(getResources().getColor(R.color.colorAccent))
        puzzleView.setHandleBarColor(getResources().getColor(R.color.colorAccent))
        puzzleView.setAnimateDuration(300)
        // Only records which piece was tapped. The non-null assertion makes a null piece throw.
        puzzleView.setOnPieceSelectedListener(PuzzleView.OnPieceSelectedListener { piece: BasePuzzlePiece? ->
            selectedPiecePosition = puzzleView.getPiecePosition(piece!!)
        })

        puzzleView.setPiecePadding(10f)
        val btnReplace = findViewById<View>(R.id.btn_replace)
        val btnRotate = findViewById<View>(R.id.btn_rotate)
        val btnFlipHorizontal = findViewById<View>(R.id.btn_flip_horizontal)
        val btnFlipVertical = findViewById<View>(R.id.btn_flip_vertical)
        val btnBorder = findViewById<View>(R.id.btn_border)
        val btnCorner = findViewById<View>(R.id.btn_corner)
        val btnPadding = findViewById<View>(R.id.btn_padding)
        btnReplace.setOnClickListener(this)
        btnRotate.setOnClickListener(this)
        btnFlipHorizontal.setOnClickListener(this)
        btnFlipVertical.setOnClickListener(this)
        btnBorder.setOnClickListener(this)
        btnCorner.setOnClickListener(this)
        btnPadding.setOnClickListener(this)
        val IV_DONE = findViewById<ImageView>(R.id.done)
        IV_DONE.setOnClickListener(ClickHandler(this, 4))
        val TV_SAVE = findViewById<TextView>(R.id.save)
        TV_SAVE.setOnClickListener(ClickHandler(this, 5))

        // SeekListener index 0 is bound to the padding seek bar, and index 1 to degreeSeekBar,
        // whose meaning depends on touchMode.
        val paddingSeekListener: SeekListener = SeekListener(this, 0)
        IMG_Padding.setOnSeekBarChangeListener(paddingSeekListener)


        // Progress is set while SeekBar still has its default max of 100 and then the max is set
        // to 100, so the line size of 10 set above is shown unchanged.
        degreeSeekBar.setProgress(puzzleView.getLineSize())
        degreeSeekBar.setMax(100)
        val degreeSeekListener: SeekListener = SeekListener(this, 1)
        degreeSeekBar.setOnSeekBarChangeListener(degreeSeekListener)


        // View.post runs the ActivityRunnable with index 0 on the UI thread after onCreate
        // returns, once puzzleView is attached.
        puzzleView.post(ActivityRunnable(this, 0))

        val puzzle_list = findViewById<RecyclerView>(R.id.puzzle_list)
        puzzleListManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        puzzle_list.setLayoutManager(puzzleListManager)
        puzzle_list.setHasFixedSize(true)
        // The thumbnail list gets no images, so each thumbnail shows only the bare layout.
        val mAdapter = PuzzleListAdapter()
        puzzle_list.setAdapter(mAdapter)

        // The list holds the base options first, then the typed templates, both chosen by the
        // static layoutType.
        val items: MutableList<Any> = ArrayList()
        // Base options come first, then typed templates. For example, layoutType 3 gives 6 slant
        // layouts followed by 6 TypedLayout items, 12 in all, and layoutType 4 gives only the 8
        // typed ones.
        items.addAll(getBasePuzzleItems(layoutType))
        items.addAll(getTemplateTypedLayoutItems(layoutType))
        mAdapter.items = items
        // A tapped item rebuilds its layout for puzzleView and reloads the photos
        // (PuzzleItemClickListener); the thumbnails show the layouts without photos.
        mAdapter.owner = AdapterOwner(this, mAdapter)
        mAdapter.images = null
        mAdapter.notifyDataSetChanged()

        // One scroller is shared by the color and pattern lists. scrollToPosition sets its target
        // before each smooth scroll.
        scroller = CenterScroller(this, 1)
    }

    /**
     * Makes a plain color the only marked background choice. It clears the pattern and
     * SelectionHolder selections, then applies the color both as the view background and as its
     * color filter, and scrolls the tapped swatch toward the middle.
     */
    override fun onColorSelected(position: Int) {
        if (PatternAdapter.selectedPosition != -1) {
            PatternAdapter.selectedPosition = -1
            patternAdapter!!.notifyDataSetChanged()
        }
        if (SelectionHolder.selectedPosition != -1) SelectionHolder.selectedPosition = -1
        puzzleView.setBackgroundColor(androidcolors!![position])
        puzzleView.setColorFilter(androidcolors!![position])
        scrollToPosition(position, colorLayoutManager)
    }

    override fun onBorderColorSelected(position: Int) {
    }

    /**
     * Clears the color selection, resets the background to white with no filter, and tiles the
     * chosen pattern at puzzleView's current size. A width or height of 0 makes
     * Bitmap.createBitmap throw IllegalArgumentException, which the Exception catch below turns
     * into a toast and finish.
     */
    override fun onPatternSelected(position: Int) {
        if (ColorAdapter.selectedPosition != -1) {
            ColorAdapter.selectedPosition = -1
            colorAdapter!!.notifyDataSetChanged()
        }
        if (SelectionHolder.selectedPosition != -1) SelectionHolder.selectedPosition = -1
        puzzleView.setBackgroundColor(Color.WHITE)
        puzzleView.setColorFilter(0)
        try {
            Glide.with(this)
                .load(createPatternBitmap(patternDrawableIds[position], puzzleView.width, puzzleView.height))
                .signature(EmptySignature.obtain())
                .into(puzzleView)
        } catch (e: Exception) {
            Toast.makeText(this, "Low Memory Detected !! Please DELETE Catch Data", Toast.LENGTH_SHORT)
                .show()
            finish()
        } catch (e: OutOfMemoryError) {
            Toast.makeText(this, "Low Memory Detected !! Please DELETE Catch Data", Toast.LENGTH_SHORT)
                .show()
            finish()
        }

        scrollToPosition(position, patternLayoutManager)
    }

    /**
     * Accepts request codes 100, which the replace button uses, and 2222. Both branches end by
     * loading the image as a screen-wide square into an ImageCallback with index 0, like the
     * launcher in onCreate.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if ((requestCode == 100 || requestCode == 2222) && data != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                val tempUri = data.data
                var path: String?

                try {
                    path = getPathFromUri(tempUri!!)
                } catch (e: Exception) {
                    path = BitmapUtils.getRealPath(this, tempUri)
                }

                Glide.with(this).asBitmap().load(path).centerCrop().dontAnimate()
                    .into(ImageCallback(this, screenWidth, screenWidth, path, 0))
            } else {
                // Below API 33 the picker returns a parcelable list under the "ImagePickerImages"
                // key, and only its first image is used. A null or empty list throws inside the
                // try, shows a toast and returns without loading anything.
                var imagesList: ArrayList<Image>? =
                    data.getParcelableArrayListExtra<Image>("ImagePickerImages")
                var singleImage: Image
                var path: String?
                try {
                    singleImage = imagesList!![0]
                    path = singleImage.f
                } catch (e: Exception) {
                    Toast.makeText(this, "Something Went Wrong!!!", Toast.LENGTH_SHORT).show()
                    return
                }

                Glide.with(this).asBitmap().load(path).centerCrop().dontAnimate()
                    .into(ImageCallback(this, screenWidth, screenWidth, path, 0))
            }
        }
    }

    /**
     * The first back press closes an open option panel and shows the footer again. Only when no
     * panel is open does it ask before leaving, through ExitListener.
     */
    override fun onBackPressed() {
        if (layoutOperationContainer.getVisibility() == View.VISIBLE) {
            layoutOperationContainer.setVisibility(View.GONE)
            layoutFooterContainer.setVisibility(View.VISIBLE)

        } else {
            val builder = AlertDialog.Builder(
                this
            )

            builder.setTitle("HoldUp! Are You Sure ?")
            builder.setCancelable(true)
            builder.setMessage("Do You Want To EXIT Without Saving Your WORK ?")
            builder.setPositiveButton("I'm Sure", ExitListener(this, 1))
            builder.setNegativeButton("Cancel", DismissListener(3))

            // show() throws BadTokenException if the window is already gone, for example while
            // finishing. The exception is swallowed so back does nothing then.
            try {
                builder.show()
            } catch (e: WindowManager.BadTokenException) {
            }
        }
    }

    /**
     * Dispatches on view id. The piece buttons act on puzzleView.piece and do nothing when it is
     * null; the tab buttons open panels; the border and corner buttons switch what degreeSeekBar
     * controls.
     */
    override fun onClick(v: View) {
        val viewId = v.id

        if (viewId == R.id.btn_rotate) {
            val piece: BasePuzzlePiece? = puzzleView.piece
            if (piece != null) {
                val centerX: Float = piece.area.centerX().toFloat()
                val centerY: Float = piece.area.centerY().toFloat()
                val matrix: Matrix = piece.matrix
                // Turns the piece a quarter turn around the center of its area, not around the
                // center of the bitmap, so the piece stays in its slot.
                matrix.postRotate(90f, centerX, centerY)
                // This is the smallest scale at which the piece still fills its area. The
                // scale-up below only runs when the rotated matrix falls under it.
                val minScale: Float = PuzzleUtils.getMinMatrixScale(piece)
                // If the rotation left the bitmap too small for its area, it is scaled up around
                // the center of its mapped bounds. For example, a scale of 0.8 against a minimum
                // of 1.0 gives a factor of 1.25.
                if (PuzzleUtils.getMatrixScale(matrix) < minScale) {
                    val avoidAreaCenterPoint = PointF()
                    piece.updateMappedBound()
                    val centerZoomPoint: PointF = piece.mappedCenterPoint
                    val bitmapBounds: RectF = piece.mappedBound

                    centerZoomPoint.x = bitmapBounds.centerX()
                    centerZoomPoint.y = bitmapBounds.centerY()
                    avoidAreaCenterPoint.set(centerZoomPoint)

                    val scaleFactor =
                        minScale / PuzzleUtils.getMatrixScale(matrix)

                    matrix.postScale(
                        scaleFactor, scaleFactor,
                        avoidAreaCenterPoint.x, avoidAreaCenterPoint.y
                    )
                }
                // The rest of this block checks coverage in the piece's own unrotated frame. It
                // rotates by minus the matrix angle, so the bitmap and the area can be compared as
                // axis-aligned rectangles.
                val rotation: Float = piece.getMatrixAngle()

                // PuzzleUtils.tempMatrix is a shared matrix, so it is reset before every new
                // rotation is set on it.
                val rotateMatrix = PuzzleUtils.tempMatrix
                rotateMatrix.reset()
                rotateMatrix.setRotate(-rotation)

                // Eight floats hold four corners as x,y pairs. mapPoints fills tempPoints, the
                // piece's own mapped-points array, in place.
                val bitmapMapped = FloatArray(8)
                val avoidAreaMapped = FloatArray(8)
                val bitmapPoints: FloatArray = piece.bitmapPoints
                val tempPoints: FloatArray = piece.mappedBitmapPoints
                matrix.mapPoints(tempPoints, bitmapPoints)
                rotateMatrix.mapPoints(bitmapMapped, tempPoints)

                rotateMatrix.mapPoints(
                    avoidAreaMapped, PuzzleUtils.getCornersFromRect(
                        piece.area.getAreaRect()
                    )
                )

                val bitmapRect = PuzzleUtils.trapToRect(bitmapMapped)

                val avoidAreaRect = PuzzleUtils.trapToRect(avoidAreaMapped)

                // Runs only when the bitmap no longer covers the whole area after the quarter turn
                // and any scale-up.
                if (!bitmapRect.contains(avoidAreaRect)) {
                    rotateMatrix.reset()
                    rotateMatrix.setRotate(-piece.getMatrixAngle())

                    matrix.mapPoints(tempPoints, piece.bitmapPoints)
                    // Rotating a copy leaves the piece's mapped points in view coordinates.
                    val bitmapPointsCopy = Arrays.copyOf(tempPoints, tempPoints.size)
                    val avoidPointsCopy = PuzzleUtils.getCornersFromRect(
                        piece.area.getAreaRect()
                    )
                    rotateMatrix.mapPoints(bitmapPointsCopy)
                    rotateMatrix.mapPoints(avoidPointsCopy)

                    val bitmapRectFinal = PuzzleUtils.trapToRect(bitmapPointsCopy)

                    val avoidRectFinal = PuzzleUtils.trapToRect(avoidPointsCopy)

                    // A positive left or top offset, or a negative right or bottom offset, is a
                    // strip of the area left uncovered. For example, a bitmap left of 5 against an
                    // area left of 0 gives 5, meaning 5 pixels uncovered on the left.
                    val bitmapLeftOffset: Float = bitmapRectFinal.left - avoidRectFinal.left
                    val bitmapTopOffset: Float = bitmapRectFinal.top - avoidRectFinal.top
                    val bitmapRightOffset: Float = bitmapRectFinal.right - avoidRectFinal.right
                    val bitmapBottomOffset: Float = bitmapRectFinal.bottom - avoidRectFinal.bottom

                    val deltas = floatArrayOf(
                        if (bitmapLeftOffset > 0) bitmapLeftOffset else 0f,
                        if (bitmapTopOffset > 0) bitmapTopOffset else 0f,
                        if (bitmapRightOffset < 0) bitmapRightOffset else 0f,
                        if (bitmapBottomOffset < 0) bitmapBottomOffset else 0f
                    )

                    rotateMatrix.reset()
                    rotateMatrix.setRotate(piece.getMatrixAngle())

                    // mapPoints reads the four deltas as two points, (left, top) and (right,
                    // bottom). Rotating them by the piece angle brings each gap back into view
                    // coordinates before the x parts and the y parts are summed.
                    rotateMatrix.mapPoints(deltas)

                    val translateX: Float = deltas[0] + deltas[2]
                    val translateY: Float = deltas[1] + deltas[3]

                    // Shifts the bitmap by minus the summed gaps. For example, a left gap of 5 and
                    // a right gap of 0 give translateX 5, so the bitmap moves 5 pixels left to
                    // cover the strip.
                    piece.postTranslate(-translateX, -translateY)
                }

                // Each transform in this method calls record() and invalidate() after changing the
                // matrix.
                piece.record()
                puzzleView.invalidate()
            }

        } else if (viewId == R.id.btn_flip_horizontal) {
            val piece: BasePuzzlePiece? = puzzleView.piece
            if (piece != null) {
                val px: Float = piece.area.centerX().toFloat()
                val py: Float = piece.area.centerY().toFloat()
                // Scaling x by -1 around the area center mirrors the bitmap inside its own slot. A
                // second tap restores it.
                piece.matrix.postScale(-1f, 1f, px, py)
                piece.record()
                puzzleView.invalidate()
            }

        } else if (viewId == R.id.btn_flip_vertical) {
            val piece: BasePuzzlePiece? = puzzleView.piece
            if (piece != null) {
                val px: Float = piece.area.centerX().toFloat()
                val py: Float = piece.area.centerY().toFloat()
                piece.matrix.postScale(1f, -1f, px, py)
                piece.record()
                puzzleView.invalidate()
            }

        } else if (viewId == R.id.btn_replace) {
            // Below API 33 the bundled picker is started with a Config, and its result arrives in
            // onActivityResult. From API 33 on, the system picker is used through
            // imagePickerLauncher.
            if (Build.VERSION.SDK_INT < 33) {

                val images = ArrayList<Image?>()
                val config = Config()

                // Where a field below is assigned more than once, only its last assignment is
                // carried in the intent.
                config.c = "#212121"
                config.d = "#000000"
                config.e = "#FFFFFF"
                config.f = "#FFFFFF"
                config.g = "#4CAF50"
                config.h = "#424242"
                config.i = "#1976D2"
                config.j = false
                config.k = true
                config.l = true
                config.m = false
                config.n = true
                config.o = Int.MAX_VALUE
                config.p = resources.getString(R.string.imagepicker_action_done)
                config.q = resources.getString(R.string.imagepicker_title_folder)
                config.r = resources.getString(R.string.imagepicker_title_image)
                config.t = Config.y
                var info: ApplicationInfo? = null
                try {
                    info = packageManager.getApplicationInfo(
                        applicationContext.packageName ?: "",
                        0
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                }
                // Falls back to "Camera" when the package lookup throws NameNotFoundException and
                // leaves info null.
                config.u = (if (info != null) packageManager.getApplicationLabel(info) else "Camera") as String
                config.v = false
                config.w = ArrayList<Image>()
                config.l = true
                config.j = false
                config.n = false
                config.q = "Album"
                config.k = true
                config.w = images
                config.o = 1
                config.h = "#212121"
                config.v = true
                config.x = 100

                var intent: Intent?

                if (!config.j) {
                    intent = Intent(this, ImagePickerActivity::class.java)
                    intent.putExtra("ImagePickerConfig", config)
                } else {
                    intent = Intent(this, CameraActivity::class.java)
                    intent.putExtra("ImagePickerConfig", config)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                }

                // config.x was set to 100, so the request code is 100, one of the two codes
                // onActivityResult accepts.
                val requestCode =
                    if (config.x != 100) config.x else 100


                if (!config.j) {
                    startActivityForResultSafe(
                        this,
                        intent,
                        requestCode
                    )
                } else {
                    overridePendingTransition(0, 0)
                    startActivityForResultSafe(
                        this,
                        intent,
                        requestCode
                    )
                }
            } else {
                // This is the system photo picker action added in API 33
                // (MediaStore.ACTION_PICK_IMAGES), limited to images. Its result comes back
                // through the launcher callback in onCreate.
                val intent = Intent("android.provider.action.PICK_IMAGES")
                intent.setType("image/*")
                imagePickerLauncher!!.launch(intent)
            }
        } else if (viewId == R.id.OP_blur) {
            showOptionPanel(HSV_OP_blur_background)
        } else if (viewId == R.id.OP_color) {
            showOptionPanel(HSV_OP_color_background)
        } else if (viewId == R.id.OP_gradient) {
            // Each time the gradient tab is opened, it gets two new opaque random colors and
            // applies them right away.
            GradientColors[0] = randomColor()
            GradientColors[1] = randomColor()
            applyGradient()
            showOptionPanel(layoutGradientContainer)
        } else if (viewId == R.id.OP_patturn) {
            showOptionPanel(layoutPatternContainer)
        } else if (viewId == R.id.Op_layout) {
            showOptionPanel(layoutStyleContainer)
        } else if (viewId == R.id.Op_border) {
            showOptionPanel(layoutBorderContainer)
        } else if (viewId == R.id.btn_border) { //layout border line size
            // This button toggles drawing of the border lines; from corner mode it keeps lines that
            // are drawn. While they are drawn, the seek bar controls line size with a max of 30.
            if (touchMode == 1 || !puzzleView.needDrawLine) puzzleView.setNeedDrawLine(!puzzleView.needDrawLine)
            touchMode = 1
            if (puzzleView.needDrawLine) {
                degreeSeekBar.setVisibility(View.VISIBLE)
                degreeSeekBar.setProgress(puzzleView.getLineSize())
                degreeSeekBar.setMax(30)
            } else {
                degreeSeekBar.setVisibility(View.INVISIBLE)
            }
        } else if (viewId == R.id.btn_corner) { //corner value
            // A second tap hides the seek bar only when it is already visible and in corner mode.
            // Any other state switches it into corner-radius mode with a max of 100. A new max
            // reports the progress to the listener, so it is set before the mode changes.
            if (touchMode != 2 || degreeSeekBar.getVisibility() != View.VISIBLE) {
                degreeSeekBar.setMax(100)
                touchMode = 2
                degreeSeekBar.setVisibility(View.VISIBLE)
                degreeSeekBar.setProgress(puzzleView.getPieceRadian().toInt())
            } else {
                degreeSeekBar.setVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * Builds a linear gradient from GradientColors and loads it into puzzleView through Glide.
     * Each step of gradientOrientationIndex turns the direction 45 degrees: 1 is top to bottom, 3
     * right to left, 5 bottom to top, 7 left to right, and the even values are the diagonals
     * between them.
     */
    fun applyGradient() {
        if (gradientOrientationIndex == 1) {
            gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                GradientColors
            )
        } else if (gradientOrientationIndex == 2) {
            gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TR_BL,
                GradientColors
            )
        } else if (gradientOrientationIndex == 3) {
            gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.RIGHT_LEFT,
                GradientColors
            )
        } else if (gradientOrientationIndex == 4) {
            gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                GradientColors
            )
        } else if (gradientOrientationIndex == 5) {
            gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                GradientColors
            )
        } else if (gradientOrientationIndex == 6) {
            gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.BL_TR,
                GradientColors
            )
        } else if (gradientOrientationIndex == 7) {
            gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                GradientColors
            )
        } else if (gradientOrientationIndex == 8) {
            gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                GradientColors
            )
        }
        gradientDrawable!!.setGradientType(GradientDrawable.LINEAR_GRADIENT)
        gradientDrawable!!.setGradientRadius(300f)
        gradientDrawable!!.setCornerRadius(0f)
        puzzleView.setBackgroundColor(Color.WHITE) // removes old background

        // Clears the color filter a previous color selection may have left, so the gradient shows
        // in its own colors.
        puzzleView.setColorFilter(0)
        Glide.with(this).asDrawable().load(gradientDrawable).signature(EmptySignature.obtain())
            .into(puzzleView)

    }

    /**
     * Always fully opaque. nextInt(256) gives 0 to 255 for each of red, green and blue.
     */
    fun randomColor(): Int {
        val random = Random()
        return Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256))
    }

    // Fills a bitmap of the given size with the pattern drawable repeated as tiles
    fun createPatternBitmap(patternResourceId: Int, width: Int, height: Int): Bitmap? {
        // The shader repeats the decoded drawable in both directions from the origin, so the tiles
        // start at the top-left corner of the rect.
        val rect = Rect(0, 0, width, height)
        val paint = Paint()
        paint.setShader(
            BitmapShader(
                BitmapFactory.decodeResource(resources, patternResourceId, BitmapFactory.Options()),
                Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT
            )
        )
        var bitmap: Bitmap? = null
        try {
            // ARGB_8888 uses 4 bytes per pixel. For example, 1080 by 1080 needs 4,665,600 bytes,
            // about 4.7 MB.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).drawRect(rect, paint)
        } catch (e: OutOfMemoryError) {
            Toast.makeText(this, "Low Memory Detected !! Please DELETE Catch Data", Toast.LENGTH_SHORT)
                .show()
            finish()
        }
        return bitmap
    }

    /**
     * Hides every panel and then shows only the requested one. A null argument opens the
     * piece-editing panel instead, and clearHandling on puzzleView runs only when a named panel is
     * shown.
     */
    fun showOptionPanel(v: LinearLayout?) {
        hideOptionPanels()
        if (v != null) {
            v.setVisibility(View.VISIBLE)
            puzzleView.clearHandling()
        } else {
            layoutEditPieceContainer.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Static selection state and the static image list outlive this activity, so they are reset
     * here. puzzleView is checked with isInitialized because onDestroy can run even if onCreate
     * stopped before assigning it.
     */
    override fun onDestroy() {
        PatternAdapter.selectedPosition = -1
        if (selectedImages != null) {
            selectedImages!!.clear()
        }
        if (::puzzleView.isInitialized) {
            puzzleView.clearHandling()
            puzzleView.puzzlePieces.clear()
            puzzleView.invalidate()
        }
        if (puzzleLayout != null) {
            puzzleLayout!!.reset()
        }
        // Removes the extras from this activity's intent, which other code reads by these keys.
        intent.removeExtra("type")
        intent.removeExtra("piece_size")
        intent.removeExtra("theme_id")
        intent.removeExtra("photo_path")
        super.onDestroy()
    }

    /**
     * Hides all seven option panels, then shows the operation container. The footer is made
     * INVISIBLE rather than GONE, so it keeps its space while a panel is open.
     */
    private fun hideOptionPanels() {
        layoutStyleContainer.setVisibility(View.GONE)
        layoutBorderContainer.setVisibility(View.GONE)
        layoutEditPieceContainer.setVisibility(View.GONE)
        layoutPatternContainer.setVisibility(View.GONE)
        layoutGradientContainer.setVisibility(View.GONE)
        HSV_OP_color_background.setVisibility(View.GONE)
        HSV_OP_blur_background.setVisibility(View.GONE)

        layoutOperationContainer.setVisibility(View.VISIBLE)
        layoutFooterContainer.setVisibility(View.INVISIBLE)
    }


    override fun onResume() {
        super.onResume()
        // Sets the shared currentScreen value to 3 on every resume, including the first.
        AppLimits.currentScreen = 3
        if (firstResume) {
            firstResume = false
        } else {
            progressLayout?.visibility = View.GONE
        }
    }

    /**
     * A null class just finishes the activity. Otherwise the intent is passed to
     * showInterstitialThen with index 0.
     */
    fun openScreen(cls: Class<*>?) {
        if (cls == null) finish() else {
            showInterstitialThen(0, this, Intent(this, cls))
        }
    }

    /**
     * Picks a scroll target one or two items past the tapped one, so the swatch moves in from the
     * edge. The first matching branch wins, in the order shown. For example, with first visible 5,
     * tapping 6 targets 4; with last visible 12, tapping 12 targets 13. If no branch matches, the
     * scroller keeps its previous target, and the smooth scroll still starts.
     */
    fun scrollToPosition(finalPosition: Int, myLayoutManager: LinearLayoutManager) {
        try {
            if (myLayoutManager.findFirstVisibleItemPosition() == finalPosition) {
                if (finalPosition == 0) scroller.setTargetPosition(0)
                else if (finalPosition == 1) scroller.setTargetPosition(0)
                else scroller.setTargetPosition(finalPosition - 1)
            } else if (myLayoutManager.findFirstVisibleItemPosition() + 1 == finalPosition) {
                if (finalPosition == 0) scroller.setTargetPosition(0)
                else if (finalPosition == 1) scroller.setTargetPosition(0)
                else if (finalPosition == 2) scroller.setTargetPosition(finalPosition - 1)
                else scroller.setTargetPosition(finalPosition - 2)
            } else if (myLayoutManager.findFirstCompletelyVisibleItemPosition() == finalPosition) {
                if (finalPosition == 0) scroller.setTargetPosition(0)
                else if (finalPosition == 1) scroller.setTargetPosition(0)
                else scroller.setTargetPosition(finalPosition - 1)
            } else if (myLayoutManager.findFirstCompletelyVisibleItemPosition() + 1 == finalPosition) {
                if (finalPosition == 0) scroller.setTargetPosition(0)
                else if (finalPosition == 1) scroller.setTargetPosition(0)
                else if (finalPosition == 2) scroller.setTargetPosition(finalPosition - 1)
                else scroller.setTargetPosition(finalPosition - 2)
            } else if (myLayoutManager.findLastVisibleItemPosition() + 1 == finalPosition) {
                scroller.setTargetPosition(finalPosition + 1)
            } else if (myLayoutManager.findLastCompletelyVisibleItemPosition() + 1 == finalPosition) {
                scroller.setTargetPosition(finalPosition + 2)
            } else if (myLayoutManager.findLastVisibleItemPosition() == finalPosition) {
                scroller.setTargetPosition(finalPosition + 1)
            } else if (myLayoutManager.findLastCompletelyVisibleItemPosition() == finalPosition) {
                scroller.setTargetPosition(finalPosition + 1)
            }
        } catch (e: NumberFormatException) {
            return
        }

        //this method helps to open particular position which we want

        try {
            // Any exception from starting the scroll is ignored, so a failed scroll leaves the
            // list where it is.
            myLayoutManager.startSmoothScroll(scroller)
        } catch (ignored: Exception) {
        }
    }

    /**
     * The DATA column can be null for some providers. The cursor is closed after reading;
     * moveToFirst is not checked.
     */
    fun getPathFromUri(contentUri: Uri): String? {
        // getColumnIndexOrThrow throws if the provider has no DATA column. Both callers catch that
        // and retry with BitmapUtils.getRealPath. A null cursor goes straight to getRealPath here.
        var filePath: String? = null
        val filePathColumn =
            arrayOf<String?>(MediaStore.Images.Media.DATA)
        val cursor =
            contentResolver.query(contentUri, filePathColumn, null, null, null)

        if (cursor != null) cursor.use {
            val columnIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            filePath = cursor.getString(columnIndex)
        } else {
            filePath = BitmapUtils.getRealPath(this, contentUri)
        }

        return filePath
    }

    companion object {
        /**
         * Set by the code that starts this activity. loadThumbnails reads it, and onDestroy clears
         * its contents.
         */
        @JvmField
        var selectedImages: ArrayList<Any?>? = null
        /**
         * Chooses both the puzzle layout built in onCreate and the items in the layout list. Types
         * outside 1 to 9 give an empty list.
         */
        @JvmField
        var layoutType = 0
        /**
         * Passed with layoutType to BitmapUtils.getPuzzleLayout to build the layout.
         */
        @JvmField
        var pieceCount = 0

        // Loads one thumbnail per collage piece, from the picked images or from placeholders
        @JvmStatic
        fun loadThumbnails(activity: CollageMakerActivity) {
            // Without picked images it loads up to 9 launcher-icon placeholders, one per area.
            // With picked images it loads one per image up to the area count. For example, 5
            // images and a 4-area layout load 4, and the fifth is unused. All targets share one
            // bitmaps list and the same count. The loop only starts the requests; Glide completes
            // them later, in no fixed order.
            val list = selectedImages
            var i = 0
            if (list == null) {
                val bitmaps = ArrayList<Bitmap>()
                val placeholders = intArrayOf(
                    R.mipmap.ic_launcher,
                    R.mipmap.ic_launcher,
                    R.mipmap.ic_launcher,
                    R.mipmap.ic_launcher,
                    R.mipmap.ic_launcher,
                    R.mipmap.ic_launcher,
                    R.mipmap.ic_launcher,
                    R.mipmap.ic_launcher,
                    R.mipmap.ic_launcher
                )
                val count = Math.min(9, activity.puzzleLayout!!.getAreaCount())
                while (i < count) {
                    val width = activity.screenWidth
                    Glide.with(activity).asBitmap().load(placeholders[i]).centerCrop().dontAnimate()
                        .into(ThumbnailArrayCallback(activity, width, width, bitmaps, count, placeholders))
                    i++
                }
            } else {
                val bitmaps = ArrayList<Bitmap>()
                val count = Math.min(list.size, activity.puzzleLayout!!.getAreaCount())
                while (i < count) {
                    val width = activity.screenWidth
                    Glide.with(activity).asBitmap().load(list[i]).centerCrop().dontAnimate()
                        .into(ThumbnailCallback(activity, width, width, bitmaps, count))
                    i++
                }
            }
        }

        /**
         * Every PresetSlantLayout created for a given type uses the same second argument, with the
         * index counting from 0.
         */
        private fun getBasePuzzleItems(type: Int): MutableList<Any> {
            val items: MutableList<Any> = ArrayList()

            // Only types 1 to 3 have base options. For example, type 3 gives 6 slant layouts, and
            // other types give none.
            if (type == 1) {
                var i = 0
                while (i < 4) {
                    items.add(PresetSlantLayout(i, 0))
                    i++
                }
            } else if (type == 2) {
                var i = 0
                while (i < 2) {
                    items.add(PresetSlantLayout(i, 2))
                    i++
                }
            } else if (type == 3) {
                var i = 0
                while (i < 6) {
                    items.add(PresetSlantLayout(i, 1))
                    i++
                }
            }

            return items
        }

        /**
         * Adds only the typed templates for one layoutType. Type 1 gives 6, 2 gives 6 HalfLayout
         * items, 3 gives 6, 4 gives 8, 5 gives 17, 6 gives 12, 7 gives 9, 8 gives 11 and 9 gives
         * 8. Any other type gives none. Each TypedLayout gets its index and a second argument that
         * is fixed for its type.
         */
        private fun getTemplateTypedLayoutItems(type: Int): MutableList<Any> {
            val items: MutableList<Any> = ArrayList()

            when (type) {
                1 -> {
                    var i = 0
                    while (i < 6) {
                        items.add(TypedLayout(i, 4))
                        i++
                    }
                }

                2 -> {
                    var i = 0
                    while (i < 6) {
                        items.add(HalfLayout(i))
                        i++
                    }
                }

                3 -> {
                    var i = 0
                    while (i < 6) {
                        items.add(TypedLayout(i, 7))
                        i++
                    }
                }

                4 -> {
                    var i = 0
                    while (i < 8) {
                        items.add(TypedLayout(i, 2))
                        i++
                    }
                }

                5 -> {
                    var i = 0
                    while (i < 17) {
                        items.add(TypedLayout(i, 1))
                        i++
                    }
                }

                6 -> {
                    var i = 0
                    while (i < 12) {
                        items.add(TypedLayout(i, 6))
                        i++
                    }
                }

                7 -> {
                    var i = 0
                    while (i < 9) {
                        items.add(TypedLayout(i, 5))
                        i++
                    }
                }

                8 -> {
                    var i = 0
                    while (i < 11) {
                        items.add(TypedLayout(i, 0))
                        i++
                    }
                }

                9 -> {
                    var i = 0
                    while (i < 8) {
                        items.add(TypedLayout(i, 3))
                        i++
                    }
                }
            }

            return items
        }

        /**
         * Logs a fixed message, then starts the activity for a result with the given request code.
         * A null intent is ignored without starting anything.
         */
        @JvmStatic
        fun startActivityForResultSafe(activity: Activity, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
