/*
 * Turns a snapshot of the storage screen into Epoxy models for a RecyclerView. setData copies a
 * StorageViewData into private fields and requests a rebuild. buildModels then reads only those
 * fields and adds, in order: the cameras header, then an empty view, a set-up view, or the search
 * and sort headers, then an optional top banner, then each compartment with its item groups. User
 * actions are not handled here; clicks, swipes, focus and text changes are forwarded to the
 * constructor callbacks. Swipe-to-delete is wired once, when the controller is attached to an
 * EpoxyRecyclerViewBase.
 */
package com.briratia.hau.food.feature.storage.view.storage

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyController
import com.google.android.material.textfield.TextInputLayout
import com.briratia.hau.food.application.core.epoxy.EpoxyRecyclerViewBase
import com.briratia.hau.food.application.core.view.setAccessibilityAction
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.epoxy.extensions.initSwipe
import com.briratia.hau.food.core.view.ChevronView.Direction
import com.briratia.hau.food.feature.banners.business.model.getIcon
import com.briratia.hau.food.feature.banners.business.model.getMessage
import com.briratia.hau.food.feature.banners.business.model.getNeedsTopPadding
import com.briratia.hau.food.feature.banners.business.model.BannerType
import com.briratia.hau.food.feature.camera.repository.CameraDetails
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.storage.business.extensions.getFormattedDaysMonths
import com.briratia.hau.food.feature.storage.business.extensions.getFormattedDaysMonthsShort
import com.briratia.hau.food.feature.storage.business.model.ExpirationDuration
import com.briratia.hau.food.feature.storage.business.model.getDaysUntil
import com.briratia.hau.food.feature.storage.business.model.StorageCameraPromoComponent
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageItemExpiration
import com.briratia.hau.food.feature.storage.business.model.StorageListItemHeaderWrapper
import com.briratia.hau.food.feature.storage.business.model.StorageListItemWrapper
import com.briratia.hau.food.feature.storage.business.model.StorageSortOrder
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.hngry.ComponentHintBannerBindingModel_
import com.briratia.hau.hngry.ListStorageCameraDeeplinkBindingModel_
import com.briratia.hau.hngry.ListStorageCompartmentBindingModel_
import com.briratia.hau.hngry.ListStorageCompartmentEmptyBindingModel_
import com.briratia.hau.hngry.ListStorageEmptyStorageBindingModel_
import com.briratia.hau.hngry.ListStorageItemBindingModel_
import com.briratia.hau.hngry.ListStorageItemHeaderBindingModel_
import com.briratia.hau.hngry.ListStorageItemHeaderVerticalBindingModel_
import com.briratia.hau.hngry.ListStorageItemVerticalBindingModel_
import com.briratia.hau.hngry.ListStorageSearchHeaderBindingModel_
import com.briratia.hau.hngry.ListStorageSortHeaderBindingModel_
import com.briratia.hau.hngry.R

import org.threeten.bp.OffsetDateTime

/**
 * The callbacks are the only way actions leave this controller. verticalMode chooses the vertical
 * row variants for items and group headers. onSearchTermChanged is internal rather than private,
 * unlike the other callbacks.
 */
class StorageController(
    private val context: Context,
    private val toggleCompartmentCollapse: (compartmentType: StorageCompartmentType) -> Unit,
    private val toggleGroupCollapse: (groupKey: String) -> Unit,
    private val headerItemClicked: (groupKey: String) -> Unit,
    private val presentItemDetails: (item: StorageViewItem) -> Unit,
    private val deleteStorageItems: (items: List<StorageItemId>) -> Unit,
    private val onSubscriptionTeaserTapped: () -> Unit,
    private val onCameraImageTapped: (camera: CameraDetails) -> Unit,
    private val addItemToShoppingList: (itemId: StorageItemId) -> Unit,
    private val onSortOrderTapped: () -> Unit,
    private val onBannerHintClicked: () -> Unit,
    private val onLongClick: (item: StorageViewItem) -> Boolean,
    private val onSelectItem: (item: StorageViewItem) -> Unit,
    private val purchasesClicked: () -> Unit,
    private val headerItemLongClicked: (groupKey: String) -> Unit,
    private val onBannerDismissTapped: (type: BannerType) -> Unit,
    private val onGroupedBannerShow: (groupKey: String) -> Unit,
    private val verticalMode: Boolean = false,
    private val onLockedSearchClicked: () -> Unit,
    private val onSearchFocusListener: (isFocused: Boolean) -> Unit,
    internal val onSearchTermChanged: (term: String) -> Unit,
    private val onSetUpStorageClicked: () -> Unit,
    private val onCamerasHeaderButtonClicked: () -> Unit,
    private val onPromotionActionClicked: (url: String) -> Unit,
    private val onSoftwareUpdateClicked: (camera: CameraDetails) -> Unit,
    private val onCamerasHeaderAnimationFinished: () -> Unit,
    private val onPromotionCodeClicked: (code: String) -> Unit

) : EpoxyController() {

    companion object {
        /**
         * The promotion height is this fraction of the wide promotion width. For example, a 992 px
         * wide promotion gives (992 * 0.71).toInt() = 704 px.
         */
        private const val CAMERA_PROMO_HEIGHT_RATIO = 0.71F
    }

    // The search field's watcher from the last unlocked bind, removed before the next one is added.
    private var searchTextWatcher: TextWatcher? = null

    // Compartments in display order. A swiped group header is also looked up here by its group
    // key.
    private var items: List<StorageViewCompartment> = listOf()
    private var cameras: List<CameraDetails> = listOf()
    private var sortOrder: StorageSortOrder = StorageSortOrder.SmartAvailability
    // Count shown in the sort header. getTotalPurchasesHeaderText compares it against the sum of
    // the per-compartment counts.
    private var totalNumberOfStoragePurchases = 0
    private var isTotalThresholdReached = false
    // Item ids that are drawn as selected. Together with selectedGroups, this only affects
    // isSelected and the row background colour.
    private var selectedItems: Set<StorageItemId> = setOf()
    // Selected multi-item groups, keyed by group key and not by item id.
    private var selectedGroups: Set<String> = setOf()
    // StorageLimitReached, FilterBySmartAvailability and AddFromStorage are drawn at the top of
    // the list. StorageChangeExpirationDate, ChangeRemovalPeriod and ExpiredProducts can only
    // appear under a group whose first item matches.
    private var banner: BannerType? = null
    // Group that the per-group banner is pinned to. setData restores it from the snapshot, and
    // getItemBanner fills it during a build while it is still null.
    private var bannerGroupKey: String? = null
    // A non-empty term keeps the search and sort headers built even when there are no
    // compartments. The term is also written back into the field on every unlocked bind.
    private var currentSearchTerm: String? = null
    private var isEmptyStorage: Boolean = false
    private var isSetUpViewShown: Boolean = false
    private var showCamerasHeader: Boolean = false
    private var isCamerasHeaderExpanded: Boolean = false
    // If this is null and there are no cameras, the any-check in buildModels is not true, so no
    // cameras header is built at all.
    private var promotionConfiguration: List<StoragePromotionConfiguration>? = null
    private var shouldAnimateCamerasHeader: Boolean = false
    private var isSmartSortDebugInfoShown: Boolean = false
    // Decides whether the search field is editable or acts as a locked button that calls
    // onLockedSearchClicked.
    private var isXtraHngry: Boolean = false

    // Sticky headers are exactly the compartment title rows. The bound check keeps
    // getModelAtPosition from being called with an index past the adapter's current count.
    override fun isStickyHeader(position: Int) =
        position < adapter.itemCount && adapter.getModelAtPosition(position) is ListStorageCompartmentBindingModel_

    // The cameras header sits at index 0 whenever the camera list is non-empty, which moves the
    // search header to index 1.
    fun getSearchPosition(): Int = if (cameras.isNotEmpty()) 1 else 0

    private fun buildCompartmentModel(compartment: StorageViewCompartment) {
        // The id is the compartment type's name, so a compartment keeps the same id across
        // rebuilds while its contents change.
        ListStorageCompartmentBindingModel_()
            .id(compartment.type.name)
            .title(getCompartmentTitle(compartment))
            .titleCounter(getCompartmentProductCounter(compartment))
            .apply { if (compartment.isCollapsed) arrowDirection(Direction.DOWN) else arrowDirection(Direction.UP) }
            .compartmentPurchases(getCompartmentPurchases(compartment))
            .onHeaderExpanded { _, _, _, _ -> toggleCompartmentCollapse(compartment.type) }
            .onBind { _, holder, _ ->
                if (compartment.isCompartmentThresholdReached) {
                    // The purchase count is only tappable when the compartment is over its
                    // threshold, which matches the red, underlined styling from
                    // getCompartmentPurchases.
                    holder.dataBinding.root.findViewById<View>(R.id.compartmentPurchaseCount)
                        .setOnClickListener { purchasesClicked() }
                }
                // The accessibility action is rebuilt on each bind, so its show/hide wording
                // follows the collapse state of the current snapshot.
                holder.dataBinding.root.setAccessibilityAction(
                    getCompartmentAccessibilityAction(
                        isCollapsed = compartment.isCollapsed,
                        compartmentName = getCompartmentTitle(compartment)
                    )
                )
            }
            .also(::add)
    }

    // Pluralised purchase count for one compartment. The count both selects the plural form and is
    // formatted into it; for example, 3 picks the form for 3 and inserts "3".
    private fun getCompartmentPurchases(compartment: StorageViewCompartment) =
        context.resources
            .getQuantityString(
                R.plurals.storage_purchase_count,
                compartment.numberOfCompartmentPurchases,
                compartment.numberOfCompartmentPurchases
            )
            .let(::SpannableString)
            .apply {
                // Over the threshold, the whole string is coloured with the theme's
                // signalRedDefault attribute and underlined.
                if (compartment.isCompartmentThresholdReached) {
                    setSpan(
                        ForegroundColorSpan(
                            ColorUtils.getColor(
                                context,
                                R.attr.signalRedDefault
                            )
                        ), 0, length, 0
                    )
                    setSpan(
                        UnderlineSpan(), 0, length, 0
                    )
                }
            }

    // Pluralised product count, shown as the title counter beside the compartment name.
    private fun getCompartmentProductCounter(compartment: StorageViewCompartment) =
        context.resources.getQuantityString(
            R.plurals.storage_list_product_count,
            compartment.numberOfCompartmentProducts,
            compartment.numberOfCompartmentProducts
        )


    // The compartment type supplies its own string resource id for the title.
    private fun getCompartmentTitle(compartment: StorageViewCompartment) =
        context.getString(compartment.type.nameAsStringResource())

    // Wraps a show or hide hint together with the compartment name in the Android hint template. A
    // collapsed compartment announces the show hint; an expanded one announces the hide hint.
    private fun getCompartmentAccessibilityAction(isCollapsed: Boolean, compartmentName: String) =
        context.getString(
            R.string.storage_list_compartment_section_header_accessibility_hint_android,
            context.getString(
                if (isCollapsed) {
                    R.string.storage_list_compartment_section_header_show_accessibility_hint
                } else {
                    R.string.storage_list_compartment_section_header_hide_accessibility_hint
                }
            ), compartmentName
        )

    // Placeholder for an expanded compartment with no groups. Putting the type id into the model
    // id keeps several empty compartments from sharing one id.
    private fun buildEmptyCompartmentModel(type: StorageCompartmentType) {
        ListStorageCompartmentEmptyBindingModel_()
            .id("empty compartment " + type.id)
            .also(::add)
    }

    // Fixed id, because buildModels adds at most one empty view per pass.
    private fun buildEmptyView() {
        ListStorageEmptyStorageBindingModel_()
            .id("storage_empty_view")
            .also(::add)
    }

    // The set-up prompt only forwards its button click. buildModels shows it only when the
    // empty-storage view is not shown.
    private fun buildSetUpView() {
        ListStorageCameraDeeplinkBindingModel_()
            .id("storage_set_up_view")
            .onButtonClick { _ -> onSetUpStorageClicked() }
            .also(::add)
    }


    private fun buildCamerasHeader() {
        // Clears Epoxy's global default snap-helper factory before the header is created, so
        // Carousels created afterwards do not snap. This is a static setting, not one scoped to
        // this model.
        Carousel.setDefaultGlobalSnapHelperFactory(null)
        // The header receives the expanded flag, the cameras and the promotion configuration, plus
        // pixel sizes for both the expanded and collapsed layouts. Those sizes come from dimension
        // resources and the current screen width.
        StorageCamerasHeaderEpoxyModel_()
            .id("cameras-header")
            .context(context)
            .model(
                StoragePromotionalModel(
                    isExpanded = isCamerasHeaderExpanded,
                    cameras = cameras,
                    configuration = promotionConfiguration
                )
            )
            .onViewClicked(onCamerasHeaderButtonClicked)
            .onCameraImageTapped(onCameraImageTapped)
            .onPromotionActionClicked(onPromotionActionClicked)
            .onCodeClicked(onPromotionCodeClicked)
            .onSoftwareUpdatingTapped(onSoftwareUpdateClicked)
            .horizontalMarginExpanded(context.resources.getDimensionPixelSize(R.dimen.storage_cameras_header_expanded_horizontal_margin))
            .horizontalMarginCollapsed(context.resources.getDimensionPixelSize(R.dimen.storage_cameras_header_collapsed_horizontal_margin))
            .horizontalPaddingExpanded(context.resources.getDimensionPixelSize(R.dimen.storage_cameras_header_expanded_horizontal_padding))
            .horizontalPaddingCollapsed(context.resources.getDimensionPixelSize(R.dimen.storage_cameras_header_collapsed_horizontal_padding))
            .heightExpanded(getCamerasHeaderExpandedHeight())
            .heightCollapsed(context.resources.getDimensionPixelSize(R.dimen.storage_cameras_header_collapsed_height))
            .widthExpanded(context.resources.displayMetrics.widthPixels + context.resources.getDimensionPixelSize(R.dimen.storage_cameras_header_expanded_width_padding))
            .widthCollapsed(context.resources.getDimensionPixelSize(R.dimen.storage_cameras_header_collapsed_width))
            .promotionHeight(getPromotionHeight())
            .promotionWideWidth(getPromotionWideWidth())
            .promotionNarrowWidth(context.resources.getDimensionPixelSize(R.dimen.storage_camera_image_width))
            .promotionNarrowHeight(context.resources.getDimensionPixelSize(R.dimen.storage_camera_image_height))
            .also { it.shouldAnimate(shouldAnimateCamerasHeader) }
            .onAnimationFinished(onCamerasHeaderAnimationFinished)
            .also(::add)
    }

    // Expanded height of the cameras header. It is a fixed dimension when cameras exist; otherwise
    // it grows to fit the promotion.
    private fun getCamerasHeaderExpandedHeight(): Int =
        if (cameras.isNotEmpty()) {
            context.resources.getDimensionPixelSize(R.dimen.storage_cameras_header_expanded_height)
        } else {
            val promotionHeight = getPromotionHeight()
            // Without cameras, the height is the promotion plus a collapsed bar and its margin.
            // For example, 704 + 56 + 8 = 768 px for those sizes.
            promotionHeight + context.resources.getDimensionPixelSize(R.dimen.storage_cameras_header_collapsed_height) + context.resources.getDimensionPixelSize(R.dimen.storage_cameras_header_collapsed_horizontal_margin)
        }

    private fun getPromotionHeight(): Int {
        val width = getPromotionWideWidth()
        // The Float product is truncated by toInt, so 704.32 becomes 704.
        return (width * CAMERA_PROMO_HEIGHT_RATIO).toInt()
    }

    private fun getPromotionWideWidth(): Int {
        // Screen width minus two expanded paddings, two expanded margins and one collapsed margin.
        // For example, 1080 - 2*16 - 2*24 - 8 = 992 px.
        return context.resources.displayMetrics.widthPixels - context.resources.getDimensionPixelSize(
            R.dimen.storage_cameras_header_expanded_horizontal_padding
        ) * 2 - context.resources.getDimensionPixelSize(R.dimen.storage_cameras_header_expanded_horizontal_margin) * 2 - context.resources.getDimensionPixelSize(
            R.dimen.storage_cameras_header_collapsed_horizontal_margin
        )
    }

    // The same model is used in both modes; the onBind lambda reconfigures the field to match
    // isXtraHngry on every bind.
    private fun buildSearchHeader() {
        ListStorageSearchHeaderBindingModel_()
            .id("search-header")
            .onBind { _, holder, _ ->
                val endIcon = holder.dataBinding.root.findViewById<TextInputLayout>(R.id.storage_search_input)
                // The clear icon starts hidden. In unlocked mode it is shown again only while the
                // field has text.
                endIcon.setEndIconVisible(false)
                if (!isXtraHngry) {
                    endIcon.editText?.apply {
                        // In locked mode the field cannot take focus but stays clickable, so a tap
                        // never opens the keyboard and instead reaches onLockedSearchClicked.
                        isFocusable = false
                        isFocusableInTouchMode = false
                        isClickable = true
                        setOnClickListener { onLockedSearchClicked() }
                        setHint(R.string.storage_filter_products_not_active_search_bar_hint)
                    }
                } else {
                    endIcon.editText?.apply {
                        // Restores the term from the snapshot, so a rebound or recycled view shows
                        // the current search. The clear icon then follows whether that term is
                        // empty.
                        setText(currentSearchTerm)
                        endIcon.setEndIconVisible(text.isNullOrEmpty().not())
                        // A click listener exists only if this view was last bound in locked mode.
                        // In that case its focusability is restored here; without this step a
                        // recycled view would stay a button.
                        if (hasOnClickListeners()) {
                            setOnClickListener(null)
                            isClickable = false
                            isFocusable = true
                            isFocusableInTouchMode = true
                        }
                        // Focus changes are reported on every change, both gaining and losing
                        // focus.
                        setOnFocusChangeListener { _, isFocused ->
                            onSearchFocusListener(isFocused)
                        }
                        // Removing the previous watcher first keeps one watcher on the field.
                        // Otherwise each rebind would add another, and every keystroke would
                        // report the term several times.
                        removeTextChangedListener(searchTextWatcher)
                        addTextChangedListener(
                            object : TextWatcher {
                                override fun afterTextChanged(text: Editable?) {}

                                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                                    // A null text is reported as an empty string, and the clear
                                    // icon is shown only for non-empty text.
                                    onSearchTermChanged.invoke(text?.toString().orEmpty())
                                    endIcon.setEndIconVisible(text.isNullOrEmpty().not())
                                }
                            }.also { searchTextWatcher = it }
                        )
                        // The active hint replaces the locked hint set in the other branch, which
                        // matters when a view is recycled across the mode change.
                        setHint(R.string.storage_filter_products_active_search_bar_hint)
                    }

                    // Clearing the text fires the watcher above, which reports an empty term and
                    // hides the icon.
                    endIcon.setEndIconOnClickListener { endIcon.editText?.text?.clear() }
                }
            }
            .also(::add)

    }


    private fun buildSortingHeader() {
        ListStorageSortHeaderBindingModel_()
            .apply {
                // The when covers all three sort orders, so each order has exactly one title.
                val titleText = when (sortOrder) {
                    StorageSortOrder.ExpiringSoonest -> R.string.storage_sort_header_expiration
                    StorageSortOrder.NotInStock -> R.string.storage_sort_header_not_available
                    StorageSortOrder.SmartAvailability -> R.string.storage_sort_header_availability
                }

                // Fixed id; at most one sort header is built, always directly after the search
                // header.
                id("sort-header")
                    .apply { titleText(context.getString(titleText)) }
                    .numberOfStorageItemsText(getTotalPurchasesHeaderText())
                    .isCompartmentThresholdReached(isTotalThresholdReached)
                    .onTapped { _, _, _, _ -> onSortOrderTapped() }
                    .onBind { _, holder, _ ->
                        if (isTotalThresholdReached) {
                            // As in the compartment header, the total is clickable only when the
                            // overall threshold is reached.
                            holder.dataBinding.root.findViewById<View>(R.id.total_number_of_items_label)
                                .setOnClickListener { purchasesClicked() }
                        }
                        // Gives the sort button its own accessibility action label.
                        holder.dataBinding.root.findViewById<View>(R.id.sort_button).setAccessibilityAction(context.getString(R.string.storage_sort_header_accessibility_hint_android))
                    }
            }
            .also(::add)
    }


    private fun getTotalPurchasesHeaderText(): SpannableString {
        // Sum of the per-compartment purchase counts, which can differ from the overall total.
        val sumOfTotalPurchases = items.sumOf { it.numberOfCompartmentPurchases }
        val totalItemsString = context.resources.getQuantityString(
            R.plurals.storage_purchase_count,
            totalNumberOfStoragePurchases,
            totalNumberOfStoragePurchases
        )
        // Over the threshold with differing counts, the text becomes the total, then " / ", then
        // the sum. For example, a total of 120 and a sum of 100 append " / 100", and only the
        // final "100" is styled.
        return if (isTotalThresholdReached && totalNumberOfStoragePurchases != sumOfTotalPurchases) {
            SpannableString("$totalItemsString / $sumOfTotalPurchases").apply {
                // The styled range starts at length minus the number of digits in the sum; 100 has
                // 3 digits, so the range covers the last 3 characters.
                val startSpannableIndex = length - sumOfTotalPurchases.toString().length
                setSpan(
                    ForegroundColorSpan(
                        ColorUtils.getColor(
                            context,
                            R.attr.signalRedDefault
                        )
                    ),
                    startSpannableIndex,
                    length,
                    0
                )
                setSpan(UnderlineSpan(), startSpannableIndex, length, 0)
            }
        } else if (isTotalThresholdReached) {
            // Over the threshold with matching counts, the whole total is red and underlined.
            SpannableString(totalItemsString).apply {
                setSpan(
                    ForegroundColorSpan(
                        ColorUtils.getColor(
                            context,
                            R.attr.signalRedDefault
                        )
                    ), 0, length, 0
                )
                setSpan(UnderlineSpan(), 0, length, 0)
            }
        } else {
            // Under the threshold, the text is plain.
            SpannableString(totalItemsString)
        }
    }

    private fun getStorageItemHeaderModel(
        group: StorageViewItemGroup,
        isSelected: Boolean = false
    ): DataBindingEpoxyModel {
        // Expects at least one item, since first() throws on an empty list. The first item
        // supplies the id, the lock state and the shopping-list state for the whole header.
        val firstItem = group.storageItems.first()
        val groupKey = group.groupKey
        val itemId = firstItem.id
        val productIcon = group.icon
        val productName = group.productName
        val note = group.note.orEmpty()
        val smartSortDebugInfo = group.storageItems.firstOrNull()?.smartSortDebugInfo.orEmpty()
        val isInStorageListLocked = firstItem.isAddingToStorageListLocked
        // When no item has an expiration, getGroupDescription receives false and returns null.
        val atLeastOneItemHasAvailableExpiration =
            group.storageItems.any { it.expiration !is StorageItemExpiration.NoExpiration }
        val groupExpirationText = getGroupDescription(
            group = group,
            comparingToNow = atLeastOneItemHasAvailableExpiration
        )
        // isDetailed is true here, so an Unknown first-item expiration uses the detail colour.
        val expirationForegroundColor =
            getExpirationTextColor(
                expiration = group.firstItemExpiration,
                isDetailed = true
            )
        val expirationRemainingDiagrams =
            group.storageItems.getExpirationIndicatorsFromList(sortOrder)
        // A collapsed group shows a downward arrow; an expanded group shows an upward one.
        val arrowDirection = if (group.isCollapsed) Direction.DOWN else Direction.UP
        val addShoppingListIconToShow =
            getAddToShoppingListIcon(firstItem)
        // Group headers always count as standalone, so they use backgroundList unless the group is
        // selected.
        val headerBackgroundColor = getBackgroundColor(isStandalone = true, isSelected)
        val shouldHideAccessibilityInfo = firstItem.hasProductImage
        // These lambdas ignore their argument and always act on this group's key or first item.
        // The long click returns true to report the event as handled.
        val onToggleSelection = { _: String -> toggleGroupCollapse(group.groupKey) }
        val onHeaderClicked = { _: String -> headerItemClicked(group.groupKey) }
        val onAddToShoppingList = { _: StorageItemId -> addItemToShoppingList(firstItem.id) }
        val onLongClick = { _: String ->
            headerItemLongClicked(group.groupKey)
            true
        }
        val shoppingListIconIsVisible = firstItem.canBeAddedToShoppingList

        // The wrapper receives verticalMode and returns the matching header model.
        return StorageListItemHeaderWrapper.parseToDataBindingEpoxyModel(
            isVertical = verticalMode,
            groupKey = groupKey,
            id = itemId,
            icon = productIcon,
            name = productName,
            note = note,
            isSmartSortDebugInfoVisible = isSmartSortDebugInfoShown,
            smartSortDebugInfo = smartSortDebugInfo,
            addItemToShoppingListIconLocked = isInStorageListLocked,
            expiration = groupExpirationText,
            expirationTextColor = expirationForegroundColor,
            expirationIndicatorTypes = expirationRemainingDiagrams,
            arrowDirection = arrowDirection,
            addItemToShoppingListIcon = addShoppingListIconToShow,
            isSelected = isSelected,
            backgroundColor = headerBackgroundColor,
            hasProductImage = shouldHideAccessibilityInfo,
            toggleGroupCollapse = onToggleSelection,
            headerItemClicked = onHeaderClicked,
            addItemToShoppingList = onAddToShoppingList,
            headerItemLongClicked = onLongClick,
            showAddToShoppingList = shoppingListIconIsVisible
        )
    }


    // One icon is used when the item can still be added to the shopping list, and another when it
    // cannot.
    private fun getAddToShoppingListIcon(firstItem: StorageViewItem) = when (firstItem.canBeAddedToShoppingList) {
        true -> R.drawable.ic_add_to_shoppinglist
        else -> R.drawable.ic_added_to_shoppinglist
    }

    private fun getGroupDescription(
        group: StorageViewItemGroup,
        comparingToNow: Boolean
    ): String? {
        // Only groups with at least one expiring item get a description. A null return tells the
        // wrapper there is none.
        if (comparingToNow) {
            val expirationTime = group.firstItemExpiration
            val duration = expirationTime.remainingDuration
            // The zero-duration check runs before the type match, so any expiration with a zero
            // remaining duration reads as today, whatever its subtype.
            return if (duration.isZero) {
                // SmartAvailability and NotInStock use the *_newest strings; ExpiringSoonest uses
                // the *_oldest strings. The same split repeats in each branch below.
                if (sortOrder == StorageSortOrder.SmartAvailability || sortOrder == StorageSortOrder.NotInStock) {
                    context.getString(R.string.storage_item_grouped_expiration_today_newest)
                } else {
                    context.getString(R.string.storage_item_grouped_expiration_today_oldest)
                }
            } else when (expirationTime) {
                is StorageItemExpiration.Expired -> {
                    if (sortOrder == StorageSortOrder.SmartAvailability || sortOrder == StorageSortOrder.NotInStock) {
                        context.getString(
                            R.string.storage_item_grouped_expiration_past_newest,
                            getFormattedDurationDative(expirationTime)
                        )
                    } else {
                        context.getString(
                            R.string.storage_item_grouped_expiration_past_oldest,
                            getFormattedDurationDative(expirationTime)
                        )
                    }
                }
                is StorageItemExpiration.ExpiringSoon,
                is StorageItemExpiration.NotExpired -> {
                    if (sortOrder == StorageSortOrder.SmartAvailability || sortOrder == StorageSortOrder.NotInStock) {
                        context.getString(
                            R.string.storage_item_grouped_expiration_future_newest,
                            getFormattedDuration(expirationTime)
                        )
                    } else {
                        context.getString(
                            R.string.storage_item_grouped_expiration_future_oldest,
                            getFormattedDuration(expirationTime)
                        )
                    }
                }
                is StorageItemExpiration.NoExpiration -> return ""
                is StorageItemExpiration.Unknown -> context.getString(R.string.storage_item_expiration_time_unknown)
            }
        }
        // Reached only when comparingToNow is false.
        return null
    }

    private fun getStorageItemModel(
        item: StorageViewItem,
        isSingleItemGroup: Boolean = false,
        isSelected: Boolean = false
    ): DataBindingEpoxyModel {
        val id = item.id.stringValue
        val itemId = item.id
        val productIcon = item.icon
        val productName = item.productName
        val note = item.note.orEmpty()
        // A missing quantity and unit fall back to 0.0 and QuantityUnit.EMPTY.
        val quantity = item.quantityAndUnit?.quantity ?: 0.0
        val quantityUnit = item.quantityAndUnit?.unit ?: QuantityUnit.EMPTY
        // The remaining-time line appears only on rows nested under a group header that have an
        // expiration. A single-item row gets the full description from getDescription instead.
        val shouldShowInfoAboutItem = !isSingleItemGroup && item.expiration !is StorageItemExpiration.NoExpiration
        // The debug info and the shopping-list lock apply only to single-item rows, which stand in
        // for a group header.
        val shouldShowSmartSortIcon = isSingleItemGroup && isSmartSortDebugInfoShown
        val smartSortDebugInfo = item.smartSortDebugInfo.orEmpty()
        val isInStorageListLocked = isSingleItemGroup && item.isAddingToStorageListLocked
        val shouldHideAccessibilityInfo = item.hasProductImage
        // Text describing how long ago the item was bought, computed against the current time at
        // build.
        val boughtDateText = getBoughtText(item.boughtDate)
        val expirationDateText = getDescription(item.expiration, isSingleItemGroup)
        val expirationForegroundColor =
            getExpirationTextColor(item.expiration, isSingleItemGroup)
        val expirationRemainingDiagrams =
            item.expiration.getExpirationIndicator()
        val addShoppingListIconToShow = getAddToShoppingListIcon(item)
        // These lambdas ignore their argument and use the captured item.
        val onClick = { _: StorageItemId -> presentItemDetails(item) }
        val onAddToShoppingList = { _: StorageItemId -> addItemToShoppingList(item.id) }
        // The qualified name is needed because this local val shadows the onLongClick constructor
        // property.
        val onLongClick = { _: StorageViewItem -> this@StorageController.onLongClick(item) }
        val onItemSelected = { _: StorageViewItem -> onSelectItem(item) }
        // A single-item row uses the standalone background, like a group header.
        val itemBackgroundColor = getBackgroundColor(isSingleItemGroup, isSelected)
        val accessibilityText = getAccessibilityText(item.expiration)
        val shoppingListIconIsVisible = item.canBeAddedToShoppingList
        return StorageListItemWrapper.parseToDataBindingEpoxyModel(
            isVertical = verticalMode,
            id = id,
            storageItemId = itemId,
            icon = productIcon,
            name = productName,
            note = note,
            quantity = quantity,
            unit = quantityUnit,
            item = item,
            isHeader = isSingleItemGroup,
            isRemainingTimeVisible = shouldShowInfoAboutItem,
            isSmartSortDebugInfoVisible = shouldShowSmartSortIcon,
            smartSortDebugInfo = smartSortDebugInfo,
            isAddToShoppingListIconLocked = isInStorageListLocked,
            hasProductImage = shouldHideAccessibilityInfo,
            boughtDate = boughtDateText,
            expirationString = expirationDateText,
            expirationTextColor = expirationForegroundColor,
            type = expirationRemainingDiagrams,
            addItemToShoppingListIcon = addShoppingListIconToShow,
            presentItemDetails = onClick,
            addItemToShoppingList = onAddToShoppingList,
            itemLongClick = onLongClick,
            isSelected = isSelected,
            onSelectItem = onItemSelected,
            backgroundColor = itemBackgroundColor,
            expirationAccessibilityText = accessibilityText,
            isNotOnShoppingList = shoppingListIconIsVisible
        )
    }

    // Selection takes precedence over the standalone flag; only when neither applies is the plain
    // background used.
    private fun getBackgroundColor(isStandalone: Boolean, isSelected: Boolean): Int {
        return ColorUtils.getColor(
            context, when {
                isSelected -> R.attr.productListItemSelectedBackground
                isStandalone -> R.attr.backgroundList
                else -> R.attr.background
            }
        )
    }

    private fun getBoughtText(boughtDate: OffsetDateTime): String {
        // Counts days from the bought date to now. A result of 0 days reads as bought today;
        // otherwise months and days are formatted with the dative forms.
        val duration = ExpirationDuration.ofDays(boughtDate.getDaysUntil(OffsetDateTime.now()))
        return if (duration.days == 0) {
            context.getString(R.string.storage_item_bought_today)
        } else {
            context.getString(
                R.string.storage_item_bought,
                duration.getFormattedDaysMonths(
                    context,
                    R.plurals.datetime_formatted_months_dative,
                    R.plurals.datetime_formatted_days_dative
                )
            )
        }
    }

    private fun getDescription(
        expiration: StorageItemExpiration,
        isStandaloneItem: Boolean
    ): SpannableString {
        return when {
            // Standalone rows get full sentences; nested rows get a short duration string with
            // sized spans.
            isStandaloneItem -> {
                when {
                    // As in getGroupDescription, a zero remaining duration reads as today before
                    // the expiration type is checked.
                    expiration.remainingDuration.isZero -> {
                        SpannableString(context.getString(R.string.storage_item_expiration_time_today))
                    }
                    else -> {
                        val expirationText = when (expiration) {
                            is StorageItemExpiration.ExpiringSoon,
                            is StorageItemExpiration.NotExpired -> {
                                context.getString(
                                    R.string.storage_item_expiration_left,
                                    getFormattedDuration(expiration)
                                )
                            }
                            is StorageItemExpiration.Expired -> {
                                context.getString(
                                    R.string.storage_item_expiration_past,
                                    getFormattedDurationDative(expiration)
                                )
                            }
                            is StorageItemExpiration.Unknown -> context.getString(R.string.storage_item_expiration_time_unknown)
                            is StorageItemExpiration.NoExpiration -> ""
                        }
                        // The standalone branch applies no spans, only plain text.
                        SpannableString(expirationText)
                    }
                }
            }
            else -> {
                // Nested rows with an Unknown expiration show the undefined text. All other nested
                // rows go through createExpirationString.
                when (expiration) {
                    is StorageItemExpiration.Unknown ->
                        SpannableString(context.getString(R.string.storage_item_undefined_expiration))
                    else ->
                        createExpirationString(getFormattedRemainingDays(expiration))
                }
            }
        }
    }

    // Spoken text for a nested row: a fixed label for Unknown, otherwise the dative duration.
    private fun getAccessibilityText(expiration: StorageItemExpiration): String {
        return when (expiration) {
            is StorageItemExpiration.Unknown ->
                context.getString(R.string.storage_item_expiration_time_unknown_accessibility_label)
            else -> getFormattedDurationDative(expiration)
        }
    }

    private fun createExpirationString(expiration: String): SpannableString {
        // Splits the short duration at the first whitespace. For a string like "12 d", the
        // position is 2, so "12" gets the digit size and " d" gets the text size.
        val position = expiration.firstIndexThatIsNotDigit()
        return SpannableString(expiration).apply {
            setSpan(
                AbsoluteSizeSpan(
                    context.resources.getDimensionPixelSize(
                        R.dimen.storage_list_item_expiration_digit_size
                    )
                ),
                0,
                position,
                0
            )

            setSpan(
                AbsoluteSizeSpan(
                    context.resources.getDimensionPixelSize(
                        R.dimen.storage_list_item_expiration_text_size
                    )
                ),
                position,
                length,
                0
            )
        }
    }

    private fun String.firstIndexThatIsNotDigit() =
        indexOfFirst {
            // A whitespace character is never a digit or '-', so the condition matches the first
            // whitespace. indexOfFirst returns -1 when there is none.
            it.isWhitespace() && (!it.isDigit() || it != '-')
        }

    // Only an Unknown expiration in detailed mode gets the special colour; every other case uses
    // textPrimary.
    private fun getExpirationTextColor(expiration: StorageItemExpiration, isDetailed: Boolean) =
        ColorUtils.getColor(
            context,
            when {
                expiration is StorageItemExpiration.Unknown && isDetailed -> {
                    R.attr.storageItemDetailUnknownExpirationTextColor
                }

                else -> R.attr.textPrimary

            }
        )

    // Dative plural forms, used after "past" wording, in the bought text and in accessibility
    // text.
    private fun getFormattedDurationDative(expiration: StorageItemExpiration): String =
        expiration.remainingDuration.getFormattedDaysMonths(
            context,
            R.plurals.datetime_formatted_months_dative,
            R.plurals.datetime_formatted_days_dative
        )


    // Default day and month forms, used in future-tense text.
    private fun getFormattedDuration(expiration: StorageItemExpiration): String =
        expiration.remainingDuration.getFormattedDaysMonths(context)


    // Compact form for nested rows, later split by createExpirationString.
    private fun getFormattedRemainingDays(expiration: StorageItemExpiration): String =
        expiration.remainingDuration.getFormattedDaysMonthsShort(context)

    private fun buildBannerModel() {
        // buildModels calls this only when banner is one of three types, so the non-null
        // assertions hold there.
        ComponentHintBannerBindingModel_()
            .id(banner?.name)
            .message(banner?.getMessage(context, getBannerAction(banner!!)))
            .needsTopPadding(banner?.getNeedsTopPadding())
            .icon(banner?.getIcon())
            .onCloseClick { _, _, _, _ -> onBannerDismissTapped(banner!!) }
            .onBind { _, holder, _ ->
                holder.dataBinding.root.findViewById<View>(R.id.close_button)
                    .setAccessibilityAction(context.getString(R.string.banner_hint_close_accessibility_hint_android))
            }
            .also(::add)
    }

    // Same banner layout as buildBannerModel, but without the close-button accessibility action
    // set in onBind.
    private fun getBannerItemModel(type: BannerType, message: SpannableString): DataBindingEpoxyModel {
        return ComponentHintBannerBindingModel_()
            .id(type.name)
            .icon(type.getIcon())
            .message(message)
            .needsTopPadding(type.getNeedsTopPadding())
            .onCloseClick { _, _, _, _ -> onBannerDismissTapped(type) }


    }

    // StorageLimitReached opens purchases; FilterBySmartAvailability and ChangeRemovalPeriod go to
    // onBannerHintClicked. Every other type gets no action.
    private fun getBannerAction(type: BannerType): (() -> Unit)? =
        when (type) {
            BannerType.StorageLimitReached -> purchasesClicked
            BannerType.FilterBySmartAvailability,
            BannerType.ChangeRemovalPeriod -> onBannerHintClicked
            else -> null
        }

    private fun addRedactedGroupsModel(compartment: StorageViewCompartment) {
        // Nothing is added when a compartment has no redacted groups.
        compartment
            .redactedGroups
            .takeIf(List<StorageViewItemGroup>::isNotEmpty)
            ?.flatMap(::getGroupModels)
            ?.let {
                // The models of all redacted groups are flattened into one Epoxy group. It carries
                // the compartment type, the pre-redaction group count and the subscription teaser
                // button.
                RedactedStorageItemsEpoxyGroup_(it.toTypedArray())

                    .compartment(compartment.type)
                    .totalNumberOfItemsInCompartment(compartment.numberOfGroupsBeforeRedaction)
                    .onButtonTapped(onSubscriptionTeaserTapped)
                    .addTo(this)
            }
    }

    private fun getGroupModels(group: StorageViewItemGroup): List<DataBindingEpoxyModel> {
        return mutableListOf<DataBindingEpoxyModel>().apply {
            // A one-item group is drawn as a single item row acting as its header. Any pinned
            // banner follows that row.
            if (group.storageItems.size == 1) {
                group.storageItems.first().let {
                    val isSelected = selectedItems.contains(it.id)
                    add(getStorageItemModel(it, isSingleItemGroup = true, isSelected))
                }
                val itemBanner = getItemBanner(group, banner)
                if (itemBanner != null) add(itemBanner)
            } else {
                // Multi-item groups are selected by group key, independently of their items' ids.
                val groupIsSelected = selectedGroups.contains(group.groupKey)
                add(getStorageItemHeaderModel(group, groupIsSelected))
                val itemBanner = getItemBanner(group, banner)
                if (itemBanner != null) add(itemBanner)
                // Children are added only when the group is expanded. The banner always sits
                // between the header and the children.
                if (!group.isCollapsed) {
                    group.storageItems.forEach {
                        val isSelected = selectedItems.contains(it.id)
                        add(getStorageItemModel(it, isSingleItemGroup = false, isSelected))
                    }
                }
            }
        }

    }

    // The item banner stays attached to the first group it was shown for
    private fun getItemBanner(group: StorageViewItemGroup, type: BannerType?) =
        if (canShowItemBanner(group.storageItems.first().expiration, type)) {
            // The first eligible group in build order claims the banner, and the claim is reported
            // through onGroupedBannerShow. This writes state during buildModels, so it can only
            // happen once per snapshot until setData supplies a key again.
            if (bannerGroupKey == null) {
                bannerGroupKey = group.groupKey
                onGroupedBannerShow(group.groupKey)
                getBannerItemModel(type!!, type.getMessage(context, getBannerAction(type)))
            } else if (bannerGroupKey == group.groupKey) {
                getBannerItemModel(type!!, type.getMessage(context, getBannerAction(type)))
            } else {
                // Other eligible groups get nothing, so at most one group banner is shown.
                null
            }
        } else {
            null
        }

    private fun canShowItemBanner(expiration: StorageItemExpiration, banner: BannerType?): Boolean {
        // Each banner type is matched only against the expiration of the group's first item, as
        // passed in by getItemBanner.
        return (
                banner == BannerType.StorageChangeExpirationDate &&
                        expiration == StorageItemExpiration.Unknown
                ) ||
                (
                        banner == BannerType.ChangeRemovalPeriod &&
                                expiration is StorageItemExpiration.Expired
                        ) ||
                (
                        banner == BannerType.ExpiredProducts &&
                                expiration is StorageItemExpiration.Expired
                        )
    }

    override fun buildModels() {
        when {
            // Without cameras, the header is built only if the promotion configuration has a wide
            // tile ad. With cameras, it is always built.
            cameras.isEmpty() -> if (promotionConfiguration?.any { it.component === StorageCameraPromoComponent.CN_TILE_AD_WIDE } == true) buildCamerasHeader()
            else -> buildCamerasHeader()
        }
        when {
            // The empty-storage view takes precedence over the set-up view. Either one replaces
            // the headers, banner and compartments.
            isEmptyStorage -> buildEmptyView()
            isSetUpViewShown -> buildSetUpView()
            else -> {
                when {
                    // The search and sort headers appear when there are compartments, or when a
                    // search term is active. The second case keeps the field visible when a search
                    // matches nothing.
                    items.isNotEmpty() -> {
                        buildSearchHeader()
                        buildSortingHeader()
                    }

                    else -> {
                        if (!currentSearchTerm.isNullOrEmpty()) {
                            buildSearchHeader()
                            buildSortingHeader()
                        }
                    }
                }
                // Only these three banner types are drawn at the top; the others can appear under
                // groups through getGroupModels.
                if (banner == BannerType.StorageLimitReached ||
                    banner == BannerType.FilterBySmartAvailability ||
                    banner == BannerType.AddFromStorage
                ) {
                    buildBannerModel()
                }
                items.forEach { compartment ->
                    buildCompartmentModel(compartment)
                    // A collapsed compartment contributes only its title row.
                    if (!compartment.isCollapsed) {
                        when {
                            compartment.storageItemGroups.isEmpty() -> buildEmptyCompartmentModel(compartment.type)
                            else -> {
                                // Group models are added in compartment order, and redacted groups
                                // follow the visible ones.
                                compartment.storageItemGroups.forEach { group ->
                                    add(getGroupModels(group))
                                }
                                addRedactedGroupsModel(compartment)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The super call runs first so Epoxy attaches its adapter before swipe handling is set up.
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView as EpoxyRecyclerViewBase).apply {
            // The RecyclerView must be an EpoxyRecyclerViewBase, or the cast throws. A swiped item
            // row deletes just that item's id.
            initSwipe(ListStorageItemBindingModel_::class.java, {
                deleteStorageItems(listOf(it.storageItemId()))
            }, onSwipeProgress)
            initSwipe(ListStorageItemVerticalBindingModel_::class.java, {
                deleteStorageItems(listOf(it.storageItemId()))
            }, onSwipeProgress)
            initSwipe(ListStorageItemHeaderBindingModel_::class.java, {
                // A swiped header is matched by group key against each compartment in order. The
                // first match has all of its item ids deleted; if nothing matches, nothing is
                // deleted.
                List(items.size) { index -> items[index].storageItemGroups.firstOrNull { item -> item.groupKey == it.groupKey() } }
                    .filterNotNull()
                    .firstOrNull()
                    ?.let { group ->
                        deleteStorageItems(group.storageItems.map(StorageViewItem::id)) // Delete all the items inside StorageViewItemGroup
                    }
            }, onSwipeProgress)
            // Same lookup as above, for the vertical header variant.
            initSwipe(
                ListStorageItemHeaderVerticalBindingModel_::class.java, {
                    List(items.size) { index ->
                        items[index].storageItemGroups.firstOrNull { item -> item.groupKey == it.groupKey() }
                    }
                        .filterNotNull()
                        .firstOrNull()
                        ?.let { group ->
                            deleteStorageItems(group.storageItems.map(StorageViewItem::id)) // Delete all the items inside StorageViewItemGroup
                        }
                },
                onSwipeProgress
            )

        }
    }

    // Every field read by buildModels is replaced here. isXtraHngry comes separately from the
    // snapshot.
    fun setData(storageViewData: StorageViewData, isXtraHngry: Boolean) {
        this.items = storageViewData.items
        this.cameras = storageViewData.cameras
        this.sortOrder = storageViewData.sortOrder
        // The total is computed by the snapshot's own method rather than read as a stored field.
        this.totalNumberOfStoragePurchases = storageViewData.getTotalNumberOfStoragePurchases()
        this.isTotalThresholdReached = storageViewData.isTotalThresholdReached
        this.isSmartSortDebugInfoShown = storageViewData.isSmartSortDebugInfoShown
        this.selectedItems = storageViewData.selectedItems
        this.selectedGroups = storageViewData.selectedGroups
        this.banner = storageViewData.hintBanner
        // Restoring the key keeps the group banner on the group it was first shown for, instead of
        // letting getItemBanner pick a new one.
        this.bannerGroupKey = storageViewData.bannerGroupKey
        this.currentSearchTerm = storageViewData.currentSearchTerm
        this.isEmptyStorage = storageViewData.isEmptyNoticeShown
        this.isSetUpViewShown = storageViewData.isSetUpStorageShown
        this.isXtraHngry = isXtraHngry
        this.isCamerasHeaderExpanded = storageViewData.isCamerasHeaderExpanded
        this.showCamerasHeader = storageViewData.showCamerasHeaderView
        this.promotionConfiguration = storageViewData.promotionConfiguration
        this.shouldAnimateCamerasHeader = storageViewData.shouldAnimateCamerasHeader
        // All fields are assigned before the rebuild is requested, so the next buildModels pass
        // sees a consistent snapshot.
        requestModelBuild()
    }

}
