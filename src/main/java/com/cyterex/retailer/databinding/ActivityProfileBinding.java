/*
 * Gives an activity typed, non-null handles to the views of the activity_profile layout: owner and
 * shop images, name, address and phone texts, email and user-id texts, the payment-QR picker and
 * its container, the toolbar, and the loading and error sections. inflate builds the layout
 * detached and passes its root to bind, or bind can be called on a view already holding the
 * layout. bind finds all sixteen child views in a fixed order before the private constructor runs,
 * so the result has no null fields. The first missing id ends bind with a NullPointerException
 * naming it, and the root must be a LinearLayout, since bind casts it.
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
import com.cyterex.retailer.views.DocumentImagePicker;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A DocumentImagePicker view from this app, stored with its own type so callers can use its
   * methods without casting.
   */
  @NonNull
  public final DocumentImagePicker btnPickPaymentQr;

  /**
   * The included error layout, held as its own binding so its children are reached through that
   * object.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final CircleImageView ivOwnerImage;

  @NonNull
  public final CircleImageView ivShopImage;

  @NonNull
  public final LinearLayout llPaymentQr;

  /**
   * The included loading layout, wrapped the same way as errorView.
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * Filled with the root itself rather than found by id; main and getRoot are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvOwnerAddress;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvOwnerPhoneNumber;

  @NonNull
  public final TextView tvShopAddress;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopPhoneNumber;

  @NonNull
  public final TextView tvUserId;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull DocumentImagePicker btnPickPaymentQr, @NonNull ItemErrorBinding errorView,
      @NonNull CircleImageView ivOwnerImage, @NonNull CircleImageView ivShopImage,
      @NonNull LinearLayout llPaymentQr, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout main, @NonNull LinearLayout mainLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvEmail, @NonNull TextView tvOwnerAddress,
      @NonNull TextView tvOwnerName, @NonNull TextView tvOwnerPhoneNumber,
      @NonNull TextView tvShopAddress, @NonNull TextView tvShopName,
      @NonNull TextView tvShopPhoneNumber, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.btnPickPaymentQr = btnPickPaymentQr;
    this.errorView = errorView;
    this.ivOwnerImage = ivOwnerImage;
    this.ivShopImage = ivShopImage;
    this.llPaymentQr = llPaymentQr;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvOwnerAddress = tvOwnerAddress;
    this.tvOwnerName = tvOwnerName;
    this.tvOwnerPhoneNumber = tvOwnerPhoneNumber;
    this.tvShopAddress = tvShopAddress;
    this.tvShopName = tvShopName;
    this.tvShopPhoneNumber = tvShopPhoneNumber;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given layout params resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false in every case, so the parent only shapes the layout params
    // and the view is added by hand if requested; a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to it, so only that view is reported. For
    // example, if ivShopImage and tvUserId are both absent, the message names ivShopImage, because
    // it is checked earlier.
    missingId: {
      id = R.id.btnPickPaymentQr;
      DocumentImagePicker btnPickPaymentQr = ViewBindings.findChildViewById(rootView, id);
      if (btnPickPaymentQr == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The included error view is bound as soon as it is found, before the remaining lookups run.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.ivOwnerImage;
      CircleImageView ivOwnerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnerImage == null) {
        break missingId;
      }

      id = R.id.ivShopImage;
      CircleImageView ivShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShopImage == null) {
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
      // The loading section is bound the same way, right after its null check.
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // The root is used as main without a search; this cast throws ClassCastException, not the
      // NullPointerException below, if the layout root is not a LinearLayout.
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

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvOwnerAddress;
      TextView tvOwnerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerAddress == null) {
        break missingId;
      }

      id = R.id.tvOwnerName;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tvOwnerPhoneNumber;
      TextView tvOwnerPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvShopAddress;
      TextView tvShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShopAddress == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvShopPhoneNumber;
      TextView tvShopPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShopPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field.
      return new ActivityProfileBinding((LinearLayout) rootView, btnPickPaymentQr, binding_errorView,
          ivOwnerImage, ivShopImage, llPaymentQr, binding_loadingView, main, mainLayout, toolbar,
          tvEmail, tvOwnerAddress, tvOwnerName, tvOwnerPhoneNumber, tvShopAddress, tvShopName,
          tvShopPhoneNumber, tvUserId);
    }
    // Turns the id of the first missing view into its resource name, so the message points at the
    // view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
