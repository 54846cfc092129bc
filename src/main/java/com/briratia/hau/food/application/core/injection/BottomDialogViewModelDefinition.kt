/*
 * Gives Koin a BottomDialogViewModel, taking nothing from the scope and constructing a new
 * instance on every invocation.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.core.view.bottomdialog.BottomDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BottomDialogViewModelDefinition : Function2<Scope, ParametersHolder, BottomDialogViewModel> {

    override fun invoke(scope: Scope, it: ParametersHolder): BottomDialogViewModel = BottomDialogViewModel()
}
