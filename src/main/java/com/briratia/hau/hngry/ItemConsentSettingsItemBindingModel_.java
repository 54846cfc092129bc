/*
 * Describes one settings row for an Epoxy list. It holds a text value, an arrow direction, checked
 * and enabled flags and two click listeners, and pushes them into the item_consent_settings_item
 * data-binding layout when the row is bound. Each fluent setter calls onMutation before storing
 * its value, so Epoxy can reject changes made after the model is added to a controller. equals and
 * hashCode make up the state snapshot that the pre-bind and post-bind checks compare against. The
 * two-argument setDataBindingVariables uses the same comparisons to push only the variables that
 * differ from the previously bound model.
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
import com.briratia.hau.food.core.view.ChevronView;

/**
 * Instances are configured with chained setters and then added to a controller; until set, the
 * fields keep Java defaults (0, null, false), and those defaults are what the layout receives.
 */
public class ItemConsentSettingsItemBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemConsentSettingsItemBindingModelBuilder {
  /**
   * Read only in handlePostBind here; equals and hashCode look only at whether it is set, not at
   * which listener it is.
   */
  private OnModelBoundListener<ItemConsentSettingsItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private int textRes;

  private ChevronView.Direction arrowDirection;

  private boolean isChecked;

  private boolean isEnabled;

  /**
   * Compared by presence only in equals, hashCode and the partial rebind, so swapping one non-null
   * listener for another leaves two models equal.
   */
  private View.OnClickListener onItemClickListener;

  /**
   * Follows the same presence-only comparison as onItemClickListener but is bound to its own
   * layout variable.
   */
  private View.OnClickListener onItemToggleListener;

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model first, then registers it for the debug checks that later compare its state
    // with its state at this point.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemConsentSettingsItemBindingModel_)) return false;
    // Lets the base model compare its own fields, such as id and layout, before the fields of this
    // class are checked.
    if (!super.equals(o)) return false;
    ItemConsentSettingsItemBindingModel_ that = (ItemConsentSettingsItemBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (textRes != that.textRes) {
      return false;
    }
    // Null-safe comparison: two null directions count as equal, and a null against a non-null
    // direction does not.
    if (arrowDirection != null ? !arrowDirection.equals(that.arrowDirection) : that.arrowDirection != null) {
      return false;
    }
    if (isChecked != that.isChecked) {
      return false;
    }
    if (isEnabled != that.isEnabled) {
      return false;
    }
    // Only presence is compared, so models holding different non-null click listeners still count
    // as equal.
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      return false;
    }
    if ((onItemToggleListener == null) != (that.onItemToggleListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_consent_settings_item;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order that equals checks them, so models that are equal also
    // hash alike; booleans and listener presence each add 1 or 0, and the int arithmetic wraps on
    // overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // listener slots this model does not have
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // Adds the raw int, so an unset textRes of 0 contributes only through the multiplication.
    result = 31 * result + textRes;
    result = 31 * result + (arrowDirection != null ? arrowDirection.hashCode() : 0);
    result = 31 * result + (isChecked ? 1 : 0);
    result = 31 * result + (isEnabled ? 1 : 0);
    result = 31 * result + (onItemClickListener != null ? 1 : 0);
    result = 31 * result + (onItemToggleListener != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Every value must find a matching variable in the inflated layout. When setVariable returns
    // false, the layout lacks that variable, and binding fails with an exception instead of
    // showing the row without it. Each numeric id here must match the id used for the same value
    // in the partial rebind below.
    if (!binding.setVariable(160, textRes)) {
      throw new IllegalStateException("The attribute textRes was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(11, arrowDirection)) {
      throw new IllegalStateException("The attribute arrowDirection was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(72, isChecked)) {
      throw new IllegalStateException("The attribute isChecked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(77, isEnabled)) {
      throw new IllegalStateException("The attribute isEnabled was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(128, onItemClickListener)) {
      throw new IllegalStateException("The attribute onItemClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(129, onItemToggleListener)) {
      throw new IllegalStateException("The attribute onItemToggleListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ItemConsentSettingsItemBindingModel_{"
        + "textRes=" + textRes
        + ", arrowDirection=" + arrowDirection
        + ", isChecked=" + isChecked
        + ", isEnabled=" + isEnabled
        + ", onItemClickListener=" + onItemClickListener
        + ", onItemToggleListener=" + onItemToggleListener
        + "}"
        + super.toString();
  }

  @Override
  public ItemConsentSettingsItemBindingModel_ arrowDirection(ChevronView.Direction arrowDirection) {
    // onMutation runs before the assignment, so a change to a model that is already added is
    // rejected before its state moves; every setter in this class follows this order and returns
    // this for chaining.
    onMutation();
    this.arrowDirection = arrowDirection;
    return this;
  }


  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Runs after the view is bound: the optional bound listener is told first, then the state is
    // checked again to catch a change made during binding or by that listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Compares the current state with the snapshot taken when the model was added and fails if
    // anything changed in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ItemConsentSettingsItemBindingModel_ isChecked(boolean isChecked) {
    onMutation();
    this.isChecked = isChecked;
    return this;
  }

  @Override
  public ItemConsentSettingsItemBindingModel_ isEnabled(boolean isEnabled) {
    onMutation();
    this.isEnabled = isEnabled;
    return this;
  }

  @Override
  public ItemConsentSettingsItemBindingModel_ onItemClickListener(
      View.OnClickListener onItemClickListener) {
    onMutation();
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  @Override
  public ItemConsentSettingsItemBindingModel_ onItemToggleListener(
      View.OnClickListener onItemToggleListener) {
    onMutation();
    this.onItemToggleListener = onItemToggleListener;
    return this;
  }

  @Override
  public ItemConsentSettingsItemBindingModel_ textRes(int textRes) {
    onMutation();
    this.textRes = textRes;
    return this;
  }

  @Override
  public ItemConsentSettingsItemBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // Only delegates; no field of this model is cleared on unbind.
    super.unbind(holder);
  }

  /**
   * Keyed variant exposed through the builder interface; the base model derives the numeric id
   * from the key.
   */
  public ItemConsentSettingsItemBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type says nothing about what this layout currently shows, so
    // every variable is set through the checked path.
    if (!(previousModel instanceof ItemConsentSettingsItemBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemConsentSettingsItemBindingModel_ that = (ItemConsentSettingsItemBindingModel_) previousModel;
    // Only variables whose value differs are pushed. For example, with textRes 5 before and 7 now
    // and nothing else changed, only the textRes variable is set. Listeners are pushed only when
    // exactly one side is null, matching equals.
    if (textRes != that.textRes) {
      binding.setVariable(160, textRes);
    }
    if (arrowDirection != null ? !arrowDirection.equals(that.arrowDirection) : that.arrowDirection != null) {
      binding.setVariable(11, arrowDirection);
    }
    if (isChecked != that.isChecked) {
      binding.setVariable(72, isChecked);
    }
    if (isEnabled != that.isEnabled) {
      binding.setVariable(77, isEnabled);
    }
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      binding.setVariable(128, onItemClickListener);
    }
    if ((onItemToggleListener == null) != (that.onItemToggleListener == null)) {
      binding.setVariable(129, onItemToggleListener);
    }
  }
}
