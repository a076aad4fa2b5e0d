/*
 * Stores UserViewModel's class name as the key-set string, with a field typed by that class.
 */
package com.cyterex.retailer.view_models;

public final class UserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.cyterex.retailer.view_models.UserViewModel";

  static UserViewModel keepFieldType;
}
