/*
 * Epoxy model group that inflates list_storage_items_redacted around the given child models. On
 * bind, it sets the title from a compartment-specific string formatted with the item count. It
 * also makes taps on becomeProButton call onButtonTapped. Set compartment, the count and the
 * callback before binding, because bind only reads them at that moment.
 */
package com.briratia.hau.food.feature.storage.view.storage

import android.widget.TextView

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.ModelGroupHolder
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.hngry.R

open class RedactedStorageItemsEpoxyGroup(models: Array<EpoxyModel<*>>) :
    EpoxyModelGroup(R.layout.list_storage_items_redacted, *models) {

    /**
     * Defaults to Default, which picks the storage_ad_title_undefined string.
     */
    var compartment: StorageCompartmentType = StorageCompartmentType.Default
    var onButtonTapped: () -> Unit = {}

    private var totalNumberOfItemsInCompartment: Int = 0

    override fun bind(holder: ModelGroupHolder) {
        super.bind(holder)
        // The count is passed as a format argument. For example, 5 items in the Freezer formats
        // storage_ad_title_freezer with 5.
        holder.rootView.findViewById<TextView>(R.id.title).text = holder.rootView.context.getString(
            getTitleText(compartment),
            totalNumberOfItemsInCompartment
        )
        // A new listener is set on every bind, so it calls whichever callback is current when bind
        // runs.
        holder.rootView.findViewById<TextView>(R.id.becomeProButton).setOnClickListener { onButtonTapped() }
    }

    private fun getTitleText(type: StorageCompartmentType): Int {
        // The when covers each compartment type without an else, so a new type must get its own
        // title here.
        return when (type) {
            StorageCompartmentType.Fridge -> R.string.storage_ad_title_fridge
            StorageCompartmentType.ZeroDegree -> R.string.storage_ad_title_zero_degree
            StorageCompartmentType.Freezer -> R.string.storage_ad_title_freezer
            StorageCompartmentType.Pantry -> R.string.storage_ad_title_pantry
            StorageCompartmentType.SupplyCloset -> R.string.storage_ad_title_supply_closet
            StorageCompartmentType.Default -> R.string.storage_ad_title_undefined
        }
    }

    fun getTotalNumberOfItemsInCompartment(): Int {
        return totalNumberOfItemsInCompartment
    }

    fun setTotalNumberOfItemsInCompartment(totalNumberOfItemsInCompartment: Int) {
        this.totalNumberOfItemsInCompartment = totalNumberOfItemsInCompartment
    }
}
