/*
 * Wraps a product SKU string as its own type, distinct from other strings.
 */
package com.briratia.hau.food.feature.payment.business.model

@JvmInline
value class SKU(val value: String)
