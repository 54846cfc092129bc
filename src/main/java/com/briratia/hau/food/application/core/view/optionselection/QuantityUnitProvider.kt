/*
 * Offers every quantity unit except UNKNOWN as text options and maps a picked position back to its
 * unit, both through the same filtered enum order.
 */
package com.briratia.hau.food.application.core.view.optionselection

import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.hngry.R

class QuantityUnitProvider {

    private fun getRawUnitValues(): List<QuantityUnit> = QuantityUnit.values().filterNot { it == QuantityUnit.UNKNOWN }

    fun getRawUnitByIndex(index: Int): QuantityUnit {
        // Throws when index is outside the filtered list.
        return getRawUnitValues()[index]
    }

    fun getSelectionOptions(preSelectedUnit: QuantityUnit): List<SelectionOption> {
        return getRawUnitValues().map { unit ->
            SelectionOption.Text(
                text = {
                    if (unit == QuantityUnit.EMPTY) {
                        // EMPTY gets a fixed "none" label instead of the unit's plural strings.
                        it.getString(R.string.shopping_list_item_quantity_units_none)
                    } else {
                        unit.getShortAndLongPluralsString(it)
                    }
                },
                isSelected = preSelectedUnit == unit
            )
        }
    }

}
