/*
 * Wires banner storage into Koin: one BannerPreferences over the shared preferences' banners
 * entry, and a new GetCurrentBannerUseCase per request that reads from it.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.feature.banners.business.BannerPreferences
import com.briratia.hau.food.feature.banners.usecase.GetCurrentBannerUseCase
import org.koin.dsl.module

val bannerModule = module {

    single { BannerPreferences(get<SharedPreferencesController>().banners) }

    factory { GetCurrentBannerUseCase(get<BannerPreferences>()) }
}
