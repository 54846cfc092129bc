/*
 * Holds one managed product's catalogue data as an immutable Product, plus a mutable category
 * reference attached after construction.
 */
package com.briratia.hau.food.feature.products.repository.managedproducts

import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.products.repository.Product

import java.util.UUID

data class ManagedProduct(
  override val id: UUID,
  override val name: String = "",
  override val normalizedName: String? = null,
  override val icon: String = "",
  override val unit: QuantityUnit = QuantityUnit.EMPTY,
  override val categoryId: UUID = emptyUUID,
  val inventoryCategory: Int = 0,
  override val consumptionDays: Int? = 0,
  val freshMagShoppingSummary: String? = null,
  val freshMagStorageSummary: String? = null,
  val freshMagLink: String? = null,
  val seasonalityStart: Long? = null,
  val seasonalityEnd: Long? = null
) : Product {

  /**
   * Id-only form: each other field matches the primary defaults, except normalizedName, which
   * becomes an empty string rather than null.
   */
  constructor(id: UUID) : this(id, "", "", "", QuantityUnit.EMPTY, emptyUUID, 0, 0)

  /**
   * Declared in the body, so it is left out of the generated equals, hashCode, toString and copy,
   * and a copy() starts with it unset.
   */
  private var category: ProductCategory? = null

  fun setCategory(category: ProductCategory?) {
    this.category = category
  }

  companion object
}
