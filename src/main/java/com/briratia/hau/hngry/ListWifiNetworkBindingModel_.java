/*
 * Describes one Wi-Fi network row for an Epoxy list. Fluent setters store an SSID, an encryption
 * flag, a details flag, a signal icon and an optional click listener, and the row's data-binding
 * layout receives them as variables when it is bound. Each setter calls onMutation first, so the
 * EpoxyModel base can catch changes made after addTo has recorded the model's state; handlePreBind
 * and handlePostBind re-check that state around binding. equals and hashCode cover the same
 * fields, with listeners compared only by whether they are set. When a previous model of this
 * class is given, only the variables that differ are pushed to the binding.
 */
package com.briratia.hau.hngry;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class ListWifiNetworkBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListWifiNetworkBindingModelBuilder {
  /**
   * Called from handlePostBind with this model, the holder and the position, but only when
   * non-null.
   */
  private OnModelBoundListener<ListWifiNetworkBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Holds the caller's OnModelClickListener wrapped as a plain View.OnClickListener, so it can be
   * passed straight into the layout variable.
   */
  private View.OnClickListener clickListener_OnModelClickListener;
  /**
   * Boxed types let each value stay null until set; null is passed to the layout as-is.
   */
  private String ssid;
  private Boolean isEncrypted;
  private Boolean showNetworkDetails;
  private Integer signalIcon;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment it joins the controller; the validate calls in
    // handlePreBind and handlePostBind compare against it to report a mutation made after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ListWifiNetworkBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ListWifiNetworkBindingModel_ that = (ListWifiNetworkBindingModel_) o;
    // Listeners are compared only by presence, so a listener replaced by another non-null one
    // still counts as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((clickListener_OnModelClickListener == null) != (that.clickListener_OnModelClickListener == null)) {
      return false;
    }
    if (ssid != null ? !ssid.equals(that.ssid) : that.ssid != null) {
      return false;
    }
    if (isEncrypted != null ? !isEncrypted.equals(that.isEncrypted) : that.isEncrypted != null) {
      return false;
    }
    if (showNetworkDetails != null ? !showNetworkDetails.equals(that.showNetworkDetails) : that.showNetworkDetails != null) {
      return false;
    }
    if (signalIcon != null ? !signalIcon.equals(that.signalIcon) : that.signalIcon != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return com.briratia.hau.hngry.R.layout.list_wifi_network;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 by presence, so swapping one listener for another
    // keeps the hash unchanged.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // slots for listener types this model does not use
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (clickListener_OnModelClickListener != null ? 1 : 0);
    result = 31 * result + (ssid != null ? ssid.hashCode() : 0);
    result = 31 * result + (isEncrypted != null ? isEncrypted.hashCode() : 0);
    result = 31 * result + (showNetworkDetails != null ? showNetworkDetails.hashCode() : 0);
    result = 31 * result + (signalIcon != null ? signalIcon.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that id, and that is
    // turned into an exception naming the missing attribute. The click listener is checked first,
    // so a layout missing several variables reports clickListener.
    if (!binding.setVariable(25, clickListener_OnModelClickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(152, ssid)) {
      throw new IllegalStateException("The attribute ssid was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(78, isEncrypted)) {
      throw new IllegalStateException("The attribute isEncrypted was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(149, showNetworkDetails)) {
      throw new IllegalStateException("The attribute showNetworkDetails was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(150, signalIcon)) {
      throw new IllegalStateException("The attribute signalIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ListWifiNetworkBindingModel_{"
        + "clickListener=" + clickListener_OnModelClickListener
        + ", ssid=" + ssid
        + ", isEncrypted=" + isEncrypted
        + ", showNetworkDetails=" + showNetworkDetails
        + ", signalIcon=" + signalIcon
        + "}"
        + super.toString();
  }

  @Override
  public ListWifiNetworkBindingModel_ clickListener(
      OnModelClickListener<ListWifiNetworkBindingModel_, DataBindingHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnModelClickListener = null;
    } else {
      // Wrapping lets a click in the layout call back with this model and its holder; passing null
      // clears the listener, so the layout receives null.
      this.clickListener_OnModelClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after the optional bound listener, so a listener that mutates the model is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, final DataBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ListWifiNetworkBindingModel_ isEncrypted(Boolean isEncrypted) {
    onMutation();
    this.isEncrypted = isEncrypted;
    return this;
  }

  @Override
  public ListWifiNetworkBindingModel_ showNetworkDetails(Boolean showNetworkDetails) {
    onMutation();
    this.showNetworkDetails = showNetworkDetails;
    return this;
  }

  @Override
  public ListWifiNetworkBindingModel_ signalIcon(Integer signalIcon) {
    onMutation();
    this.signalIcon = signalIcon;
    return this;
  }

  @Override
  public ListWifiNetworkBindingModel_ ssid(String ssid) {
    onMutation();
    this.ssid = ssid;
    return this;
  }

  @Override
  public ListWifiNetworkBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
  }

  public ListWifiNetworkBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of the same class there is nothing to diff, so the full version
    // sets every variable and keeps its throwing checks.
    if (!(previousModel instanceof ListWifiNetworkBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListWifiNetworkBindingModel_ that = (ListWifiNetworkBindingModel_) previousModel;
    // Return values are ignored here, unlike in the full version. A listener swapped for another
    // non-null one is not re-sent, which matches equals. Example: previous ssid "a" with
    // isEncrypted false, and new ssid "a" with isEncrypted true, sets only the isEncrypted
    // variable.
    if ((clickListener_OnModelClickListener == null) != (that.clickListener_OnModelClickListener == null)) {
      binding.setVariable(25, clickListener_OnModelClickListener);
    }
    if (ssid != null ? !ssid.equals(that.ssid) : that.ssid != null) {
      binding.setVariable(152, this.ssid);
    }
    if (isEncrypted != null ? !isEncrypted.equals(that.isEncrypted) : that.isEncrypted != null) {
      binding.setVariable(78, this.isEncrypted);
    }
    if (showNetworkDetails != null ? !showNetworkDetails.equals(that.showNetworkDetails) : that.showNetworkDetails != null) {
      binding.setVariable(149, this.showNetworkDetails);
    }
    if (signalIcon != null ? !signalIcon.equals(that.signalIcon) : that.signalIcon != null) {
      binding.setVariable(150, this.signalIcon);
    }
  }
}
