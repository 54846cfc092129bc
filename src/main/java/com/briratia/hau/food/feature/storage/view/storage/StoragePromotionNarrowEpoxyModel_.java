/*
 * Adds chainable setters, value equality and bind-time checks to the narrow promotion model for
 * use in an EpoxyController. The configuration is written straight into its field, while the click
 * callback, height and width go through the parent's setters. Each setter calls onMutation first
 * and returns this. addTo records the state that handlePreBind and handlePostBind compare against,
 * so all values must be set before the model is added.
 */
package com.briratia.hau.food.feature.storage.view.storage;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StoragePromotionNarrowEpoxyModel_ extends StoragePromotionNarrowEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  private OnModelBoundListener<StoragePromotionNarrowEpoxyModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StoragePromotionNarrowEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    StoragePromotionNarrowEpoxyModel_ that = (StoragePromotionNarrowEpoxyModel_) o;
    // Counts only whether the bound listener is present, matching the 1-or-0 term in hashCode.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if (configuration != null ? !configuration.equals(that.configuration) : that.configuration != null) return false;
    // The click callback lives in the parent and is read through its getter. A callback that is
    // not equal to the previous one makes the models differ.
    if (getOnPromotionNarrowComponentClicked() != null ? !getOnPromotionNarrowComponentClicked().equals(that.getOnPromotionNarrowComponentClicked()) : that.getOnPromotionNarrowComponentClicked() != null) return false;
    if (getHeight() != that.getHeight()) return false;
    if (getWidth() != that.getWidth()) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // Fixed slots for the listener kinds this model does not use
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // Height and width are added as raw ints in the last two steps. If the earlier terms stay the
    // same, raising height by 1 raises the result by exactly 31.
    result = 31 * result + (configuration != null ? configuration.hashCode() : 0);
    result = 31 * result + (getOnPromotionNarrowComponentClicked() != null ? getOnPromotionNarrowComponentClicked().hashCode() : 0);
    result = 31 * result + getHeight();
    result = 31 * result + getWidth();
    return result;
  }

  @Override
  public String toString() {
    // Shows the configuration and size but not the click callback.
    return "StoragePromotionNarrowEpoxyModel_{" +
        "configuration=" + configuration +
        ", height=" + getHeight() +
        ", width=" + getWidth() +
        "}" + super.toString();
  }

  @Override
  public StoragePromotionNarrowEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StoragePromotionNarrowEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public StoragePromotionNarrowEpoxyModel_ configuration(
      StoragePromotionConfiguration configuration) {
    // onMutation before the write lets Epoxy refuse changes once the model has been added to a
    // controller.
    onMutation();
    this.configuration = configuration;
    return this;
  }

  public StoragePromotionNarrowEpoxyModel_ onPromotionNarrowComponentClicked(
      Function1<? super String, Unit> onPromotionNarrowComponentClicked) {
    onMutation();
    // Stored through the parent's setter, which is where equals and hashCode read it back through
    // the getter.
    super.setOnPromotionNarrowComponentClicked(onPromotionNarrowComponentClicked);
    return this;
  }

  public StoragePromotionNarrowEpoxyModel_ height(int height) {
    onMutation();
    super.setHeight(height);
    return this;
  }

  public StoragePromotionNarrowEpoxyModel_ width(int width) {
    onMutation();
    super.setWidth(width);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object,
      int position) {
    // Fails if the hash no longer matches the one recorded in addTo, which means some setter ran
    // after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs before the second check, so a change made by the listener during binding is also
      // detected.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }
}
