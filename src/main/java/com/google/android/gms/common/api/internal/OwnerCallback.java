package com.google.android.gms.common.api.internal;

/**
 * The app's two-value callback holder: owner is the owner (for a text sticker its
 * TextEditResultHandler), target the second value (the sticker view, or a screen class).
 */
public final class OwnerCallback implements ads.appopen.AdDismissCallback {
    public final Object owner;
    public final Object target;

    public OwnerCallback(Object owner, Object target) {
        this.owner = owner;
        this.target = target;
    }

    /** After the app-open ad of the home screen: owner is that screen, target the screen class it opens. */
    @Override
    public void onDismissed() {
        // Both casts throw ClassCastException unless owner is an Activity and target a Class, so a
        // holder built for a text sticker must not reach this method.
        android.app.Activity activity = (android.app.Activity) owner;
        activity.startActivity(new android.content.Intent(activity, (Class<?>) target));
    }
}
