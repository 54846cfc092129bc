/*
 * Reads category metadata and localized category names from assets through MultiLanguageLoader,
 * and checksums those files.
 */
package com.briratia.hau.food.feature.products.repository.managedproducts

import android.content.Context

import com.briratia.hau.food.core.loader.MultiLanguageLoader

import java.util.Locale

class ManagedProductCategoryLoader(context: Context) :
  MultiLanguageLoader(context) {
  override suspend fun getFolder() = "category_names"

  override suspend fun getNamesFile() = "category_names_%s.json"

  /**
   * Only the categories list of the decoded ProductCategoryLoad is returned.
   */
  suspend fun load() =
    loadAsset("category_metadata.json", ProductCategoryLoad.serializer()).categories

  suspend fun loadNames() = loadNames(ProductCategoryLoad.serializer()).categories

  suspend fun metadataChecksum() = checksum("category_metadata.json")
  /**
   * The path follows the device's current default language, so the checksum changes when the
   * locale does.
   */
  suspend fun nameChecksum() = checksum("${getFolder()}/${getFilenameForLanguage(Locale.getDefault().language)}")

  companion object
}
