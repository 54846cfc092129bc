/*
 * Binds a DiscoveryItem onto the discovery layout. setDiscoveryItem, or setVariable with id 35,
 * stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings later reads the
 * item's image, title and button-text resource ids and pushes them into the views. mDirtyFlags,
 * guarded by synchronized(this), carries pending work from the setter to the binding pass; bit 0x2
 * marks a full invalidation. There are no observable local fields, so onFieldChange never triggers
 * a rebind.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class FragmentGenericDiscoveryBindingImpl extends FragmentGenericDiscoveryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The three ids below cover views without binding
        // expressions; slots 0 to 3 are the root and the three bound views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.discovery_message, 4);
        sViewsWithIds.put(R.id.top_guideline, 5);
        sViewsWithIds.put(R.id.bottom_guideline, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGenericDiscoveryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0, discoveryImage at 1, discoveryTitle at 2, discoveryButton at 3,
        // and the id-only views at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentGenericDiscoveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.briratia.hau.food.core.view.ExtraSpaceTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        // The three bound views and the root were found through binding tags, which are cleared
        // once the references are held.
        this.discoveryButton.setTag(null);
        this.discoveryImage.setTag(null);
        this.discoveryTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs before any item is set, so every resource id bound here is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this binding has no such variable.
        if (35 == variableId) {
            setDiscoveryItem((com.briratia.hau.food.feature.discovery.view.DiscoveryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiscoveryItem(@Nullable com.briratia.hau.food.feature.discovery.view.DiscoveryItem DiscoveryItem) {
        this.mDiscoveryItem = DiscoveryItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int discoveryItemResId = 0;
        int discoveryItemTitleId = 0;
        int discoveryItemButtonTextId = 0;
        // The item is read once, so all three getters are called on the same object; a setter call
        // during the pass sets the dirty bit again and causes another pass.
        com.briratia.hau.food.feature.discovery.view.DiscoveryItem discoveryItem = mDiscoveryItem;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A new item (0x1) and a full invalidation (0x2) both match the mask 0x3. For example,
        // after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the views are rebound.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the three ids stay 0 and are still written to the views below.
                if (discoveryItem != null) {
                    // read discoveryItem.imageId
                    discoveryItemResId = discoveryItem.getImageId();
                    // read discoveryItem.buttonTextId
                    discoveryItemButtonTextId = discoveryItem.getButtonTextId();
                    // read discoveryItem.titleId
                    discoveryItemTitleId = discoveryItem.getTitleId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setText(int) treats the value as a string resource id; the image is passed to
            // loadResource as a resource id.
            this.discoveryButton.setText(discoveryItemButtonTextId);
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.loadResource(this.discoveryImage, discoveryItemResId);
            this.discoveryTitle.setText(discoveryItemTitleId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): discoveryItem
        flag 1 (0x2L): null
    flag mapping end*/
}
