/*
 * Registers the widget feature into a Koin module that the caller supplies. The preferences object
 * is a single, shared by every resolution in that container. The use cases and the configuration
 * view model are factories, built anew on each request. These calls only describe the types, and
 * nothing is built until something asks for one, so their order here does not set the build order.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.widget.business.ShoppingListWidgetConfigurationViewModel
import com.briratia.hau.food.feature.widget.preferences.AppWidgetsPreferences
import com.briratia.hau.food.feature.widget.usecase.GetShoppingListItemsSortedUseCase
import com.briratia.hau.food.feature.widget.usecase.InitializeWidgetUseCase
import com.briratia.hau.food.feature.widget.usecase.UpdateAllWidgetsUseCase
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetCurrentListSwitchedUseCase
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetListChangedUseCase
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetListDeletedUseCase
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetUserLoggedOutUseCase

import org.koin.core.module.Module

internal object AppWidgetModuleInit: (Module) -> Unit {

	/**
	 * Takes the module as an argument rather than creating one, so the caller decides which module
	 * holds these definitions.
	 */
	override fun invoke(module: Module) {

		module.run {
			single(definition = CreateAppWidgetsPreferences)
			factory(definition = GetShoppingListItemsSortedUseCaseFactory)
			factory(definition = UpdateWidgetListChangedUseCaseFactory)
			factory(definition = UpdateWidgetCurrentListSwitchedUseCaseFactory)
			factory(definition = UpdateWidgetListDeletedUseCaseFactory)
			factory(definition = UpdateWidgetUserLoggedOutUseCaseFactory)
			factory(definition = UpdateAllWidgetsUseCaseFactory)
			factory(definition = InitializeWidgetUseCaseFactory)
			factory(definition = ShoppingListWidgetConfigurationViewModelFactory)
		}
	}
}
