/*
 * Chainable setters for a category header model: an id and its text.
 */
package com.briratia.hau.hngry;

public interface ItemCategoryHeaderBindingModelBuilder {
  ItemCategoryHeaderBindingModelBuilder id(CharSequence key);

  ItemCategoryHeaderBindingModelBuilder text(String text);
}
