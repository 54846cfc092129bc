/*
 * Robolectric tests of the cameras header at the top of the storage list, built on CameraAppTest's
 * startSignedIn, addCamera and awaitShown. Without a camera, the header shows a promotion read
 * from the remote config value camera_promo_configuration. Its action button starts a VIEW intent
 * for the promotion link, and its code button copies the code to the clipboard. Once a camera is
 * added to the list, the header shows that camera's tile instead. Tapping the tile opens the
 * camera details destination with the camera id and the full-screen image mode.
 */
package com.briratia.hau.food.feature.storage

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.camera.CameraAppTest
import com.briratia.hau.food.feature.camera.view.details.Mode
import com.briratia.hau.food.feature.storage.view.notification.StorageDestinationReason
import com.briratia.hau.food.feature.storage.view.profile.StorageProfileCreationFragment
import com.briratia.hau.food.feature.storage.view.storage.StorageFragment
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The cameras header on the storage screen: the camera promotion without a camera, the household's camera with one. */
class StorageCamerasTest : CameraAppTest() {

    private fun MainActivity.openStorage(): StorageFragment {
        // Navigates to storage with no particular reason and returns the storage fragment once it
        // is shown.
        navController.navigate(AppNavigationDirections.actionGlobalStorageDestination(StorageDestinationReason.None))
        return awaitShown<StorageFragment>()
    }

    /** The view [id] inside the cameras header of the storage list, once it is shown. */
    private fun StorageFragment.inHeader(id: Int): View {
        // Looks only inside the header carousel, so a view with the same id elsewhere in the list
        // is never matched; returns null while the header is not laid out.
        fun find() = requireView().findViewById<View>(R.id.list_storage_cameras_header_carousel)?.findViewById<View>(id)
        // isShown is true only when the view and all its ancestors are visible and attached.
        await { find()?.isShown == true }
        return find()!!
    }

    @Test
    fun withoutACameraThePromotionOpensItsPageAndCopiesItsCode() {
        // the remote promotion set-up: one wide tile with a link and a code
        FirebaseRemoteConfig.setRemoteValue(
            "camera_promo_configuration",
            """[{"title":{"en":"Meet the camera"},"subtitle":{"en":"See inside your fridge"},"component":"Cn_Tile_Ad_Wide","index":0,
               "action":{"title":{"en":"Learn more"},"link":{"en":"https://camera.example.test/promo"}},"code":"FRIDGE10"}]""",
        )
        // startSignedIn yields the activity and the list id; only the activity is needed here.
        val (activity, _) = startSignedIn()
        activity.openStorage()
        // Without a camera the setup wizard appears first and is skipped here.
        activity.awaitShown<StorageProfileCreationFragment>().onPositiveButtonTapped("tag_skip_setup_dialog")
        val storage = activity.awaitShown<StorageFragment>()

        assertEquals("Meet the camera", (storage.inHeader(R.id.list_storage_promotion_title) as TextView).text.toString())
        storage.inHeader(R.id.list_storage_promotion_action_button).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        // Compares the action and the link as one pair, so a failure reports both.
        assertEquals(Intent.ACTION_VIEW to "https://camera.example.test/promo", opened.action to opened.dataString)

        storage.inHeader(R.id.list_storage_promotion_code_button).performClick()
        // The code button places the code as the first item of the primary clip.
        assertEquals("FRIDGE10", context.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun withACameraTheHeaderShowsItAndOpensItsDetails() {
        val (activity, listId) = startSignedIn()
        // addCamera yields the camera's id, which is later compared with the navigation argument.
        val camera = addCamera(listId)
        // a camera household sees storage without setting it up
        val storage = activity.openStorage()
        val name = storage.inHeader(R.id.cameraName) as TextView
        // the server names a household's first camera "Camera 1"
        await { name.text.toString() == "Camera 1" }
        // the tile tells when its picture was taken, and not that there is none
        val time = storage.inHeader(R.id.imageTimestamp) as TextView
        assertTrue(time.text.isNotBlank())
        assertFalse(storage.requireView().findText(context.getString(R.string.storage_camera_no_picture))!!.isShown)
        (name.parent as View).let { tile -> generateSequence(tile) { it.parent as? View }.first { it.hasOnClickListeners() } }.performClick()
        await { activity.navController.currentDestination?.id == R.id.camera_details_destination }
        // The arguments of the details destination carry the camera id as a string and the display
        // mode as a serializable value.
        val args = activity.navController.currentBackStackEntry!!.arguments!!
        assertEquals(camera.stringValue, args.getString("cameraId"))
        // a camera with a picture opens it full screen (StorageViewModel.onCameraImageTapped)
        assertEquals(Mode.FullScreenImage, args.getSerializable("mode"))
    }
}
