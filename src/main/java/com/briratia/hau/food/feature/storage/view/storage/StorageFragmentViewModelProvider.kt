/*
 * Fetches or creates the StorageViewModel through Koin. It uses the view model store of the object
 * the owner producer returns, and resolves from the fragment's Koin scope.
 */
package com.briratia.hau.food.feature.storage.view.storage

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.briratia.hau.food.feature.storage.business.StorageViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StorageFragmentViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: () -> Any, private val extrasProducer: (() -> CreationExtras)?, private val parameters: (() -> ParametersHolder)?) : Function0<StorageViewModel> {
    override fun invoke(): StorageViewModel {
        // The cast throws ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner.
        val owner = (ownerProducer() as ViewModelStoreOwner).viewModelStore
        // When no extras producer is given, the fragment's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(StorageViewModel::class, owner, extras = extras, qualifier = qualifier, scope = fragment.getKoinScope(), parameters = parameters)
    }
}
