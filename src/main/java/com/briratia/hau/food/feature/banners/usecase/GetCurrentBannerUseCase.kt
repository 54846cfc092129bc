/*
 * Chooses at most one banner to show for a domain, reading the dismissed banner names on the IO
 * dispatcher and returning null when no banner qualifies.
 */
package com.briratia.hau.food.feature.banners.usecase

import com.briratia.hau.food.feature.banners.business.BannerPreferences
import com.briratia.hau.food.feature.banners.business.model.BannerDismissType
import com.briratia.hau.food.feature.banners.business.model.BannerDomain
import com.briratia.hau.food.feature.banners.business.model.BannerType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCurrentBannerUseCase(private val bannerPreferences: BannerPreferences) {

    suspend operator fun invoke(domain: BannerDomain): BannerType? =
        withContext(Dispatchers.IO) {
            val dismissedBanners = bannerPreferences.dismissedBanners
            // Banners of type NeverDismiss are dropped first; the rest are checked from the lowest
            // priority value up, and the first one whose name is not dismissed and whose canShow
            // accepts the domain wins.
            BannerType.values()
                .filterNot { it.dismissType == BannerDismissType.NeverDismiss }
                .sortedBy { it.priority }
                .firstOrNull { dismissedBanners.contains(it.name).not() && it.canShow(domain) }
        }
}
