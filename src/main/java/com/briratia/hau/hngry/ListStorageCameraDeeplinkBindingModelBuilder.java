package com.briratia.hau.hngry;

import android.view.View;

/**
 * A builder interface to generate {@link ListStorageCameraDeeplinkBindingModel_} models.
 */
public interface ListStorageCameraDeeplinkBindingModelBuilder {
  /**
   * Set a value on an attribute named <b>id</b>
   *
   * @param key The key used to define uniqueness within the models parent
   */
  ListStorageCameraDeeplinkBindingModelBuilder id(CharSequence key);

  /**
   * Set a value on an attribute named <b>onButtonClick</b>.
   */
  ListStorageCameraDeeplinkBindingModelBuilder onButtonClick(View.OnClickListener onButtonClick);
}
