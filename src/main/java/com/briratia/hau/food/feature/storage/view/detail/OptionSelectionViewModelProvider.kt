/*
 * Resolves an OptionSelectionViewModel through Koin when invoked and keeps it in the
 * ViewModelStore of whichever owner ownerProducer returns. Creation extras come from the extras
 * producer when one is given. The Koin scope always comes from the fragment, and the qualifier and
 * parameters pass through unchanged.
 */
package com.briratia.hau.food.feature.storage.view.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.briratia.hau.food.application.core.view.optionselection.OptionSelectionViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class OptionSelectionViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // The owner is produced at call time, so the chosen owner (for example the fragment or its
        // activity) decides which instance is shared.
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // With a null extrasProducer, the fragment's default creation extras are used.
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()

        return resolveViewModel(
            OptionSelectionViewModel::class,
            viewModelStore,
            extras = creationExtras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
