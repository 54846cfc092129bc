/*
 * Supplies Koin with an ApplyUnappliedPurchasesCommand that combines the stored payment
 * preferences with the command that processes unapplied purchases.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.payment.business.ApplyUnappliedPurchasesCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApplyUnappliedPurchasesCommandFactory :
    Function2<Scope, ParametersHolder, ApplyUnappliedPurchasesCommand> {

    override fun invoke(scope: Scope, params: ParametersHolder): ApplyUnappliedPurchasesCommand {
        return with(scope) {
            // Both are resolved by type from the calling scope each time this factory is invoked.
            ApplyUnappliedPurchasesCommand(
                paymentPreferences = get(),
                processUnappliedPurchasesCommand = get()
            )
        }
    }
}
