/*
 * Describes one storage-item row in an Epoxy list: chained setters fill nullable fields, and each
 * setter first calls onMutation so the base model can catch changes made after the model was
 * added. Epoxy uses equals and hashCode to diff old and new models. Click listeners count only by
 * whether they are present, while every other field counts by value. On bind,
 * setDataBindingVariables pushes the values into the layout's ViewDataBinding. It either pushes
 * all of them, or only the ones that differ from the previously bound model. handlePreBind and
 * handlePostBind check that nothing changed between adding the model and binding it.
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
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.briratia.hau.food.application.core.repository.ProductIcon;
import com.briratia.hau.food.application.core.repository.ProductName;
import com.briratia.hau.food.feature.products.QuantityUnit;
import com.briratia.hau.food.feature.storage.repository.StorageItemId;
import com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorType;

public class ListStorageItemBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Optional callback run after each bind. equals and hashCode see only whether it is set, never
   * which listener it is.
   */
  private OnModelBoundListener<ListStorageItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Every data field is a nullable reference, so null is its own state: two nulls compare equal,
   * and null is what the binding receives when the field was never set.
   */
  private StorageItemId storageItemId;

  private ProductIcon icon;

  private ProductName name;

  private String note;

  /**
   * Boxed Double compared with Double.equals, so NaN equals NaN but 0.0 and -0.0 differ, and each
   * of those outcomes decides whether the quantity variable is rebound.
   */
  private Double quantity;

  private QuantityUnit unit;

  private Integer backgroundColor;

  private String bought;

  /**
   * Compared and hashed through SpannableString's own equals and hashCode, so whatever those
   * methods cover decides whether a change in the expiration text triggers a rebind.
   */
  private SpannableString expiration;

  private Integer expirationTextColor;

  private ExpirationIndicatorType expirationIndicator;

  /**
   * Boxed Boolean, so null, FALSE and TRUE are three distinct states for equality and for the
   * value handed to the layout.
   */
  private Boolean isHeader;

  private Boolean isRemainingTimeVisible;

  private Boolean isSmartSortDebugInfoVisible;

  private String smartSortDebugInfo;

  /**
   * Holds the wrapper built in the presentDetailsListener setter, not the caller's
   * OnModelClickListener itself.
   */
  private View.OnClickListener presentDetailsListener;

  private View.OnClickListener addItemToShoppingList;

  private Integer addItemToShoppingListIcon;

  private Boolean addItemToShoppingListIconLocked;

  private Boolean isSelected;

  /**
   * Typed as View.OnLongClickListener because the itemLongClick setter stores a
   * WrappedEpoxyModelClickListener built from an OnModelLongClickListener.
   */
  private View.OnLongClickListener itemLongClick;

  private View.OnClickListener selectItem;

  private Boolean hasProductImage;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add runs first, then addWithDebugValidation. The two validate calls made during
    // binding compare against the state recorded at this point.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @SuppressWarnings({"unchecked", "PointlessBooleanExpression", "SimplifiableIfStatement"})
  @Override
  public boolean equals(Object o) {
    // Identity shortcut. A model always equals itself, even before any field is checked.
    if (this == o) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false here without throwing.
    if (!(o instanceof ListStorageItemBindingModel_)) {
      return false;
    }
    // Base-class state is checked before this class's fields, so two rows with identical fields
    // but different base state are still unequal.
    if (!super.equals(o)) {
      return false;
    }
    ListStorageItemBindingModel_ that = (ListStorageItemBindingModel_) o;
    // Listener fields compare by presence only. Swapping one non-null listener for another leaves
    // the models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe value comparison: equal when both are null or when equals holds, unequal when
    // exactly one side is null.
    if (storageItemId != null ? !storageItemId.equals(that.storageItemId) : that.storageItemId != null) {
      return false;
    }
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (note != null ? !note.equals(that.note) : that.note != null) {
      return false;
    }
    // Example: quantity 2.0 against 2.0 passes; 2.0 against null returns false at this line.
    if (quantity != null ? !quantity.equals(that.quantity) : that.quantity != null) {
      return false;
    }
    if (unit != null ? !unit.equals(that.unit) : that.unit != null) {
      return false;
    }
    if (backgroundColor != null ? !backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null) {
      return false;
    }
    if (bought != null ? !bought.equals(that.bought) : that.bought != null) {
      return false;
    }
    if (expiration != null ? !expiration.equals(that.expiration) : that.expiration != null) {
      return false;
    }
    if (expirationTextColor != null ? !expirationTextColor.equals(that.expirationTextColor) : that.expirationTextColor != null) {
      return false;
    }
    if (expirationIndicator != null ? !expirationIndicator.equals(that.expirationIndicator) : that.expirationIndicator != null) {
      return false;
    }
    if (isHeader != null ? !isHeader.equals(that.isHeader) : that.isHeader != null) {
      return false;
    }
    if (isRemainingTimeVisible != null ? !isRemainingTimeVisible.equals(that.isRemainingTimeVisible) : that.isRemainingTimeVisible != null) {
      return false;
    }
    if (isSmartSortDebugInfoVisible != null ? !isSmartSortDebugInfoVisible.equals(that.isSmartSortDebugInfoVisible) : that.isSmartSortDebugInfoVisible != null) {
      return false;
    }
    if (smartSortDebugInfo != null ? !smartSortDebugInfo.equals(that.smartSortDebugInfo) : that.smartSortDebugInfo != null) {
      return false;
    }
    // Presence-only checks again, for both click listeners that follow. For example, a model whose
    // presentDetailsListener is null differs from one where it is set, whatever the wrapped target
    // is.
    if ((presentDetailsListener == null) != (that.presentDetailsListener == null)) {
      return false;
    }
    if ((addItemToShoppingList == null) != (that.addItemToShoppingList == null)) {
      return false;
    }
    if (addItemToShoppingListIcon != null ? !addItemToShoppingListIcon.equals(that.addItemToShoppingListIcon) : that.addItemToShoppingListIcon != null) {
      return false;
    }
    if (addItemToShoppingListIconLocked != null ? !addItemToShoppingListIconLocked.equals(that.addItemToShoppingListIconLocked) : that.addItemToShoppingListIconLocked != null) {
      return false;
    }
    // Selection state takes part in equality, so toggling isSelected alone makes the model differ
    // and leads to a rebind.
    if (isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null) {
      return false;
    }
    if ((itemLongClick == null) != (that.itemLongClick == null)) {
      return false;
    }
    if ((selectItem == null) != (that.selectItem == null)) {
      return false;
    }
    if (hasProductImage != null ? !hasProductImage.equals(that.hasProductImage) : that.hasProductImage != null) {
      return false;
    }
    // Reached only when the base state, listener presence and every value field all match.
    return true;
  }

  @Override
  public void unbind(final DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step is result = 31 * result + h, with silent int overflow. Example: a base hash of 0
    // with the bound listener set gives 1, and the three zero slots then give 31, 961 and 29791.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // three fixed zero slots in the hash layout
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // Null fields contribute 0. A field that is null and a field whose own hashCode is 0 therefore
    // add the same amount.
    result = 31 * result + (storageItemId != null ? storageItemId.hashCode() : 0);
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (note != null ? note.hashCode() : 0);
    result = 31 * result + (quantity != null ? quantity.hashCode() : 0);
    result = 31 * result + (unit != null ? unit.hashCode() : 0);
    result = 31 * result + (backgroundColor != null ? backgroundColor.hashCode() : 0);
    result = 31 * result + (bought != null ? bought.hashCode() : 0);
    result = 31 * result + (expiration != null ? expiration.hashCode() : 0);
    result = 31 * result + (expirationTextColor != null ? expirationTextColor.hashCode() : 0);
    result = 31 * result + (expirationIndicator != null ? expirationIndicator.hashCode() : 0);
    result = 31 * result + (isHeader != null ? isHeader.hashCode() : 0);
    result = 31 * result + (isRemainingTimeVisible != null ? isRemainingTimeVisible.hashCode() : 0);
    result = 31 * result + (isSmartSortDebugInfoVisible != null ? isSmartSortDebugInfoVisible.hashCode() : 0);
    result = 31 * result + (smartSortDebugInfo != null ? smartSortDebugInfo.hashCode() : 0);
    // Listener presence adds 1 or 0, matching the null-versus-non-null test in equals.
    result = 31 * result + (presentDetailsListener != null ? 1 : 0);
    result = 31 * result + (addItemToShoppingList != null ? 1 : 0);
    result = 31 * result + (addItemToShoppingListIcon != null ? addItemToShoppingListIcon.hashCode() : 0);
    result = 31 * result + (addItemToShoppingListIconLocked != null ? addItemToShoppingListIconLocked.hashCode() : 0);
    result = 31 * result + (isSelected != null ? isSelected.hashCode() : 0);
    result = 31 * result + (itemLongClick != null ? 1 : 0);
    result = 31 * result + (selectItem != null ? 1 : 0);
    // Any new field must be added to equals, hashCode and both binding methods with the same
    // variable id. Otherwise changes to it are missed by diffing, by the change validation, or by
    // rebinding.
    result = 31 * result + (hasProductImage != null ? hasProductImage.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the data fields and the four click listeners, but not the on-bound callback. The base
    // model's own toString output is appended after the closing brace.
    return "ListStorageItemBindingModel_{"
        + "storageItemId=" + storageItemId
        + ", icon=" + icon
        + ", name=" + name
        + ", note=" + note
        + ", quantity=" + quantity
        + ", unit=" + unit
        + ", backgroundColor=" + backgroundColor
        + ", bought=" + bought
        + ", expiration=" + expiration
        + ", expirationTextColor=" + expirationTextColor
        + ", expirationIndicator=" + expirationIndicator
        + ", isHeader=" + isHeader
        + ", isRemainingTimeVisible=" + isRemainingTimeVisible
        + ", isSmartSortDebugInfoVisible=" + isSmartSortDebugInfoVisible
        + ", smartSortDebugInfo=" + smartSortDebugInfo
        + ", presentDetailsListener=" + presentDetailsListener
        + ", addItemToShoppingList=" + addItemToShoppingList
        + ", addItemToShoppingListIcon=" + addItemToShoppingListIcon
        + ", addItemToShoppingListIconLocked=" + addItemToShoppingListIconLocked
        + ", isSelected=" + isSelected
        + ", itemLongClick=" + itemLongClick
        + ", selectItem=" + selectItem
        + ", hasProductImage=" + hasProductImage
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The callback runs before the validation below, so a change made inside it is caught by that
    // check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Throws if the model's state moved away from what was recorded at add time, for example
    // through a setter called during binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final DataBindingEpoxyModel.DataBindingHolder holder, final int position) {
    // Runs before any variable is pushed, catching setter calls made between adding the model and
    // binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  protected int getDefaultLayout() {
    // This layout must declare a data variable for every field set in setDataBindingVariables, or
    // the full bind throws.
    return R.layout.list_storage_item;
  }

  public ListStorageItemBindingModel_ onBind(
      OnModelBoundListener<ListStorageItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // Like every setter here, onMutation runs before the field is written, so the base model can
    // react before the state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListStorageItemBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Same as the long overload, for ids given as text.
   */
  public ListStorageItemBindingModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  public ListStorageItemBindingModel_ storageItemId(StorageItemId storageItemId) {
    onMutation();
    this.storageItemId = storageItemId;
    return this;
  }

  /**
   * storageItemId is the only field with a public getter in this class.
   */
  public StorageItemId storageItemId() {
    return storageItemId;
  }

  public ListStorageItemBindingModel_ icon(ProductIcon icon) {
    onMutation();
    this.icon = icon;
    return this;
  }

  public ListStorageItemBindingModel_ name(ProductName name) {
    onMutation();
    this.name = name;
    return this;
  }

  public ListStorageItemBindingModel_ note(String note) {
    onMutation();
    this.note = note;
    return this;
  }

  /**
   * Accepts null, which later reaches the layout as a null quantity variable.
   */
  public ListStorageItemBindingModel_ quantity(Double quantity) {
    onMutation();
    this.quantity = quantity;
    return this;
  }

  public ListStorageItemBindingModel_ unit(QuantityUnit unit) {
    onMutation();
    this.unit = unit;
    return this;
  }

  public ListStorageItemBindingModel_ backgroundColor(Integer backgroundColor) {
    onMutation();
    this.backgroundColor = backgroundColor;
    return this;
  }

  public ListStorageItemBindingModel_ bought(String bought) {
    onMutation();
    this.bought = bought;
    return this;
  }

  public ListStorageItemBindingModel_ expiration(SpannableString expiration) {
    onMutation();
    this.expiration = expiration;
    return this;
  }

  public ListStorageItemBindingModel_ expirationTextColor(Integer expirationTextColor) {
    onMutation();
    this.expirationTextColor = expirationTextColor;
    return this;
  }

  public ListStorageItemBindingModel_ expirationIndicator(
      ExpirationIndicatorType expirationIndicator) {
    onMutation();
    this.expirationIndicator = expirationIndicator;
    return this;
  }

  public ListStorageItemBindingModel_ isHeader(Boolean isHeader) {
    onMutation();
    this.isHeader = isHeader;
    return this;
  }

  public ListStorageItemBindingModel_ isRemainingTimeVisible(Boolean isRemainingTimeVisible) {
    onMutation();
    this.isRemainingTimeVisible = isRemainingTimeVisible;
    return this;
  }

  public ListStorageItemBindingModel_ isSmartSortDebugInfoVisible(
      Boolean isSmartSortDebugInfoVisible) {
    onMutation();
    this.isSmartSortDebugInfoVisible = isSmartSortDebugInfoVisible;
    return this;
  }

  public ListStorageItemBindingModel_ smartSortDebugInfo(String smartSortDebugInfo) {
    onMutation();
    this.smartSortDebugInfo = smartSortDebugInfo;
    return this;
  }

  /**
   * A non-null listener is wrapped in WrappedEpoxyModelClickListener, so the stored value can be
   * handed to the view as a View.OnClickListener.
   */
  public ListStorageItemBindingModel_ presentDetailsListener(
      OnModelClickListener<ListStorageItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> presentDetailsListener) {
    onMutation();
    // Null clears the stored listener. A later full bind then passes null to the layout variable.
    if (presentDetailsListener == null) {
      this.presentDetailsListener = null;
    } else {
      this.presentDetailsListener = new WrappedEpoxyModelClickListener<>(presentDetailsListener);
    }
    return this;
  }

  /**
   * Same wrapping as presentDetailsListener. Only presence matters for equality, so changing the
   * target listener alone does not make the models differ.
   */
  public ListStorageItemBindingModel_ addItemToShoppingList(
      OnModelClickListener<ListStorageItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> addItemToShoppingList) {
    onMutation();
    if (addItemToShoppingList == null) {
      this.addItemToShoppingList = null;
    } else {
      this.addItemToShoppingList = new WrappedEpoxyModelClickListener<>(addItemToShoppingList);
    }
    return this;
  }

  public ListStorageItemBindingModel_ addItemToShoppingListIcon(
      Integer addItemToShoppingListIcon) {
    onMutation();
    this.addItemToShoppingListIcon = addItemToShoppingListIcon;
    return this;
  }

  public ListStorageItemBindingModel_ addItemToShoppingListIconLocked(
      Boolean addItemToShoppingListIconLocked) {
    onMutation();
    this.addItemToShoppingListIconLocked = addItemToShoppingListIconLocked;
    return this;
  }

  public ListStorageItemBindingModel_ isSelected(Boolean isSelected) {
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  /**
   * The long-click variant is wrapped by the same WrappedEpoxyModelClickListener class as the
   * click listeners.
   */
  public ListStorageItemBindingModel_ itemLongClick(
      OnModelLongClickListener<ListStorageItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> itemLongClick) {
    onMutation();
    if (itemLongClick == null) {
      this.itemLongClick = null;
    } else {
      this.itemLongClick = new WrappedEpoxyModelClickListener<>(itemLongClick);
    }
    return this;
  }

  /**
   * Wrapped the same way. The stored value is what binding hands to the layout.
   */
  public ListStorageItemBindingModel_ selectItem(
      OnModelClickListener<ListStorageItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> selectItem) {
    onMutation();
    if (selectItem == null) {
      this.selectItem = null;
    } else {
      this.selectItem = new WrappedEpoxyModelClickListener<>(selectItem);
    }
    return this;
  }

  public ListStorageItemBindingModel_ hasProductImage(Boolean hasProductImage) {
    onMutation();
    this.hasProductImage = hasProductImage;
    return this;
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with that id. Each such case is
    // turned into an IllegalStateException naming the field, so a layout mismatch fails on the
    // first bind.
    if (!binding.setVariable(154, storageItemId)) {
      throw new IllegalStateException("The attribute storageItemId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(67, icon)) {
      throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(109, name)) {
      throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(113, note)) {
      throw new IllegalStateException("The attribute note was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(142, quantity)) {
      throw new IllegalStateException("The attribute quantity was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(168, unit)) {
      throw new IllegalStateException("The attribute unit was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(12, backgroundColor)) {
      throw new IllegalStateException("The attribute backgroundColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(17, bought)) {
      throw new IllegalStateException("The attribute bought was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(42, expiration)) {
      throw new IllegalStateException("The attribute expiration was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(45, expirationTextColor)) {
      throw new IllegalStateException("The attribute expirationTextColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(43, expirationIndicator)) {
      throw new IllegalStateException("The attribute expirationIndicator was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(81, isHeader)) {
      throw new IllegalStateException("The attribute isHeader was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(87, isRemainingTimeVisible)) {
      throw new IllegalStateException("The attribute isRemainingTimeVisible was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(92, isSmartSortDebugInfoVisible)) {
      throw new IllegalStateException("The attribute isSmartSortDebugInfoVisible was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(151, smartSortDebugInfo)) {
      throw new IllegalStateException("The attribute smartSortDebugInfo was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // The layout receives the wrapped View.OnClickListener, or null when no listener was set.
    if (!binding.setVariable(141, presentDetailsListener)) {
      throw new IllegalStateException("The attribute presentDetailsListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(5, addItemToShoppingList)) {
      throw new IllegalStateException("The attribute addItemToShoppingList was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(6, addItemToShoppingListIcon)) {
      throw new IllegalStateException("The attribute addItemToShoppingListIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(7, addItemToShoppingListIconLocked)) {
      throw new IllegalStateException("The attribute addItemToShoppingListIconLocked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(88, isSelected)) {
      throw new IllegalStateException("The attribute isSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // Passes the wrapped View.OnLongClickListener built in the itemLongClick setter.
    if (!binding.setVariable(98, itemLongClick)) {
      throw new IllegalStateException("The attribute itemLongClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(145, selectItem)) {
      throw new IllegalStateException("The attribute selectItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // Last of the fields pushed in this fixed order. A failure part way through leaves the fields
    // before it already set on the binding.
    if (!binding.setVariable(56, hasProductImage)) {
      throw new IllegalStateException("The attribute hasProductImage was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding, final EpoxyModel previousModel) {
    // Any other model type, or a null previous model, fails instanceof. That case falls back to
    // the full bind, which does check every variable.
    if (!(previousModel instanceof ListStorageItemBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListStorageItemBindingModel_ that = (ListStorageItemBindingModel_) previousModel;
    // Same null-safe test as equals. Example: previous note "a" and current note "a" skips the
    // call, while "a" against null pushes null.
    if (storageItemId != null ? !storageItemId.equals(that.storageItemId) : that.storageItemId != null) {
      binding.setVariable(154, storageItemId);
    }
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      binding.setVariable(67, icon);
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      binding.setVariable(109, name);
    }
    if (note != null ? !note.equals(that.note) : that.note != null) {
      binding.setVariable(113, note);
    }
    if (quantity != null ? !quantity.equals(that.quantity) : that.quantity != null) {
      binding.setVariable(142, quantity);
    }
    if (unit != null ? !unit.equals(that.unit) : that.unit != null) {
      binding.setVariable(168, unit);
    }
    if (backgroundColor != null ? !backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null) {
      binding.setVariable(12, backgroundColor);
    }
    if (bought != null ? !bought.equals(that.bought) : that.bought != null) {
      binding.setVariable(17, bought);
    }
    if (expiration != null ? !expiration.equals(that.expiration) : that.expiration != null) {
      binding.setVariable(42, expiration);
    }
    if (expirationTextColor != null ? !expirationTextColor.equals(that.expirationTextColor) : that.expirationTextColor != null) {
      binding.setVariable(45, expirationTextColor);
    }
    if (expirationIndicator != null ? !expirationIndicator.equals(that.expirationIndicator) : that.expirationIndicator != null) {
      binding.setVariable(43, expirationIndicator);
    }
    if (isHeader != null ? !isHeader.equals(that.isHeader) : that.isHeader != null) {
      binding.setVariable(81, isHeader);
    }
    if (isRemainingTimeVisible != null ? !isRemainingTimeVisible.equals(that.isRemainingTimeVisible) : that.isRemainingTimeVisible != null) {
      binding.setVariable(87, isRemainingTimeVisible);
    }
    if (isSmartSortDebugInfoVisible != null ? !isSmartSortDebugInfoVisible.equals(that.isSmartSortDebugInfoVisible) : that.isSmartSortDebugInfoVisible != null) {
      binding.setVariable(92, isSmartSortDebugInfoVisible);
    }
    if (smartSortDebugInfo != null ? !smartSortDebugInfo.equals(that.smartSortDebugInfo) : that.smartSortDebugInfo != null) {
      binding.setVariable(151, smartSortDebugInfo);
    }
    // Listeners are re-pushed only when they go from absent to present or back. A different
    // non-null listener replacing a non-null one is not pushed here, so the binding keeps the
    // wrapper it already holds.
    if ((presentDetailsListener == null) != (that.presentDetailsListener == null)) {
      binding.setVariable(141, presentDetailsListener);
    }
    if ((addItemToShoppingList == null) != (that.addItemToShoppingList == null)) {
      binding.setVariable(5, addItemToShoppingList);
    }
    if (addItemToShoppingListIcon != null ? !addItemToShoppingListIcon.equals(that.addItemToShoppingListIcon) : that.addItemToShoppingListIcon != null) {
      binding.setVariable(6, addItemToShoppingListIcon);
    }
    if (addItemToShoppingListIconLocked != null ? !addItemToShoppingListIconLocked.equals(that.addItemToShoppingListIconLocked) : that.addItemToShoppingListIconLocked != null) {
      binding.setVariable(7, addItemToShoppingListIconLocked);
    }
    if (isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null) {
      binding.setVariable(88, isSelected);
    }
    if ((itemLongClick == null) != (that.itemLongClick == null)) {
      binding.setVariable(98, itemLongClick);
    }
    if ((selectItem == null) != (that.selectItem == null)) {
      binding.setVariable(145, selectItem);
    }
    // Unchanged fields keep whatever value the binding already holds from the earlier bind.
    if (hasProductImage != null ? !hasProductImage.equals(that.hasProductImage) : that.hasProductImage != null) {
      binding.setVariable(56, hasProductImage);
    }
  }
}
