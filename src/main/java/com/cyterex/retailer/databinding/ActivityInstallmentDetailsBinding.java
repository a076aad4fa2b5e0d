/*
 * Turns the installment-details screen layout into one object of typed view references. inflate
 * builds the view tree from R.layout.activity_installment_details and passes its root to bind.
 * bind looks up every required child by id, wraps the error and loading includes in their own
 * bindings, and hands them all to the private constructor. The references cannot change once
 * built, so a holder stays tied to the one view tree it was bound to. If a required view is
 * missing, bind throws a NullPointerException naming the first id it could not find, rather than
 * returning a partly filled holder.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cyterex.retailer.R;
import com.cyterex.retailer.views.PrimaryButton;

/**
 * Instances come only from inflate or bind, since the constructor is private; each public field is
 * final and is set before any caller can see the object.
 */
public final class ActivityInstallmentDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same LinearLayout object as main,
   * because bind casts the root to both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGoToProfile;

  @NonNull
  public final PrimaryButton btnViewLoan;

  @NonNull
  public final MaterialCardView cvSettlementDetails;

  /**
   * A binding of the included error layout rather than a plain View, so its inner views are
   * reached as fields of errorView.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final LinearLayout llBankInfo;

  /**
   * Same pattern as errorView: a nested binding over the included loading layout.
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * Not looked up by id: bind takes the root view itself, so main and getRoot() return the same
   * object.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBankHolderName;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerMobileNo;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIfscCode;

  @NonNull
  public final TextView tvInstallmentId;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvPayoutId;

  @NonNull
  public final TextView tvSettlementAccountNo;

  @NonNull
  public final TextView tvSettlementAdminCharges;

  @NonNull
  public final TextView tvSettlementAmount;

  @NonNull
  public final TextView tvSettlementMessage;

  @NonNull
  public final TextView tvSettlementStatus;

  /**
   * Only stores the references; every lookup and null check has already happened in bind, its one
   * caller.
   */
  private ActivityInstallmentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGoToProfile, @NonNull PrimaryButton btnViewLoan,
      @NonNull MaterialCardView cvSettlementDetails, @NonNull ItemErrorBinding errorView,
      @NonNull LinearLayout llBankInfo, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout main, @NonNull LinearLayout mainLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvAmount,
      @NonNull TextView tvBankHolderName, @NonNull TextView tvCustomerAddress,
      @NonNull TextView tvCustomerMobileNo, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerStatus, @NonNull TextView tvDate, @NonNull TextView tvIfscCode,
      @NonNull TextView tvInstallmentId, @NonNull TextView tvPaymentMode,
      @NonNull TextView tvPayoutId, @NonNull TextView tvSettlementAccountNo,
      @NonNull TextView tvSettlementAdminCharges, @NonNull TextView tvSettlementAmount,
      @NonNull TextView tvSettlementMessage, @NonNull TextView tvSettlementStatus) {
    this.rootView = rootView;
    this.btnGoToProfile = btnGoToProfile;
    this.btnViewLoan = btnViewLoan;
    this.cvSettlementDetails = cvSettlementDetails;
    this.errorView = errorView;
    this.llBankInfo = llBankInfo;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvBankHolderName = tvBankHolderName;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerMobileNo = tvCustomerMobileNo;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerStatus = tvCustomerStatus;
    this.tvDate = tvDate;
    this.tvIfscCode = tvIfscCode;
    this.tvInstallmentId = tvInstallmentId;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPayoutId = tvPayoutId;
    this.tvSettlementAccountNo = tvSettlementAccountNo;
    this.tvSettlementAdminCharges = tvSettlementAdminCharges;
    this.tvSettlementAmount = tvSettlementAmount;
    this.tvSettlementMessage = tvSettlementMessage;
    this.tvSettlementStatus = tvSettlementStatus;
  }

  /**
   * Returns the outermost view of the layout, the one to attach to a window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching, so the root's layout_ attributes are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityInstallmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater only so the root's layout_ attributes resolve against it;
   * attachToRoot is always false there, and attaching is done by addView below. Calling with
   * attachToParent true and a null parent fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static ActivityInstallmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_installment_details, parent, false);
    // Attaching after inflating, not through the inflater, keeps root as the returned view in both
    // cases, so bind always receives the layout's own root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere; rootView must
   * be a LinearLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static ActivityInstallmentDetailsBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block, and the normal path returns from inside it, so
    // the code after the block runs only when a view is missing.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that
      // failed. For example, if btnGoToProfile exists but btnViewLoan does not, id ends as
      // R.id.btnViewLoan. Lookups run in field order and stop at the first gap, so only one
      // missing id is ever reported.
      id = R.id.btnGoToProfile;
      MaterialButton btnGoToProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToProfile == null) {
        break missingId;
      }

      id = R.id.btnViewLoan;
      PrimaryButton btnViewLoan = ViewBindings.findChildViewById(rootView, id);
      if (btnViewLoan == null) {
        break missingId;
      }

      id = R.id.cvSettlementDetails;
      MaterialCardView cvSettlementDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvSettlementDetails == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the include's own bind never receives null.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.llBankInfo;
      LinearLayout llBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBankInfo == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // The root is the main view itself; ViewBindings.findChildViewById skips the view it is
      // given, so the root is cast rather than looked up.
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

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBankHolderName;
      TextView tvBankHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankHolderName == null) {
        break missingId;
      }

      id = R.id.tvCustomerAddress;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tvCustomerMobileNo;
      TextView tvCustomerMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerMobileNo == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerStatus;
      TextView tvCustomerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerStatus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvIfscCode;
      TextView tvIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIfscCode == null) {
        break missingId;
      }

      id = R.id.tvInstallmentId;
      TextView tvInstallmentId = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentId == null) {
        break missingId;
      }

      id = R.id.tvPaymentMode;
      TextView tvPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tvPayoutId;
      TextView tvPayoutId = ViewBindings.findChildViewById(rootView, id);
      if (tvPayoutId == null) {
        break missingId;
      }

      id = R.id.tvSettlementAccountNo;
      TextView tvSettlementAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementAccountNo == null) {
        break missingId;
      }

      id = R.id.tvSettlementAdminCharges;
      TextView tvSettlementAdminCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementAdminCharges == null) {
        break missingId;
      }

      id = R.id.tvSettlementAmount;
      TextView tvSettlementAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementAmount == null) {
        break missingId;
      }

      id = R.id.tvSettlementMessage;
      TextView tvSettlementMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementMessage == null) {
        break missingId;
      }

      id = R.id.tvSettlementStatus;
      TextView tvSettlementStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementStatus == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as main, so both fields refer to one object.
      return new ActivityInstallmentDetailsBinding((LinearLayout) rootView, btnGoToProfile,
          btnViewLoan, cvSettlementDetails, binding_errorView, llBankInfo, binding_loadingView,
          main, mainLayout, toolbar, tvAmount, tvBankHolderName, tvCustomerAddress,
          tvCustomerMobileNo, tvCustomerName, tvCustomerStatus, tvDate, tvIfscCode,
          tvInstallmentId, tvPaymentMode, tvPayoutId, tvSettlementAccountNo,
          tvSettlementAdminCharges, tvSettlementAmount, tvSettlementMessage, tvSettlementStatus);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable package, type and entry name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a holder with
    // missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
