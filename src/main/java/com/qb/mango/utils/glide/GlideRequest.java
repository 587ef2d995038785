/*
 * Extends Glide's RequestBuilder so that chained calls keep the GlideRequest type and can reach
 * the app's own options. Each option passes this request to a static method of MyGlideExtension as
 * its options object and casts the result back. The constructor is package-private, so requests
 * are built by GlideRequests.as.
 */
package com.qb.mango.utils.glide;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * RequestBuilder with the options of MyGlideExtension, in the shape Glide's processor generates:
 * each option hands this request to MyGlideExtension and returns it.
 */
@SuppressWarnings("unchecked")
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Only GlideRequests.as calls this, with its Glide, itself as manager and its context.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        // Narrowing the return type lets a chain such as load(url).bookCover(8) reach the options
        // below; plain RequestBuilder has no such methods.
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    /**
     * @see MyGlideExtension#bookCover(com.bumptech.glide.request.BaseRequestOptions, Context)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> bookCover(@Nullable Context context) {
        // The context variant and the radius variant below are separate extension methods, chosen
        // by argument type.
        return (GlideRequest<TranscodeType>) MyGlideExtension.bookCover(this, context);
    }

    /**
     * @see MyGlideExtension#bookCover(com.bumptech.glide.request.BaseRequestOptions, int)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> bookCover(int radius) {
        return (GlideRequest<TranscodeType>) MyGlideExtension.bookCover(this, radius);
    }

    /**
     * @see MyGlideExtension#banner(com.bumptech.glide.request.BaseRequestOptions)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> banner() {
        // Takes no argument; all of its settings come from MyGlideExtension.banner.
        return (GlideRequest<TranscodeType>) MyGlideExtension.banner(this);
    }

    /**
     * @see MyGlideExtension#blurBg(com.bumptech.glide.request.BaseRequestOptions)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> blurBg() {
        return (GlideRequest<TranscodeType>) MyGlideExtension.blurBg(this);
    }

    /**
     * @see MyGlideExtension#blurBg(com.bumptech.glide.request.BaseRequestOptions, int)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> blurBg(int radius) {
        // The radius is passed unchanged to MyGlideExtension.blurBg.
        return (GlideRequest<TranscodeType>) MyGlideExtension.blurBg(this, radius);
    }
}
