/*
 * Lists a fixed set of languages as text options and maps a chosen row index back to a Locale, so
 * both methods depend on the same array order.
 */
package com.briratia.hau.food.application.core.view.optionselection

import java.util.Locale

class LanguageProvider {
    private val supportedLanguageTags = arrayOf("en", "bg", "cs", "de", "el", "es", "fr", "hu", "it", "pl", "ro", "sk", "sl")

    private fun getDisplayLanguage(tag: String) = Locale.forLanguageTag(tag).displayLanguage

    fun getLocaleSelectionByIndex(index: Int): Locale {
        // Index 3 with default country AT gives the tag de-AT; an index outside the array throws.
        val tag = supportedLanguageTags[index] + "-" + Locale.getDefault().country
        return Locale.forLanguageTag(tag)
    }

    fun getSelectionOptions(currentLanguage: String?): List<SelectionOption.Text> {
        return supportedLanguageTags
            .map { languageTag ->
                SelectionOption.Text(
                    text = { getDisplayLanguage(languageTag) },
                    isSelected = getDisplayLanguage(languageTag) == currentLanguage
                )
            }
    }
}
