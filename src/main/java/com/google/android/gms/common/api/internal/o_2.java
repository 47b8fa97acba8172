package com.google.android.gms.common.api.internal;

/**
 * The app's two-value callback holder: d is the owner (for a text sticker its
 * TextEditResultHandler), e the second value (the sticker view, or a screen class).
 */
public final class o_2 implements ads.appopen.AdDismissCallback {
    public final Object d;
    public final Object e;

    public o_2(Object d, Object e) {
        this.d = d;
        this.e = e;
    }

    /** After the app-open ad of the home screen: d is that screen, e the screen class it opens. */
    @Override
    public void onDismissed() {
        android.app.Activity activity = (android.app.Activity) d;
        activity.startActivity(new android.content.Intent(activity, (Class<?>) e));
    }
}
