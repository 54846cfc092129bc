package com.briratia.hau.hngry;

/**
 * A builder interface to generate {@link com.briratia.hau.hngry.ListStorageCompartmentEmptyBindingModel_}.
 * @see com.briratia.hau.hngry.ListStorageCompartmentEmptyBindingModel_
 */
public interface ListStorageCompartmentEmptyBindingModelBuilder {

  /**
   * Sets the model id from a key and returns the builder for chaining.
   */
  ListStorageCompartmentEmptyBindingModelBuilder id(CharSequence key);

}
