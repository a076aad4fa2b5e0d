/*
 * Binds the customer data layout, whose root is a ScrollView, to typed fields: clickable cards, an
 * approve button, detail cards, image views for document pictures, text views for numbers and
 * status, two linear layouts, and the nested error and loading bindings. inflate inflates the
 * layout resource and passes the root to bind. bind searches for each of 22 ids in field order and
 * builds the instance only when all are present. The first absent id ends the search and is named
 * in a thrown NullPointerException. Every field is final, so the references stay fixed for the
 * life of the binding.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyterex.retailer.R;
import com.cyterex.retailer.views.PrimaryButton;

public final class FragmentCustomerDataBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Apart from btnApprove, the btn-prefixed fields are MaterialCardView instances, so their type
   * is a card rather than a button.
   */
  @NonNull
  public final MaterialCardView btnAddAddress;

  @NonNull
  public final MaterialCardView btnAddBankPassbook;

  @NonNull
  public final PrimaryButton btnApprove;

  @NonNull
  public final MaterialCardView btnCompleteAadhaarKyc;

  @NonNull
  public final MaterialCardView btnCompletePanKyc;

  @NonNull
  public final MaterialCardView cvAadhaarDetails;

  @NonNull
  public final MaterialCardView cvBankPassbookDetails;

  @NonNull
  public final MaterialCardView cvPanDetails;

  /**
   * errorView and loadingView hold nested bindings built inside bind, not raw views.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final ImageView ivAadhaarBack;

  @NonNull
  public final ImageView ivAadhaarFront;

  @NonNull
  public final ImageView ivPanCard;

  @NonNull
  public final ImageView ivPassbook;

  @NonNull
  public final LinearLayout llCibilScore;

  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvAadhaarNumber;

  @NonNull
  public final TextView tvApprovalByAdmin;

  @NonNull
  public final TextView tvBankPassbookOptional;

  @NonNull
  public final TextView tvCibilScore;

  @NonNull
  public final TextView tvCustomerAddressOptional;

  @NonNull
  public final TextView tvPanNumber;

  /**
   * The parameter order must match the argument order in bind's return statement. Several
   * parameters share a type, such as the four ImageView ones, so a swap would still compile but
   * would store the wrong view in a field.
   */
  private FragmentCustomerDataBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView btnAddAddress, @NonNull MaterialCardView btnAddBankPassbook,
      @NonNull PrimaryButton btnApprove, @NonNull MaterialCardView btnCompleteAadhaarKyc,
      @NonNull MaterialCardView btnCompletePanKyc, @NonNull MaterialCardView cvAadhaarDetails,
      @NonNull MaterialCardView cvBankPassbookDetails, @NonNull MaterialCardView cvPanDetails,
      @NonNull ItemErrorBinding errorView, @NonNull ImageView ivAadhaarBack,
      @NonNull ImageView ivAadhaarFront, @NonNull ImageView ivPanCard, @NonNull ImageView ivPassbook,
      @NonNull LinearLayout llCibilScore, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout mainLayout, @NonNull TextView tvAadhaarNumber,
      @NonNull TextView tvApprovalByAdmin, @NonNull TextView tvBankPassbookOptional,
      @NonNull TextView tvCibilScore, @NonNull TextView tvCustomerAddressOptional,
      @NonNull TextView tvPanNumber) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.btnAddBankPassbook = btnAddBankPassbook;
    this.btnApprove = btnApprove;
    this.btnCompleteAadhaarKyc = btnCompleteAadhaarKyc;
    this.btnCompletePanKyc = btnCompletePanKyc;
    this.cvAadhaarDetails = cvAadhaarDetails;
    this.cvBankPassbookDetails = cvBankPassbookDetails;
    this.cvPanDetails = cvPanDetails;
    this.errorView = errorView;
    this.ivAadhaarBack = ivAadhaarBack;
    this.ivAadhaarFront = ivAadhaarFront;
    this.ivPanCard = ivPanCard;
    this.ivPassbook = ivPassbook;
    this.llCibilScore = llCibilScore;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
    this.tvAadhaarNumber = tvAadhaarNumber;
    this.tvApprovalByAdmin = tvApprovalByAdmin;
    this.tvBankPassbookOptional = tvBankPassbookOptional;
    this.tvCibilScore = tvCibilScore;
    this.tvCustomerAddressOptional = tvCustomerAddressOptional;
    this.tvPanNumber = tvPanNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attaching, if
    // requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_customer_data, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks to the code after this block with id set to the id that failed.
    // Because lookups run in field order, only the first missing view is reported; e.g. if both
    // ivPanCard and tvPanNumber are absent, the message names ivPanCard.
    missingId: {
      id = R.id.btnAddAddress;
      // findChildViewById searches below rootView; a null result means the id is absent from this
      // inflated hierarchy.
      MaterialCardView btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btnAddBankPassbook;
      MaterialCardView btnAddBankPassbook = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBankPassbook == null) {
        break missingId;
      }

      id = R.id.btnApprove;
      PrimaryButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnCompleteAadhaarKyc;
      MaterialCardView btnCompleteAadhaarKyc = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteAadhaarKyc == null) {
        break missingId;
      }

      id = R.id.btnCompletePanKyc;
      MaterialCardView btnCompletePanKyc = ViewBindings.findChildViewById(rootView, id);
      if (btnCompletePanKyc == null) {
        break missingId;
      }

      id = R.id.cvAadhaarDetails;
      MaterialCardView cvAadhaarDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvAadhaarDetails == null) {
        break missingId;
      }

      id = R.id.cvBankPassbookDetails;
      MaterialCardView cvBankPassbookDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvBankPassbookDetails == null) {
        break missingId;
      }

      id = R.id.cvPanDetails;
      MaterialCardView cvPanDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvPanDetails == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The error child is wrapped in its own binding right after it is found, before later
      // lookups can fail.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.ivAadhaarBack;
      ImageView ivAadhaarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAadhaarBack == null) {
        break missingId;
      }

      id = R.id.ivAadhaarFront;
      ImageView ivAadhaarFront = ViewBindings.findChildViewById(rootView, id);
      if (ivAadhaarFront == null) {
        break missingId;
      }

      id = R.id.ivPanCard;
      ImageView ivPanCard = ViewBindings.findChildViewById(rootView, id);
      if (ivPanCard == null) {
        break missingId;
      }

      id = R.id.ivPassbook;
      ImageView ivPassbook = ViewBindings.findChildViewById(rootView, id);
      if (ivPassbook == null) {
        break missingId;
      }

      id = R.id.llCibilScore;
      LinearLayout llCibilScore = ViewBindings.findChildViewById(rootView, id);
      if (llCibilScore == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The loading child gets its own binding the same way as the error child.
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tvAadhaarNumber;
      TextView tvAadhaarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAadhaarNumber == null) {
        break missingId;
      }

      id = R.id.tvApprovalByAdmin;
      TextView tvApprovalByAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalByAdmin == null) {
        break missingId;
      }

      id = R.id.tvBankPassbookOptional;
      TextView tvBankPassbookOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvBankPassbookOptional == null) {
        break missingId;
      }

      id = R.id.tvCibilScore;
      TextView tvCibilScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCibilScore == null) {
        break missingId;
      }

      id = R.id.tvCustomerAddressOptional;
      TextView tvCustomerAddressOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddressOptional == null) {
        break missingId;
      }

      id = R.id.tvPanNumber;
      TextView tvPanNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPanNumber == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws ClassCastException, even though every
      // child lookup succeeded.
      return new FragmentCustomerDataBinding((ScrollView) rootView, btnAddAddress, btnAddBankPassbook,
          btnApprove, btnCompleteAadhaarKyc, btnCompletePanKyc, cvAadhaarDetails,
          cvBankPassbookDetails, cvPanDetails, binding_errorView, ivAadhaarBack, ivAadhaarFront,
          ivPanCard, ivPassbook, llCibilScore, binding_loadingView, mainLayout, tvAadhaarNumber,
          tvApprovalByAdmin, tvBankPassbookOptional, tvCibilScore, tvCustomerAddressOptional,
          tvPanNumber);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
