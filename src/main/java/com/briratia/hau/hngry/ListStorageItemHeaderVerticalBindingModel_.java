/*
 * Holds the display state of one vertical storage header row in an Epoxy list and pushes it into a
 * data-binding layout. Chainable setters fill nullable fields, and each setter calls onMutation
 * before it writes. addTo registers the model with a controller, and both bind hooks then check
 * that the state has not changed since that moment. On bind, the values go to the layout by BR
 * variable id: all of them, or only those that differ when the previous model has the same type.
 * equals and hashCode cover the same fields, but click listeners count only as present or absent.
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
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.briratia.hau.food.application.core.repository.ProductIcon;
import com.briratia.hau.food.application.core.repository.ProductName;
import com.briratia.hau.food.core.view.ChevronView;
import com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorType;
import java.util.List;

/**
 * Every field starts as null and stays null until its setter is called. Nothing here supplies
 * defaults, so an unset value reaches its layout variable as null and the layout decides how to
 * show it.
 */
public class ListStorageItemHeaderVerticalBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Optional callback run after each bind. It takes part in equals and hashCode only as set or
   * unset, so replacing one listener with another does not make two models differ.
   */
  private OnModelBoundListener<ListStorageItemHeaderVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * The only field in this model with a public getter, so code holding a built model can read the
   * key back.
   */
  private String groupKey;
  private ProductIcon icon;
  private ProductName name;
  private String note;
  private String expiration;
  /**
   * Boxed rather than int so null can stand for "no color given". It is compared with
   * Integer.equals, so two separately boxed equal values count as unchanged.
   */
  private Integer expirationTextColor;
  /**
   * Compared with List.equals, so two distinct lists holding equal elements in the same order
   * count as equal and do not cause a rebind.
   */
  private List<ExpirationIndicatorType> expirationIndicators;
  private ChevronView.Direction arrowDirection;
  /**
   * Holds the wrapped form of the caller's listener, never the raw OnModelClickListener, because
   * the layout variable is a plain View.OnClickListener.
   */
  private View.OnClickListener arrowClicked;
  /**
   * A Boolean wrapper, so it has three states: true, false, or null when never set. All three are
   * passed to the layout unchanged.
   */
  private Boolean isSmartSortDebugInfoVisible;
  private String smartSortDebugInfo;
  private Integer addItemToShoppingListIcon;
  private Boolean addItemToShoppingListIconLocked;
  private View.OnClickListener headerClicked;
  private View.OnClickListener addItemToShoppingList;
  /**
   * Long-click handler kept in the same wrapper class as the click handlers, stored under the
   * View.OnLongClickListener type that the layout variable expects.
   */
  private View.OnLongClickListener itemLongClick;
  private Boolean isSelected;
  private Integer backgroundColor;
  private Boolean hasProductImage;

  /**
   * Adds the model through the base class, then records its state for the
   * validateStateHasNotChangedSinceAdded checks that run at bind time.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The state recorded here is what handlePreBind and handlePostBind compare the current fields
    // against, so it must be taken after the fields are set.
    addWithDebugValidation(controller);
  }

  /**
   * Runs before any layout variable is set. A field changed between addTo and this bind fails
   * here, and the message carries the row position.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The bound listener is optional. With none set, this hook only performs the validation below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener has run, so a listener that mutates this model during the bind is
    // caught as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Registers the post-bind callback, and null removes it. Because presence counts in equals, a
   * model with a listener and one without never compare equal.
   */
  public ListStorageItemHeaderVerticalBindingModel_ onBind(OnModelBoundListener<ListStorageItemHeaderVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation comes before every assignment. A change made after the model was added to a
    // controller is then flagged by the library instead of quietly diverging from the state the
    // list diffed against.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Like every setter here, it returns this so calls can chain, for example
   * id(key).groupKey(key).icon(icon).
   */
  public ListStorageItemHeaderVerticalBindingModel_ groupKey(String groupKey) {
    onMutation();
    this.groupKey = groupKey;
    return this;
  }

  /**
   * Reads the field without calling onMutation, so it can be called at any time, including after
   * the model was added.
   */
  public String groupKey() {
    return groupKey;
  }

  public ListStorageItemHeaderVerticalBindingModel_ icon(ProductIcon icon) {
    onMutation();
    this.icon = icon;
    return this;
  }

  public ListStorageItemHeaderVerticalBindingModel_ name(ProductName name) {
    onMutation();
    this.name = name;
    return this;
  }

  public ListStorageItemHeaderVerticalBindingModel_ note(String note) {
    onMutation();
    this.note = note;
    return this;
  }

  public ListStorageItemHeaderVerticalBindingModel_ expiration(String expiration) {
    onMutation();
    this.expiration = expiration;
    return this;
  }

  public ListStorageItemHeaderVerticalBindingModel_ expirationTextColor(Integer expirationTextColor) {
    onMutation();
    this.expirationTextColor = expirationTextColor;
    return this;
  }

  public ListStorageItemHeaderVerticalBindingModel_ expirationIndicators(List<ExpirationIndicatorType> expirationIndicators) {
    onMutation();
    this.expirationIndicators = expirationIndicators;
    return this;
  }

  public ListStorageItemHeaderVerticalBindingModel_ arrowDirection(ChevronView.Direction arrowDirection) {
    onMutation();
    this.arrowDirection = arrowDirection;
    return this;
  }

  /**
   * Accepts a model-aware listener and adapts it to the plain View.OnClickListener that the layout
   * binds.
   */
  public ListStorageItemHeaderVerticalBindingModel_ arrowClicked(OnModelClickListener<ListStorageItemHeaderVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> arrowClicked) {
    onMutation();
    // A null argument stays null instead of being wrapped. That is what lets equals, hashCode and
    // the partial bind treat a cleared handler as absent.
    this.arrowClicked = arrowClicked == null ? null : new WrappedEpoxyModelClickListener<>(arrowClicked);
    return this;
  }

  public ListStorageItemHeaderVerticalBindingModel_ isSmartSortDebugInfoVisible(Boolean isSmartSortDebugInfoVisible) {
    onMutation();
    this.isSmartSortDebugInfoVisible = isSmartSortDebugInfoVisible;
    return this;
  }

  public ListStorageItemHeaderVerticalBindingModel_ smartSortDebugInfo(String smartSortDebugInfo) {
    onMutation();
    this.smartSortDebugInfo = smartSortDebugInfo;
    return this;
  }

  public ListStorageItemHeaderVerticalBindingModel_ addItemToShoppingListIcon(Integer addItemToShoppingListIcon) {
    onMutation();
    this.addItemToShoppingListIcon = addItemToShoppingListIcon;
    return this;
  }

  public ListStorageItemHeaderVerticalBindingModel_ addItemToShoppingListIconLocked(Boolean addItemToShoppingListIconLocked) {
    onMutation();
    this.addItemToShoppingListIconLocked = addItemToShoppingListIconLocked;
    return this;
  }

  /**
   * Handler for taps on the header row itself, built the same way as arrowClicked. Passing null
   * removes it on the next bind where presence changes.
   */
  public ListStorageItemHeaderVerticalBindingModel_ headerClicked(OnModelClickListener<ListStorageItemHeaderVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> headerClicked) {
    onMutation();
    this.headerClicked = headerClicked == null ? null : new WrappedEpoxyModelClickListener<>(headerClicked);
    return this;
  }

  public ListStorageItemHeaderVerticalBindingModel_ addItemToShoppingList(OnModelClickListener<ListStorageItemHeaderVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> addItemToShoppingList) {
    onMutation();
    this.addItemToShoppingList = addItemToShoppingList == null ? null : new WrappedEpoxyModelClickListener<>(addItemToShoppingList);
    return this;
  }

  /**
   * Long clicks use the same wrapper class as clicks, since the stored field is typed
   * View.OnLongClickListener.
   */
  public ListStorageItemHeaderVerticalBindingModel_ itemLongClick(OnModelLongClickListener<ListStorageItemHeaderVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> itemLongClick) {
    onMutation();
    this.itemLongClick = itemLongClick == null ? null : new WrappedEpoxyModelClickListener<>(itemLongClick);
    return this;
  }

  public ListStorageItemHeaderVerticalBindingModel_ isSelected(Boolean isSelected) {
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  public ListStorageItemHeaderVerticalBindingModel_ backgroundColor(Integer backgroundColor) {
    onMutation();
    this.backgroundColor = backgroundColor;
    return this;
  }

  public ListStorageItemHeaderVerticalBindingModel_ hasProductImage(Boolean hasProductImage) {
    onMutation();
    this.hasProductImage = hasProductImage;
    return this;
  }

  /**
   * Narrows the return type of the base id setter so an id call can sit in the middle of a chain
   * of this model's setters.
   */
  @Override
  public ListStorageItemHeaderVerticalBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The key overload behaves the same way, keeping the chained type when the row is identified by
   * a string key instead of a number.
   */
  @Override
  public ListStorageItemHeaderVerticalBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Layout inflated for this row. It must declare a data variable for each of the nineteen fields
   * pushed in setDataBindingVariables.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.list_storage_item_header_vertical;
  }

  /**
   * Full bind: sets all nineteen variables in a fixed order. setVariable returns false when the
   * layout has no variable with that id. The first such miss throws, and the variables before it
   * stay set.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // A null groupKey is still passed, so an unset field clears whatever value the reused view
    // held from an earlier row.
    if (!binding.setVariable(BR.groupKey, groupKey)) {
      throw new IllegalStateException("The attribute groupKey was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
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
    if (!binding.setVariable(BR.expiration, expiration)) {
      throw new IllegalStateException("The attribute expiration was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.expirationTextColor, expirationTextColor)) {
      throw new IllegalStateException("The attribute expirationTextColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.expirationIndicators, expirationIndicators)) {
      throw new IllegalStateException("The attribute expirationIndicators was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.arrowDirection, arrowDirection)) {
      throw new IllegalStateException("The attribute arrowDirection was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // The wrapped handler is bound even when null, which unhooks any handler the recycled view
    // carried before.
    if (!binding.setVariable(BR.arrowClicked, arrowClicked)) {
      throw new IllegalStateException("The attribute arrowClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.isSmartSortDebugInfoVisible, isSmartSortDebugInfoVisible)) {
      throw new IllegalStateException("The attribute isSmartSortDebugInfoVisible was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.smartSortDebugInfo, smartSortDebugInfo)) {
      throw new IllegalStateException("The attribute smartSortDebugInfo was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.addItemToShoppingListIcon, addItemToShoppingListIcon)) {
      throw new IllegalStateException("The attribute addItemToShoppingListIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.addItemToShoppingListIconLocked, addItemToShoppingListIconLocked)) {
      throw new IllegalStateException("The attribute addItemToShoppingListIconLocked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.headerClicked, headerClicked)) {
      throw new IllegalStateException("The attribute headerClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.addItemToShoppingList, addItemToShoppingList)) {
      throw new IllegalStateException("The attribute addItemToShoppingList was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.itemLongClick, itemLongClick)) {
      throw new IllegalStateException("The attribute itemLongClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.isSelected, isSelected)) {
      throw new IllegalStateException("The attribute isSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.backgroundColor, backgroundColor)) {
      throw new IllegalStateException("The attribute backgroundColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.hasProductImage, hasProductImage)) {
      throw new IllegalStateException("The attribute hasProductImage was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Partial bind for a row updated in place: only variables whose value differs from the previous
   * model's are set again.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type, or null, gives no fields to compare, so every variable is
    // set and checked as in the full bind.
    if (!(previousModel instanceof ListStorageItemHeaderVerticalBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    // Unlike the full bind, the setVariable results below are ignored. A missing layout variable
    // is therefore only reported by the full bind.
    ListStorageItemHeaderVerticalBindingModel_ that = (ListStorageItemHeaderVerticalBindingModel_) previousModel;
    // Null-safe inequality check. A previous value of "a" and a new null sets null; both null, or
    // both "a", skips the call.
    if (groupKey != null ? !groupKey.equals(that.groupKey) : that.groupKey != null) binding.setVariable(BR.groupKey, groupKey);
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) binding.setVariable(BR.icon, icon);
    if (name != null ? !name.equals(that.name) : that.name != null) binding.setVariable(BR.name, name);
    if (note != null ? !note.equals(that.note) : that.note != null) binding.setVariable(BR.note, note);
    if (expiration != null ? !expiration.equals(that.expiration) : that.expiration != null) binding.setVariable(BR.expiration, expiration);
    if (expirationTextColor != null ? !expirationTextColor.equals(that.expirationTextColor) : that.expirationTextColor != null) binding.setVariable(BR.expirationTextColor, expirationTextColor);
    if (expirationIndicators != null ? !expirationIndicators.equals(that.expirationIndicators) : that.expirationIndicators != null) binding.setVariable(BR.expirationIndicators, expirationIndicators);
    if (arrowDirection != null ? !arrowDirection.equals(that.arrowDirection) : that.arrowDirection != null) binding.setVariable(BR.arrowDirection, arrowDirection);
    // Handlers count as changed only when one side is null and the other is not. Two non-null
    // handlers are treated as the same, so the variable keeps the handler it already holds.
    if ((arrowClicked == null) != (that.arrowClicked == null)) binding.setVariable(BR.arrowClicked, arrowClicked);
    if (isSmartSortDebugInfoVisible != null ? !isSmartSortDebugInfoVisible.equals(that.isSmartSortDebugInfoVisible) : that.isSmartSortDebugInfoVisible != null) binding.setVariable(BR.isSmartSortDebugInfoVisible, isSmartSortDebugInfoVisible);
    if (smartSortDebugInfo != null ? !smartSortDebugInfo.equals(that.smartSortDebugInfo) : that.smartSortDebugInfo != null) binding.setVariable(BR.smartSortDebugInfo, smartSortDebugInfo);
    if (addItemToShoppingListIcon != null ? !addItemToShoppingListIcon.equals(that.addItemToShoppingListIcon) : that.addItemToShoppingListIcon != null) binding.setVariable(BR.addItemToShoppingListIcon, addItemToShoppingListIcon);
    if (addItemToShoppingListIconLocked != null ? !addItemToShoppingListIconLocked.equals(that.addItemToShoppingListIconLocked) : that.addItemToShoppingListIconLocked != null) binding.setVariable(BR.addItemToShoppingListIconLocked, addItemToShoppingListIconLocked);
    if ((headerClicked == null) != (that.headerClicked == null)) binding.setVariable(BR.headerClicked, headerClicked);
    if ((addItemToShoppingList == null) != (that.addItemToShoppingList == null)) binding.setVariable(BR.addItemToShoppingList, addItemToShoppingList);
    if ((itemLongClick == null) != (that.itemLongClick == null)) binding.setVariable(BR.itemLongClick, itemLongClick);
    if (isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null) binding.setVariable(BR.isSelected, isSelected);
    if (backgroundColor != null ? !backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null) binding.setVariable(BR.backgroundColor, backgroundColor);
    if (hasProductImage != null ? !hasProductImage.equals(that.hasProductImage) : that.hasProductImage != null) binding.setVariable(BR.hasProductImage, hasProductImage);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  /**
   * Checks the base class's equality first, then each field in declaration order, returning false
   * at the first difference.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListStorageItemHeaderVerticalBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ListStorageItemHeaderVerticalBindingModel_ that = (ListStorageItemHeaderVerticalBindingModel_) o;
    // Every listener compares by presence only. This matches hashCode, which adds 1 or 0 for each
    // of them.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if (groupKey != null ? !groupKey.equals(that.groupKey) : that.groupKey != null) return false;
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (note != null ? !note.equals(that.note) : that.note != null) return false;
    if (expiration != null ? !expiration.equals(that.expiration) : that.expiration != null) return false;
    if (expirationTextColor != null ? !expirationTextColor.equals(that.expirationTextColor) : that.expirationTextColor != null) return false;
    if (expirationIndicators != null ? !expirationIndicators.equals(that.expirationIndicators) : that.expirationIndicators != null) return false;
    if (arrowDirection != null ? !arrowDirection.equals(that.arrowDirection) : that.arrowDirection != null) return false;
    if ((arrowClicked == null) != (that.arrowClicked == null)) return false;
    if (isSmartSortDebugInfoVisible != null ? !isSmartSortDebugInfoVisible.equals(that.isSmartSortDebugInfoVisible) : that.isSmartSortDebugInfoVisible != null) return false;
    if (smartSortDebugInfo != null ? !smartSortDebugInfo.equals(that.smartSortDebugInfo) : that.smartSortDebugInfo != null) return false;
    if (addItemToShoppingListIcon != null ? !addItemToShoppingListIcon.equals(that.addItemToShoppingListIcon) : that.addItemToShoppingListIcon != null) return false;
    if (addItemToShoppingListIconLocked != null ? !addItemToShoppingListIconLocked.equals(that.addItemToShoppingListIconLocked) : that.addItemToShoppingListIconLocked != null) return false;
    if ((headerClicked == null) != (that.headerClicked == null)) return false;
    if ((addItemToShoppingList == null) != (that.addItemToShoppingList == null)) return false;
    if ((itemLongClick == null) != (that.itemLongClick == null)) return false;
    if (isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null) return false;
    if (backgroundColor != null ? !backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null) return false;
    if (hasProductImage != null ? !hasProductImage.equals(that.hasProductImage) : that.hasProductImage != null) return false;
    return true;
  }

  /**
   * Folds the fields into the base hash with the usual multiplier of 31, in the same order as
   * equals, so equal models always hash alike.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (groupKey != null ? groupKey.hashCode() : 0);
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (note != null ? note.hashCode() : 0);
    result = 31 * result + (expiration != null ? expiration.hashCode() : 0);
    result = 31 * result + (expirationTextColor != null ? expirationTextColor.hashCode() : 0);
    result = 31 * result + (expirationIndicators != null ? expirationIndicators.hashCode() : 0);
    result = 31 * result + (arrowDirection != null ? arrowDirection.hashCode() : 0);
    // For example, a set arrowClicked adds 1 after the running value is multiplied by 31, and an
    // unset one adds 0. Models whose non-null handlers differ therefore get the same contribution
    // here.
    result = 31 * result + (arrowClicked != null ? 1 : 0);
    result = 31 * result + (isSmartSortDebugInfoVisible != null ? isSmartSortDebugInfoVisible.hashCode() : 0);
    result = 31 * result + (smartSortDebugInfo != null ? smartSortDebugInfo.hashCode() : 0);
    result = 31 * result + (addItemToShoppingListIcon != null ? addItemToShoppingListIcon.hashCode() : 0);
    result = 31 * result + (addItemToShoppingListIconLocked != null ? addItemToShoppingListIconLocked.hashCode() : 0);
    result = 31 * result + (headerClicked != null ? 1 : 0);
    result = 31 * result + (addItemToShoppingList != null ? 1 : 0);
    result = 31 * result + (itemLongClick != null ? 1 : 0);
    result = 31 * result + (isSelected != null ? isSelected.hashCode() : 0);
    result = 31 * result + (backgroundColor != null ? backgroundColor.hashCode() : 0);
    result = 31 * result + (hasProductImage != null ? hasProductImage.hashCode() : 0);
    return result;
  }

  /**
   * Lists the display fields and then the base class's own text. The bound listener is left out,
   * and the click fields print the wrapper objects rather than the caller's listeners.
   */
  @Override
  public String toString() {
    return "ListStorageItemHeaderVerticalBindingModel_{"
        + "groupKey=" + groupKey
        + ", icon=" + icon
        + ", name=" + name
        + ", note=" + note
        + ", expiration=" + expiration
        + ", expirationTextColor=" + expirationTextColor
        + ", expirationIndicators=" + expirationIndicators
        + ", arrowDirection=" + arrowDirection
        + ", arrowClicked=" + arrowClicked
        + ", isSmartSortDebugInfoVisible=" + isSmartSortDebugInfoVisible
        + ", smartSortDebugInfo=" + smartSortDebugInfo
        + ", addItemToShoppingListIcon=" + addItemToShoppingListIcon
        + ", addItemToShoppingListIconLocked=" + addItemToShoppingListIconLocked
        + ", headerClicked=" + headerClicked
        + ", addItemToShoppingList=" + addItemToShoppingList
        + ", itemLongClick=" + itemLongClick
        + ", isSelected=" + isSelected
        + ", backgroundColor=" + backgroundColor
        + ", hasProductImage=" + hasProductImage
        + "}" + super.toString();
  }
}
