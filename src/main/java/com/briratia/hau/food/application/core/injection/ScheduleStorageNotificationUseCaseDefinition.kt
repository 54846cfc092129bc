/*
 * Creates a ScheduleStorageNotificationUseCase for Koin, resolving all four of its constructor
 * dependencies from the given scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.usecase.ScheduleStorageNotificationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScheduleStorageNotificationUseCaseDefinition :
    (Scope, ParametersHolder) -> ScheduleStorageNotificationUseCase {
    override fun invoke(scope: Scope, paramHolder: ParametersHolder): ScheduleStorageNotificationUseCase {
        // No argument is typed explicitly; Koin resolves each by the parameter type it is passed
        // to.
        return ScheduleStorageNotificationUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
