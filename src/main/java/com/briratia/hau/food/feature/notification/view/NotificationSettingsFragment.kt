/*
 * Shows a Compose list of per-channel notification switches inside a fragment, with
 * NotificationSettingsViewModel holding the state. The view model's bindUi supplies a
 * SnapshotStateMap keyed by channel id. The special key "all_notifications" replaces the whole
 * list with one message that links to the system settings. Otherwise each channel in the map is
 * drawn as a switch row when systemEnabled is true, and as a disabled notice when it is false.
 * Switch changes go back through setInternalState, states are refreshed in onResume and saved in
 * onStop, and on Android 13+ a granted notification permission turns every channel on.
 */
package com.briratia.hau.food.feature.notification.view

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.app.NotificationManagerCompat
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.ui.component.ClickableTextLink
import com.briratia.hau.food.application.ui.component.ListDivider
import com.briratia.hau.food.application.ui.theme.HngryTheme
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.notification.NotificationChannel
import com.briratia.hau.food.feature.notification.business.NotificationSettingsViewModel
import com.briratia.hau.hngry.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationSettingsFragment : BaseFragment() {

    private val viewModel: NotificationSettingsViewModel by viewModel()

    /**
     * Fixed text exposed to BaseFragment; the action bar text is set separately from a string
     * resource in onCreateView.
     */
    override val title: String = "Notifications"

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED; launching it later from onViewCreated is then allowed.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            Log.d("Notification permission is granted: $isGranted")
            // Only a grant changes state; a denial leaves the current channel states untouched.
            if (isGranted) {
                viewModel.setAllEnabled()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")
        setActionBarTitle(R.string.about_notification_settings_title)

        // The fragment's whole view is a single ComposeView, so no layout XML is inflated here.
        return ComposeView(requireContext()).apply {
            setContent {
                HngryTheme {
                    // bindUi is read inside composition, so any change to the returned snapshot
                    // map, from refreshes or switch toggles, recomposes NotificationScreen.
                    NotificationScreen(states = viewModel.bindUi())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including when the user comes back from the
        // system settings screen opened by the links below.
        viewModel.updateSettingStates()
    }

    override fun onStop() {
        super.onStop()
        // Saving in onStop keeps switch changes when the user navigates away or backgrounds the
        // app, without a save button.
        viewModel.saveSettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request. The check runs each time the view is created, so the request can be
        // launched again on later visits while notifications stay off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    @Composable
    private fun NotificationScreen(
        modifier: Modifier = Modifier,
        states: SnapshotStateMap<String, NotificationSettingsViewModel.ChannelEnabledState>
    ) {
        val scrollState = rememberScrollState()
        // The large top padding of 80dp leaves room above the first row; the column scrolls when
        // the channel rows exceed the screen height.
        Column(
            modifier = modifier
                .padding(start = 20.dp, top = 80.dp, end = 22.dp, bottom = 20.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This key is present when notifications are disabled for the whole app
            if (states.containsKey("all_notifications")) {
                // With allDisabled set, DisabledSettings draws no title, so the empty channelTitle
                // is never shown.
                DisabledSettings(
                    modifier = Modifier,
                    allDisabled = true,
                    channelTitle = "",
                    hasDivider = false
                )
            } else {
                var channelCount = 0
                // Rows follow the declaration order of NotificationChannel, not the map's order;
                // enum values missing from the map are skipped but still counted.
                NotificationChannel.values().forEach { channel ->
                    channelCount++
                    val isEnabledState = states[channel.id]
                    if (isEnabledState != null) {
                        // The divider is drawn under every row except the one at the last
                        // position. With all five channels present, states.size is 5: the fifth
                        // channel gives 4 < 4, which is false, so it gets no divider, while the
                        // fourth gives 3 < 4 and does.
                        val hasDivider = channelCount - 1 < states.size - 1
                        // A channel switched off at system level cannot be toggled here; it shows
                        // a notice with a link to system settings instead.
                        if (isEnabledState.systemEnabled) {
                            NotificationSetting(
                                modifier = Modifier,
                                channel = channel,
                                states = states,
                                hasDivider = hasDivider
                            )
                        } else {
                            DisabledSettings(
                                modifier = Modifier,
                                allDisabled = false,
                                channelTitle = getChannelTitle(channel),
                                hasDivider = hasDivider
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun DisabledSettings(
        modifier: Modifier,
        allDisabled: Boolean,
        channelTitle: String,
        hasDivider: Boolean
    ) {
        // The all-off and one-off cases use different message resources but the same link text.
        val description =
            if (allDisabled) {
                R.string.notification_settings_all_off
            } else {
                R.string.notification_settings_one_off
            }
        // Only the per-channel notice gets top spacing below its title and right-hand space; the
        // app-wide message sits flush in the column.
        val descriptionModifier =
            if (allDisabled) {
                Modifier
            } else {
                Modifier.padding(top = 20.dp, end = 57.dp)
            }
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (!allDisabled) {
                Text(
                    text = channelTitle.uppercase(),
                    style = MaterialTheme.typography.h5,
                    color = HngryTheme.colors.textSecondary,
                    lineHeight = 39.sp
                )
            }
            // Renders the description with the settings-link text styled orange and underlined;
            // the lambda runs when the link is tapped.
            ClickableTextLink(
                descriptionModifier,
                description,
                R.string.notification_settings_settings_link,
                MaterialTheme.typography.body1.copy(color = HngryTheme.colors.textPrimary),
                SpanStyle(
                    color = HngryTheme.colors.primaryOrange,
                    textDecoration = TextDecoration.Underline
                ),
                "system_settings_link"
            ) {
                // The safe call makes the tap do nothing when mainActivity is null.
                mainActivity?.openNotificationSettings()
            }
            if (hasDivider) {
                ListDivider(
                    Modifier
                        .padding(end = 37.dp)
                        .padding(vertical = 22.dp)
                )
            }
        }
    }

    @Composable
    private fun NotificationSetting(
        modifier: Modifier,
        channel: NotificationChannel,
        states: SnapshotStateMap<String, NotificationSettingsViewModel.ChannelEnabledState>,
        hasDivider: Boolean
    ) {
        val channelTitle = getChannelTitle(channel)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = channelTitle.uppercase(),
                style = MaterialTheme.typography.h5,
                color = HngryTheme.colors.textSecondary,
                lineHeight = 39.sp
            )
            ConstraintLayout(
                modifier = Modifier.padding(top = 20.dp).fillMaxWidth()
            ) {
                // getValue throws on a missing key; NotificationScreen calls this only after
                // states[channel.id] was non-null in the same composition.
                val enabledState = states.getValue(channel.id)
                val (title, switch, description) = createRefs()
                Text(
                    text = channelTitle,
                    style = MaterialTheme.typography.body1,
                    color = HngryTheme.colors.textPrimary,
                    modifier = Modifier.constrainAs(title) {
                        top.linkTo(parent.top)
                        // With fillToConstraints, the title takes the width between the parent
                        // start and the switch start, so long titles wrap instead of running under
                        // the switch.
                        linkTo(start = parent.start, end = switch.start)
                        width = Dimension.fillToConstraints
                    }
                )

                // The switch is controlled: it only changes position once setInternalState updates
                // the map entry and triggers a recomposition.
                Switch(
                    checked = enabledState.internalEnabled,
                    modifier = Modifier.constrainAs(switch) {
                        // Centers the switch vertically on the title's top and bottom.
                        linkTo(top = title.top, bottom = title.bottom)
                        end.linkTo(parent.end)
                    },
                    onCheckedChange = { viewModel.setInternalState(channel.id, it) },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = HngryTheme.colors.primaryOrange,
                        uncheckedThumbColor = HngryTheme.colors.switchUncheckedTrackColor)
                    )

                // The explanatory text is shown only while the in-app switch is on, and it
                // disappears as soon as the switch is turned off.
                if (enabledState.internalEnabled) {
                    Text(
                        text = getChannelDescription(channel),
                        style = MaterialTheme.typography.body1,
                        color = HngryTheme.colors.textPrimary,
                        modifier = Modifier
                            .constrainAs(description) {
                                // Anchored under the title rather than the switch, so the text
                                // spans from the parent start; its right padding keeps it short of
                                // the edge.
                                top.linkTo(title.bottom)
                                start.linkTo(parent.start)
                            }
                            .padding(top = 20.dp, end = 57.dp)
                    )
                }
            }
            if (hasDivider) {
                ListDivider(
                    Modifier
                        .padding(end = 37.dp)
                        .padding(vertical = 22.dp)
                )
            }
        }
    }

    /**
     * An exhaustive when over the enum, so adding a NotificationChannel value fails to compile
     * until a title is added here and a description below. requireContext throws if the fragment
     * is detached, but these are only called during composition of its own view.
     */
    private fun getChannelTitle(channel: NotificationChannel): String =
        when (channel) {
            NotificationChannel.HouseholdUpdates -> requireContext().getString(R.string.notification_setting_household_updates_title)
            NotificationChannel.IntelligentNotifications -> requireContext().getString(R.string.notification_setting_intelligent_notifications_title)
            NotificationChannel.FeatureAnnouncement -> requireContext().getString(R.string.notification_setting_feature_announcement_title)
            NotificationChannel.FoodWaste -> requireContext().getString(R.string.notification_setting_food_waste_title)
            NotificationChannel.News -> requireContext().getString(R.string.notification_setting_news_title)
        }

    /**
     * Resolves the text shown under an enabled channel's switch, with the same exhaustive mapping
     * as getChannelTitle.
     */
    private fun getChannelDescription(channel: NotificationChannel): String =
        when (channel) {
            NotificationChannel.HouseholdUpdates -> requireContext().getString(R.string.notification_setting_household_updates_info)
            NotificationChannel.IntelligentNotifications -> requireContext().getString(R.string.notification_setting_intelligent_notifications_info)
            NotificationChannel.FeatureAnnouncement -> requireContext().getString(R.string.notification_setting_feature_announcement_info)
            NotificationChannel.FoodWaste -> requireContext().getString(R.string.notification_setting_food_waste_info)
            NotificationChannel.News -> requireContext().getString(R.string.notification_setting_news_info)
        }

    private companion object
}
