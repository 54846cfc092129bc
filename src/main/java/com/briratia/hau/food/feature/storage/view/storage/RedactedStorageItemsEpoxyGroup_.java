/*
 * Holds a group of child models for a storage compartment whose items are redacted, adding
 * chainable setters for the item count, the compartment and a button callback. Each setter calls
 * onMutation before storing its value, so Epoxy can reject changes made after the model was added
 * to a controller. equals and hashCode cover these three properties plus whether a bound listener
 * is set, and Epoxy's diffing uses them to decide whether a row needs rebinding. The bind hooks
 * check that the model's state still matches what it was when it was added.
 */
package com.briratia.hau.food.feature.storage.view.storage;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class RedactedStorageItemsEpoxyGroup_ extends RedactedStorageItemsEpoxyGroup
    implements GeneratedModel<ModelGroupHolder> {
  /**
   * Only whether this listener is null affects equals and hashCode; the listener instance itself
   * is never compared.
   */
  private OnModelBoundListener<RedactedStorageItemsEpoxyGroup_, ModelGroupHolder> onModelBoundListener_epoxyGeneratedModel;

  public RedactedStorageItemsEpoxyGroup_(EpoxyModel<?>[] models) {
    super(models);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo so the model's state is recorded on the controller; the later
    // validate calls compare against that record.
    addWithDebugValidation(controller);
  }

  public RedactedStorageItemsEpoxyGroup_ compartment(StorageCompartmentType compartment) {
    onMutation();
    super.setCompartment(compartment);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RedactedStorageItemsEpoxyGroup_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RedactedStorageItemsEpoxyGroup_ that = (RedactedStorageItemsEpoxyGroup_) o;
    // Two models with different listener objects still compare equal here, as long as both have
    // one or both have none.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (getTotalNumberOfItemsInCompartment() != that.getTotalNumberOfItemsInCompartment()) {
      return false;
    }
    if (getCompartment() != null ? !getCompartment().equals(that.getCompartment()) : that.getCompartment() != null) {
      return false;
    }
    // A callback object that is not equal to the previous one makes the models differ, so Epoxy
    // rebinds the row even when count and compartment are unchanged.
    if (getOnButtonTapped() != null ? !getOnButtonTapped().equals(that.getOnButtonTapped()) : that.getOnButtonTapped() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // These zero terms add nothing and only multiply the running value by 31, so with a super hash
    // h and no listener the value after this block is h times 31 to the fourth power.
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + getTotalNumberOfItemsInCompartment();
    result = 31 * result + (getCompartment() != null ? getCompartment().hashCode() : 0);
    result = 31 * result + (getOnButtonTapped() != null ? getOnButtonTapped().hashCode() : 0);
    return result;
  }

  public RedactedStorageItemsEpoxyGroup_ onButtonTapped(
      Function0<Unit> onButtonTapped) {
    onMutation();
    super.setOnButtonTapped(onButtonTapped);
    return this;
  }

  @Override
  public String toString() {
    // The button callback is left out, so two models that differ only in their callback print the
    // same text.
    return "RedactedStorageItemsEpoxyGroup_{"
        + "totalNumberOfItemsInCompartment=" + getTotalNumberOfItemsInCompartment()
        + ", compartment=" + getCompartment()
        + "}" + super.toString();
  }

  public RedactedStorageItemsEpoxyGroup_ totalNumberOfItemsInCompartment(int totalNumberOfItemsInCompartment) {
    onMutation();
    super.setTotalNumberOfItemsInCompartment(totalNumberOfItemsInCompartment);
    return this;
  }

  @Override
  public void handlePostBind(ModelGroupHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    // The listener runs before this check, so any change the listener makes to the model during
    // bind is also reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ModelGroupHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public RedactedStorageItemsEpoxyGroup_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RedactedStorageItemsEpoxyGroup_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void unbind(ModelGroupHolder object) {
    super.unbind(object);
  }
}
