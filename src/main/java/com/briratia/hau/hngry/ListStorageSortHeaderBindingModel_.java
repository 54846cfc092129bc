/*
 * Describes one header row for an Epoxy list. It holds a title, a styled item count, a threshold
 * flag and a tap listener, and pushes them into the data-binding layout list_storage_sort_header.
 * Each setter calls onMutation before writing its field and returns this, so calls can be chained.
 * equals and hashCode decide whether a row changed, and the two setDataBindingVariables overloads
 * then write either all four layout variables or only those that differ from the previously bound
 * model. The pre- and post-bind hooks check that no setter ran after the model was added to a
 * controller.
 */
package com.briratia.hau.hngry;

import android.text.SpannableString;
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

public class ListStorageSortHeaderBindingModel_ extends com.airbnb.epoxy.DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListStorageSortHeaderBindingModelBuilder {
  /**
   * Optional callback run after every bind; only whether it is set, not which listener it is,
   * takes part in equals and hashCode.
   */
  private OnModelBoundListener<ListStorageSortHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private String titleText;
  private SpannableString numberOfStorageItemsText;
  /**
   * Boxed, so null is a separate state that is passed unchanged to the layout variable.
   */
  private Boolean isCompartmentThresholdReached;
  /**
   * Holds the wrapper built in onTapped, not the caller's listener itself.
   */
  private View.OnClickListener onTapped;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Base registration comes first; this call then lets the base class check later, in
    // handlePreBind and handlePostBind, that the model has not changed since it was added.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ListStorageSortHeaderBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListStorageSortHeaderBindingModel_ that = (ListStorageSortHeaderBindingModel_) o;
    // Listeners are compared only as null or non-null, so two rows built with fresh lambda
    // instances still count as equal and do not force a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (titleText != null ? !titleText.equals(that.titleText) : that.titleText != null) {
      return false;
    }
    if (numberOfStorageItemsText != null ? !numberOfStorageItemsText.equals(that.numberOfStorageItemsText) : that.numberOfStorageItemsText != null) {
      return false;
    }
    if (isCompartmentThresholdReached != null ? !isCompartmentThresholdReached.equals(that.isCompartmentThresholdReached) : that.isCompartmentThresholdReached != null) {
      return false;
    }
    if ((onTapped == null) != (that.onTapped == null)) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_storage_sort_header;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each term mirrors a check in equals; listener fields add 1 or 0 so the hash agrees with the
    // null-only comparison in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // fixed zero terms in the hash chain
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (titleText != null ? titleText.hashCode() : 0);
    result = 31 * result + (numberOfStorageItemsText != null ? numberOfStorageItemsText.hashCode() : 0);
    result = 31 * result + (isCompartmentThresholdReached != null ? isCompartmentThresholdReached.hashCode() : 0);
    result = 31 * result + (onTapped == null ? 0 : 1);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // setVariable returns false when the layout has no variable under that id, and that is turned
    // into an IllegalStateException; these ids must match the ones used in the diffing overload
    // below.
    if (!dataBinding.setVariable(165, titleText)) {
      throw new IllegalStateException("The attribute titleText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(115, numberOfStorageItemsText)) {
      throw new IllegalStateException("The attribute numberOfStorageItemsText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(73, isCompartmentThresholdReached)) {
      throw new IllegalStateException("The attribute isCompartmentThresholdReached was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(136, onTapped)) {
      throw new IllegalStateException("The attribute onTapped was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    // The base model's string follows the closing brace, and the listener prints as its object
    // string.
    return "ListStorageSortHeaderBindingModel_{"
        + "titleText=" + titleText
        + ", numberOfStorageItemsText=" + numberOfStorageItemsText
        + ", isCompartmentThresholdReached=" + isCompartmentThresholdReached
        + ", onTapped=" + onTapped
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The listener runs before the check, so a listener that calls a setter on this model is
    // caught by the validation that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object,
      final int position) {
    // Runs before the layout variables are written and catches setters called between addTo and
    // binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ListStorageSortHeaderBindingModel_ isCompartmentThresholdReached(Boolean isCompartmentThresholdReached) {
    // onMutation runs before the field is written, so the base class can flag a change made after
    // the model was added before any state moves.
    onMutation();
    this.isCompartmentThresholdReached = isCompartmentThresholdReached;
    return this;
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   * <p>
   * Note: Don't do anything that modifies or holds on to a reference to the view until it is in the
   * bound state. Before that, the view won't have the correct state, and modifying the view can
   * cause issues with other epoxy behavior.
   *
   * @param listener The callback to perform when on item bound is called. This will replace any
   * previously set or existing onModelBound() listener.
   */
  @Override
  public ListStorageSortHeaderBindingModel_ onBind(
      OnModelBoundListener<ListStorageSortHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // Replacing the listener also goes through onMutation, because whether it is set feeds equals
    // and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings({"unchecked", "UnusedParameters"})
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // Only defers to the base class; this model adds no cleanup of its own fields.
    super.unbind(holder);
  }

  @Override
  public ListStorageSortHeaderBindingModel_ id(long id) {
    // Returns this class's type so id can sit in the same chain as the setters below.
    super.id(id);
    return this;
  }

  public ListStorageSortHeaderBindingModel_ id(CharSequence key) {
    // The CharSequence key is handed to the base class's id(CharSequence).
    super.id(key);
    return this;
  }

  @Override
  public ListStorageSortHeaderBindingModel_ onTapped(
      OnModelClickListener<ListStorageSortHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    // Passing null clears the field, so the layout variable becomes null. Any other listener is
    // wrapped so the View click can be routed back to this model and its holder.
    if (listener == null) {
      this.onTapped = null;
    } else {
      this.onTapped = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ListStorageSortHeaderBindingModel_ titleText(String titleText) {
    onMutation();
    this.titleText = titleText;
    return this;
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of this exact class there is nothing to diff against, so all four
    // variables are written through the checked overload.
    if (!(previousModel instanceof ListStorageSortHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListStorageSortHeaderBindingModel_ that = (ListStorageSortHeaderBindingModel_) previousModel;
    // Each variable is rewritten only when it differs from the previous model's value; for
    // example, if only the count text changed from "3 items" to "4 items", just id 115 is written.
    if (titleText != null ? !titleText.equals(that.titleText) : that.titleText != null) {
      binding.setVariable(165, this.titleText);
    }
    if (numberOfStorageItemsText != null ? !numberOfStorageItemsText.equals(that.numberOfStorageItemsText) : that.numberOfStorageItemsText != null) {
      binding.setVariable(115, this.numberOfStorageItemsText);
    }
    if (isCompartmentThresholdReached != null ? !isCompartmentThresholdReached.equals(that.isCompartmentThresholdReached) : that.isCompartmentThresholdReached != null) {
      binding.setVariable(73, this.isCompartmentThresholdReached);
    }
    // Listener changes are detected by null or non-null only, matching equals, so replacing one
    // non-null listener with another does not rewrite the variable.
    if ((onTapped == null) != (that.onTapped == null)) {
      binding.setVariable(136, this.onTapped);
    }
  }

  @Override
  public ListStorageSortHeaderBindingModel_ numberOfStorageItemsText(
      SpannableString numberOfStorageItemsText) {
    onMutation();
    this.numberOfStorageItemsText = numberOfStorageItemsText;
    return this;
  }
}
