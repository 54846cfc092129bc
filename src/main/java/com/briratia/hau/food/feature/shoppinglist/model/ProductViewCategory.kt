package com.briratia.hau.food.feature.shoppinglist.model

/** A wrapper class for product category - received from different package */
data class ProductViewCategory(
    val name: String = "",
    val icon: String = "ic_managed_product",
    val bannerIcon: String = "",
)
