/*
 * Reads bundled product assets, keeps only the products for the device's country, and fills in
 * each product's normalized name. Product metadata comes from one fixed asset. Localized names
 * come from a per-language file in the product_names folder. Checksums of both files are available
 * separately.
 */
package com.briratia.hau.food.feature.products.repository.managedproducts

import android.content.Context
import android.telephony.TelephonyManager
import com.briratia.hau.food.core.extensions.normalize
import com.briratia.hau.food.core.loader.MultiLanguageLoader
import java.util.Locale

class ManagedProductLoader(
    context: Context,
    private val telephonyManager: TelephonyManager,
) : MultiLanguageLoader(context) {

    override suspend fun getFolder() = "product_names"

    override suspend fun getNamesFile() = "product_names_%s.json"

    /**
     * Uses the SIM's country code, uppercased. If that code is empty, it falls back to the default
     * locale's country, so a SIM code of "de" gives "DE".
     */
    private fun getCountry(): String {
        return telephonyManager.simCountryIso.uppercase().takeIf {
            it.isNotEmpty()
        } ?: Locale.getDefault().country.uppercase()
    }

    suspend fun load(): List<ManagedProduct> {
        val data = super.loadAsset(
            assetFile = "product_metadata.json",
            serializer = ManagedProductLoad.serializer()
        )

        return data.getManagedProducts(getCountry()).normalizeNames()
    }

    /**
     * Returns copies with normalizedName recomputed from name, replacing any value already set.
     */
    private fun List<ManagedProduct>.normalizeNames(): List<ManagedProduct> {
        return map {
            it.copy(
                normalizedName = it.name.normalize()
            )
        }
    }

    suspend fun loadNames(): List<ManagedProduct> {
        val data = super.loadNames(
            serializer = ManagedProductLoad.serializer()
        )

        // Filters by the SIM country alone, without the locale fallback that load uses.
        return data.getManagedProducts(telephonyManager.simCountryIso.uppercase()).normalizeNames()
    }

    suspend fun metadataChecksum(): String? {
        return checksum("product_metadata.json")
    }

    suspend fun nameChecksum(): String? {
        // Builds the path from the current default locale's language, so the result follows the
        // device language at call time.
        val assetFile = "${getFolder()}/${getFilenameForLanguage(Locale.getDefault().language)}"
        return checksum(assetFile)
    }

    companion object
}
