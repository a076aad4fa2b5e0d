/*
 * Binds the activity_create_account layout, a form of seven PrimaryTextField inputs plus a create
 * button, to typed fields. inflate builds the tree and passes it to bind. bind checks twelve child
 * IDs in a fixed order and throws a NullPointerException naming the first one missing. The
 * included error and loading views are wrapped in their own binding objects before they are
 * stored. The root LinearLayout is held as rootView and main, separate from the mainLayout child
 * found by ID.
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
import com.cyterex.retailer.views.PrimaryTextField;

public final class ActivityCreateAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnCreate;

  /**
   * Holds the ItemErrorBinding built over the found errorView view; the raw View is not stored.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final PrimaryTextField etConfirmPassword;

  @NonNull
  public final PrimaryTextField etEmail;

  @NonNull
  public final PrimaryTextField etMobileNo;

  @NonNull
  public final PrimaryTextField etOwnerName;

  @NonNull
  public final PrimaryTextField etPassword;

  @NonNull
  public final PrimaryTextField etReferCode;

  @NonNull
  public final PrimaryTextField etShopName;

  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * The root itself, cast in bind; mainLayout below is a separate child LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Called only from bind once all twelve lookups have succeeded, so no argument is null.
   */
  private ActivityCreateAccountBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnCreate, @NonNull ItemErrorBinding errorView,
      @NonNull PrimaryTextField etConfirmPassword, @NonNull PrimaryTextField etEmail,
      @NonNull PrimaryTextField etMobileNo, @NonNull PrimaryTextField etOwnerName,
      @NonNull PrimaryTextField etPassword, @NonNull PrimaryTextField etReferCode,
      @NonNull PrimaryTextField etShopName, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout main, @NonNull LinearLayout mainLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.errorView = errorView;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etMobileNo = etMobileNo;
    this.etOwnerName = etOwnerName;
    this.etPassword = etPassword;
    this.etReferCode = etReferCode;
    this.etShopName = etShopName;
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
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give an unattached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the explicit addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    // attachToParent true needs a non-null parent, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root remains in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error thrown below.
    int id;
    // Each failed lookup breaks here with id still set to the ID just tried.
    missingId: {
      id = R.id.btnCreate;
      PrimaryButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The found view is handed to ItemErrorBinding.bind, and only that wrapper reaches the
      // constructor.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      // The seven text fields are checked one by one in this order, so the earliest missing one
      // decides the error.
      id = R.id.etConfirmPassword;
      PrimaryTextField etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etEmail;
      PrimaryTextField etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMobileNo;
      PrimaryTextField etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.etOwnerName;
      PrimaryTextField etOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      PrimaryTextField etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etReferCode;
      PrimaryTextField etReferCode = ViewBindings.findChildViewById(rootView, id);
      if (etReferCode == null) {
        break missingId;
      }

      id = R.id.etShopName;
      PrimaryTextField etShopName = ViewBindings.findChildViewById(rootView, id);
      if (etShopName == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // loadingView is wrapped the same way as errorView, into an ItemLoadingBinding.
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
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

      // Reached only when btnCreate, the seven text fields, both includes, mainLayout and toolbar
      // were all found.
      return new ActivityCreateAccountBinding((LinearLayout) rootView, btnCreate, binding_errorView,
          etConfirmPassword, etEmail, etMobileNo, etOwnerName, etPassword, etReferCode, etShopName,
          binding_loadingView, main, mainLayout, toolbar);
    }
    // Names only the first missing ID. If etEmail and etPassword are both absent, the check stops
    // at etEmail, so the message ends in id/etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding with a null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
