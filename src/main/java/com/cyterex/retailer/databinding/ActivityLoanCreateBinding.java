/*
 * Holds typed references to the views of the loan-creation screen, so screen code can reach its
 * text fields, dropdowns, radio buttons, signature pads and buttons without doing its own lookups.
 * A binding is created one way: inflate turns the activity_loan_create layout into a view tree,
 * then bind searches that tree for each expected id and hands the views it finds to the private
 * constructor. Every field is final and set once, so a binding always reflects the tree it was
 * built from, and re-inflating the layout needs a new binding. The included error and loading
 * layouts are stored as their own binding objects rather than as raw views.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cyterex.retailer.R;
import com.cyterex.retailer.views.CustomListTileView;
import com.cyterex.retailer.views.PrimaryButton;
import com.cyterex.retailer.views.PrimaryDropdown;
import com.cyterex.retailer.views.PrimaryTextField;

import se.warting.signatureview.views.SignaturePad;

/**
 * Implements ViewBinding so generic callers can reach the root through getRoot. Instances come
 * only from bind, because the constructor is private.
 */
public final class ActivityLoanCreateBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to LinearLayout, so a layout whose top element is
   * another type fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClearCustomerSign;

  @NonNull
  public final MaterialButton btnClearRetailerSign;

  @NonNull
  public final PrimaryButton btnCreate;

  /**
   * Typed as PrimaryTextField, so callers use it through the text field's API and not a button's.
   */
  @NonNull
  public final PrimaryTextField btnFirstEmiDate;

  @NonNull
  public final PrimaryButton btnScanImei1;

  @NonNull
  public final PrimaryButton btnScanImei2;

  @NonNull
  public final CheckBox checkBoxTc;

  @NonNull
  public final MaterialCardView cvEMandate;

  @NonNull
  public final MaterialCardView cvInstallationType;

  @NonNull
  public final PrimaryDropdown dropdownFinancier;

  @NonNull
  public final PrimaryDropdown dropdownFrequency;

  /**
   * Wraps the included error layout in an ItemErrorBinding, so its inner views are reached through
   * this object rather than through a raw View.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final PrimaryTextField etDesc;

  @NonNull
  public final PrimaryTextField etDownPayment;

  @NonNull
  public final PrimaryTextField etEmiAmount;

  @NonNull
  public final PrimaryTextField etFinancierLoanId;

  @NonNull
  public final PrimaryTextField etImei1;

  @NonNull
  public final PrimaryTextField etImei2;

  @NonNull
  public final PrimaryTextField etInterestRate;

  @NonNull
  public final PrimaryTextField etLoanAmount;

  @NonNull
  public final PrimaryDropdown etMobileBrand;

  @NonNull
  public final PrimaryDropdown etMobileModel;

  @NonNull
  public final PrimaryTextField etMobilePrice;

  @NonNull
  public final PrimaryTextField etNumberOfEMIs;

  @NonNull
  public final PrimaryTextField etProcessingFees;

  /**
   * A plain EditText rather than a PrimaryTextField like its neighbours, so callers read and write
   * it through the platform text API directly.
   */
  @NonNull
  public final EditText etRetailerChargesPercent;

  @NonNull
  public final PrimaryTextField etSerialNo;

  @NonNull
  public final LinearLayout llAdditionalDetails;

  @NonNull
  public final LinearLayout llEMandateChargesInfo;

  @NonNull
  public final LinearLayout llImei1;

  @NonNull
  public final LinearLayout llImei2;

  @NonNull
  public final LinearLayout llSignature;

  /**
   * Like errorView, this is the binding of an included layout, built by ItemLoadingBinding.bind
   * during binding.
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * The same object as rootView. bind assigns it by casting the root, not by an id lookup, so it
   * has no null check and cannot be absent once bind returns.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Found by id inside the root. It is a separate layout from main, which is the root itself.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The four radio buttons are kept as individual fields alongside rgInstallationType, so a caller
   * can inspect one button directly or read the group.
   */
  @NonNull
  public final MaterialRadioButton radioIPhoneLocker;

  @NonNull
  public final MaterialRadioButton radioNewPhone;

  @NonNull
  public final MaterialRadioButton radioOldPhone;

  @NonNull
  public final MaterialRadioButton radioTvLocker;

  @NonNull
  public final RadioGroup rgInstallationType;

  /**
   * Both signature pads come from the se.warting signatureview library. btnClearCustomerSign and
   * btnClearRetailerSign are separate button fields that a caller can wire to these pads.
   */
  @NonNull
  public final SignaturePad spCustomer;

  @NonNull
  public final SignaturePad spRetailer;

  @NonNull
  public final CustomListTileView switchAutoLock;

  @NonNull
  public final CustomListTileView switchEnableEMandate;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAdminChargesPercent;

  /**
   * Only bind calls this, after each argument has passed a null check. The parameter order must
   * match the argument list in bind exactly: many neighbouring parameters share a type, such as
   * PrimaryTextField, so a swapped pair would still compile and would bind the wrong views.
   */
  private ActivityLoanCreateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClearCustomerSign, @NonNull MaterialButton btnClearRetailerSign,
      @NonNull PrimaryButton btnCreate, @NonNull PrimaryTextField btnFirstEmiDate,
      @NonNull PrimaryButton btnScanImei1, @NonNull PrimaryButton btnScanImei2,
      @NonNull CheckBox checkBoxTc, @NonNull MaterialCardView cvEMandate,
      @NonNull MaterialCardView cvInstallationType, @NonNull PrimaryDropdown dropdownFinancier,
      @NonNull PrimaryDropdown dropdownFrequency, @NonNull ItemErrorBinding errorView,
      @NonNull PrimaryTextField etDesc, @NonNull PrimaryTextField etDownPayment,
      @NonNull PrimaryTextField etEmiAmount, @NonNull PrimaryTextField etFinancierLoanId,
      @NonNull PrimaryTextField etImei1, @NonNull PrimaryTextField etImei2,
      @NonNull PrimaryTextField etInterestRate, @NonNull PrimaryTextField etLoanAmount,
      @NonNull PrimaryDropdown etMobileBrand, @NonNull PrimaryDropdown etMobileModel,
      @NonNull PrimaryTextField etMobilePrice, @NonNull PrimaryTextField etNumberOfEMIs,
      @NonNull PrimaryTextField etProcessingFees, @NonNull EditText etRetailerChargesPercent,
      @NonNull PrimaryTextField etSerialNo, @NonNull LinearLayout llAdditionalDetails,
      @NonNull LinearLayout llEMandateChargesInfo, @NonNull LinearLayout llImei1,
      @NonNull LinearLayout llImei2, @NonNull LinearLayout llSignature,
      @NonNull ItemLoadingBinding loadingView, @NonNull LinearLayout main,
      @NonNull LinearLayout mainLayout, @NonNull MaterialRadioButton radioIPhoneLocker,
      @NonNull MaterialRadioButton radioNewPhone, @NonNull MaterialRadioButton radioOldPhone,
      @NonNull MaterialRadioButton radioTvLocker, @NonNull RadioGroup rgInstallationType,
      @NonNull SignaturePad spCustomer, @NonNull SignaturePad spRetailer,
      @NonNull CustomListTileView switchAutoLock, @NonNull CustomListTileView switchEnableEMandate,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvAdminChargesPercent) {
    // Plain reference assignments; no view is changed, measured or attached here.
    this.rootView = rootView;
    this.btnClearCustomerSign = btnClearCustomerSign;
    this.btnClearRetailerSign = btnClearRetailerSign;
    this.btnCreate = btnCreate;
    this.btnFirstEmiDate = btnFirstEmiDate;
    this.btnScanImei1 = btnScanImei1;
    this.btnScanImei2 = btnScanImei2;
    this.checkBoxTc = checkBoxTc;
    this.cvEMandate = cvEMandate;
    this.cvInstallationType = cvInstallationType;
    this.dropdownFinancier = dropdownFinancier;
    this.dropdownFrequency = dropdownFrequency;
    this.errorView = errorView;
    this.etDesc = etDesc;
    this.etDownPayment = etDownPayment;
    this.etEmiAmount = etEmiAmount;
    this.etFinancierLoanId = etFinancierLoanId;
    this.etImei1 = etImei1;
    this.etImei2 = etImei2;
    this.etInterestRate = etInterestRate;
    this.etLoanAmount = etLoanAmount;
    this.etMobileBrand = etMobileBrand;
    this.etMobileModel = etMobileModel;
    this.etMobilePrice = etMobilePrice;
    this.etNumberOfEMIs = etNumberOfEMIs;
    this.etProcessingFees = etProcessingFees;
    this.etRetailerChargesPercent = etRetailerChargesPercent;
    this.etSerialNo = etSerialNo;
    this.llAdditionalDetails = llAdditionalDetails;
    this.llEMandateChargesInfo = llEMandateChargesInfo;
    this.llImei1 = llImei1;
    this.llImei2 = llImei2;
    this.llSignature = llSignature;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.radioIPhoneLocker = radioIPhoneLocker;
    this.radioNewPhone = radioNewPhone;
    this.radioOldPhone = radioOldPhone;
    this.radioTvLocker = radioTvLocker;
    this.rgInstallationType = rgInstallationType;
    this.spCustomer = spCustomer;
    this.spRetailer = spRetailer;
    this.switchAutoLock = switchAutoLock;
    this.switchEnableEMandate = switchEnableEMandate;
    this.toolbar = toolbar;
    this.tvAdminChargesPercent = tvAdminChargesPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top LinearLayout, the view an activity passes to setContentView when it uses
    // this binding.
    return rootView;
  }

  @NonNull
  public static ActivityLoanCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent type to build LayoutParams from, so the root's
    // layout_ attributes from the XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. When a parent is given, the inflater uses it to
    // create LayoutParams for the root, and whether to attach is decided on the next lines.
    View root = inflater.inflate(R.layout.activity_loan_create, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent. Calling with attachToParent true and a null parent
      // throws NullPointerException here, before any binding is made.
      parent.addView(root);
    }
    // Binding starts only after any attach step, so the returned object refers to the same view
    // tree that may now sit inside parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout that holds the expected ids, including one
   * inflated elsewhere. It returns a fully populated binding or throws; it never returns null or a
   * partly filled binding.
   */
  @NonNull
  public static ActivityLoanCreateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // Code placed after this labeled block runs only when a break leaves it, because every path
    // that passes all checks ends in the return inside the block.
    missingId: {
      id = R.id.btnClearCustomerSign;
      // findChildViewById searches the root's descendants for the id and returns null when no view
      // has it, which is the case each check handles. A view that exists with the id but has a
      // different class fails with ClassCastException at this assignment, not through the
      // missing-id path.
      MaterialButton btnClearCustomerSign = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCustomerSign == null) {
        break missingId;
      }

      id = R.id.btnClearRetailerSign;
      MaterialButton btnClearRetailerSign = ViewBindings.findChildViewById(rootView, id);
      if (btnClearRetailerSign == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      PrimaryButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnFirstEmiDate;
      PrimaryTextField btnFirstEmiDate = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstEmiDate == null) {
        break missingId;
      }

      id = R.id.btnScanImei1;
      PrimaryButton btnScanImei1 = ViewBindings.findChildViewById(rootView, id);
      if (btnScanImei1 == null) {
        break missingId;
      }

      id = R.id.btnScanImei2;
      PrimaryButton btnScanImei2 = ViewBindings.findChildViewById(rootView, id);
      if (btnScanImei2 == null) {
        break missingId;
      }

      id = R.id.checkBoxTc;
      CheckBox checkBoxTc = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTc == null) {
        break missingId;
      }

      id = R.id.cvEMandate;
      MaterialCardView cvEMandate = ViewBindings.findChildViewById(rootView, id);
      if (cvEMandate == null) {
        break missingId;
      }

      id = R.id.cvInstallationType;
      MaterialCardView cvInstallationType = ViewBindings.findChildViewById(rootView, id);
      if (cvInstallationType == null) {
        break missingId;
      }

      id = R.id.dropdownFinancier;
      PrimaryDropdown dropdownFinancier = ViewBindings.findChildViewById(rootView, id);
      if (dropdownFinancier == null) {
        break missingId;
      }

      id = R.id.dropdownFrequency;
      PrimaryDropdown dropdownFrequency = ViewBindings.findChildViewById(rootView, id);
      if (dropdownFrequency == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Fetched as a plain View because it is only the root of the included layout. Its own views
      // are resolved in the next step.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Runs only after the null check, so it never receives null. If the included layout lacks
      // one of its own views, that bind throws its own exception and none of the later lookups
      // run.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.etDesc;
      PrimaryTextField etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etDownPayment;
      PrimaryTextField etDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (etDownPayment == null) {
        break missingId;
      }

      id = R.id.etEmiAmount;
      PrimaryTextField etEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (etEmiAmount == null) {
        break missingId;
      }

      id = R.id.etFinancierLoanId;
      PrimaryTextField etFinancierLoanId = ViewBindings.findChildViewById(rootView, id);
      if (etFinancierLoanId == null) {
        break missingId;
      }

      id = R.id.etImei1;
      PrimaryTextField etImei1 = ViewBindings.findChildViewById(rootView, id);
      if (etImei1 == null) {
        break missingId;
      }

      id = R.id.etImei2;
      PrimaryTextField etImei2 = ViewBindings.findChildViewById(rootView, id);
      if (etImei2 == null) {
        break missingId;
      }

      id = R.id.etInterestRate;
      PrimaryTextField etInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (etInterestRate == null) {
        break missingId;
      }

      id = R.id.etLoanAmount;
      PrimaryTextField etLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (etLoanAmount == null) {
        break missingId;
      }

      id = R.id.etMobileBrand;
      PrimaryDropdown etMobileBrand = ViewBindings.findChildViewById(rootView, id);
      if (etMobileBrand == null) {
        break missingId;
      }

      id = R.id.etMobileModel;
      PrimaryDropdown etMobileModel = ViewBindings.findChildViewById(rootView, id);
      if (etMobileModel == null) {
        break missingId;
      }

      id = R.id.etMobilePrice;
      PrimaryTextField etMobilePrice = ViewBindings.findChildViewById(rootView, id);
      if (etMobilePrice == null) {
        break missingId;
      }

      id = R.id.etNumberOfEMIs;
      PrimaryTextField etNumberOfEMIs = ViewBindings.findChildViewById(rootView, id);
      if (etNumberOfEMIs == null) {
        break missingId;
      }

      id = R.id.etProcessingFees;
      PrimaryTextField etProcessingFees = ViewBindings.findChildViewById(rootView, id);
      if (etProcessingFees == null) {
        break missingId;
      }

      id = R.id.etRetailerChargesPercent;
      // Looked up as EditText to match the field type. Any EditText subclass placed under this id
      // in the layout is also accepted.
      EditText etRetailerChargesPercent = ViewBindings.findChildViewById(rootView, id);
      if (etRetailerChargesPercent == null) {
        break missingId;
      }

      id = R.id.etSerialNo;
      PrimaryTextField etSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (etSerialNo == null) {
        break missingId;
      }

      id = R.id.llAdditionalDetails;
      LinearLayout llAdditionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (llAdditionalDetails == null) {
        break missingId;
      }

      id = R.id.llEMandateChargesInfo;
      LinearLayout llEMandateChargesInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEMandateChargesInfo == null) {
        break missingId;
      }

      id = R.id.llImei1;
      LinearLayout llImei1 = ViewBindings.findChildViewById(rootView, id);
      if (llImei1 == null) {
        break missingId;
      }

      id = R.id.llImei2;
      LinearLayout llImei2 = ViewBindings.findChildViewById(rootView, id);
      if (llImei2 == null) {
        break missingId;
      }

      id = R.id.llSignature;
      LinearLayout llSignature = ViewBindings.findChildViewById(rootView, id);
      if (llSignature == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // As with errorView, the included loading layout is wrapped before the remaining lookups. A
      // failure inside ItemLoadingBinding.bind stops binding at this point.
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // Sits inside the block so it runs only after all earlier lookups have succeeded. The cast
      // repeats the one in the constructor call and throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      // Must exist as a descendant of the root. An id on the root view itself would be handled
      // differently, as main shows.
      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The radio buttons are looked up independently of rgInstallationType, so each needs its own
      // id in the layout, and a missing button is reported by its own id.
      id = R.id.radioIPhoneLocker;
      MaterialRadioButton radioIPhoneLocker = ViewBindings.findChildViewById(rootView, id);
      if (radioIPhoneLocker == null) {
        break missingId;
      }

      id = R.id.radioNewPhone;
      MaterialRadioButton radioNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (radioNewPhone == null) {
        break missingId;
      }

      id = R.id.radioOldPhone;
      MaterialRadioButton radioOldPhone = ViewBindings.findChildViewById(rootView, id);
      if (radioOldPhone == null) {
        break missingId;
      }

      id = R.id.radioTvLocker;
      MaterialRadioButton radioTvLocker = ViewBindings.findChildViewById(rootView, id);
      if (radioTvLocker == null) {
        break missingId;
      }

      id = R.id.rgInstallationType;
      RadioGroup rgInstallationType = ViewBindings.findChildViewById(rootView, id);
      if (rgInstallationType == null) {
        break missingId;
      }

      id = R.id.spCustomer;
      // SignaturePad views are found the same way as platform views. The type comes only from the
      // declared variable, so the layout must use this same class.
      SignaturePad spCustomer = ViewBindings.findChildViewById(rootView, id);
      if (spCustomer == null) {
        break missingId;
      }

      id = R.id.spRetailer;
      SignaturePad spRetailer = ViewBindings.findChildViewById(rootView, id);
      if (spRetailer == null) {
        break missingId;
      }

      id = R.id.switchAutoLock;
      CustomListTileView switchAutoLock = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoLock == null) {
        break missingId;
      }

      id = R.id.switchEnableEMandate;
      CustomListTileView switchEnableEMandate = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableEMandate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAdminChargesPercent;
      TextView tvAdminChargesPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminChargesPercent == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. binding_errorView and
      // binding_loadingView are passed in place of the raw included views, and main is the cast
      // root rather than a looked-up view.
      return new ActivityLoanCreateBinding((LinearLayout) rootView, btnClearCustomerSign,
          btnClearRetailerSign, btnCreate, btnFirstEmiDate, btnScanImei1, btnScanImei2, checkBoxTc,
          cvEMandate, cvInstallationType, dropdownFinancier, dropdownFrequency, binding_errorView,
          etDesc, etDownPayment, etEmiAmount, etFinancierLoanId, etImei1, etImei2, etInterestRate,
          etLoanAmount, etMobileBrand, etMobileModel, etMobilePrice, etNumberOfEMIs,
          etProcessingFees, etRetailerChargesPercent, etSerialNo, llAdditionalDetails,
          llEMandateChargesInfo, llImei1, llImei2, llSignature, binding_loadingView, main,
          mainLayout, radioIPhoneLocker, radioNewPhone, radioOldPhone, radioTvLocker,
          rgInstallationType, spCustomer, spRetailer, switchAutoLock, switchEnableEMandate, toolbar,
          tvAdminChargesPercent);
    }
    // Reached only after a break, with id still holding the first id that failed. getResourceName
    // turns that number into its full package:type/entry name, so if tvAdminChargesPercent were
    // the only view absent, every earlier check would pass and the message would end with the
    // resource name of R.id.tvAdminChargesPercent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never receives a binding in which
    // any required field is missing. Only the first missing view is reported, even when several
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
