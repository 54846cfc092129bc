/*
 * Describes one storage-location row in an Epoxy list, drawn with the list_storage_location_info
 * data-binding layout. Callers set display values and listeners through chained setters, and each
 * setter calls onMutation before it assigns. handlePreBind and handlePostBind then check that the
 * model has not changed since it was added to a controller. equals and hashCode compare every
 * value field by content, but the two listeners count only as set or unset, and that result is
 * what marks a row as changed. Binding pushes all fourteen layout variables at once, or, when the
 * previous model is of this type, only those whose values differ.
 */
package com.briratia.hau.hngry;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.briratia.hau.food.feature.storage.view.detail.StorageLocationInfoStyle;

public class ListStorageLocationInfoBindingModel_ extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListStorageLocationInfoBindingModelBuilder {
    /**
     * Called from handlePostBind after every bind. equals, hashCode and the diffing bind only note
     * whether it is null, so replacing one listener with another does not make the model differ.
     */
    private OnModelBoundListener<ListStorageLocationInfoBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * The value fields below are boxed, so null means "not set". Null is handed to the layout as
     * it is, and equals treats two nulls as equal and a null and a non-null as different.
     */
    private String name;
    private Integer iconRes;
    private String duration;
    private String durationLabel;
    private String expiration;
    private Boolean noExpirationMode;
    private Boolean isUnknownMode;
    private Boolean isSelected;
    private Boolean isSelectionIndicatorShown;
    private Boolean isLocked;
    private StorageLocationInfoStyle colors;
    private Integer hngryBadge;
    private Boolean hngryBadgeVisible;
    /**
     * Holds the WrappedEpoxyModelClickListener built by onSelectedListener(...), or null. Because
     * it is stored in this form, it can go straight into the layout's onSelectedListener variable.
     */
    private View.OnClickListener onSelectedListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    @SuppressWarnings({"EqualsReplaceableByObjectsCall", "PointlessBooleanExpression", "RedundantIfStatement"})
    public boolean equals(Object o) {
        if (o == this) { return true; }
        if (!(o instanceof ListStorageLocationInfoBindingModel_)) { return false; }
        if (!super.equals(o)) { return false; }
        ListStorageLocationInfoBindingModel_ that = (ListStorageLocationInfoBindingModel_) o;
        // Listeners are compared only for presence. A model rebuilt with a fresh but equally
        // non-null listener still counts as equal, so that alone does not trigger a rebind.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) { return false; }
        // Each value field is compared null-safely: null equals null, null never equals a value,
        // and otherwise the type's own equals decides (String content, Integer and Boolean value).
        if (name != null ? !name.equals(that.name) : that.name != null) { return false; }
        if (iconRes != null ? !iconRes.equals(that.iconRes) : that.iconRes != null) { return false; }
        if (duration != null ? !duration.equals(that.duration) : that.duration != null) { return false; }
        if (durationLabel != null ? !durationLabel.equals(that.durationLabel) : that.durationLabel != null) { return false; }
        if (expiration != null ? !expiration.equals(that.expiration) : that.expiration != null) { return false; }
        if (noExpirationMode != null ? !noExpirationMode.equals(that.noExpirationMode) : that.noExpirationMode != null) { return false; }
        if (isUnknownMode != null ? !isUnknownMode.equals(that.isUnknownMode) : that.isUnknownMode != null) { return false; }
        if (isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null) { return false; }
        if (isSelectionIndicatorShown != null ? !isSelectionIndicatorShown.equals(that.isSelectionIndicatorShown) : that.isSelectionIndicatorShown != null) { return false; }
        if (isLocked != null ? !isLocked.equals(that.isLocked) : that.isLocked != null) { return false; }
        if (colors != null ? !colors.equals(that.colors) : that.colors != null) { return false; }
        if (hngryBadge != null ? !hngryBadge.equals(that.hngryBadge) : that.hngryBadge != null) { return false; }
        if (hngryBadgeVisible != null ? !hngryBadgeVisible.equals(that.hngryBadgeVisible) : that.hngryBadgeVisible != null) { return false; }
        if ((onSelectedListener == null) != (that.onSelectedListener == null)) { return false; }
        return true;
    }

    @Override
    protected int getDefaultLayout() {
        // Epoxy inflates this layout for the row. Its data variables must match the names pushed
        // in setDataBindingVariables.
        return R.layout.list_storage_location_info;
    }

    @Override
    public int hashCode() {
        // Starts from the base hash, then folds in each field with the usual multiply-by-31 step,
        // in the same order that equals checks them.
        int result = super.hashCode();
        // A listener adds 1 if present and 0 if absent, which matches equals comparing only
        // null-ness. Two models with different non-null listeners therefore still hash alike.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        // These three steps add nothing and only scale the running value. For example, with a base
        // hash h and no bound listener, the result after them is 31 to the fourth power times h.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // A null field adds 0 and a set field adds its own hash. With only name set to "Fridge",
        // this step adds "Fridge".hashCode() and every later null field just multiplies by 31.
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (iconRes != null ? iconRes.hashCode() : 0);
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        result = 31 * result + (durationLabel != null ? durationLabel.hashCode() : 0);
        result = 31 * result + (expiration != null ? expiration.hashCode() : 0);
        result = 31 * result + (noExpirationMode != null ? noExpirationMode.hashCode() : 0);
        result = 31 * result + (isUnknownMode != null ? isUnknownMode.hashCode() : 0);
        result = 31 * result + (isSelected != null ? isSelected.hashCode() : 0);
        result = 31 * result + (isSelectionIndicatorShown != null ? isSelectionIndicatorShown.hashCode() : 0);
        result = 31 * result + (isLocked != null ? isLocked.hashCode() : 0);
        result = 31 * result + (colors != null ? colors.hashCode() : 0);
        result = 31 * result + (hngryBadge != null ? hngryBadge.hashCode() : 0);
        result = 31 * result + (hngryBadgeVisible != null ? hngryBadgeVisible.hashCode() : 0);
        result = 31 * result + (onSelectedListener != null ? 1 : 0);
        return result;
    }

    // Variable ids are the data binding ids generated for the layout variables
    @Override
    @SuppressWarnings({"unchecked", "LineLength"})
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout has no variable with that id, and each such
        // case throws an IllegalStateException naming the attribute. The checks run in order, so
        // variables before the missing one have already been set when the exception stops the
        // bind.
        if (!binding.setVariable(109, name)) {
            throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(68, iconRes)) {
            throw new IllegalStateException("The attribute iconRes was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(36, duration)) {
            throw new IllegalStateException("The attribute duration was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(37, durationLabel)) {
            throw new IllegalStateException("The attribute durationLabel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(42, expiration)) {
            throw new IllegalStateException("The attribute expiration was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(112, noExpirationMode)) {
            throw new IllegalStateException("The attribute noExpirationMode was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(95, isUnknownMode)) {
            throw new IllegalStateException("The attribute isUnknownMode was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(88, isSelected)) {
            throw new IllegalStateException("The attribute isSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(89, isSelectionIndicatorShown)) {
            throw new IllegalStateException("The attribute isSelectionIndicatorShown was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(82, isLocked)) {
            throw new IllegalStateException("The attribute isLocked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(27, colors)) {
            throw new IllegalStateException("The attribute colors was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(64, hngryBadge)) {
            throw new IllegalStateException("The attribute hngryBadge was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(65, hngryBadgeVisible)) {
            throw new IllegalStateException("The attribute hngryBadgeVisible was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        // The layout receives the wrapped View.OnClickListener, or null if none was set, in which
        // case the layout gets no click listener through this variable.
        if (!binding.setVariable(133, onSelectedListener)) {
            throw new IllegalStateException("The attribute onSelectedListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public String toString() {
        // Lists every value field and the click listener, but not the bound listener. The base
        // class's text is appended after the closing brace.
        return "ListStorageLocationInfoBindingModel_{"
                + "name=" + name
                + ", iconRes=" + iconRes
                + ", duration=" + duration
                + ", durationLabel=" + durationLabel
                + ", expiration=" + expiration
                + ", noExpirationMode=" + noExpirationMode
                + ", isUnknownMode=" + isUnknownMode
                + ", isSelected=" + isSelected
                + ", isSelectionIndicatorShown=" + isSelectionIndicatorShown
                + ", isLocked=" + isLocked
                + ", colors=" + colors
                + ", hngryBadge=" + hngryBadge
                + ", hngryBadgeVisible=" + hngryBadgeVisible
                + ", onSelectedListener=" + onSelectedListener
                + "}"
                + super.toString();
    }

    @Override
    public ListStorageLocationInfoBindingModel_ colors(StorageLocationInfoStyle colors) {
        // Every setter follows this pattern: onMutation first, then the assignment, then the model
        // is returned so calls can be chained. A rejected mutation therefore leaves the field
        // unchanged.
        onMutation();
        this.colors = colors;
        return ListStorageLocationInfoBindingModel_.this;
    }

    @Override
    public ListStorageLocationInfoBindingModel_ duration(String duration) {
        onMutation();
        this.duration = duration;
        return ListStorageLocationInfoBindingModel_.this;
    }

    @Override
    public ListStorageLocationInfoBindingModel_ durationLabel(String durationLabel) {
        onMutation();
        this.durationLabel = durationLabel;
        return ListStorageLocationInfoBindingModel_.this;
    }

    @Override
    public ListStorageLocationInfoBindingModel_ expiration(String expiration) {
        onMutation();
        this.expiration = expiration;
        return ListStorageLocationInfoBindingModel_.this;
    }

    @Override
    public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder holder, final int position) {
        // The bound listener runs before the check below. A listener that changes this model
        // during the bind call is caught by that check with the "changed during the bind call"
        // message.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder view, final int position) {
        // Runs before any views are bound, so a setter called after the model was added is
        // reported before stale values reach the layout.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ListStorageLocationInfoBindingModel_ hngryBadge(Integer hngryBadge) {
        onMutation();
        this.hngryBadge = hngryBadge;
        return ListStorageLocationInfoBindingModel_.this;
    }

    @Override
    public ListStorageLocationInfoBindingModel_ hngryBadgeVisible(Boolean hngryBadgeVisible) {
        onMutation();
        this.hngryBadgeVisible = hngryBadgeVisible;
        return ListStorageLocationInfoBindingModel_.this;
    }

    @Override
    public ListStorageLocationInfoBindingModel_ iconRes(Integer iconRes) {
        onMutation();
        this.iconRes = iconRes;
        return ListStorageLocationInfoBindingModel_.this;
    }

    @Override
    public ListStorageLocationInfoBindingModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Same as the long version, but for a text key. It returns this concrete type for chaining.
     */
    public ListStorageLocationInfoBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ListStorageLocationInfoBindingModel_ isLocked(Boolean isLocked) {
        onMutation();
        this.isLocked = isLocked;
        return ListStorageLocationInfoBindingModel_.this;
    }

    @Override
    public ListStorageLocationInfoBindingModel_ isSelected(Boolean isSelected) {
        onMutation();
        this.isSelected = isSelected;
        return ListStorageLocationInfoBindingModel_.this;
    }

    @Override
    public ListStorageLocationInfoBindingModel_ isSelectionIndicatorShown(Boolean isSelectionIndicatorShown) {
        onMutation();
        this.isSelectionIndicatorShown = isSelectionIndicatorShown;
        return ListStorageLocationInfoBindingModel_.this;
    }

    @Override
    public ListStorageLocationInfoBindingModel_ isUnknownMode(Boolean isUnknownMode) {
        onMutation();
        this.isUnknownMode = isUnknownMode;
        return ListStorageLocationInfoBindingModel_.this;
    }

    @Override
    public ListStorageLocationInfoBindingModel_ name(String name) {
        onMutation();
        this.name = name;
        return ListStorageLocationInfoBindingModel_.this;
    }

    @Override
    public ListStorageLocationInfoBindingModel_ noExpirationMode(Boolean noExpirationMode) {
        onMutation();
        this.noExpirationMode = noExpirationMode;
        return ListStorageLocationInfoBindingModel_.this;
    }

    @Override
    public ListStorageLocationInfoBindingModel_ onBind(OnModelBoundListener<ListStorageLocationInfoBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public ListStorageLocationInfoBindingModel_ onSelectedListener(OnModelClickListener<ListStorageLocationInfoBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onSelectedListener) {
        onMutation();
        if (onSelectedListener == null) {
            this.onSelectedListener = null;
        } else {
            this.onSelectedListener = new WrappedEpoxyModelClickListener<>(onSelectedListener);
        }
        return this;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another type, or null, fails the instanceof test. It falls back to
        // the full bind, which sets all fourteen variables and checks each one.
        if (!(previousModel instanceof ListStorageLocationInfoBindingModel_)) {
            setDataBindingVariables(binding);
            return;
        }
        ListStorageLocationInfoBindingModel_ that = (ListStorageLocationInfoBindingModel_) previousModel;
        // Each variable is pushed only when it differs from the previous model, using the same
        // null-safe rule as equals. For example, if the previous model had name "Fridge",
        // isSelected false and this one has "Fridge", true, only isSelected is sent.
        if (name != null ? !name.equals(that.name) : that.name != null) {
            binding.setVariable(109, name);
        }
        if (iconRes != null ? !iconRes.equals(that.iconRes) : that.iconRes != null) {
            binding.setVariable(68, iconRes);
        }
        if (duration != null ? !duration.equals(that.duration) : that.duration != null) {
            binding.setVariable(36, duration);
        }
        if (durationLabel != null ? !durationLabel.equals(that.durationLabel) : that.durationLabel != null) {
            binding.setVariable(37, durationLabel);
        }
        if (expiration != null ? !expiration.equals(that.expiration) : that.expiration != null) {
            binding.setVariable(42, expiration);
        }
        if (noExpirationMode != null ? !noExpirationMode.equals(that.noExpirationMode) : that.noExpirationMode != null) {
            binding.setVariable(112, noExpirationMode);
        }
        if (isUnknownMode != null ? !isUnknownMode.equals(that.isUnknownMode) : that.isUnknownMode != null) {
            binding.setVariable(95, isUnknownMode);
        }
        if (isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null) {
            binding.setVariable(88, isSelected);
        }
        if (isSelectionIndicatorShown != null ? !isSelectionIndicatorShown.equals(that.isSelectionIndicatorShown) : that.isSelectionIndicatorShown != null) {
            binding.setVariable(89, isSelectionIndicatorShown);
        }
        if (isLocked != null ? !isLocked.equals(that.isLocked) : that.isLocked != null) {
            binding.setVariable(82, isLocked);
        }
        if (colors != null ? !colors.equals(that.colors) : that.colors != null) {
            binding.setVariable(27, colors);
        }
        if (hngryBadge != null ? !hngryBadge.equals(that.hngryBadge) : that.hngryBadge != null) {
            binding.setVariable(64, hngryBadge);
        }
        if (hngryBadgeVisible != null ? !hngryBadgeVisible.equals(that.hngryBadgeVisible) : that.hngryBadgeVisible != null) {
            binding.setVariable(65, hngryBadgeVisible);
        }
        // As in equals, the click listener is re-sent only when it switches between set and unset.
        if ((onSelectedListener == null) != (that.onSelectedListener == null)) {
            binding.setVariable(133, onSelectedListener);
        }
    }
}
