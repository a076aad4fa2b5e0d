/*
 * Binds the activity_add_customer layout, including two included sub-layouts exposed as their own
 * binding objects, ItemErrorBinding and ItemLoadingBinding, rather than as plain views. inflate
 * creates the tree detached, optionally adds it to a parent, then calls bind. bind finds each
 * required child by ID in order, hands the included roots to the nested bind methods, and throws a
 * NullPointerException naming the first missing ID. The root LinearLayout is also exposed as main,
 * while mainLayout is a separate child found by ID.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.cyterex.retailer.R;
import com.cyterex.retailer.views.AvatarImagePicker;
import com.cyterex.retailer.views.PrimaryButton;
import com.cyterex.retailer.views.PrimaryTextField;

public final class ActivityAddCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnCreate;

  @NonNull
  public final AvatarImagePicker btnPickCustomerImage;

  /**
   * Holds the nested binding for the included error layout, so its inner views are reached through
   * this object rather than by ID lookups on the root.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final PrimaryTextField etMobileNo;

  @NonNull
  public final PrimaryTextField etName;

  @NonNull
  public final LinearLayout llCustomerImage;

  /**
   * Nested binding for the included loading layout, built the same way as errorView.
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAddCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnCreate, @NonNull AvatarImagePicker btnPickCustomerImage,
      @NonNull ItemErrorBinding errorView, @NonNull PrimaryTextField etMobileNo,
      @NonNull PrimaryTextField etName, @NonNull LinearLayout llCustomerImage,
      @NonNull ItemLoadingBinding loadingView, @NonNull LinearLayout main,
      @NonNull LinearLayout mainLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnPickCustomerImage = btnPickCustomerImage;
    this.errorView = errorView;
    this.etMobileNo = etMobileNo;
    this.etName = etName;
    this.llCustomerImage = llCustomerImage;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root; when attachToParent is true it is added
    // afterwards, so parent must be non-null then.
    View root = inflater.inflate(R.layout.activity_add_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break jumps to the throw below with id set to the ID that failed, for example
    // R.id.etName when the earlier views were found.
    missingId: {
      id = R.id.btnCreate;
      PrimaryButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnPickCustomerImage;
      AvatarImagePicker btnPickCustomerImage = ViewBindings.findChildViewById(rootView, id);
      if (btnPickCustomerImage == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Looked up as a plain View because only its root is needed here; its children are resolved
      // by the nested bind call.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Wraps the found view in the nested binding before the next lookup; any exception from that
      // call propagates out of this method unchanged, skipping the missingId message.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.etMobileNo;
      PrimaryTextField etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.etName;
      PrimaryTextField etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.llCustomerImage;
      LinearLayout llCustomerImage = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerImage == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // Root cast to LinearLayout rather than looked up; a root of another type throws
      // ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAddCustomerBinding((LinearLayout) rootView, btnCreate, btnPickCustomerImage,
          binding_errorView, etMobileNo, etName, llCustomerImage, binding_loadingView, main,
          mainLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
