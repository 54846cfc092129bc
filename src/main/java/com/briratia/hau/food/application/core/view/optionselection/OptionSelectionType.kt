/*
 * Names the three kinds of choice the option selection screen offers.
 */
package com.briratia.hau.food.application.core.view.optionselection

enum class OptionSelectionType {
  QuantityUnits, ProductCategories, Language
}
