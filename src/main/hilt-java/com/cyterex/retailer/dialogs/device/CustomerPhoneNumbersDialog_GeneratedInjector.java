/*
 * Declares the one method through which Hilt fills a CustomerPhoneNumbersDialog's injected fields.
 */
package com.cyterex.retailer.dialogs.device;

public interface CustomerPhoneNumbersDialog_GeneratedInjector {
  void injectCustomerPhoneNumbersDialog(CustomerPhoneNumbersDialog customerPhoneNumbersDialog);
}
