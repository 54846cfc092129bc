/*
 * Binds the shopping list detail screen to four variables: a list name, a new-list flag, a member
 * count and a view model. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later reads and clears those bits and updates only the views whose
 * inputs changed. The name field is two-way: edits flow back through an inverse listener into
 * setName. Clicks on the save and create buttons reach _internalCallbackOnClick, which passes the
 * current name to the view model.
 */
package com.briratia.hau.hngry.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.briratia.hau.food.application.core.view.ClickableWhenDisabledTextView;
import com.briratia.hau.food.core.view.ClearEditText;
import com.briratia.hau.hngry.R;

/**
 * Also serves as the listener behind both click callback objects, which report back here with a
 * numeric source id.
 */
public class FragmentShoppinglistDetailBindingImpl extends FragmentShoppinglistDetailBinding implements com.briratia.hau.hngry.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view found only by its id to its slot in the bindings array; slots 0 to 5 are
        // absent because those views are found by their binding tags, which the constructor later
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shoppinglist_detail_layout, 6);
        sViewsWithIds.put(R.id.householdPanel, 7);
        sViewsWithIds.put(R.id.shopping_list_detail_title, 8);
        sViewsWithIds.put(R.id.shopping_list_info, 9);
        sViewsWithIds.put(R.id.shopping_list_update_surprise_button, 10);
        sViewsWithIds.put(R.id.shopping_list_detail_member_list_title, 11);
        sViewsWithIds.put(R.id.shopping_list_detail_members, 12);
        sViewsWithIds.put(R.id.shopping_list_detail_add_member_button, 13);
        sViewsWithIds.put(R.id.cameraListPanel, 14);
        sViewsWithIds.put(R.id.shopping_list_detail_camera_list_title, 15);
        sViewsWithIds.put(R.id.shopping_list_detail_cameras, 16);
        sViewsWithIds.put(R.id.shopping_list_detail_add_camera_button, 17);
        sViewsWithIds.put(R.id.controlButtonsPanel, 18);
    }

    public FragmentShoppinglistDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 19 slots: slot 0 is the ScrollView root, 1 to 5 are the tagged views and 6 to
        // 18 are the ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentShoppinglistDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable objects are tracked; each cast must match the
        // view type at that slot of the layout or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[17]
            , (ClickableWhenDisabledTextView) bindings[13]
            , (TextView) bindings[15]
            , (EpoxyRecyclerView) bindings[16]
            , (TextView) bindings[11]
            , (EpoxyRecyclerView) bindings[12]
            , (ClearEditText) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[6]
            , (ScrollView) bindings[0]
            );
        // Clears the tags that mapBindings used to locate these views, so the views carry no
        // leftover tag.
        this.memberListPanel.setTag(null);
        this.shoppingListDetailName.setTag(null);
        this.shoppingListUpdateCreateButton.setTag(null);
        this.shoppingListUpdateDeleteButton.setTag(null);
        this.shoppingListUpdateSaveButton.setTag(null);
        this.shoppinglistDetailScrollview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.briratia.hau.hngry.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.briratia.hau.hngry.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings applies every binding, including
        // the one-time listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because bit 0x10 alone is enough: every block in
                // executeBindings tests a mask that contains it (0x10, 0x11, 0x12, 0x14).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidateAll has run since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id not listed here, telling the caller the variable does not
        // belong to this layout. The cast for id 111 unboxes, so passing null there throws a
        // NullPointerException.
        if (109 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (111 == variableId) {
            setNewList((boolean) variable);
        }
        else if (106 == variableId) {
            setMemberCount((java.lang.Integer) variable);
        }
        else if (170 == variableId) {
            setViewModel((com.briratia.hau.food.feature.shoppinglist.business.ShoppingListDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        // Each setter follows the same steps: store the value, set its own dirty bit under the
        // lock, notify observers of the property id and schedule a rebind. Setting the name marks
        // 0x1, so only the blocks with mask 0x11 rerun.
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setNewList(boolean NewList) {
        this.mNewList = NewList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setMemberCount(@Nullable java.lang.Integer MemberCount) {
        this.mMemberCount = MemberCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.briratia.hau.food.feature.shoppinglist.business.ShoppingListDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No block in executeBindings tests 0x8, so a new view model changes no view; it is
            // read only when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so there is never a change
        // to report.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.briratia.hau.food.feature.shoppinglist.business.ShoppingListDetailViewModel viewModel = mViewModel;
        // name
        java.lang.String name = mName;
        // viewModel != null
        boolean viewModelNotNull = false;

        // Reads mName at click time, not binding time, so save or create gets the latest text the
        // inverse listener stored. A null view model makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {

                    viewModel.saveList(name);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {

                    viewModel.createList(name, -1);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the bits and clears them under the lock, so a setter that runs during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field name
        java.lang.String name = mName;
        // field newList
        boolean newList = mNewList;
        // field memberCount
        java.lang.Integer memberCount = mMemberCount;
        // memberCount > 1
        boolean memberCountGt1 = false;
        // memberCount != null
        boolean memberCountJavaLangObjectNull = false;
        // TextUtils.isEmpty(name)
        boolean nameIsEmpty = false;
        // memberCount.intValue()
        int memberCountIntValue = 0;
        // newList ? 0 : 8
        int newListViewVISIBLEViewGONE = 0;
        // newList ? 8 : 0
        int newListViewGONEViewVISIBLE = 0;
        // memberCount > 1 ? @string/shopping_list_detail_leave_list_button_text : @string/shopping_list_detail_delete_list_button_text
        java.lang.String memberCountGt1ShoppingListDetailLeaveListButtonTextShoppingListDetailDeleteListButtonText = null;
        // TextUtils.isEmpty(name) ? @drawable/ic_label_inactive : @drawable/ic_label
        Drawable nameDrawableStart = null;

        // Mask 0x11 runs this block when the name changed or on a full rebind. Example: a null or
        // empty name gives nameIsEmpty true and the inactive label icon, while "Milk" gives the
        // normal label icon.
        if ((dirtyFlags & 0x11L) != 0) {
            // TextUtils.isEmpty(name)
            nameIsEmpty = TextUtils.isEmpty(name);

            if((dirtyFlags & 0x11L) != 0) {
                if(nameIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            nameDrawableStart = AppCompatResources.getDrawable(shoppingListDetailName.getContext(), ((nameIsEmpty) ? (R.drawable.ic_label_inactive) : (R.drawable.ic_label)));
        }
        // With newList true, the two values are 8 (View.GONE) and 0 (View.VISIBLE); with false
        // they swap, so exactly one of the create and save buttons is shown.
        if ((dirtyFlags & 0x12L) != 0) {

            if((dirtyFlags & 0x12L) != 0) {
                if(newList) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }

            // newList ? 8 : 0
            newListViewGONEViewVISIBLE = ((newList) ? (8) : (0));
            // newList ? 0 : 8
            newListViewVISIBLEViewGONE = ((newList) ? (0) : (8));
        }
        // A null memberCount counts as 0. Example: null or 1 gives memberCountGt1 false and the
        // delete label, while 3 gives true and the leave label on the same button.
        if ((dirtyFlags & 0x14L) != 0) {
            // memberCount != null
            memberCountJavaLangObjectNull = (memberCount) != null;
            // memberCount != null ? memberCount.intValue() : 0
            memberCountIntValue = ((memberCountJavaLangObjectNull) ? (androidx.databinding.ViewDataBinding.safeUnbox(memberCount)) : (0));
            // memberCount > 1
            memberCountGt1 = (memberCountIntValue) > (1);


            if((dirtyFlags & 0x14L) != 0) {
                if(memberCountGt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // memberCount > 1 ? @string/shopping_list_detail_leave_list_button_text : @string/shopping_list_detail_delete_list_button_text
            memberCountGt1ShoppingListDetailLeaveListButtonTextShoppingListDetailDeleteListButtonText = ((memberCountGt1) ? (shoppingListUpdateDeleteButton.getResources().getString(R.string.shopping_list_detail_leave_list_button_text)) : (shoppingListUpdateDeleteButton.getResources().getString(R.string.shopping_list_detail_delete_list_button_text)));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A new list hides the member panel and the save button and shows the create button;
            // an existing list shows the reverse.
            this.memberListPanel.setVisibility(newListViewGONEViewVISIBLE);
            this.shoppingListUpdateCreateButton.setVisibility(newListViewVISIBLEViewGONE);
            this.shoppingListUpdateSaveButton.setVisibility(newListViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when its text already
            // matches, so the setName call made by the inverse listener does not loop back into
            // another edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.shoppingListDetailName, nameDrawableStart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shoppingListDetailName, name);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full rebind because the watcher and click callbacks never change; the
            // watcher calls shoppingListDetailNameandroidTextAttrChanged, which pushes each edit
            // back into mName.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shoppingListDetailName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shoppingListDetailNameandroidTextAttrChanged);
            // Create uses mCallback2 and save uses mCallback1, matching the sourceId cases in
            // _internalCallbackOnClick.
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.onClickWithThrottle(this.shoppingListUpdateCreateButton, mCallback2);
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.onClickWithThrottle(this.shoppingListUpdateSaveButton, mCallback1);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shoppingListUpdateDeleteButton, memberCountGt1ShoppingListDetailLeaveListButtonTextShoppingListDetailDeleteListButtonText);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener shoppingListDetailNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in the name field: it reads the current text and stores it
        // through setName, which marks bit 0x1 and requests a rebind that redraws the label icon.
        @Override
        public void onChange() {
            // Inverse of name
            java.lang.String isShoppingListNameChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(shoppingListDetailName);
            // callbackArg_0
            java.lang.String callbackArg_0 = isShoppingListNameChanged;
            // name
            java.lang.String name = mName;

            setName(callbackArg_0);
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Built once in the constructor with ids 2 and 1; both hold this binding as their listener.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): newList
        flag 2 (0x4L): memberCount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): TextUtils.isEmpty(name) ? @drawable/ic_label_inactive : @drawable/ic_label
        flag 6 (0x40L): TextUtils.isEmpty(name) ? @drawable/ic_label_inactive : @drawable/ic_label
        flag 7 (0x80L): newList ? 8 : 0
        flag 8 (0x100L): newList ? 8 : 0
        flag 9 (0x200L): memberCount > 1 ? @string/shopping_list_detail_leave_list_button_text : @string/shopping_list_detail_delete_list_button_text
        flag 10 (0x400L): memberCount > 1 ? @string/shopping_list_detail_leave_list_button_text : @string/shopping_list_detail_delete_list_button_text
        flag 11 (0x800L): newList ? 0 : 8
        flag 12 (0x1000L): newList ? 0 : 8
    flag mapping end*/
}
