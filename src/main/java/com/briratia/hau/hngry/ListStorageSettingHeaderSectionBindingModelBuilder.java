/*
 * Chaining builder contract for a header-section row that sets its id key and its title.
 */
package com.briratia.hau.hngry;

public interface ListStorageSettingHeaderSectionBindingModelBuilder {
  ListStorageSettingHeaderSectionBindingModelBuilder id(CharSequence key);

  ListStorageSettingHeaderSectionBindingModelBuilder title(String title);
}
