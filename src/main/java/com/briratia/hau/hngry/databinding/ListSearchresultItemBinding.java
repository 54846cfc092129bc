/*
 * Declares the views and bindable variables of one search result row: nineteen view fields set by
 * the constructor, one of them a nested chip binding, and six protected variables whose abstract
 * setters a subclass implements. The static inflate methods build the binding from
 * R.layout.list_searchresult_item, with the three-argument form falling back on the default
 * binding component. Only the list of search matches has a public getter.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.briratia.hau.food.application.develop.DevelopmentSettings;
import com.briratia.hau.food.feature.search.business.ProductSearchViewModel;
import com.briratia.hau.food.feature.search.business.usecase.SearchMatch;
import com.briratia.hau.hngry.R;

import java.util.List;

public abstract class ListSearchresultItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout assignTagsView;

  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final ImageView info;

  /**
   * Typed as a plain View, so only View methods are available to callers.
   */
  @NonNull
  public final View infoClickArea;

  @NonNull
  public final ChipGroup panelChips;

  @NonNull
  public final ConstraintLayout searchResultView;

  @NonNull
  public final TextView shoppinglistGoToProductDetail;

  /**
   * Held as a ComponentChipBinding rather than a View.
   */
  @NonNull
  public final ComponentChipBinding shoppinglistSearchresultChip;

  @NonNull
  public final TextView shoppinglistSearchresultDebug;

  @NonNull
  public final ImageView shoppinglistSearchresultIcon;

  @NonNull
  public final TextView shoppinglistSearchresultName;

  @NonNull
  public final TextView shoppinglistSearchresultNote;

  @NonNull
  public final ImageView shoppinglistSearchresultPicture;

  @NonNull
  public final TextView shoppinglistSearchresultQuantityUnit;

  @NonNull
  public final TextView tagSummary;

  @NonNull
  public final TextView textLink;

  @NonNull
  public final View textLinkClickArea;

  @NonNull
  public final TextView title;

  /**
   * The six variables below start as null and are only assigned by subclass code, through the
   * abstract setters.
   */
  protected String mChipText;

  protected DevelopmentSettings mDevelopmentSettings;

  protected Boolean mHasChip;

  protected SearchMatch mSearchMatch;

  protected List<SearchMatch> mSearchMatches;

  protected ProductSearchViewModel mViewModel;

  protected ListSearchresultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout assignTagsView, Barrier buttonBarrier, ImageView checkmark, ImageView info,
      View infoClickArea, ChipGroup panelChips, ConstraintLayout searchResultView,
      TextView shoppinglistGoToProductDetail,
      ComponentChipBinding shoppinglistSearchresultChip,
      TextView shoppinglistSearchresultDebug, ImageView shoppinglistSearchresultIcon,
      TextView shoppinglistSearchresultName, TextView shoppinglistSearchresultNote,
      ImageView shoppinglistSearchresultPicture,
      TextView shoppinglistSearchresultQuantityUnit, TextView tagSummary, TextView textLink,
      View textLinkClickArea, TextView title) {
    // Each argument is stored unchanged in the field of the same name; the view fields are final
    // and cannot be swapped later.
    super(_bindingComponent, _root, _localFieldCount);
    this.assignTagsView = assignTagsView;
    this.buttonBarrier = buttonBarrier;
    this.checkmark = checkmark;
    this.info = info;
    this.infoClickArea = infoClickArea;
    this.panelChips = panelChips;
    this.searchResultView = searchResultView;
    this.shoppinglistGoToProductDetail = shoppinglistGoToProductDetail;
    this.shoppinglistSearchresultChip = shoppinglistSearchresultChip;
    this.shoppinglistSearchresultDebug = shoppinglistSearchresultDebug;
    this.shoppinglistSearchresultIcon = shoppinglistSearchresultIcon;
    this.shoppinglistSearchresultName = shoppinglistSearchresultName;
    this.shoppinglistSearchresultNote = shoppinglistSearchresultNote;
    this.shoppinglistSearchresultPicture = shoppinglistSearchresultPicture;
    this.shoppinglistSearchresultQuantityUnit = shoppinglistSearchresultQuantityUnit;
    this.tagSummary = tagSummary;
    this.textLink = textLink;
    this.textLinkClickArea = textLinkClickArea;
    this.title = title;
  }

  @NonNull
  public static ListSearchresultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingUtil holds as the default component, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSearchresultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_searchresult_item into root, attaching only when attachToRoot is true; the
    // result is cast to this type, so that layout must produce a binding of this class.
    return ViewDataBinding.<ListSearchresultItemBinding>inflateInternal(inflater, R.layout.list_searchresult_item, root, attachToRoot, component);
  }

  /**
   * Storing each value and applying it to the views is left to the subclass.
   */
  public abstract void setChipText(@Nullable String chipText);

  public abstract void setDevelopmentSettings(@Nullable DevelopmentSettings developmentSettings);

  public abstract void setHasChip(@Nullable Boolean hasChip);

  public abstract void setSearchMatch(@Nullable SearchMatch searchMatch);

  public abstract void setSearchMatches(@Nullable List<SearchMatch> searchMatches);

  public abstract void setViewModel(@Nullable ProductSearchViewModel viewModel);

  @Nullable
  public List<SearchMatch> getSearchMatches() {
    // Returns the field itself, not a copy, so callers share the same list object.
    return mSearchMatches;
  }
}
