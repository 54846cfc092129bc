/*
 * Gives a fragment typed access to the views of the shopping-list detail layout and holds four
 * bindable values: a view model, a member count, a name and a new-list flag. Setters for these
 * values are abstract, so the concrete subclass decides how storing a value is turned into view
 * updates. Getters here only return the protected fields, which stay at Java defaults until a
 * subclass setter assigns them. As with the list screen, the static inflate methods pass the
 * layout resource to ViewDataBinding.inflateInternal, and the subclass fills the final view fields
 * through the protected constructor.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.briratia.hau.food.application.core.view.ClickableWhenDisabledTextView;
import com.briratia.hau.food.core.view.ClearEditText;
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListDetailViewModel;
import com.briratia.hau.hngry.R;

public abstract class FragmentShoppinglistDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cameraListPanel;

  @NonNull
  public final ConstraintLayout controlButtonsPanel;

  @NonNull
  public final ConstraintLayout householdPanel;

  @NonNull
  public final ConstraintLayout memberListPanel;

  @NonNull
  public final TextView shoppingListDetailAddCameraButton;

  @NonNull
  public final ClickableWhenDisabledTextView shoppingListDetailAddMemberButton;

  @NonNull
  public final TextView shoppingListDetailCameraListTitle;

  /**
   * Epoxy's RecyclerView subclass; this and shoppingListDetailMembers are the layout's two lists.
   */
  @NonNull
  public final EpoxyRecyclerView shoppingListDetailCameras;

  @NonNull
  public final TextView shoppingListDetailMemberListTitle;

  @NonNull
  public final EpoxyRecyclerView shoppingListDetailMembers;

  @NonNull
  public final ClearEditText shoppingListDetailName;

  @NonNull
  public final TextView shoppingListDetailTitle;

  @NonNull
  public final TextView shoppingListInfo;

  @NonNull
  public final TextView shoppingListUpdateCreateButton;

  @NonNull
  public final TextView shoppingListUpdateDeleteButton;

  @NonNull
  public final TextView shoppingListUpdateSaveButton;

  @NonNull
  public final TextView shoppingListUpdateSurpriseButton;

  @NonNull
  public final ConstraintLayout shoppinglistDetailLayout;

  @NonNull
  public final ScrollView shoppinglistDetailScrollview;

  /**
   * The four protected fields below are assigned only by subclass setters and read back by the
   * getters in this class.
   */
  protected ShoppingListDetailViewModel mViewModel;

  /**
   * A boxed Integer, so it can be null; code that unboxes it without a check throws
   * NullPointerException.
   */
  protected Integer mMemberCount;

  protected String mName;

  /**
   * A primitive, so getNewList returns false, never null, until a setter assigns it.
   */
  protected boolean mNewList;

  /**
   * Subclasses must pass the views in exactly this parameter order, since each argument is stored
   * directly in its field.
   */
  protected FragmentShoppinglistDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cameraListPanel, ConstraintLayout controlButtonsPanel,
      ConstraintLayout householdPanel, ConstraintLayout memberListPanel,
      TextView shoppingListDetailAddCameraButton,
      ClickableWhenDisabledTextView shoppingListDetailAddMemberButton,
      TextView shoppingListDetailCameraListTitle, EpoxyRecyclerView shoppingListDetailCameras,
      TextView shoppingListDetailMemberListTitle, EpoxyRecyclerView shoppingListDetailMembers,
      ClearEditText shoppingListDetailName, TextView shoppingListDetailTitle,
      TextView shoppingListInfo, TextView shoppingListUpdateCreateButton,
      TextView shoppingListUpdateDeleteButton, TextView shoppingListUpdateSaveButton,
      TextView shoppingListUpdateSurpriseButton, ConstraintLayout shoppinglistDetailLayout,
      ScrollView shoppinglistDetailScrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraListPanel = cameraListPanel;
    this.controlButtonsPanel = controlButtonsPanel;
    this.householdPanel = householdPanel;
    this.memberListPanel = memberListPanel;
    this.shoppingListDetailAddCameraButton = shoppingListDetailAddCameraButton;
    this.shoppingListDetailAddMemberButton = shoppingListDetailAddMemberButton;
    this.shoppingListDetailCameraListTitle = shoppingListDetailCameraListTitle;
    this.shoppingListDetailCameras = shoppingListDetailCameras;
    this.shoppingListDetailMemberListTitle = shoppingListDetailMemberListTitle;
    this.shoppingListDetailMembers = shoppingListDetailMembers;
    this.shoppingListDetailName = shoppingListDetailName;
    this.shoppingListDetailTitle = shoppingListDetailTitle;
    this.shoppingListInfo = shoppingListInfo;
    this.shoppingListUpdateCreateButton = shoppingListUpdateCreateButton;
    this.shoppingListUpdateDeleteButton = shoppingListUpdateDeleteButton;
    this.shoppingListUpdateSaveButton = shoppingListUpdateSaveButton;
    this.shoppingListUpdateSurpriseButton = shoppingListUpdateSurpriseButton;
    this.shoppinglistDetailLayout = shoppinglistDetailLayout;
    this.shoppinglistDetailScrollview = shoppinglistDetailScrollview;
  }

  /**
   * Abstract so the subclass can both store the model in mViewModel and decide whether to schedule
   * a rebind.
   */
  public abstract void setViewModel(@Nullable ShoppingListDetailViewModel viewModel);

  @Nullable
  public ShoppingListDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Accepts null, which getMemberCount then returns unchanged.
   */
  public abstract void setMemberCount(@Nullable Integer memberCount);

  @Nullable
  public Integer getMemberCount() {
    return mMemberCount;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setNewList(boolean newList);

  @Nullable
  public boolean getNewList() {
    return mNewList;
  }

  /**
   * Convenience overload that uses the default binding component for the whole process.
   */
  @NonNull
  public static FragmentShoppinglistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShoppinglistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_shoppinglist_detail into root, attaching only when attachToRoot
    // is true, and returns the binding created for that layout cast to this type.
    return ViewDataBinding.<FragmentShoppinglistDetailBinding>inflateInternal(inflater, R.layout.fragment_shoppinglist_detail, root, attachToRoot, component);
  }
}
