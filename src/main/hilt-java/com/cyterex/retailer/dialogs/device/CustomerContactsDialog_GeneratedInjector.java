/*
 * Declares the one method through which Hilt fills a CustomerContactsDialog's injected fields.
 */
package com.cyterex.retailer.dialogs.device;

public interface CustomerContactsDialog_GeneratedInjector {
  void injectCustomerContactsDialog(CustomerContactsDialog customerContactsDialog);
}
