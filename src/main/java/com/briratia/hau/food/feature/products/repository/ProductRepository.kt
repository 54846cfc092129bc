package com.briratia.hau.food.feature.products.repository

import android.database.sqlite.SQLiteConstraintException
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.extensions.normalize
import com.briratia.hau.food.core.extensions.hasInvalidStringRepresentation
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.products.customproducts.repository.CustomProduct
import com.briratia.hau.food.feature.products.customproducts.repository.CustomProductDao
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProductDao
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProductPreferences
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategoryDetailedUsage
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductDefaultUnit
import com.briratia.hau.food.feature.shoppinglist.business.model.DbProductInfo
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/** Repository for managed and custom products, product categories and product infos */
class ProductRepository(
    internal val daoManaged: ManagedProductDao,
    internal val daoCustom: CustomProductDao,
    private val shoppingListDao: ShoppingListDao,
    internal val productInfoDao: ProductInfoDao,
    private val preferences: ManagedProductPreferences
) {
    private suspend fun addProducts(products: List<ManagedProduct>) = withContext(Dispatchers.IO) {
        Log.d("addProducts")
        daoManaged.addProducts(products)
    }

    /** Backup the default unit for a product in the preferences, so it can be restored with [restoreDefaultUnits]
     */
    private fun backupDefaultUnit(productId: UUID, defaultUnit: String) {
        /** Look up the current value and deserialize*/
        val units = preferences.defaultUnits().get()
            .split("/")
            .mapNotNull { ProductDefaultUnit.fromString(it) }
            .toMutableList()

        /** Update the corresponding product, or add an entry*/
        units.find { it.productId == productId }
            ?.also { it.unit = defaultUnit }
            ?: units.add(ProductDefaultUnit(productId, defaultUnit))

        /** Dump to a string, save to preferences*/
        val buffer = StringBuilder()
        // Each entry is followed by "/", so two entries "A/B/" split back into three pieces with
        // the last one empty; only pieces that ProductDefaultUnit.fromString turns into a value
        // survive the mapNotNull on reading.
        units.forEach { buffer.append(it.toString()).append("/") }
        Log.d("Units to save $buffer")
        preferences.defaultUnits().put(buffer.toString())
    }

    private suspend fun getCustomProductsSortedByDate(): List<CustomProduct> = withContext(Dispatchers.IO) {
        Log.d("getCustomProductsSortedByDate")
        daoCustom.getAllSortedByDate()
    }

    /** make sure that the amount of custom products never exceeds 100 */
    internal suspend fun handleCustomProductsLimit() {
        // Deletion takes the first size - 100 entries, so this relies on the DAO returning the
        // oldest first; with 103 products, indices 0, 1 and 2 are removed.
        val customProducts = getCustomProductsSortedByDate()
        if (customProducts.size > 100) {
            for (i in 0 until customProducts.size - 100) { // delete products from oldest to newest until there are only 100 left
                removeCustomProduct(customProducts[i])
            }
        }
    }

    suspend fun updateCustomProduct(product: CustomProduct, currentTime: Date = Date()) = withContext(Dispatchers.IO) {
        // lastUsed is always overwritten with currentTime, whatever the passed product holds.
        daoCustom.update(product.copy(lastUsedTime = currentTime))
    }

    suspend fun addCustomProduct(newProduct: CustomProduct) = withContext(Dispatchers.IO) {
        Log.d("addCustomProduct")
        try {
            // A constraint violation is logged and swallowed, so a rejected insert returns
            // normally to the caller.
            daoCustom.addProduct(newProduct)
        } catch (e: SQLiteConstraintException) {
            Log.e(e)
        }
    }

    /**
     * Changes the note of the product info of [productId] in the list [listId] from [oldNote] to [newNote]
     */
    suspend fun changeNoteOfProductCategory(
        productId: ProductIdentifier,
        listId: UUID,
        oldNote: String,
        newNote: String
    ): Boolean {
        Log.d("Changing $oldNote to $newNote for $productId")
        // Managed products are keyed by their id with a blank custom name, custom products by
        // their name with emptyUUID as the id; getProductCategory and
        // updateOrInsertProductCategory build the same key.
        val id = when (productId) {
            is ProductIdentifier.Managed -> productId.productId
            is ProductIdentifier.Custom -> emptyUUID
        }
        val info = when (productId) {
            is ProductIdentifier.Managed -> ""
            is ProductIdentifier.Custom -> productId.name
        }
        // Notes are stored and compared in default lowercase, so "Milk" and "milk" count as the
        // same note.
        val newProductUsage = productInfoDao.getProductInfo(listId, id, info, newNote.toDefaultLowercase())

        // Returning false here keeps an existing entry for the new note from being overwritten.
        if (newProductUsage != null) {
            return false // Product info with the new note already exists
        }

        val oldProductUsage = productInfoDao.getProductInfo(listId, id, info, oldNote.toDefaultLowercase())
            ?: return false // No product info with the old note exists

        // The copy keeps list, product and category and changes only the note.
        val newCategoryProductUsage = oldProductUsage.copy(productNote = newNote.toDefaultLowercase())

        productInfoDao.insertProductInfo(newCategoryProductUsage)
        return true
    }

    suspend fun clearProducts() = withContext(Dispatchers.IO) {
        daoManaged.clearProducts()
    }

    suspend fun decrementCategoryUsageCounter(categoryId: UUID?, listId: UUID) =
        withContext(Dispatchers.IO) {
            // A null category is counted under emptyUUID, the same id getDefaultCategory uses.
            daoManaged.decrementUsage(listId, categoryId ?: emptyUUID)
        }

    suspend fun findCustomProduct(name: String, itemNote: String?, listId: UUID): CustomProduct? =
        withContext(Dispatchers.IO) {
            findCustomProduct(name, listId, itemNote)
        }

    suspend fun findCustomProductWithoutCategory(name: String): CustomProduct? = withContext(Dispatchers.IO) {
        daoCustom.find(name.normalize())
    }

    suspend fun findManagedProduct(name: String, itemNote: String?, listId: UUID): ManagedProduct? =
        withContext(Dispatchers.IO) {
            findManagedProduct(name, listId, itemNote)
        }

    suspend fun findManagedProductByLowercaseName(lowercaseName: String): ManagedProduct? = withContext(Dispatchers.IO) {
        daoManaged.findByLowercaseName(lowercaseName.normalize().toDefaultLowercase())
    }

    suspend fun findManagedProductWithoutCategory(name: String): ManagedProduct? = withContext(Dispatchers.IO) {
        daoManaged.find(name.normalize())
    }

    suspend fun getCategories() = withContext(Dispatchers.IO) {
        daoManaged.getCategories().orEmpty()
    }

    fun getCategoriesObservable() =
        daoManaged.getCategoriesObservable()

    fun getCategoriesWithIdsObservable(ids: List<UUID>) =
        daoManaged.getCategoriesWithIdsObservable(ids)

    suspend fun getCategory(id: UUID): ProductCategory? = daoManaged.getCategory(id)


    suspend fun getCategoryUsageObservable(): Flow<List<ProductCategoryDetailedUsage>> = withContext(Dispatchers.IO) {
        // transformLatest cancels the usage flow of the previous list whenever the most recent
        // list changes; with no list at all an empty list is emitted.
        shoppingListDao.getMostRecentListObservable().transformLatest { shoppingList ->
            shoppingList?.also { emitAll(daoManaged.getShoppingListCategoryUsageObservable(it.id)) }
                ?: emit(emptyList())
        }
    }

    fun getDefaultCategory() =
        daoManaged.getDefaultCategory(emptyUUID)

    /** Get the most used category for each shopping list */
    fun getMostUsedCategoryPerShoppingListObservable(): Flow<List<ProductCategoryDetailedUsage>> =
        daoManaged.getMostUsedCategoryPerShoppingList()

    suspend fun getProduct(id: UUID): ManagedProduct? = withContext(Dispatchers.IO) {
        daoManaged.getProduct(id)
    }

    suspend fun getProductBySynonymId(id: UUID): ManagedProduct? = withContext(Dispatchers.IO) {
        daoManaged.getProductBySynonymId(id)
    }

    /** Get the category ID associated with a product from a list
     */
    suspend fun getProductCategory(shoppingListId: UUID, productIdentifier: ProductIdentifier, note: String): UUID? {
        val id = when (productIdentifier) {
            is ProductIdentifier.Managed -> productIdentifier.productId
            is ProductIdentifier.Custom -> emptyUUID
        }
        val info = when (productIdentifier) {
            is ProductIdentifier.Managed -> ""
            is ProductIdentifier.Custom -> productIdentifier.name
        }
        return productInfoDao.getProductInfo(shoppingListId, id, info, note.toDefaultLowercase())?.categoryId
    }

    /** Get the DbProductInfo for all custom products
     */
    suspend fun getProductInfosForCustomProducts(): List<DbProductInfo> =
        productInfoDao.getProductInfoListForCustomProducts()

    suspend fun getProductWithCategory(productId: UUID, barcode: String?, categoryId: UUID): ManagedProduct? =
        withContext(Dispatchers.IO) {
            getProductWithCategory(productId, categoryId, barcode.orEmpty())
        }

    suspend fun getSeasonalProducts(timestamp: Long): List<ManagedProduct> {
        return daoManaged.getSeasonalProducts(timestamp).orEmpty()
    }

    suspend fun hasCategories(): Boolean = withContext(Dispatchers.IO) {
        daoManaged.getAnyCategoryId().isNotEmpty()
    }

    suspend fun hasProducts(): Boolean = withContext(Dispatchers.IO) {
        Log.d("hasProducts")
        daoManaged.getAnyProductId().isNotEmpty()
    }

    suspend fun incrementCategoryUsageCounter(categoryId: UUID?, listId: UUID) =
        withContext(Dispatchers.IO) {
            // A null category is counted under emptyUUID, matching decrementCategoryUsageCounter.
            daoManaged.incrementUsage(listId, categoryId ?: emptyUUID)
        }

    suspend fun insertCategories(categories: List<ProductCategory>) = withContext(Dispatchers.IO) {
        daoManaged.addCategories(categories)
    }

    /** Add products to the database, if there are none
     */
    suspend fun loadProducts(products: List<ManagedProduct>) {
        // Seeding happens only while the managed product table is empty, so existing rows are
        // never replaced here.
        if (!hasProducts()) {
            addProducts(products)
        }
    }

    suspend fun removeCustomProduct(customProduct: CustomProduct) = withContext(Dispatchers.IO) {
        Log.d("removeCustomProduct")
        try {
            // A constraint violation is logged and swallowed, so handleCustomProductsLimit keeps
            // going through the remaining products.
            daoCustom.delete(customProduct)
        } catch (e: SQLiteConstraintException) {
            Log.e(e)
        }
    }

    /** Replace product info
     *
     * Deletes the [old] product infos and inserts the [new] ones.
     */
    suspend fun replaceProductInfo(old: List<DbProductInfo>, new: List<DbProductInfo>) {
        // Old rows are deleted before the new ones are inserted, so rows that appear in both lists
        // end up present.
        productInfoDao.deleteProductInfos(old)
        productInfoDao.insertProductInfos(new)
    }

    /** Restore default units from the backup in the preferences
     */
    suspend fun restoreDefaultUnits() {
        /** Deserialize from prefs*/
        val units = preferences.defaultUnits().get()
            .split("/")
        Log.d("Units to restore $units")

        // Units are applied in stored order; ids with no matching product are passed to updateUnit
        // like any other.
        units.mapNotNull { ProductDefaultUnit.fromString(it) }
            .forEach { backup -> daoManaged.updateUnit(backup.productId, backup.unit) }
    }

    /** Update the product categories as specified
     */
    suspend fun updateCategories(categories: List<ProductCategory>) = withContext(Dispatchers.IO) {
        daoManaged.updateCategories(categories)
    }

    suspend fun updateDefaultUnit(productId: UUID, defaultUnit: String) {
        daoManaged.updateUnit(productId, defaultUnit)
        // The database is written first, then the preference backup is updated, so
        // restoreDefaultUnits can reapply the unit later.
        backupDefaultUnit(productId, defaultUnit)
    }

    /**
     * Update the categories using an invalid UUID which couldn't be parsed before.
     *
     * It looks for a category with a specific string id ("0000-0000") which is not a valid UUID.
     * If it is found the category's ID is replaced by an emptyUUID and then the category usage
     * list is checked to see if there are any entries using the invalid string id there.
     * If yes, the entries are updated so that they use the emptyUUID that replaced the old one.
     * Also, the old invalid string id is deleted.
     *
     * So only one category and all the entries for it in the category usage list is changed.
     *
     * The function should be idempotent, so no harm if run multiple times.
     */
    suspend fun updateInvalidCategoryUUIDIfNeeded() = withContext(Dispatchers.IO) {
        var category: ProductCategory? = null
        try {
            // old invalid category id
            category =
                daoManaged.getCategoryByString("0000-0000")

            if (!emptyUUID.hasInvalidStringRepresentation() && category != null) {
                daoManaged.addCategories(listOf(category.copy(id = emptyUUID)))
                daoManaged.fixInvalidCategoryUsageIds()
                daoManaged.removeCategoryByString("0000-0000")
            }
        } catch (e: SQLiteConstraintException) {
            Log.e("Error updating invalid category: $category to $emptyUUID", e)
            // The error is logged with both ids and then rethrown, so callers still see the
            // failure.
            throw e
        }
    }

    /** Update or insert the category of a product in a list
     */
    suspend fun updateOrInsertProductCategory(
        listId: UUID,
        productId: ProductIdentifier,
        note: String,
        categoryId: UUID
    ) {
        val id = when (productId) {
            is ProductIdentifier.Managed -> productId.productId
            is ProductIdentifier.Custom -> emptyUUID
        }
        val info = when (productId) {
            is ProductIdentifier.Managed -> ""
            is ProductIdentifier.Custom -> productId.name
        }
        val productInfo = productInfoDao.getProductInfo(listId, id, info, note.toDefaultLowercase())

        // An existing entry only gets its categoryId changed; its other fields are kept.
        if (productInfo == null) {
            productInfoDao.insertProductInfo(
                DbProductInfo(
                    listId,
                    productName = info,
                    productId = id,
                    productNote = note.toDefaultLowercase(),
                    categoryId = categoryId
                )
            )
        } else {
            productInfoDao.updateProductInfo(productInfo.copy(categoryId = categoryId))
        }
    }

    companion object
}
