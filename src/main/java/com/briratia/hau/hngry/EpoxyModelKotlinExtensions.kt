/*
 * Kotlin builder functions for list row models. Each one creates a new model, runs the caller's
 * block on it through that model's builder interface, and adds it to the receiving ModelCollector,
 * so models appear in the order of the calls. Because the functions are inline, the block's body
 * is copied into the caller.
 */
package com.briratia.hau.hngry

import com.airbnb.epoxy.ModelCollector
import kotlin.Unit

/**
 * The block runs on the fresh model before add, so its setters pass the onMutation check: a block
 * that calls id with "hint" and hideCloseButton with true adds one banner with those two values.
 */
public inline fun ModelCollector.componentHintBanner(modelInitializer: ComponentHintBannerBindingModelBuilder.() -> Unit) {
  add(
    ComponentHintBannerBindingModel_().apply {
      modelInitializer()
    }
  )
}

public inline fun ModelCollector.itemCategoryHeader(modelInitializer: ItemCategoryHeaderBindingModelBuilder.() -> Unit) {
  add(
    ItemCategoryHeaderBindingModel_().apply {
      modelInitializer()
    }
  )
}

public inline fun ModelCollector.listCategoryItem(modelInitializer: ListCategoryItemBindingModelBuilder.() -> Unit) {
  add(
    ListCategoryItemBindingModel_().apply {
      modelInitializer()
    }
  )
}

public inline fun ModelCollector.listHeader(modelInitializer: ListHeaderBindingModelBuilder.() -> Unit) {
  add(
    ListHeaderBindingModel_().apply {
      modelInitializer()
    }
  )
}

public inline fun ModelCollector.listShoppinglistApplianceSales(modelInitializer: ListShoppinglistApplianceSalesBindingModelBuilder.() -> Unit) {
  add(
    ListShoppinglistApplianceSalesBindingModel_().apply {
      modelInitializer()
    }
  )
}

public inline fun ModelCollector.listShoppinglistBoughtHeader(modelInitializer: ListShoppinglistBoughtHeaderBindingModelBuilder.() -> Unit) {
  add(
    ListShoppinglistBoughtHeaderBindingModel_().apply {
      modelInitializer()
    }
  )
}

public inline fun ModelCollector.listShoppinglistBoughtItem(modelInitializer: ListShoppinglistBoughtItemBindingModelBuilder.() -> Unit) {
  add(
    ListShoppinglistBoughtItemBindingModel_().apply {
      modelInitializer()
    }
  )
}

/**
 * An empty block still adds a model, with item, both listeners, isSelected and backgroundColor all
 * null.
 */
public inline fun ModelCollector.listShoppinglistBoughtItemVertical(modelInitializer: ListShoppinglistBoughtItemVerticalBindingModelBuilder.() -> Unit) {
  add(
    ListShoppinglistBoughtItemVerticalBindingModel_().apply {
      modelInitializer()
    }
  )
}

public inline fun ModelCollector.listShoppinglistItem(modelInitializer: ListShoppinglistItemBindingModelBuilder.() -> Unit) {
  add(
    ListShoppinglistItemBindingModel_().apply {
      modelInitializer()
    }
  )
}

public inline fun ModelCollector.listShoppinglistItemVertical(modelInitializer: ListShoppinglistItemVerticalBindingModelBuilder.() -> Unit) {
  add(
    ListShoppinglistItemVerticalBindingModel_().apply {
      modelInitializer()
    }
  )
}

public inline fun ModelCollector.listStorageLocationInfo(modelInitializer: ListStorageLocationInfoBindingModelBuilder.() -> Unit) {
  add(
    ListStorageLocationInfoBindingModel_().apply {
      modelInitializer()
    }
  )
}
