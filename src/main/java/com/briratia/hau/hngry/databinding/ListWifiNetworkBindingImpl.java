/*
 * Binds a Wi‑Fi row layout to five values through a bitmask of pending changes. Each setter stores
 * its value, sets one bit under the object lock, notifies a property change and requests a rebind.
 * executeBindings later takes and clears the mask, then updates only the views whose input bits
 * are set. Bit 0x20 is a full refresh and is part of every mask, so invalidateAll, called from the
 * constructor, pushes all values once. The lock icon is visible only when encryption and details
 * are both true, and the signal icon is removed from the layout when details are off.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briratia.hau.food.core.databinding.BindingAdaptersKt;
import com.briratia.hau.hngry.R;

public class ListWifiNetworkBindingImpl extends ListWifiNetworkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the barrier has an ID without a binding expression, so mapBindings places it in slot 4,
    // after the root and the three bound child views in slots 0–3.
    sViewsWithIds.put(R.id.barrier_ssid_end, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ListWifiNetworkBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Scans the inflated tree into a five-slot array (0–4), which the private constructor casts
    // slot by slot into the view fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ListWifiNetworkBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags are cleared once the views have been resolved into fields.
    this.mboundView0.setTag(null);
    this.wifiEncryption.setTag(null);
    this.wifiSignal.setTag(null);
    this.wifiSsid.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings writes all five values even while they
    // are still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the mask instead of ORing into it. 0x20 alone matches every mask in
        // executeBindings (0x22, 0x2c, 0x28, 0x30 and 0x21), so any single bits pending before
        // this call do not need to be kept.
        mDirtyFlags = 0x20L;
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
    // Each matched id calls its typed setter, and a value of the wrong type throws
    // ClassCastException at the cast. An unlisted id returns false so the caller can tell that
    // this layout does not have the variable.
    if (152 == variableId) {
      setSsid((String) variable);
    }
    else if (150 == variableId) {
      setSignalIcon((Integer) variable);
    }
    else if (78 == variableId) {
      setIsEncrypted((Boolean) variable);
    }
    else if (149 == variableId) {
      setShowNetworkDetails((Boolean) variable);
    }
    else if (25 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setSsid(@Nullable String Ssid) {
    this.mSsid = Ssid;
    synchronized(this) {
      // Bit 0x1 is tested only by mask 0x21, so a new SSID updates just the text view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(152);
    super.requestRebind();
  }
  public void setSignalIcon(@Nullable Integer SignalIcon) {
    this.mSignalIcon = SignalIcon;
    synchronized(this) {
      // Bit 0x2 is tested only by mask 0x22, which drives the signal icon image.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(150);
    super.requestRebind();
  }
  public void setIsEncrypted(@Nullable Boolean IsEncrypted) {
    this.mIsEncrypted = IsEncrypted;
    synchronized(this) {
      // Bit 0x4 falls in mask 0x2c, so an encryption change recomputes the lock icon's visibility.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }
  public void setShowNetworkDetails(@Nullable Boolean ShowNetworkDetails) {
    this.mShowNetworkDetails = ShowNetworkDetails;
    synchronized(this) {
      // Bit 0x8 falls in both 0x2c and 0x28, so this flag refreshes the lock icon's visibility and
      // the signal icon's visibility.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(149);
    super.requestRebind();
  }
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // Together with 0x20, bit 0x10 forms mask 0x30, the only mask that rebinds the root
      // listener.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so a change inside a watched object never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the mask under the lock means a setter that runs during this rebind sets
    // a fresh bit for the next pass, and that bit is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String ssid = mSsid;
    java.lang.Integer signalIcon = mSignalIcon;
    java.lang.Boolean isEncrypted = mIsEncrypted;
    java.lang.Boolean showNetworkDetails = mShowNetworkDetails;
    android.view.View.OnClickListener clickListener = mClickListener;

    // safeUnbox turns null into 0 or false, so an unset icon or flag does not throw here.
    int androidxDatabindingViewDataBindingSafeUnboxSignalIcon = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsEncrypted = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowNetworkDetails = false;
    boolean isEncryptedShowNetworkDetailsBooleanFalse = false;
    int wifiSignalAndroidVisibilityShowNetworkDetailsViewGONEViewVISIBLE = 0;
    int wifiEncryptionAndroidVisibilityIsEncryptedViewINVISIBLEViewVISIBLE = 0;

    if ((dirtyFlags & 0x22L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(signalIcon)
            androidxDatabindingViewDataBindingSafeUnboxSignalIcon = androidx.databinding.ViewDataBinding.safeUnbox(signalIcon);
    }
    // Bits 0x40 and 0x80 record which branch of the encryption check was taken. They are set only
    // in the local copy, and no view update below tests them.
    if ((dirtyFlags & 0x2cL) != 0) {
                // read androidxDatabindingViewDataBindingSafeUnboxIsEncrypted
                androidxDatabindingViewDataBindingSafeUnboxIsEncrypted = androidx.databinding.ViewDataBinding.safeUnbox(isEncrypted);
            if((dirtyFlags & 0x2cL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsEncrypted) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
    }
    // Example: a null showNetworkDetails unboxes to false, which gives View.GONE, so the signal
    // icon takes no space; a value of true gives View.VISIBLE.
    if ((dirtyFlags & 0x28L) != 0) {
                // read androidxDatabindingViewDataBindingSafeUnboxShowNetworkDetails
                androidxDatabindingViewDataBindingSafeUnboxShowNetworkDetails = androidx.databinding.ViewDataBinding.safeUnbox(showNetworkDetails);
            if((dirtyFlags & 0x28L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowNetworkDetails) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        // read androidx.databinding.ViewDataBinding.safeUnbox(showNetworkDetails) ? View.VISIBLE : View.GONE
        wifiSignalAndroidVisibilityShowNetworkDetailsViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxShowNetworkDetails) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // showNetworkDetails is only needed for the lock icon while the network is encrypted
    if ((dirtyFlags & 0x80L) != 0) {
                // read androidxDatabindingViewDataBindingSafeUnboxShowNetworkDetails
                androidxDatabindingViewDataBindingSafeUnboxShowNetworkDetails = androidx.databinding.ViewDataBinding.safeUnbox(showNetworkDetails);
            if((dirtyFlags & 0x28L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowNetworkDetails) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
    }
    // Cases: encrypted true with details true gives VISIBLE. Encrypted true with details false
    // gives INVISIBLE, and so does encrypted false, so the lock icon keeps its space in the row
    // either way.
    if ((dirtyFlags & 0x2cL) != 0) {
            // read isEncrypted ? showNetworkDetails : false
            isEncryptedShowNetworkDetailsBooleanFalse = ((androidxDatabindingViewDataBindingSafeUnboxIsEncrypted) ? (androidxDatabindingViewDataBindingSafeUnboxShowNetworkDetails) : (false));
            if((dirtyFlags & 0x2cL) != 0) {
                if(isEncryptedShowNetworkDetailsBooleanFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read (isEncrypted ? showNetworkDetails : false) ? (View.VISIBLE) : (View.INVISIBLE)
            wifiEncryptionAndroidVisibilityIsEncryptedViewINVISIBLEViewVISIBLE = ((isEncryptedShowNetworkDetailsBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    // The listener goes on the root layout, so the whole row is the click target; a null listener
    // detaches it.
    if ((dirtyFlags & 0x30L) != 0) {
        this.mboundView0.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
        this.wifiEncryption.setVisibility(wifiEncryptionAndroidVisibilityIsEncryptedViewINVISIBLEViewVISIBLE);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        // Runs when the icon bit or a full refresh is pending; an unset icon reaches the project's
        // adapter as 0.
        BindingAdaptersKt.setImageResource(this.wifiSignal, androidxDatabindingViewDataBindingSafeUnboxSignalIcon);
    }
    if ((dirtyFlags & 0x28L) != 0) {
        this.wifiSignal.setVisibility(wifiSignalAndroidVisibilityShowNetworkDetailsViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x21L) != 0) {
        // Runs only when the SSID bit or a full refresh is pending, and passes the stored string
        // as is.
        TextViewBindingAdapter.setText(this.wifiSsid, ssid);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): ssid
      flag 1 (0x2L): signalIcon
      flag 2 (0x4L): isEncrypted
      flag 3 (0x8L): showNetworkDetails
      flag 4 (0x10L): clickListener
      flag 5 (0x20L): null
      flag 6 (0x40L): isEncrypted ? showNetworkDetails : false
      flag 7 (0x80L): isEncrypted ? showNetworkDetails : false
      flag 8 (0x100L): (isEncrypted ? showNetworkDetails : false) ? View.VISIBLE : View.INVISIBLE
      flag 9 (0x200L): (isEncrypted ? showNetworkDetails : false) ? View.VISIBLE : View.INVISIBLE
      flag 10 (0x400L): showNetworkDetails ? View.VISIBLE : View.GONE
      flag 11 (0x800L): showNetworkDetails ? View.VISIBLE : View.GONE
    flag mapping end*/
}
