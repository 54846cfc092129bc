/*
 * Binds a narrow promotion card's title, subtitle and colour style onto its views with Android
 * data binding. Each setter stores its value, sets one bit in mDirtyFlags, notifies property
 * listeners and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and rewrites only the views whose inputs changed. Style colours are read from the style,
 * passed through ColorUtils with the root view's context, and then applied to the text, the card
 * stroke and the inner background. The image view is looked up by id only and is never bound.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class ListStoragePromotionNarrowBindingImpl extends ListStoragePromotionNarrowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The image has no binding expression, so it is located by its id into slot 4 of the
        // bindings array and handed to the superclass from there.
        sViewsWithIds.put(R.id.list_storage_promotion_image, 4);
    }


    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Bit 0x1 is title, 0x2 is style, 0x4 is subtitle and 0x8 is a full refresh. The initial -1
     * sets every bit, so the binding counts as pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ListStoragePromotionNarrowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array. The tagged views land at indices 0 to 3 and the
        // id-mapped image lands at index 4; the private constructor casts the slots by those
        // indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListStoragePromotionNarrowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Clears the tags the layout used to mark these views for binding, so the views' tag slots
        // are left empty afterwards.
        this.listStoragePromotionSubtitle.setTag(null);
        this.listStoragePromotionTitle.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, which every mask in executeBindings includes, so the first
        // pass writes all bound views even if no setter was called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR is enough here: bit 0x8 alone makes every block run,
            // so any partial bits already set add nothing.
            mDirtyFlags = 8L;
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
        // Each id here is the same id the matching setter passes to notifyPropertyChanged. An id
        // not listed makes the method return false. A value of the wrong type fails the cast with
        // ClassCastException.
        if (163 == variableId) {
            setTitle((String) variable);
        }
        else if (155 == variableId) {
            setStyle((com.briratia.hau.food.feature.storage.view.storage.CameraPromotionStyle) variable);
        }
        else if (158 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The views are not touched here; they change only when executeBindings later sees bit 0x1.
     */
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    public void setStyle(@Nullable com.briratia.hau.food.feature.storage.view.storage.CameraPromotionStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(158);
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
            // Copying and then zeroing the flags under the same lock means a setter that runs
            // during this pass sets fresh bits, and those bits cause another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        int styleContentBackground = 0;
        int styleContentText = 0;
        com.briratia.hau.food.feature.storage.view.storage.CameraPromotionStyle style = mStyle;
        int styleContentStroke = 0;

        // 0xa is style (0x2) or full refresh (0x8). For example, after only setStyle the flags are
        // 0x2: this block and the matching block below run, while 0x2 & 0xc and 0x2 & 0x9 are both
        // zero, so the title and subtitle are left untouched. With a null style all three colours
        // stay 0 and still go through ColorUtils.
        if ((dirtyFlags & 0xaL) != 0) {



                if (style != null) {
                    // read style.textColor
                    styleContentText = style.getTextColor();
                    // read style.backgroundColor
                    styleContentBackground = style.getBackgroundColor();
                    // read style.strokeColor
                    styleContentStroke = style.getStrokeColor();
                }
            // The views receive whatever ColorUtils.getColor returns for the root's context, not
            // the raw ints stored on the style.
            styleContentText = com.briratia.hau.food.core.color.ColorUtils.INSTANCE.getColor(getRoot().getContext(), styleContentText);
            styleContentBackground = com.briratia.hau.food.core.color.ColorUtils.INSTANCE.getColor(getRoot().getContext(), styleContentBackground);
            styleContentStroke = com.briratia.hau.food.core.color.ColorUtils.INSTANCE.getColor(getRoot().getContext(), styleContentStroke);
        }
        // 0xc is subtitle (0x4) or full refresh (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listStoragePromotionSubtitle, subtitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The title and subtitle share the one text colour. The stroke colour goes on the
            // outer card, and the background goes on the inner ConstraintLayout as a colour
            // drawable.
            this.listStoragePromotionSubtitle.setTextColor(styleContentText);
            this.listStoragePromotionTitle.setTextColor(styleContentText);
            this.mboundView0.setStrokeColor(styleContentStroke);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(styleContentBackground));
        }
        // 0x9 is title (0x1) or full refresh (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listStoragePromotionTitle, title);
        }
    }
}
