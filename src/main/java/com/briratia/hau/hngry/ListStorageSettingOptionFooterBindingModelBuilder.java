package com.briratia.hau.hngry;

/**
 * Chainable setters for the option footer row, whose only value is text.
 */
public interface ListStorageSettingOptionFooterBindingModelBuilder {
  ListStorageSettingOptionFooterBindingModelBuilder withIdCharSequence(CharSequence idCharSequence);

  ListStorageSettingOptionFooterBindingModelBuilder text(String text);
}
