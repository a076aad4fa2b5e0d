/*
 * Declares the one method through which Hilt fills an OfflineUnlockKeyDialog's injected fields.
 */
package com.cyterex.retailer.dialogs.device;

public interface OfflineUnlockKeyDialog_GeneratedInjector {
  void injectOfflineUnlockKeyDialog(OfflineUnlockKeyDialog offlineUnlockKeyDialog);
}
