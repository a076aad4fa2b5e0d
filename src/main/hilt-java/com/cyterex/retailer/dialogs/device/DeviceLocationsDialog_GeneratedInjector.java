/*
 * Declares the one method through which Hilt fills a DeviceLocationsDialog's injected fields.
 */
package com.cyterex.retailer.dialogs.device;

public interface DeviceLocationsDialog_GeneratedInjector {
  void injectDeviceLocationsDialog(DeviceLocationsDialog deviceLocationsDialog);
}
