/*
 * Registers StorageProfileQuestionMediatorDefinition as a scoped Koin definition, so each scope
 * instance holds one mediator.
 */
package com.briratia.hau.food.application.core.injection

import org.koin.dsl.ScopeDSL

internal object StorageProfileQuestionMediatorScope : (ScopeDSL) -> Unit {

    override fun invoke(scope: ScopeDSL) {
        scope.scoped(definition = StorageProfileQuestionMediatorDefinition)
    }
}
