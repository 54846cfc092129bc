/*
 * Shows a two-step Compose wizard inside a fragment: an explanation page, then a list of charging
 * cameras, chosen by the view model's state flow. Taps on Next, Close and a camera go to the view
 * model, which drives the steps and reports either downloaded log paths or an error. Reported
 * paths are stored in cameraLogFiles before sendBugReport is called. The overridden logFileUris
 * then copies those files into external app storage and appends them as FileProvider URIs to the
 * base class's URIs. A download error opens a three-button dialog to retry, continue without
 * camera logs, or cancel.
 */
package com.briratia.hau.food.feature.camera.view.logs

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.navigation.fragment.navArgs
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.ui.component.LoadingAnimation
import com.briratia.hau.food.application.ui.component.TpWizardBody
import com.briratia.hau.food.application.ui.component.TpWizardFooter
import com.briratia.hau.food.application.ui.component.TpWizardHeader
import com.briratia.hau.food.application.ui.theme.HngryTheme
import com.briratia.hau.food.core.extensions.exitFullscreen
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.extensions.showThreeButtonDialog
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.view.ThreeButtonRoundedAlertDialog
import com.briratia.hau.food.feature.camera.business.CameraDownloadLogsViewModel
import com.briratia.hau.food.feature.camera.repository.CameraDetails
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.onboarding.view.WizardStyle
import com.briratia.hau.hngry.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.ArrayList
import java.util.UUID

/**
 * Lets the user download the logs of a camera and send them with a bug report.
 */
class CameraDownloadLogsFragment : BaseFragment(), ThreeButtonRoundedAlertDialog.ThreeButtonRoundedAlertDialogCallbacks {
    override val hasToolbar: Boolean = false

    private val viewModel: CameraDownloadLogsViewModel by viewModel()
    private val args: CameraDownloadLogsFragmentArgs by navArgs()
    /**
     * Absolute paths taken from state.logsToSend and read later by getCameraLogFiles; it stays
     * empty until a download result arrives, so logFileUris then adds only the base class's URIs.
     */
    private var cameraLogFiles: List<String> = listOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")
        // Clears the activity's fullscreen mode, action bar, drawer and bottom bar before the
        // Compose view is built.
        mainActivity?.exitFullscreen()
        mainActivity?.hideActionBar()
        mainActivity?.disableNavigationDrawer()
        mainActivity?.hideBottomNavigationBar()
        // The router needs the nav controller before any onBack or onNext call can navigate.
        viewModel.router.setNavController(navController)

        // The argument is optional and gives null when absent; UUID.fromString throws
        // IllegalArgumentException on a malformed string, so the argument must be a valid UUID
        // text.
        val cameraId = args.cameraId?.let { CameraId(UUID.fromString(it)) }
        return ComposeView(requireContext()).apply {
            setContent {
                HngryTheme(false) {
                    // Collecting the flow as state recomposes DownloadLogsScreen on every new view
                    // state.
                    val state = viewModel.bindUI(cameraId).collectAsState()
                    DownloadLogsScreen(state.value)
                }
            }
        }
    }

    @Composable
    fun DownloadLogsScreen(state: CameraDownloadLogsViewModel.DownloadLogsViewState) {
        // Only one page is composed at a time; showCameraSelection switches from the explanation
        // to the camera list.
        if (state.showCameraSelection) {
            SelectCameraScreen(style = WizardStyle.Orange(requireContext()), cameras = state.chargingCameras)
        } else {
            ExplanationScreen(style = WizardStyle.Standard(requireContext()))
        }
        // The loading animation is emitted after the page, so it is drawn over it rather than
        // replacing it.
        if (state.showProgressIndicator) {
            LoadingAnimation(Modifier)
        }
        // This runs on every recomposition while the flag is set; the tag check inside
        // showDownloadLogErrorDialog keeps it from stacking dialogs.
        if (state.showDownloadLogError) {
            showDownloadLogErrorDialog()
        }
        // hand the downloaded logs over to a bug report
        state.logsToSend?.let {
            // The paths must be stored before sendBugReport runs, because logFileUris reads this
            // field to build the attachments.
            cameraLogFiles = it
            viewModel.onDownloadLogResultHandled()
            sendBugReport(viewModel.feedbackEmailAddress)
        }
    }

    @Composable
    private fun ExplanationScreen(modifier: Modifier = Modifier, style: WizardStyle) {
        // Starts at 0.dp and is updated by the footer through onFooterHeightChange, so the body
        // can reserve room below its text for the footer that overlaps the scrolling column.
        var footerHeight by remember { mutableStateOf(0.dp) }

        Box(
            modifier = getBackgroundModifier(Modifier, style).fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only the column scrolls; the footer sits outside it, aligned to the bottom of the
            // Box, so it stays pinned.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TpWizardHeader(
                    modifier = modifier,
                    style = style,
                    hasCloseButton = true,
                    titleTextId = R.string.camera_send_logs_headline,
                    closeClickListener = { viewModel.onBack() },
                )

                Image(
                    painter = painterResource(id = R.drawable.camera_download_logs_charge),
                    contentDescription = null,
                    modifier = Modifier.padding(20.dp),
                )

                TpWizardBody(
                    modifier = modifier,
                    style = style,
                    bodyTextId = R.string.camera_send_logs_body,
                    textAlignment = TextAlign.Left,
                    footerHeight = footerHeight,
                )
            }

            // Next calls the same viewModel.onNext as the error dialog's retry button.
            TpWizardFooter(
                modifier = modifier.align(Alignment.BottomCenter),
                style = style,
                0,
                rightButtonTextId = R.string.button_next,
                rightButtonClickListener = { viewModel.onNext() },
                onFooterHeightChange = { footerHeight = it },
            )
        }
    }

    @Composable
    private fun SelectCameraScreen(
        modifier: Modifier = Modifier,
        style: WizardStyle, cameras: List<CameraDetails>
    ) {
        Box(
            modifier = getBackgroundModifier(Modifier, style).fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TpWizardHeader(
                    modifier = modifier,
                    style = style,
                    hasCloseButton = true,
                    titleTextId = R.string.camera_send_logs_camera_list_headline,
                    closeClickListener = { viewModel.onBack() },
                )

                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each camera is followed by a 5.dp spacer; an empty list leaves only the
                    // header and body text.
                    cameras.forEach {
                        CameraListItem(it)
                        Spacer(modifier = Modifier.height(5.dp))
                    }
                }

                TpWizardBody(
                    modifier = modifier,
                    style = style,
                    bodyTextId = R.string.camera_send_logs_camera_list_body,
                    textAlignment = TextAlign.Center,
                )
            }
        }
    }

    @Composable
    private fun CameraListItem(details: CameraDetails) {
        val shape = RoundedCornerShape(CornerSize(6.dp))
        // Cameras with a null serial number render nothing and cannot be selected; the serial
        // number is what onCameraSelect receives.
        details.serialNumber?.let { serialNumber ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        width = 1.dp,
                        color = HngryTheme.colors.primaryOrange,
                        shape = shape,
                    )
                    .background(HngryTheme.colors.wizardListBackground, shape)
                    .clickable {
                        viewModel.onCameraSelect(serialNumber)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = serialNumber,
                    modifier = Modifier.padding(20.dp),
                    color = HngryTheme.colors.textPrimary,
                    style = MaterialTheme.typography.body1,
                )
            }
        }
    }

    /**
     * A solid backgroundColor wins over backgroundGradient; with neither set, the modifier is
     * returned unchanged. The gradient runs from y = 0 to y = 100 pixels, and past that the second
     * color is extended by Compose's default clamp mode.
     */
    private fun getBackgroundModifier(modifier: Modifier, style: WizardStyle): Modifier =
        style.backgroundColor?.let {
            modifier.background(Color(it))
        } ?: style.backgroundGradient?.let {
            modifier.background(
                brush = Brush.verticalGradient(
                    colors = listOf(Color(it.first), Color(it.second)),
                    startY = 0f,
                    endY = 100f,
                ),
            )
        } ?: modifier

    override val title: String get() {
        return "Download Camera Logs"
    }

    /**
     * Returns an empty list if the fragment has no context. Source paths that no longer exist are
     * skipped without error. For example, /x/y/cam1.log is copied to <external files
     * dir>/camera_logs/cam1.log, and copyTo creates the camera_logs folder if needed. Every call
     * copies again, so each read of logFileUris repeats the copies.
     */
    private fun getCameraLogFiles(): List<File> {
        val cameraLogFiles = mutableListOf<File>()
        context?.let {
            val parentFile = it.getExternalFilesDir(null)
            this.cameraLogFiles.forEach { filePath ->
                val src = File(filePath)
                if (src.exists()) {
                    val dest = File(parentFile?.absolutePath, "camera_logs/${src.name}")
                    // copyTo without overwrite throws if the target exists, so an earlier copy is
                    // deleted first. Two sources with the same file name therefore end as one file
                    // listed twice.
                    if (dest.exists()) {
                        dest.delete()
                    }
                    src.copyTo(dest)
                    cameraLogFiles.add(dest)
                }
            }
        }
        return cameraLogFiles
    }

    /**
     * Builds a new list on each read, seeded with the base class's URIs, so the camera files are
     * added after them.
     */
    override val logFileUris: ArrayList<Uri> get() {
        val logFileUris = ArrayList<Uri>().apply { addAll(super.logFileUris) }
        context?.let {
            getCameraLogFiles().forEach { file ->
                logFileUris.add(FileProvider.getUriForFile(it, it.applicationContext.packageName + ".provider", file))
            }
        }
        return logFileUris
    }

    private fun showDownloadLogErrorDialog() {
        // Recomposition can call this many times while the error flag is set, so an existing
        // dialog with this tag blocks a second one.
        if (parentFragmentManager.findFragmentByTag(DOWNLOAD_LOG_DIALOG_TAG) != null) return
        showThreeButtonDialog(
            headerStringRes = R.string.camera_detail_send_logs_error_title,
            bodyStringRes = R.string.camera_detail_send_logs_error_message,
            topButtonStringRes = R.string.camera_detail_send_logs_error_button_try_again,
            middleButtonStringRes = R.string.camera_detail_send_logs_error_button_continue,
            bottomButtonStringRes = R.string.button_cancel,
            tag = DOWNLOAD_LOG_DIALOG_TAG,
            callbackReceiver = this,
        )
    }

    /**
     * Try again repeats the same step as the footer's Next button.
     */
    override fun onTopButtonTapped(tag: String) {
        if (tag == DOWNLOAD_LOG_DIALOG_TAG) {
            viewModel.onNext()
        }
    }

    /**
     * Continue sends the bug report anyway, with whatever cameraLogFiles holds at that point,
     * which may be empty.
     */
    override fun onMiddleButtonTapped(tag: String) {
        if (tag == DOWNLOAD_LOG_DIALOG_TAG) {
            viewModel.onDownloadLogResultHandled()
            sendBugReport(viewModel.feedbackEmailAddress)
        }
    }

    /**
     * Cancel only acknowledges the result, leaving the user on the current page.
     */
    override fun onBottomButtonTapped(tag: String) {
        if (tag == DOWNLOAD_LOG_DIALOG_TAG) {
            viewModel.onDownloadLogResultHandled()
        }
    }

    override fun onLinkTapped(tag: String?) = Unit

    companion object {
        /**
         * The same tag is used to find an open dialog and to filter the button callbacks, so
         * callbacks from other dialogs are ignored.
         */
        private const val DOWNLOAD_LOG_DIALOG_TAG: String = "cameraLogErrorDialogTag"
    }
}
