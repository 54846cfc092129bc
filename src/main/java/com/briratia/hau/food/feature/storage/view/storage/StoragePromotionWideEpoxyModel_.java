/*
 * Adds chainable setters, value equality and bind-time checks to the wide promotion model for use
 * in an EpoxyController. The configuration is written into its field, while the action and code
 * callbacks, height and width are stored through the parent's setters. Each setter calls
 * onMutation before writing and returns this. addTo records the state that the pre- and post-bind
 * checks compare against, so all values must be set before the model is added.
 */
package com.briratia.hau.food.feature.storage.view.storage;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StoragePromotionWideEpoxyModel_ extends StoragePromotionWideEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  private OnModelBoundListener<StoragePromotionWideEpoxyModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StoragePromotionWideEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    StoragePromotionWideEpoxyModel_ that = (StoragePromotionWideEpoxyModel_) o;
    // Counts only whether the bound listener is present, matching the 1-or-0 term in hashCode.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if (configuration != null ? !configuration.equals(that.configuration) : that.configuration != null) return false;
    // Both callbacks live in the parent and are compared through their getters. Passing a callback
    // instance that is not equal to the old one makes the models differ and causes a rebind.
    if (getOnPromotionActionClicked() != null ? !getOnPromotionActionClicked().equals(that.getOnPromotionActionClicked()) : that.getOnPromotionActionClicked() != null) return false;
    if (getOnCodeClicked() != null ? !getOnCodeClicked().equals(that.getOnCodeClicked()) : that.getOnCodeClicked() != null) return false;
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
    // Follows the order of equals, so equal models hash alike. Width is added last as a raw int,
    // so if every other term is equal, a width larger by 1 gives a hash larger by exactly 1.
    result = 31 * result + (configuration != null ? configuration.hashCode() : 0);
    result = 31 * result + (getOnPromotionActionClicked() != null ? getOnPromotionActionClicked().hashCode() : 0);
    result = 31 * result + (getOnCodeClicked() != null ? getOnCodeClicked().hashCode() : 0);
    result = 31 * result + getHeight();
    result = 31 * result + getWidth();
    return result;
  }

  @Override
  public String toString() {
    // Shows the configuration and size but neither callback.
    return "StoragePromotionWideEpoxyModel_{" +
        "configuration=" + configuration +
        ", height=" + getHeight() +
        ", width=" + getWidth() +
        "}" + super.toString();
  }

  @Override
  public StoragePromotionWideEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StoragePromotionWideEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public StoragePromotionWideEpoxyModel_ configuration(
      StoragePromotionConfiguration configuration) {
    // onMutation before the write lets Epoxy refuse changes once the model has been added to a
    // controller.
    onMutation();
    this.configuration = configuration;
    return this;
  }

  public StoragePromotionWideEpoxyModel_ onPromotionActionClicked(
      Function1<? super String, Unit> onPromotionActionClicked) {
    onMutation();
    // Stored through the parent's setter, and equals and hashCode read it back through
    // getOnPromotionActionClicked.
    super.setOnPromotionActionClicked(onPromotionActionClicked);
    return this;
  }

  public StoragePromotionWideEpoxyModel_ onCodeClicked(
      Function1<? super String, Unit> onCodeClicked) {
    onMutation();
    super.setOnCodeClicked(onCodeClicked);
    return this;
  }

  public StoragePromotionWideEpoxyModel_ height(int height) {
    onMutation();
    super.setHeight(height);
    return this;
  }

  public StoragePromotionWideEpoxyModel_ width(int width) {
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
    // Runs before the second check, so a change made by the listener during binding is also
    // detected.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // Adds nothing of its own and leaves unbinding to the parent.
    super.unbind(holder);
  }
}
