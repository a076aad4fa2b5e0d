/*
 * Gives typed access to the views of the activity_update_documents layout so that callers don't
 * have to look them up repeatedly. Callers get an instance from inflate, which builds the layout
 * and passes its root to bind, or from bind alone on a view tree that already exists. bind finds
 * each required child by ID in a fixed order and stops at the first one it can't find, throwing a
 * NullPointerException that names that ID. A returned instance therefore has every field filled.
 * The error and loading areas are exposed as nested bindings rather than as raw views.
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
import com.cyterex.retailer.views.DocumentImagePicker;
import com.cyterex.retailer.views.PrimaryButton;
import com.cyterex.retailer.views.PrimaryTextField;

public final class ActivityUpdateDocumentsBinding implements ViewBinding {
  /**
   * Holds the same object as main; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DocumentImagePicker btnSelectAadhaarBackImage;

  @NonNull
  public final DocumentImagePicker btnSelectAadhaarFrontImage;

  @NonNull
  public final DocumentImagePicker btnSelectPanCardImage;

  @NonNull
  public final PrimaryButton btnUpdate;

  /**
   * Holds a binding over the view found under R.id.errorView, made by ItemErrorBinding.bind;
   * loadingView is wrapped the same way by ItemLoadingBinding.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final PrimaryTextField etAadhaarNumber;

  @NonNull
  public final PrimaryTextField etGstNo;

  @NonNull
  public final PrimaryTextField etPanNumber;

  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * This is the root view itself, not a descendant, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityUpdateDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull DocumentImagePicker btnSelectAadhaarBackImage,
      @NonNull DocumentImagePicker btnSelectAadhaarFrontImage,
      @NonNull DocumentImagePicker btnSelectPanCardImage, @NonNull PrimaryButton btnUpdate,
      @NonNull ItemErrorBinding errorView, @NonNull PrimaryTextField etAadhaarNumber,
      @NonNull PrimaryTextField etGstNo, @NonNull PrimaryTextField etPanNumber,
      @NonNull ItemLoadingBinding loadingView, @NonNull LinearLayout main,
      @NonNull LinearLayout mainLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnSelectAadhaarBackImage = btnSelectAadhaarBackImage;
    this.btnSelectAadhaarFrontImage = btnSelectAadhaarFrontImage;
    this.btnSelectPanCardImage = btnSelectPanCardImage;
    this.btnUpdate = btnUpdate;
    this.errorView = errorView;
    this.etAadhaarNumber = etAadhaarNumber;
    this.etGstNo = etGstNo;
    this.etPanNumber = etPanNumber;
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
  public static ActivityUpdateDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must place the returned root in a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root and a given
    // parent only supplies its layout params. If the layout were attached to the parent here,
    // inflate would return the parent and bind would run against the wrong view.
    View root = inflater.inflate(R.layout.activity_update_documents, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateDocumentsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and left unchanged on break, so after the labeled block it
    // holds the ID that failed.
    int id;
    // Any break jumps past the return to the exception below, so only the path where every lookup
    // succeeds builds a binding.
    missingId: {
      id = R.id.btnSelectAadhaarBackImage;
      DocumentImagePicker btnSelectAadhaarBackImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAadhaarBackImage == null) {
        break missingId;
      }

      id = R.id.btnSelectAadhaarFrontImage;
      DocumentImagePicker btnSelectAadhaarFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAadhaarFrontImage == null) {
        break missingId;
      }

      id = R.id.btnSelectPanCardImage;
      DocumentImagePicker btnSelectPanCardImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPanCardImage == null) {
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
      // The nested binding is built right after its view is found, before the remaining lookups
      // run.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.etAadhaarNumber;
      PrimaryTextField etAadhaarNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAadhaarNumber == null) {
        break missingId;
      }

      id = R.id.etGstNo;
      PrimaryTextField etGstNo = ViewBindings.findChildViewById(rootView, id);
      if (etGstNo == null) {
        break missingId;
      }

      id = R.id.etPanNumber;
      PrimaryTextField etPanNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPanNumber == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // ViewBindings.findChildViewById searches only the root's descendants, so the root is taken
      // directly by a cast instead. The cast throws ClassCastException if bind gets a root that is
      // not a LinearLayout.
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

      return new ActivityUpdateDocumentsBinding((LinearLayout) rootView,
          btnSelectAadhaarBackImage, btnSelectAadhaarFrontImage, btnSelectPanCardImage, btnUpdate,
          binding_errorView, etAadhaarNumber, etGstNo, etPanNumber, binding_loadingView, main,
          mainLayout, toolbar);
    }
    // Turns the failing ID into its resource name for the message. For example, if every lookup
    // before etGstNo succeeds and etGstNo is absent, id is R.id.etGstNo and the message ends with
    // id/etGstNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
