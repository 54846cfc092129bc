/*
 * Lists the chained setters for a headline model: a back-button listener and a string-keyed id,
 * each returning the builder.
 */
package com.briratia.hau.hngry;

import android.view.View;

public interface LayoutConsentSettingsHeadlineBindingModelBuilder {
  LayoutConsentSettingsHeadlineBindingModelBuilder onBackButtonClickListener(
      View.OnClickListener onBackButtonClickListener);

  LayoutConsentSettingsHeadlineBindingModelBuilder id(CharSequence key);
}
