/*
 * Binds the wide promotion card's six variables onto its views, following the same dirty-bit
 * scheme as the narrow card. Setters store a value, set a bit, notify listeners and request a
 * rebind. executeBindings snapshots and clears the bits, then runs only the blocks whose masks
 * match. The has-code flag shows or removes both the code button and the code title together. One
 * style supplies the text colour for four views, the card stroke and the inner background, each
 * passed through ColorUtils first.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class ListStoragePromotionWideBindingImpl extends ListStoragePromotionWideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The guideline and the two images carry no bindings, so they are found by id into slots
        // 7, 8 and 9.
        sViewsWithIds.put(R.id.list_storage_promotion_guideline, 7);
        sViewsWithIds.put(R.id.list_storage_promotion_left_image, 8);
        sViewsWithIds.put(R.id.list_storage_promotion_right_image, 9);
    }


    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Bit 0x1 is subtitle, 0x2 code text, 0x4 action text, 0x8 has-code, 0x10 title, 0x20 style
     * and 0x40 full refresh. Bits 0x80 and 0x100 appear only in executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;

    public ListStoragePromotionWideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots: 0 is the card, 1 the inner layout, 2 to 6 the bound text views
        // and buttons, and 7 to 9 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ListStoragePromotionWideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indices do not follow the parameter order: the action button is slot 6, the code
        // button 5, the code title 4, the subtitle 3 and the title 2.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.listStoragePromotionActionButton.setTag(null);
        this.listStoragePromotionCodeButton.setTag(null);
        this.listStoragePromotionCodeTitle.setTag(null);
        this.listStoragePromotionSubtitle.setTag(null);
        this.listStoragePromotionTitle.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 64 is 0x40, the full-refresh bit, which every mask in executeBindings includes.
            mDirtyFlags = 64L;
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
        // Each id matches the notifyPropertyChanged call in the corresponding setter. An unlisted
        // id returns false, and a wrong type fails its cast.
        if (158 == variableId) {
            setSubtitle((String) variable);
        }
        else if (26 == variableId) {
            setCodeText((String) variable);
        }
        else if (3 == variableId) {
            setActionText((String) variable);
        }
        else if (53 == variableId) {
            setHasCode((Boolean) variable);
        }
        else if (163 == variableId) {
            setTitle((String) variable);
        }
        else if (155 == variableId) {
            setStyle((com.briratia.hau.food.feature.storage.view.storage.CameraPromotionStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    public void setCodeText(@Nullable String CodeText) {
        this.mCodeText = CodeText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setActionText(@Nullable String ActionText) {
        this.mActionText = ActionText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x8 controls the visibility of both the code button and the code title.
     */
    public void setHasCode(@Nullable Boolean HasCode) {
        this.mHasCode = HasCode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    public void setStyle(@Nullable com.briratia.hau.food.feature.storage.view.storage.CameraPromotionStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(155);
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
            // Snapshot-and-clear under the lock, so bits set by a setter during this pass wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = mSubtitle;
        java.lang.String codeText = mCodeText;
        java.lang.String actionText = mActionText;
        int styleContentBackground = 0;
        int styleContentText = 0;
        java.lang.Boolean hasCode = mHasCode;
        boolean hasCodeValue = false;
        java.lang.String title = mTitle;
        com.briratia.hau.food.feature.storage.view.storage.CameraPromotionStyle style = mStyle;
        int styleContentStroke = 0;
        int hasCodeValueInt0 = 0;

        // 0x48 is has-code (0x8) or full refresh (0x40). safeUnbox turns null into false, so a
        // null or false flag gives View.GONE, which hides the views and frees their space, and
        // true gives View.VISIBLE.
        if ((dirtyFlags & 0x48L) != 0) {

                    // read hasCode.booleanValue()
                    hasCodeValue = safeUnbox(hasCode);
            // The branch taken is recorded as 0x100 for true or 0x80 for false, and only in the
            // local copy; these bits are never written back to mDirtyFlags.
            if ((dirtyFlags & 0x48L) != 0) {
                if(hasCodeValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                    // read hasCode.booleanValue() ? View.VISIBLE : View.GONE
                    hasCodeValueInt0 = hasCodeValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x60 is style (0x20) or full refresh (0x40). A null style leaves all three colours at 0
        // before they go through ColorUtils.
        if ((dirtyFlags & 0x60L) != 0) {



                if (style != null) {
                    // read style.textColor
                    styleContentText = style.getTextColor();
                    // read style.backgroundColor
                    styleContentBackground = style.getBackgroundColor();
                    // read style.strokeColor
                    styleContentStroke = style.getStrokeColor();
                }
            styleContentText = com.briratia.hau.food.core.color.ColorUtils.INSTANCE.getColor(getRoot().getContext(), styleContentText);
            styleContentBackground = com.briratia.hau.food.core.color.ColorUtils.INSTANCE.getColor(getRoot().getContext(), styleContentBackground);
            styleContentStroke = com.briratia.hau.food.core.color.ColorUtils.INSTANCE.getColor(getRoot().getContext(), styleContentStroke);
        }
        // 0x44 is action text or full refresh. For example, if setCodeText and setHasCode(true)
        // both run before one pass, the flags are 0x0a: only the 0x42 and 0x48 blocks run, so the
        // code button text is set and both code views become visible, while every other view is
        // left unchanged.
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listStoragePromotionActionButton, actionText);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The code title is the one bound text view that does not get the style's text colour.
            this.listStoragePromotionActionButton.setTextColor(styleContentText);
            this.listStoragePromotionCodeButton.setTextColor(styleContentText);
            this.listStoragePromotionSubtitle.setTextColor(styleContentText);
            this.listStoragePromotionTitle.setTextColor(styleContentText);
            this.mboundView0.setStrokeColor(styleContentStroke);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(styleContentBackground));
        }
        // 0x42 is code text or full refresh.
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listStoragePromotionCodeButton, codeText);
        }
        // Both code views always get the same visibility value.
        if ((dirtyFlags & 0x48L) != 0) {

            this.listStoragePromotionCodeButton.setVisibility(hasCodeValueInt0);
            this.listStoragePromotionCodeTitle.setVisibility(hasCodeValueInt0);
        }
        // 0x41 is subtitle or full refresh.
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listStoragePromotionSubtitle, subtitle);
        }
        // 0x50 is title or full refresh.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listStoragePromotionTitle, title);
        }
    }
}
