/*
 * Supplies Koin with PaymentPreferences backed by the payment section of the shared preferences
 * controller.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.feature.payment.business.persistence.PaymentPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentPreferencesFactory : Function2<Scope, ParametersHolder, PaymentPreferences> {

    /**
     * Only the controller's payment property is handed over, not the controller itself.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentPreferences =
        PaymentPreferences(scope.get<SharedPreferencesController>().payment)
}
