/*
 * Makes Glide's request manager hand out GlideRequest builders and hold GlideOptions as its
 * default options. The as method creates each builder, and the asBitmap, asDrawable and load
 * shortcuts cast what the superclass returns, which holds because the superclass builds those
 * requests through as.
 */
package com.briratia.hau.food.application.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link com.bumptech.glide.RequestManager} that uses {@link GlideOptions} and creates {@link GlideRequest}s.
 */
public class GlideRequests extends RequestManager {
	public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
			@NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
		super(glide, lifecycle, treeNode, context);
	}

	/**
	 * Options that are already GlideOptions are stored as they are; any other RequestOptions is
	 * copied into a fresh GlideOptions through apply, so the stored options always have this
	 * subclass type.
	 */
	@Override
	protected void setRequestOptions(@NonNull RequestOptions toSet) {
		if (toSet instanceof GlideOptions) {
			super.setRequestOptions(toSet);
		} else {
			super.setRequestOptions(new GlideOptions().apply(toSet));
		}
	}

	@NonNull
	@Override
	public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
		return new GlideRequest<>(glide, this, resourceClass, context);
	}

	@NonNull
	@Override
	public GlideRequest<Bitmap> asBitmap() {
		return (GlideRequest<Bitmap>) super.asBitmap();
	}

	@NonNull
	@Override
	public GlideRequest<Drawable> asDrawable() {
		return (GlideRequest<Drawable>) super.asDrawable();
	}

	@NonNull
	@Override
	public GlideRequest<Drawable> load(String string) {
		return (GlideRequest<Drawable>) super.load(string);
	}

	@NonNull
	@Override
	public GlideRequest<Drawable> load(Uri uri) {
		return (GlideRequest<Drawable>) super.load(uri);
	}

	@NonNull
	@Override
	public GlideRequest<Drawable> load(Integer integer) {
		return (GlideRequest<Drawable>) super.load(integer);
	}

	@NonNull
	public GlideRequest<Drawable> load(Object o) {
		return (GlideRequest<Drawable>) super.load(o);
	}
}
