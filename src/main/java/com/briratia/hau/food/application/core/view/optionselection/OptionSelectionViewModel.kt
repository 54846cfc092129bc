/*
 * Drives the option selection screen for units, product categories or languages. bindUI must run
 * first: it stores the selection type and managed flag, then builds a title and option list from
 * the matching provider in a coroutine. onItemSelected relies on that stored state to map a tapped
 * index back to a value. It posts that value on selectionResult and navigates back through the
 * router. unbindUI clears the result by posting null.
 */
package com.briratia.hau.food.application.core.view.optionselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.application.main.router.MainRouter
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.hngry.R
import kotlinx.coroutines.launch
import java.util.UUID

class OptionSelectionViewModel constructor(
  private val unitProvider: QuantityUnitProvider,
  private val categoriesProvider: ProductCategoriesProvider,
  private val languagesProvider: LanguageProvider,
  private val router: MainRouter
) : ViewModel() {

  /**
   * Set only by bindUI. If onItemSelected runs first, reading it inside the coroutine throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var currentSelectionType: OptionSelectionType
  /**
   * Remembered from bindUI so the category lookup in onItemSelected uses the same flag as the
   * option list that was shown.
   */
  private var isManagedProduct: Boolean? = null

  private val mutableSelectionResult = MutableLiveData<SelectionResult>()
  val selectionResult: LiveData<SelectionResult> = mutableSelectionResult

  private suspend fun getCategorySelectionConfiguration(
    shoppingListId: String,
    preSelectedCategory: UUID?,
    isManagedProduct: Boolean?
  ) =
    OptionSelectionConfiguration(
      R.string.shopping_list_item_select_category_title,
      categoriesProvider.getSelectionOptions(shoppingListId, preSelectedCategory, isManagedProduct)
    )

  private fun getLanguageSelectionConfiguration(preSelectedLanguage: String?) =
    OptionSelectionConfiguration(
      R.string.about_language_settings_title,
      languagesProvider.getSelectionOptions(preSelectedLanguage)
    )

  private fun getUnitSelectionConfiguration(preSelectedUnit: QuantityUnit) =
    OptionSelectionConfiguration(
      R.string.shopping_list_item_select_unit_title,
      unitProvider.getSelectionOptions(preSelectedUnit)
    )

  /**
   * Each call returns a new LiveData. Its value arrives later via postValue, not by the time this
   * returns, and observers of an earlier call's LiveData receive nothing from later calls.
   */
  fun bindUI(
    type: OptionSelectionType,
    preSelectedUnit: QuantityUnit,
    preSelectedCategory: UUID?,
    shoppingListId: String,
    preSelectedLanguage: String?,
    isManagedProduct: Boolean?
  ): LiveData<OptionSelectionConfiguration> {
    // Stored before the coroutine starts, so a later onItemSelected resolves the index against the
    // same kind of list.
    currentSelectionType = type
    this.isManagedProduct = isManagedProduct

    val liveData = MutableLiveData<OptionSelectionConfiguration>()

    viewModelScope.launch {
      liveData.postValue(when (type) {
        OptionSelectionType.QuantityUnits -> getUnitSelectionConfiguration(preSelectedUnit)
        OptionSelectionType.ProductCategories -> getCategorySelectionConfiguration(
          shoppingListId,
          preSelectedCategory,
          isManagedProduct
        )
        OptionSelectionType.Language -> getLanguageSelectionConfiguration(preSelectedLanguage)
      })
    }

    return liveData
  }

  /**
   * shoppingListId is used only by the category branch, together with the isManagedProduct stored
   * by bindUI.
   */
  fun onItemSelected(index: Int, shoppingListId: String) {
    viewModelScope.launch {
      when (currentSelectionType) {
        OptionSelectionType.QuantityUnits -> unitProvider.getRawUnitByIndex(index).let {
          mutableSelectionResult.postValue(SelectionResult.Unit(it))
          // The result is posted before navigating back. postValue delivers it on the main thread
          // later, not immediately.
          router.goBack()
        }
        OptionSelectionType.ProductCategories -> categoriesProvider.getCategoryByIndex(
          index,
          shoppingListId,
          isManagedProduct
        ).let {
          mutableSelectionResult.postValue(SelectionResult.Category(it))
          router.goBack()
        }
        OptionSelectionType.Language -> languagesProvider.getLocaleSelectionByIndex(index).let {
          mutableSelectionResult.postValue(SelectionResult.Language(it))
          router.goBack()
        }
      }
    }
  }

  fun unbindUI() {
    // Observers receive null, which replaces the last selection held by selectionResult.
    mutableSelectionResult.postValue(null)
  }
}
