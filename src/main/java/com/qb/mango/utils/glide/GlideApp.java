package com.qb.mango.utils.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The entry point Glide's annotation processor would generate for this app, written by hand with
 * only what the app calls: with(context) gives GlideRequests, whose requests carry the options
 * of MyGlideExtension. Glide.with hands back GlideRequests because
 * com.bumptech.glide.GeneratedAppGlideModuleImpl installs GeneratedRequestManagerFactory.
 */
public final class GlideApp {

    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
