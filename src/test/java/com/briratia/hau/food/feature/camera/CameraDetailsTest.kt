/*
 * Drives the camera details screen through its real views in a signed-in app, then checks what
 * reached the server or where navigation ended. Each test starts from openDetails, which registers
 * a camera for the list and opens its details. serverCameras reads the list's cameras back through
 * the app's own download use case. dialogButton finds a shown dialog by tag anywhere in the
 * fragment tree. Loading, saving and navigation finish asynchronously, so checks poll with await
 * instead of asserting at once.
 */
package com.briratia.hau.food.feature.camera

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.camera.business.CameraDownloadLogsViewModel
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.usecase.DownloadShoppingListCamerasUseCase
import com.briratia.hau.food.feature.camera.view.calibration.CameraCropFragment
import com.briratia.hau.food.feature.camera.view.calibration.CameraStartCropFragment
import com.briratia.hau.food.feature.camera.view.delete.CameraDeleteFragment
import com.briratia.hau.food.feature.camera.view.details.CameraDetailsFragment
import com.briratia.hau.food.feature.camera.view.details.Mode
import com.briratia.hau.food.feature.camera.view.logs.CameraDownloadLogsFragment
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.UUID

class CameraDetailsTest : CameraAppTest() {

    /**
     * The camera is registered before navigating because the details screen loads it by the id
     * passed as its argument. Returns the activity, list id and camera id so each test
     * destructures what it needs.
     */
    private fun openDetails(): Triple<MainActivity, UUID, CameraId> {
        val (activity, listId) = startSignedIn()
        val cameraId = addCamera(listId)
        activity.navController.navigate(AppNavigationDirections.actionGlobalCameraDetailsDestination(cameraId.stringValue, Mode.Details))
        activity.awaitShown<CameraDetailsFragment>()
        return Triple(activity, listId, cameraId)
    }

    /**
     * runBlocking makes the use case call synchronous, so it can be re-run on every poll of an
     * await condition and reads the server anew each time.
     */
    private fun serverCameras(listId: UUID) = runBlocking { koin<DownloadShoppingListCamerasUseCase>()(listId) }

    /**
     * Searches depth-first through every top-level fragment and its child fragments for a
     * DialogFragment with the given tag, then returns the view in it whose text equals the string
     * resource. The !! throws if the dialog or the text is still missing after the wait.
     */
    private fun MainActivity.dialogButton(tag: String, text: Int): View {
        fun find(f: Fragment): Fragment? =
            f.takeIf { it.tag == tag && it is DialogFragment } ?: f.childFragmentManager.fragments.firstNotNullOfOrNull(::find)
        // The dialog appears only after the click has been handled, so the lookup is polled until
        // the dialog's view exists.
        await { supportFragmentManager.fragments.firstNotNullOfOrNull(::find)?.view != null }
        return supportFragmentManager.fragments.firstNotNullOfOrNull(::find)!!.requireView().findText(getString(text))!!
    }

    @Test
    fun detailsShowThePhotoAndARenameReachesTheServer() {
        val (activity, listId, _) = openDetails()
        val details = activity.awaitShown<CameraDetailsFragment>()
        val view = details.requireView()
        // A name starting with "Camera" shows the details have arrived. The photo downloads
        // separately and can take longer, hence the 30 second wait that follows.
        await { view.findViewById<TextView>(R.id.cameraName).text.startsWith("Camera") }
        await(30_000) { view.findViewById<ImageView>(R.id.photo).drawable is BitmapDrawable }
        // The photo must have come from the image download endpoint with status 200, for any id
        // and the trailing /1 segment as the regex states.
        assertTrue(server.requestLog().any { it.matches(Regex("GET /api/v1/images/download/.*/1 200")) })

        val name = view.findViewById<View>(R.id.panelCameraName).findViewById<EditText>(R.id.text_input)
        // The field stays disabled until the details are loaded, so typing starts only once it is
        // editable.
        await { name.isEnabled }
        // The test relies on the rename being sent when focus leaves the field: focus, set the
        // text, then clear focus. Leaving out clearFocus would leave the server's name unchanged.
        name.requestFocus()
        name.setText("Fridge top")
        name.clearFocus()
        // The server is checked first, then the header, which shows the name once the screen has
        // the saved camera.
        await { serverCameras(listId).single().name == "Fridge top" }
        await { view.findViewById<TextView>(R.id.cameraName).text == "Fridge top" }
    }

    @Test
    fun deleteFromDetailsUnregistersTheCamera() {
        val (activity, listId, _) = openDetails()
        activity.awaitShown<CameraDetailsFragment>().click(R.id.camera_delete_button)
        // Confirming in the delete dialog opens CameraDeleteFragment. Its reset button is what
        // unregisters the camera.
        activity.dialogButton("cameraDeleteDialogTag", R.string.button_delete).performClick()
        activity.awaitShown<CameraDeleteFragment>().click(R.id.resetButton)
        await { serverCameras(listId).isEmpty() }
        // Once the camera is gone the app leaves the delete screen and must not fall back to the
        // details of a camera that no longer exists.
        await { activity.navController.currentDestination?.id != R.id.camera_delete_destination }
        assertTrue(activity.navController.currentDestination?.id != R.id.camera_details_destination)
    }

    @Test
    fun cropFromDetailsSendsTheCroppingAndReturnsToDetails() {
        val (activity, listId, _) = openDetails()
        val details = activity.awaitShown<CameraDetailsFragment>()
        // The button acts once the camera's details have arrived.
        await { details.view?.findViewById<View>(R.id.cropImageButton)?.performClick(); activity.shownFragment() is CameraStartCropFragment }
        // The large content button of the start screen opens the crop screen.
        activity.awaitShown<CameraStartCropFragment>().click(R.id.large_content_button)
        val crop = activity.awaitShown<CameraCropFragment>()
        // Save is pressed only after the crop view can produce a cropped image, that is, once the
        // photo is loaded into it.
        await(30_000) { crop.requireView().findViewById<CropImageView>(R.id.cropView).getCroppedImage() != null }
        crop.click(R.id.saveButton)
        activity.awaitShown<CameraDetailsFragment>()
        val camera = serverCameras(listId).single()
        // The saved cropping must be at least 800 wide. Both !! fail the test if the server's
        // camera has no calibration or no cropping.
        assertTrue(camera.calibration!!.cropping!!.width >= 800)
    }

    @Test
    fun reportSendsTheDeviceLogsWithAMail() {
        val (activity, _, _) = openDetails()
        device.setBattery(60, "CHARGING")
        activity.awaitShown<CameraDetailsFragment>().click(R.id.camera_report_button)
        activity.dialogButton("cameraContactDialogTag", R.string.camera_detail_contact_dialog_report_button).performClick()
        val logs = activity.awaitShown<CameraDownloadLogsFragment>()
        // The screen is drawn with Compose; its "next" button calls this.
        val viewModel = logs.javaClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
            .get(logs) as Lazy<*>
        // A Kotlin "by viewModels()" property keeps its Lazy in a field named after the property
        // plus $delegate. Reading value returns the fragment's view model, creating it if it does
        // not exist yet.
        val logsViewModel = viewModel.value as CameraDownloadLogsViewModel
        // "Next" reads the cameras the screen has observed (none before the first emission), as a user sees them.
        val observed = logsViewModel.javaClass.getDeclaredField("cameras").apply { isAccessible = true }
        await { (observed.get(logsViewModel) as List<*>).isNotEmpty() }
        logsViewModel.onNext()

        // peekNextStartedActivity looks without consuming, so the wait does not use up the intent
        // that is read on the next line. Gathering the logs can take up to 60 seconds.
        await(60_000) { shadowOf(activity).peekNextStartedActivity() != null }
        // The started activity is a chooser that wraps the mail intent in EXTRA_INTENT.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Exactly one attachment must have camera_logs in its path; single throws on none or
        // several.
        val attachment = mail.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single { it.path!!.contains("camera_logs") }
        val text = context.contentResolver.openInputStream(attachment)!!.bufferedReader().readText()
        assertTrue(text.contains("serial " + device.serialNumber()))
        // The report must contain the header the device logs carry for their first file, index _0.
        assertTrue(text.contains("========================_0.txt========================"))
    }
}
