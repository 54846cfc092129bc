/*
 * Extracts a share token from a URL that passes validation. It takes everything after the share
 * base string plus a slash, so for base "B", "B/abc" gives "abc".
 */
package com.briratia.hau.food.feature.sharing.business.usecase

import com.briratia.hau.food.application.core.repository.resource.ResourceProvider
import com.briratia.hau.food.application.core.repository.resource.StringResource

class GetShareTokenFromUrlUseCase(
    private val resourceProvider: ResourceProvider,
    private val validateShareUrlUseCase: ValidateShareUrlUseCase
) {

    /**
     * If the text validates but lacks base plus slash, substringAfter returns the whole text. A
     * blank remainder becomes null.
     */
    fun execute(url: String?): String? =
        url
            ?.takeIf(validateShareUrlUseCase::execute)
            ?.substringAfter(
                "${resourceProvider.getString(StringResource.ShareUrl)}/"
            )
            ?.let { token ->
                token.takeIf(String::isNotBlank)
            }
}
