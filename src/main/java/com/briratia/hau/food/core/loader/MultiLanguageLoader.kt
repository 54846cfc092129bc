/*
 * Picks the per-language names asset. The default locale's language is put into the subclass's
 * file pattern, and the result is checked for existence under the subclass's folder. If that file
 * is missing, the English file is used before decoding.
 */
package com.briratia.hau.food.core.loader

import android.content.Context
import java.util.Locale
import kotlinx.serialization.DeserializationStrategy

/**
 * Loader of data whose names come in one asset file per language, `<folder>/<names file>` with the
 * language code put into the names file pattern (e.g. `product_names/product_names_de.json`). A
 * language without a file of its own gets the English one.
 */
abstract class MultiLanguageLoader(context: Context) : AssetLoader(context) {

    /** Asset folder of the names files. */
    abstract suspend fun getFolder(): String

    /** Names file pattern, with `%s` for the language code. */
    abstract suspend fun getNamesFile(): String

    /** Names file for [language], or the English one when there is none for it. */
    protected suspend fun getFilenameForLanguage(language: String): String {
        val file = getNamesFile().format(language)
        // The fallback file itself is not checked, so a missing English file throws later in
        // loadAsset. For pattern "n_%s.json" and language "fr" with no n_fr.json, the result is
        // n_en.json.
        return if (assetExists("${getFolder()}/$file")) file else getNamesFile().format(FALLBACK_LANGUAGE)
    }

    /** Names in the language of the default locale. */
    protected suspend fun <T> loadNames(serializer: DeserializationStrategy<T>): T =
        loadAsset("${getFolder()}/${getFilenameForLanguage(Locale.getDefault().language)}", serializer)

    private companion object {
        const val FALLBACK_LANGUAGE = "en"
    }
}
