/*
 * Checks whether a URL contains the share address from resources, followed by a slash and a
 * non-empty path.
 */
package com.briratia.hau.food.feature.sharing.business.usecase

import com.briratia.hau.food.application.core.repository.resource.ResourceProvider
import com.briratia.hau.food.application.core.repository.resource.StringResource

class ValidateShareUrlUseCase(resourceProvider: ResourceProvider) {
    private val regex = ".*${resourceProvider.getString(StringResource.ShareUrl)}/.+".toRegex()
    /**
     * A null URL yields false, and matching must cover the whole string.
     */
    fun execute(url: String?): Boolean = url?.matches(regex) == true
}
