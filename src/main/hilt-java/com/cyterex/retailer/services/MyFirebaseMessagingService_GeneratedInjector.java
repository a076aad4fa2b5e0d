/*
 * Declares the one method through which Hilt fills a MyFirebaseMessagingService's injected fields.
 */
package com.cyterex.retailer.services;

public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
