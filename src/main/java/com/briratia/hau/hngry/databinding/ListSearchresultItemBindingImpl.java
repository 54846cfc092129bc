/*
 * Binds one search-result row to its variables. Each setter stores a value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits, derives
 * texts and visibilities from the stored values, and writes only the views whose bits are set. The
 * row includes a chip layout whose binding is a child of this one, so invalidation, pending checks
 * and execution are passed on to it. Three click areas share one listener type tagged 1 to 3, and
 * _internalCallbackOnClick turns each tag into a call on the current view model, doing nothing
 * while none is set.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

/**
 * Implements the callback Listener so the three shared click listeners can route back into
 * _internalCallbackOnClick with their source id.
 */
public class ListSearchresultItemBindingImpl extends ListSearchresultItemBinding implements com.briratia.hau.hngry.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twenty slots in total: 0 to 11 hold the root and the expression-bound views,
        // 12 holds the included chip binding, and 13 to 19 hold views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Slot 1, the search result container, gets one include named component_chip, and its
        // binding lands in slot 12.
        sIncludes.setIncludes(1, 
            new String[] {"component_chip"},
            new int[] {12},
            new int[] { R.layout.component_chip});
        // Views that are only looked up by id, and not bound to expressions, get fixed slots 13 to
        // 19 here, which mapBindings uses to fill the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_barrier, 13);
        sViewsWithIds.put(R.id.checkmark, 14);
        sViewsWithIds.put(R.id.info, 15);
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.tagSummary, 17);
        sViewsWithIds.put(R.id.textLink, 18);
        sViewsWithIds.put(R.id.panelChips, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each of the three listeners is created once in the constructor and never replaced, which is
     * why executeBindings attaches them only when the invalidate-all bit is set.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Public entry point: mapBindings walks the root view into a 20-slot array, which the private
     * constructor then casts into typed fields.
     */
    public ListSearchresultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ListSearchresultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the only one is the included chip binding,
        // watched through onFieldChange as local field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[10]
            , (com.google.android.material.chip.ChipGroup) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.briratia.hau.hngry.databinding.ComponentChipBinding) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags on the expression-bound views after mapBindings has used them to locate
        // those views.
        this.assignTagsView.setTag(null);
        this.infoClickArea.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchResultView.setTag(null);
        this.shoppinglistGoToProductDetail.setTag(null);
        // Registers the included chip binding as a child so that it is tracked together with this
        // binding.
        setContainedBinding(this.shoppinglistSearchresultChip);
        this.shoppinglistSearchresultDebug.setTag(null);
        this.shoppinglistSearchresultIcon.setTag(null);
        this.shoppinglistSearchresultName.setTag(null);
        this.shoppinglistSearchresultNote.setTag(null);
        this.shoppinglistSearchresultPicture.setTag(null);
        this.shoppinglistSearchresultQuantityUnit.setTag(null);
        this.textLinkClickArea.setTag(null);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.briratia.hau.hngry.generated.callback.OnClickListener(this, 3);
        // Source ids: 1 goes to the tag assign view, 2 to the info click area and 3 to the text
        // link click area, as wired at the end of executeBindings.
        mCallback4 = new com.briratia.hau.hngry.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.briratia.hau.hngry.generated.callback.OnClickListener(this, 1);
        // Called last so that every field, including the listeners, exists before the first rebind
        // is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 is included in every mask that
                // executeBindings tests, so this single bit forces every block to run.
                mDirtyFlags = 0x80L;
        }
        // The child chip binding is invalidated as well, so its own views are rebound too.
        shoppinglistSearchresultChip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any bit is set here or if the included chip binding still has
            // pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shoppinglistSearchresultChip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included chip binding, is observed; a change from any other
        // local field is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeShoppinglistSearchresultChip((com.briratia.hau.hngry.databinding.ComponentChipBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShoppinglistSearchresultChip(com.briratia.hau.hngry.databinding.ComponentChipBinding ShoppinglistSearchresultChip, int fieldId) {
        // Field id 0 from the chip sets bit 0x1 and returns true so the change counts as handled;
        // any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by numeric variable id to the typed setter. An unknown id changes nothing and
        // returns false, telling the caller that this layout has no such variable. A value of the
        // wrong type fails at the cast with a ClassCastException.
        boolean variableSet = true;
        if (143 == variableId) {
            setSearchMatch((com.briratia.hau.food.feature.search.business.usecase.SearchMatch) variable);
        }
        else if (24 == variableId) {
            setChipText((java.lang.String) variable);
        }
        else if (144 == variableId) {
            setSearchMatches((java.util.List<com.briratia.hau.food.feature.search.business.usecase.SearchMatch>) variable);
        }
        else if (51 == variableId) {
            setHasChip((java.lang.Boolean) variable);
        }
        else if (170 == variableId) {
            setViewModel((com.briratia.hau.food.feature.search.business.ProductSearchViewModel) variable);
        }
        else if (34 == variableId) {
            setDevelopmentSettings((com.briratia.hau.food.application.develop.DevelopmentSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchMatch(com.briratia.hau.food.feature.search.business.usecase.SearchMatch SearchMatch) {
        // Setters follow one pattern: store the value, set its own dirty bit under the lock,
        // notify observers of the property id, then request a rebind. Here the bit is 0x2, which
        // executeBindings tests with the mask 0x82.
        this.mSearchMatch = SearchMatch;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setChipText(java.lang.String ChipText) {
        this.mChipText = ChipText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setSearchMatches(java.util.List<com.briratia.hau.food.feature.search.business.usecase.SearchMatch> SearchMatches) {
        this.mSearchMatches = SearchMatches;
    }
    @Override
    public void setHasChip(java.lang.Boolean HasChip) {
        // Bit 0x10 is picked up by the mask 0x90 in executeBindings, which controls the chip's
        // visibility.
        this.mHasChip = HasChip;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.briratia.hau.food.feature.search.business.ProductSearchViewModel ViewModel) {
        // The click handler reads mViewModel at the moment a click happens, so a new model takes
        // effect on the next click without any view being rebound.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setDevelopmentSettings(com.briratia.hau.food.application.develop.DevelopmentSettings DevelopmentSettings) {
        // Bit 0x40 is picked up by the mask 0xc0, which controls whether the debug text is shown.
        this.mDevelopmentSettings = DevelopmentSettings;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with in the constructor.
        switch(sourceId) {
            // Source 1 comes from the tag assign view.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.briratia.hau.food.feature.search.business.ProductSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is copied into a local first, so the null check and the call use the
                // same reference even if setViewModel runs on another thread meanwhile. With no
                // model set, the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleTagAssignViewSelection();
                }
                break;
            }
            // Source 2 comes from the info click area.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.briratia.hau.food.feature.search.business.ProductSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showAssignTagsInfoDialog();
                }
                break;
            }
            // Source 3 comes from the text link click area.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.briratia.hau.food.feature.search.business.ProductSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleTagAssignExpansion();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a setter that runs during binding
        // sets its bit again and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field name value
        com.briratia.hau.food.feature.search.business.usecase.SearchMatch searchMatchItem = mSearchMatch;
        // field name value
        java.lang.String chipText = mChipText;
        // field name value
        java.lang.Boolean hasChip = mHasChip;
        // field name value
        com.briratia.hau.food.application.develop.DevelopmentSettings developmentSettings = mDevelopmentSettings;
        // These defaults apply when part of the chain is null: with no search match, the name and
        // note stay null, quantity stays 0.0 and added stays false.
        com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProduct searchMatchItemProduct = null;
        java.lang.String searchMatchItemName = null;
        double searchMatchItemProductQuantity = 0.0;
        com.briratia.hau.food.feature.search.repository.model.SearchResultReason searchMatchItemProductSearchResultReason = null;
        com.briratia.hau.food.feature.products.QuantityUnit searchMatchItemProductUnit = null;
        com.briratia.hau.food.application.core.repository.ProductIcon searchMatchItemProductProductIcon = null;
        java.lang.String searchMatchItemProductLastNote = null;
        java.lang.String searchMatchItemProductNote = null;
        boolean searchMatchItemProductAdded = false;
        java.lang.Integer searchMatchItemProductAddCount = null;
        com.briratia.hau.food.feature.search.repository.model.Source searchMatchItemProductSearchResultReasonSource = null;
        java.lang.Object searchMatchItemProductSearchResultReasonProductSearchFilter = null;
        boolean hasQuantity = false;
        boolean searchMatchItemProductLastNoteIsNull = false;
        boolean searchMatchItemProductAddCountIsNull = false;
        boolean searchMatchItemProductSearchResultReasonSourceIsNull = false;
        boolean searchMatchItemProductSearchResultReasonProductSearchFilterIsNull = false;
        int shoppinglistGoToProductDetailVisibility = 0;
        int shoppinglistSearchresultIconVisibility = 0;
        java.lang.String shoppinglistSearchresultIconContentDescription = null;
        java.lang.String searchMatchItemProductUnitShortOrLongPluralsString = null;
        int shoppinglistSearchresultQuantityUnitVisibility = 0;
        boolean hasChipBoxingUnboxed = false;
        int shoppinglistSearchresultChipVisibility = 0;
        boolean showProductUsageSearchDebugInformation = false;
        int shoppinglistSearchresultDebugVisibility = 0;
        java.lang.Object debugSourceText = null;
        java.lang.Object debugFilterText = null;
        int debugAddCount = 0;
        java.lang.String debugLastNoteText = null;
        java.lang.String shoppinglistSearchresultDebugText = null;

        // Runs on a new search match or on invalidate-all (0x82 = 0x80 | 0x2). Each getter is
        // reached only if the link before it is non-null, so a null match or a null product leaves
        // the defaults in place.
        if ((dirtyFlags & 0x82L) != 0) {



                if (searchMatchItem != null) {
                    // read searchMatchItem.getName()
                    searchMatchItemName = searchMatchItem.getName();
                    // read searchMatchItem.getProduct()
                    searchMatchItemProduct = searchMatchItem.getProduct();
                }


                if (searchMatchItemProduct != null) {
                    // read searchMatchItem.product.getQuantity()
                    searchMatchItemProductQuantity = searchMatchItemProduct.getQuantity();
                    // read searchMatchItem.product.getSearchResultReason()
                    searchMatchItemProductSearchResultReason = searchMatchItemProduct.getSearchResultReason();
                    // read searchMatchItem.product.getUnit()
                    searchMatchItemProductUnit = searchMatchItemProduct.getUnit();
                    // read searchMatchItem.product.getProductIcon()
                    searchMatchItemProductProductIcon = searchMatchItemProduct.getProductIcon();
                    // read searchMatchItem.product.getLastNote()
                    searchMatchItemProductLastNote = searchMatchItemProduct.getLastNote();
                    // read searchMatchItem.product.getNote()
                    searchMatchItemProductNote = searchMatchItemProduct.getNote();
                    // read searchMatchItem.product.isAdded()
                    searchMatchItemProductAdded = searchMatchItemProduct.isAdded();
                    // read searchMatchItem.product.getAddCount()
                    searchMatchItemProductAddCount = searchMatchItemProduct.getAddCount();
                }
            if ((dirtyFlags & 0x82L) != 0) {
                // Records, in the local flag copy, which side of the added test is taken, using
                // the branch bits 8 to 27 of the flag mapping.
                if(searchMatchItemProductAdded) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x4000000L;
                }
            }


                // read searchMatchItem.product.quantity > 0.0
                hasQuantity = (searchMatchItemProductQuantity) > (0.0);
                // read searchMatchItem.product.lastNote == null
                searchMatchItemProductLastNoteIsNull = (searchMatchItemProductLastNote) == (null);
                // read searchMatchItem.product.added ? View.VISIBLE : View.GONE
                shoppinglistGoToProductDetailVisibility = (searchMatchItemProductAdded) ? (View.VISIBLE) : (View.GONE);
                // read searchMatchItem.product.added ? added description : add description
                shoppinglistSearchresultIconContentDescription = ((searchMatchItemProductAdded) ? (shoppinglistSearchresultIcon.getResources().getString(R.string.shopping_list_search_result_added_icon_content_description)) : (shoppinglistSearchresultIcon.getResources().getString(R.string.shopping_list_search_result_add_icon_content_description)));
                // read searchMatchItem.product.added ? View.GONE : View.VISIBLE
                shoppinglistSearchresultIconVisibility = (searchMatchItemProductAdded) ? (View.GONE) : (View.VISIBLE);
                // read searchMatchItem.product.addCount == null
                searchMatchItemProductAddCountIsNull = (searchMatchItemProductAddCount) == (null);
            if((dirtyFlags & 0x82L) != 0) {
                if(hasQuantity) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(searchMatchItemProductLastNoteIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x82L) != 0) {
                if(searchMatchItemProductAddCountIsNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }



                // Source and filter are read only from a non-null reason; otherwise they stay null
                // and the debug line shows Unknown for them.
                if (searchMatchItemProductSearchResultReason != null) {
                    // read searchMatchItem.product.searchResultReason.getSource()
                    searchMatchItemProductSearchResultReasonSource = searchMatchItemProductSearchResultReason.getSource();
                    // read searchMatchItem.product.searchResultReason.getProductSearchFilter()
                    searchMatchItemProductSearchResultReasonProductSearchFilter = searchMatchItemProductSearchResultReason.getProductSearchFilter();
                }


                // read searchMatchItem.product.unit != null ? unit.getShortOrLongPluralsString(context, quantity) : null
                searchMatchItemProductUnitShortOrLongPluralsString = ((searchMatchItemProductUnit != null) ? (searchMatchItemProductUnit.getShortOrLongPluralsString(getRoot().getContext(), searchMatchItemProductQuantity)) : (null));
                // read hasQuantity ? View.VISIBLE : View.GONE
                shoppinglistSearchresultQuantityUnitVisibility = (hasQuantity) ? (View.VISIBLE) : (View.GONE);
                // read searchMatchItem.product.searchResultReason.source == null
                searchMatchItemProductSearchResultReasonSourceIsNull = (searchMatchItemProductSearchResultReasonSource) == (null);
                // read searchMatchItem.product.searchResultReason.productSearchFilter == null
                searchMatchItemProductSearchResultReasonProductSearchFilterIsNull = (searchMatchItemProductSearchResultReasonProductSearchFilter) == (null);
            if((dirtyFlags & 0x82L) != 0) {
                if(searchMatchItemProductSearchResultReasonSourceIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(searchMatchItemProductSearchResultReasonProductSearchFilterIsNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // Runs on hasChip or on invalidate-all (0x90 = 0x80 | 0x10). safeUnbox turns a null
        // Boolean into false, so an unset hasChip hides the chip.
        if ((dirtyFlags & 0x90L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(hasChip)
                hasChipBoxingUnboxed = safeUnbox(hasChip);
            if((dirtyFlags & 0x90L) != 0) {
                if(hasChipBoxingUnboxed) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }


                // read hasChip ? View.VISIBLE : View.GONE
                shoppinglistSearchresultChipVisibility = (hasChipBoxingUnboxed) ? (View.VISIBLE) : (View.GONE);
        }
        // Runs on developmentSettings or on invalidate-all (0xc0 = 0x80 | 0x40). With no settings
        // object, the debug flag stays false and the debug text is GONE.
        if ((dirtyFlags & 0xc0L) != 0) {



                if (developmentSettings != null) {
                    // read developmentSettings.getShowProductUsageSearchDebugInformation()
                    showProductUsageSearchDebugInformation = developmentSettings.getShowProductUsageSearchDebugInformation();
                }
            if((dirtyFlags & 0xc0L) != 0) {
                if(showProductUsageSearchDebugInformation) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read showProductUsageSearchDebugInformation ? View.VISIBLE : View.GONE
                shoppinglistSearchresultDebugVisibility = (showProductUsageSearchDebugInformation) ? (View.VISIBLE) : (View.GONE);
        }
        // Builds the debug line, putting Unknown in place of a null source or filter, 0 for a null
        // add count and an empty string for a null last note. For example, null source and filter,
        // add count 3 and null last note give "Src: Unknown | Filter: Unknown | Count: 3 | Note:
        // ".
        if ((dirtyFlags & 0x82L) != 0) {

                // debug line: search source, filter, add count and last note
                debugSourceText = (searchMatchItemProductSearchResultReasonSourceIsNull) ? ("Unknown") : (searchMatchItemProductSearchResultReasonSource);
                debugLastNoteText = (searchMatchItemProductLastNoteIsNull) ? ("") : (searchMatchItemProductLastNote);
                debugAddCount = (searchMatchItemProductAddCountIsNull) ? (0) : (searchMatchItemProductAddCount.intValue());
                debugFilterText = (searchMatchItemProductSearchResultReasonProductSearchFilterIsNull) ? ("Unknown") : (searchMatchItemProductSearchResultReasonProductSearchFilter);
                shoppinglistSearchresultDebugText = ("Src: ") + (debugSourceText) + (" | Filter: ") + (debugFilterText) + (" | Count: ") + (debugAddCount) + (" | Note: ") + (debugLastNoteText);
        }

        // Writes the views derived from the search match. The debug text is written here, but its
        // visibility is set separately under 0xc0, so the text stays current even while hidden.
        if ((dirtyFlags & 0x82L) != 0) {

            this.shoppinglistGoToProductDetail.setVisibility(shoppinglistGoToProductDetailVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shoppinglistSearchresultDebug, shoppinglistSearchresultDebugText);
            this.shoppinglistSearchresultIcon.setVisibility(shoppinglistSearchresultIconVisibility);
            // The content description is set only when the build SDK level reported by
            // getBuildSdkInt is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.shoppinglistSearchresultIcon.setContentDescription(shoppinglistSearchresultIconContentDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shoppinglistSearchresultName, searchMatchItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shoppinglistSearchresultNote, searchMatchItemProductNote);
            com.briratia.hau.food.application.core.view.databinding.BindingAdaptersKt.productIcon(this.shoppinglistSearchresultPicture, searchMatchItemProductProductIcon);
            this.shoppinglistSearchresultQuantityUnit.setVisibility(shoppinglistSearchresultQuantityUnitVisibility);
            // The unit string is null when the product has no unit; otherwise it comes from
            // getShortOrLongPluralsString, called with the same quantity that is passed here.
            com.briratia.hau.food.feature.shoppinglist.databinding.BindingAdaptersKt.setQuantityText(this.shoppinglistSearchresultQuantityUnit, searchMatchItemProductQuantity, searchMatchItemProductUnitShortOrLongPluralsString);
        }
        // chipText (mask 0x84) is handed to the included chip binding, which applies it on its own
        // rebind.
        if ((dirtyFlags & 0x84L) != 0) {

            this.shoppinglistSearchresultChip.setChipText(chipText);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // Visibility is applied to the chip's root view, so the whole included layout shows or
            // hides together.
            this.shoppinglistSearchresultChip.getRoot().setVisibility(shoppinglistSearchresultChipVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.shoppinglistSearchresultDebug.setVisibility(shoppinglistSearchresultDebugVisibility);
        }
        // The listeners never change, so they are attached only on invalidate-all, which the
        // constructor triggers once.
        if ((dirtyFlags & 0x80L) != 0) {

            this.assignTagsView.setOnClickListener(mCallback3);
            this.infoClickArea.setOnClickListener(mCallback4);
            this.textLinkClickArea.setOnClickListener(mCallback5);
        }
        // Runs any pending bindings of the included chip after this row's views, so the chip text
        // set above is applied in the same pass.
        executeBindingsOn(shoppinglistSearchresultChip);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shoppinglistSearchresultChip
        flag 1 (0x2L): searchMatchItem
        flag 2 (0x4L): chipText
        flag 4 (0x10L): hasChip
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): developmentSettings
        flag 7 (0x80L): invalidate all
        flags 8-27: branches of conditional expressions
    flag mapping end*/
}
