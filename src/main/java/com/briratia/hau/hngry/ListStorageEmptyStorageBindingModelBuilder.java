package com.briratia.hau.hngry;

/**
 * A builder interface to generate {@link com.briratia.hau.hngry.ListStorageEmptyStorageBindingModel_}.
 * @see com.briratia.hau.hngry.ListStorageEmptyStorageBindingModel_
 */
public interface ListStorageEmptyStorageBindingModelBuilder {

  /**
   * Sets the model id from a key and returns the builder for chaining.
   */
  ListStorageEmptyStorageBindingModelBuilder id(CharSequence key);

}
