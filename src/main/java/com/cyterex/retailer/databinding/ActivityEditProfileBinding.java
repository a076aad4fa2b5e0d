/*
 * Gives typed access to the views of the activity_edit_profile layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind finds each required child by id and binds the included error and loading layouts through
 * their own binding classes. It then creates the instance through the private constructor. Every
 * field is final and set once, so a binding always refers to the tree it was built from.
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
import com.cyterex.retailer.views.DocumentImagePicker;
import com.cyterex.retailer.views.PrimaryButton;
import com.cyterex.retailer.views.PrimaryDropdown;
import com.cyterex.retailer.views.PrimaryTextField;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and bind passes the same object as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImagePicker btnPickOwnerImage;

  @NonNull
  public final DocumentImagePicker btnPickPaymentQr;

  @NonNull
  public final AvatarImagePicker btnPickShopImage;

  @NonNull
  public final PrimaryButton btnUpdate;

  /**
   * Holds the binding of an included layout rather than a plain view; bind builds it with
   * ItemErrorBinding.bind, which checks that layout's own children.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final PrimaryTextField etAddress;

  @NonNull
  public final PrimaryDropdown etCity;

  @NonNull
  public final PrimaryTextField etOwnerName;

  @NonNull
  public final PrimaryTextField etOwnerPhoneNo;

  @NonNull
  public final PrimaryTextField etPinCode;

  @NonNull
  public final PrimaryDropdown etState;

  @NonNull
  public final LinearLayout llPaymentQr;

  /**
   * Also an included layout's binding, built by ItemLoadingBinding.bind in the same way as
   * errorView.
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * Same object as rootView, because bind casts the root instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that only bind creates instances, after it has found every argument, which keeps
   * the NonNull markings true.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarImagePicker btnPickOwnerImage, @NonNull DocumentImagePicker btnPickPaymentQr,
      @NonNull AvatarImagePicker btnPickShopImage, @NonNull PrimaryButton btnUpdate,
      @NonNull ItemErrorBinding errorView, @NonNull PrimaryTextField etAddress,
      @NonNull PrimaryDropdown etCity, @NonNull PrimaryTextField etOwnerName,
      @NonNull PrimaryTextField etOwnerPhoneNo, @NonNull PrimaryTextField etPinCode,
      @NonNull PrimaryDropdown etState, @NonNull LinearLayout llPaymentQr,
      @NonNull ItemLoadingBinding loadingView, @NonNull LinearLayout main,
      @NonNull LinearLayout mainLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnPickOwnerImage = btnPickOwnerImage;
    this.btnPickPaymentQr = btnPickPaymentQr;
    this.btnPickShopImage = btnPickShopImage;
    this.btnUpdate = btnUpdate;
    this.errorView = errorView;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etOwnerName = etOwnerName;
    this.etOwnerPhoneNo = etOwnerPhoneNo;
    this.etPinCode = etPinCode;
    this.etState = etState;
    this.llPaymentQr = llPaymentQr;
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

  /**
   * Inflates with no parent, so the caller must place getRoot() in a window or view group itself.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, and makes inflate return
    // the layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view;
    // because the order is fixed, the first missing view listed is the one reported.
    missingId: {
      id = R.id.btnPickOwnerImage;
      AvatarImagePicker btnPickOwnerImage = ViewBindings.findChildViewById(rootView, id);
      if (btnPickOwnerImage == null) {
        break missingId;
      }

      id = R.id.btnPickPaymentQr;
      DocumentImagePicker btnPickPaymentQr = ViewBindings.findChildViewById(rootView, id);
      if (btnPickPaymentQr == null) {
        break missingId;
      }

      id = R.id.btnPickShopImage;
      AvatarImagePicker btnPickShopImage = ViewBindings.findChildViewById(rootView, id);
      if (btnPickShopImage == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      PrimaryButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // ItemErrorBinding.bind may throw for its own missing children before the remaining ids here
      // are checked.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.etAddress;
      PrimaryTextField etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCity;
      PrimaryDropdown etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etOwnerName;
      PrimaryTextField etOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerName == null) {
        break missingId;
      }

      id = R.id.etOwnerPhoneNo;
      PrimaryTextField etOwnerPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerPhoneNo == null) {
        break missingId;
      }

      id = R.id.etPinCode;
      PrimaryTextField etPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinCode == null) {
        break missingId;
      }

      id = R.id.etState;
      PrimaryDropdown etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.llPaymentQr;
      LinearLayout llPaymentQr = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentQr == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // The root itself serves as main; a root that is not a LinearLayout fails here with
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

      return new ActivityEditProfileBinding((LinearLayout) rootView, btnPickOwnerImage,
          btnPickPaymentQr, btnPickShopImage, btnUpdate, binding_errorView, etAddress, etCity,
          etOwnerName, etOwnerPhoneNo, etPinCode, etState, llPaymentQr, binding_loadingView, main,
          mainLayout, toolbar);
    }
    // Reached only by a break; getResourceName gives a package:type/entry name, so a missing
    // etCity yields com.cyterex.retailer:id/etCity in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
