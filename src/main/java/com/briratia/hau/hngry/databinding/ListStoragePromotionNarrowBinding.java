/*
 * Declares the view holder for a narrow storage promotion list row. It keeps an image view and two
 * text views, each set once through the constructor, plus protected fields for the title, subtitle
 * and style that an implementing subclass binds into those views.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.feature.storage.view.storage.CameraPromotionStyle;

@SuppressWarnings("unused")
public abstract class ListStoragePromotionNarrowBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView listStoragePromotionImage;

  @NonNull
  public final AppCompatTextView listStoragePromotionSubtitle;

  @NonNull
  public final AppCompatTextView listStoragePromotionTitle;

  protected String mTitle;

  protected String mSubtitle;

  protected CameraPromotionStyle mStyle;

  /**
   * Passes the binding component, the root and the watched field count on to ViewDataBinding, then
   * stores the three child views in order: image, subtitle, title.
   */
  protected ListStoragePromotionNarrowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView listStoragePromotionImage,
      AppCompatTextView listStoragePromotionSubtitle, AppCompatTextView listStoragePromotionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listStoragePromotionImage = listStoragePromotionImage;
    this.listStoragePromotionSubtitle = listStoragePromotionSubtitle;
    this.listStoragePromotionTitle = listStoragePromotionTitle;
  }
}
