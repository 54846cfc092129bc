/*
 * Builds the Epoxy model list for a shopping-list picker from four inputs: all lists, the selected
 * list, per-list most-used category usages and a fallback category. Each build adds, in order, an
 * optional appliance-sales coupon banner, an add-list row, a join-list row, the selected list,
 * then every other list in input order. Row taps are forwarded to MainViewModel. The banner's taps
 * copy the coupon through the view model and measure seconds since lastAppearanceTime, a public
 * var this class only reads.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.Typed4EpoxyController
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.view.snack
import com.briratia.hau.food.application.main.business.MainViewModel
import com.briratia.hau.food.core.extensions.toMidnight
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.loginteaser.view.LoginTeaserController
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategoryDetailedUsage
import com.briratia.hau.food.feature.sales.business.ApplianceSalesPreferences
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListSimple
import com.briratia.hau.hngry.ListShoppinglistAddBindingModel_
import com.briratia.hau.hngry.ListShoppinglistApplianceSalesBindingModel_
import com.briratia.hau.hngry.ListShoppinglistJoinBindingModel_
import com.briratia.hau.hngry.ListShoppinglistSelectedBindingModel_
import com.briratia.hau.hngry.R
import org.koin.java.KoinJavaComponent
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.ChronoUnit
import java.util.UUID
import kotlin.math.abs

class ShoppingListSelectorController(
    private val viewModel: MainViewModel,
    private val applianceSalesPreferences: ApplianceSalesPreferences,
    private val remoteConfig: RemoteConfig,
    private val onSalesBannerCtaTapped: (showDuration: Int) -> Unit
) : Typed4EpoxyController<List<ShoppingListSimple>, ShoppingListSimple, List<ProductCategoryDetailedUsage>, ProductCategory?>() {

    /**
     * Epoch seconds when the banner appeared. Both banner click paths subtract it from the current
     * epoch second, so a banner shown at 1000 and tapped at 1030 gives 30.
     */
    var lastAppearanceTime = -1 // time refers to seconds, default value when not yet shown is -1

    /**
     * Epoxy reports exceptions it catches instead of throwing through this hook, and here they are
     * only logged.
     */
    override fun onExceptionSwallowed(exception: RuntimeException) {
        Log.e(exception)
    }

    /**
     * Typed4EpoxyController calls this with the four values passed to setData. The call order
     * below fixes the on-screen order of the rows.
     */
    override fun buildModels(
        lists: List<ShoppingListSimple>,
        selectedList: ShoppingListSimple,
        mostUsedCategoryPerShoppingList: List<ProductCategoryDetailedUsage>,
        fallbackCategory: ProductCategory?
    ) {
        // Both the remote flag and the stored preference are checked on every build, so changing
        // either removes or restores the banner on the next build.
        if (remoteConfig.isApplianceSalesOfferActive && applianceSalesPreferences.canHouseholdBannerBeShown()) {
            buildApplianceSalesListModel()
        }

        buildAddListModel()
        buildJoinListModel()
        buildShoppingListModels(
            lists,
            selectedList,
            mostUsedCategoryPerShoppingList,
            fallbackCategory
        )
    }

    private fun buildApplianceSalesListModel() {
        ListShoppinglistApplianceSalesBindingModel_()
            .apply {
                // Fixed string ids ("sales", "add", "join") let Epoxy match these single rows
                // across builds, while list rows use their UUID strings.
                id("sales")
                // A banner tap copies the code without the snackbar, then passes a freshly
                // computed elapsed-seconds value to the callback.
                onBannerClickListener { model, parentView, clickedView, position ->
                    Log.d("$model, $clickedView")
                    copyCouponCodeToClipboard(clickedView, false)
                    onSalesBannerCtaTapped(OffsetDateTime.now().toEpochSecond().toInt() - lastAppearanceTime)
                }
                onCopyCouponClickListener { model, parentView, clickedView, position ->
                    Log.d("$model, $clickedView")
                    copyCouponCodeToClipboard(clickedView, true)
                }

                // days left are computed when the models are built, not on bind
                val now = OffsetDateTime.now()
                val today = now.toMidnight()
                val expirationDate = applianceSalesPreferences.getCouponDetails()?.expirationDate
                // Counts whole days from today to the coupon expiry with ChronoUnit.DAYS, so an
                // expiry before today gives a negative count.
                val daysLeft = today.until(expirationDate, ChronoUnit.DAYS)

                // Runs on each bind. It clips the background image to its outline and re-reads the
                // coupon code, while the date text uses daysLeft captured at build time. Missing
                // views are skipped through the nullable lookups.
                onBind { _, dataBindingHolder, _ ->
                    dataBindingHolder.dataBinding.root.findViewById<ImageView?>(R.id.coupon_bg_image)
                        ?.clipToOutline = true

                    dataBindingHolder.dataBinding.root.findViewById<TextView?>(R.id.coupon_code_value)
                        ?.apply {
                            text = applianceSalesPreferences.getCouponDetails()?.code
                        }

                    dataBindingHolder.dataBinding.root.findViewById<TextView?>(R.id.coupon_valid_date)
                        ?.apply {
                            val context = dataBindingHolder.dataBinding.root.context.resources
                            // The same absolute value both picks the plural form and fills it, so
                            // -2 and 2 render alike. The result is then formatted into the
                            // valid-until string.
                            text =
                                context.getString(R.string.appliance_sale_banner_coupon_valid_until)
                                    .format(
                                        context.getQuantityString(
                                            R.plurals.datetime_formatted_days,
                                            abs(daysLeft.toInt()),
                                            abs(daysLeft.toInt())
                                        )
                                    )
                        }
                }
            }.addTo(this)
    }

    private fun buildAddListModel() {
        ListShoppinglistAddBindingModel_()
            .apply {
                id("add")
                onClickListener { model, _, clickedView, _ ->
                    Log.d("$model, $clickedView")
                    // Only delegates creation to the view model and adds nothing to the models
                    // here.
                    viewModel.createList()
                }
            }.addTo(this)
    }

    private fun buildJoinListModel() {
        ListShoppinglistJoinBindingModel_()
            .apply {
                id("join")
                onClickListener { model, _, clickedView, _ ->
                    Log.d("$model, $clickedView")
                    // Each tap builds a new LoginTeaserController from the global Koin instance
                    // and hands it to the view model.
                    viewModel.joinList(
                        LoginTeaserController(
                            KoinJavaComponent.getKoin()
                        )
                    )
                }
            }.addTo(this)
    }

    private fun buildShoppingListModels(
        lists: List<ShoppingListSimple>,
        selectedList: ShoppingListSimple,
        mostUsedCategoryPerShoppingList: List<ProductCategoryDetailedUsage>,
        fallbackCategory: ProductCategory?
    ) {
        buildSelectedListModel(selectedList, mostUsedCategoryPerShoppingList, fallbackCategory)
        buildNonSelectedListModels(
            lists,
            selectedList,
            mostUsedCategoryPerShoppingList,
            fallbackCategory
        )
    }

    private fun buildSelectedListModel(
        selectedList: ShoppingListSimple,
        mostUsedCategoryPerShoppingList: List<ProductCategoryDetailedUsage>,
        fallbackCategory: ProductCategory?
    ) {
        // Takes the first usage entry for this list, or null. The icon then falls back to
        // fallbackCategory's icon and stays null if that is null too.
        val mostUsedListCategory =
            getMostUsedCategoryFromShoppingList(mostUsedCategoryPerShoppingList, selectedList.id)
        ListShoppinglistSelectedBindingModel_()
            .apply {
                id(selectedList.id.toString())
                // Zero stays zero, and any other count gets one added, so 2 becomes 3.
                members(if (selectedList.membersCount == 0) 0 else selectedList.membersCount + 1)
                items(selectedList.activeItemsCount)
                name(selectedList.name)
                bannerIcon(
                    mostUsedListCategory?.bannerIcon ?: fallbackCategory?.bannerIcon
                )
                selected(true)
                editable(true)
                // Stores a copy, so editListListener later passes the list as it was at build time
                // through model.list().
                list(selectedList.copy())
                editListListener { model, _, _, _ ->
                    viewModel.editList(model.list())
                }
                // Tapping the already selected row still calls selectShoppingList with the
                // captured id.
                onClickListener { _, _, _, _ ->
                    viewModel.selectShoppingList(selectedList.id)
                }
            }.addTo(this)
    }

    private fun buildNonSelectedListModels(
        lists: List<ShoppingListSimple>,
        selectedList: ShoppingListSimple,
        mostUsedCategoryPerShoppingList: List<ProductCategoryDetailedUsage>,
        fallbackCategory: ProductCategory?
    ) {
        lists.forEach { list ->
            Log.d("list: $list")
            val mostUsedListCategory: ProductCategoryDetailedUsage? =
                getMostUsedCategoryFromShoppingList(mostUsedCategoryPerShoppingList, list.id)
            // Skips the selected list by id so it appears only once, in the row built first. A
            // selected list that is absent from lists is still shown.
            if (selectedList.id != list.id) {
                ListShoppinglistSelectedBindingModel_()
                    .apply {
                        id(list.id.toString())
                        members(if (list.membersCount == 0) 0 else list.membersCount + 1)
                        items(list.activeItemsCount)
                        name(list.name)
                        bannerIcon(
                            mostUsedListCategory?.bannerIcon ?: fallbackCategory?.bannerIcon
                        )
                        selected(false)
                        editable(true)
                        list(list.copy())
                        editListListener { model, _, _, _ ->
                            viewModel.editList(model.list())
                        }
                        // Reads the id from the model's stored copy rather than from the loop
                        // variable.
                        onClickListener { model, _, _, _ ->
                            viewModel.selectShoppingList(model.list().id)
                        }
                    }.addTo(this)
            }
        }
    }

    private fun copyCouponCodeToClipboard(
        view: View,
        triggeredByCopyButton: Boolean
    ) {
        // Elapsed seconds since lastAppearanceTime, truncated to Int. It is sent with a flag that
        // tells which control triggered the copy, and only the copy button shows the snackbar.
        val showDuration = OffsetDateTime.now().toEpochSecond().toInt() - lastAppearanceTime
        viewModel.copySalesCouponCodeToClipboard(showDuration, triggeredByCopyButton)

        if (triggeredByCopyButton) {
            val toastMsg = view.context.getString(R.string.appliance_sale_banner_toast_copied_code)
            view.snack(toastMsg)
        }
    }

    private fun getMostUsedCategoryFromShoppingList(
        mostUsedCategoryPerShoppingList: List<ProductCategoryDetailedUsage>,
        id: UUID
    ): ProductCategoryDetailedUsage? {
        // A linear scan returns the first entry whose shoppingListId matches. Later entries for
        // the same list are ignored, and an empty input gives null.
        mostUsedCategoryPerShoppingList.forEach {
            if (it.productCategoryUsage.shoppingListId == id) {
                return it
            }
        }
        return null
    }
}
