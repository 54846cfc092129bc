/*
 * Describes the appliance-sales row, bound to the list_shoppinglist_appliance_sales layout through
 * three click listeners and a nullable header-mode flag. Each setter calls onMutation before
 * storing its value and returns the model for chaining. addTo registers the model, and the pre-
 * and post-bind hooks verify it was not edited afterwards. When bound, all four variables are set;
 * when the previous model has the same type, only those that changed are reset.
 */
package com.briratia.hau.hngry;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class ListShoppinglistApplianceSalesBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListShoppinglistApplianceSalesBindingModelBuilder {
  /**
   * Set through onBind and invoked after each bind; only its presence affects equality and
   * hashing.
   */
  private OnModelBoundListener<ListShoppinglistApplianceSalesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Holds the adapted view listener; like the other two click listeners, it is compared only by
   * whether it is set.
   */
  @Nullable
  private View.OnClickListener onBannerClickListener;

  @Nullable
  private View.OnClickListener onCopyCouponClickListener;

  @Nullable
  private View.OnClickListener onCloseButtonClickListener;

  /**
   * The only value compared by content, so a change to it is what makes two models of this type
   * unequal.
   */
  @Nullable
  private Boolean headerMode;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the controller note the state at adding time, which the bind hooks later compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsWhichDoesntCheckParameterClass"})
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ListShoppinglistApplianceSalesBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListShoppinglistApplianceSalesBindingModel_ that = (ListShoppinglistApplianceSalesBindingModel_) o;
    // Listeners count only by presence, so swapping one listener for another leaves the models
    // equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onBannerClickListener == null) != (that.onBannerClickListener == null)) {
      return false;
    }
    if ((onCopyCouponClickListener == null) != (that.onCopyCouponClickListener == null)) {
      return false;
    }
    if ((onCloseButtonClickListener == null) != (that.onCloseButtonClickListener == null)) {
      return false;
    }
    // Compared by value with null handled on both sides: null equals only null, and TRUE differs
    // from FALSE.
    if (headerMode != null ? !headerMode.equals(that.headerMode) : that.headerMode != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_shoppinglist_appliance_sales;
  }

  @Override
  public int hashCode() {
    // Listeners contribute 1 or 0 and headerMode its Boolean hash (1231 for true, 1237 for false,
    // 0 for null), so toggling the flag changes the hash while swapping listeners does not.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (onBannerClickListener != null ? 1 : 0);
    result = 31 * result + (onCopyCouponClickListener != null ? 1 : 0);
    result = 31 * result + (onCloseButtonClickListener != null ? 1 : 0);
    result = 31 * result + (headerMode != null ? headerMode.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
      // Variables are set in this order, and the first one the layout lacks throws, so none after
      // it is bound.
      if (!binding.setVariable(117, onBannerClickListener)) {
      throw new IllegalStateException("The attribute onBannerClickListener was defined in your data "
        + "binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name "
        + "was not found in the layout.");
    }
      if (!binding.setVariable(123, onCopyCouponClickListener)) {
      throw new IllegalStateException("The attribute onCopyCouponClickListener was defined in your data "
        + "binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name "
        + "was not found in the layout.");
    }
      if (!binding.setVariable(121, onCloseButtonClickListener)) {
      throw new IllegalStateException("The attribute onCloseButtonClickListener was defined in your data "
        + "binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name "
        + "was not found in the layout.");
    }
      // headerMode is passed even when null, leaving the layout to handle a missing flag.
      if (!binding.setVariable(58, headerMode)) {
      throw new IllegalStateException("The attribute headerMode was defined in your data "
        + "binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name "
        + "was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ListShoppinglistApplianceSalesBindingModel_{"
        + "onBannerClickListener=" + onBannerClickListener
        + ", onCopyCouponClickListener=" + onCopyCouponClickListener
        + ", onCloseButtonClickListener=" + onCloseButtonClickListener
        + ", headerMode=" + headerMode
 
     + "}" + super.toString();
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The callback runs before the check, so a callback that edits the model during the bind is
    // caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Catches setters called after the model was added but before its view was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
        + "controller and being bound.", position);
  }

  @Override
  public ListShoppinglistApplianceSalesBindingModel_ headerMode(@Nullable Boolean headerMode) {
    // Called before the field changes so an edit to an already added model is flagged.
    onMutation();
    this.headerMode = headerMode;
    return this;
  }

  @Override
  public ListShoppinglistApplianceSalesBindingModel_ onBannerClickListener(
      OnModelClickListener<ListShoppinglistApplianceSalesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    // Null clears the listener; otherwise it is wrapped into a View.OnClickListener that the
    // layout can hold.
    if (listener == null) {
      this.onBannerClickListener = null;
    } else {
      this.onBannerClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ListShoppinglistApplianceSalesBindingModel_ onCopyCouponClickListener(
      OnModelClickListener<ListShoppinglistApplianceSalesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onCopyCouponClickListener = null;
    } else {
      this.onCopyCouponClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ListShoppinglistApplianceSalesBindingModel_ onCloseButtonClickListener(
      OnModelClickListener<ListShoppinglistApplianceSalesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    if (listener == null) {
      this.onCloseButtonClickListener = null;
    } else {
      this.onCloseButtonClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ListShoppinglistApplianceSalesBindingModel_ onBind(
      OnModelBoundListener<ListShoppinglistApplianceSalesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener) {
    // Replaces any earlier callback; passing null stops post-bind callbacks.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public ListShoppinglistApplianceSalesBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }
  /**
   * Shadows the parent id setter so chaining keeps this concrete type.
   */
  public ListShoppinglistApplianceSalesBindingModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type cannot be diffed, so every variable is bound.
    if (!(previousModel instanceof ListShoppinglistApplianceSalesBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListShoppinglistApplianceSalesBindingModel_ that = (ListShoppinglistApplianceSalesBindingModel_) previousModel;
    // A listener is reset only when it goes between set and unset; two different non-null
    // listeners leave the bound one in place.
    if ((onBannerClickListener == null) != (that.onBannerClickListener == null)) {
      binding.setVariable(117, onBannerClickListener);
    }
    if ((onCopyCouponClickListener == null) != (that.onCopyCouponClickListener == null)) {
      binding.setVariable(123, onCopyCouponClickListener);
    }
    if ((onCloseButtonClickListener == null) != (that.onCloseButtonClickListener == null)) {
      binding.setVariable(121, onCloseButtonClickListener);
    }
    // The flag is rebound when its value differs, for example when it goes from TRUE to null or
    // from FALSE to TRUE.
    if (headerMode != null ? !headerMode.equals(that.headerMode) : that.headerMode != null) {
      binding.setVariable(58, headerMode);
    }
  }

}
