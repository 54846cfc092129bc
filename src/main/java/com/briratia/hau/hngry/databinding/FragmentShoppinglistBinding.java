/*
 * Gives a fragment typed access to each view of the shopping-list layout, plus one view model
 * slot. Inflation starts at the static inflate methods, which pass the layout resource and a
 * binding component to ViewDataBinding.inflateInternal. The concrete subclass then locates the
 * views and hands them to the protected constructor, which stores each in a final field. Because
 * the fields are final and set only there, a binding instance keeps the same view objects for its
 * whole life, and callers can use them right after inflate returns.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briratia.hau.food.application.core.epoxy.EpoxyRecyclerViewBase;
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewModel;
import com.briratia.hau.hngry.R;

/**
 * Abstract so that inflateInternal can return the concrete subclass that knows how to locate these
 * views, while callers depend only on this type.
 */
public abstract class FragmentShoppinglistBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView shoppingListNewRecommendationsScreen;

  @NonNull
  public final View shoppinglistBlankBackground;

  @NonNull
  public final TextView shoppinglistButtonEmptyTags;

  @NonNull
  public final TextView shoppinglistButtonTagsCountry;

  @NonNull
  public final AppCompatButton shoppinglistEmptyAddProductsButton;

  @NonNull
  public final ImageView shoppinglistEmptyBackground;

  @NonNull
  public final TextView shoppinglistEmptyDescription;

  /**
   * A ConstraintLayout Group shows or hides all the views it references with one visibility
   * change, so this and the other Group fields switch whole sections of the screen together.
   */
  @NonNull
  public final Group shoppinglistEmptyGroup;

  @NonNull
  public final ConstraintLayout shoppinglistEmptyLayout;

  @NonNull
  public final ImageView shoppinglistEmptySuggestionsBackground;

  @NonNull
  public final View shoppinglistEmptySuggestionsContainer;

  @NonNull
  public final TextView shoppinglistEmptySuggestionsDescription;

  @NonNull
  public final Group shoppinglistEmptySuggestionsGroup;

  @NonNull
  public final TextView shoppinglistEmptySuggestionsTitle;

  @NonNull
  public final Group shoppinglistEmptyTagsGroup;

  @NonNull
  public final TextView shoppinglistEmptyTitle;

  /**
   * Guidelines are invisible anchors that other views in the ConstraintLayout constrain against;
   * they are exposed here like any other view with an id.
   */
  @NonNull
  public final Guideline shoppinglistGuideline15;

  @NonNull
  public final Guideline shoppinglistGuideline55;

  @NonNull
  public final View shoppinglistIntroContainer;

  @NonNull
  public final ConstraintLayout shoppinglistLayout;

  /**
   * Typed as the project's Epoxy-based recycler view rather than a plain RecyclerView, so callers
   * can use its extra API without casting.
   */
  @NonNull
  public final EpoxyRecyclerViewBase shoppinglistList;

  @NonNull
  public final ImageView shoppinglistSearchResultIcon;

  @NonNull
  public final TextView shoppinglistSearchResultIntro;

  @NonNull
  public final RecyclerView shoppinglistSearchResults;

  @NonNull
  public final Group shoppinglistSearchResultsGroup;

  @NonNull
  public final TextView shoppinglistSubtitleEmptyTags;

  @NonNull
  public final SwipeRefreshLayout shoppinglistSwipeRefresh;

  @NonNull
  public final TextView shoppinglistTitleEmptyTags;

  @NonNull
  public final TextView shoppinglistTitleTagsCountry;

  /**
   * Written only by the subclass setter; no method in this class reads it, so setting it by itself
   * changes nothing on screen.
   */
  protected ShoppingListViewModel mViewModel;

  /**
   * Parameters arrive in this fixed order from the subclass, which must cast each located view to
   * the matching type; reordering here without changing that caller would store views in the wrong
   * fields or throw ClassCastException.
   */
  protected FragmentShoppinglistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView shoppingListNewRecommendationsScreen, View shoppinglistBlankBackground,
      TextView shoppinglistButtonEmptyTags, TextView shoppinglistButtonTagsCountry,
      AppCompatButton shoppinglistEmptyAddProductsButton, ImageView shoppinglistEmptyBackground,
      TextView shoppinglistEmptyDescription, Group shoppinglistEmptyGroup,
      ConstraintLayout shoppinglistEmptyLayout, ImageView shoppinglistEmptySuggestionsBackground,
      View shoppinglistEmptySuggestionsContainer, TextView shoppinglistEmptySuggestionsDescription,
      Group shoppinglistEmptySuggestionsGroup, TextView shoppinglistEmptySuggestionsTitle,
      Group shoppinglistEmptyTagsGroup, TextView shoppinglistEmptyTitle,
      Guideline shoppinglistGuideline15, Guideline shoppinglistGuideline55,
      View shoppinglistIntroContainer, ConstraintLayout shoppinglistLayout,
      EpoxyRecyclerViewBase shoppinglistList, ImageView shoppinglistSearchResultIcon,
      TextView shoppinglistSearchResultIntro, RecyclerView shoppinglistSearchResults,
      Group shoppinglistSearchResultsGroup, TextView shoppinglistSubtitleEmptyTags,
      SwipeRefreshLayout shoppinglistSwipeRefresh, TextView shoppinglistTitleEmptyTags,
      TextView shoppinglistTitleTagsCountry) {
    // The local field count tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.shoppingListNewRecommendationsScreen = shoppingListNewRecommendationsScreen;
    this.shoppinglistBlankBackground = shoppinglistBlankBackground;
    this.shoppinglistButtonEmptyTags = shoppinglistButtonEmptyTags;
    this.shoppinglistButtonTagsCountry = shoppinglistButtonTagsCountry;
    this.shoppinglistEmptyAddProductsButton = shoppinglistEmptyAddProductsButton;
    this.shoppinglistEmptyBackground = shoppinglistEmptyBackground;
    this.shoppinglistEmptyDescription = shoppinglistEmptyDescription;
    this.shoppinglistEmptyGroup = shoppinglistEmptyGroup;
    this.shoppinglistEmptyLayout = shoppinglistEmptyLayout;
    this.shoppinglistEmptySuggestionsBackground = shoppinglistEmptySuggestionsBackground;
    this.shoppinglistEmptySuggestionsContainer = shoppinglistEmptySuggestionsContainer;
    this.shoppinglistEmptySuggestionsDescription = shoppinglistEmptySuggestionsDescription;
    this.shoppinglistEmptySuggestionsGroup = shoppinglistEmptySuggestionsGroup;
    this.shoppinglistEmptySuggestionsTitle = shoppinglistEmptySuggestionsTitle;
    this.shoppinglistEmptyTagsGroup = shoppinglistEmptyTagsGroup;
    this.shoppinglistEmptyTitle = shoppinglistEmptyTitle;
    this.shoppinglistGuideline15 = shoppinglistGuideline15;
    this.shoppinglistGuideline55 = shoppinglistGuideline55;
    this.shoppinglistIntroContainer = shoppinglistIntroContainer;
    this.shoppinglistLayout = shoppinglistLayout;
    this.shoppinglistList = shoppinglistList;
    this.shoppinglistSearchResultIcon = shoppinglistSearchResultIcon;
    this.shoppinglistSearchResultIntro = shoppinglistSearchResultIntro;
    this.shoppinglistSearchResults = shoppinglistSearchResults;
    this.shoppinglistSearchResultsGroup = shoppinglistSearchResultsGroup;
    this.shoppinglistSubtitleEmptyTags = shoppinglistSubtitleEmptyTags;
    this.shoppinglistSwipeRefresh = shoppinglistSwipeRefresh;
    this.shoppinglistTitleEmptyTags = shoppinglistTitleEmptyTags;
    this.shoppinglistTitleTagsCountry = shoppinglistTitleTagsCountry;
  }

  /**
   * Convenience overload that uses the process-wide default binding component, so most callers
   * never supply one.
   */
  @NonNull
  public static FragmentShoppinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component object (null allowed) that the base class hands on to the created
   * binding.
   */
  @Deprecated
  @NonNull
  public static FragmentShoppinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_shoppinglist into root (attaching only if
    // attachToRoot is true) and returns the binding created for that layout, cast to this type.
    return ViewDataBinding.<FragmentShoppinglistBinding>inflateInternal(inflater, R.layout.fragment_shoppinglist, root, attachToRoot, component);
  }
}
