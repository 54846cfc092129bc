/*
 * Shows a full-width dialog card, drawn with Compose inside a ComposeView, that asks the user to
 * allow notifications for the camera battery hint. Button taps go to the view model, which
 * publishes a view state. The fragment observes that state in onViewCreated and reacts in
 * updateUi: it launches the runtime permission request, opens the app notification settings
 * through MainActivity, or reports a result and closes. The permission callback feeds back into
 * the view model, and onResume asks it to refresh the card state, so coming back from the settings
 * screen can produce a new state. The result goes back through the fragment result API, under the
 * key passed to newInstance.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.application.ui.component.TpWizardFooter
import com.briratia.hau.food.application.ui.theme.HngryTheme
import com.briratia.hau.food.application.ui.utils.setupAnimation
import com.briratia.hau.food.application.ui.utils.setupDialogPosition
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.hints.business.HintCardResult
import com.briratia.hau.food.feature.onboarding.view.WizardStyle
import com.briratia.hau.food.feature.shoppinglist.business.CameraBatteryCardViewModel
import com.briratia.hau.food.feature.shoppinglist.business.CameraBatteryCardViewState
import com.briratia.hau.hngry.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class CameraBatteryCardDialog : DialogFragment(), KoinComponent {

    /**
     * The view model is resolved by Koin and scoped to this fragment; it supplies every state that
     * updateUi handles.
     */
    private val viewModel: CameraBatteryCardViewModel by viewModel()

    /**
     * The launcher is registered as a field initializer because registerForActivityResult must be
     * called before the fragment is started. A grant is reported to the view model, which decides
     * the next state; a denial just dismisses the dialog, without any fragment result.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                Log.d("Notification permission are granted")
                viewModel.enableNotificationPermissions()
            } else {
                Log.d("Notification permission are not granted")
                dismiss()
            }
        }

    /**
     * The result is sent under the tag stored by newInstance, so the caller must listen on that
     * same key and decode the bundle with getResult. requireArguments throws if the dialog was
     * built without arguments, so instances should come from newInstance.
     */
    private fun notifyTargetDialogCaller(result: HintCardResult) {
        val target = requireArguments().getString(ARG_TAG)
        setFragmentResult(
            target.orEmpty(),
            bundleOf(RESULT_CODE to result.code)
        )
    }

    /**
     * The branches are tested in order and only the first match runs. On API 32, a state with
     * requestNotificationsPermissions set skips the first branch and then tests
     * showAppNotificationsSetting. A state with no flag set does nothing.
     */
    private fun updateUi(state: CameraBatteryCardViewState) {
        when {
            state.requestNotificationsPermissions && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                // The POST_NOTIFICATIONS runtime permission exists only from API 33 (TIRAMISU),
                // which is why the branch above checks the SDK level before launching.
                requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            }

            // The safe cast makes this a no-op when the dialog is hosted by any activity other
            // than MainActivity.
            state.showAppNotificationsSetting -> {
                (activity as? MainActivity)?.openNotificationSettings()
            }

            // This is the only path that reports ActionButtonClicked to the caller; the OK button
            // and a denied permission both close the dialog without a result.
            state.showNotificationsPermissionsActivatedToast -> {
                notifyTargetDialogCaller(HintCardResult.ActionButtonClicked)
                dismiss()
            }
        }
    }

    /**
     * A Box layers the footer over the bottom of a scrolling column. The column ends with a spacer
     * sized from footerHeight, so its last item can scroll clear of the footer.
     */
    @Composable
    fun CameraBatteryCard(modifier: Modifier = Modifier) {
        // Starts at zero and is set by TpWizardFooter's onFooterHeightChange callback. Each change
        // recomposes the spacer at the end of the column; a 60.dp footer gives a 100.dp spacer.
        var footerHeight by remember { mutableStateOf(0.dp) }
        Box(
            modifier = Modifier
                .background(
                    color = HngryTheme.colors.primary04,
                    shape = RoundedCornerShape(10.dp),
                )
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = modifier
                    .padding(bottom = 10.dp)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.camera_battery_empty_card_title),
                    modifier = modifier
                        .padding(top = 40.dp, bottom = 40.dp)
                        .padding(horizontal = 20.dp)
                        .align(Alignment.CenterHorizontally),
                    color = HngryTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h3,
                )
                Text(
                    text = stringResource(R.string.camera_battery_empty_card_subtitle),
                    modifier = modifier
                        .padding(horizontal = 40.dp)
                        .align(Alignment.CenterHorizontally),
                    color = HngryTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1,
                )



                // placeholder
                Box(
                    modifier = modifier
                        .height(300.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp)
                        .padding(vertical = 20.dp)
                        .background(Color(0xFFB49F9F)),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "(FINAL RENDERING PENDING)",
                        modifier = modifier,
                        color = HngryTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h3,
                    )
                }


                Text(
                    text = stringResource(R.string.camera_battery_empty_card_body),
                    modifier = modifier
                        .padding(horizontal = 40.dp)
                        .align(Alignment.CenterHorizontally),
                    color = HngryTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1,
                )

                val a11yHintAndroid = stringResource(id = R.string.camera_battery_empty_card_button_notifications_accessibility_hint_android)
                // The tap only calls allowNotifications; any permission request or navigation
                // follows later, from the state the view model emits into updateUi.
                OutlinedButton(
                    onClick = { viewModel.allowNotifications() },
                    modifier = modifier
                        .heightIn(min = 40.dp)
                        .padding(top = 10.dp)
                        .align(Alignment.CenterHorizontally)
                        .semantics {
                            // This semantics onClick sets the label that accessibility services
                            // announce for the click action. Its action is null, and the tap
                            // itself is handled by the button's onClick.
                            onClick(
                                label = a11yHintAndroid,
                                action = null
                            )
                        },
                    border = BorderStroke(1.dp, HngryTheme.colors.primaryOrange),
                    shape = RoundedCornerShape(CornerSize(40.dp)),
                ) {
                    Text(
                        text = stringResource(R.string.camera_battery_empty_card_button_notifications),
                        modifier = modifier
                            .padding(horizontal = 35.dp, vertical = 8.dp),
                        color = HngryTheme.colors.primaryOrange,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.button,
                    )
                }

                // add some vertical space so the content is not under footer
                Spacer(modifier = Modifier.height(footerHeight + 40.dp))
            }

            val a11yHint = stringResource(id = R.string.card_hint_close_accessibility_hint_android)
            // The footer is aligned to the bottom of the Box, outside the scrolling column, so it
            // stays fixed while the content scrolls. Its OK button records the card as seen
            // through didSeeCard, then dismisses without sending a fragment result.
            TpWizardFooter(
                modifier = modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 10.dp),
                style = WizardStyle.Standard(requireContext()),
                0,
                rightButtonTextId = R.string.camera_battery_empty_card_button_ok,
                rightButtonClickListener = {
                    viewModel.didSeeCard()
                    dismiss()
                },
                rightButtonAccessibilityActionText = a11yHint,
                onFooterHeightChange = { height -> footerHeight = height }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the platform dialog frame so the Compose card draws its own
        // rounded background. setStyle has to be called here, in onCreate, before the dialog is
        // created.
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme_FullWidth)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setupDialogPosition()
        setupAnimation()
        // The whole UI is Compose inside a ComposeView, wrapped in HngryTheme so that
        // HngryTheme.colors resolves inside the card.
        return ComposeView(requireContext()).apply {
            setContent {
                HngryTheme {
                    CameraBatteryCard()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the notification settings opened by
        // updateUi, so the view model can recheck the card state at that point.
        viewModel.updateBatteryLowCardState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner ties the subscription to the view's lifetime, so it
        // stops when the view is destroyed and a recreated view does not add a second observer.
        viewModel.bindUi().observe(viewLifecycleOwner) { state -> updateUi(state) }
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        private const val ARG_TAG = "tag"
        private const val RESULT_CODE = "result"

        /**
         * A bundle without the result key makes getInt return 0, and fromCode decides what that
         * maps to. The return type allows null.
         */
        fun getResult(bundle: Bundle): HintCardResult? =
            HintCardResult.fromCode(bundle.getInt(RESULT_CODE))

        /**
         * The tag is stored in the arguments and later used as the fragment result key, so the
         * caller must register its result listener under the same string.
         */
        fun newInstance(tag: String) = CameraBatteryCardDialog().apply {
            arguments = bundleOf(ARG_TAG to tag)
        }
    }
}
