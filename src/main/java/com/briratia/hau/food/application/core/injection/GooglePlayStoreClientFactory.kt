/*
 * Supplies Koin with the production Play Store client, built from the Android context, the
 * application coroutine scope and the outside-of-app purchase processor.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.payment.business.playstore.GooglePlayStoreClient
import com.briratia.hau.food.feature.payment.business.playstore.ProductionGooglePlayStoreClient
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GooglePlayStoreClientFactory :
    Function2<Scope, ParametersHolder, GooglePlayStoreClient> {

    override fun invoke(scope: Scope, params: ParametersHolder): GooglePlayStoreClient =
        scope.run {
            // androidContext() throws unless Koin was started with an Android context.
            val context = androidContext()
            // The qualifier string must match the name the application coroutine scope is
            // registered under.
            ProductionGooglePlayStoreClient(
                context = context,
                scope = (get<CoroutineScope>(named("APPLICATION_COROUTINE_SCOPE"))),
                processOutsideOfAppPurchases = get()
            )
        }
}
