/*
 * Gives callers typed, non-null references to the five views of a storage sort option row:
 * checkmark, lock, title, description and divider. The views are found elsewhere and passed in
 * once, and no field changes after construction.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewStorageSortOptionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView checkmark;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.ImageView lock;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The views come in alphabetical order of field name, which differs from their slot order in the
   * subclass's id table.
   */
  protected ViewStorageSortOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView checkmark, android.widget.TextView description, android.view.View divider, android.widget.ImageView lock, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkmark = checkmark;
    this.description = description;
    this.divider = divider;
    this.lock = lock;
    this.title = title;
  }
}
