/*
 * Declares the base binding for a chip panel layout. It holds nine final view references: a
 * header, a hint, two chip groups, an optional section group and its title, a disclosure button, a
 * clickable area and the container. It also holds four nullable variables. Only three variables
 * get abstract setters here, so the single-line flag is set through the subclass.
 */
package com.briratia.hau.hngry.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentChipPanelBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View clickableArea;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.google.android.material.chip.ChipGroup panelChips;
    @NonNull
    public final android.widget.ImageButton panelDisclosure;
    @NonNull
    public final android.widget.TextView panelHeader;
    @NonNull
    public final android.widget.TextView panelHint;
    @NonNull
    public final androidx.constraintlayout.widget.Group panelOptionalSection;
    @NonNull
    public final com.google.android.material.chip.ChipGroup panelOptionalSectionChips;
    @NonNull
    public final android.widget.TextView panelOptionalSectionTitle;
    /**
     * Backing fields that the subclass reads in executeBindings; null is allowed for each.
     */
    protected Boolean mIsTitleSingleLine;
    protected String mOptionalSectionTitle;
    protected String mTitle;
    protected String mHint;

    protected ComponentChipPanelBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.view.View clickableArea
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.google.android.material.chip.ChipGroup panelChips
        , android.widget.ImageButton panelDisclosure
        , android.widget.TextView panelHeader
        , android.widget.TextView panelHint
        , androidx.constraintlayout.widget.Group panelOptionalSection
        , com.google.android.material.chip.ChipGroup panelOptionalSectionChips
        , android.widget.TextView panelOptionalSectionTitle
    ) {
        // Each view is assigned once here and never reassigned, so the references stay fixed for
        // the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.clickableArea = clickableArea;
        this.container = container;
        this.panelChips = panelChips;
        this.panelDisclosure = panelDisclosure;
        this.panelHeader = panelHeader;
        this.panelHint = panelHint;
        this.panelOptionalSection = panelOptionalSection;
        this.panelOptionalSectionChips = panelOptionalSectionChips;
        this.panelOptionalSectionTitle = panelOptionalSectionTitle;
    }

    public abstract void setOptionalSectionTitle(@Nullable java.lang.String OptionalSectionTitle);

    public abstract void setTitle(@Nullable java.lang.String Title);

    public abstract void setHint(@Nullable java.lang.String Hint);
}
