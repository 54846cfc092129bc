/*
 * Builds the UpgradeUserViewModel by resolving four dependencies by type from the Koin scope and
 * passing them to its constructor, while ignoring any parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.login.business.upgrade.UpgradeUserManager
import com.briratia.hau.food.feature.login.business.upgrade.UpgradeUserViewModel
import com.briratia.hau.food.feature.login.router.UpgradeUserRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpgradeUserViewModelDefinition: (Scope, ParametersHolder) -> UpgradeUserViewModel {

    override fun invoke(koinScope: Scope, parametersHolder: ParametersHolder): UpgradeUserViewModel {
        val remoteConfig: RemoteConfig = koinScope.get()
        val router: UpgradeUserRouter = koinScope.get()
        val upgradeUserManager: UpgradeUserManager = koinScope.get()
        val analytics: Analytics = koinScope.get()
        
        // The arguments are positional and must follow the constructor order. The
        // UpgradeUserManager obtained here is whatever instance the scope returns for that type.
        return UpgradeUserViewModel(remoteConfig, router, upgradeUserManager, analytics)
    }
}
