/*
 * Turns shopping list state into an Epoxy list of rows: an optional notification header, a hint
 * banner, a store-tag chip panel, an appliance-sale coupon banner, the active items (flat or
 * grouped under category headers), a bought-section header and the bought items. Callers push
 * state through setData, which splits the items into active and bought, stores every other input
 * in fields and schedules a rebuild. buildModels then reads only those fields. User actions flow
 * back out through the constructor callbacks and the view model: swipes remove items, header taps
 * toggle the bought section, and coupon taps report timing since the banner appeared. Swipe
 * handling is wired when the controller is attached to its RecyclerView.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import android.animation.Animator
import android.content.Context
import android.text.SpannableString
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyController
import com.google.android.material.chip.ChipGroup
import com.briratia.hau.food.application.core.epoxy.EpoxyRecyclerViewBase
import com.briratia.hau.food.application.core.localnotification.LocalNotification
import com.briratia.hau.food.application.core.localnotification.getFormattedDuration
import com.briratia.hau.food.application.core.view.setAccessibilityAction
import com.briratia.hau.food.application.core.view.snack
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.epoxy.extensions.initSwipe
import com.briratia.hau.food.core.extensions.applyActionSpan
import com.briratia.hau.food.core.extensions.toMidnight
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.preferences.Preference
import com.briratia.hau.food.core.view.ChevronView
import com.briratia.hau.food.feature.banners.business.model.BannerType
import com.briratia.hau.food.feature.banners.business.model.getIcon
import com.briratia.hau.food.feature.banners.business.model.getMessage
import com.briratia.hau.food.feature.banners.business.model.getNeedsTopPadding
import com.briratia.hau.food.feature.products.repository.extensions.isCustomProductsCategory
import com.briratia.hau.food.feature.products.repository.extensions.myProductsCategory
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory
import com.briratia.hau.food.feature.sales.business.ApplianceSalesPreferences
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSortOrder
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSortResult
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSorter
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewModel
import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem
import com.briratia.hau.food.feature.shoppinglist.model.doesContain
import com.briratia.hau.food.feature.tags.model.StoreTagDetails
import com.briratia.hau.food.feature.tags.model.StoreTagFilter
import com.briratia.hau.food.feature.tags.view.getChipForStoreTag
import com.briratia.hau.hngry.ListChipPanelBindingModel_
import com.briratia.hau.hngry.ListShoppinglistBoughtItemBindingModel_
import com.briratia.hau.hngry.ListShoppinglistBoughtItemVerticalBindingModel_
import com.briratia.hau.hngry.ListShoppinglistItemBindingModel_
import com.briratia.hau.hngry.ListShoppinglistItemVerticalBindingModel_
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.componentHintBanner
import com.briratia.hau.hngry.itemCategoryHeader
import com.briratia.hau.hngry.listHeader
import com.briratia.hau.hngry.listShoppinglistApplianceSales
import com.briratia.hau.hngry.listShoppinglistBoughtHeader
import com.briratia.hau.hngry.listShoppinglistBoughtItem
import com.briratia.hau.hngry.listShoppinglistBoughtItemVertical
import com.briratia.hau.hngry.listShoppinglistItem
import com.briratia.hau.hngry.listShoppinglistItemVertical
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.ChronoUnit
import java.util.UUID
import kotlin.math.absoluteValue
import kotlin.math.hypot

/**
 * Builds the list from fields set by setData, not from constructor data. verticalMode picks the
 * vertical row layouts for both active and bought items. The Boolean returned by onLongClick is
 * passed back as the long-click listener's result.
 */
class ShoppingListController(
    private val context: Context,
    private val showBoughtPreference: Preference<Boolean>,
    private val viewModel: ShoppingListViewModel,
    private val shoppingListSorter: ShoppingListSorter,
    private val applianceSalesPreferences: ApplianceSalesPreferences,
    private val onNotificationTapped: (LocalNotification) -> Unit,
    private val onBannerDismissTapped: (BannerType) -> Unit,
    private val onSalesBannerDismissTapped: (timeSeconds: Int) -> Unit,
    private val onSalesBannerCtaTapped: (timeSeconds: Int) -> Unit,
    private val verticalMode: Boolean = false,
    private val onLongClick: (item: ShoppingListViewItem) -> Boolean,
    private val onSelectItem: (item: ShoppingListViewItem) -> Unit,
    internal val onSelectTag: (tag: StoreTagDetails) -> Unit
) : EpoxyController() {

    /**
     * Items with isBought false, in the order setData received them; the sorter reorders a copy on
     * every build.
     */
    private var activeItems: List<ShoppingListViewItem> = emptyList()
    /**
     * Items with isBought true, already sorted by descending index in setData.
     */
    private var boughtItems: List<ShoppingListViewItem> = emptyList()
    /**
     * Decides whether bought rows are built. The bought header is built either way and reads
     * showBoughtPreference for its arrow instead.
     */
    private var showBoughtList = false
    /**
     * When non-null, the top header shows its text and the header is always built, even if a
     * banner that wants top padding is present.
     */
    private var notification: LocalNotification? = null
    private var sortOrder: ShoppingListSortOrder = ShoppingListSortOrder.DEFAULT
    /**
     * Custom category order passed to the sorter; null from setData becomes empty.
     */
    private var categoryOrder: List<String> = emptyList()
    /**
     * Known categories, used both for sorting and for looking up header names by id; when empty,
     * grouped results get no headers at all.
     */
    private var productCategories: List<ProductCategory> = emptyList()
    private var banner: BannerType? = null
    /**
     * Fallback header used for groups whose id matches no known category or matches a
     * custom-products category.
     */
    private val myProductsCategory = ProductCategory.myProductsCategory(context)
    private var selectedItems: Set<ShoppingListViewItem> = emptySet()
    private var showApplianceSaleBanner = false
    /**
     * Each pair is a tag filter and whether its chip is shown selected.
     */
    private var storeTags: List<Pair<StoreTagFilter, Boolean>> = emptyList()

    /**
     * Epoch second of the last sales-banner build, or -1 before any sales banner has been built;
     * coupon callbacks read it when tapped.
     */
    var lastAppearanceTime = -1

    /**
     * Order of the calls below is the order rows appear on screen, so new rows must be inserted at
     * the matching step.
     */
    override fun buildModels() {
        // The header is skipped only when there is no notification and a banner is set that needs
        // top padding. For example, notification null plus a banner whose getNeedsTopPadding is
        // true gives no header; the same banner with a notification shows the header.
        if (notification != null || banner == null || !(banner?.getNeedsTopPadding() ?: true)) {
            buildHeaderModel()
        }
        // Only two banner types produce a row; every other value, and null, adds nothing.
        when (banner) {
            BannerType.CreateShoppingList -> buildBannerModel()
            BannerType.ChangeProductDetails -> {
                // This banner is pointless on an empty list, so it needs at least one active or
                // bought item.
                if (activeItems.isNotEmpty() || boughtItems.isNotEmpty()) {
                    buildBannerModel()
                }
            }
            else -> Unit
        }

        if (storeTags.isNotEmpty()) {
            buildStoreTagsHeaderModel()
        }

        if (showApplianceSaleBanner) {
            buildApplianceSalesBannerModel()
        }

        // A fresh ArrayList is handed over so the sorter works on its own list rather than the
        // field.
        val sortResult = shoppingListSorter.sort(
            sortOrder = sortOrder,
            shoppingListItems = ArrayList(activeItems),
            customSortedCategories = categoryOrder,
            allProductCategories = productCategories
        )

        // A Plain result yields one flat run of rows; a grouped result yields a header (when
        // categories are known) followed by that group's rows, per group in map order.
        when (sortResult) {
            is ShoppingListSortResult.Plain -> buildShoppingListModels(sortResult.sortedItems, selectedItems)
            is ShoppingListSortResult.GroupedByCategory -> {
                sortResult.itemsByCategory.forEach { (categoryId: UUID, items: List<ShoppingListViewItem>) ->
                    var category = productCategories.firstOrNull { it.id == categoryId }
                    // With no categories loaded, groups are emitted without any header rows.
                    if (productCategories.isNotEmpty()) {
                        var categoryHeaderSet = false
                        if (category != null) {
                            // Custom-products categories are not shown under their own name;
                            // dropping them here routes them to the default header.
                            category = category.takeIf { !it.isCustomProductsCategory }
                            if (category != null) {
                                buildCategoryHeaderModel(category)
                                categoryHeaderSet = true
                            }
                        }
                        // Reached for unknown ids and custom categories, so several groups can
                        // each get the myProductsCategory header.
                        if (!categoryHeaderSet) {
                            buildCategoryHeaderModel(myProductsCategory)
                        }
                    }
                    buildShoppingListModels(items, selectedItems)
                }
            }
        }

        // Always built; hasBoughtItems only controls its visibility, so the row keeps its place
        // even with nothing bought.
        buildBoughtHeaderModel(showBoughtPreference, hasBoughtItems = boughtItems.isNotEmpty())

        // Bought rows need both items and the expanded state from setData.
        if (boughtItems.isNotEmpty() && showBoughtList) {
            buildBoughtListModels(boughtItems)
        }
    }

    private fun buildHeaderModel() {
        // getBannerText is only called when a notification exists, so the content is null
        // otherwise and the visibility flag hides it.
        listHeader {
            id("header")
            notificationContent(notification?.let { getBannerText(it) })
            isNotificationVisible(notification != null)
        }
    }

    /**
     * Precondition: the RecyclerView must be an EpoxyRecyclerViewBase, or the cast throws.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val epoxyView = recyclerView as EpoxyRecyclerViewBase
        epoxyView.attachSwipeAction()
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // Lets the layout manager release child views to the recycled pool when the
            // RecyclerView detaches.
            layoutManager.recycleChildrenOnDetach = true
        }
    }

    /**
     * Registers the same swipe-to-remove handling for all four item row types, active and bought,
     * horizontal and vertical; a new row type needs its own initSwipe call here to be swipeable.
     */
    private fun EpoxyRecyclerViewBase.attachSwipeAction() {
        // On a completed swipe, the item bound to the swiped model is removed through the view
        // model; onSwipeProgress receives progress updates.
        initSwipe(ListShoppinglistBoughtItemBindingModel_::class.java, {
            viewModel.removeItem(it.item())
        }, onSwipeProgress)
        initSwipe(ListShoppinglistItemBindingModel_::class.java, {
            viewModel.removeItem(it.item())
        }, onSwipeProgress)
        initSwipe(ListShoppinglistBoughtItemVerticalBindingModel_::class.java, {
            viewModel.removeItem(it.item())
        }, onSwipeProgress)
        initSwipe(ListShoppinglistItemVerticalBindingModel_::class.java, {
            viewModel.removeItem(it.item())
        }, onSwipeProgress)
    }

    private fun buildBannerModel() {
        componentHintBanner {
            // The banner type's name is the model id, so switching banner type replaces the row
            // instead of rebinding it.
            id(banner?.name)
            message(banner?.let { it.getMessage(context) })
            needsTopPadding(banner?.getNeedsTopPadding())
            icon(banner?.getIcon())
            // Effective padding: on only when the banner asks for it and no notification header
            // sits above it.
            needsTopPadding(banner?.getNeedsTopPadding() == true && notification == null)
            // Reads the banner field at click time, which is the banner of the last build while
            // this row is showing.
            onCloseClick { _, _, _, _ -> onBannerDismissTapped(banner!!) }
            // Accessibility hints are attached on each bind because the view is only available at
            // bind time.
            onBind { _, holder, _ ->
                val closeButton = holder.dataBinding.root.findViewById<View>(R.id.close_button)
                closeButton.setAccessibilityAction(
                    context.getString(R.string.banner_hint_close_accessibility_hint_android)
                )
            }
        }
    }

    /**
     * The preference is passed in and read live, so the arrow, divider and hints follow its
     * current value rather than the showBoughtList field.
     */
    private fun buildBoughtHeaderModel(showBoughtPreference: Preference<Boolean>, hasBoughtItems: Boolean) {
        listShoppinglistBoughtHeader {
            id("bought_header")
            isVisible(hasBoughtItems)
            headerText(R.string.shopping_list_bought_header_text)
            // Arrow up means expanded and down means collapsed, matching the preference value when
            // the model is built.
            if (showBoughtPreference.get()) {
                arrowDirection(ChevronView.Direction.UP)
            } else {
                arrowDirection(ChevronView.Direction.DOWN)
            }
            // After asking the view model to toggle, the view is updated in place at once: the
            // chevron flips, the divider follows the preference as read right after the toggle,
            // and the header text is reset.
            onClickListener { _, _, view, _ ->
                viewModel.toggleShowBought()
                view.findViewById<ChevronView>(R.id.shoppinglist_bought_header_arrow)?.flip()
                view.findViewById<View>(R.id.shoppinglist_bought_header_divider)?.visibility =
                    if (showBoughtPreference.get()) View.VISIBLE else View.GONE
                view.findViewById<TextView>(R.id.shoppinglist_bought_header_text)?.text =
                    view.context.getString(R.string.shopping_list_bought_header_text)
            }
            onStatisticClickListener { _ ->
                viewModel.showStatistics()
            }
            // The header hint describes what a tap will do, chosen by the preference's state at
            // bind time.
            onBind { _, holder, _ ->
                val headerText = holder.dataBinding.root.findViewById<View>(R.id.shoppinglist_bought_header_text)
                headerText.setAccessibilityAction(
                    if (showBoughtPreference.get()) {
                        context.getString(R.string.shopping_list_bought_items_header_expanded_accessibility_hint_android)
                    } else {
                        context.getString(R.string.shopping_list_bought_items_header_collapsed_accessibility_hint_android)
                    }
                )
                val statisticsButton = holder.dataBinding.root.findViewById<View>(R.id.show_statistics_button)
                statisticsButton.setAccessibilityAction(
                    context.getString(R.string.shopping_list_bought_items_statistics_accessibility_hint_android)
                )
            }
        }
    }

    /**
     * Built by hand and added with addTo because the chips are created programmatically inside
     * onBind.
     */
    private fun buildStoreTagsHeaderModel() {
        // The id includes the hash of the tag list, so a different set of tags yields a new model
        // id and a fresh bind.
        ListChipPanelBindingModel_()
            .id("storeTags${storeTags.map { it.first.storeTag }.hashCode()}")
            .isSingleSelection(storeTags.all { it.first.products.isEmpty() })
            .hasBottomMargin(
                sortOrder != ShoppingListSortOrder.CATEGORY
            )
            .onBind { _, view, _ ->
                view.dataBinding.root.findViewById<ChipGroup>(R.id.chips)?.let {
                    // Bound views can be reused, so old chips are cleared first to avoid
                    // duplicates.
                    it.removeAllViews()
                    // One chip per filter, showing its selected state and active item count;
                    // tapping reports the tag through onSelectTag.
                    storeTags.forEach { (tagFilter, isSelected) ->
                        it.addView(
                            tagFilter.storeTag.getChipForStoreTag(
                                context,
                                isSelected,
                                tagFilter.activeItemCount
                            ) { _, _ ->
                                onSelectTag(tagFilter.storeTag)
                            }
                        )
                    }
                }
            }
            .addTo(this)
    }

    /**
     * Vertical and horizontal branches differ only in the row layout used; changes to one usually
     * belong in the other too.
     */
    private fun buildBoughtListModels(boughtItems: List<ShoppingListViewItem>) {
        if (verticalMode) {
            boughtItems.forEach {
                listShoppinglistBoughtItemVertical {
                    // Id is the product identifier plus the note, so the same product with two
                    // different notes gets two distinct rows.
                    id(it.productIdentifier.toUnobfuscatedString() + it.note)
                    // The model gets a copy while the listeners below keep the original item.
                    item(it.copy())
                    onClickListener { _, _, _, _ -> onSelectItem(it) }
                    onLongClickListener { _, _, _, _ -> onLongClick(it) }
                    isSelected(selectedItems.doesContain(it))
                    // Bought rows use the disabled background unless selected, since selection
                    // takes priority.
                    backgroundColor(
                        getBackgroundColor(
                            selectedItems.doesContain(it),
                            it.isBought
                        )
                    )
                    // Hint describes the action on tapping a bought row.
                    onBind { _, holder, _ ->
                        val boughtListItemContainer =
                            holder.dataBinding.root.findViewById<View>(R.id.boughtlist_item_container)
                        boughtListItemContainer.setAccessibilityAction(
                            context.getString(R.string.shopping_list_item_bought_cell_accessibility_hint_android)
                        )
                    }
                }
            }
        } else {
            boughtItems.forEach {
                listShoppinglistBoughtItem {
                    id(it.productIdentifier.toUnobfuscatedString() + it.note)
                    item(it.copy())
                    onClickListener { _, _, _, _ -> onSelectItem(it) }
                    onLongClickListener { _, _, _, _ -> onLongClick(it) }
                    isSelected(selectedItems.doesContain(it))
                    backgroundColor(
                        getBackgroundColor(
                            selectedItems.doesContain(it),
                            it.isBought
                        )
                    )
                    onBind { _, holder, _ ->
                        val boughtListItemContainer =
                            holder.dataBinding.root.findViewById<View>(R.id.boughtlist_item_container)
                        boughtListItemContainer.setAccessibilityAction(
                            context.getString(R.string.shopping_list_item_bought_cell_accessibility_hint_android)
                        )
                    }
                }
            }
        }
    }

    /**
     * The parameters shadow the fields of the same name; grouped builds pass one category's items
     * here rather than the whole list.
     */
    private fun buildShoppingListModels(
        activeItems: List<ShoppingListViewItem>,
        selectedItems: Set<ShoppingListViewItem>
    ) {
        if (verticalMode) {
            activeItems.forEach {
                listShoppinglistItemVertical {
                    // Same id scheme as bought rows: product identifier plus note.
                    id(it.productIdentifier.toUnobfuscatedString() + it.note)
                    item(it.copy())
                    onClickListener { _, _, _, _ -> onSelectItem(it) }
                    // The details button opens the item's details through the view model, separate
                    // from the row's own tap.
                    presentDetailsListener { _, _, _, _ -> viewModel.presentItemDetails(it) }
                    onLongClickListener { _, _, _, _ -> onLongClick(it) }
                    isSelected(selectedItems.doesContain(it))
                    backgroundColor(
                        getBackgroundColor(
                            selectedItems.doesContain(it),
                            it.isBought
                        )
                    )
                    // Two hints: one for the details button and one for the row container.
                    onBind { _, holder, _ ->
                        val buttonDetailsDisclosure =
                            holder.dataBinding.root.findViewById<View>(R.id.button_details_disclosure)
                        buttonDetailsDisclosure.setAccessibilityAction(
                            context.getString(R.string.shopping_list_item_detail_button_accessibility_hint_android)
                        )
                        val activeListItemContainer =
                            holder.dataBinding.root.findViewById<View>(R.id.shoppinglist_item_container)
                        activeListItemContainer.setAccessibilityAction(
                            context.getString(R.string.shopping_list_item_active_cell_accessibility_hint_android)
                        )
                    }
                }
            }
        } else {
            activeItems.forEach {
                listShoppinglistItem {
                    // Id scheme matches the vertical branch, so ids stay stable per product and
                    // note.
                    id(it.productIdentifier.toUnobfuscatedString() + it.note)
                    item(it.copy())
                    onClickListener { _, _, _, _ -> onSelectItem(it) }
                    presentDetailsListener { _, _, _, _ -> viewModel.presentItemDetails(it) }
                    onLongClickListener { _, _, _, _ -> onLongClick(it) }
                    isSelected(selectedItems.doesContain(it))
                    backgroundColor(
                        getBackgroundColor(
                            selectedItems.doesContain(it),
                            it.isBought
                        )
                    )
                    onBind { _, holder, _ ->
                        val buttonDetailsDisclosure =
                            holder.dataBinding.root.findViewById<View>(R.id.button_details_disclosure)
                        buttonDetailsDisclosure.setAccessibilityAction(
                            context.getString(R.string.shopping_list_item_detail_button_accessibility_hint_android)
                        )
                        val activeListItemContainer =
                            holder.dataBinding.root.findViewById<View>(R.id.shoppinglist_item_container)
                        activeListItemContainer.setAccessibilityAction(
                            context.getString(R.string.shopping_list_item_active_cell_accessibility_hint_android)
                        )
                    }
                }
            }
        }
    }

    private fun buildCategoryHeaderModel(category: ProductCategory) {
        itemCategoryHeader {
            // The category's id is the model id; the same id repeated in one build counts as a
            // duplicate model.
            id(category.id.toString())
            text(category.name)
        }
    }

    /**
     * Single entry point for new state. Every argument replaces the previous value, and nulls
     * become empty lists.
     */
    fun setData(
        shoppingListViewItems: List<ShoppingListViewItem>?,
        showBoughtList: Boolean,
        sortOrder: ShoppingListSortOrder,
        categoryOrder: List<String>?,
        productCategories: List<ProductCategory>?,
        notification: LocalNotification?,
        banner: BannerType?,
        showApplianceSaleBanner: Boolean,
        selectedItems: Set<ShoppingListViewItem>,
        storeTags: List<Pair<StoreTagFilter, Boolean>>
    ) {
        // Splits one list into two by isBought. For example, items A (active), B (bought, index 1)
        // and C (bought, index 5) give active [A] and bought [C, B].
        this.activeItems = shoppingListViewItems?.filter { !it.isBought } ?: emptyList()
        this.boughtItems = shoppingListViewItems?.filter { it.isBought }
            ?.sortedByDescending { it.index } ?: emptyList()
        this.showBoughtList = showBoughtList
        this.sortOrder = sortOrder
        this.categoryOrder = categoryOrder ?: emptyList()
        this.productCategories = productCategories ?: emptyList()
        this.notification = notification
        this.banner = banner
        this.showApplianceSaleBanner = showApplianceSaleBanner
        this.selectedItems = selectedItems
        this.storeTags = storeTags
        // Schedules buildModels; nothing on screen changes until that build runs.
        requestModelBuild()
    }

    /**
     * Returns the notification text with its link portion styled as a tappable action that reports
     * the notification.
     */
    private fun getBannerText(notification: LocalNotification): SpannableString {
        val link = context.getString(R.string.local_notification_link)
        // Every branch formats a localized string that embeds the link text; the pair keeps that
        // link so the span can be placed over it.
        val bannerText = when (notification) {
            LocalNotification.LimitedCloudAvailability -> {
                context.getString(
                    R.string.local_notification_limited_cloud_availability_short,
                    link
                )
            }
            is LocalNotification.Maintenance -> {
                context.getString(
                    R.string.local_notification_limited_cloud_maintenance_short_android,
                    notification.getFormattedDuration(),
                    link
                )
            }
        }.let { it to link }
        return SpannableString(bannerText.first).apply {
            // Applies the action span over the link text within this string, colored from the
            // theme attribute; tapping it calls onNotificationTapped.
            applyActionSpan(
                bannerText.second,
                this,
                ColorUtils.getColor(context, R.attr.shopping_list_banner_action)
            ) { onNotificationTapped(notification) }
        }
    }

    /**
     * Epoxy reports errors it recovers from here, for example duplicate model ids; they are only
     * logged.
     */
    override fun onExceptionSwallowed(exception: RuntimeException) {
        Log.e(exception)
    }

    private fun buildApplianceSalesBannerModel() {
        // Expiry is measured from today's midnight, so the time of day does not change the day
        // count.
        val now = OffsetDateTime.now()
        val effectiveDate = now.toMidnight()
        // Whole days between today's midnight and the coupon expiry, truncated. For example,
        // expiry three days ahead at noon gives 3.
        val daysUntilExpired = effectiveDate.until(applianceSalesPreferences.getCouponDetails()?.expirationDate, ChronoUnit.DAYS)

        listShoppinglistApplianceSales {
            id("sales")
            // A tap on the banner body copies the code without the in-list flag and reports
            // seconds since the banner appeared. For example, appearing at epoch 1000 and tapped
            // at 1012 reports 12.
            onBannerClickListener { model, _, view, _ ->
                Log.d("$model, $view")
                copyCouponCodeToClipboard(view, false)
                onSalesBannerCtaTapped(OffsetDateTime.now().toEpochSecond().toInt() - lastAppearanceTime)
            }
            // Only the explicit copy button passes true, which is forwarded as fromShoppingList.
            onCopyCouponClickListener { model, _, view, _ ->
                Log.d("$model, $view")
                copyCouponCodeToClipboard(view, true)
            }
            // Dismiss passes the raw appearance epoch second, not an elapsed time like the CTA.
            onCloseButtonClickListener { model, _, view, _ ->
                Log.d("$model, $view")
                onSalesBannerDismissTapped(lastAppearanceTime)
            }
            headerMode(true)
            // Bind sets the container to full width, clips the background image to its outline,
            // fills in code and validity text, then starts the entry animation.
            onBind { _, view, _ ->
                val containerLayoutParams =
                    view.dataBinding.root.findViewById<View>(R.id.sales_banner_container)?.layoutParams
                containerLayoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                view.dataBinding.root.findViewById<ImageView>(R.id.coupon_bg_image)?.clipToOutline = true
                view.dataBinding.root.findViewById<TextView>(R.id.coupon_code_value).text = applianceSalesPreferences.getCouponDetails()?.code
                // Absolute value keeps the plural form valid even when the expiry date has already
                // passed.
                val days = daysUntilExpired.toInt().absoluteValue
                view.dataBinding.root.findViewById<TextView>(R.id.coupon_valid_date).text =
                    view.dataBinding.root.context.resources.getString(R.string.appliance_sale_banner_coupon_valid_until).format(
                        view.dataBinding.root.context.resources.getQuantityString(R.plurals.datetime_formatted_days, days, days)
                    )
                view.animateSalesBanner()
            }
        }
        // This holds the epoch second taken when the banner model is built.
        lastAppearanceTime = OffsetDateTime.now().toEpochSecond().toInt()
    }

    /**
     * Copying goes through the view model with the banner's appearance time; the snack confirms on
     * every path.
     */
    private fun copyCouponCodeToClipboard(view: View, showToast: Boolean) {
        viewModel.copySalesCouponCodeToClipboard(lastAppearanceTime, fromShoppingList = showToast)
        val copyInfoText = view.context.getString(R.string.appliance_sale_banner_toast_copied_code)
        view.snack(copyInfoText)
    }

    /**
     * Runs the entry animation at once if the validity text is already measured; otherwise it
     * waits for the first layout. The circular reveal needs real width and height, which are zero
     * before layout.
     */
    private fun DataBindingEpoxyModel.DataBindingHolder.animateSalesBanner() {
        val couponDetailsTextView = dataBinding.root.findViewById<TextView>(R.id.coupon_valid_date)!!
        // Laid out with no pending layout request means the current size is final and usable now.
        val alreadyAppeared = ViewCompat.isLaidOut(couponDetailsTextView) && !couponDetailsTextView.isLayoutRequested
        if (alreadyAppeared) {
            dataBinding.root.findViewById<View>(R.id.starburst_discount_outline).apply {
                val originalScaleX = scaleX
                val originalScaleY = scaleY

                // Starburst starts rotated half a turn at double scale, then after 500 ms spends
                // 1000 ms returning to its original rotation and scale while fading to full alpha.
                rotation = 180f
                scaleX = originalScaleX * 2f
                scaleY = originalScaleY * 2f
                animate()
                    .setDuration(STARBURST_ANIMATION_DURATION)
                    .alpha(1f)
                    .rotation(0f)
                    .scaleX(originalScaleX)
                    .scaleY(originalScaleY)
                    .setStartDelay(STARBURST_ANIMATION_DELAY)
                    .start()
            }

            // Reveal is centered at the view's left edge, halfway down. Radius hypot(2w, h) is
            // twice the distance to the farthest corner: for w 100 and h 40 it is about 204
            // against about 102, so the circle fully covers the view before it ends.
            val couponDetailsTextViewRevealAnimator = ViewAnimationUtils.createCircularReveal(
                couponDetailsTextView,
                0,
                couponDetailsTextView.measuredHeight / 2,
                0f,
                hypot(couponDetailsTextView.width * 2.0, couponDetailsTextView.height.toDouble()).toFloat()
            )

            // Reveal starts after a 1000 ms delay and lasts 1500 ms, so it begins once the
            // starburst is mid-animation.
            couponDetailsTextViewRevealAnimator.apply {
                duration = TEXT_ANIMATION_DURATION
                startDelay = TEXT_ANIMATION_DELAY
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                        // do nothing
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // do nothing
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // do nothing
                    }

                    // The text is made visible only when the reveal actually begins, so it stays
                    // as bound during the delay.
                    override fun onAnimationStart(animation: Animator) {
                        couponDetailsTextView.visibility = View.VISIBLE
                    }
                })
                start()
            }
        } else {
            // Runs the same starburst and reveal sequence as the branch above, once, after the
            // next layout.
            couponDetailsTextView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so later layouts of the reused view do not replay the
                    // animation.
                    view.removeOnLayoutChangeListener(this)
                    dataBinding.root.findViewById<View>(R.id.starburst_discount_outline).apply {
                        val originalScaleX = scaleX
                        val originalScaleY = scaleY

                        rotation = 180f
                        scaleX = originalScaleX * 2f
                        scaleY = originalScaleY * 2f
                        animate()
                            .setDuration(STARBURST_ANIMATION_DURATION)
                            .alpha(1f)
                            .rotation(0f)
                            .scaleX(originalScaleX)
                            .scaleY(originalScaleY)
                            .setStartDelay(STARBURST_ANIMATION_DELAY)
                            .start()
                    }

                    // Width and height are now set by layout, so the radius is computed as in the
                    // immediate branch.
                    val couponDetailsTextViewRevealAnimator = ViewAnimationUtils.createCircularReveal(
                        couponDetailsTextView,
                        0,
                        couponDetailsTextView.measuredHeight / 2,
                        0f,
                        hypot(couponDetailsTextView.width * 2.0, couponDetailsTextView.height.toDouble()).toFloat()
                    )

                    couponDetailsTextViewRevealAnimator.apply {
                        duration = TEXT_ANIMATION_DURATION
                        startDelay = TEXT_ANIMATION_DELAY
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {
                                // do nothing
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                // do nothing
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                // do nothing
                            }

                            // Shows the text as the reveal begins, as in the immediate branch.
                            override fun onAnimationStart(animation: Animator) {
                                couponDetailsTextView.visibility = View.VISIBLE
                            }
                        })
                        start()
                    }
                }
            })
        }
    }

    @ColorInt
    private fun getBackgroundColor(isSelected: Boolean, isBought: Boolean): Int {
        return ColorUtils.getColor(
            context,
            when {
                isSelected -> R.attr.productListItemSelectedBackground
                isBought -> R.attr.backgroundListDisabled
                else -> R.attr.backgroundList
            }
        )
    }

    /**
     * Timings in milliseconds for the sales banner animation: the starburst runs from 500 to 1500
     * ms, and the text reveal from 1000 to 2500 ms.
     */
    private companion object {
        @Deprecated(message = "Please apply a fixed duration constant") const val STARBURST_ANIMATION_DURATION =
            1_000L
        @Deprecated(message = "Please apply a fixed duration constant") const val STARBURST_ANIMATION_DELAY =
            500L
        @Deprecated(message = "Please apply a fixed duration constant") const val TEXT_ANIMATION_DURATION =
            1_500L
        @Deprecated(message = "Please apply a fixed duration constant") const val TEXT_ANIMATION_DELAY = 1_000L
    }
}
