/*
 * Stores UserViewModel's class name as the map key string, with a field typed by that class.
 */
package com.cyterex.retailer.view_models;

public final class UserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.cyterex.retailer.view_models.UserViewModel";

  static UserViewModel keepFieldType;
}
