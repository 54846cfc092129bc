/*
 * Wraps Glide's request builder so that each chained call (options, listeners, placeholders, error
 * handling and the load of a model) returns a GlideRequest with the same transcode type. Each
 * method delegates to RequestBuilder and casts the result back, so the builder's state lives
 * entirely in the superclass. The constructor is package-private, and GlideRequests.as calls it
 * with its own Glide instance, request manager and context. The type parameter fixes the kind of
 * resource the finished request produces, for example Bitmap or Drawable.
 */
package com.briratia.hau.food.application.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * {@link com.bumptech.glide.RequestBuilder} subclass whose builder methods return {@link GlideRequest}.
 *
 * @param <TranscodeType> The type of resource that the request will produce.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

	/**
	 * Because it is package-private, it cannot be called from outside this package; all four
	 * arguments reach RequestBuilder unchanged.
	 */
	GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
			@NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	@Override
	@NonNull
	public GlideRequest<TranscodeType> centerCrop() {
		return (GlideRequest<TranscodeType>) super.centerCrop();
	}

	/**
	 * addListener keeps any listeners already registered and adds this one, while listener below
	 * replaces all earlier ones, so a chain that mixes the two depends on their order.
	 */
	@Override
	@NonNull
	public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
		return (GlideRequest<TranscodeType>) super.addListener(listener);
	}

	@Override
	@NonNull
	public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
		return (GlideRequest<TranscodeType>) super.decode(clazz);
	}

	@Override
	@NonNull
	public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
		return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
	}

	@Override
	@NonNull
	public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
		return (GlideRequest<TranscodeType>) super.downsample(strategy);
	}

	@Override
	@NonNull
	public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> listener) {
		return (GlideRequest<TranscodeType>) super.listener(listener);
	}

	@Override
	@NonNull
	public GlideRequest<TranscodeType> lock() {
		return (GlideRequest<TranscodeType>) super.lock();
	}

	@Override
	@NonNull
	public GlideRequest<TranscodeType> optionalCenterCrop() {
		return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
	}

	@Override
	@NonNull
	public GlideRequest<TranscodeType> optionalCenterInside() {
		return (GlideRequest<TranscodeType>) super.optionalCenterInside();
	}

	@Override
	@NonNull
	public GlideRequest<TranscodeType> optionalFitCenter() {
		return (GlideRequest<TranscodeType>) super.optionalFitCenter();
	}

	@Override
	@NonNull
	public GlideRequest<TranscodeType> override(int width, int height) {
		return (GlideRequest<TranscodeType>) super.override(width, height);
	}

	@Override
	@NonNull
	public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
		return (GlideRequest<TranscodeType>) super.priority(priority);
	}

	/**
	 * The generic signature makes the value's type match the option's declared type at compile
	 * time.
	 */
	@Override
	@NonNull
	public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y bParam) {
		return (GlideRequest<TranscodeType>) super.set(option, bParam);
	}

	@Override
	@NonNull
	public GlideRequest<TranscodeType> signature(@NonNull Key key) {
		return (GlideRequest<TranscodeType>) super.signature(key);
	}

	@Override
	@NonNull
	public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
		return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
	}

	@Override
	@NonNull
	public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
		return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
	}

	@Override
	@NonNull
	public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
		return (GlideRequest<TranscodeType>) super.transform(transformation);
	}

	@Override
	@NonNull
	public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
		return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
	}

	/**
	 * Merges the given options into this request's own; values set explicitly in the argument take
	 * precedence over those already present.
	 */
	@Override
	@NonNull
	public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
		return (GlideRequest<TranscodeType>) super.apply(options);
	}

	/**
	 * This overload shows a resource when loading fails, while the RequestBuilder overload below
	 * starts a fallback request of the same transcode type instead.
	 */
	@Override
	@NonNull
	public GlideRequest<TranscodeType> error(int resourceId) {
		return (GlideRequest<TranscodeType>) super.error(resourceId);
	}

	@Override
	@NonNull
	public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.placeholder(drawable);
	}

	@Override
	public GlideRequest<TranscodeType> clone() {
		return (GlideRequest<TranscodeType>) super.clone();
	}

	@Override
	@NonNull
	public GlideRequest<TranscodeType> error(RequestBuilder<TranscodeType> requestBuilder) {
		return (GlideRequest<TranscodeType>) super.error(requestBuilder);
	}

	@Override
	@NonNull
	public GlideRequest<TranscodeType> placeholder(int resourceId) {
		return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
	}

	/**
	 * Accepts any model and leaves its handling to Glide's registered loaders; the overloads below
	 * narrow the type for strings, URIs and resource ids.
	 */
	@Override
	@NonNull
	public GlideRequest<TranscodeType> load(Object model) {
		return (GlideRequest<TranscodeType>) super.load(model);
	}

	@Override
	@NonNull
	public GlideRequest<TranscodeType> load(String string) {
		return (GlideRequest<TranscodeType>) super.load(string);
	}

	@Override
	@NonNull
	public GlideRequest<TranscodeType> load(Uri uri) {
		return (GlideRequest<TranscodeType>) super.load(uri);
	}

	/**
	 * The Integer is treated as an Android resource id.
	 */
	@Override
	@NonNull
	public GlideRequest<TranscodeType> load(Integer integer) {
		return (GlideRequest<TranscodeType>) super.load(integer);
	}
}
