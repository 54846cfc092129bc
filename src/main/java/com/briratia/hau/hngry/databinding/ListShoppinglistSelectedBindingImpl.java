/*
 * Binds one shopping list row to its variables: name, item count, member count, banner icon, two
 * click listeners, and the selected and editable flags. Each setter, except setList, sets its own
 * dirty bit, notifies observers and requests a rebind. executeBindings then takes the accumulated
 * bits and recomputes only the expressions whose inputs changed. It then writes only to the views
 * those expressions feed. Bit 0x200 stands for a full refresh and is included in every mask.
 * Higher bits such as 0x800 and 0x10000 are set during the pass to record which branch of a
 * conditional must be evaluated.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class ListShoppinglistSelectedBindingImpl extends ListShoppinglistSelectedBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8, 9 and 10 are located by id. mapBindings fills the other slots from the layout,
        // and 11 is the array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shopping_list_items_icon, 8);
        sViewsWithIds.put(R.id.shopping_list_edit, 9);
        sViewsWithIds.put(R.id.shopping_list_selected, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ListShoppinglistSelectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The array order does not follow the parameter order. For example, the edit icon is slot 9
     * and the name view is slot 2, so each cast must match its slot.
     */
    private ListShoppinglistSelectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (com.briratia.hau.food.core.view.ExtraSpaceTextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Tags are cleared on every view that receives a binding once it is resolved.
        this.shoppingListEditContainer.setTag(null);
        this.shoppingListItemCount.setTag(null);
        this.shoppingListMembersIcon.setTag(null);
        this.shoppingListName.setTag(null);
        this.shoppingListSelectedContainer.setTag(null);
        this.shoppingListUsers.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x200 forces the next pass to recompute every expression.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id and unboxes primitives for the int and boolean setters. An
        // unknown id returns false and changes nothing.
        if (39 == variableId) {
            setEditable((boolean) variable);
        }
        else if (109 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (107 == variableId) {
            setMembers((int) variable);
        }
        else if (38 == variableId) {
            setEditListListener((android.view.View.OnClickListener) variable);
        }
        else if (120 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (102 == variableId) {
            setList((com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListSimple) variable);
        }
        else if (99 == variableId) {
            setItems((int) variable);
        }
        else if (146 == variableId) {
            setSelected((boolean) variable);
        }
        else if (13 == variableId) {
            setBannerIcon((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, set its bit under the lock, notify
     * observers, then request a rebind. Setting the bit before requesting the rebind ensures the
     * scheduled pass sees the change.
     */
    public void setEditable(boolean Editable) {
        this.mEditable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setName(java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    public void setMembers(int Members) {
        this.mMembers = Members;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    public void setEditListListener(android.view.View.OnClickListener EditListListener) {
        this.mEditListListener = EditListListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setOnClickListener(android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    /**
     * Only stores the value. It sets no dirty bit and requests no rebind.
     */
    public void setList(com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListSimple List) {
        this.mList = List;
    }
    public void setItems(int Items) {
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    public void setBannerIcon(java.lang.String BannerIcon) {
        this.mBannerIcon = BannerIcon;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The values are read into locals after the flags are cleared. The whole pass
            // therefore uses one consistent snapshot, even if a setter runs concurrently.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean editable = mEditable;
        java.lang.String name = mName;
        int members = mMembers;
        android.view.View.OnClickListener editListListener = mEditListListener;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        int items = mItems;
        boolean selected = mSelected;
        java.lang.String bannerIcon = mBannerIcon;
        boolean noMembers = false;
        int membersIconVisibility = 0;
        java.lang.String itemsText = null;
        android.graphics.drawable.Drawable editContainerBackground = null;
        boolean notEditable = false;
        java.lang.String membersCountText = null;
        boolean selectedContainerVisible = false;
        java.lang.String usersText = null;

        // Runs when the member count changes or on a full refresh. For example, members 0 gives a
        // GONE icon and the "only me" string. Members 3 sets bit 0x10000, so the count text
        // becomes "3" and the icon is VISIBLE.
        if ((dirtyFlags & 0x204L) != 0) {
            // read members == 0
            noMembers = (members == 0);
            if(noMembers) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
            }
            // hide the members icon when nobody else is on the list
            membersIconVisibility = ((noMembers) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x240L) != 0) {
                // For example, an item count of 5 becomes the text "5".
                itemsText = (java.lang.String.valueOf(items));
        }

        // The outer mask covers editable, selected, banner icon and full refresh. A change to the
        // banner icon alone enters this block, but both inner tests fail, so nothing is
        // recomputed.
        if ((dirtyFlags & 0x381L) != 0) {
            // When selected is true, bit 0x800 is set so that notEditable is computed below. When
            // it is false, notEditable is not needed, because the selection mark is hidden anyway.
            if ((dirtyFlags & 0x281L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x280L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // The background drawable is reloaded only when the selected flag changes or on a full
            // refresh. A change to editable alone leaves it as it is.
            if ((dirtyFlags & 0x280L) != 0) {
                // read selected ? bg_drawer_list_selected : bg_drawer_list_unselected
                editContainerBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(shoppingListEditContainer.getContext(), ((selected) ? (R.drawable.bg_drawer_list_selected) : (R.drawable.bg_drawer_list_unselected)));
            }
        }

        // Bit 0x800 exists in this pass only when selected was true and editable, selected or a
        // full refresh was dirty.
        if ((dirtyFlags & 0x800L) != 0) {
                notEditable = !editable;
        }

        if ((dirtyFlags & 0x10000L) != 0) {
                membersCountText = (java.lang.String.valueOf(members));
        }

        // Examples: selected with editable false shows the mark. Selected with editable true hides
        // it. Not selected hides it whatever editable is.
        if ((dirtyFlags & 0x281L) != 0) {
                // the selection mark shows only on a selected list that is not editable
                selectedContainerVisible = ((selected) ? (notEditable) : (false));
        }

        if ((dirtyFlags & 0x204L) != 0) {
                // membersCountText is filled only on the nonzero branch. That branch is also the
                // only one that reads it, so the default null is never shown.
                usersText = ((noMembers) ? (shoppingListUsers.getResources().getString(R.string.shopping_list_member_only_me)) : (membersCountText));
        }

        if ((dirtyFlags & 0x210L) != 0) {
            this.mboundView0.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x380L) != 0) {
             // The banner adapter takes both the icon and the selected flag, so a change to either
             // one reapplies it.
             com.briratia.hau.food.core.databinding.BindingAdaptersKt.bannerIcon(this.mboundView1, bannerIcon, selected);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.shoppingListEditContainer, editContainerBackground);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.shoppingListEditContainer.setOnClickListener(editListListener);
        }
        if ((dirtyFlags & 0x201L) != 0) {
             // The edit container follows editable directly. The selection mark is hidden when
             // editable is true, so when selected is true only one of the two containers shows.
             com.briratia.hau.food.core.databinding.BindingAdaptersKt.setViewVisibility(this.shoppingListEditContainer, editable);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shoppingListItemCount, itemsText);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.shoppingListMembersIcon.setVisibility(membersIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shoppingListUsers, usersText);
        }
        // Runs only on a full refresh because the value depends on no variable. setLetterSpacing
        // needs API 21, so older devices skip it.
        if ((dirtyFlags & 0x200L) != 0) {
            if (getBuildSdkInt() >= 21) {

                // Letter spacing is measured in ems, so half a pixel divided by the text size in
                // pixels gives a constant half-pixel gap. For example, a 16px text size yields
                // 0.03125.
                this.shoppingListName.setLetterSpacing(0.5F / shoppingListName.getResources().getDimension(R.dimen.lists_item_name_text_size));
            }
        }
        if ((dirtyFlags & 0x202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shoppingListName, name);
        }
        if ((dirtyFlags & 0x281L) != 0) {
             com.briratia.hau.food.core.databinding.BindingAdaptersKt.setViewVisibility(this.shoppingListSelectedContainer, selectedContainerVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
