/*
 * Resolves the CameraPromoViewModel for a fragment through Koin when called as a plain function.
 * It uses the view-model store of whichever owner the producer returns and the fragment's own Koin
 * scope.
 */
package com.briratia.hau.food.feature.camera.view.promo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.briratia.hau.food.feature.camera.business.promo.CameraPromoViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CameraPromoFragmentViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // Caller-supplied extras win; without an extras producer the fragment's default creation
        // extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras

        val currentScope = fragment.getKoinScope()
        // The instance is held in the owner's view-model store, so its lifetime follows that owner
        // rather than this producer.
        return resolveViewModel(
            CameraPromoViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = currentScope,
            parameters = parameters
        )
    }
}
