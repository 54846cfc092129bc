/*
 * Carries the category usage list that the statistics view model publishes to its observers.
 */
package com.briratia.hau.food.feature.inventory.business

import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategoryDetailedUsage

data class StatisticsViewState (val categories: List<ProductCategoryDetailedUsage>)
