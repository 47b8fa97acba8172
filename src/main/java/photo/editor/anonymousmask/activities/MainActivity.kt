/*
 * The home screen of a photo-editing app. onCreate binds every tile to a MainClickListener keyed
 * by an integer, picks the update and rate-us panels from AdConfig and SharedPreferences, and,
 * when online with showRewardAd off, either renders promo-app lists already held in AdConfig or
 * sends Volley POST requests for them, with apiHelper as the loader handed to each response
 * listener. Tapping into the picker flow goes checkPermissionsAndProceed, then showImageChooser
 * (routed by AppLimits.selectedAction), then openActivity, which either launches an image picker
 * or hands a target screen to the ad helpers. Picked images come back through onActivityResult,
 * which fills CollageMakerActivity's static fields before opening it.
 */
package photo.editor.anonymousmask.activities

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.support.v4.media.AppSettings
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapters.FirstAppsAdapter
import adapters.NewAppsAdapter
import adapters.TrendingAppsAdapter

import network.AdConfig
import network.ApiConfig
import network.CryptoUtil
import network.FirstAppsErrorListener
import network.FirstAppsResponseListener
import network.MainApiResponseListener
import network.MoreAppsErrorListener
import network.MoreAppsResponseListener
import network.NewAppsErrorListener
import network.NewAppsResponseListener
import network.TrendingAppsErrorListener
import network.TrendingAppsResponseListener

import ads.display.BaseActivity

import callbacks.AppClickCallback
import callbacks.AppListCallback

import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.android.gms.common.api.internal.OwnerCallback
import com.google.android.gms.internal.ads.PermissionChecks
import com.nguyenhoanglam.imagepicker.model.Config
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.ui.camera.CameraActivity
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity
import com.safedk.android.utils.Logger

import shared.AppLimits

import loaders.BitmapLoader

import app.crashlytics.DispatchCallback as ActivityResultHandler

import app.listeners.DialogCloseListener
import app.listeners.ExitClickListener
import app.listeners.MainClickListener
import app.listeners.MainCloseListener
import app.listeners.MainDialogListener
import app.listeners.MainRateListener
import app.listeners.PickResultListener as MainResultCallback

import listeners.LoadListener

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import org.json.JSONObject

import utils.BitmapUtils

import photo.editor.anonymous.mask.R
import photo.editor.anonymousmask.CollageMaker.CollageMakerActivity
import photo.editor.anonymousmask.FPEHomeProductsAsAds.NativeLoader
import photo.editor.anonymousmask.MyApplication
import photo.editor.anonymousmask.WpStatusSaver.WpActivity

import app.editor.listeners.LayoutClickListener

/**
 * Of the callback overrides below, only openUrl does any work; the five *Loaded callbacks are
 * empty, so the sections rendered from this class are the ones whose list was already cached when
 * onCreate ran.
 */
class MainActivity : BaseActivity(), AppListCallback, AppClickCallback, LoadListener {
    /**
     * View references are assigned in onCreate; being lateinit, reading any of them before that
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var photoEditor: ImageView
    lateinit var photoCollage: ImageView
    lateinit var photoFrame: ImageView
    lateinit var instaPic: ImageView
    lateinit var wpStatus: ImageView
    lateinit var scrapbook: ImageView
    lateinit var buyNow: ImageView
    lateinit var setting: ImageView
    lateinit var eraseBg: ImageView
    lateinit var multipleBlender: ImageView
    lateinit var blurBokeh: ImageView
    lateinit var myCollection: TextView
    lateinit var trendingAppsRecycler: RecyclerView
    lateinit var newAppsRecycler: RecyclerView
    lateinit var firstAppsRecycler: RecyclerView
    lateinit var seeMoreFirstApps: TextView
    lateinit var seeMoreLatestApps: TextView
    @JvmField
    var screenWidth = 0
    @JvmField
    var screenHeight = 0

    /**
     * Lets onResume skip hiding the loading bar on the resume that directly follows onCreate, so
     * the 2000 ms first-launch overlay is not cut short.
     */
    var isFirstResume = true
    /**
     * Assigned only on the online path of onCreate; on the offline path it is never set.
     */
    lateinit var apiHelper: ApiConfig
    @JvmField
    var currentPhotoPath: String? = null
    /**
     * Holds the stored "opened" count as read before onCreate writes the incremented value, so it
     * is the count prior to this launch.
     */
    var openCount = 0
    lateinit var ratePrefs: SharedPreferences
    /**
     * Its prefs field is cast to SharedPreferences and read for the "Ratestatus" key in onCreate.
     */
    lateinit var ratePrefsHolder: AppSettings
    lateinit var ratePrefsEditor: SharedPreferences.Editor
    lateinit var loadingBar: LinearLayout
    lateinit var newAppsLayout: LinearLayout
    lateinit var firstAppsLayout: LinearLayout
    lateinit var trendingAppsLayout: LinearLayout
    lateinit var editLayout: LinearLayoutCompat
    lateinit var noUpdatesLayout: LinearLayout
    lateinit var updateAppLayout: LinearLayout
    lateinit var rateUsLayout: LinearLayout
    /**
     * Built anew on each showPermissionDialog call; stays null until the first one.
     */
    @JvmField
    var permissionDialog: Dialog? = null
    lateinit var photoResultLauncher: ActivityResultLauncher<Intent>

    lateinit var activityLauncher: ActivityResultLauncher<Intent>
    lateinit var pickImagesLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // All three launchers are registered in onCreate, before the activity reaches STARTED, as
        // registerForActivityResult requires; registering later throws IllegalStateException.
        photoResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainResultCallback(this, 0))

        activityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 11))
        // Used by openActivity on API 33 and above to launch the system photo picker.
        pickImagesLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainResultCallback(this, 1))

        screenWidth = BitmapLoader.getScreenWidth(this)
        screenHeight = BitmapLoader.getScreenHeight(this)
        rateUsLayout = findViewById(R.id.wonresLL)
        buyNow = findViewById(R.id.buynow)
        setting = findViewById(R.id.setting)
        if (AdConfig.showRewardAd) buyNow.setVisibility(View.VISIBLE) else buyNow.setVisibility(
            View.VISIBLE
        )
        // Hidden by default; only the first MainActivity of a process, online with showRewardAd
        // off, shows it as a 2-second overlay.
        loadingBar = findViewById(R.id.loadingbar)
        loadingBar.setVisibility(View.GONE)
        // Code 2 routes loading-bar taps to MainClickListener.
        loadingBar.setOnClickListener(MainClickListener(this, 2))
        eraseBg = findViewById(R.id.erasebg)
        blurBokeh = findViewById(R.id.blurbokeh)
        multipleBlender = findViewById(R.id.multipleblender)
        photoFrame = findViewById(R.id.photoframe)
        photoCollage = findViewById(R.id.photocollage)
        photoEditor = findViewById(R.id.photoeditor)
        instaPic = findViewById(R.id.instapic)
        scrapbook = findViewById(R.id.scarapbook)
        wpStatus = findViewById(R.id.wpstatus)
        newAppsLayout = findViewById(R.id.newappsLL)
        firstAppsLayout = findViewById(R.id.firstappslistLL)
        trendingAppsLayout = findViewById(R.id.trendingappsLL)
        noUpdatesLayout = findViewById(R.id.noupdatesLL)
        updateAppLayout = findViewById(R.id.updateappLL)
        // Every promo, update and no-update panel starts hidden, and the steps below reveal only
        // the ones that apply.
        newAppsLayout.setVisibility(View.GONE)
        trendingAppsLayout.setVisibility(View.GONE)
        firstAppsLayout.setVisibility(View.GONE)
        noUpdatesLayout.setVisibility(View.GONE)
        updateAppLayout.setVisibility(View.GONE)
        rateUsLayout = findViewById(R.id.wonresLL)
        val rateUs5TV = findViewById<TextView>(R.id.rateus5TV)
        rateUs5TV.setOnClickListener(MainClickListener(this, 10))
        try {
            // The version must parse as an integer. A non-numeric value lands in the catch, which
            // shows the no-updates layout.
            this.ratePrefsHolder = AppSettings(this, 9)
            val latestVersion: Int = Integer.parseInt(AdConfig.version)

            // With a version string of "4" the no-updates panel shows; with "7" the update panel
            // shows instead.
            if (latestVersion <= 4) {
                noUpdatesLayout.visibility = View.VISIBLE
                updateAppLayout.visibility = View.GONE
            } else {
                noUpdatesLayout.visibility = View.GONE
                updateAppLayout.visibility = View.VISIBLE
            }
            // A missing "Ratestatus" key defaults to "no", so the rate-us panel shows until the
            // stored value is exactly "yes". If anything earlier in this try throws, the catch
            // sets only the update panels and rateUsLayout keeps its layout-file visibility.
            if ((ratePrefsHolder.prefs as SharedPreferences).getString(
                    "Ratestatus",
                    "no"
                ) == "yes"
            ) rateUsLayout.setVisibility(View.GONE) else rateUsLayout.setVisibility(
                View.VISIBLE
            )
        } catch (e: Exception) {
            noUpdatesLayout.visibility = View.VISIBLE
            updateAppLayout.visibility = View.GONE
        }
        myCollection = findViewById(R.id.myc)
        val updateNow: AppCompatButton = findViewById(R.id.updatenow)
        updateNow.setOnClickListener(MainClickListener(this, 11))
        // The "opened" counter goes up on every onCreate, including when the activity is recreated
        // after a configuration change; apply writes in the background.
        ratePrefs = getSharedPreferences("rate", MODE_PRIVATE)
        openCount = ratePrefs.getInt("opened", 0)
        ratePrefsEditor = ratePrefs.edit()
        ratePrefsEditor.putInt("opened", openCount + 1)
        ratePrefsEditor.apply()
        trendingAppsRecycler = findViewById(R.id.trendingapps_recyclerview)
        newAppsRecycler = findViewById(R.id.newapps_recyclerview)
        firstAppsRecycler = findViewById(R.id.firstapp_recyclerview)
        seeMoreLatestApps = findViewById(R.id.seemore_lettestapps)
        seeMoreFirstApps = findViewById(R.id.seemore_firstapps)
        // All feature tiles share MainClickListener and differ only by the integer passed in;
        // across this class every code from 0 to 18 is taken by some view, so a new view needs a
        // value outside that range.
        blurBokeh.setOnClickListener(MainClickListener(this, 12))
        multipleBlender.setOnClickListener(MainClickListener(this, 13))
        eraseBg.setOnClickListener(MainClickListener(this, 14))
        photoFrame.setOnClickListener(MainClickListener(this, 15))
        buyNow.setOnClickListener(MainClickListener(this, 16))
        setting.setOnClickListener(MainClickListener(this, 17))
        photoCollage.setOnClickListener(MainClickListener(this, 18))
        photoEditor.setOnClickListener(MainClickListener(this, 3))
        instaPic.setOnClickListener(MainClickListener(this, 4))
        scrapbook.setOnClickListener(MainClickListener(this, 5))
        wpStatus.setOnClickListener(MainClickListener(this, 6))
        myCollection.setOnClickListener(MainClickListener(this, 7))
        // The exit panel starts hidden and is shown by onBackPressed; its exit, rate-us and cancel
        // text views get their own listeners below.
        editLayout = findViewById(R.id.ll_edit_layout)
        editLayout.setOnClickListener(LayoutClickListener(1))
        editLayout.setVisibility(View.GONE)
        findViewById<TextView>(R.id.tv_exit).setOnClickListener(ExitClickListener(this))
        findViewById<TextView>(R.id.tv_rateus).setOnClickListener(MainRateListener(this))
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(MainCloseListener(this))
        seeMoreLatestApps.setOnClickListener(MainClickListener(this, 8))
        seeMoreFirstApps.setOnClickListener(MainClickListener(this, 9))

        // Offline, the banner, apiHelper and every request below are skipped, leaving all promo
        // sections hidden.
        if (AdConfig.checkInternetConnection(this)) {
            showAdaptiveBanner(
                findViewById<FrameLayout>(R.id.fl_banner_ad_placeholder_big),
                findViewById<RelativeLayout>(R.id.rl_banner_ad_parent_big)
            )
            apiHelper = ApiConfig(this)

            if (!AdConfig.showRewardAd) {
                // firstLaunch lives in the companion object, so it survives activity recreation
                // within the same process, and the overlay shows only once per process.
                if (firstLaunch) {
                    firstLaunch = false
                    loadingBar.setVisibility(View.VISIBLE)
                    // FLAG_NOT_TOUCHABLE makes the whole window ignore touches while the bar
                    // shows. The no-argument Handler binds to the main thread's Looper here, so
                    // after 2000 ms the runnable hides the bar and clears the flag on the UI
                    // thread.
                    this.window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                    Handler().postDelayed({
                        loadingBar.setVisibility(
                            View.GONE
                        )
                        this@MainActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    }, 2000)
                }
            }

            // A null list is replaced by an empty one so the size check cannot throw; the request
            // is sent only while the list is empty.
            if (AdConfig.categoriesList == null) AdConfig.categoriesList = ArrayList()
            if (AdConfig.categoriesList.size < 1) {
                val loader = apiHelper
                // GET to serverParameters plus a fixed path; the response goes to
                // MainApiResponseListener and errors to a NoOpListener built with 6.
                val url: String = loader.serverParameters + "/TrendingPhotoEditor/MainApi.json"
                val getRequest = StringRequest(
                    url,
                    MainApiResponseListener(loader),
                    androidx.constraintlayout.core.state.NoOpListener(6)
                )
                // Volley.newRequestQueue builds a fresh queue on each call, and every request in
                // this method does the same.
                Volley.newRequestQueue(loader.context).add(getRequest)
            }

            if (!AdConfig.showRewardAd) {
                // Stays "00" unless decryption in the more-apps branch succeeds, and is then used
                // as that request's URL.
                var moreAppsUrl = "00"
                // The first-apps, new-apps and trending-apps sections follow one pattern: make the
                // AdConfig list non-null, render from it if it already holds an item, otherwise
                // POST a JSON body to a URL built from a decrypted endpoint.
                if (AdConfig.showFirstApps) {
                    if (AdConfig.firstApps == null) AdConfig.firstApps = ArrayList()
                    if (AdConfig.firstApps.size >= 1) {
                        loadFirstApps()
                    } else {
                        val loader = apiHelper
                        val params = HashMap<String, String>()
                        params[AdConfig.paramKey] = AdConfig.appId
                        // Request kinds differ as follows: first apps send "type" "1", more apps
                        // send "type" "0", and new and trending apps send no type but append "1"
                        // or "2" to the URL instead.
                        params["type"] = "1"
                        val context: Context = loader.context
                        // Assigned unconditionally here, while the new- and trending-app branches
                        // assign only when it is still null; the cast throws ClassCastException if
                        // loader.context does not implement AppListCallback.
                        loader.appListCallback = context as AppListCallback
                        // The URL is d_2.m() + d_2.l() + the decrypted endpoint; if
                        // CryptoUtil.decrypt throws, the literal "00" is appended in its place.
                        val builder = StringBuilder().append(d_2.m()).append(d_2.l())
                        var endpoint: String
                        try {
                            endpoint = CryptoUtil.decrypt(NativeLoader.getAppData())
                        } catch (e: Exception) {
                            e.printStackTrace()
                            endpoint = "00"
                        }
                        val url = builder.append(endpoint).toString()
                        // The body maps AdConfig.paramKey to AdConfig.appId, plus "type": "1"
                        // here.
                        val body = JSONObject(params as Map<*, *>)
                        val request = JsonObjectRequest(
                            Request.Method.POST, url, body,
                            FirstAppsResponseListener(loader), FirstAppsErrorListener()
                        )
                        Volley.newRequestQueue(context).add(request)
                    }
                }
                if (AdConfig.showNewApps) {
                    if (AdConfig.newAppsList == null) AdConfig.newAppsList = ArrayList()
                    if (AdConfig.newAppsList.size >= 1) {
                        loadNewApps()
                    } else {
                        val loader = apiHelper
                        val params = HashMap<String, String>()
                        params[AdConfig.paramKey] = AdConfig.appId
                        val context: Context = loader.context
                        // Set only if no earlier branch has set it, so an assignment made by the
                        // first-apps branch is kept.
                        if (loader.appListCallback == null) {
                            loader.appListCallback = context as AppListCallback
                        }
                        val builder = StringBuilder().append(d_2.m()).append(d_2.l())
                        var endpoint: String
                        try {
                            endpoint = CryptoUtil.decrypt(NativeLoader.getAdData())
                        } catch (e: Exception) {
                            e.printStackTrace()
                            endpoint = "00"
                        }
                        // New and trending apps decrypt the same getAdData source; their URLs
                        // differ only by the trailing "1" here and "2" below.
                        val url = builder.append(endpoint).append("1").toString()
                        val body = JSONObject(params as Map<*, *>)
                        val request = JsonObjectRequest(
                            Request.Method.POST, url, body,
                            NewAppsResponseListener(loader), NewAppsErrorListener()
                        )
                        Volley.newRequestQueue(context).add(request)
                    }
                }
                if (AdConfig.showTrendingApps) {
                    if (AdConfig.trendingAppsList == null) AdConfig.trendingAppsList = ArrayList()
                    if (AdConfig.trendingAppsList.size >= 1) {
                        loadTrendingApps()
                    } else {
                        val loader = apiHelper
                        val params = HashMap<String, String>()
                        params[AdConfig.paramKey] = AdConfig.appId
                        val context: Context = loader.context
                        if (loader.appListCallback == null) {
                            loader.appListCallback = context as AppListCallback
                        }
                        val builder = StringBuilder().append(d_2.m()).append(d_2.l())
                        var endpoint: String
                        try {
                            endpoint = CryptoUtil.decrypt(NativeLoader.getAdData())
                        } catch (e: Exception) {
                            e.printStackTrace()
                            endpoint = "00"
                        }
                        val url = builder.append(endpoint).append("2").toString()
                        val body = JSONObject(params as Map<*, *>)
                        val request = JsonObjectRequest(
                            Request.Method.POST, url, body,
                            TrendingAppsResponseListener(loader), TrendingAppsErrorListener()
                        )
                        Volley.newRequestQueue(context).add(request)
                    }
                }
                // Unlike the three sections above there is no render-from-cache branch: when
                // mainAppsList already holds items, nothing happens here.
                if (AdConfig.showMainNewApps) {
                    if (AdConfig.mainAppsList == null) AdConfig.mainAppsList = ArrayList()
                    if (AdConfig.mainAppsList.size < 1) {
                        val loader = apiHelper
                        val params = HashMap<String, String>()
                        params[AdConfig.paramKey] = AdConfig.appId
                        params["type"] = "0"
                        val context: Context = loader.context
                        loader.appListCallback = context as AppListCallback
                        val body = JSONObject(params as Map<*, *>)
                        try {
                            // This URL comes entirely from decryption, with no prefix appended; on
                            // failure moreAppsUrl keeps its "00" value.
                            moreAppsUrl = CryptoUtil.decrypt(NativeLoader.getMoreAppList())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val request = JsonObjectRequest(
                            Request.Method.POST, moreAppsUrl, body,
                            MoreAppsResponseListener(loader), MoreAppsErrorListener()
                        )
                        Volley.newRequestQueue(context).add(request)
                    }
                }
            }
        }

        // The folder from e_2.a(this) is created on every launch; mkdirs just returns false when
        // it already exists.
        val folder = e_2.a(this)
        folder.mkdirs()
        try {
            CryptoUtil.decrypt(NativeLoader.getMainApisFilesForServerParameters())
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
    }

    /**
     * Runs after onCreate and on every return to this screen.
     */
    override fun onResume() {
        super.onResume()

        if (isFirstResume) {
            isFirstResume = false
        } else {
            // Second or later resume (back from another screen)
            if (loadingBar.visibility == View.VISIBLE) {
                loadingBar.visibility = View.GONE
            }
        }

        // Checked on every resume, so a showRewardAd value that became true while another screen
        // was open takes effect on return, hiding the buy button and all three promo sections.
        if (AdConfig.showRewardAd) {
            try {
                buyNow.setVisibility(View.GONE)
                newAppsLayout.setVisibility(View.GONE)
                trendingAppsLayout.setVisibility(View.GONE)
                firstAppsLayout.setVisibility(View.GONE)
            } catch (ignored: Exception) {
            }
        }
    }


    /**
     * Routes by AppLimits.selectedAction: 6 calls openActivity(null) to pick images, 11 opens
     * MyCollection, 5 opens WpActivity, and any other value shows a full-screen dialog whose
     * camera and gallery icons go to MainDialogListener with 0 and 1.
     */
    fun showImageChooser() {
        if (AppLimits.selectedAction == 6) {
            openActivity(null)
        } else if (AppLimits.selectedAction == 11) {
            openActivity(MyCollection::class.java)
        } else if (AppLimits.selectedAction == 5) {
            openActivity(WpActivity::class.java)
        } else {
            val photoDialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
            photoDialog.requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
            photoDialog.setContentView(R.layout.imagechooserdialog)
            photoDialog.setCancelable(true)
            val chooserBackdrop = photoDialog.findViewById<LinearLayout>(R.id.chooseimagemailLL)
            val camera = photoDialog.findViewById<ImageView>(R.id.camera)
            val gallery = photoDialog.findViewById<ImageView>(R.id.gallery)
            // Tapping the backdrop outside the icons closes the dialog through
            // DialogCloseListener.
            chooserBackdrop.setOnClickListener(DialogCloseListener(photoDialog, 0))
            camera.setOnClickListener(MainDialogListener(this, photoDialog, 0))
            gallery.setOnClickListener(MainDialogListener(this, photoDialog, 1))
            // show throws BadTokenException when the activity's window token is no longer valid,
            // for example after it has finished; a toast is shown in place of the dialog.
            try {
                photoDialog.show()
            } catch (e: WindowManager.BadTokenException) {
                Toast.makeText(this, "No INTERNET Connection!!", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so back does not dismiss it; its close icon and "allow now"
     * text go to MainClickListener with 0 and 1. If the dialog cannot be shown, the permissions
     * are requested directly with request code 258, whose answer arrives in
     * onRequestPermissionsResult.
     */
    fun showPermissionDialog() {
        permissionDialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        permissionDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        permissionDialog!!.setContentView(R.layout.permission_dialog)
        permissionDialog!!.setCancelable(false)
        val allowNowTv = permissionDialog!!.findViewById<TextView>(R.id.allownow)
        permissionDialog!!.findViewById<ImageView>(R.id.closepermission).setOnClickListener(
            MainClickListener(this, 0)
        )
        allowNowTv.setOnClickListener(MainClickListener(this, 1))
        try {
            permissionDialog!!.show()
        } catch (e: WindowManager.BadTokenException) {
            // API 23 to 32 asks for storage plus camera; API 33 and above asks for
            // READ_MEDIA_VIDEO and READ_MEDIA_IMAGES plus camera. Below API 23 nothing is
            // requested, because permissions are granted at install time there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ),
                    258
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(
                    this, arrayOf<String>(
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.CAMERA
                    ), 258
                )
            }
        }
    }

    /**
     * All three permissions for the running API level must be granted to reach the chooser. For
     * example, on API 30 with camera denied the permission dialog shows instead, while below API
     * 23 the chooser opens directly.
     */
    fun checkPermissionsAndProceed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if ((PermissionChecks.writeStorage(this) == PackageManager.PERMISSION_GRANTED
                        && PermissionChecks.readStorage(this) == PackageManager.PERMISSION_GRANTED) && PermissionChecks.camera(this) == PackageManager.PERMISSION_GRANTED
            ) {
                showImageChooser()
            } else {
                showPermissionDialog()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if ((PermissionChecks.readMediaVideo(this) == PackageManager.PERMISSION_GRANTED
                        && PermissionChecks.readMediaImages(this) == PackageManager.PERMISSION_GRANTED) && PermissionChecks.camera(this) == PackageManager.PERMISSION_GRANTED
            ) {
                showImageChooser()
            } else {
                showPermissionDialog()
            }
        } else {
            showImageChooser()
        }
    }

    /**
     * Shows the section and binds a two-row horizontal grid over the cached AdConfig.firstApps,
     * with a new adapter on each call. setHasFixedSize tells RecyclerView that adapter changes do
     * not resize the view. Any exception is swallowed after the section has already been made
     * visible.
     */
    fun loadFirstApps() {
        try {
            firstAppsLayout.setVisibility(View.VISIBLE)
            firstAppsRecycler.setHasFixedSize(true)
            val firstAppsLayoutManager = GridLayoutManager(
                this,
                2,
                RecyclerView.HORIZONTAL,
                false
            )
            firstAppsRecycler.setLayoutManager(firstAppsLayoutManager)
            val firstAppsAdapter = FirstAppsAdapter(this, AdConfig.firstApps)
            firstAppsRecycler.setAdapter(firstAppsAdapter)
        } catch (ignore: Exception) {
        }
    }

    /**
     * Same steps as loadFirstApps, but with a span count of 1, giving a single horizontal row over
     * AdConfig.newAppsList.
     */
    fun loadNewApps() {
        try {
            newAppsLayout.setVisibility(View.VISIBLE)
            newAppsRecycler.setHasFixedSize(true)
            val newAppsLayoutManager = GridLayoutManager(
                this,
                1,

                RecyclerView.HORIZONTAL,
                false
            )
            newAppsRecycler.setLayoutManager(newAppsLayoutManager)
            val newAppsAdapter = NewAppsAdapter(this, AdConfig.newAppsList)
            newAppsRecycler.setAdapter(newAppsAdapter)
        } catch (ignore: Exception) {
        }
    }

    /**
     * Same single-row horizontal setup as loadNewApps, over AdConfig.trendingAppsList.
     */
    fun loadTrendingApps() {
        try {
            trendingAppsLayout.setVisibility(View.VISIBLE)
            trendingAppsRecycler.setHasFixedSize(true)
            val trendingAppsLayoutManager = GridLayoutManager(
                this,
                1,

                RecyclerView.HORIZONTAL,
                false
            )
            trendingAppsRecycler.setLayoutManager(trendingAppsLayoutManager)
            val trendingAppsAdapter = TrendingAppsAdapter(this, AdConfig.trendingAppsList)
            trendingAppsRecycler.setAdapter(trendingAppsAdapter)
        } catch (ignore: Exception) {
        }
    }

    // Records a missing permission; returns whether a rationale should be shown for it
    fun checkPermission(permission: String, denied: ArrayList<String>): Boolean {
        // Returns true when the permission is granted or the device is below API 23, so callers
        // treat true as nothing to report. When the permission is denied,
        // shouldShowRequestPermissionRationale is false both before the first request and after
        // "don't ask again".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
        ) {
            denied.add(permission)
            return shouldShowRequestPermissionRationale(permission)
        }
        return true
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        val imageFileName = "Captured_" + SimpleDateFormat("yyyyMMddHHmmss").format(Date())
        val storageDir = e_2.a(this)
        val file = File(storageDir, "$imageFileName.png")
        if (!storageDir.exists()) {
            storageDir.mkdirs()
            file.createNewFile()
        }

        currentPhotoPath = file.absolutePath
        return file
    }


    /**
     * Reads the MediaStore DATA column of the first row, and use closes the cursor. When query
     * returns null it falls back to BitmapUtils.getRealPath. getColumnIndexOrThrow throws
     * IllegalArgumentException when the provider has no DATA column, and onActivityResult catches
     * that and retries with getRealPath.
     */
    fun getPathFromUri(uri: Uri): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = contentResolver.query(uri, projection, null, null, null)
        return if (cursor != null) cursor.use {
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            cursor.getString(columnIndex)
        } else {
            BitmapUtils.getRealPath(this, uri)
        }
    }

    /**
     * Opens this app's own store listing through an ACTION_VIEW https Uri built from packageName;
     * if no activity handles it, ActivityNotFoundException turns into a toast.
     */
    fun openPlayStore() {
        val goStore = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
        )
        try {
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, goStore)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * A null class means "pick images"; a non-null class is opened through an ad helper, either
     * showInterstitialThen when selectedAction is 11 or 5, or the application's showAppOpenAd with
     * an OwnerCallback wrapping the class.
     */
    fun openActivity(activityClass: Class<*>?) {
        if (activityClass == null) {//image select
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // EXTRA_PICK_IMAGES_MAX caps the selection at 9. The result is delivered to
                // pickImagesLauncher's registered callback rather than to onActivityResult.
                val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
                intent.putExtra(
                    MediaStore.EXTRA_PICK_IMAGES_MAX, 9
                )
                intent.setType("image/*")
                pickImagesLauncher.launch(intent)
                // showAdOnHome is set after launch and cleared in onActivityResult only on an
                // accepted result.
                AdConfig.showAdOnHome = true
            } else {
                // Several Config fields are assigned twice, and the later line wins: o goes from
                // Int.MAX_VALUE to 9, h from "#424242" to "#212121", n from true to false, and q
                // from the folder-title string to "Album".
                val images = ArrayList<Image>()
                val config = Config()
                val r = resources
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
                config.p = r.getString(R.string.imagepicker_action_done)
                config.q = r.getString(R.string.imagepicker_title_folder)
                config.r = r.getString(R.string.imagepicker_title_image)
                config.t = Config.CREATOR.y
                val pm = packageManager
                var applicationInfo: ApplicationInfo? = null
                try {
                    // If the package lookup fails, applicationInfo stays null and the label falls
                    // back to "Camera". getApplicationLabel returns a CharSequence, so the as
                    // String cast throws ClassCastException for any other CharSequence type.
                    applicationInfo = pm.getApplicationInfo(
                        applicationContext.packageName ?: "",
                        0
                    )
                } catch (ignore: PackageManager.NameNotFoundException) {
                }
                config.u = (if (applicationInfo != null) pm.getApplicationLabel(
                    applicationInfo
                ) else "Camera") as String
                config.v = false
                config.w = ArrayList()
                config.l = true
                config.j = false
                config.n = false
                config.q = "Album"
                config.k = true
                config.w = images
                config.o = 9
                config.h = "#212121"
                config.v = true
                config.x = 100
                val intent: Intent
                // j was last set to false, so ImagePickerActivity is the screen launched.
                if (config.j) {
                    intent = Intent(this, CameraActivity::class.java)
                    intent.putExtra("ImagePickerConfig", config)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                } else {
                    intent = Intent(this, ImagePickerActivity::class.java)
                    intent.putExtra("ImagePickerConfig", config)
                }
                // x was set to 100, so code is 100 on both paths, which is one of the request
                // codes onActivityResult accepts.
                val code = if (config.x != 100) config.x else 100
                if (config.j) {
                    overridePendingTransition(0, 0)
                    safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(this, intent, code)
                } else {
                    safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(this, intent, code)
                }
                AdConfig.showAdOnHome = true
            }
        } else if (AppLimits.selectedAction == 11 || AppLimits.selectedAction == 5) {
            showInterstitialThen(0, this, Intent(this, activityClass))
        } else {
            (application as MyApplication).showAppOpenAd(this, OwnerCallback(this, activityClass))
        }
    }



    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onMainAppsLoaded(loaded: Boolean) {
    }

    /**
     * Opens the given URL with ACTION_VIEW; a malformed or unhandled URL ends in the toast rather
     * than a crash, since only ActivityNotFoundException is caught.
     */
    override fun openUrl(url: String) {
        val goStore = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
                this,
                goStore
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Something Went Wrong Sorry !!", Toast.LENGTH_LONG).show()
        }
    }

    override fun onFirstAppsLoaded(loaded: Boolean) {
    }

    override fun onNewAppsLoaded(loaded: Boolean) {
    }

    override fun onTrendingAppsLoaded(loaded: Boolean) {
    }

    override fun onMoreAppsLoaded(loaded: Boolean) {
    }

    /**
     * requestCode and grantResults are not read; each permission is re-checked live through
     * checkPermission. For example, on API 33 with READ_MEDIA_IMAGES still denied,
     * permissionsDenied holds one entry and the permission dialog shows again, while all granted
     * opens the chooser. Below API 23 neither branch runs.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val permissionsList = ArrayList<String>()
        val permissionsDenied = ArrayList<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (!checkPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    permissionsDenied
                )
            ) permissionsList.add(
                "Read Storage"
            )
            if (!checkPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    permissionsDenied
                )
            ) permissionsList.add(
                "Write Storage"
            )
            if (!checkPermission(
                    Manifest.permission.CAMERA,
                    permissionsDenied
                )
            ) permissionsList.add(
                "CAMERA"
            )
            if (permissionsDenied.size > 0) {
                showPermissionDialog()
            } else {
                showImageChooser()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!checkPermission(
                    Manifest.permission.READ_MEDIA_VIDEO,
                    permissionsDenied
                )
            ) permissionsList.add(
                "READ_MEDIA_VIDEO"
            )
            if (!checkPermission(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    permissionsDenied
                )
            ) permissionsList.add(
                "READ_MEDIA_IMAGES"
            )
            if (!checkPermission(
                    Manifest.permission.CAMERA,
                    permissionsDenied
                )
            ) permissionsList.add(
                "CAMERA"
            )
            if (permissionsDenied.size > 0) {
                showPermissionDialog()
            } else {
                showImageChooser()
            }
        }
    }



    /**
     * Only RESULT_OK with request code 100 or 2222 and non-null data is handled; all other results
     * are ignored after super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if (resultCode == Activity.RESULT_OK && (requestCode == 100 || requestCode == 2222) && data != null) {
            AdConfig.showAdOnHome = false
            // Get images from result
            val imagePaths = ArrayList<Any?>()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Each clip item's Uri is turned into a path through getPathFromUri, with
                // BitmapUtils.getRealPath as the fallback when it throws; a null path is still
                // added, so the list keeps one entry per picked item.
                val clipData = data.clipData!!
                for (i in 0 until clipData.itemCount) {
                    val uri = clipData.getItemAt(i).uri
                    try {
                        val path = getPathFromUri(uri)
                        imagePaths.add(path)
                    } catch (e: Exception) {
                        val pathFromUri = BitmapUtils.getRealPath(this, uri)
                        imagePaths.add(pathFromUri)
                    }
                }
            } else {
                val pickedImages: ArrayList<Image> =
                    data.getParcelableArrayListExtra<Image>("ImagePickerImages")!!

                for (i in pickedImages.indices) {
                    imagePaths.add(pickedImages[i].f)
                }
            }

            // The paths are handed over through static fields on CollageMakerActivity rather than
            // intent extras, so they must be set before openActivity runs.
            CollageMakerActivity.selectedImages = imagePaths

            // Up to 3 images give pieceCount 0, and 4 or more give 1, while layoutType is the raw
            // count: 2 images give 0 and 2, and 5 images give 1 and 5.
            if (imagePaths.size <= 3) {
                CollageMakerActivity.pieceCount = 0
            } else {
                CollageMakerActivity.pieceCount = 1
            }

            CollageMakerActivity.layoutType = imagePaths.size
            // openActivity reads AppLimits.selectedAction, so unless it is 11 or 5 the collage
            // screen opens through the app-open ad path.
            openActivity(CollageMakerActivity::class.java)
        }
    }

    /**
     * super is never called, so back never finishes the activity here: the first press sets
     * sessionActive and reveals the exit panel, and later presses while it is visible do nothing.
     */
    override fun onBackPressed() {
        if (editLayout.getVisibility() != View.VISIBLE) {

            AdConfig.sessionActive = true
            editLayout.setVisibility(View.VISIBLE)

        }
    }

    companion object {
        /**
         * Process-wide flag read and cleared in onCreate, so only the first MainActivity created
         * in a process shows the 2-second overlay.
         */
        @JvmField
        var firstLaunch = true

        /**
         * Logs through Logger.d, then forwards to startActivityForResult; a null intent returns
         * without launching anything.
         */
        @JvmStatic
        fun safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(
            activity: Activity,
            intent: Intent?,
            requestCode: Int
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Same logging wrapper around startActivity. ActivityNotFoundException is not caught here
         * and propagates to openPlayStore and openUrl, which turn it into toasts.
         */
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
            context: Context,
            intent: Intent?
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
