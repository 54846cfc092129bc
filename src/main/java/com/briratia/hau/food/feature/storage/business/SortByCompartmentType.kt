/*
 * Orders storage compartments by comparing their type values with compareValues, so sorting with
 * it groups compartments in type order.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewCompartment

internal class SortByCompartmentType<T> : Comparator<StorageViewCompartment> {

    override fun compare(compartments1: StorageViewCompartment, compartments2: StorageViewCompartment): Int =
        compareValues(compartments1.type, compartments2.type)

}
