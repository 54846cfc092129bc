/*
 * Chainable setters for the footer model, covering its id and single text value.
 */
package com.briratia.hau.hngry;

public interface ListStorageSettingOptionFooterBindingModelBuilder {
  ListStorageSettingOptionFooterBindingModelBuilder id(CharSequence idCharSequence);

  ListStorageSettingOptionFooterBindingModelBuilder text(String text);
}
