/*
 * Displays a frameless dialog fragment whose Compose content is a scrolling card with a title, a
 * subtitle, a main action button and two sections that name the countries supplied by the view
 * model. Every button ends the same way: it publishes a HintCardResult code through the Fragment
 * Result API and dismisses the dialog. The tag given to newInstance is stored in the arguments and
 * later used as the result key, so the host must create the dialog through newInstance and listen
 * on that same tag. On the host side, getResult turns the received bundle back into a
 * HintCardResult.
 */
package com.briratia.hau.food.feature.camera.view.availability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.briratia.hau.food.application.ui.theme.HngryTheme
import com.briratia.hau.food.application.ui.utils.setupAnimation
import com.briratia.hau.food.application.ui.utils.setupDialogPosition
import com.briratia.hau.food.core.extensions.openPageAsCustomTab
import com.briratia.hau.food.core.extensions.toLocalizedString
import com.briratia.hau.food.feature.camera.business.CameraAvailabilityViewModel
import com.briratia.hau.food.feature.hints.business.HintCardResult
import com.briratia.hau.hngry.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import java.util.Locale
import androidx.compose.ui.platform.ComposeView

/**
 * KoinComponent lets this fragment resolve Koin dependencies; here only the view model below is
 * resolved.
 */
class CameraAvailabilityHintCardDialog : DialogFragment(), KoinComponent {

    /**
     * Resolved lazily by Koin the first time it is read, which happens inside setContent. Its
     * bindUI supplies the observable list of countries that the card displays.
     */
    internal val viewModel: CameraAvailabilityViewModel by viewModel()

    /** Shown at once: the hosts set their result listener on the card right after show(). */
    override fun show(manager: FragmentManager, tag: String?) = showNow(manager, tag)

    /**
     * The dialog window is built after onCreate, so the style has to be set here to take effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the default dialog frame and background, so the card's own
        // gradient and rounded border form the visible edge.
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme_FullWidth)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both helpers run before the Compose view is returned, which means they run on each view
        // creation, including after recreation.
        setupDialogPosition()
        setupAnimation()

        // The view is created with the fragment's context and holds all the UI; no XML layout is
        // inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                // Card reads a SnapshotStateList, so any change to that list recomposes the card.
                HngryTheme { Card(Modifier, viewModel.bindUI()) }
            }
        }
    }

    @Composable
    internal fun Card(modifier: Modifier, launchedCountries: SnapshotStateList<Locale>) {
        // Maps each Locale to its country name in the device's default locale, then joins the
        // names with the concatenation_or resource. For example, locales for Germany and France on
        // an English device give the names Germany and France before joining. The result fills the
        // format argument of both section texts.
        val launchedCountriesEnumeratedText = launchedCountries.map { locale ->
            locale.displayCountry
        }.toLocalizedString(requireContext(), R.string.concatenation_or)
        // Modifier order matters here. The vertical padding comes before the background, so a 20
        // dp transparent gap sits above and below the gradient. verticalScroll comes last, so the
        // background and border stay fixed while the content scrolls inside them.
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
                .fillMaxSize()
                .padding(vertical = 20.dp)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            HngryTheme.colors.blackWhite,
                            HngryTheme.colors.lightOrangeBackground
                        )
                    ),
                    RoundedCornerShape(10.dp)
                )
                .border(1.dp, HngryTheme.colors.secondaryOrange, RoundedCornerShape(10.dp))
                .verticalScroll(rememberScrollState())
        ) {
            // Close button
            val closeButtonDescription =
                stringResource(R.string.card_hint_close_accessibility_hint_android)
            // A single lambda serves both the Button's onClick and the clickable modifier, so both
            // paths send the same result. The result is published first and then the dialog is
            // dismissed.
            val closeButtonAction = {
                notifyTargetFragment(HintCardResult.CloseButtonClicked)
                dismiss()
            }
            // The close button is transparent and has no elevation, so only the tinted icon and its
            // word show. The 1 dp bottom padding keeps it close to the title below.
            Button(
                onClick = closeButtonAction,
                elevation = null,
                colors = ButtonDefaults.textButtonColors(
                    backgroundColor = Color.Transparent
                ),
                modifier = Modifier
                    .clickable(
                        enabled = true,
                        onClickLabel = closeButtonDescription,
                        onClick = closeButtonAction
                    )
                    .align(Alignment.End),
                contentPadding = PaddingValues(
                    start = 10.dp,
                    top = 10.dp,
                    end = 10.dp,
                    bottom = 1.dp
                )
            ) {
                // The icon is tinted with the same orange as the card border. It uses the same
                // description text as the click label, so screen readers announce one consistent
                // name.
                Image(
                    painter = painterResource(id = R.drawable.ic_close_hint_card),
                    contentDescription = closeButtonDescription,
                    colorFilter = ColorFilter.tint(HngryTheme.colors.secondaryOrange),
                    modifier = Modifier.size(24.dp)
                )
                // The visible word sits beside the icon in the Button's row content.
                Text(
                    text = stringResource(id = R.string.button_close),
                    color = HngryTheme.colors.textPrimary
                )
            }

            // Title
            Text(
                text = stringResource(id = R.string.camera_availability_title),
                color = HngryTheme.colors.textPrimary,
                style = MaterialTheme.typography.h3,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 60.dp)
            )

            // Subtitle
            Text(
                text = stringResource(id = R.string.camera_availability_subtitle),
                color = HngryTheme.colors.textPrimary,
                style = MaterialTheme.typography.subtitle1,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 70.dp)
            )

            // Button
            ActionButton(
                actionButtonText = stringResource(id = R.string.camera_availability_install_anyway_button),
                onClickListener = {
                    notifyTargetFragment(HintCardResult.ActionButtonClicked)
                    dismiss()
                },
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp)
                    .align(Alignment.CenterHorizontally)
            )

            // Mention launched countries
            Section(
                descriptionText = stringResource(
                    id = R.string.camera_availability_launched_countries_body,
                    launchedCountriesEnumeratedText
                ),
                actionButtonText = stringResource(id = R.string.camera_availability_launched_countries_button),
                onClickListener = {
                    this@CameraAvailabilityHintCardDialog.openPageAsCustomTab("https://www.product.example")
                    notifyTargetFragment(HintCardResult.CloseButtonClicked)
                    dismiss()
                },
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 50.dp)
            )

            // Mention other countries
            Section(
                descriptionText = stringResource(
                    id = R.string.camera_availability_other_countries_body,
                    launchedCountriesEnumeratedText
                ),
                actionButtonText = stringResource(id = R.string.camera_availability_other_countries_button),
                onClickListener = {
                    this@CameraAvailabilityHintCardDialog.openPageAsCustomTab("https://www.product.example")
                    notifyTargetFragment(HintCardResult.CloseButtonClicked)
                    dismiss()
                },
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp, bottom = 60.dp)
            )
        }
    }

    /**
     * Draws a bordered box with a centered description above a full-width ActionButton. The click
     * handler is passed through unchanged, so the caller decides which result the section reports.
     */
    @Composable
    private fun Section(
        modifier: Modifier,
        descriptionText: String,
        actionButtonText: String,
        onClickListener: () -> Unit
    ) {
        // wrapContentHeight lets the box grow to fit its text, which keeps long translated country
        // lists from being clipped.
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
                .fillMaxWidth()
                .background(
                    HngryTheme.colors.blackWhite,
                    RoundedCornerShape(10.dp)
                )
                .border(1.dp, HngryTheme.colors.primaryOrange, RoundedCornerShape(10.dp))
                .wrapContentHeight()
        ) {
            // Description
            Text(
                text = descriptionText,
                color = HngryTheme.colors.textPrimary,
                style = MaterialTheme.typography.subtitle1,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 30.dp)
            )

            // Button
            ActionButton(
                actionButtonText = actionButtonText,
                onClickListener = onClickListener,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp, bottom = 30.dp)
            )
        }
    }

    /**
     * Builds the pill-shaped orange button used by the card and by both sections. The caller's
     * modifier is applied first, so its padding lies outside the 50 dp minimum height and 240 dp
     * minimum width.
     */
    @Composable
    private fun ActionButton(
        modifier: Modifier,
        actionButtonText: String,
        onClickListener: () -> Unit
    ) {
        // The 1000 dp corner is larger than half of any realistic button height. Compose clamps
        // it, which gives fully round ends. The clickable modifier repeats onClickListener and
        // adds the accessibility click label.
        Button(
            onClick = onClickListener,
            elevation = null,
            border = BorderStroke(1.dp, HngryTheme.colors.primaryOrange),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = HngryTheme.colors.primaryOrange
            ),
            shape = RoundedCornerShape(CornerSize(1000.dp)),
            modifier = modifier
                .heightIn(min = 50.dp)
                .wrapContentHeight()
                .widthIn(min = 240.dp)
                .clickable(
                    enabled = true,
                    onClickLabel = actionButtonText,
                    onClick = onClickListener
                )
        ) {
            // The text gets its own 20 dp by 8 dp padding inside the button, so long labels keep a
            // margin from the rounded ends.
            Text(
                text = actionButtonText,
                color = HngryTheme.colors.primaryWhite,
                style = MaterialTheme.typography.button,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp)
            )
        }
    }

    /**
     * Uses the "tag" argument written by newInstance as the result key, and stores the result's
     * integer code under "result", the key that getResult reads. requireArguments throws if the
     * fragment has no arguments bundle.
     */
    private fun notifyTargetFragment(result: HintCardResult) {
        // The host receives the result only if it registered a listener for this key on the same
        // FragmentManager.
        setFragmentResult(
            requireArguments().getString("tag").orEmpty(),
            bundleOf("result" to result.code)
        )
    }

    /**
     * The factory and the result decoder live here, so the host needs no instance to build the
     * dialog or read its result.
     */
    companion object {

        /**
         * Meant for the host's result listener: pass it the bundle received for this dialog's tag.
         * The return type is nullable, so the host has to handle a null result.
         */
        fun getResult(bundle: Bundle): HintCardResult? =
            with(bundle.getInt("result")) {
                // Bundle.getInt returns 0 when the "result" key is absent, so fromCode receives 0
                // in that case and decides the outcome.
                HintCardResult.fromCode(this)
            }

        /**
         * Puts the tag into the fragment arguments, which the system restores after recreation.
         * This keeps the result key stable when the dialog is rebuilt, for example after a
         * configuration change.
         */
        fun newInstance(tag: String) = CameraAvailabilityHintCardDialog().apply {
            arguments = bundleOf("tag" to tag)
        }
    }
}
