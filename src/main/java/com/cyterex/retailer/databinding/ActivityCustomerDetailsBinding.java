/*
 * Binds the customer-details layout to typed fields: three image buttons, status and
 * rejected-reason cards, a circular profile image, a fragment container, an inner details layout,
 * seven text views, a toolbar, and nested error and loading bindings. Callers obtain an instance
 * through inflate, which always ends in bind, or by passing an existing root to bind. bind
 * resolves the views one by one in a fixed order beneath the root and stops at the first absent
 * one, throwing with its resource name. As a result, every public field of a returned binding is
 * non-null. The root must be a LinearLayout.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyterex.retailer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCustomerDetailsBinding implements ViewBinding {
  /**
   * Same object as main; it is kept separately only so getRoot can return it with the LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnEditDetails;

  @NonNull
  public final ImageView btnEditProfilePic;

  @NonNull
  public final ImageView btnWhatsapp;

  /**
   * Both cards are required by bind even though their content may be shown or hidden at runtime; a
   * layout without either id makes bind throw.
   */
  @NonNull
  public final MaterialCardView cvRejectedReason;

  @NonNull
  public final MaterialCardView cvStatus;

  /**
   * Nested binding over the included error layout; bind creates it from the view found under
   * R.id.errorView.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  /**
   * Looked up under the id frag_container, whose name differs from this field's. If either name is
   * changed, the lookup in bind must still match the layout's id.
   */
  @NonNull
  public final FragmentContainerView fragContainer;

  /**
   * Declared as CircleImageView, so the layout must use that class for this id; a different view
   * class makes the generic lookup in bind throw ClassCastException when it assigns the result.
   */
  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final LinearLayout llCustomerDetails;

  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The platform android.widget.Toolbar, not MaterialToolbar, so the layout must declare the
   * framework class for this id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActiveLoans;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCustomerId;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRejectedReason;

  @NonNull
  public final TextView tvStatus;

  private ActivityCustomerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnEditDetails, @NonNull ImageView btnEditProfilePic,
      @NonNull ImageView btnWhatsapp, @NonNull MaterialCardView cvRejectedReason,
      @NonNull MaterialCardView cvStatus, @NonNull ItemErrorBinding errorView,
      @NonNull FragmentContainerView fragContainer, @NonNull CircleImageView imageView,
      @NonNull LinearLayout llCustomerDetails, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout main, @NonNull LinearLayout mainLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvActiveLoans, @NonNull TextView tvAddress, @NonNull TextView tvCustomerId,
      @NonNull TextView tvMobileNo, @NonNull TextView tvName, @NonNull TextView tvRejectedReason,
      @NonNull TextView tvStatus) {
    // The constructor is private, so the only way to build an instance is through bind, after
    // every view has been found.
    this.rootView = rootView;
    this.btnEditDetails = btnEditDetails;
    this.btnEditProfilePic = btnEditProfilePic;
    this.btnWhatsapp = btnWhatsapp;
    this.cvRejectedReason = cvRejectedReason;
    this.cvStatus = cvStatus;
    this.errorView = errorView;
    this.fragContainer = fragContainer;
    this.imageView = imageView;
    this.llCustomerDetails = llCustomerDetails;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.tvActiveLoans = tvActiveLoans;
    this.tvAddress = tvAddress;
    this.tvCustomerId = tvCustomerId;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
    this.tvRejectedReason = tvRejectedReason;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false; the returned root is not inside any
    // container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the new root rather than the parent, which bind
    // needs. Attaching is done separately on the next lines.
    View root = inflater.inflate(R.layout.activity_customer_details, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw, with id
    // left at the failing view. For example, if only tvName is missing, every lookup through
    // tvMobileNo succeeds, and id holds R.id.tvName when the break fires.
    missingId: {
      id = R.id.btnEditDetails;
      ImageView btnEditDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnEditDetails == null) {
        break missingId;
      }

      id = R.id.btnEditProfilePic;
      ImageView btnEditProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfilePic == null) {
        break missingId;
      }

      id = R.id.btnWhatsapp;
      ImageView btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.cvRejectedReason;
      MaterialCardView cvRejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (cvRejectedReason == null) {
        break missingId;
      }

      id = R.id.cvStatus;
      MaterialCardView cvStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvStatus == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested binding always wraps a real view.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.frag_container;
      FragmentContainerView fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.llCustomerDetails;
      LinearLayout llCustomerDetails = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerDetails == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Same pattern as the error view: check for null first, then wrap the view in its own
      // binding.
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // Uses the root directly because ViewBindings.findChildViewById searches the root's
      // descendants, not the root itself.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvActiveLoans;
      TextView tvActiveLoans = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveLoans == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCustomerId;
      TextView tvCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerId == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRejectedReason;
      TextView tvRejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedReason == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The root is passed twice,
      // once as rootView and once as main.
      return new ActivityCustomerDetailsBinding((LinearLayout) rootView, btnEditDetails,
          btnEditProfilePic, btnWhatsapp, cvRejectedReason, cvStatus, binding_errorView,
          fragContainer, imageView, llCustomerDetails, binding_loadingView, main, mainLayout,
          toolbar, tvActiveLoans, tvAddress, tvCustomerId, tvMobileNo, tvName, tvRejectedReason,
          tvStatus);
    }
    // The resource name is looked up only on failure, so successful binds pay no cost for building
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
