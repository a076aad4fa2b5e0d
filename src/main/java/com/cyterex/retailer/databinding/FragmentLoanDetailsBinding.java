/*
 * Holds typed references to the views of the layout fragment_loan_details, so a screen can reach
 * them without repeated lookups. Callers either use one of the two inflate overloads, both of
 * which end in bind, or pass an already inflated root straight to bind. bind searches below that
 * root for a fixed list of IDs and throws at the first one it cannot find. Otherwise it passes
 * every view to the private constructor, which copies them into final fields. The root must be a
 * LinearLayout because bind casts it, and the included sections errorView and loadingView are
 * wrapped in their own binding types.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cyterex.retailer.R;
import com.cyterex.retailer.views.PrimaryButton;

/**
 * Instances are created only by bind, because the constructor is private; getRoot fulfils
 * ViewBinding, so code written against any ViewBinding can reach the top view.
 */
public final class FragmentLoanDetailsBinding implements ViewBinding {
  /**
   * The top-level view given to bind, cast to LinearLayout there, kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once in the constructor; each holds the view found
   * under the R.id of the same name, so no field is null after a successful bind.
   */
  @NonNull
  public final PrimaryButton btnActivateProfile;

  @NonNull
  public final PrimaryButton btnApprove;

  @NonNull
  public final MaterialButton btnCancelEMandate;

  @NonNull
  public final MaterialButton btnCompleteKyc;

  @NonNull
  public final MaterialButton btnCustomerSign;

  /**
   * Held as a MaterialCardView, the class bind requests for this ID, so click handling attaches to
   * the card itself.
   */
  @NonNull
  public final MaterialCardView btnDevicePhoneNoSms;

  /**
   * Held as an ImageView; any click listener for this ID attaches to the image view.
   */
  @NonNull
  public final ImageView btnDevicePhoneNoWhatsapp;

  @NonNull
  public final MaterialButton btnDownloadAgreement;

  @NonNull
  public final MaterialButton btnDownloadConsentForm;

  @NonNull
  public final MaterialCardView btnEMandateLinkCopy;

  @NonNull
  public final MaterialCardView btnEMandateLinkShare;

  @NonNull
  public final MaterialButton btnEditLoan;

  @NonNull
  public final PrimaryButton btnEnableActivationLock;

  /**
   * A TextView, so code that toggles the activation details section works through TextView methods
   * such as setText and setOnClickListener.
   */
  @NonNull
  public final TextView btnExpandCollapseActivationDetails;

  @NonNull
  public final PrimaryButton btnForecloseLoan;

  @NonNull
  public final PrimaryButton btnGenerateEMandateLink;

  @NonNull
  public final MaterialButton btnGoToProfile;

  @NonNull
  public final MaterialButton btnLoanBill;

  @NonNull
  public final MaterialButton btnLockingAppQR;

  @NonNull
  public final PrimaryButton btnReject;

  @NonNull
  public final MaterialButton btnRetailerSign;

  @NonNull
  public final PrimaryButton btnWaitingForApproval;

  @NonNull
  public final MaterialCardView cvActivationDetails;

  @NonNull
  public final MaterialCardView cvEMandate;

  /**
   * Wraps the included section with ID errorView in an ItemErrorBinding, so the screen reaches
   * that section's children through this nested binding rather than through a bare View.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  /**
   * Typed as android.widget.GridLayout, the platform class imported here; a view of an unrelated
   * class under this ID would fail the cast when bind runs.
   */
  @NonNull
  public final GridLayout gridActivationDetails;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llCustomerAppActivation;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llEMandateLink;

  @NonNull
  public final LinearLayout llEmiDates;

  @NonNull
  public final LinearLayout llFinancier;

  @NonNull
  public final LinearLayout llImei1;

  @NonNull
  public final LinearLayout llImei2;

  @NonNull
  public final LinearLayout llNextEmiDate;

  @NonNull
  public final LinearLayout llOtherActions;

  @NonNull
  public final LinearLayout llRejectedReason;

  @NonNull
  public final LinearLayout llSerialNo;

  @NonNull
  public final LinearLayout llSignatures;

  /**
   * Same arrangement as errorView: the included section with ID loadingView is reached through an
   * ItemLoadingBinding built during bind.
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * Looked up by the mainLayout ID beneath the root, whereas rootView is whatever view was passed
   * to bind; both are LinearLayouts but come from different lookups.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The androidx SwipeRefreshLayout is one of the views found below the root, not the root itself,
   * since the root has to be a LinearLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAmountLeft;

  @NonNull
  public final TextView tvAmountPaid;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerAppStatus;

  @NonNull
  public final TextView tvCustomerMobileNo;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerStatus;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDeviceAndroidVersion;

  @NonNull
  public final TextView tvDeviceBrand;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDevicePhoneNo;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvDownPayment;

  @NonNull
  public final TextView tvEMandateLink;

  @NonNull
  public final TextView tvEMandateStatus;

  @NonNull
  public final TextView tvEmiAmount;

  @NonNull
  public final TextView tvEmiEndDate;

  @NonNull
  public final TextView tvEmiStartDate;

  @NonNull
  public final TextView tvFinancier;

  @NonNull
  public final TextView tvImeiNo1;

  @NonNull
  public final TextView tvImeiNo2;

  @NonNull
  public final TextView tvInstallationType;

  @NonNull
  public final TextView tvInstallmentsPaid;

  @NonNull
  public final TextView tvKeyActivationDate;

  @NonNull
  public final TextView tvLoanAmount;

  @NonNull
  public final TextView tvLoanId;

  @NonNull
  public final TextView tvMobilePrice;

  @NonNull
  public final TextView tvNextEmiDate;

  @NonNull
  public final TextView tvNextEmiDayCount;

  @NonNull
  public final TextView tvProcessingFees;

  @NonNull
  public final TextView tvRejectedReason;

  @NonNull
  public final TextView tvSerialNo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubscriptionInstallments;

  /**
   * Bound to the ID tvvDeviceStatus, which bind looks up separately from tvDeviceStatus; the two
   * fields reference whichever views carry those two IDs.
   */
  @NonNull
  public final TextView tvvDeviceStatus;

  /**
   * Takes the root plus one argument per field, in the same order bind passes them, and relies on
   * bind having already null-checked each one.
   */
  private FragmentLoanDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnActivateProfile, @NonNull PrimaryButton btnApprove,
      @NonNull MaterialButton btnCancelEMandate, @NonNull MaterialButton btnCompleteKyc,
      @NonNull MaterialButton btnCustomerSign, @NonNull MaterialCardView btnDevicePhoneNoSms,
      @NonNull ImageView btnDevicePhoneNoWhatsapp, @NonNull MaterialButton btnDownloadAgreement,
      @NonNull MaterialButton btnDownloadConsentForm, @NonNull MaterialCardView btnEMandateLinkCopy,
      @NonNull MaterialCardView btnEMandateLinkShare, @NonNull MaterialButton btnEditLoan,
      @NonNull PrimaryButton btnEnableActivationLock,
      @NonNull TextView btnExpandCollapseActivationDetails,
      @NonNull PrimaryButton btnForecloseLoan, @NonNull PrimaryButton btnGenerateEMandateLink,
      @NonNull MaterialButton btnGoToProfile, @NonNull MaterialButton btnLoanBill,
      @NonNull MaterialButton btnLockingAppQR, @NonNull PrimaryButton btnReject,
      @NonNull MaterialButton btnRetailerSign, @NonNull PrimaryButton btnWaitingForApproval,
      @NonNull MaterialCardView cvActivationDetails, @NonNull MaterialCardView cvEMandate,
      @NonNull ItemErrorBinding errorView, @NonNull GridLayout gridActivationDetails,
      @NonNull LinearLayout llActions, @NonNull LinearLayout llCustomerAppActivation,
      @NonNull LinearLayout llDesc, @NonNull LinearLayout llEMandateLink,
      @NonNull LinearLayout llEmiDates, @NonNull LinearLayout llFinancier,
      @NonNull LinearLayout llImei1, @NonNull LinearLayout llImei2,
      @NonNull LinearLayout llNextEmiDate, @NonNull LinearLayout llOtherActions,
      @NonNull LinearLayout llRejectedReason, @NonNull LinearLayout llSerialNo,
      @NonNull LinearLayout llSignatures, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout mainLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView tvAmountLeft, @NonNull TextView tvAmountPaid,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvCustomerAppStatus,
      @NonNull TextView tvCustomerMobileNo, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerStatus, @NonNull TextView tvDesc,
      @NonNull TextView tvDeviceAndroidVersion, @NonNull TextView tvDeviceBrand,
      @NonNull TextView tvDeviceModel, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDevicePhoneNo, @NonNull TextView tvDeviceStatus,
      @NonNull TextView tvDownPayment, @NonNull TextView tvEMandateLink,
      @NonNull TextView tvEMandateStatus, @NonNull TextView tvEmiAmount,
      @NonNull TextView tvEmiEndDate, @NonNull TextView tvEmiStartDate,
      @NonNull TextView tvFinancier, @NonNull TextView tvImeiNo1, @NonNull TextView tvImeiNo2,
      @NonNull TextView tvInstallationType, @NonNull TextView tvInstallmentsPaid,
      @NonNull TextView tvKeyActivationDate, @NonNull TextView tvLoanAmount,
      @NonNull TextView tvLoanId, @NonNull TextView tvMobilePrice,
      @NonNull TextView tvNextEmiDate, @NonNull TextView tvNextEmiDayCount,
      @NonNull TextView tvProcessingFees, @NonNull TextView tvRejectedReason,
      @NonNull TextView tvSerialNo, @NonNull TextView tvStatus,
      @NonNull TextView tvSubscriptionInstallments, @NonNull TextView tvvDeviceStatus) {
    // Plain field assignments with no checks or copies; the @NonNull guarantee on each field comes
    // from bind's null tests, not from this constructor.
    this.rootView = rootView;
    this.btnActivateProfile = btnActivateProfile;
    this.btnApprove = btnApprove;
    this.btnCancelEMandate = btnCancelEMandate;
    this.btnCompleteKyc = btnCompleteKyc;
    this.btnCustomerSign = btnCustomerSign;
    this.btnDevicePhoneNoSms = btnDevicePhoneNoSms;
    this.btnDevicePhoneNoWhatsapp = btnDevicePhoneNoWhatsapp;
    this.btnDownloadAgreement = btnDownloadAgreement;
    this.btnDownloadConsentForm = btnDownloadConsentForm;
    this.btnEMandateLinkCopy = btnEMandateLinkCopy;
    this.btnEMandateLinkShare = btnEMandateLinkShare;
    this.btnEditLoan = btnEditLoan;
    this.btnEnableActivationLock = btnEnableActivationLock;
    this.btnExpandCollapseActivationDetails = btnExpandCollapseActivationDetails;
    this.btnForecloseLoan = btnForecloseLoan;
    this.btnGenerateEMandateLink = btnGenerateEMandateLink;
    this.btnGoToProfile = btnGoToProfile;
    this.btnLoanBill = btnLoanBill;
    this.btnLockingAppQR = btnLockingAppQR;
    this.btnReject = btnReject;
    this.btnRetailerSign = btnRetailerSign;
    this.btnWaitingForApproval = btnWaitingForApproval;
    this.cvActivationDetails = cvActivationDetails;
    this.cvEMandate = cvEMandate;
    this.errorView = errorView;
    this.gridActivationDetails = gridActivationDetails;
    this.llActions = llActions;
    this.llCustomerAppActivation = llCustomerAppActivation;
    this.llDesc = llDesc;
    this.llEMandateLink = llEMandateLink;
    this.llEmiDates = llEmiDates;
    this.llFinancier = llFinancier;
    this.llImei1 = llImei1;
    this.llImei2 = llImei2;
    this.llNextEmiDate = llNextEmiDate;
    this.llOtherActions = llOtherActions;
    this.llRejectedReason = llRejectedReason;
    this.llSerialNo = llSerialNo;
    this.llSignatures = llSignatures;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
    this.refreshLayout = refreshLayout;
    this.tvAmountLeft = tvAmountLeft;
    this.tvAmountPaid = tvAmountPaid;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerAppStatus = tvCustomerAppStatus;
    this.tvCustomerMobileNo = tvCustomerMobileNo;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerStatus = tvCustomerStatus;
    this.tvDesc = tvDesc;
    this.tvDeviceAndroidVersion = tvDeviceAndroidVersion;
    this.tvDeviceBrand = tvDeviceBrand;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvDevicePhoneNo = tvDevicePhoneNo;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDownPayment = tvDownPayment;
    this.tvEMandateLink = tvEMandateLink;
    this.tvEMandateStatus = tvEMandateStatus;
    this.tvEmiAmount = tvEmiAmount;
    this.tvEmiEndDate = tvEmiEndDate;
    this.tvEmiStartDate = tvEmiStartDate;
    this.tvFinancier = tvFinancier;
    this.tvImeiNo1 = tvImeiNo1;
    this.tvImeiNo2 = tvImeiNo2;
    this.tvInstallationType = tvInstallationType;
    this.tvInstallmentsPaid = tvInstallmentsPaid;
    this.tvKeyActivationDate = tvKeyActivationDate;
    this.tvLoanAmount = tvLoanAmount;
    this.tvLoanId = tvLoanId;
    this.tvMobilePrice = tvMobilePrice;
    this.tvNextEmiDate = tvNextEmiDate;
    this.tvNextEmiDayCount = tvNextEmiDayCount;
    this.tvProcessingFees = tvProcessingFees;
    this.tvRejectedReason = tvRejectedReason;
    this.tvSerialNo = tvSerialNo;
    this.tvStatus = tvStatus;
    this.tvSubscriptionInstallments = tvSubscriptionInstallments;
    this.tvvDeviceStatus = tvvDeviceStatus;
  }

  /**
   * Returns the stored root typed as LinearLayout, narrowing the View return type of ViewBinding,
   * so callers can use LinearLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent, LayoutInflater does not
   * create layout parameters for the root, so the caller supplies or resolves them when attaching
   * the returned root later.
   */
  @NonNull
  public static FragmentLoanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the one combination in which the null
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds; parent may be null only when
   * attachToParent is false, because attaching calls parent.addView directly.
   */
  @NonNull
  public static FragmentLoanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller wants the root attached:
    // LayoutInflater.inflate with attach set to true returns the parent instead of the inflated
    // root, and bind would then search and cast the parent. Passing parent still lets layout
    // parameters suited to that parent be generated for the root.
    View root = inflater.inflate(R.layout.fragment_loan_details, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps root pointing at the layout's own top view; with a
      // FrameLayout parent and attachToParent true, root stays the LinearLayout and the
      // FrameLayout simply gains it as a child.
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required ID is missing, bind throws while the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * The given view must be this layout's root, so that every ID below is present beneath it and
   * the final cast to LinearLayout succeeds.
   */
  @NonNull
  public static FragmentLoanDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw at the
    // bottom; control reaches the code after the block only through a break, because the block
    // ends in a return.
    missingId: {
      // id is written before each lookup, so after a break it still names the ID that failed,
      // which is how the message at the bottom knows which view was missing.
      id = R.id.btnActivateProfile;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // ID. The result is cast to the local's declared type, so a view with the right ID but an
      // incompatible class raises ClassCastException here instead of reaching the null check.
      PrimaryButton btnActivateProfile = ViewBindings.findChildViewById(rootView, id);
      // A null result ends the whole lookup and later IDs are not tried: if btnApprove and
      // tvLoanId are both absent, only btnApprove appears in the exception because it is checked
      // first.
      if (btnActivateProfile == null) {
        break missingId;
      }

      id = R.id.btnApprove;
      PrimaryButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnCancelEMandate;
      MaterialButton btnCancelEMandate = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelEMandate == null) {
        break missingId;
      }

      id = R.id.btnCompleteKyc;
      MaterialButton btnCompleteKyc = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteKyc == null) {
        break missingId;
      }

      id = R.id.btnCustomerSign;
      MaterialButton btnCustomerSign = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerSign == null) {
        break missingId;
      }

      // findChildViewById is generic, so the class requested comes only from this local's declared
      // type, MaterialCardView here.
      id = R.id.btnDevicePhoneNoSms;
      MaterialCardView btnDevicePhoneNoSms = ViewBindings.findChildViewById(rootView, id);
      if (btnDevicePhoneNoSms == null) {
        break missingId;
      }

      id = R.id.btnDevicePhoneNoWhatsapp;
      ImageView btnDevicePhoneNoWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnDevicePhoneNoWhatsapp == null) {
        break missingId;
      }

      id = R.id.btnDownloadAgreement;
      MaterialButton btnDownloadAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadAgreement == null) {
        break missingId;
      }

      id = R.id.btnDownloadConsentForm;
      MaterialButton btnDownloadConsentForm = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadConsentForm == null) {
        break missingId;
      }

      id = R.id.btnEMandateLinkCopy;
      MaterialCardView btnEMandateLinkCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnEMandateLinkCopy == null) {
        break missingId;
      }

      id = R.id.btnEMandateLinkShare;
      MaterialCardView btnEMandateLinkShare = ViewBindings.findChildViewById(rootView, id);
      if (btnEMandateLinkShare == null) {
        break missingId;
      }

      id = R.id.btnEditLoan;
      MaterialButton btnEditLoan = ViewBindings.findChildViewById(rootView, id);
      if (btnEditLoan == null) {
        break missingId;
      }

      id = R.id.btnEnableActivationLock;
      PrimaryButton btnEnableActivationLock = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableActivationLock == null) {
        break missingId;
      }

      // The lookup requests a TextView, so a view of any TextView subclass under this ID satisfies
      // it, including a button class.
      id = R.id.btnExpandCollapseActivationDetails;
      TextView btnExpandCollapseActivationDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandCollapseActivationDetails == null) {
        break missingId;
      }

      id = R.id.btnForecloseLoan;
      PrimaryButton btnForecloseLoan = ViewBindings.findChildViewById(rootView, id);
      if (btnForecloseLoan == null) {
        break missingId;
      }

      id = R.id.btnGenerateEMandateLink;
      PrimaryButton btnGenerateEMandateLink = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateEMandateLink == null) {
        break missingId;
      }

      id = R.id.btnGoToProfile;
      MaterialButton btnGoToProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToProfile == null) {
        break missingId;
      }

      id = R.id.btnLoanBill;
      MaterialButton btnLoanBill = ViewBindings.findChildViewById(rootView, id);
      if (btnLoanBill == null) {
        break missingId;
      }

      id = R.id.btnLockingAppQR;
      MaterialButton btnLockingAppQR = ViewBindings.findChildViewById(rootView, id);
      if (btnLockingAppQR == null) {
        break missingId;
      }

      id = R.id.btnReject;
      PrimaryButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btnRetailerSign;
      MaterialButton btnRetailerSign = ViewBindings.findChildViewById(rootView, id);
      if (btnRetailerSign == null) {
        break missingId;
      }

      id = R.id.btnWaitingForApproval;
      PrimaryButton btnWaitingForApproval = ViewBindings.findChildViewById(rootView, id);
      if (btnWaitingForApproval == null) {
        break missingId;
      }

      id = R.id.cvActivationDetails;
      MaterialCardView cvActivationDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvActivationDetails == null) {
        break missingId;
      }

      id = R.id.cvEMandate;
      MaterialCardView cvEMandate = ViewBindings.findChildViewById(rootView, id);
      if (cvEMandate == null) {
        break missingId;
      }

      // Included sections are first located as a plain View, since only their presence is checked
      // here; the typed children are resolved inside ItemErrorBinding.bind.
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The constructor receives this nested binding, not the raw View, as errorView, so the bare
      // included root is not exposed through a field of this class.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      // Lookups resume against the outer root after the nested bind; IDs inside the included error
      // section are handled by ItemErrorBinding and do not appear in this list.
      id = R.id.gridActivationDetails;
      GridLayout gridActivationDetails = ViewBindings.findChildViewById(rootView, id);
      if (gridActivationDetails == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.llCustomerAppActivation;
      LinearLayout llCustomerAppActivation = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerAppActivation == null) {
        break missingId;
      }

      id = R.id.llDesc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.llEMandateLink;
      LinearLayout llEMandateLink = ViewBindings.findChildViewById(rootView, id);
      if (llEMandateLink == null) {
        break missingId;
      }

      id = R.id.llEmiDates;
      LinearLayout llEmiDates = ViewBindings.findChildViewById(rootView, id);
      if (llEmiDates == null) {
        break missingId;
      }

      id = R.id.llFinancier;
      LinearLayout llFinancier = ViewBindings.findChildViewById(rootView, id);
      if (llFinancier == null) {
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

      id = R.id.llNextEmiDate;
      LinearLayout llNextEmiDate = ViewBindings.findChildViewById(rootView, id);
      if (llNextEmiDate == null) {
        break missingId;
      }

      id = R.id.llOtherActions;
      LinearLayout llOtherActions = ViewBindings.findChildViewById(rootView, id);
      if (llOtherActions == null) {
        break missingId;
      }

      id = R.id.llRejectedReason;
      LinearLayout llRejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (llRejectedReason == null) {
        break missingId;
      }

      id = R.id.llSerialNo;
      LinearLayout llSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (llSerialNo == null) {
        break missingId;
      }

      id = R.id.llSignatures;
      LinearLayout llSignatures = ViewBindings.findChildViewById(rootView, id);
      if (llSignatures == null) {
        break missingId;
      }

      // The second included section is handled like errorView: its presence is checked as a plain
      // View, then it is wrapped before the lookups continue.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // binding_loadingView fills the loadingView slot in the constructor call, so the public
      // loadingView field is an ItemLoadingBinding rather than the View found just above.
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The refresh container is requested by ID like any other child; it is not the root passed
      // to bind, so it has no effect on the final cast to LinearLayout.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAmountLeft;
      TextView tvAmountLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLeft == null) {
        break missingId;
      }

      id = R.id.tvAmountPaid;
      TextView tvAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPaid == null) {
        break missingId;
      }

      id = R.id.tvCustomerAddress;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tvCustomerAppStatus;
      TextView tvCustomerAppStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAppStatus == null) {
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

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDeviceAndroidVersion;
      TextView tvDeviceAndroidVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAndroidVersion == null) {
        break missingId;
      }

      id = R.id.tvDeviceBrand;
      TextView tvDeviceBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBrand == null) {
        break missingId;
      }

      id = R.id.tvDeviceModel;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDevicePhoneNo;
      TextView tvDevicePhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePhoneNo == null) {
        break missingId;
      }

      // tvDeviceStatus is looked up here and tvvDeviceStatus at the end of the list; both IDs must
      // exist for bind to succeed.
      id = R.id.tvDeviceStatus;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tvDownPayment;
      TextView tvDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvDownPayment == null) {
        break missingId;
      }

      id = R.id.tvEMandateLink;
      TextView tvEMandateLink = ViewBindings.findChildViewById(rootView, id);
      if (tvEMandateLink == null) {
        break missingId;
      }

      id = R.id.tvEMandateStatus;
      TextView tvEMandateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEMandateStatus == null) {
        break missingId;
      }

      id = R.id.tvEmiAmount;
      TextView tvEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiAmount == null) {
        break missingId;
      }

      id = R.id.tvEmiEndDate;
      TextView tvEmiEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiEndDate == null) {
        break missingId;
      }

      id = R.id.tvEmiStartDate;
      TextView tvEmiStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiStartDate == null) {
        break missingId;
      }

      id = R.id.tvFinancier;
      TextView tvFinancier = ViewBindings.findChildViewById(rootView, id);
      if (tvFinancier == null) {
        break missingId;
      }

      id = R.id.tvImeiNo1;
      TextView tvImeiNo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiNo1 == null) {
        break missingId;
      }

      id = R.id.tvImeiNo2;
      TextView tvImeiNo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiNo2 == null) {
        break missingId;
      }

      id = R.id.tvInstallationType;
      TextView tvInstallationType = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallationType == null) {
        break missingId;
      }

      id = R.id.tvInstallmentsPaid;
      TextView tvInstallmentsPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentsPaid == null) {
        break missingId;
      }

      id = R.id.tvKeyActivationDate;
      TextView tvKeyActivationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyActivationDate == null) {
        break missingId;
      }

      id = R.id.tvLoanAmount;
      TextView tvLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAmount == null) {
        break missingId;
      }

      id = R.id.tvLoanId;
      TextView tvLoanId = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanId == null) {
        break missingId;
      }

      id = R.id.tvMobilePrice;
      TextView tvMobilePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePrice == null) {
        break missingId;
      }

      id = R.id.tvNextEmiDate;
      TextView tvNextEmiDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextEmiDate == null) {
        break missingId;
      }

      id = R.id.tvNextEmiDayCount;
      TextView tvNextEmiDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNextEmiDayCount == null) {
        break missingId;
      }

      id = R.id.tvProcessingFees;
      TextView tvProcessingFees = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingFees == null) {
        break missingId;
      }

      id = R.id.tvRejectedReason;
      TextView tvRejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedReason == null) {
        break missingId;
      }

      id = R.id.tvSerialNo;
      TextView tvSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionInstallments;
      TextView tvSubscriptionInstallments = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionInstallments == null) {
        break missingId;
      }

      // Last lookup; reaching the return means every required ID resolved, so every local passed
      // to the constructor is non-null.
      id = R.id.tvvDeviceStatus;
      TextView tvvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvvDeviceStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a root of another class
      // passes every ID check and then fails with ClassCastException. Argument order must match
      // the constructor's parameter list exactly, because many neighbouring parameters share a
      // type and a swapped pair would still compile.
      return new FragmentLoanDetailsBinding((LinearLayout) rootView, btnActivateProfile, btnApprove,
          btnCancelEMandate, btnCompleteKyc, btnCustomerSign, btnDevicePhoneNoSms,
          btnDevicePhoneNoWhatsapp, btnDownloadAgreement, btnDownloadConsentForm,
          btnEMandateLinkCopy, btnEMandateLinkShare, btnEditLoan, btnEnableActivationLock,
          btnExpandCollapseActivationDetails, btnForecloseLoan, btnGenerateEMandateLink,
          btnGoToProfile, btnLoanBill, btnLockingAppQR, btnReject, btnRetailerSign,
          btnWaitingForApproval, cvActivationDetails, cvEMandate, binding_errorView,
          gridActivationDetails, llActions, llCustomerAppActivation, llDesc, llEMandateLink,
          llEmiDates, llFinancier, llImei1, llImei2, llNextEmiDate, llOtherActions,
          llRejectedReason, llSerialNo, llSignatures, binding_loadingView, mainLayout,
          refreshLayout, tvAmountLeft, tvAmountPaid, tvCustomerAddress, tvCustomerAppStatus,
          tvCustomerMobileNo, tvCustomerName, tvCustomerStatus, tvDesc, tvDeviceAndroidVersion,
          tvDeviceBrand, tvDeviceModel, tvDeviceName, tvDevicePhoneNo, tvDeviceStatus,
          tvDownPayment, tvEMandateLink, tvEMandateStatus, tvEmiAmount, tvEmiEndDate,
          tvEmiStartDate, tvFinancier, tvImeiNo1, tvImeiNo2, tvInstallationType,
          tvInstallmentsPaid, tvKeyActivationDate, tvLoanAmount, tvLoanId, tvMobilePrice,
          tvNextEmiDate, tvNextEmiDayCount, tvProcessingFees, tvRejectedReason, tvSerialNo,
          tvStatus, tvSubscriptionInstallments, tvvDeviceStatus);
    }
    // Reached only through a break, with id holding the ID that failed. Resources.getResourceName
    // turns it into the full package:type/entry form, so a missing tvLoanId yields a name ending
    // in ":id/tvLoanId".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException; the message is the fixed prefix
    // followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
