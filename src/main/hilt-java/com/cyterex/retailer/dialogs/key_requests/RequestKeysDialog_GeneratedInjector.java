/*
 * Declares the one method through which Hilt fills a RequestKeysDialog's injected fields.
 */
package com.cyterex.retailer.dialogs.key_requests;

public interface RequestKeysDialog_GeneratedInjector {
  void injectRequestKeysDialog(RequestKeysDialog requestKeysDialog);
}
