/*
 * Holds what every onboarding screen shares: a view model scoped to the onboarding graph's
 * back-stack entry, exposure timing for analytics, the cancel dialog and a footer margin helper.
 * Each resume restarts the screen's exposure clock in the shared view model, so the reported time
 * counts from the latest resume. The cancel dialog's answer returns through the yes/no callbacks,
 * which match it by tag. Both "yes" and back report the screen time and loop count when they
 * cancel.
 */
package com.briratia.hau.food.feature.onboarding.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import com.briratia.hau.food.application.core.view.BaseVideoPlayerFragment
import com.briratia.hau.food.core.extensions.showYesNoDialog
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingViewModel
import com.briratia.hau.food.feature.onboarding.business.analytics.ExitDialogButton
import com.briratia.hau.hngry.R
import java.util.concurrent.TimeUnit
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Base of the screens of the camera onboarding graph: the shared [CameraOnboardingViewModel], the
 * exposure times the analytics events carry, the cancel dialog and the footer layout.
 */
abstract class CameraOnboardingBaseFragment : BaseVideoPlayerFragment() {

    override val hasToolbar: Boolean = false

    override val hasVideoPlayer: Boolean = false

    override val isShoppingListShareLinkDetectionEnabled: Boolean = false

    // Shared across all screens of the onboarding navigation graph
    protected val navViewModel: CameraOnboardingViewModel by viewModel(ownerProducer = { findNavController().getBackStackEntry(R.id.onboarding_navigation) })

    /** When the dialog shown last appeared, as System.nanoTime(). */
    protected var dialogExposureStartTime: Long = System.nanoTime()

    /** Whole seconds since this screen was shown. */
    protected fun getExposureTime(): Long = getExposureTime(navViewModel.exposureStartTime)

    /** Whole seconds since [startNanos] (a System.nanoTime() value). */
    protected fun getExposureTime(startNanos: Long): Long =
        TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - startNanos)

    override fun onResume() {
        super.onResume()
        // Stored in the shared view model and reset per visit. For example, if the screen is
        // resumed and then cancelled 2.9 s later, getExposureTime() reports 2, because toSeconds
        // truncates.
        navViewModel.exposureStartTime = System.nanoTime()
    }

    /** Asks whether to leave the onboarding; "yes" cancels it (see [onPositiveButtonTapped]). */
    protected fun showCancelDialog() {
        // Reset just before the dialog appears, so the dialog event measures only how long the
        // dialog stayed open.
        dialogExposureStartTime = System.nanoTime()
        showYesNoDialog(
            title = R.string.camera_onboarding_cancel_dialog_title,
            message = R.string.camera_onboarding_cancel_dialog_message,
            positiveButton = R.string.button_yes,
            negativeButton = R.string.camera_onboarding_cancel_dialog_no_button,
            tag = CANCEL_DIALOG_TAG,
            callback = this
        )
    }

    override fun onPositiveButtonTapped(tag: String?) {
        if (tag == CANCEL_DIALOG_TAG) {
            // The dialog event is sent before the cancel so that it carries the dialog's own time,
            // while the cancel carries the time spent on the screen.
            navViewModel.sendExitDialogEvents(ExitDialogButton.Yes, getExposureTime(dialogExposureStartTime))
            navViewModel.onCancelOnboarding(getExposureTime(), loopCount)
        } else {
            // Answers to any other dialog are passed to the base class.
            super.onPositiveButtonTapped(tag)
        }
    }

    override fun onNegativeButtonTapped(tag: String?) {
        if (tag == CANCEL_DIALOG_TAG) {
            navViewModel.sendExitDialogEvents(ExitDialogButton.No, getExposureTime(dialogExposureStartTime))
        } else {
            super.onNegativeButtonTapped(tag)
        }
    }

    /** Back leaves the onboarding, like "yes" in the cancel dialog. */
    override fun onBackButtonPressed() {
        navViewModel.onCancelOnboarding(getExposureTime(), loopCount)
    }

    /** Keeps the scrolling [body] clear of the [footer] pinned to the bottom of [view]. */
    protected fun setupBottomGuidelines(view: View, body: View, footer: View) {
        view.doOnLayout {
            // doOnLayout runs only once, so the margin matches the footer height at the first
            // layout and does not follow later size changes of the footer.
            body.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = footer.height }
        }
    }

    private companion object {
        const val CANCEL_DIALOG_TAG = "cancelDialog"
    }
}
