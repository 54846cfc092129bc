/*
 * Builds a StorageWebService for Koin around a StorageWebApiFactory fetched from the calling
 * scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.business.api.StorageWebApiFactory
import com.briratia.hau.food.feature.storage.business.api.StorageWebService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageWebServiceDefinition : (Scope, ParametersHolder) -> StorageWebService {
  /**
   * Koin passes the scope by position, so naming it scope here instead of factory changes nothing.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StorageWebService {
    return StorageWebService(
      apiFactory = scope.get<StorageWebApiFactory>()
    )
  }
}
