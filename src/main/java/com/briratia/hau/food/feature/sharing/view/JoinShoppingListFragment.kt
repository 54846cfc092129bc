/*
 * Screen where the user types or pastes a shopping list share link and joins that list. Text
 * edits, join clicks, window focus and confirming the error dialog are all passed to the view
 * model. The view model sends back view states through the LiveData from bindUI. enterState turns
 * each state into field and button enablement, the activity-wide progress animation and the error
 * dialog. The binding exists only between onCreateView and onDestroyView.
 */
package com.briratia.hau.food.feature.sharing.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briratia.hau.food.application.InvitationError
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.core.extensions.hideSoftKeyboard
import com.briratia.hau.food.core.extensions.showRoundedAlertDialog
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView
import com.briratia.hau.food.feature.sharing.business.JoinShoppingListViewModel
import com.briratia.hau.food.feature.sharing.business.JoinShoppingListViewState
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentJoinShoppinglistBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class JoinShoppingListFragment : BaseFragment() {

    override val title: String = "Join Shopping List"

    private val viewModel by viewModel<JoinShoppingListViewModel>()
    private var _binding: FragmentJoinShoppinglistBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding: FragmentJoinShoppinglistBinding
        get() = checkNotNull(_binding)

    companion object {
        private const val tagErrorDialog = "tagErrorDialog"
    }

    /**
     * Set to false here, so the base fragment's shopping list share link detection is off on this
     * screen, where the link is entered directly.
     */
    override val isShoppingListShareLinkDetectionEnabled: Boolean get() {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        Log.d("onCreateView")
        _binding = FragmentJoinShoppinglistBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        getMainActivity()?.run {
            disableNavigationDrawer()
            hideBottomNavigationBar()
            setHasOptionsMenu(false)
        }
        return binding.root
    }

    override fun onDialogButtonClicked(tag: String) {
        super.onDialogButtonClicked(tag)
        // Only the error dialog's button confirms the error. Dialogs with any other tag are
        // handled by super alone.
        if (tag == tagErrorDialog) {
            viewModel.onConfirmError()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated")
        setActionBarTitle(R.string.shopping_list_join_title)

        binding.buttonJoin.setOnClickListener {
            viewModel.onJoinShoppingList()
        }

        binding.link.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends the whole current text on every change, not just the part that changed. A
                // null text is passed as null.
                viewModel.onShareUrlChanged(text?.toString())
            }

            override fun afterTextChanged(text: Editable?) {}
        })

        // Observing with viewLifecycleOwner stops updates after onDestroyView, when the binding
        // getter would throw.
        viewModel.bindUI().observe(viewLifecycleOwner) { state: JoinShoppingListViewState ->
            enterState(state)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        hideSoftKeyboard()
    }

    private fun enterState(state: JoinShoppingListViewState) {
        when (state) {
            is JoinShoppingListViewState.EnteringShareURL -> enterInputState(state)

            JoinShoppingListViewState.JoinInProgress -> enterProgressState()

            JoinShoppingListViewState.JoinSucceeded -> enterSuccessState()

            is JoinShoppingListViewState.JoinFailed -> enterFailureState(state)
        }
    }

    private fun enterProgressState() {
        binding.link.isEnabled = false
        binding.buttonJoin.isEnabled = false
        showProgressIndicator()
    }

    private fun enterInputState(state: JoinShoppingListViewState.EnteringShareURL) {
        // setText would fire onTextChanged again and send the same URL back to the view model.
        // Comparing first breaks that loop. For example, if the field shows "abc" and the state
        // holds "abc", nothing is set.
        if (binding.link.text.toString() != state.shareUrl) {
            binding.link.setText(state.shareUrl)
        }
        binding.link.isEnabled = true
        binding.buttonJoin.isEnabled = state.isURLValid
        // Removes an error dialog that is still showing once the view model is back in input mode.
        hideFailureNotice()
        hideProgressIndicator()
    }

    private fun enterSuccessState() {
        hideProgressIndicator()
        binding.link.isEnabled = true
        // Clearing the field fires onTextChanged with "", so the view model also receives an empty
        // URL.
        binding.link.setText(null)
        binding.buttonJoin.isEnabled = false
    }

    private fun enterFailureState(state: JoinShoppingListViewState.JoinFailed) {
        // Input stays locked while the error dialog is shown, until the state changes.
        binding.link.isEnabled = false
        binding.buttonJoin.isEnabled = false
        showFailureNotice(state.error)
        hideProgressIndicator()
    }

    private fun showFailureNotice(error: InvitationError) {
        showRoundedAlertDialog(error.title, error.text, tag = tagErrorDialog, roundedAlertDialogOnClickListener = this)
    }

    private fun hideFailureNotice() {
        removeFragment(tagErrorDialog)
    }

    private fun showProgressIndicator() {
        // The progress view belongs to the activity's layout, not this fragment's. If the fragment
        // is detached or the view is missing, the call does nothing.
        activity?.findViewById<MinimumDurationLottieAnimationView>(R.id.activity_progress_bar)?.show()
    }

    private fun hideProgressIndicator() {
        activity?.findViewById<MinimumDurationLottieAnimationView>(R.id.activity_progress_bar)?.hide()
    }

    override fun onWindowFocusGained() {
        viewModel.onWindowFocusGained()
    }

    private fun removeFragment(tag: String) {
        // commit() schedules the removal asynchronously. If no fragment has this tag, nothing
        // happens.
        childFragmentManager.findFragmentByTag(tag)?.let { it ->
            childFragmentManager.beginTransaction().remove(it).commit()
        }
    }
}
