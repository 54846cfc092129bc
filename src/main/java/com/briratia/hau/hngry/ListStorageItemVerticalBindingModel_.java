/*
 * Holds the display state of one vertical storage item row in an Epoxy list, from product,
 * quantity and expiration text to selection and shopping-list controls, and binds it into a
 * data-binding layout. Callers build it with chainable setters that each call onMutation first,
 * then hand it to a controller through addTo. At bind time the hooks confirm nothing changed since
 * it was added. All variables are pushed on a fresh bind, and only differing ones when the
 * previous model has the same type. equals and hashCode compare the same fields, with handlers
 * compared only by whether they are set.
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

/**
 * Every field is a nullable reference type with no default. A value never set reaches the layout
 * as null, on both the full bind and the partial bind.
 */
public class ListStorageItemVerticalBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Post-bind callback. Its presence, not its identity, is part of equality and the hash, so
   * swapping one listener for another leaves two models equal.
   */
  private OnModelBoundListener<ListStorageItemVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Row identifier, the only field here with a public getter. It is also bound to the layout like
   * every other field.
   */
  private StorageItemId storageItemId;
  private ProductIcon icon;
  private ProductName name;
  private String note;
  /**
   * Compared with Double.equals, which compares bit patterns. So 0.0 and -0.0 count as different
   * and cause a rebind, while NaN counts as equal to NaN.
   */
  private Double quantity;
  private QuantityUnit unit;
  private Integer backgroundColor;
  private String bought;
  /**
   * A SpannableString rather than a String, so styled text can be bound. Change detection relies
   * on that class's own equals.
   */
  private SpannableString expiration;
  private Integer expirationTextColor;
  private ExpirationIndicatorType expirationIndicator;
  /**
   * Three-state flag: true, false, or null when never set. Each state is bound to the layout
   * unchanged.
   */
  private Boolean isHeader;
  private Boolean isRemainingTimeVisible;
  private Boolean isSmartSortDebugInfoVisible;
  private String smartSortDebugInfo;
  /**
   * Holds a WrappedEpoxyModelClickListener built from the caller's model-aware listener, or null.
   * This is one of four handler fields compared only by presence.
   */
  private View.OnClickListener presentDetailsListener;
  private View.OnClickListener addItemToShoppingList;
  private Integer addItemToShoppingListIcon;
  private Boolean addItemToShoppingListIconLocked;
  private Boolean isSelected;
  /**
   * Long-click handler stored as View.OnLongClickListener, though it is built with the same
   * wrapper class as the click handlers.
   */
  private View.OnLongClickListener itemLongClick;
  /**
   * Click handler for selection, kept apart from presentDetailsListener so the layout can attach
   * the two to different views or states.
   */
  private View.OnClickListener selectItem;
  private Boolean hasProductImage;

  /**
   * Adds the model through the base class, then records its state so the bind hooks can compare
   * against the values it had when added.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The recorded state is what validateStateHasNotChangedSinceAdded checks in both bind hooks.
    // Setters called after this point are flagged by onMutation.
    addWithDebugValidation(controller);
  }

  /**
   * Runs before any variable is pushed. A model edited between addTo and its bind fails here, and
   * the message names the row position.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // With no bound listener, the hook only validates. With one, the listener sees the model and
    // holder after the variables are set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check runs after the listener, so a listener that edits this model while it is being
    // bound is also reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Sets or, with null, clears the post-bind callback. Either way onMutation runs first, like
   * every other setter.
   */
  public ListStorageItemVerticalBindingModel_ onBind(OnModelBoundListener<ListStorageItemVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // Calling onMutation before the write lets the library flag edits made after the model was
    // added to a controller. Without it, the bound view could drift from the state the list diffed
    // against.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Returns this so that id, storageItemId and the other setters can be chained in one expression.
   */
  public ListStorageItemVerticalBindingModel_ storageItemId(StorageItemId storageItemId) {
    onMutation();
    this.storageItemId = storageItemId;
    return this;
  }

  /**
   * Plain read with no onMutation call, so it stays usable after the model has been added and
   * bound.
   */
  public StorageItemId storageItemId() {
    return storageItemId;
  }

  public ListStorageItemVerticalBindingModel_ icon(ProductIcon icon) {
    onMutation();
    this.icon = icon;
    return this;
  }

  public ListStorageItemVerticalBindingModel_ name(ProductName name) {
    onMutation();
    this.name = name;
    return this;
  }

  public ListStorageItemVerticalBindingModel_ note(String note) {
    onMutation();
    this.note = note;
    return this;
  }

  /**
   * Takes a boxed Double, so a missing quantity can be passed as null rather than as zero.
   */
  public ListStorageItemVerticalBindingModel_ quantity(Double quantity) {
    onMutation();
    this.quantity = quantity;
    return this;
  }

  public ListStorageItemVerticalBindingModel_ unit(QuantityUnit unit) {
    onMutation();
    this.unit = unit;
    return this;
  }

  public ListStorageItemVerticalBindingModel_ backgroundColor(Integer backgroundColor) {
    onMutation();
    this.backgroundColor = backgroundColor;
    return this;
  }

  public ListStorageItemVerticalBindingModel_ bought(String bought) {
    onMutation();
    this.bought = bought;
    return this;
  }

  /**
   * The SpannableString is stored as given. equals, hashCode and the partial bind work on this
   * same object.
   */
  public ListStorageItemVerticalBindingModel_ expiration(SpannableString expiration) {
    onMutation();
    this.expiration = expiration;
    return this;
  }

  public ListStorageItemVerticalBindingModel_ expirationTextColor(Integer expirationTextColor) {
    onMutation();
    this.expirationTextColor = expirationTextColor;
    return this;
  }

  public ListStorageItemVerticalBindingModel_ expirationIndicator(ExpirationIndicatorType expirationIndicator) {
    onMutation();
    this.expirationIndicator = expirationIndicator;
    return this;
  }

  public ListStorageItemVerticalBindingModel_ isHeader(Boolean isHeader) {
    onMutation();
    this.isHeader = isHeader;
    return this;
  }

  public ListStorageItemVerticalBindingModel_ isRemainingTimeVisible(Boolean isRemainingTimeVisible) {
    onMutation();
    this.isRemainingTimeVisible = isRemainingTimeVisible;
    return this;
  }

  public ListStorageItemVerticalBindingModel_ isSmartSortDebugInfoVisible(Boolean isSmartSortDebugInfoVisible) {
    onMutation();
    this.isSmartSortDebugInfoVisible = isSmartSortDebugInfoVisible;
    return this;
  }

  public ListStorageItemVerticalBindingModel_ smartSortDebugInfo(String smartSortDebugInfo) {
    onMutation();
    this.smartSortDebugInfo = smartSortDebugInfo;
    return this;
  }

  /**
   * Adapts a model-aware listener into the View.OnClickListener the layout binds. Null stays null,
   * so a cleared handler is seen as absent by equals and hashCode.
   */
  public ListStorageItemVerticalBindingModel_ presentDetailsListener(OnModelClickListener<ListStorageItemVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> presentDetailsListener) {
    onMutation();
    // Each call wraps the listener afresh, so the stored object is never the caller's own and
    // identity comparison would never match. Only null-ness is compared for this reason.
    this.presentDetailsListener = presentDetailsListener == null ? null : new WrappedEpoxyModelClickListener<>(presentDetailsListener);
    return this;
  }

  public ListStorageItemVerticalBindingModel_ addItemToShoppingList(OnModelClickListener<ListStorageItemVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> addItemToShoppingList) {
    onMutation();
    this.addItemToShoppingList = addItemToShoppingList == null ? null : new WrappedEpoxyModelClickListener<>(addItemToShoppingList);
    return this;
  }

  public ListStorageItemVerticalBindingModel_ addItemToShoppingListIcon(Integer addItemToShoppingListIcon) {
    onMutation();
    this.addItemToShoppingListIcon = addItemToShoppingListIcon;
    return this;
  }

  public ListStorageItemVerticalBindingModel_ addItemToShoppingListIconLocked(Boolean addItemToShoppingListIconLocked) {
    onMutation();
    this.addItemToShoppingListIconLocked = addItemToShoppingListIconLocked;
    return this;
  }

  public ListStorageItemVerticalBindingModel_ isSelected(Boolean isSelected) {
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  /**
   * Long clicks go through the same wrapper class, stored under the View.OnLongClickListener type
   * that the layout variable uses.
   */
  public ListStorageItemVerticalBindingModel_ itemLongClick(OnModelLongClickListener<ListStorageItemVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> itemLongClick) {
    onMutation();
    this.itemLongClick = itemLongClick == null ? null : new WrappedEpoxyModelClickListener<>(itemLongClick);
    return this;
  }

  /**
   * Selection click handler, wrapped and null-checked exactly like presentDetailsListener.
   */
  public ListStorageItemVerticalBindingModel_ selectItem(OnModelClickListener<ListStorageItemVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> selectItem) {
    onMutation();
    this.selectItem = selectItem == null ? null : new WrappedEpoxyModelClickListener<>(selectItem);
    return this;
  }

  public ListStorageItemVerticalBindingModel_ hasProductImage(Boolean hasProductImage) {
    onMutation();
    this.hasProductImage = hasProductImage;
    return this;
  }

  /**
   * Narrows the base id setter's return type so an id call keeps the chain typed as this model.
   */
  @Override
  public ListStorageItemVerticalBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * String-key overload with the same chaining behaviour, for rows identified by a key instead of
   * a number.
   */
  @Override
  public ListStorageItemVerticalBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Layout inflated for the row. It must declare all twenty-three data variables that
   * setDataBindingVariables pushes.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.list_storage_item_vertical;
  }

  /**
   * Full bind: sets the twenty-three variables in a fixed order. setVariable returns false when
   * the layout lacks a variable with that id. The first miss throws IllegalStateException, and the
   * variables already set stay set.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Nulls are passed too, so an unset field overwrites what a recycled view showed for a
    // previous item.
    if (!binding.setVariable(BR.storageItemId, storageItemId)) {
      throw new IllegalStateException("The attribute storageItemId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.icon, icon)) {
      throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.name, name)) {
      throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.note, note)) {
      throw new IllegalStateException("The attribute note was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.quantity, quantity)) {
      throw new IllegalStateException("The attribute quantity was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.unit, unit)) {
      throw new IllegalStateException("The attribute unit was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.backgroundColor, backgroundColor)) {
      throw new IllegalStateException("The attribute backgroundColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.bought, bought)) {
      throw new IllegalStateException("The attribute bought was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.expiration, expiration)) {
      throw new IllegalStateException("The attribute expiration was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.expirationTextColor, expirationTextColor)) {
      throw new IllegalStateException("The attribute expirationTextColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.expirationIndicator, expirationIndicator)) {
      throw new IllegalStateException("The attribute expirationIndicator was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.isHeader, isHeader)) {
      throw new IllegalStateException("The attribute isHeader was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.isRemainingTimeVisible, isRemainingTimeVisible)) {
      throw new IllegalStateException("The attribute isRemainingTimeVisible was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.isSmartSortDebugInfoVisible, isSmartSortDebugInfoVisible)) {
      throw new IllegalStateException("The attribute isSmartSortDebugInfoVisible was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.smartSortDebugInfo, smartSortDebugInfo)) {
      throw new IllegalStateException("The attribute smartSortDebugInfo was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // A null handler is bound as well, which detaches any handler left on a reused view by an
    // earlier row.
    if (!binding.setVariable(BR.presentDetailsListener, presentDetailsListener)) {
      throw new IllegalStateException("The attribute presentDetailsListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.addItemToShoppingList, addItemToShoppingList)) {
      throw new IllegalStateException("The attribute addItemToShoppingList was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.addItemToShoppingListIcon, addItemToShoppingListIcon)) {
      throw new IllegalStateException("The attribute addItemToShoppingListIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.addItemToShoppingListIconLocked, addItemToShoppingListIconLocked)) {
      throw new IllegalStateException("The attribute addItemToShoppingListIconLocked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.isSelected, isSelected)) {
      throw new IllegalStateException("The attribute isSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.itemLongClick, itemLongClick)) {
      throw new IllegalStateException("The attribute itemLongClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.selectItem, selectItem)) {
      throw new IllegalStateException("The attribute selectItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.hasProductImage, hasProductImage)) {
      throw new IllegalStateException("The attribute hasProductImage was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Partial bind for a row updated in place: each variable is set again only if its value differs
   * from the previous model's.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of any other type, or null, fails instanceof. Then every variable is pushed
    // and checked as in the full bind.
    if (!(previousModel instanceof ListStorageItemVerticalBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    // The setVariable results below are not checked, so a variable missing from the layout only
    // throws in the full bind.
    ListStorageItemVerticalBindingModel_ that = (ListStorageItemVerticalBindingModel_) previousModel;
    // Null-safe inequality check. An old id with a new null id pushes null; two equal ids, or two
    // nulls, skip the call.
    if (storageItemId != null ? !storageItemId.equals(that.storageItemId) : that.storageItemId != null) binding.setVariable(BR.storageItemId, storageItemId);
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) binding.setVariable(BR.icon, icon);
    if (name != null ? !name.equals(that.name) : that.name != null) binding.setVariable(BR.name, name);
    if (note != null ? !note.equals(that.note) : that.note != null) binding.setVariable(BR.note, note);
    // Uses Double.equals. For example, a previous quantity of 2.0 and a new one of 2.0 skips the
    // call, while 0.0 then -0.0 pushes -0.0.
    if (quantity != null ? !quantity.equals(that.quantity) : that.quantity != null) binding.setVariable(BR.quantity, quantity);
    if (unit != null ? !unit.equals(that.unit) : that.unit != null) binding.setVariable(BR.unit, unit);
    if (backgroundColor != null ? !backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null) binding.setVariable(BR.backgroundColor, backgroundColor);
    if (bought != null ? !bought.equals(that.bought) : that.bought != null) binding.setVariable(BR.bought, bought);
    if (expiration != null ? !expiration.equals(that.expiration) : that.expiration != null) binding.setVariable(BR.expiration, expiration);
    if (expirationTextColor != null ? !expirationTextColor.equals(that.expirationTextColor) : that.expirationTextColor != null) binding.setVariable(BR.expirationTextColor, expirationTextColor);
    if (expirationIndicator != null ? !expirationIndicator.equals(that.expirationIndicator) : that.expirationIndicator != null) binding.setVariable(BR.expirationIndicator, expirationIndicator);
    if (isHeader != null ? !isHeader.equals(that.isHeader) : that.isHeader != null) binding.setVariable(BR.isHeader, isHeader);
    if (isRemainingTimeVisible != null ? !isRemainingTimeVisible.equals(that.isRemainingTimeVisible) : that.isRemainingTimeVisible != null) binding.setVariable(BR.isRemainingTimeVisible, isRemainingTimeVisible);
    if (isSmartSortDebugInfoVisible != null ? !isSmartSortDebugInfoVisible.equals(that.isSmartSortDebugInfoVisible) : that.isSmartSortDebugInfoVisible != null) binding.setVariable(BR.isSmartSortDebugInfoVisible, isSmartSortDebugInfoVisible);
    if (smartSortDebugInfo != null ? !smartSortDebugInfo.equals(that.smartSortDebugInfo) : that.smartSortDebugInfo != null) binding.setVariable(BR.smartSortDebugInfo, smartSortDebugInfo);
    // Handlers count as changed only when one side is null and the other is not. Two non-null
    // handlers are treated as the same, so the binding keeps the one it already holds.
    if ((presentDetailsListener == null) != (that.presentDetailsListener == null)) binding.setVariable(BR.presentDetailsListener, presentDetailsListener);
    if ((addItemToShoppingList == null) != (that.addItemToShoppingList == null)) binding.setVariable(BR.addItemToShoppingList, addItemToShoppingList);
    if (addItemToShoppingListIcon != null ? !addItemToShoppingListIcon.equals(that.addItemToShoppingListIcon) : that.addItemToShoppingListIcon != null) binding.setVariable(BR.addItemToShoppingListIcon, addItemToShoppingListIcon);
    if (addItemToShoppingListIconLocked != null ? !addItemToShoppingListIconLocked.equals(that.addItemToShoppingListIconLocked) : that.addItemToShoppingListIconLocked != null) binding.setVariable(BR.addItemToShoppingListIconLocked, addItemToShoppingListIconLocked);
    if (isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null) binding.setVariable(BR.isSelected, isSelected);
    if ((itemLongClick == null) != (that.itemLongClick == null)) binding.setVariable(BR.itemLongClick, itemLongClick);
    if ((selectItem == null) != (that.selectItem == null)) binding.setVariable(BR.selectItem, selectItem);
    if (hasProductImage != null ? !hasProductImage.equals(that.hasProductImage) : that.hasProductImage != null) binding.setVariable(BR.hasProductImage, hasProductImage);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  /**
   * Base-class equality is checked first, then every field in declaration order, stopping at the
   * first difference.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListStorageItemVerticalBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ListStorageItemVerticalBindingModel_ that = (ListStorageItemVerticalBindingModel_) o;
    // The bound listener and all four handlers compare by presence only, matching the 1 or 0 that
    // hashCode adds for them.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if (storageItemId != null ? !storageItemId.equals(that.storageItemId) : that.storageItemId != null) return false;
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (note != null ? !note.equals(that.note) : that.note != null) return false;
    // A quantity of NaN on both models counts as equal here, because Double.equals compares bit
    // patterns rather than using the == operator.
    if (quantity != null ? !quantity.equals(that.quantity) : that.quantity != null) return false;
    if (unit != null ? !unit.equals(that.unit) : that.unit != null) return false;
    if (backgroundColor != null ? !backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null) return false;
    if (bought != null ? !bought.equals(that.bought) : that.bought != null) return false;
    if (expiration != null ? !expiration.equals(that.expiration) : that.expiration != null) return false;
    if (expirationTextColor != null ? !expirationTextColor.equals(that.expirationTextColor) : that.expirationTextColor != null) return false;
    if (expirationIndicator != null ? !expirationIndicator.equals(that.expirationIndicator) : that.expirationIndicator != null) return false;
    if (isHeader != null ? !isHeader.equals(that.isHeader) : that.isHeader != null) return false;
    if (isRemainingTimeVisible != null ? !isRemainingTimeVisible.equals(that.isRemainingTimeVisible) : that.isRemainingTimeVisible != null) return false;
    if (isSmartSortDebugInfoVisible != null ? !isSmartSortDebugInfoVisible.equals(that.isSmartSortDebugInfoVisible) : that.isSmartSortDebugInfoVisible != null) return false;
    if (smartSortDebugInfo != null ? !smartSortDebugInfo.equals(that.smartSortDebugInfo) : that.smartSortDebugInfo != null) return false;
    if ((presentDetailsListener == null) != (that.presentDetailsListener == null)) return false;
    if ((addItemToShoppingList == null) != (that.addItemToShoppingList == null)) return false;
    if (addItemToShoppingListIcon != null ? !addItemToShoppingListIcon.equals(that.addItemToShoppingListIcon) : that.addItemToShoppingListIcon != null) return false;
    if (addItemToShoppingListIconLocked != null ? !addItemToShoppingListIconLocked.equals(that.addItemToShoppingListIconLocked) : that.addItemToShoppingListIconLocked != null) return false;
    if (isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null) return false;
    if ((itemLongClick == null) != (that.itemLongClick == null)) return false;
    if ((selectItem == null) != (that.selectItem == null)) return false;
    if (hasProductImage != null ? !hasProductImage.equals(that.hasProductImage) : that.hasProductImage != null) return false;
    return true;
  }

  /**
   * Folds each field into the base hash with the multiplier 31, in the same order as equals, so
   * models that are equal always hash the same.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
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
    // For example, a set presentDetailsListener adds 1 after the running value is multiplied by
    // 31, and an unset one adds 0. Different non-null handlers therefore hash alike.
    result = 31 * result + (presentDetailsListener != null ? 1 : 0);
    result = 31 * result + (addItemToShoppingList != null ? 1 : 0);
    result = 31 * result + (addItemToShoppingListIcon != null ? addItemToShoppingListIcon.hashCode() : 0);
    result = 31 * result + (addItemToShoppingListIconLocked != null ? addItemToShoppingListIconLocked.hashCode() : 0);
    result = 31 * result + (isSelected != null ? isSelected.hashCode() : 0);
    result = 31 * result + (itemLongClick != null ? 1 : 0);
    result = 31 * result + (selectItem != null ? 1 : 0);
    result = 31 * result + (hasProductImage != null ? hasProductImage.hashCode() : 0);
    return result;
  }

  /**
   * Prints the display fields followed by the base class's text. The bound listener is omitted,
   * and the handler fields print the wrapper objects rather than the caller's listeners.
   */
  @Override
  public String toString() {
    return "ListStorageItemVerticalBindingModel_{"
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
        + "}" + super.toString();
  }
}
