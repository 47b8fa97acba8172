/*
 * Binds a list of app entries to rows inflated from item_more_app. Each row shows the entry's name
 * and a logo fetched by Glide. A tap hands the entry's app link to the hosting context, which must
 * be an AppClickCallback.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import callbacks.AppClickCallback;
import model.AppItem;
import photo.editor.anonymous.mask.R;

/** A more-apps list: each item shows the app's logo and name; a tap opens the app's link. */
public class FirstAppsAdapter extends RecyclerView.Adapter<FirstAppsAdapter.Holder> {

    /**
     * Must implement AppClickCallback, because row clicks cast it; otherwise a tap throws
     * ClassCastException.
     */
    public final Context context;
    public final ArrayList items;

    public FirstAppsAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; the parent
        // only supplies layout parameters.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The raw list is cast one element at a time, so anything other than an AppItem in it
        // fails here at bind time.
        AppItem item = (AppItem) items.get(position);
        holder.name.setText(item.name);
        Glide.with(context).load(item.logoLink).into(holder.logo);
        holder.itemView.setOnClickListener(v -> ((AppClickCallback) context).openUrl(item.appLink));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than throwing.
        return items == null ? 0 : items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {

        final ImageView logo;
        final TextView name;

        Holder(View view) {
            super(view);
            logo = view.findViewById(R.id.app_logo);
            name = view.findViewById(R.id.app_name);
        }
    }
}
