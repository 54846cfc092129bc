/*
 * Describes the list header row: a nullable Boolean for whether the notification box shows, a
 * SpannableString for its text, and an optional bound listener. The controller adds the model and
 * compares it using equals and hashCode. Those cover both values but only whether a listener is
 * present. Binding writes both values into the list_header layout, or, when rebinding from a
 * previous header model, only the values that changed. Setters must be called before the model is
 * added, since the pre- and post-bind checks reject later changes.
 */
package com.briratia.hau.hngry;

import android.text.SpannableString;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class ListHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListHeaderBindingModelBuilder {
  /**
   * Only its presence takes part in equals, hashCode and the diff, so swapping one non-null
   * listener for another does not mark the row as changed.
   */
  private OnModelBoundListener<ListHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private Boolean isNotificationVisible_Boolean;
  private SpannableString notificationContent_SpannableString;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the debug check that handlePreBind and handlePostBind perform later,
    // after the base class has added it.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    };
    if(!(o instanceof ListHeaderBindingModel_)) {
      return false;
    };
    if(!super.equals(o)) {
      return false;
    };
    ListHeaderBindingModel_ that = (ListHeaderBindingModel_)o;
    if((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    };
    if(this.isNotificationVisible_Boolean != null ? !this.isNotificationVisible_Boolean.equals(that.isNotificationVisible_Boolean) : that.isNotificationVisible_Boolean != null) {
      return false;
    };
    // Delegates to SpannableString's own equals; a null content matches only another null.
    if(notificationContent_SpannableString != null ? !notificationContent_SpannableString.equals(that.notificationContent_SpannableString) : that.notificationContent_SpannableString != null) {
      return false;
    };
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_header;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field folds in as 31 times the running result plus its hash, matching exactly the
    // fields that equals compares.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (isNotificationVisible_Boolean != null ? isNotificationVisible_Boolean.hashCode() : 0);
    result = 31 * result + (notificationContent_SpannableString != null ? notificationContent_SpannableString.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // If either setVariable call returns false, the layout lacks that variable and binding stops
    // with an exception. Visibility is written before content.
    if (!binding.setVariable(83, isNotificationVisible_Boolean)) {
      throw new IllegalStateException("The attribute isNotificationVisible was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(114, notificationContent_SpannableString)) {
      throw new IllegalStateException("The attribute notificationContent was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ListHeaderBindingModel_{"
        + "isNotificationVisible=" + isNotificationVisible_Boolean
        + ", notificationContent=" + notificationContent_SpannableString
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Runs the caller's listener first so that any change it makes to the model is caught by the
    // check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    };
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object,
      int position) {
    // Catches edits made between adding the model and binding it. A mismatch fails the bind at
    // this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public ListHeaderBindingModel_ isNotificationVisible(Boolean isNotificationVisible) {
    // onMutation lets the base model reject the change if this model is already in a controller. A
    // null here is stored and later bound as null.
    onMutation();
    this.isNotificationVisible_Boolean = isNotificationVisible;
    return this;
  }

  @Override
  public ListHeaderBindingModel_ notificationContent(SpannableString notificationContent) {
    onMutation();
    this.notificationContent_SpannableString = notificationContent;
    return this;
  }

  /**
   * Overrides only to return this class, so chained setters stay available after id.
   */
  public ListHeaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListHeaderBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Any previous model of another class means the view may hold unrelated values, so everything
    // is rewritten through the checked bind.
    if (!(previousModel instanceof ListHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListHeaderBindingModel_ that = (ListHeaderBindingModel_) previousModel;
    if(this.isNotificationVisible_Boolean != null ? !this.isNotificationVisible_Boolean.equals(that.isNotificationVisible_Boolean) : that.isNotificationVisible_Boolean != null) {
      binding.setVariable(83, this.isNotificationVisible_Boolean);
    };
    // Example: the previous content is "A" and the new content equals "A", so nothing is written.
    // Only a visibility change would call setVariable here.
    if(notificationContent_SpannableString != null ? !notificationContent_SpannableString.equals(that.notificationContent_SpannableString) : that.notificationContent_SpannableString != null) {
      binding.setVariable(114, this.notificationContent_SpannableString);
    };
  }

}
