/*
 * Binds the activity_app_qr layout to typed fields through inflate, which calls bind, which calls
 * the private constructor. bind checks ten child IDs in a fixed order and stops at the first one
 * missing. Two included sub-layouts, errorView and loadingView, are found as plain views and
 * wrapped in their own binding objects before they are stored. The root LinearLayout is stored
 * twice, once as rootView and once as main.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.cyterex.retailer.R;
import com.cyterex.retailer.views.PrimaryButton;

public final class ActivityAppQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDpcQrCode;

  @NonNull
  public final PrimaryButton btnNewMethod;

  @NonNull
  public final Button btnServiceAppQrCode;

  @NonNull
  public final MaterialButtonToggleGroup buttonGroup;

  /**
   * Holds the ItemErrorBinding that bind built over the found view, not the raw View.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout main;

  /**
   * Unlike main, this is a child found by the mainLayout ID, so it is a different LinearLayout
   * from the root.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvInfo;

  private ActivityAppQrBinding(@NonNull LinearLayout rootView, @NonNull Button btnDpcQrCode,
      @NonNull PrimaryButton btnNewMethod, @NonNull Button btnServiceAppQrCode,
      @NonNull MaterialButtonToggleGroup buttonGroup, @NonNull ItemErrorBinding errorView,
      @NonNull ImageView ivQrCode, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout main, @NonNull LinearLayout mainLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnDpcQrCode = btnDpcQrCode;
    this.btnNewMethod = btnNewMethod;
    this.btnServiceAppQrCode = btnServiceAppQrCode;
    this.buttonGroup = buttonGroup;
    this.errorView = errorView;
    this.ivQrCode = ivQrCode;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if asked for, happens in the addView
    // below.
    View root = inflater.inflate(R.layout.activity_app_qr, parent, false);
    // attachToParent true with a null parent makes parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppQrBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error thrown below.
    int id;
    // id always holds the ID of the lookup being tried, so a break carries the failing ID to the
    // message below.
    missingId: {
      id = R.id.btnDpcQrCode;
      Button btnDpcQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnDpcQrCode == null) {
        break missingId;
      }

      id = R.id.btnNewMethod;
      PrimaryButton btnNewMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnNewMethod == null) {
        break missingId;
      }

      id = R.id.btnServiceAppQrCode;
      Button btnServiceAppQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceAppQrCode == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      MaterialButtonToggleGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The found view goes to ItemErrorBinding.bind and only the wrapper is kept; the raw View is
      // dropped.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Wrapped the same way as errorView, so the loadingView field is an ItemLoadingBinding.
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

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is passed twice, as rootView and as
      // main.
      return new ActivityAppQrBinding((LinearLayout) rootView, btnDpcQrCode, btnNewMethod,
          btnServiceAppQrCode, buttonGroup, binding_errorView, ivQrCode, binding_loadingView, main,
          mainLayout, toolbar, tvInfo);
    }
    // The message names only the first missing ID. If both ivQrCode and tvInfo are absent, the
    // check stops at ivQrCode, so that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
