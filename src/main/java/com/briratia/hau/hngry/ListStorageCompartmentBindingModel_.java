/*
 * Describes one storage compartment row for an Epoxy list, shown with the list_storage_compartment
 * layout through data binding. Callers set a title, a counter, purchases text, an arrow direction
 * and a header click listener through chained setters. Each setter calls onMutation before it
 * stores its value. The model is then added to an EpoxyController. Around each bind, handlePreBind
 * and handlePostBind check that the model's state has not changed. In between,
 * setDataBindingVariables pushes either every value or only the values that differ from a previous
 * model of this class. equals and hashCode decide whether Epoxy treats the row as changed.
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
import com.briratia.hau.food.core.view.ChevronView;

public class ListStorageCompartmentBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListStorageCompartmentBindingModelBuilder {
  /**
   * Optional callback that handlePostBind runs after each bind; it is set through onBind and
   * compared only by whether it is null.
   */
  private OnModelBoundListener<ListStorageCompartmentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private String title;

  private String titleCounter;

  /**
   * Styled text handed to the layout as it is; equals and the diffing bind compare it with its own
   * equals, and null matches only null.
   */
  private SpannableString compartmentPurchases;

  /**
   * Direction handed to the layout; null is allowed and compares equal only to another null.
   */
  private ChevronView.Direction arrowDirection;

  /**
   * Held as a View.OnClickListener so it can go straight into the binding; onHeaderExpanded(...)
   * fills it with a wrapper around an Epoxy click listener.
   */
  private View.OnClickListener onHeaderExpanded;

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model to the controller, then registers it for the debug checks that handlePreBind
    // and handlePostBind perform.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListStorageCompartmentBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ListStorageCompartmentBindingModel_ that = (ListStorageCompartmentBindingModel_) o;
    // Listeners count only by presence, so two models holding different non-null listeners still
    // compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (titleCounter != null ? !titleCounter.equals(that.titleCounter) : that.titleCounter != null) return false;
    if (compartmentPurchases != null ? !compartmentPurchases.equals(that.compartmentPurchases) : that.compartmentPurchases != null) return false;
    if (arrowDirection != null ? !arrowDirection.equals(that.arrowDirection) : that.arrowDirection != null) return false;
    if ((onHeaderExpanded == null) != (that.onHeaderExpanded == null)) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_storage_compartment;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 by presence, and each value field adds its own
    // hash or 0 for null, so models that compare equal always hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (titleCounter != null ? titleCounter.hashCode() : 0);
    result = 31 * result + (compartmentPurchases != null ? compartmentPurchases.hashCode() : 0);
    result = 31 * result + (arrowDirection != null ? arrowDirection.hashCode() : 0);
    result = 31 * result + (onHeaderExpanded == null ? 0 : 1);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with the given id, and that
    // result is turned into an IllegalStateException naming the attribute; the five ids here must
    // match the ones used in the diffing overload below.
    if (!binding.setVariable(163, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(164, titleCounter)) {
      throw new IllegalStateException("The attribute titleCounter was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(28, compartmentPurchases)) {
      throw new IllegalStateException("The attribute compartmentPurchases was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(11, arrowDirection)) {
      throw new IllegalStateException("The attribute arrowDirection was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(125, onHeaderExpanded)) {
      throw new IllegalStateException("The attribute onHeaderExpanded was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ListStorageCompartmentBindingModel_{"
        + "title=" + title
        + ", titleCounter=" + titleCounter
        + ", compartmentPurchases=" + compartmentPurchases
        + ", arrowDirection=" + arrowDirection
        + ", onHeaderExpanded=" + onHeaderExpanded
        + "}"
        + super.toString();
  }

  @Override
  public ListStorageCompartmentBindingModel_ arrowDirection(ChevronView.Direction arrowDirection) {
    // onMutation comes before every field write so Epoxy can catch edits made to a model that has
    // already been added to a controller.
    onMutation();
    this.arrowDirection = arrowDirection;
    return this;
  }

  @Override
  public ListStorageCompartmentBindingModel_ compartmentPurchases(
      SpannableString compartmentPurchases) {
    onMutation();
    this.compartmentPurchases = compartmentPurchases;
    return this;
  }

  @Override
  public void handlePostBind(DataBindingHolder object, int position) {
    // When a listener is present, it receives this model, the holder and the adapter position
    // before the post-bind state check runs.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Fails if the listener or the binding changed any field during the bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object, int position) {
    // Covers the span between addTo and binding, so calling a setter in that window makes this
    // check fail.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ListStorageCompartmentBindingModel_ onBind(
      OnModelBoundListener<ListStorageCompartmentBindingModel_, DataBindingHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public ListStorageCompartmentBindingModel_ onHeaderExpanded(
      OnModelClickListener<ListStorageCompartmentBindingModel_, DataBindingHolder> listener) {
    onMutation();
    // Passing null clears the handler. Otherwise the Epoxy listener is wrapped in a
    // View.OnClickListener the layout can use directly. A new wrapper is made on every call, but
    // equals looks only at presence, so setting a listener again is not a change.
    if (listener == null) {
      this.onHeaderExpanded = null;
    } else {
      this.onHeaderExpanded = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ListStorageCompartmentBindingModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public ListStorageCompartmentBindingModel_ titleCounter(String titleCounter) {
    onMutation();
    this.titleCounter = titleCounter;
    return this;
  }

  @Override
  public ListStorageCompartmentBindingModel_ id(long id) {
    // Narrows the superclass return type so chained calls stay on this class.
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
  }

  public ListStorageCompartmentBindingModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of any other class, including the other list row classes, gets a full bind
    // through the one-argument overload, which also checks that each variable exists.
    if (!(previousModel instanceof ListStorageCompartmentBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListStorageCompartmentBindingModel_ that = (ListStorageCompartmentBindingModel_) previousModel;
    // Only values that differ from the previous model are pushed. Example: the previous title is
    // "Fridge" with counter "3" and the new one is "Fridge" with counter "4", so only the counter
    // variable is set.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(163, this.title);
    }
    if (titleCounter != null ? !titleCounter.equals(that.titleCounter) : that.titleCounter != null) {
      binding.setVariable(164, this.titleCounter);
    }
    if (compartmentPurchases != null ? !compartmentPurchases.equals(that.compartmentPurchases) : that.compartmentPurchases != null) {
      binding.setVariable(28, this.compartmentPurchases);
    }
    if (arrowDirection != null ? !arrowDirection.equals(that.arrowDirection) : that.arrowDirection != null) {
      binding.setVariable(11, this.arrowDirection);
    }
    // The click handler is pushed only when it appears or disappears, which matches how equals
    // compares it.
    if ((onHeaderExpanded == null) != (that.onHeaderExpanded == null)) {
      binding.setVariable(125, this.onHeaderExpanded);
    }
  }
}
