/*
 * Runs the camera onboarding wizard against the simulated device from CameraAppTest, with the
 * phone's Wi-Fi played through Robolectric shadows. onboard grants location, puts the camera's
 * access point into the scan results and walks the first two screens. It then answers the app's
 * request to join that access point, picks the home network and enters its passphrase, after which
 * the device logs the credentials. A correct passphrase leads to the success screen and
 * calibration. A wrong one makes the app rejoin the access point and show the device's error.
 */
package com.briratia.hau.food.feature.onboarding

import android.Manifest
import android.app.Application
import android.net.ConnectivityManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.net.wifi.WifiSsid
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.camera.CameraAppTest
import com.briratia.hau.food.feature.onboarding.view.CameraOnboardingErrorFragment
import com.briratia.hau.food.feature.onboarding.view.CameraOnboardingNetworkSelectionFragment
import com.briratia.hau.food.feature.onboarding.view.CameraOnboardingPowerOnFragment
import com.briratia.hau.food.feature.onboarding.view.CameraOnboardingSuccessFragment
import com.briratia.hau.food.feature.onboarding.view.CameraOnboardingUnboxFragment
import com.briratia.hau.food.feature.onboarding.view.WifiCredentialsDialog
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo
import java.util.UUID

class CameraOnboardingTest : CameraAppTest() {

    private val connectivity get() = shadowOf(context.getSystemService(ConnectivityManager::class.java))

    /** Runs the wizard from its first screen up to the credentials sent to the device. */
    private fun onboard(activity: MainActivity, listId: UUID, network: String, passphrase: String) {
        shadowOf(context as Application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // The access point's SSID is this prefix plus the device's serial number; the
        // wrong-passphrase test builds the same name again to rejoin.
        val ssid = "HNGRYnsite" + device.serialNumber()
        val accessPoint = ShadowScanResult.newInstance(ssid, "02:00:00:00:00:01", "[ESS]", -40, 2412)
        // The SSID is also set through setWifiSsid by reflection, so the scan result carries it as
        // a WifiSsid and not only as a string.
        ScanResult::class.java.getMethod("setWifiSsid", WifiSsid::class.java).invoke(accessPoint, WifiSsid.fromBytes(ssid.toByteArray()))
        shadowOf(context.getSystemService(WifiManager::class.java)).setScanResults(listOf(accessPoint))
        // The list id is passed as the destination's argument, so the wizard runs for that list.
        activity.navController.navigate(AppNavigationDirections.actionGlobalCameraOnboardingDestination(listId.toString()))
        activity.awaitShown<CameraOnboardingUnboxFragment>().click(R.id.footerButton)
        activity.awaitShown<CameraOnboardingPowerOnFragment>().click(R.id.footerButton)
        // The app found the camera's access point and asks to join it: the phone joins.
        await(30_000) { joinRequests().isNotEmpty() }
        phoneJoins(ssid)

        val selection = activity.awaitShown<CameraOnboardingNetworkSelectionFragment>()
        await { selection.requireView().findText(network) != null }
        var item = selection.requireView().findText(network)!!
        // Climbs from the text view to the row that is a direct child of the RecyclerView, so the
        // click goes to the whole list item rather than to its text.
        while ((item.parent as View) !is RecyclerView) item = item.parent as View
        item.performClick()
        await { activity.dialog() != null }
        val dialog = activity.dialog()!!.requireView()
        dialog.findViewById<EditText>(R.id.dialog_password_input).setText(passphrase)
        dialog.findViewById<View>(R.id.dialog_button_positive).performClick()
        // The app leaves the camera's access point; the phone is back on the home network.
        await(30_000) { device.requestLog().any { it.startsWith("POST /onboarding/credentials") } }
        // The phone reports the home network as connected only after the device has logged the
        // credentials.
        setConnectedSsid("HomeNetwork")
    }

    private fun setConnectedSsid(ssid: String) {
        // Builds a WifiInfo through the shadow and makes it the WifiManager's current connection.
        val info = ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid) }
        shadowOf(context.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
    }

    /** The app's pending requests to join an access point. */
    private fun joinRequests() = connectivity.networkCallbacks.filter { it.javaClass.name.contains("WifiNetworkManager") }

    private fun phoneJoins(ssid: String) {
        setConnectedSsid(ssid)
        // The SSID is set first, so it already names the access point when each pending request is
        // told that its network is available.
        joinRequests().forEach { it.onAvailable(ShadowNetwork.newInstance(7)) }
    }

    private fun MainActivity.dialog(): Fragment? {
        // Searches every fragment and its children depth-first, since the credentials dialog may
        // sit under another fragment's child manager.
        fun find(f: Fragment): Fragment? = f as? WifiCredentialsDialog ?: f.childFragmentManager.fragments.firstNotNullOfOrNull(::find)
        return supportFragmentManager.fragments.firstNotNullOfOrNull(::find)
    }

    @Test
    fun cameraIsOnboardedThroughTheDeviceAndCalibrationStarts() {
        val (activity, listId) = startSignedIn()
        onboard(activity, listId, "HomeNetwork", "correct horse battery")

        val success = activity.awaitShown<CameraOnboardingSuccessFragment>(120_000)
        // The device has a camera id once onboarding succeeds, and calibration must be opened with
        // that id as its argument.
        val cameraId = device.cameraId()!!
        assertTrue(device.requestLog().any { it.contains("/onboarding/credentials") })
        success.click(R.id.calibrateButton)
        await { activity.navController.currentDestination?.id == R.id.camera_calibration_destination }
        assertEquals(cameraId.toString(), activity.navController.currentBackStackEntry?.arguments?.getString("cameraId"))
    }

    @Test
    fun wrongPassphraseShowsTheDeviceError() {
        val (activity, listId) = startSignedIn()
        onboard(activity, listId, "HomeNetwork", "wrong")
        // The camera's access point is still there, so the app joins it again and reads the device's last error.
        await(30_000) { joinRequests().isEmpty() }
        await(60_000) { joinRequests().isNotEmpty() }
        phoneJoins("HNGRYnsite${device.serialNumber()}")

        val error = activity.awaitShown<CameraOnboardingErrorFragment>(60_000)
        assertEquals("Passphrase wrong", device.lastError())
        // The error screen's description must end with the bracketed code for this device error.
        assertTrue(error.requireView().findViewById<TextView>(R.id.description).text.endsWith("(ne02)"))
    }
}
