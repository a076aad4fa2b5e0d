/*
 * Stores CustomerViewModel's fully qualified name as the key-set string, with a field typed by
 * that class.
 */
package com.cyterex.retailer.view_models;

public final class CustomerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.cyterex.retailer.view_models.CustomerViewModel";

  static CustomerViewModel keepFieldType;
}
