/*
 * Binds a container that includes five radio-button layouts and coordinates their bindings as
 * children, with no variables of its own. invalidateAll, hasPendingBindings and executeBindings
 * each reach all five children, so one parent pass also flushes every option. Each child is an
 * observed local field; when a child reports a change with field id 0, that child's bit is set in
 * mDirtyFlags and true is returned so the base class can rebind this binding.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class ComponentBodyFeedbackBindingImpl extends ComponentBodyFeedbackBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    static {
        // Slot 0, the root, includes five copies of the same layout at slots 1 to 5; the three
        // arrays are parallel and must stay the same length.
        sIncludes.setIncludes(0,
            new String[] {"component_radio_button", "component_radio_button", "component_radio_button", "component_radio_button", "component_radio_button"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.component_radio_button, R.layout.component_radio_button, R.layout.component_radio_button, R.layout.component_radio_button, R.layout.component_radio_button});
    }
    private static final SparseIntArray sViewsWithIds = null;

    public ComponentBodyFeedbackBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the container at 0 and one nested binding per option at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ComponentBodyFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per child, match the five cases in onFieldChange. Slots run from
        // first at 1 to fifth at 5 but are passed in the parent's alphabetical parameter order.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[0]
            , (ComponentRadioButtonBinding) bindings[5]
            , (ComponentRadioButtonBinding) bindings[1]
            , (ComponentRadioButtonBinding) bindings[4]
            , (ComponentRadioButtonBinding) bindings[2]
            , (ComponentRadioButtonBinding) bindings[3]
            );
        this.container.setTag(null);
        // Links each child to this binding, so a rebind that a child requests is routed through
        // this parent.
        setContainedBinding(this.fifthOption);
        setContainedBinding(this.firstOption);
        setContainedBinding(this.fourthOption);
        setContainedBinding(this.secondOption);
        setContainedBinding(this.thirdOption);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set here; each child then invalidates itself, so
                // its views are rewritten when this pass runs it.
                mDirtyFlags = 0x20L;
        }
        firstOption.invalidateAll();
        secondOption.invalidateAll();
        thirdOption.invalidateAll();
        fourthOption.invalidateAll();
        fifthOption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first; after that, any child with pending work makes the whole
        // group pending.
        if (firstOption.hasPendingBindings()) {
            return true;
        }
        if (secondOption.hasPendingBindings()) {
            return true;
        }
        if (thirdOption.hasPendingBindings()) {
            return true;
        }
        if (fourthOption.hasPendingBindings()) {
            return true;
        }
        if (fifthOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // No variables are declared: every id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow registration order, not option order: 0 second, 1 third, 2 fifth,
        // 3 fourth, 4 first. Any bit leads to the same full pass over all children.
        switch (localFieldId) {
            case 0 :
                return onChangeSecondOption((ComponentRadioButtonBinding) object, fieldId);
            case 1 :
                return onChangeThirdOption((ComponentRadioButtonBinding) object, fieldId);
            case 2 :
                return onChangeFifthOption((ComponentRadioButtonBinding) object, fieldId);
            case 3 :
                return onChangeFourthOption((ComponentRadioButtonBinding) object, fieldId);
            case 4 :
                return onChangeFirstOption((ComponentRadioButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSecondOption(ComponentRadioButtonBinding SecondOption, int fieldId) {
        // Only field id 0 marks the flag; any other field change returns false and so brings no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdOption(ComponentRadioButtonBinding ThirdOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFifthOption(ComponentRadioButtonBinding FifthOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthOption(ComponentRadioButtonBinding FourthOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstOption(ComponentRadioButtonBinding FirstOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared without being read, since each pass runs all five children whichever
        // bit was set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each child's pending bindings run now, in option order from first to fifth.
        executeBindingsOn(firstOption);
        executeBindingsOn(secondOption);
        executeBindingsOn(thirdOption);
        executeBindingsOn(fourthOption);
        executeBindingsOn(fifthOption);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): secondOption
        flag 1 (0x2L): thirdOption
        flag 2 (0x4L): fifthOption
        flag 3 (0x8L): fourthOption
        flag 4 (0x10L): firstOption
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
