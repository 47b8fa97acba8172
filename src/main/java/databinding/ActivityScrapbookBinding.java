/*
 * View binding for the scrapbook frame-ratio bar. inflate builds the layout without attaching it,
 * adds it to the parent when asked, and then the private constructor looks up all thirty views
 * once. Each ratio, free plus nine fixed ones, has an icon, a label and a container. A missing id
 * fails at once in the constructor instead of later at first use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import photo.editor.anonymous.mask.R;

/**
 * Holds the frame-ratio views of R.layout.activity_scrapbook: for each ratio its icon (ll*), its
 * label (tv*) and the clickable option around them (lll*).
 */
public final class ActivityScrapbookBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    /**
     * Each field name follows its id, so ll916 is R.id.ll_9_16; the ImageViews use ll ids and the
     * LinearLayouts use lll ids.
     */
    public final ImageView llFree, ll11, ll23, ll32, ll34, ll43, ll46, ll64, ll916, ll169;
    public final TextView tvFree, tv11, tv23, tv32, tv34, tv43, tv46, tv64, tv916, tv169;
    public final LinearLayout lllFree, lll11, lll23, lll32, lll34, lll43, lll46, lll64, lll916, lll169;

    /**
     * This is reached only through inflate, and since each find throws on a missing view, a built
     * binding holds no null view field.
     */
    private ActivityScrapbookBinding(View rootView) {
        this.rootView = rootView;
        llFree = find(rootView, R.id.ll_free);
        ll11 = find(rootView, R.id.ll_1_1);
        ll23 = find(rootView, R.id.ll_2_3);
        ll32 = find(rootView, R.id.ll_3_2);
        ll34 = find(rootView, R.id.ll_3_4);
        ll43 = find(rootView, R.id.ll_4_3);
        ll46 = find(rootView, R.id.ll_4_6);
        ll64 = find(rootView, R.id.ll_6_4);
        ll916 = find(rootView, R.id.ll_9_16);
        ll169 = find(rootView, R.id.ll_16_9);
        tvFree = find(rootView, R.id.tv_free);
        tv11 = find(rootView, R.id.tv_1_1);
        tv23 = find(rootView, R.id.tv_2_3);
        tv32 = find(rootView, R.id.tv_3_2);
        tv34 = find(rootView, R.id.tv_3_4);
        tv43 = find(rootView, R.id.tv_4_3);
        tv46 = find(rootView, R.id.tv_4_6);
        tv64 = find(rootView, R.id.tv_6_4);
        tv916 = find(rootView, R.id.tv_9_16);
        tv169 = find(rootView, R.id.tv_16_9);
        lllFree = find(rootView, R.id.lll_free);
        lll11 = find(rootView, R.id.lll_1_1);
        lll23 = find(rootView, R.id.lll_2_3);
        lll32 = find(rootView, R.id.lll_3_2);
        lll34 = find(rootView, R.id.lll_3_4);
        lll43 = find(rootView, R.id.lll_4_3);
        lll46 = find(rootView, R.id.lll_4_6);
        lll64 = find(rootView, R.id.lll_6_4);
        lll916 = find(rootView, R.id.lll_9_16);
        lll169 = find(rootView, R.id.lll_16_9);
    }

    /** Throws naming the id when the layout lacks a view. */
    private static <T extends View> T find(View root, int id) {
        // The generic return lets each assignment pick its type, so a view of another class under
        // the id fails with ClassCastException at that assignment.
        T view = root.findViewById(id);
        if (view == null) {
            // The message carries the resource name of the id instead of its bare number.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScrapbookBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand keeps the layout root as the
        // returned view. Inflating with attach true would return the parent instead.
        View root = inflater.inflate(R.layout.activity_scrapbook, parent, false);
        // If attachToParent is true with a null parent, this throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityScrapbookBinding(root);
    }
}
