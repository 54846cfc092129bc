/*
 * Hosts the About screen: it binds the layout to AboutViewModel, wires every entry's click
 * handler, and shows the dialogs for account deletion and language change. Account deletion starts
 * from a yes/no dialog whose positive tap reaches this fragment's onPositiveButtonTapped, which
 * shows the progress bar and calls deleteAccount. The deletion result is observed back to stop the
 * progress bar and show a result dialog. A language change runs through the activity-scoped
 * OptionSelectionViewModel, and a confirmed choice is applied as the app-wide AppCompat locale.
 */
package com.briratia.hau.food.feature.about.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.core.view.optionselection.OptionSelectionViewModel
import com.briratia.hau.food.application.core.view.optionselection.SelectionResult
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.exitFullscreen
import com.briratia.hau.food.core.extensions.locale
import com.briratia.hau.food.core.extensions.showRoundedAlertDialog
import com.briratia.hau.food.core.extensions.showYesNoDialog
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.view.PositiveNegativeRoundedAlertDialog
import com.briratia.hau.food.feature.about.business.AboutViewModel
import com.briratia.hau.food.feature.login.business.DeleteLoggedInUserUseCase.DeleteLoggedInUserResult
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentAboutBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class AboutFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentAboutBinding? = null
    private val binding: FragmentAboutBinding get() = _binding!!

    private val aboutViewModel: AboutViewModel by viewModel()

    /**
     * Activity-scoped, so the language picker opened by the view model reports its choice back
     * through this shared instance.
     */
    private val optionSelectionViewModel: OptionSelectionViewModel by activityViewModel()

    /**
     * Set in onCreateView before any click listener can read it, which lateinit requires.
     */
    private lateinit var currentDisplayLanguage: String

    /**
     * Lives on the fragment instance, so it starts again at zero whenever the fragment is
     * recreated.
     */
    private var versionTabsCounter = 0

    /**
     * Read each time the delete entry is tapped, so the message matches the subscription state at
     * that moment.
     */
    @get:StringRes
    private val deleteAccountDialogMessageResource: Int
        get() = if (aboutViewModel.isXtraHngryGranted()) {
            R.string.about_delete_account_with_xtra_hngry_subscription_dialog_message
        } else {
            R.string.about_delete_account_dialog_message
        }

    // The fifth tap on the version entry registers a usability user
    private fun aboutButtonVersionClickListener() {
        // Pre-increment makes the test fire exactly once, on the fifth tap; taps six and later do
        // not match and register nothing further.
        if (5 == ++versionTabsCounter) {
            aboutViewModel.registerUsabilityUser()
            binding.aboutButtonVersion.aboutEntryTitle.setTextColor(
                ColorUtils.getColor(requireContext(), R.attr.primaryOrange)
            )
        }
    }

    private fun openPage(url: String, @StringRes titleRes: Int) {
        // If no activity can handle the URL, the exception is only logged and the user sees
        // nothing.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(Intent.createChooser(intent, getString(titleRes)))
        } catch (e: ActivityNotFoundException) {
            Log.d("Could not open $url")
        }
    }

    private fun showDeleteAccountDialog(@StringRes messageRes: Int) {
        // Passes this fragment as the callback, so the positive tap arrives in
        // onPositiveButtonTapped with tag "ConfirmDialog".
        showYesNoDialog(
            title = R.string.about_delete_account_dialog_title,
            message = messageRes,
            positiveButton = R.string.button_delete,
            negativeButton = R.string.button_cancel,
            tag = "ConfirmDialog",
            callback = this
        )
    }

    private fun showDeleteAccountResultDialog(result: DeleteLoggedInUserResult) {
        // As a when expression without an else branch, it must cover every
        // DeleteLoggedInUserResult; all three failure kinds share one generic failure text.
        val (titleRes, messageRes) = when (result) {
            DeleteLoggedInUserResult.Success -> R.string.login_account_successfully_deleted_alert_title to
                    R.string.login_account_successfully_deleted_alert_message

            DeleteLoggedInUserResult.DeviceOffline,
            DeleteLoggedInUserResult.Failure,
            DeleteLoggedInUserResult.LeavingShoppingListsFailed ->
                R.string.about_delete_account_failed_title to
                        R.string.about_delete_account_failed_message
        }
        showRoundedAlertDialog(titleRes, messageRes, tag = "DeleteUser")
    }

    private fun showLanguageChangeConfirmation(locale: Locale) {
        // locale.displayLanguage names the language in the default locale, so a German locale
        // would read "Deutsch" when the device runs in German.
        val title = getString(R.string.about_language_change_confirmation_dialog_title, locale.displayLanguage)
        val message = getString(R.string.about_language_change_confirmation_dialog_message)
        showYesNoDialog(
            titleString = title,
            messageString = message,
            positiveButton = R.string.button_yes,
            negativeButton = R.string.button_cancel,
            tag = "ChangeLanguage",
            callback = object :
                PositiveNegativeRoundedAlertDialog.PositiveNegativeRoundedAlertDialogCallbacks {

                override fun onLinkTapped(tag: String?) {
                }

                override fun onNegativeButtonTapped(tag: String?) {
                }

                // Only the positive button acts; cancel and link taps leave the current locale
                // unchanged.
                override fun onPositiveButtonTapped(tag: String?) {
                    // Converts the chosen Locale to a language tag (for example "de") and applies
                    // it app-wide through AppCompat, which recreates the running activities in the
                    // new language.
                    val appLocale = LocaleListCompat.forLanguageTags(locale.toLanguageTag())
                    AppCompatDelegate.setApplicationLocales(appLocale)
                }
            }
        ).isCancelable = false
    }

    private fun startProgressbar() {
        Log.d("startProgressbar")
        binding.progressBar.show()
        // Disables the delete entry while a deletion is running, so a second tap cannot start
        // another request.
        binding.aboutButtonDeleteAccount.container.isEnabled = false
    }

    private fun stopProgressbar() {
        Log.d("stopProgressbar")
        binding.progressBar.hide(
            {
                // Uses null-safe access because the hide callback may run after onDestroyView has
                // already cleared the binding.
                _binding?.aboutButtonDeleteAccount?.container?.isEnabled = true
            }
        )
    }

    override val title = "About"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")
        _binding = FragmentAboutBinding.inflate(inflater, container, false)

        binding.viewModel = aboutViewModel
        binding.lifecycleOwner = this
        // An empty application locale list means the app follows the system language, so the
        // context locale supplies the name; otherwise the name comes from the stored tags.
        currentDisplayLanguage = if (AppCompatDelegate.getApplicationLocales().isEmpty) {
            requireContext().locale.displayLanguage
        } else {
            Locale.forLanguageTag(AppCompatDelegate.getApplicationLocales().toLanguageTags()).displayLanguage
        }
        binding.currentDisplayLanguage = currentDisplayLanguage

        // Skipped entirely when getMainActivity returns null.
        getMainActivity()?.apply {
            hideBottomNavigationBar()
            disableNavigationDrawer()
            exitFullscreen()
        }

        setActionBarTitle(R.string.about_title)

        // Each delivered result first re-enables the delete entry through stopProgressbar, then
        // shows the success or failure dialog.
        aboutViewModel.getDeleteAccountResultObservable().observe(viewLifecycleOwner) { result ->
            stopProgressbar()
            showDeleteAccountResultDialog(result)
        }

        // Gives the router its NavController before any click listener set up in onViewCreated can
        // navigate.
        aboutViewModel.getAboutRouter().setNavController(getNavController())

        optionSelectionViewModel.selectionResult.observe(viewLifecycleOwner) { selectionResult ->
            selectionResult?.also {
                // Acts only on language selections that the view model accepts; other selection
                // types and null values are ignored.
                if (it is SelectionResult.Language && aboutViewModel.isLanguageChangeValid(it.value.language)) {
                    showLanguageChangeConfirmation(it.value)
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Only the join-shopping-list dialog is passed to the base class; a negative tap on any other
     * dialog tag, such as "ConfirmDialog", is dropped.
     */
    override fun onNegativeButtonTapped(tag: String?) {
        when (tag) {
            "tagJoinShoppingListDialog" -> super.onNegativeButtonTapped(tag)
        }
    }

    /**
     * Every tag except the join-shopping-list one starts account deletion, including the
     * "ConfirmDialog" tag from showDeleteAccountDialog.
     */
    override fun onPositiveButtonTapped(tag: String?) {
        when (tag) {
            "tagJoinShoppingListDialog" -> super.onPositiveButtonTapped(tag)
            else -> {
                // The progress bar is shown before the request, and the result observer in
                // onCreateView hides it again.
                startProgressbar()
                aboutViewModel.deleteAccount()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.aboutButtonLicenses.container.setOnClickListener {
            // The title is set right after startActivity, so it reaches the licenses screen as
            // that screen is created.
            startActivity(Intent(requireActivity(), OssLicensesMenuActivity::class.java))
            OssLicensesMenuActivity.setActivityTitle(getString(R.string.openSourceLicenses_title))
        }
        binding.aboutButtonVersion.container.setOnClickListener { aboutButtonVersionClickListener() }
        binding.aboutButtonWebsite.container.setOnClickListener { openPage(websiteBaseUrl, R.string.about_info_website) }
        binding.aboutButtonConsent.container.setOnClickListener {
            aboutViewModel.showPrivacySettings()
        }
        binding.aboutButtonNotification.container.setOnClickListener {
            aboutViewModel.showNotificationSettings()
        }
        binding.aboutButtonDeleteAccount.container.setOnClickListener {
            showDeleteAccountDialog(deleteAccountDialogMessageResource)
        }
        binding.aboutButtonLanguage.container.apply {
            setOnClickListener {
                // Passes the current language name so the selection screen can show which language
                // is active.
                aboutViewModel.showLanguageSelection(currentDisplayLanguage)
            }
        }
        // The internalTestingView buttons each forward straight to one view model action.
        binding.internalTestingView.addUnknownProductButton.container.setOnClickListener {
            aboutViewModel.addUnknownProductToSL()
        }
        binding.internalTestingView.storageNotificationButton.container.setOnClickListener {
            aboutViewModel.showStorageNotification()
        }
        binding.internalTestingView.salesCardButton.container.setOnClickListener {
            aboutViewModel.showSalesCard()
        }
        binding.internalTestingView.shoppinglistSalesBannerButton.container.setOnClickListener {
            aboutViewModel.showSalesBannerInShoppinglist()
        }
        binding.internalTestingView.salesNotificationButton.container.setOnClickListener {
            aboutViewModel.showSalesNotification()
        }
        binding.internalTestingView.expireSalesCouponButton.container.setOnClickListener {
            aboutViewModel.setSalesCouponToExpire()
        }
        binding.internalTestingView.showCameraPromotionButton.container.setOnClickListener {
            aboutViewModel.showCameraPromotion()
        }
        binding.internalTestingView.showCameraSneakPeekButton.container.setOnClickListener {
            aboutViewModel.showCameraSneakPeek()
        }
    }

    companion object
}
