package com.google.android.gms.internal.measurement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The app's inflate helper for list items. */
public final class ItemInflater {

    /** Inflates layout with the parent's context into root. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // Using the parent's context gives the item its theme; root and attach pass straight to
        // LayoutInflater.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
