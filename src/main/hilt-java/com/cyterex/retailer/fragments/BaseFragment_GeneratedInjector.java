/*
 * Declares the one method through which Hilt fills a BaseFragment's injected fields.
 */
package com.cyterex.retailer.fragments;

public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
