/*
 * Builds an Epoxy list of consent settings: a headline, then headers that expand to show their
 * items, and items that expand to show a description. Expansion state lives only in this
 * controller and flips on row clicks, while checked state arrives from the view model through
 * updateViewState; both paths end in requestModelBuild, which reruns buildModels. When
 * navArgs.onlyNewConsent is set, headers and items are narrowed to codes found in
 * consentChangeRepository.newConsentChanges. Toggle taps go out through the callbacks and do not
 * change checked state here.
 */
package com.briratia.hau.food.feature.consent.view

import com.airbnb.epoxy.EpoxyController
import com.briratia.hau.food.core.view.ChevronView
import com.briratia.hau.food.feature.consent.business.ConsentSettings
import com.briratia.hau.food.feature.consent.business.ConsentSettingsViewModel
import com.briratia.hau.food.feature.consent.repository.ConsentChangeRepository
import com.briratia.hau.hngry.ItemConsentSettingsDescriptionBindingModel_
import com.briratia.hau.hngry.ItemConsentSettingsHeaderBindingModel_
import com.briratia.hau.hngry.ItemConsentSettingsItemBindingModel_
import com.briratia.hau.hngry.LayoutConsentSettingsHeadlineBindingModel_

class ConsentSettingsController(
    private val onBackButtonClicked: () -> Unit,
    private val onHeaderToggled: (ConsentSettings.Header) -> Unit,
    private val onItemToggled: (ConsentSettings.Item) -> Unit,
    private val navArgs: ConsentSettingsFragmentArgs,
    private val consentChangeRepository: ConsentChangeRepository
) : EpoxyController() {

    /**
     * Expansion is view-only state that is never reported out, so it survives every view-state
     * update.
     */
    private val expandedHeaders = mutableSetOf<ConsentSettings.Header>()
    private val expandedItems = mutableSetOf<ConsentSettings.Item>()

    /**
     * Replaced whole by updateViewState; until the first update both sets are empty, so only
     * required entries render checked.
     */
    private var checkedHeaders = emptySet<ConsentSettings.Header>()
    private var checkedItems = emptySet<ConsentSettings.Item>()

    /**
     * Required headers always render checked whatever the view state says, and are disabled when
     * added so the user cannot untick them.
     */
    private fun isChecked(header: ConsentSettings.Header) = checkedHeaders.contains(header) || header.isRequired

    private fun isExpanded(header: ConsentSettings.Header) = expandedHeaders.contains(header)

    private fun isChecked(item: ConsentSettings.Item) = checkedItems.contains(item) || item.isRequired

    private fun isExpanded(item: ConsentSettings.Item) = expandedItems.contains(item)

    /**
     * Flips expansion and rebuilds; both the chevron direction and whether child rows are added
     * come from this set.
     */
    private fun onHeaderClicked(header: ConsentSettings.Header) {
        if (expandedHeaders.contains(header)) {
            expandedHeaders.remove(header)
        } else {
            expandedHeaders.add(header)
        }
        requestModelBuild()
    }

    private fun onItemClicked(item: ConsentSettings.Item) {
        if (expandedItems.contains(item)) {
            expandedItems.remove(item)
        } else {
            expandedItems.add(item)
        }
        requestModelBuild()
    }

    override fun buildModels() {
        addHeadline()
        if (navArgs.onlyNewConsent) {
            // Only show headers that contain at least one newly changed consent
            consentChangeRepository.newConsentChanges.flatMap { consent ->
                ConsentSettings.headers.filter { header ->
                    header.items.any { it.code == consent.code }
                }
            }.distinct().forEach {
                // distinct() above keeps a header holding several new consent codes from being
                // added more than once under the same model id.
                addConsentSettingsHeader(it)
            }
        } else {
            ConsentSettings.headers.forEach { header ->
                addConsentSettingsHeader(header)
            }
        }
    }

    private fun addHeadline() {
        LayoutConsentSettingsHeadlineBindingModel_()
            .id("headline")
            .onBackButtonClickListener { _ -> onBackButtonClicked() }
            .addTo(this)
    }

    private fun addConsentSettingsHeader(header: ConsentSettings.Header) {
        // Ids are built from resource ids so they stay the same across rebuilds and Epoxy can diff
        // rows.
        ItemConsentSettingsHeaderBindingModel_()
            .id("header-${header.nameRes}")
            .textRes(header.nameRes)
            .arrowDirection(if (isExpanded(header)) ChevronView.Direction.UP else ChevronView.Direction.DOWN)
            .isChecked(isChecked(header))
            .isEnabled(!header.isRequired)
            .onHeaderClickListener { _ -> onHeaderClicked(header) }
            .onHeaderToggleListener { _ -> onHeaderToggled(header) }
            .addTo(this)

        if (isExpanded(header)) {
            // In new-only mode an expanded header lists only the items whose code is among the new
            // changes; a header with items A, B and C and one new change for B shows just B.
            if (navArgs.onlyNewConsent) {
                val newConsentChanges = consentChangeRepository.newConsentChanges
                header.items.forEach { item ->
                    if (newConsentChanges.map { it.code }.contains(item.code)) addConsentSettingsItem(item)
                }
            } else {
                header.items.forEach { addConsentSettingsItem(it) }
            }
        }
    }

    private fun addConsentSettingsItem(item: ConsentSettings.Item) {
        ItemConsentSettingsItemBindingModel_()
            .id("item-${item.nameRes}")
            .textRes(item.nameRes)
            .arrowDirection(if (isExpanded(item)) ChevronView.Direction.UP else ChevronView.Direction.DOWN)
            .isChecked(isChecked(item))
            .isEnabled(!item.isRequired)
            .onItemClickListener { _ -> onItemClicked(item) }
            .onItemToggleListener { _ -> onItemToggled(item) }
            .addTo(this)

        // Only an expanded item gets its description row, added right after it so it appears
        // beneath it.
        if (isExpanded(item)) {
            ItemConsentSettingsDescriptionBindingModel_()
                .id("description-${item.descriptionRes}")
                .descriptionRes(item.descriptionRes)
                .addTo(this)
        }
    }

    /**
     * Takes the checked sets from each new view state and schedules a rebuild, leaving expansion
     * as it was.
     */
    fun updateViewState(viewState: ConsentSettingsViewModel.ViewState) {
        checkedHeaders = viewState.checkedHeaders
        checkedItems = viewState.checkedItems
        requestModelBuild()
    }
}
