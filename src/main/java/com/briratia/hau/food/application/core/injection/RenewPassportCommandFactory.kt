/*
 * Builds RenewPassportCommand for Koin from three inputs: the passport member of
 * EncryptedCredentialsPreferences, the lastPassportRenew member of LoginPreferences, and one
 * further dependency from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.RenewPassportCommand
import com.briratia.hau.food.feature.login.repository.preferences.EncryptedCredentialsPreferences
import com.briratia.hau.food.feature.login.repository.preferences.LoginPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [RenewPassportCommand].
 */
internal object RenewPassportCommandFactory : (Scope, ParametersHolder) -> RenewPassportCommand {
    override fun invoke(scope: Scope, it: ParametersHolder): RenewPassportCommand {
        val encryptedCredentialsPreferences = scope.get<EncryptedCredentialsPreferences>()
        val loginPreferences = scope.get<LoginPreferences>()

        // The command receives the passport and lastPassportRenew members, taken when this factory
        // runs, not the preferences objects that hold them. The third argument's type comes from
        // the constructor.
        return RenewPassportCommand(
            encryptedCredentialsPreferences.passport,
            loginPreferences.lastPassportRenew,
            scope.get()
        )
    }
}
