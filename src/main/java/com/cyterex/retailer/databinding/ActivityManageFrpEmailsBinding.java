/*
 * Gives an activity typed, non-null handles to the views of the activity_manage_frp_emails layout:
 * the link and unlink buttons, the account picture, name and email texts, the toolbar, and the
 * loading, error and no-data sections. There are two ways in. inflate builds the layout detached
 * and passes the new root to bind, or a caller calls bind directly on a view that already holds
 * this layout. bind finds every view before the private constructor runs, so a finished binding
 * never holds a null field. An absent id ends in a NullPointerException that names it, and a root
 * that is not a LinearLayout fails at a cast.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityManageFrpEmailsBinding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot; it is the same object stored in main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnLinkEmail;

  @NonNull
  public final PrimaryButton btnUnlinkEmail;

  /**
   * Holds the included error layout wrapped in its own binding class, so its children are reached
   * through that object rather than through a raw view.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final CircleImageView ivAccountPic;

  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * Not found by id: bind fills it with the root itself, so main and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout noDataFoundView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAccountEmail;

  @NonNull
  public final TextView tvAccountName;

  /**
   * Private, so instances come only from bind after all ten lookups have succeeded.
   */
  private ActivityManageFrpEmailsBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnLinkEmail, @NonNull PrimaryButton btnUnlinkEmail,
      @NonNull ItemErrorBinding errorView, @NonNull CircleImageView ivAccountPic,
      @NonNull ItemLoadingBinding loadingView, @NonNull LinearLayout main,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout noDataFoundView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvAccountEmail,
      @NonNull TextView tvAccountName) {
    this.rootView = rootView;
    this.btnLinkEmail = btnLinkEmail;
    this.btnUnlinkEmail = btnUnlinkEmail;
    this.errorView = errorView;
    this.ivAccountPic = ivAccountPic;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.noDataFoundView = noDataFoundView;
    this.toolbar = toolbar;
    this.tvAccountEmail = tvAccountEmail;
    this.tvAccountName = tvAccountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageFrpEmailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML have no parent to be resolved against,
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageFrpEmailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params and the
    // view is added by hand just below. When attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_manage_frp_emails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageFrpEmailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block past the return, leaving id set to the view
    // that failed. Lookups run in source order, so if both toolbar and tvAccountName are missing,
    // only toolbar is named.
    missingId: {
      id = R.id.btnLinkEmail;
      PrimaryButton btnLinkEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkEmail == null) {
        break missingId;
      }

      id = R.id.btnUnlinkEmail;
      PrimaryButton btnUnlinkEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlinkEmail == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The included view is bound right after it is found, so a missing errorView is caught
      // before its own binding is attempted.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.ivAccountPic;
      CircleImageView ivAccountPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountPic == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // Uses the root directly rather than searching for it; this cast throws ClassCastException,
      // not the NullPointerException below, if the layout's root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.noDataFoundView;
      LinearLayout noDataFoundView = ViewBindings.findChildViewById(rootView, id);
      if (noDataFoundView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAccountEmail;
      TextView tvAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountEmail == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast again for the rootView
      // field.
      return new ActivityManageFrpEmailsBinding((LinearLayout) rootView, btnLinkEmail,
          btnUnlinkEmail, binding_errorView, ivAccountPic, binding_loadingView, main, mainLayout,
          noDataFoundView, toolbar, tvAccountEmail, tvAccountName);
    }
    // Turns the numeric id into its resource name, e.g. com.cyterex.retailer:id/toolbar,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Leaves bind with no binding at all, so callers never get one with some views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
