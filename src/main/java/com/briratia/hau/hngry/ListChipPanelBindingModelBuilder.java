/*
 * Declares chained setters for a chip panel row: an id, a bind callback, and boxed Boolean flags
 * for single selection and a bottom margin. Each returns the builder.
 */
package com.briratia.hau.hngry;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

public interface ListChipPanelBindingModelBuilder {
  ListChipPanelBindingModelBuilder id(CharSequence key);

  ListChipPanelBindingModelBuilder onBind(
      OnModelBoundListener<ListChipPanelBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListChipPanelBindingModelBuilder isSingleSelection(Boolean isSingleSelection);

  ListChipPanelBindingModelBuilder hasBottomMargin(Boolean hasBottomMargin);
}
