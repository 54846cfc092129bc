/*
 * Builds the detail record for one item of the current shopping list. The invoke operator finds
 * the current list, looks the item up with its synonym, then adds the name of the user who added
 * it, its category, its product image details and, for managed products, the product's summary
 * text and link. All lookups run on the IO dispatcher. A missing list or missing item gives null
 * instead of a record.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.business

import com.briratia.hau.food.application.core.repository.ProductIcon
import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.productimages.business.model.ProductImageDetails
import com.briratia.hau.food.feature.productimages.usecase.GetProductImageDetailsUseCase
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import com.briratia.hau.food.feature.synonym.repository.database.Synonym
import com.briratia.hau.food.feature.users.repository.UserRepository
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetShoppingListItemDetailsUseCase(
    private val shoppingListRepository: ShoppingListRepositoryInterface,
    private val productRepository: ProductRepository,
    private val userRepository: UserRepository,
    private val loginRepository: LoginRepository,
    private val getProductImageDetailsUseCase: GetProductImageDetailsUseCase,
    private val getCurrentShoppingListUseCase: GetCurrentShoppingListUseCase,
) {

    /**
     * The item is matched by the combination of name, product id and note within the current list,
     * so two entries that differ only in note resolve to different details.
     */
    suspend operator fun invoke(itemName: String, productId: UUID, note: String): ShoppingListItemDetail? {
        return withContext(Dispatchers.IO) {
            val shoppingList = getCurrentShoppingListUseCase.execute()
            // Returning from withContext here skips the item lookup entirely when there is no
            // current list.
            val shoppingListId = shoppingList?.id ?: return@withContext null
            // Inside run, item, name and synonym are read from the looked-up result, so the
            // lookup's own display name and synonym end up in the record.
            shoppingListRepository.getShoppingListItemWithSynonym(
                itemName,
                productId,
                note,
                shoppingListId
            )?.run {
                val addedByUserName = getAddedByUserName(item.addUserId)
                // A null categoryId skips the repository call and leaves the category null.
                val category = item.categoryId?.let { productRepository.getCategory(it) }
                val productImage = getProductImageDetailsUseCase.invoke(
                    item.productIdentifier,
                    shoppingListId = item.listId,
                    productNote = item.note
                )
                // Items without a managed product carry the empty UUID as product id
                val product =
                    if (item.productId != emptyUUID) {
                        productRepository.getProduct(item.productId)
                    } else null
                // The image error flag always starts false here, and both text and link stay null
                // when there is no managed product.
                ShoppingListItemDetail(
                    productName = name,
                    productIcon = item.productIcon,
                    item = item,
                    synonym = synonym,
                    category = category,
                    addedByUserName = addedByUserName,
                    productImage = productImage,
                    showAddProductImageError = false,
                    freshMagText = product?.freshMagShoppingSummary,
                    freshMagLink = product?.freshMagLink
                )
            }
        }
    }

    private suspend fun getAddedByUserName(userId: UUID?): String? {
        return if (loginRepository.userId == userId) {
            loginRepository.userProfile.username
        } else {
            // A null userId that differs from the logged-in id yields null without a repository
            // call, as does an unknown user.
            userId?.let { userRepository.getUser(it) }?.name
        }
    }

    /**
     * The synonym is private, so callers cannot read it, but as a constructor property it still
     * counts in equals, hashCode and copy.
     */
    data class ShoppingListItemDetail(
        val productName: ProductName,
        val productIcon: ProductIcon,
        val item: ShoppingListItem,
        private val synonym: Synonym?,
        val category: ProductCategory?,
        val addedByUserName: String?,
        val productImage: ProductImageDetails?,
        val showAddProductImageError: Boolean,
        val freshMagText: String?,
        val freshMagLink: String?
    )

}
