package app.slider;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import app.adapters.AutoImageSliderViewHolder;
import app.adapters.ImageSliderAdapter;
import app.adapters.NoOpClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.smarteist.autoimageslider.SliderView;

import models.SliderItem;

import requests.GlideRequestBuilder;

import threads.VersionUtils;

import transforms.CenterInsideTransform;
import transforms.ImageScaleType;

import java.util.LinkedList;
import java.util.List;

import photo.editor.anonymous.mask.R;

/**
 * Recycles page holders: destroyed pages are queued and reused before any new inflation. This
 * adapter must be an ImageSliderAdapter, or instantiateItem fails its cast.
 */
public abstract class SliderAdapter extends PagerAdapter {
    /**
     * FIFO queue of detached holders; poll() returns null when it is empty, and that null triggers
     * inflation.
     */
    public final LinkedList recycledHolders = new LinkedList();
    public SliderDataSetListener sliderView;

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        PageHolder holder = (PageHolder) object;
        container.removeView(holder.view);
        // A holder is queued only after its view leaves the container, so a reused view has no
        // parent when addView runs; addView throws for a child that already has one.
        recycledHolders.add(holder);
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE makes every page be destroyed and re-instantiated on each data change, so
        // no holder keeps stale content.
        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        PageHolder holder = (PageHolder) this.recycledHolders.poll();
        Fragment fragment = null;
        android.app.Fragment platformFragment = null;
        if (holder == null) {
            // Inflated with a null root, so the view is unattached until the container adds it
            // below, and the layout_ attributes of the XML root are not applied.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.image_slider_layout_item, null);
            holder = new AutoImageSliderViewHolder(view);
        }
        container.addView(holder.view);
        ImageSliderAdapter imageSliderAdapter = (ImageSliderAdapter) this;
        // position must be a valid index into images. Recycled holders only ever come from this
        // adapter, so each one is an AutoImageSliderViewHolder.
        SliderItem sliderItem = (SliderItem) imageSliderAdapter.images.get(position);
        AutoImageSliderViewHolder viewHolder = (AutoImageSliderViewHolder) holder;
        String str = sliderItem.title;
        TextView textView = viewHolder.titleView;
        textView.setText(str);
        // The value is in scaled pixels, the unit setTextSize(float) uses.
        textView.setTextSize(16);
        textView.setTextColor(Color.WHITE);
        View view = viewHolder.itemView;
        // Resolves the request manager for the page view, scoped to its hosting fragment or activity
        RequestManagerRetriever retriever = Glide.b(view.getContext());
        RequestManager requestManager;
        // When isOnBackgroundThread reports true, only the application context is used and no
        // fragment lookup happens.
        if (VersionUtils.isOnBackgroundThread()) {
            requestManager = retriever.f(view.getContext().getApplicationContext());
        } else {
            if (view.getContext() == null) {
                throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
            }
            Activity activity = RequestManagerRetriever.a(view.getContext());
            if (activity != null) {
                boolean isFragmentActivity = activity instanceof FragmentActivity;
                com.bumptech.glide.manager.f_2 frameWaiter = retriever.k;
                if (isFragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    ArrayMap supportFragments = retriever.h;
                    // The shared map is cleared before filling and again after the walk, so it
                    // holds no views between calls.
                    supportFragments.clear();
                    RequestManagerRetriever.c(supportFragments, (List) fragmentActivity.getSupportFragmentManager().getFragments());
                    View content = fragmentActivity.findViewById(android.R.id.content);
                    // Walks up from the page view toward the activity's content view, stopping at
                    // the first view registered to a fragment or where the parent is no longer a
                    // View.
                    for (View current = view; !current.equals(content); current = (View) current.getParent()) {
                        fragment = (Fragment) supportFragments.get(current);
                        if (fragment != null || !(current.getParent() instanceof View)) {
                            break;
                        }
                    }
                    supportFragments.clear();
                    // With no owning fragment found, the activity itself is passed in.
                    if (fragment != null) {
                        // A fragment that is detached or destroyed has no context, so the load is
                        // refused here.
                        if (fragment.getContext() == null) {
                            throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                        }
                        if (VersionUtils.isOnBackgroundThread()) {
                            requestManager = retriever.f(fragment.getContext().getApplicationContext());
                        } else {
                            if (fragment.getActivity() != null) {
                                fragment.getActivity();
                                frameWaiter.c();
                            }
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            Context context = fragment.getContext();
                            Glide glide = Glide.a(context.getApplicationContext());
                            // The fragment's lifecycle, child manager and current visibility are
                            // handed over together.
                            requestManager = retriever.l.a(context, glide, fragment.getLifecycle(), childFragmentManager,
                                    fragment.isVisible());
                        }
                    } else {
                        requestManager = retriever.g(fragmentActivity);
                    }
                } else {
                    // Same walk for platform fragments, used when the activity is not a
                    // FragmentActivity.
                    ArrayMap platformFragments = retriever.i;
                    platformFragments.clear();
                    retriever.b(activity.getFragmentManager(), platformFragments);
                    View content = activity.findViewById(android.R.id.content);
                    for (View current = view; !current.equals(content); current = (View) current.getParent()) {
                        platformFragment = (android.app.Fragment) platformFragments.get(current);
                        if (platformFragment != null || !(current.getParent() instanceof View)) {
                            break;
                        }
                    }
                    platformFragments.clear();
                    if (platformFragment == null) {
                        requestManager = retriever.e(activity);
                    } else {
                        // A platform fragment is checked through getActivity(), and a detached one
                        // raises IllegalArgumentException instead.
                        if (platformFragment.getActivity() == null) {
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (!VersionUtils.isOnBackgroundThread()) {
                            if (platformFragment.getActivity() != null) {
                                platformFragment.getActivity();
                                frameWaiter.c();
                            }
                            android.app.FragmentManager childFragmentManager = platformFragment.getChildFragmentManager();
                            requestManager = retriever.d(platformFragment.getActivity(), childFragmentManager, platformFragment,
                                    platformFragment.isVisible());
                        } else {
                            requestManager = retriever.f(platformFragment.getActivity().getApplicationContext());
                        }
                    }
                }
            } else {
                // When no activity is resolved from the view's context, the application context is
                // used.
                requestManager = retriever.f(view.getContext().getApplicationContext());
            }
        }
        Integer imageRes = sliderItem.imageRes;
        RequestBuilder requestBuilder = new RequestBuilder(requestManager.c, requestManager, Drawable.class, requestManager.d);
        GlideRequestBuilder options = requestBuilder.C(requestBuilder.J(imageRes));
        ((RequestBuilder) options.applyTransform(ImageScaleType.CENTER_INSIDE, new CenterInsideTransform(), true)).G(viewHolder.imageView);
        // Setting any click listener makes the page clickable, so taps are consumed here.
        view.setOnClickListener(new NoOpClickListener());
        return holder;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity check: each holder owns exactly one view.
        return ((PageHolder) object).view == view;
    }

    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        SliderDataSetListener sliderView = this.sliderView;
        // The listener is optional; without it only the base notification runs. A listener that is
        // not a SliderView fails the cast.
        if (sliderView != null) {
            ((SliderView) sliderView).b();
        }
    }
}
