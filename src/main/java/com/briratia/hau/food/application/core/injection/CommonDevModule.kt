/*
 * Koin module that registers development settings, stored in a private SharedPreferences file
 * named "dev_settings", and an Analytics implementation that depends on them.
 */
package com.briratia.hau.food.application.core.injection

import android.content.Context
import com.briratia.hau.food.application.develop.DevAnalyticsInterceptor
import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.application.develop.SharedPreferencesDevelopmentSettings
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.analytics.preferences.AnalyticsPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val developerSettingsModule = module {
    single { 
        // androidContext() throws unless Koin was started with an Android context, and
        // MODE_PRIVATE limits the file to this app.
        val sharedPreferences = androidContext().getSharedPreferences("dev_settings", Context.MODE_PRIVATE)
        SharedPreferencesDevelopmentSettings(sharedPreferences)
    }
    // Exposes the same shared instance under the interface, so DevelopmentSettings lookups resolve
    // here.
    single<DevelopmentSettings> { get<SharedPreferencesDevelopmentSettings>() }
    
    // Whoever requests Analytics gets the interceptor, which reads DevelopmentSettings through the
    // interface binding above.
    single<Analytics> {
        DevAnalyticsInterceptor(
            get<Context>(),
            get<AnalyticsPreferences>(),
            get<DevelopmentSettings>()
        )
    }
}
