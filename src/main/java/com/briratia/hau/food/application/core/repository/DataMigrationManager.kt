/*
 * Keeps the app's locally stored products, categories, synonyms and store tags in step with the
 * bundled product files and with the user's language, SIM country and app version. The shared path
 * is updateLocalData. It saves a changed language or SIM country to preferences, then, under a
 * mutex, updates categories, reloads products, migrates inventory categories, updates synonyms and
 * loads store tags, in that order. handleLanguageChanged clears the search cache before calling
 * it, and handleVersionUpdate runs the upgrade steps after storing the new version. updateProducts
 * reloads products only when their checksum, the language or the SIM country changed, and then
 * renames managed shopping list and inventory items.
 */
package com.briratia.hau.food.application.core.repository

import android.content.Context

import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.application.usecase.AddNewCategoriesToPreferredCategoryOrderUseCase
import com.briratia.hau.food.application.usecase.MigrateCustomProductsToManagedUseCase
import com.briratia.hau.food.application.usecase.MigrateLoginSharedPreferencesUseCase
import com.briratia.hau.food.application.usecase.UpdateProductCategories
import com.briratia.hau.food.core.extensions.normalize
import com.briratia.hau.food.core.extensions.takeFirstAndLast
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.inventory.repository.InventoryRepository
import com.briratia.hau.food.feature.inventory.repository.extensions.isManaged
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProductCategoryLoader
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProductLoader
import com.briratia.hau.food.feature.products.usecase.MigrateProductInfoUseCase
import com.briratia.hau.food.feature.search.business.usecase.ClearSearchCacheUseCase
import com.briratia.hau.food.feature.shoppinglist.business.extensions.isManaged
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ShoppingListChange
import com.briratia.hau.food.feature.synonym.business.usecase.UpdateSynonymsUseCase
import com.briratia.hau.food.feature.tags.usecase.LoadStoreTagsUseCase

import java.util.UUID

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DataMigrationManager(
    private val productRepository: ProductRepository,
    private val applicationPreferences: ApplicationPreferences,
    private val shoppingListRepository: ShoppingListRepositoryInterface,
    private val inventoryRepository: InventoryRepository,
    private val categoriesLoader: ManagedProductCategoryLoader,
    private val productLoader: ManagedProductLoader,
    private val applicationContext: Context,
    private val shoppingListPreferences: ShoppingListPreferences,
    private val updateProductCategoriesUseCase: UpdateProductCategories,
    private val updateSynonymsUseCase: UpdateSynonymsUseCase,
    private val migrateCustomProductsToManagedUseCase: MigrateCustomProductsToManagedUseCase,
    private val clearSearchCacheUseCase: ClearSearchCacheUseCase,
    private val addNewCategoriesToPreferredCategoryOrderUseCase: AddNewCategoriesToPreferredCategoryOrderUseCase,
    private val changeShoppingListUseCase: ChangeShoppingListUseCase,
    private val migrateLoginSharedPreferencesUseCase: MigrateLoginSharedPreferencesUseCase,
    private val migrateProductInfoUseCase: MigrateProductInfoUseCase,
    private val loadStoreTagsUseCase: LoadStoreTagsUseCase,
    private val foodDatabase: FoodDatabase
) {

    /**
     * Counts one-second waits for the database to reach its target version. It is private and
     * nothing here resets it, so it is shared by every updateProducts call on this instance. Once
     * it passes 5, later calls log a warning and return at once.
     */
    private var retryCounter: Int = 0
    /**
     * Makes the locked update sequence in updateLocalData run for one caller at a time, so
     * concurrent calls cannot interleave clearing and loading products.
     */
    private val mutex = Mutex()

    private suspend fun migrateProductCategory() {
        inventoryRepository.migrateProductCategory()
    }

    /**
     * Only managed inventory items are renamed. An item whose product id is missing from
     * productMap gets an empty name.
     */
    private suspend fun updateInventoryProducts(productMap: Map<UUID, ManagedProduct>) {
        val managedInventoryItems = inventoryRepository.getAllItems().filter { it.isManaged }
        managedInventoryItems.forEach { item ->
            val product = productMap[item.productId]
            inventoryRepository.updateItemName(item, product?.name ?: "")
        }
    }

    /**
     * productList supplies category ids and productMap supplies names. Both are keyed by product
     * id.
     */
    private suspend fun updateShoppingListProducts(
        productList: List<ManagedProduct>,
        productMap: Map<UUID, ManagedProduct>
    ) {
        val productListMap = productList.associateBy { it.id }

        val managedShoppingItems = shoppingListRepository.getItems().filter { it.isManaged }
        managedShoppingItems.forEach { item ->

            shoppingListRepository.updateItemName(item, productMap[item.productId]?.name ?: "")

            // The category moves only if the user never changed it. For example, an item in
            // category A whose product is now in B moves to B, unless isCategoryEverUpdated is
            // true; then it stays in A.
            val product = productListMap[item.productId]
            if (product != null &&
                !item.isCategoryEverUpdated &&
                item.categoryId != product.categoryId
            ) {
                Log.d("Updating ${item.productId} from category ${item.categoryId} > ${product.categoryId}")
                shoppingListRepository.updateItemCategoryManaged(
                    item.productId,
                    item.noteId,
                    product.categoryId
                )
            }
        }
    }

    private suspend fun updateSynonyms(languageChanged: Boolean) {
        updateSynonymsUseCase.execute(languageChanged)
    }

    /**
     * Acts only when a language is already stored and differs from the new one. updateLocalData
     * then sees the change and forces a category update.
     */
    suspend fun handleLanguageChanged(newLanguage: String) {
        val language = applicationPreferences.currentLanguage.get()
        if (language.isNotEmpty() && language != newLanguage) {
            clearSearchCacheUseCase()
            updateLocalData(newLanguage)
        }
    }

    /**
     * Returns NoUpdatePerformed when the stored version equals currentVersion. Otherwise it stores
     * the new version first, so a later call with the same version does nothing.
     */
    suspend fun handleVersionUpdate(currentVersion: String): VersionUpdateResult {
        if (!isVersionUpdateRequired(currentVersion)) {
            return VersionUpdateResult.NoUpdatePerformed
        } else {
            Log.i("Upgrading from version ${applicationPreferences.applicationVersion.get()} to $currentVersion")
            applicationPreferences.applicationVersion.put(currentVersion)
        }

        // Initial migration should happen only once after update
        if (shoppingListPreferences.isLocaleSetPreference.get().not()) {
            val updates = shoppingListRepository.getLists().map { ShoppingListChange.SetLocale(it) }
            changeShoppingListUseCase(updates)
            shoppingListPreferences.isLocaleSetPreference.put(true)
        }

        // This flag is reset to false on every upgrade, unlike the one-time locale flag above.
        shoppingListPreferences.unknownInfoPreference.put(false)
        migrateProductInfoUseCase()

        val migrationResult = migrateCustomProductsToManagedUseCase.execute()

        // Unknown shopping list items whose product now exists in the product repository take its
        // name, category and icon. Items with no matching product are left unchanged.
        shoppingListRepository.getUnknownProducts().forEach { item ->
            productRepository.getProduct(item.productId)?.let { product ->
                shoppingListRepository.updateUnknownProduct(
                    item.copy(
                        internalDatabaseName = product.name,
                        categoryId = product.categoryId,
                        internalDatabaseIconName = product.icon
                    )
                )
            }
        }

        // For each list, this clears the stored product image hash and adds any new categories to
        // the list's preferred category order.
        shoppingListRepository.getLists().forEach { list ->
            shoppingListPreferences.deleteProductImageHash(list.id)
            addNewCategoriesToPreferredCategoryOrderUseCase(list.id)
        }

        val shouldInvalidateAuthTokens = migrateLoginSharedPreferencesUseCase()

        // For example, 3 items migrated to managed products and 2 to synonyms give a count of 5.
        val migratedItemsCount =
            migrationResult.numberOfItemsMigratedToManagedProduct + migrationResult.numberOfItemsMigratedToSynonym
        // The result asks for reinitialisation only when the login preference migration reports
        // that auth tokens must be invalidated.
        return if (shouldInvalidateAuthTokens) {
            VersionUpdateResult.UpdatePerformedReinitNeeded(migratedItemsCount)
        } else {
            VersionUpdateResult.UpdatePerformed(migratedItemsCount)
        }
    }

    fun isVersionUpdateRequired(installedVersion: String): Boolean {
        return applicationPreferences.applicationVersion.get() != installedVersion
    }

    /**
     * With a null simCountryIso, the SIM country counts as unchanged and its stored value is left
     * as is.
     */
    suspend fun updateLocalData(language: String, simCountryIso: String? = null) {
        // The change is computed before the preference is overwritten. Each step under the lock
        // receives this flag rather than reading the preference again.
        val languageChanged = applicationPreferences.currentLanguage.get() != language

        Log.d("Language changed $languageChanged, ${applicationPreferences.currentLanguage.get()}, $language")

        if (languageChanged) {
            applicationPreferences.currentLanguage.put(language)
        }

        val simCountryChanged = simCountryIso?.let {
            applicationPreferences.currentSimCountryIso.get() != it
        } ?: false


        simCountryIso?.let {
            Log.d("Sim country info changed $simCountryChanged, ${applicationPreferences.currentSimCountryIso.get()}, $it")
            if (simCountryChanged) {
                applicationPreferences.currentSimCountryIso.put(it)
            }
        }

        // migrateProductCategory runs after updateProducts, once any product reload has finished.
        mutex.withLock {
            updateProductCategories(languageChanged)
            updateProducts(languageChanged, simCountryChanged)
            migrateProductCategory()
            updateSynonyms(languageChanged)
            loadStoreTagsUseCase.invoke()
        }
    }

    /**
     * A language change forces a full category update. Otherwise the use case decides whether an
     * update is needed.
     */
    suspend fun updateProductCategories(languageChanged: Boolean) {
        if (languageChanged)
            updateProductCategoriesUseCase.forceUpdate()
        else
            updateProductCategoriesUseCase.updateIfRequired()
    }

    suspend fun updateProducts(languageChanged: Boolean, simCountryChanged: Boolean) {
        val productsChecksum = applicationPreferences.productsChecksum.get()
        // The metadata and name checksums are joined, so a change in either file makes
        // dataChecksum differ from the stored value.
        val dataChecksum =
            StringBuilder().append(productLoader.metadataChecksum())
                .append(productLoader.nameChecksum()).toString()
        val dataFileChanged = dataChecksum != productsChecksum
        // Both conditions are needed: a non-blank stored checksum and products present in the
        // repository. If either is missing, the products are loaded from scratch.
        val hasProductData = productsChecksum.isNotBlank() && productRepository.hasProducts()
        val currentVersion = foodDatabase.openHelper.writableDatabase.version

        Log.i("Has products $hasProductData, has file Changed $dataFileChanged, DB Version $currentVersion")

        // While the database version differs from the target, this call waits one second and
        // recurses, at most six times in total. The recursive call does the work, and this call
        // then returns. After that limit it logs a warning and skips the update.
        if (currentVersion != foodDatabase.foodDatabaseTargetVersion) {
            if(retryCounter <= 5) {
                Log.i("Database update is not finished yet (IS: ${foodDatabase.openHelper.writableDatabase.version} | TARGET: ${foodDatabase.foodDatabaseTargetVersion}). Retry $retryCounter")
                retryCounter++
                delay(1000)
                updateProducts(languageChanged, simCountryChanged)
            } else
                Log.w(
                    "Database update was not ready after $retryCounter retries."
                )
            return
        }

        // When products exist and the language, checksum and SIM country are all unchanged,
        // nothing is reloaded.
        if (hasProductData && !(languageChanged || dataFileChanged || simCountryChanged)) {
            return
        }

        Log.i(
            "Checksum Products: old ${productsChecksum.takeFirstAndLast(10)} - new ${
                dataChecksum.takeFirstAndLast(
                    10
                )
            }"
        )

        val productNameList = productLoader.loadNames()
        val productMetadataList = productLoader.load()
        val productNameMap = productNameList.associateBy { it.id }

        // Metadata and names are joined by id. A product with no entry in the name file gets an
        // empty name and normalized name, and null freshMag fields.
        val productList = productMetadataList.map { product ->
            val nameResponseItem = productNameMap[product.id]
            product.copy(
                name = nameResponseItem?.name ?: "",
                normalizedName = nameResponseItem?.name?.normalize() ?: "",
                freshMagShoppingSummary = nameResponseItem?.freshMagShoppingSummary,
                freshMagStorageSummary = nameResponseItem?.freshMagStorageSummary,
                freshMagLink = nameResponseItem?.freshMagLink
            )
        }

        // On a first load, products are only inserted. On an update, the table is cleared and
        // reloaded, and then the default units are restored.
        if (!hasProductData) {
            Log.d("Adding ${productList.size} products")
            productRepository.loadProducts(productList)
        } else {
            Log.d("Updating ${productList.size} products")
            productRepository.clearProducts()
            productRepository.loadProducts(productList)
            productRepository.restoreDefaultUnits()
        }

        // Update also all shopping list items to replace item names
        updateShoppingListProducts(productMetadataList, productNameMap)

        updateInventoryProducts(productNameMap)

        // The checksum is saved last. If an earlier step throws, the next run still sees a changed
        // checksum and reloads again.
        applicationPreferences.productsChecksum.put(dataChecksum)
    }

    companion object
}
