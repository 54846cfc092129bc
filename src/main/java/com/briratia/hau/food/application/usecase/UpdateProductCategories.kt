/*
 * Keeps the stored product categories in step with the categories loader, choosing on each call
 * whether to insert every category, upsert them, or write nothing. The choice compares a checksum
 * saved in preferences with the loader's metadata and name checksums joined into one string.
 * Invalid category UUIDs and managed product categories are refreshed on every call, whatever the
 * outcome. After any write, the new checksum is saved and each shopping list has new categories
 * added to its preferred order.
 */
package com.briratia.hau.food.application.usecase

import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.core.extensions.takeFirstAndLast
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProductCategoryLoader
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory
import com.briratia.hau.food.feature.shoppinglist.business.UpdateManagedProductCategoryUseCase
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateProductCategories(private val applicationPreferences: ApplicationPreferences,
                              private val categoriesLoader: ManagedProductCategoryLoader,
                              private val productRepository: ProductRepository,
                              private val addNewCategoriesToPreferredCategoryOrderUseCase: AddNewCategoriesToPreferredCategoryOrderUseCase,
                              private val shoppingListRepository: ShoppingListRepository,
                              private val updateManagedProductCategoryUseCase: UpdateManagedProductCategoryUseCase) {

    suspend fun forceUpdate() {
        updateProductCategories(force = true)
    }

    suspend fun updateIfRequired() {
        updateProductCategories(force = false)
    }

    /**
     * Runs on the IO dispatcher and writes only when there are no categories, the update is
     * forced, or the saved and current checksums differ.
     */
    private suspend fun updateProductCategories(force: Boolean) = withContext(Dispatchers.IO) {
        val categoryChecksum = applicationPreferences.categoriesChecksum.get()
        val categoriesFileChecksum = categoriesLoader.metadataChecksum() + categoriesLoader.nameChecksum()
        val hasFileChanged = categoriesFileChecksum != categoryChecksum
        // A blank saved checksum counts as having no categories without querying the repository,
        // so a first run always takes the full insert path.
        val hasCategories = if (categoryChecksum.isBlank()) false else productRepository.hasCategories()
        productRepository.updateInvalidCategoryUUIDIfNeeded()
        updateManagedProductCategoryUseCase()
        Log.i("Has categories $hasCategories, has file Changed $hasFileChanged, force update: $force")
        if (!hasCategories || force || hasFileChanged) {
            Log.i("Checksum categories: old ${categoryChecksum.takeFirstAndLast(10)} - new ${categoriesFileChecksum.takeFirstAndLast(10)}")
            if (!hasCategories) {
                insertCategories()
            } else {
                upsertProductCategories()
            }
            // Saved only after the writes return, so if one throws, the old checksum stays and the
            // next call tries again.
            applicationPreferences.categoriesChecksum.put(categoriesFileChecksum)
            shoppingListRepository.getLists().forEach {
                addNewCategoriesToPreferredCategoryOrderUseCase(it.id)
            }
        }
    }

    private suspend fun insertCategories() {
        val list = categoriesLoader.load()
        val texts = categoriesLoader.loadNames()
        val categoriesWithText = updateCategoriesWithTexts(texts, list)
        productRepository.insertCategories(categoriesWithText)
    }

    /**
     * Gives each category the name and gameText found under its id in categoryNames, or empty
     * strings if the id is absent; with duplicate ids the last entry wins. For example, names
     * holding only id a as "Milk" and categories a and b yield a named "Milk" and b named "".
     */
    private fun updateCategoriesWithTexts(
        categoryNames: List<ProductCategory>,
        categories: List<ProductCategory>,
    ): List<ProductCategory> {
        val namesById = categoryNames.associate { it.id to it.name }
        val gameTextsById = categoryNames.associate { it.id to it.gameText }
        return categories.map {
            it.copy(name = namesById[it.id] ?: "", gameText = gameTextsById[it.id] ?: "")
        }
    }

    /**
     * Existing rows keep their stored data apart from refreshed texts, and rows missing from the
     * loaded list are updated rather than removed; only loaded ids not yet stored are inserted.
     */
    private suspend fun upsertProductCategories() {
        val list = categoriesLoader.load()
        val fromDb = productRepository.getCategories()
        val newCategories = list.filterNot { category -> fromDb.any { it.id == category.id } }
        val texts = categoriesLoader.loadNames()
        val existingWithText = updateCategoriesWithTexts(texts, fromDb)
        val newWithText = updateCategoriesWithTexts(texts, newCategories)
        productRepository.updateCategories(existingWithText)
        productRepository.insertCategories(newWithText)
    }

}
