/*
 * Pager adapter that recycles page holders. destroyItem detaches a page's view and queues its
 * holder, and instantiateItem reuses a queued holder or inflates a new one. Each page is filled
 * from the ImageSliderAdapter's slider items, with a white 16sp title and an image loaded through
 * Glide. getItemPosition returns POSITION_NONE for every page, so after a data change the pager
 * treats each existing page as gone and rebuilds it. A data-set change also notifies an attached
 * slider view.
 */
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
import com.smarteist.autoimageslider.SliderView;

import models.SliderItem;

import java.util.LinkedList;
import java.util.List;

import photo.editor.anonymous.mask.R;

public abstract class SliderAdapter extends PagerAdapter {
    /**
     * Holders whose pages were destroyed, waiting to be reused; instantiateItem takes them
     * first-in, first-out.
     */
    public final LinkedList recycledHolders = new LinkedList();
    /**
     * Null until a slider view attaches; notifyDataSetChanged checks for that.
     */
    public SliderDataSetListener sliderView;

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        PageHolder holder = (PageHolder) object;
        container.removeView(holder.view);
        recycledHolders.add(holder);
    }

    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // poll returns null on an empty queue, and only then is a new view inflated.
        PageHolder holder = (PageHolder) this.recycledHolders.poll();
        Fragment fragment = null;
        android.app.Fragment platformFragment = null;
        if (holder == null) {
            // Inflated with no parent; the view gets its layout params when added to the container
            // below.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.image_slider_layout_item, null);
            holder = new AutoImageSliderViewHolder(view);
        }
        container.addView(holder.view);
        // Page filling assumes this adapter is an ImageSliderAdapter and that position indexes its
        // images list.
        ImageSliderAdapter imageSliderAdapter = (ImageSliderAdapter) this;
        SliderItem sliderItem = (SliderItem) imageSliderAdapter.images.get(position);
        AutoImageSliderViewHolder viewHolder = (AutoImageSliderViewHolder) holder;
        String str = sliderItem.title;
        TextView textView = viewHolder.titleView;
        textView.setText(str);
        textView.setTextSize(16);
        textView.setTextColor(Color.WHITE);
        View view = viewHolder.itemView;
        // Resolves the request manager for the page view, scoped to its hosting fragment or activity
        Glide.with(view).load(sliderItem.imageRes).centerInside().into(viewHolder.imageView);
        // Each page view gets a fresh NoOpClickListener, replacing any listener left from a
        // previous use of the holder.
        view.setOnClickListener(new NoOpClickListener());
        return holder;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity check: a page matches only the exact view its holder owns.
        return ((PageHolder) object).view == view;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The base class notifies the pager first; only then is the attached slider view called.
        super.notifyDataSetChanged();
        SliderDataSetListener sliderView = this.sliderView;
        if (sliderView != null) {
            ((SliderView) sliderView).b();
        }
    }
}
