/*
 * Declares the chainable setters for a Wi-Fi network row model: SSID, a details flag, an
 * encryption flag, a signal icon resource and a click listener, each returning the builder.
 */
package com.briratia.hau.hngry;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * A builder interface to generate {@link ListWifiNetworkBindingModel_ }.
 */
public interface ListWifiNetworkBindingModelBuilder {

  /**
   * Takes any number of Number values for the id, unlike the single CharSequence key used by the
   * suggestion builder.
   */
  ListWifiNetworkBindingModelBuilder id(Number... ids);

  ListWifiNetworkBindingModelBuilder ssid(String ssid);

  ListWifiNetworkBindingModelBuilder showNetworkDetails(Boolean showNetworkDetails);

  ListWifiNetworkBindingModelBuilder isEncrypted(Boolean isEncrypted);

  ListWifiNetworkBindingModelBuilder signalIcon(Integer signalIcon);

  ListWifiNetworkBindingModelBuilder clickListener(
      OnModelClickListener<ListWifiNetworkBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener);
}
