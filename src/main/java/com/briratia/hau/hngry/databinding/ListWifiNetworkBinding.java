/*
 * Holds the views and bound values for one Wi‑Fi network row. The constructor stores the four
 * views its subclass hands in. The protected fields keep the SSID, the signal icon resource, the
 * encryption flag, the detail switch and the click listener; the subclass's setters write them and
 * its rebind reads them.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class ListWifiNetworkBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierSsidEnd;

  @NonNull
  public final ImageView wifiEncryption;

  @NonNull
  public final ImageView wifiSignal;

  @NonNull
  public final TextView wifiSsid;

  /**
   * The subclass attaches this to the row's root layout during a rebind, so a null value removes
   * any earlier listener.
   */
  protected View.OnClickListener mClickListener;

  protected Boolean mIsEncrypted;

  protected Boolean mShowNetworkDetails;

  protected Integer mSignalIcon;

  protected String mSsid;

  protected ListWifiNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierSsidEnd, ImageView wifiEncryption, ImageView wifiSignal, TextView wifiSsid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierSsidEnd = barrierSsidEnd;
    this.wifiEncryption = wifiEncryption;
    this.wifiSignal = wifiSignal;
    this.wifiSsid = wifiSsid;
  }
}
