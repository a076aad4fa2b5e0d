/*
 * Declares the one method through which Hilt fills a CustomerSimChangeHistoryDialog's injected
 * fields.
 */
package com.cyterex.retailer.dialogs.device;

public interface CustomerSimChangeHistoryDialog_GeneratedInjector {
  void injectCustomerSimChangeHistoryDialog(
      CustomerSimChangeHistoryDialog customerSimChangeHistoryDialog);
}
