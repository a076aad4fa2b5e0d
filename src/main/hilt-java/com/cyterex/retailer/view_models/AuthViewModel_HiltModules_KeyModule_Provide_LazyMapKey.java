/*
 * Holds AuthViewModel's class name as a key-set map key, plus a typed field.
 */
package com.cyterex.retailer.view_models;

public final class AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.cyterex.retailer.view_models.AuthViewModel";

  static AuthViewModel keepFieldType;
}
