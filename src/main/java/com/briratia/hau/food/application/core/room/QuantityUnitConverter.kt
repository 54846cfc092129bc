package com.briratia.hau.food.application.core.room

import android.content.Context
import com.briratia.hau.food.feature.products.QuantityUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * QuantityUnit converter for Room database
 *
 */
class QuantityUnitConverter: KoinComponent {

    private val context: Context by inject()

    fun toQuantity(serialized: String?): QuantityUnit? {
        return if (serialized != null) {
            // Falls back to parsing the localized short name if the value is no serialized name
            val quantity = QuantityUnit.fromSerialization(serialized)

            // UNKNOWN means the text is not a serialized name, so it is retried as a localized
            // short name.
            if(quantity == QuantityUnit.UNKNOWN) {
                QuantityUnit.shortToUnit(context, serialized)
            } else {
                quantity
            }
        } else {
            null
        }
    }

    /**
     * Stored as symbol; reading it back relies on fromSerialization or shortToUnit recognising it.
     */
    fun toString(quantityUnit: QuantityUnit?): String? = quantityUnit?.symbol

}
