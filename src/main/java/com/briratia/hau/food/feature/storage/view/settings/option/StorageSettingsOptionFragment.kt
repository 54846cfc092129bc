/*
 * Displays storage option rows supplied by a mediator looked up in a Koin scope. onCreateView
 * inflates the layout, shows the navigation chrome and attaches the controller's adapter.
 * onViewCreated reads the mediator's items, sets the action bar title from the first
 * ActionBarTitle entry and hands the list to the controller. Row taps and back presses are
 * forwarded as mediator actions through actionCallback.
 */
package com.briratia.hau.food.feature.storage.view.settings.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.feature.storage.view.title
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentStorageSettingsOptionBinding
import jp.wasabeef.recyclerview.animators.FadeInAnimator
import org.koin.core.component.KoinComponent

class StorageSettingsOptionFragment : BaseFragment(), KoinComponent {

    /**
     * Set in onCreateView and cleared in onDestroyView. Reading binding outside that window throws
     * on the forced unwrap.
     */
    private var _binding: FragmentStorageSettingsOptionBinding? = null
    private val binding: FragmentStorageSettingsOptionBinding
        get() = _binding!!

    /**
     * Resolved anew on each read. It is null once the scope is closed, for example by the
     * mediator's stop, and every use below then falls back to an empty list or does nothing.
     */
    internal val mediator: StorageSettingsOptionMediator?
        get() = getKoin().getScopeOrNull("STORAGE_SETTINGS_OPTION_SCOPE")
            ?.get<StorageSettingsOptionMediator>()

    override val title: String = "Storage Settings Option Fragment"

    // Evaluated once when the fragment is constructed
    override var isBackButtonCallbackEnabled: Boolean =
        mediator?.actionCallback != null

    override fun onBackButtonPressed() {
        mediator?.actionCallback?.invoke(StorageSettingsOptionMediator.Action.OnBackTapped)
    }

    /**
     * First touched in onCreateView, when requireContext can succeed. The same controller is kept
     * across view recreation.
     */
    private val controller by lazy {
        StorageSettingsOptionController(context = requireContext()) { item ->
            mediator?.actionCallback?.invoke(
                StorageSettingsOptionMediator.Action.OnItemSelected(
                    item = item,
                )
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentStorageSettingsOptionBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        mainActivity?.showBottomNavigationBar()
        mainActivity?.enableNavigationDrawer()
        mainActivity?.supportActionBar?.show()
        binding.options.apply {
            itemAnimator = FadeInAnimator()
            adapter = controller.adapter
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @Suppress("MaxLineLength")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = mediator?.items ?: emptyList()
        val actionBarTitle: StorageSettingsOptionViewType.ActionBarTitle? =
            data.filterIsInstance<StorageSettingsOptionViewType.ActionBarTitle>().firstOrNull()

        // The no-expiration title takes precedence over the compartment title. If there is no
        // ActionBarTitle entry, or it has no compartment, the title is left unchanged.
        if (actionBarTitle?.isNoExpiration == true) {
            setActionBarTitle(getString(R.string.storage_settings_removal_no_expiration))
        } else {
            actionBarTitle?.compartment?.let { compartment -> setActionBarTitle(compartment.title(requireContext())) }
        }
        controller.setData(data)
    }

    companion object
}
