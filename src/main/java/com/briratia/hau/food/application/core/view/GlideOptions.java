/*
 * Narrows the return type of Glide's option builder methods so that a chain of calls keeps the
 * GlideOptions type. Each override delegates to RequestOptions and casts what it returns, so every
 * setting and its checks stay in the superclass, and this class holds no state of its own.
 * GlideRequests copies any plain RequestOptions into an instance of this class before storing it,
 * so the option objects it keeps are of this type.
 */
package com.briratia.hau.food.application.core.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions} subclass whose builder methods return {@link GlideOptions}.
 */
public final class GlideOptions extends RequestOptions {
	/**
	 * Copies the explicitly set values of other into these options. This cast, like every cast in
	 * this class, needs the superclass to return this object or a copy of it; any other runtime
	 * type would throw ClassCastException.
	 */
	@Override
	@NonNull
	public GlideOptions apply(@NonNull BaseRequestOptions<?> other) {
		return (GlideOptions) super.apply(other);
	}

	/**
	 * Once auto-cloning is on, later builder calls work on a copy, so callers must use the
	 * returned object rather than assume this instance changed.
	 */
	@Override
	@NonNull
	public GlideOptions autoClone() {
		return (GlideOptions) super.autoClone();
	}

	@Override
	@NonNull
	public GlideOptions circleCrop() {
		return (GlideOptions) super.circleCrop();
	}

	@Override
	@NonNull
	public GlideOptions decode(@NonNull Class<?> decodeClass) {
		return (GlideOptions) super.decode(decodeClass);
	}

	@Override
	@NonNull
	public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
		return (GlideOptions) super.diskCacheStrategy(strategy);
	}

	@Override
	@NonNull
	public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
		return (GlideOptions) super.downsample(strategy);
	}

	@Override
	@NonNull
	public GlideOptions error(int resourceId) {
		return (GlideOptions) super.error(resourceId);
	}

	/**
	 * Locked options reject further changes unless auto-cloning was enabled, so set every value
	 * before locking.
	 */
	@Override
	@NonNull
	public GlideOptions lock() {
		return (GlideOptions) super.lock();
	}

	@Override
	@NonNull
	public GlideOptions optionalCenterCrop() {
		return (GlideOptions) super.optionalCenterCrop();
	}

	@Override
	@NonNull
	public GlideOptions optionalCenterInside() {
		return (GlideOptions) super.optionalCenterInside();
	}

	@Override
	@NonNull
	public GlideOptions optionalFitCenter() {
		return (GlideOptions) super.optionalFitCenter();
	}

	/**
	 * Width and height go to the superclass unchanged; no range check happens here.
	 */
	@Override
	@NonNull
	public GlideOptions override(int width, int height) {
		return (GlideOptions) super.override(width, height);
	}

	@Override
	@NonNull
	public GlideOptions priority(@NonNull Priority priority) {
		return (GlideOptions) super.priority(priority);
	}

	@Override
	@NonNull
	public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
		return (GlideOptions) super.set(option, value);
	}

	@Override
	@NonNull
	public GlideOptions signature(@NonNull Key key) {
		return (GlideOptions) super.signature(key);
	}

	@Override
	@NonNull
	public GlideOptions sizeMultiplier(float sizeMultiplier) {
		return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
	}

	@Override
	@NonNull
	public GlideOptions skipMemoryCache(boolean skipMemoryCache) {
		return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
	}

	@Override
	@NonNull
	public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
		return (GlideOptions) super.transform(transformation);
	}

	@Override
	@NonNull
	public GlideOptions useAnimationPool(boolean flag) {
		return (GlideOptions) super.useAnimationPool(flag);
	}

	/**
	 * The copy keeps GlideOptions as its runtime class, which the cast depends on.
	 */
	@Override
	public GlideOptions clone() {
		return (GlideOptions) super.clone();
	}

	@Override
	@NonNull
	public GlideOptions placeholder(Drawable drawable) {
		return (GlideOptions) super.placeholder(drawable);
	}

	@Override
	@NonNull
	public GlideOptions placeholder(int resourceId) {
		return (GlideOptions) super.placeholder(resourceId);
	}
}
