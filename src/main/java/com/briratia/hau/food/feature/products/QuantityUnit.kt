/*
 * Lists the quantity units a product can carry and converts between them, serialized symbols and
 * localized text. Each resource string array is read by ordinal, so array index n belongs to the
 * entry with ordinal n. Parsing goes from raw text to an entry through fromSerialization,
 * shortToUnit or toUnit. Any text that none of them recognises becomes UNKNOWN through unknown(),
 * which stores that text as the symbol. UNKNOWN is a single shared instance, so every call to
 * unknown() overwrites the symbol seen by every UNKNOWN reference.
 */
package com.briratia.hau.food.feature.products

import android.content.Context
import com.briratia.hau.food.application.core.serialization.QuantityUnitSerializer
import com.briratia.hau.food.core.extensions.getStringArray
import com.briratia.hau.hngry.R
import kotlinx.serialization.Serializable
import java.util.Locale

/**
 * Serialization is delegated to QuantityUnitSerializer, which is defined elsewhere.
 */
@Serializable(with = QuantityUnitSerializer::class)
enum class QuantityUnit {

    /**
     * The order of the entries matters. The ordinals 0 to 12 index the short, long and plural
     * arrays, so inserting or reordering an entry shifts every label.
     */
    EMPTY,

    MILLI_LITER,
    LITER,

    GRAM,
    KILO_GRAM,

    PIECE,
    PACKAGE,

    BOTTLE,
    CRATE,
    BOX,
    GLASS,
    CAN,
    TUBE,

    UNKNOWN;

    /**
     * Every entry except UNKNOWN returns a fixed literal. UNKNOWN returns its backing field, which
     * only unknown() can write because the setter is private.
     */
    var symbol: String = "" // for unknown we set the symbol to the unknown unit string representation!
        get() = when (this) {
            EMPTY -> ""

            MILLI_LITER -> "ml"
            LITER -> "l"

            GRAM -> "g"
            KILO_GRAM -> "kg"

            PIECE -> "pcs"
            PACKAGE -> "pkg"

            BOTTLE -> "btl"
            CRATE -> "crt"
            BOX -> "box"
            GLASS -> "gla"
            CAN -> "can"
            TUBE -> "tub"

            UNKNOWN -> field
        }
        private set


    /* helper functions */


    fun getLongPluralsString(context: Context): String = when (this) {
        // UNKNOWN has no slot in the arrays, so it uses a single "none" string instead of index
        // 13.
        UNKNOWN -> context.resources.getString(R.string.shopping_list_item_quantity_units_none)
        else -> context.resources.getStringArray(R.array.shopping_list_item_quantity_units_long_plural)[ordinal]
    }

    fun getLongString(context: Context): String = when (this) {
        UNKNOWN -> context.resources.getString(R.string.shopping_list_item_quantity_units_none)
        else -> context.resources.getStringArray(R.array.shopping_list_item_quantity_units_long)[ordinal]
    }

    /**
     * The result takes the form "long (short)", for example "L (S)". If the plural label is empty,
     * only the short label is returned. If the short label is empty, only the plural label is
     * returned.
     */
    fun getShortAndLongPluralsString(context: Context): String = if (this == UNKNOWN) {
        context.resources.getString(R.string.shopping_list_item_quantity_units_none)
    } else {
        val short = getShortString(context)
        val long = getLongPluralsString(context).ifEmpty { null }

        if (long == null) {
            short
        } else {
            if (short.isEmpty()) {
                long
            } else {
                "$long ($short)"
            }
        }
    }

    fun getShortOrLongPluralsString(context: Context, amount: Double): String = if (this == UNKNOWN) {
        context.resources.getString(R.string.shopping_list_item_quantity_units_none)
    } else {
        val short = getShortString(context)
        // Only amounts strictly above 1 use the plural. For example, 1.0 and 0.5 both take the
        // singular label, while 2.0 takes the plural.
        val long = if (amount > 1) {
            getLongPluralsString(context)
        } else {
            getLongString(context)
        }

        // The short label is preferred. The long label is returned only when the short one is
        // empty.
        if (short.isEmpty()) {
            long
        } else {
            short
        }
    }

    fun getShortString(context: Context): String = when (this) {
        UNKNOWN -> context.resources.getString(R.string.shopping_list_item_quantity_units_none)
        else -> context.resources.getStringArray(R.array.shopping_list_item_quantity_units_short)[ordinal]
    }


    /* static helper */


    companion object {

        /* helper functions */

        fun fromSerialization(rawValue: String?): QuantityUnit = when (rawValue) {
            // The when branches are tested in order, so the first symbol that equals rawValue
            // wins. For example, "kg" maps to KILO_GRAM.
            MILLI_LITER.symbol -> MILLI_LITER
            LITER.symbol -> LITER
            GRAM.symbol -> GRAM
            KILO_GRAM.symbol -> KILO_GRAM
            PIECE.symbol -> PIECE
            PACKAGE.symbol -> PACKAGE
            BOTTLE.symbol -> BOTTLE
            CRATE.symbol -> CRATE
            BOX.symbol -> BOX
            GLASS.symbol -> GLASS
            CAN.symbol -> CAN
            TUBE.symbol -> TUBE

            // Both null and an empty string map to EMPTY. Any other unrecognised text, such as
            // "cup", becomes UNKNOWN with "cup" as its symbol.
            null, "" -> EMPTY

            else -> {
                unknown(rawValue)
            }
        }

        fun unknown(symbol: String): QuantityUnit {
            val quantityUnit = UNKNOWN
            // The symbol is written onto the shared enum constant itself, not onto a copy.
            quantityUnit.symbol = symbol
            return quantityUnit
        }

        /**
         * The comparison is exact and case-sensitive against the localized short labels. Indices 1
         * to 12 line up with the ordinals, so the array needs at least 13 entries.
         */
        fun shortToUnit(context: Context, string: String?): QuantityUnit {
            val shortQuantityUnits = context.getStringArray(R.array.shopping_list_item_quantity_units_short)
            return when (string) {
                shortQuantityUnits[1] -> MILLI_LITER
                shortQuantityUnits[2] -> LITER
                shortQuantityUnits[3] -> GRAM
                shortQuantityUnits[4] -> KILO_GRAM
                shortQuantityUnits[5] -> PIECE
                shortQuantityUnits[6] -> PACKAGE
                shortQuantityUnits[7] -> BOTTLE
                shortQuantityUnits[8] -> CRATE
                shortQuantityUnits[9] -> BOX
                shortQuantityUnits[10] -> GLASS
                shortQuantityUnits[11] -> CAN
                shortQuantityUnits[12] -> TUBE

                null, "" -> EMPTY

                else -> unknown(string)
            }
        }

        fun toUnit(context: Context, locale: Locale, string: String?): QuantityUnit {
            // A null or empty string returns EMPTY before any resources are loaded.
            if (string == null || string.isEmpty()) {
                return EMPTY
            }

            fun lowerCaseFor(locale: Locale, arg: String?): String? = arg?.lowercase(locale)

            // The input and all three label arrays are lowercased with the same locale, so the
            // match ignores case. For example, "ML" matches a short label "ml".
            val shortQuantityUnits = context.getStringArray(R.array.shopping_list_item_quantity_units_short).map { lowerCaseFor(locale, it) }
            val singularQuantityUnits = context.getStringArray(R.array.shopping_list_item_quantity_units_long).map { lowerCaseFor(locale, it) }
            val pluralQuantityUnits = context.getStringArray(R.array.shopping_list_item_quantity_units_long_plural).map { lowerCaseFor(locale, it) }

            val value = lowerCaseFor(locale, string)

            // The short, singular and plural labels for each index all map to that index's entry.
            // Unmatched input is passed to unknown() in its original casing, not in its lowercased
            // form.
            return when (value) {
                shortQuantityUnits[1], singularQuantityUnits[1], pluralQuantityUnits[1] -> MILLI_LITER
                shortQuantityUnits[2], singularQuantityUnits[2], pluralQuantityUnits[2] -> LITER
                shortQuantityUnits[3], singularQuantityUnits[3], pluralQuantityUnits[3] -> GRAM
                shortQuantityUnits[4], singularQuantityUnits[4], pluralQuantityUnits[4] -> KILO_GRAM
                shortQuantityUnits[5], singularQuantityUnits[5], pluralQuantityUnits[5] -> PIECE
                shortQuantityUnits[6], singularQuantityUnits[6], pluralQuantityUnits[6] -> PACKAGE
                shortQuantityUnits[7], singularQuantityUnits[7], pluralQuantityUnits[7] -> BOTTLE
                shortQuantityUnits[8], singularQuantityUnits[8], pluralQuantityUnits[8] -> CRATE
                shortQuantityUnits[9], singularQuantityUnits[9], pluralQuantityUnits[9] -> BOX
                shortQuantityUnits[10], singularQuantityUnits[10], pluralQuantityUnits[10] -> GLASS
                shortQuantityUnits[11], singularQuantityUnits[11], pluralQuantityUnits[11] -> CAN
                shortQuantityUnits[12], singularQuantityUnits[12], pluralQuantityUnits[12] -> TUBE

                null, "" -> EMPTY

                else -> unknown(string)
            }
        }
    }
}
