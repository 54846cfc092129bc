package com.briratia.hau.hngry;

import android.text.SpannableString;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.briratia.hau.food.core.view.ChevronView;

/**
 * A builder interface to generate {@link ListStorageCompartmentBindingModel_} models.
 */
public interface ListStorageCompartmentBindingModelBuilder {

  /**
   * Set a value on an attribute named arrowDirection, one of the ChevronView.Direction values.
   */
  ListStorageCompartmentBindingModelBuilder arrowDirection(ChevronView.Direction arrowDirection);

  /**
   * Set a value on an attribute named <b>id</b>
   *
   * @param key The key used to define uniqueness within the models parent
   */
  ListStorageCompartmentBindingModelBuilder id(CharSequence key);

  /**
   * Set a value on an attribute named <b>onBind</b>.
   *
   * @param callback a listener that gets invoked by the Epoxy model after it has been bound.
   */
  ListStorageCompartmentBindingModelBuilder onBind(
      OnModelBoundListener<ListStorageCompartmentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> callback);

  /**
   * Set a value on an attribute named <b>onHeaderExpanded</b>.
   */
  ListStorageCompartmentBindingModelBuilder onHeaderExpanded(
      OnModelClickListener<ListStorageCompartmentBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onHeaderExpanded);

  /**
   * Set a value on an attribute named compartmentPurchases. As a SpannableString it can carry
   * styling spans.
   */
  ListStorageCompartmentBindingModelBuilder compartmentPurchases(SpannableString compartmentPurchases);

  /**
   * Set a value on an attribute named title.
   */
  ListStorageCompartmentBindingModelBuilder title(String title);

  /**
   * Set a value on an attribute named titleCounter, passed as a String rather than a number.
   */
  ListStorageCompartmentBindingModelBuilder titleCounter(String titleCounter);
}
