/*
 * Abstract binding for a list header with a notification area, notificationContainer with its
 * notificationText, and a spacer view. It has two bindable values: a nullable Boolean for whether
 * the notification is visible, and a SpannableString for the notification's content. Only abstract
 * setters and plain getters are declared, so applying these values to the views is left to a
 * subclass. The three views are final and assigned once in the constructor.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout notificationContainer;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final View spacer;

  /**
   * This is a boxed Boolean, so null stays distinct from false; the getter returns null until a
   * setter has run.
   */
  @Bindable
  protected Boolean mIsNotificationVisible;

  /**
   * A SpannableString carries styling spans along with its text, unlike a plain String.
   */
  @Bindable
  protected android.text.SpannableString mNotificationContent;

  /**
   * A subclass must pass the views in this order: container, text, spacer.
   */
  protected ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout notificationContainer, TextView notificationText, View spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationContainer = notificationContainer;
    this.notificationText = notificationText;
    this.spacer = spacer;
  }

  public abstract void setIsNotificationVisible(@Nullable Boolean isNotificationVisible);

  @Nullable
  public Boolean getIsNotificationVisible() {
    return mIsNotificationVisible;
  }

  public abstract void setNotificationContent(@Nullable android.text.SpannableString notificationContent);

  @Nullable
  public android.text.SpannableString getNotificationContent() {
    return mNotificationContent;
  }
}
