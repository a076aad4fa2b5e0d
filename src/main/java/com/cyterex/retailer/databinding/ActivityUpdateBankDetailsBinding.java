/*
 * Binds the bank-details update screen: a title and note, four PrimaryTextField inputs, an update
 * button, and shared error and loading panels. The inflate overloads build the tree from
 * R.layout.activity_update_bank_details and pass its root to bind. bind looks up each view by ID
 * in order and throws a NullPointerException naming the first absent one. The two panels are
 * included layouts that bind wraps in their own bindings. Every field is final and set once in the
 * private constructor.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.cyterex.retailer.R;
import com.cyterex.retailer.views.PrimaryButton;
import com.cyterex.retailer.views.PrimaryTextField;

public final class ActivityUpdateBankDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; holds the same object as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnUpdate;

  /**
   * A binding for the included error layout, which bind creates from the view under R.id.errorView
   * instead of keeping that raw view.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final PrimaryTextField etBankAccountHolderName;

  @NonNull
  public final PrimaryTextField etBankAccountNo;

  @NonNull
  public final PrimaryTextField etBankName;

  @NonNull
  public final PrimaryTextField etIfscCode;

  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout main;

  /**
   * A child LinearLayout found by R.id.mainLayout, separate from main, which is the root.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, so no caller can hold an instance with a missing view.
   */
  private ActivityUpdateBankDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnUpdate, @NonNull ItemErrorBinding errorView,
      @NonNull PrimaryTextField etBankAccountHolderName,
      @NonNull PrimaryTextField etBankAccountNo, @NonNull PrimaryTextField etBankName,
      @NonNull PrimaryTextField etIfscCode, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout main, @NonNull LinearLayout mainLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvNote, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.errorView = errorView;
    this.etBankAccountHolderName = etBankAccountHolderName;
    this.etBankAccountNo = etBankAccountNo;
    this.etBankName = etBankName;
    this.etIfscCode = etIfscCode;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add getRoot() to a container
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches, while parent still shapes the root's layout
    // params. If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_update_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBankDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so when a lookup returns null and breaks out, id tells the
    // error path which view was absent. Only the first absent view in this sequence is reported,
    // even if later ones are missing too.
    missingId: {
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
      // The included view must exist before it is wrapped; ItemErrorBinding.bind then deals with
      // its contents.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.etBankAccountHolderName;
      PrimaryTextField etBankAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (etBankAccountHolderName == null) {
        break missingId;
      }

      id = R.id.etBankAccountNo;
      PrimaryTextField etBankAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (etBankAccountNo == null) {
        break missingId;
      }

      id = R.id.etBankName;
      PrimaryTextField etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etIfscCode;
      PrimaryTextField etIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // Comes from the root rather than a lookup, so nothing can be missing and id is left as it
      // was. A root that is not a LinearLayout throws ClassCastException here.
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

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both rootView and main receive the root, so getRoot() and main are the same view.
      return new ActivityUpdateBankDetailsBinding((LinearLayout) rootView, btnUpdate,
          binding_errorView, etBankAccountHolderName, etBankAccountNo, etBankName, etIfscCode,
          binding_loadingView, main, mainLayout, toolbar, tvNote, tvTitle);
    }
    // The ID is always an R.id value, so its name resolves, for example to
    // "com.cyterex.retailer:id/etIfscCode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
