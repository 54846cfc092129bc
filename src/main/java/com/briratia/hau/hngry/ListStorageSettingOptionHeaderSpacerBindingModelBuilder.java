/*
 * Builder for the spacer model, whose only setting is its id.
 */
package com.briratia.hau.hngry;

public interface ListStorageSettingOptionHeaderSpacerBindingModelBuilder {
  ListStorageSettingOptionHeaderSpacerBindingModelBuilder id(
      CharSequence idCharSequence);
}
