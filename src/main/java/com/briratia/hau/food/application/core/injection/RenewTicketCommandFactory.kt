/*
 * Builds RenewTicketCommand for Koin from the passport and ticket members of one
 * EncryptedCredentialsPreferences, plus two dependencies resolved from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.RenewTicketCommand
import com.briratia.hau.food.feature.login.repository.preferences.EncryptedCredentialsPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [RenewTicketCommand].
 */
internal object RenewTicketCommandFactory : (Scope, ParametersHolder) -> RenewTicketCommand {
    override fun invoke(scope: Scope, it: ParametersHolder): RenewTicketCommand {
        // The preferences are resolved once, so passport and ticket come from the same preferences
        // instance.
        val encryptedCredentialsPreferences = scope.get<EncryptedCredentialsPreferences>()

        // The last two arguments are typed by the constructor's third and fourth parameters.
        return RenewTicketCommand(
            encryptedCredentialsPreferences.passport,
            encryptedCredentialsPreferences.ticket,
            scope.get(),
            scope.get()
        )
    }
}
