/*
 * Holds eight untyped Object fields whose meaning depends on which constructor built the instance,
 * and each method casts them to the types that constructor stored. One constructor stores
 * preference key names and a private SharedPreferences, which getFontsVersion and markRated use.
 * Another reads Material calendar style resources into the fields and a Paint. create pairs the
 * six-argument constructor with two background tasks on the given executor. buildInfo and
 * buildStats then read those tasks through an instance whose prefs field holds the created object,
 * and fall back to its fallback objects when a task has not succeeded.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.a9;
import com.google.android.gms.internal.ads.av0;
import com.google.android.gms.internal.ads.cq0;
import com.google.android.gms.internal.ads.ev0;
import com.google.android.gms.internal.ads.ey;
import com.google.android.gms.internal.ads.fv0;
import com.google.android.gms.internal.ads.g7_2;
import com.google.android.gms.internal.ads.gv0;
import com.google.android.gms.internal.ads.hv0;
import com.google.android.gms.internal.ads.j_2;
import com.google.android.gms.internal.ads.l8_2;
import com.google.android.gms.internal.ads.qg1;
import com.google.android.gms.internal.ads.r8;
import com.google.android.gms.internal.ads.rb0;
import com.google.android.gms.internal.ads.sg1;
import com.google.android.gms.internal.ads.tm0;
import com.google.android.gms.internal.ads.uz_2;
import com.google.android.gms.internal.ads.xg1;
import com.google.android.gms.internal.ads.xx;
import com.google.android.gms.internal.ads.zu0;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.datepicker.o_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import ui.attrs.StyleableIds;
import photo.editor.anonymous.mask.R;
import theme.AttrResolver;
import theme.ColorResources;

public final class AppSettings implements ViewBinding {

    /**
     * Both tasks run on the executor held in prefs and share one failure listener. fontsVersionKey
     * only runs ev0 type 0 when config.b is true; otherwise it is an already completed task
     * holding the primary fallback's value. rateStatusKey always runs ev0 type 1.
     */
    public static AppSettings create(Context context, ExecutorService executorService, zu0 source, av0 config) {
        AppSettings appSettings = new AppSettings(context, executorService, source, config, new fv0(), new gv0());
        // This cast works because the six-argument constructor stored config in bgVersionKey.
        if (((av0) appSettings.bgVersionKey).b) {
            appSettings.fontsVersionKey = Tasks.call((Executor) appSettings.prefs, new ev0(appSettings, 0)).addOnFailureListener((Executor) appSettings.prefs, new l8_2(appSettings, 25));
        } else {
            appSettings.fontsVersionKey = Tasks.forResult(((hv0) appSettings.lightFxVersionKey).zza());
        }
        appSettings.rateStatusKey = Tasks.call((Executor) appSettings.prefs, new ev0(appSettings, 1)).addOnFailureListener((Executor) appSettings.prefs, new l8_2(appSettings, 25));
        return appSettings;
    }

    /**
     * Leaves fontsVersionKey and rateStatusKey null, so the instance needs create before buildInfo
     * or buildStats can read its tasks.
     */
    public AppSettings(Context context, ExecutorService executorService, zu0 source, av0 config, fv0 primaryFallback, gv0 secondaryFallback) {
        this.root = context;
        this.prefs = executorService;
        this.editor = source;
        this.bgVersionKey = config;
        this.lightFxVersionKey = primaryFallback;
        this.stickersVersionKey = secondaryFallback;
    }

    /**
     * Expects root to be an av0, prefs an instance filled by create, and bgVersionKey an r8.
     * fontsVersionKey is either a j_2 or null.
     */
    public final Map buildInfo() {
        HashMap hashMap = new HashMap();
        av0 config = (av0) this.root;
        AppSettings owner = (AppSettings) this.prefs;
        hv0 fallback = (hv0) owner.stickersVersionKey;
        Task task = (Task) owner.rateStatusKey;
        // the fallback is always evaluated, even when the task succeeded
        g7_2 fallbackInfo = fallback.zza();
        // isSuccessful is false while the task is still running or after it failed, so this never
        // blocks and uses the fallback in both cases.
        g7_2 info = task.isSuccessful() ? (g7_2) task.getResult() : fallbackInfo;
        hashMap.put("v", config.a);
        hashMap.put("gms", ((av0) this.root).c);
        hashMap.put("int", info.u0());
        hashMap.put("up", ((r8) this.bgVersionKey).a);
        // A new Throwable records the call stack at the moment the map is built.
        hashMap.put("t", new Throwable());
        j_2 stats = (j_2) this.fontsVersionKey;
        // All eight t-prefixed entries are skipped when fontsVersionKey is null.
        if (stats != null) {
            hashMap.put("tcq", stats.b);
            hashMap.put("tpq", ((j_2) this.fontsVersionKey).c);
            hashMap.put("tcv", ((j_2) this.fontsVersionKey).d);
            hashMap.put("tpv", ((j_2) this.fontsVersionKey).e);
            hashMap.put("tchv", ((j_2) this.fontsVersionKey).f);
            hashMap.put("tphv", ((j_2) this.fontsVersionKey).g);
            hashMap.put("tcc", ((j_2) this.fontsVersionKey).h);
            hashMap.put("tpc", ((j_2) this.fontsVersionKey).i);
        }
        return hashMap;
    }

    public Object root;
    public Object fontsVersionKey;
    public Object prefs;
    public Object editor;
    public Object bgVersionKey;
    public Object lightFxVersionKey;
    public Object stickersVersionKey;
    public Object rateStatusKey;

    /**
     * Adds to buildInfo's map from the owner's fontsVersionKey task, or from the primary fallback
     * when that task has not succeeded.
     */
    public final Map buildStats() {
        Map info = buildInfo();
        AppSettings owner = (AppSettings) this.prefs;
        hv0 fallback = (hv0) owner.lightFxVersionKey;
        Task task = (Task) owner.fontsVersionKey;
        g7_2 details = fallback.zza();
        if (task.isSuccessful()) {
            details = (g7_2) task.getResult();
        }
        Boolean gai = ((av0) this.root).b;
        info.put("gai", gai);
        info.put("did", details.t0());
        // Stores one less than h0(), so a value of 1 is reported as 0.
        info.put("dst", details.h0() - 1);
        info.put("doo", details.e0());
        l8_2 networkInfo = (l8_2) this.lightFxVersionKey;
        if (networkInfo != null) {
            info.put("nt", networkInfo.a());
        }
        a9 viewStats = (a9) this.stickersVersionKey;
        if (viewStats != null) {
            // When d is true, the value is b minus a, for example a=100 and b=250 give 150.
            // Otherwise it is -1.
            info.put("vs", viewStats.d ? viewStats.b - viewStats.a : -1L);
            a9 pendingStats = (a9) this.stickersVersionKey;
            long value = pendingStats.c;
            // c is reset after it is read, so each value is reported once. A later call reports -1
            // unless c is set again.
            pendingStats.c = -1L;
            info.put("vf", value);
        }
        return info;
    }

    /**
     * Needs the type 9 constructor, which put the SharedPreferences in prefs. Returns "1" when the
     * key has never been written.
     */
    public final String getFontsVersion() {
        return ((SharedPreferences) this.prefs).getString("FontsVersion", "1");
    }

    /**
     * The new editor replaces whatever editor held. apply updates the in-memory preferences at
     * once and writes to disk in the background.
     */
    public final void markRated() {
        SharedPreferences.Editor prefsEditor = ((SharedPreferences) this.prefs).edit();
        this.editor = prefsEditor;
        prefsEditor.putString("Ratestatus", "yes");
        ((SharedPreferences.Editor) this.editor).apply();
    }

    @Override
    public final View getRoot() {
        // Only valid when root is a RelativeLayout, which only the eight-argument constructor can
        // supply.
        return (RelativeLayout) this.root;
    }

    public AppSettings(Object root, Object prefs, Object editor, Object bgVersionKey, Object lightFxVersionKey, Object stickersVersionKey, Object fontsVersionKey, Object rateStatusKey) {
        this.root = root;
        this.prefs = prefs;
        this.editor = editor;
        this.bgVersionKey = bgVersionKey;
        this.lightFxVersionKey = lightFxVersionKey;
        this.stickersVersionKey = stickersVersionKey;
        this.fontsVersionKey = fontsVersionKey;
        this.rateStatusKey = rateStatusKey;
    }

    /**
     * prefs points back at this instance. The order of the assignments matters: lightFxVersionKey,
     * the stickers provider and the loader provider must exist before later lines pass them into
     * the next factories.
     */
    public AppSettings(ey graph, Context context, String name) {
        this.prefs = this;
        this.root = graph;
        this.editor = sg1.a(context);
        this.bgVersionKey = sg1.a(name);
        xg1 contextProvider = (xg1) this.editor;
        ey component = (ey) this.root;
        xg1 sharedProvider = component.i0;
        this.lightFxVersionKey = new cq0(contextProvider, sharedProvider, component.j0);
        xg1 cachedProvider = qg1.b(new tm0(sharedProvider, 10));
        this.stickersVersionKey = cachedProvider;
        xg1 hostProvider = component.h;
        sg1 scopeProvider = component.z;
        xg1 configProvider = (xg1) this.lightFxVersionKey;
        rb0 defaultFactory = d_2.j;
        xx sharedFactory = component.e;
        xg1 loaderProvider = qg1.b(new uz_2(contextProvider, hostProvider, scopeProvider, configProvider, cachedProvider, defaultFactory, sharedFactory, 8));
        this.fontsVersionKey = loaderProvider;
        xg1 nameProvider = (xg1) this.bgVersionKey;
        xg1 eventProvider = component.E;
        // The loader provider from the line above is an input here, so both uz_2 factories share
        // the same qg1.b-wrapped instances.
        this.rateStatusKey = qg1.b(new uz_2(scopeProvider, contextProvider, nameProvider, loaderProvider, cachedProvider, sharedFactory, eventProvider, 9));
    }

    // type 9 sets up the preference keys; any other type loads the calendar styles
    public AppSettings(Context context, int type) {
        if (type == 9) {
            this.root = "FilterVersion";
            this.bgVersionKey = "BgVersion";
            this.lightFxVersionKey = "LightFXVersion";
            this.stickersVersionKey = "StickersVersion";
            this.fontsVersionKey = "FontsVersion";
            this.rateStatusKey = "Ratestatus";
            // Mode 0 is MODE_PRIVATE.
            this.prefs = context.getSharedPreferences("mypref", 0);
            return;
        }
        // Resolves the materialCalendarStyle attribute for the o_2 class name and reads the
        // calendar styleable from the style it points to.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(AttrResolver.resolve(context, o_2.class.getCanonicalName(), R.attr.materialCalendarStyle).data, StyleableIds.calendar);
        // A missing attribute yields resource id 0, and that 0 is passed to c5_2.l.
        this.root = c5_2.l(context, obtainStyledAttributes.getResourceId(4, 0));
        this.fontsVersionKey = c5_2.l(context, obtainStyledAttributes.getResourceId(2, 0));
        this.prefs = c5_2.l(context, obtainStyledAttributes.getResourceId(3, 0));
        this.editor = c5_2.l(context, obtainStyledAttributes.getResourceId(5, 0));
        // Index 7 is read as a color state list, and only its default color is given to the Paint.
        ColorStateList colors = ColorResources.getColorStateList(context, obtainStyledAttributes, 7);
        this.bgVersionKey = c5_2.l(context, obtainStyledAttributes.getResourceId(9, 0));
        this.lightFxVersionKey = c5_2.l(context, obtainStyledAttributes.getResourceId(8, 0));
        this.stickersVersionKey = c5_2.l(context, obtainStyledAttributes.getResourceId(10, 0));
        Paint paint = new Paint();
        this.rateStatusKey = paint;
        paint.setColor(colors.getDefaultColor());
        // Recycled only after every read, because a TypedArray must not be accessed once recycled.
        obtainStyledAttributes.recycle();
    }
}
