/*
 * Checks that a photo taken for a shopping-list item is uploaded to the stub server and comes back
 * from it after the local images are wiped. openListWithMilk creates a list, adds Milk through the
 * list's view model, waits until the list's deltas reach the server and opens the item's details.
 * The test then fakes the camera round trip with Robolectric shadows, writing a JPEG where the app
 * reads the camera's picture. The second half deletes the images on disk, schedules a list
 * download and waits until the repository holds a downloaded image.
 */
package com.briratia.hau.food.feature.productimages

import android.Manifest
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import com.briratia.hau.food.application.core.view.ProductDetailBaseFragment
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.productimages.business.model.ImageState
import com.briratia.hau.food.feature.productimages.repository.ProductImageRepository
import com.briratia.hau.food.feature.productimages.usecase.DeleteAllProductImagesFromDiskUseCase
import com.briratia.hau.food.feature.productimages.util.CameraHelper
import com.briratia.hau.food.feature.productimages.view.EditProductImageDialogContent
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewModel
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemSource
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.view.ShoppingListFragment
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.ShoppingListSyncService
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.io.File

class ProductImageTest : AppTest() {

    /**
     * listFiles returns null when the productimages folder does not exist, and orEmpty turns that
     * into an empty list.
     */
    private fun imageFiles() = File(context.filesDir, "productimages").listFiles()?.toList().orEmpty()

    private fun MainActivity.openListWithMilk() {
        // The list must exist before navigating, so the list screen has one to show.
        createList("Home")
        navController.navigate(AppNavigationDirections.actionGlobalShoppingListDestination())
        // The list screen is the primary navigation fragment inside the nav host, which is itself
        // the activity's primary navigation fragment; the test waits until it is a
        // ShoppingListFragment with a view.
        await { (supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as? ShoppingListFragment)?.view != null }
        // getViewModel is scoped to that fragment, so it returns the instance the screen itself
        // uses.
        val list = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!.getViewModel<ShoppingListViewModel>()
        findViewById<EditText>(R.id.component_searchbar).apply { performClick(); setText("Milk") }
        // Waits for both the list state and a search result named Milk, since addItem needs the
        // current results and a selected list.
        await { list.getViewStateObservable().value != null && list.getSearchViewStateObservable().value?.searchResults?.any { it.name == "Milk" } == true }
        val results = list.getSearchViewStateObservable().value!!.searchResults
        // addItem is given the chosen match together with the whole results list and the source of
        // the add.
        list.addItem(results.first { it.name == "Milk" }, results, ShoppingListAddItemSource.SearchList)
        await { list.getViewStateObservable().value?.selectedListInfo?.items?.isNotEmpty() == true }
        // The list and its item reach the server (the image upload needs the list there)
        await { server.requestLog().any { it.startsWith("PUT /shoppinglists/v1/") && it.endsWith("/deltas/ 200") } }
        // The item's details button
        list.presentItemDetails(list.getViewStateObservable().value!!.selectedListInfo!!.items.single())
    }

    @Test
    fun aPhotoTakenForAnItemIsUploadedAndComesBackOnAFreshInstall() {
        // Grants the camera permission through the shadow application before the take-picture
        // action runs.
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA)
        val activity = signIn("photos@example.test")
        activity.openListWithMilk()
        await { (activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as? ProductDetailBaseFragment)?.view != null }
        val details = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as ProductDetailBaseFragment
        // A non-empty product name shows that the details screen has bound its item.
        await { details.requireView().findViewById<TextView>(R.id.productName).text.isNotEmpty() }

        // Feeds the fragment the result that the edit-image dialog would return for TakeAPicture,
        // under the dialog's tag and result key, so no dialog has to be driven.
        details.handleEditImageResult("tag_edit_image", bundleOf("editImageDialogContentResult_action" to EditProductImageDialogContent.EditProductImageAction.TakeAPicture.code))
        // Takes the activity the fragment started for a result; its intent is needed to deliver
        // the result below.
        val camera = shadowOf(activity).nextStartedActivityForResult
        // Writes a 64×48 red JPEG at quality 90 into the temp file, standing in for the camera
        // app's output.
        CameraHelper.getTempImageFile(context).outputStream().use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The camera app's picture, read as the app reads it (this JVM can't close a provider's file descriptors)
        shadowOf(context.contentResolver).registerInputStreamSupplier(CameraHelper.getTempImageUri(context)) { CameraHelper.getTempImageFile(context).inputStream() }
        // RESULT_OK is delivered with no data intent, since the picture is read from the temp URI
        // and not from the result.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        // contains(" 200") matches the status code logged after the request line.
        await { server.requestLog().any { it.startsWith("POST /productimages/v2/upload/") && it.contains(" 200") } }
        await { details.requireView().findViewById<View>(R.id.photo).visibility == View.VISIBLE }
        // After the upload, the local copy of the image is still on disk.
        assertTrue(imageFiles().isNotEmpty())

        // A fresh install of the same account: no image on disk or in the database, then the list syncs.
        runBlocking { GlobalContext.get().get<DeleteAllProductImagesFromDiskUseCase>()() }
        assertTrue(imageFiles().isEmpty())
        // The account holds only the list created above, and single() fails the test if there are
        // none or several.
        val listId = runBlocking { GlobalContext.get().get<ShoppingListDao>().getLists() }.single().id
        runBlocking { GlobalContext.get().get<ShoppingListSyncService>().scheduleDownload(listId, false) }
        // The sync fetches it into the image cache and marks it downloaded
        await { server.requestLog().any { it.startsWith("GET /productimages/v2/download/") && it.contains(" 200") } }
        // Asks the repository again on each check until some image is in the Downloaded state.
        await { runBlocking { GlobalContext.get().get<ProductImageRepository>().getProductImageWithState(ImageState.Downloaded) }.isNotEmpty() }
    }
}
