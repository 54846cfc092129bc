/*
 * Reads the synonym list from a language-specific JSON file in the synonyms folder through
 * MultiLanguageLoader, and gives a checksum of that file for the device's current language.
 */
package com.briratia.hau.food.feature.synonym.repository

import android.content.Context
import com.briratia.hau.food.core.loader.MultiLanguageLoader
import java.util.Locale
import kotlinx.serialization.Serializable

class SynonymsLoader(context: Context) : MultiLanguageLoader(context) {

    override suspend fun getFolder(): String = "synonyms"

    override suspend fun getNamesFile(): String = "synonyms_%s.json"

    suspend fun loadNames(): List<LoadedSynonym> {
        // The JSON is decoded as an object whose synonyms field holds the list, and only that list
        // is returned.
        val result = super.loadNames(ListOfSynonyms.serializer())
        return result.synonyms
    }

    /**
     * The path joins the folder with the file name chosen for Locale.getDefault().language, so the
     * checksum always refers to the current device language's file.
     */
    suspend fun nameChecksum(): String =
        checksum("${getFolder()}/${getFilenameForLanguage(Locale.getDefault().language)}")

    @Serializable
    private data class ListOfSynonyms(
        val synonyms: List<LoadedSynonym>
    )
}
