/*
 * Binds the inflated installment-creation layout to typed fields, so callers reach its button,
 * payment-mode dropdown, five text fields, toolbar and nested error and loading bindings without
 * looking views up themselves. Both inflate methods end in bind, and a caller can also pass an
 * already inflated root straight to bind. bind looks up each view beneath the root in a fixed
 * order and throws at the first one it cannot find, so an instance exists only when every field is
 * filled. The root, returned by getRoot, must be a LinearLayout.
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
import com.cyterex.retailer.views.PrimaryButton;
import com.cyterex.retailer.views.PrimaryDropdown;
import com.cyterex.retailer.views.PrimaryTextField;

public final class ActivityCreateInstallmentBinding implements ViewBinding {
  /**
   * Same object as the main field; getRoot hands it out so the caller can place the whole screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnCreate;

  @NonNull
  public final PrimaryDropdown dropdownPaymentMode;

  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final PrimaryTextField etAmountPaid;

  @NonNull
  public final PrimaryTextField etEmiAmount;

  @NonNull
  public final PrimaryTextField etInstallmentDate;

  @NonNull
  public final PrimaryTextField etPassword;

  @NonNull
  public final PrimaryTextField etRemarks;

  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * Taken from the root itself rather than looked up by id, since the lookups in bind search only
   * below the root.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityCreateInstallmentBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnCreate, @NonNull PrimaryDropdown dropdownPaymentMode,
      @NonNull ItemErrorBinding errorView, @NonNull PrimaryTextField etAmountPaid,
      @NonNull PrimaryTextField etEmiAmount, @NonNull PrimaryTextField etInstallmentDate,
      @NonNull PrimaryTextField etPassword, @NonNull PrimaryTextField etRemarks,
      @NonNull ItemLoadingBinding loadingView, @NonNull LinearLayout main,
      @NonNull LinearLayout mainLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.dropdownPaymentMode = dropdownPaymentMode;
    this.errorView = errorView;
    this.etAmountPaid = etAmountPaid;
    this.etEmiAmount = etEmiAmount;
    this.etInstallmentDate = etInstallmentDate;
    this.etPassword = etPassword;
    this.etRemarks = etRemarks;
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
  public static ActivityCreateInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout params from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, because inflating with attach set
    // to true would return the parent instead. The parent still supplies layout params. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_create_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateInstallmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step sets id before it searches, so when a break leaves the block, id still names the
    // view that was absent. For example, if only etEmiAmount is missing, the four lookups before
    // it succeed and the exception names etEmiAmount.
    missingId: {
      id = R.id.btnCreate;
      PrimaryButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.dropdownPaymentMode;
      PrimaryDropdown dropdownPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (dropdownPaymentMode == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Runs only after errorView is known to be non-null, so the nested binding is never built on
      // a missing view.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.etAmountPaid;
      PrimaryTextField etAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (etAmountPaid == null) {
        break missingId;
      }

      id = R.id.etEmiAmount;
      PrimaryTextField etEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (etEmiAmount == null) {
        break missingId;
      }

      id = R.id.etInstallmentDate;
      PrimaryTextField etInstallmentDate = ViewBindings.findChildViewById(rootView, id);
      if (etInstallmentDate == null) {
        break missingId;
      }

      id = R.id.etPassword;
      PrimaryTextField etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      PrimaryTextField etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // This cast is unchecked: a root that is not a LinearLayout throws ClassCastException here,
      // not the missing-view error.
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

      return new ActivityCreateInstallmentBinding((LinearLayout) rootView, btnCreate,
          dropdownPaymentMode, binding_errorView, etAmountPaid, etEmiAmount, etInstallmentDate,
          etPassword, etRemarks, binding_loadingView, main, mainLayout, toolbar);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName itself
    // throws if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
