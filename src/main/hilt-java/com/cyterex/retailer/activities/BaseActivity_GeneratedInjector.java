/*
 * Declares the one method through which dependencies get injected into BaseActivity.
 */
package com.cyterex.retailer.activities;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
