/*
 * Holds AuthViewModel's class name as a map key string, plus a typed field.
 */
package com.cyterex.retailer.view_models;

public final class AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.cyterex.retailer.view_models.AuthViewModel";

  static AuthViewModel keepFieldType;
}
