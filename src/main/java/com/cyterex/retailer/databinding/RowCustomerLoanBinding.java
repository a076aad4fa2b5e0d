/*
 * Binds the row_customer_loan layout, a card with a checkbox, a CircleImageView, six LinearLayouts
 * and twenty TextViews, to one typed field each. Either inflate overload creates the tree and
 * passes it to bind, which resolves all twenty-eight children by id in a fixed order before
 * calling the private constructor. Every field is final and required, so callers can set
 * visibility or text on any of these views without null checks. A layout that drops any listed id
 * makes bind throw. The constructor's parameter order must match both the field list and the
 * argument list in bind.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import de.hdodenhof.circleimageview.CircleImageView;
import com.cyterex.retailer.R;

/**
 * ViewBinding class for R.layout.row_customer_loan
 */
@SuppressWarnings("all")
public final class RowCustomerLoanBinding implements ViewBinding {
  /**
   * Card root returned by getRoot. bind's cast requires the inflated row to be a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * MaterialCheckBox bound under the id checkbox. It is the first lookup in bind, so its absence
   * is reported before any other view's.
   */
  @NonNull
  public final MaterialCheckBox checkbox;

  /**
   * CircleImageView from the circleimageview library. A different view class under this id would
   * fail the assignment in bind.
   */
  @NonNull
  public final CircleImageView ivCustomerPic;

  /**
   * First of six LinearLayout containers. Like every field here it is required, so a layout
   * variant that omits it cannot be bound.
   */
  @NonNull
  public final LinearLayout llCustomerDetails;

  /**
   * llImei1 and llImei2 are separate required ids, each checked on its own in bind.
   */
  @NonNull
  public final LinearLayout llImei1;

  @NonNull
  public final LinearLayout llImei2;

  @NonNull
  public final LinearLayout llKeyActivationDate;

  /**
   * Container bound under llNextEmiDate, required like the other LinearLayouts.
   */
  @NonNull
  public final LinearLayout llNextEmiDate;

  @NonNull
  public final LinearLayout llSerialNo;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerNumber;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvEMandateStatus;

  @NonNull
  public final TextView tvEmiAmount;

  @NonNull
  public final TextView tvImeiNo1;

  @NonNull
  public final TextView tvImeiNo2;

  @NonNull
  public final TextView tvInstallationType;

  @NonNull
  public final TextView tvInstallmentsPaid;

  @NonNull
  public final TextView tvIsLocked;

  @NonNull
  public final TextView tvKeyActivationDate;

  @NonNull
  public final TextView tvKeyActivationDateTitle;

  @NonNull
  public final TextView tvLoanAmount;

  @NonNull
  public final TextView tvLoanId;

  @NonNull
  public final TextView tvNextEmiDate;

  /**
   * tvNextEmiDayCount and tvNextEmiDate are separate required TextViews with their own lookups.
   */
  @NonNull
  public final TextView tvNextEmiDayCount;

  @NonNull
  public final TextView tvSerialNo;

  @NonNull
  public final TextView tvStatus;

  /**
   * tvvDeviceStatus and tvDeviceStatus are distinct ids with distinct lookups. Renaming either in
   * the layout breaks only its own lookup.
   */
  @NonNull
  public final TextView tvvDeviceStatus;

  /**
   * Takes twenty-nine views. Most parameters share the TextView type, so swapping two arguments
   * still compiles and silently binds the wrong field. The order here, in the assignments and in
   * bind's call must stay aligned.
   */
  private RowCustomerLoanBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull CircleImageView ivCustomerPic,
      @NonNull LinearLayout llCustomerDetails, @NonNull LinearLayout llImei1,
      @NonNull LinearLayout llImei2, @NonNull LinearLayout llKeyActivationDate,
      @NonNull LinearLayout llNextEmiDate, @NonNull LinearLayout llSerialNo,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerNumber,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceStatus,
      @NonNull TextView tvEMandateStatus, @NonNull TextView tvEmiAmount,
      @NonNull TextView tvImeiNo1, @NonNull TextView tvImeiNo2,
      @NonNull TextView tvInstallationType, @NonNull TextView tvInstallmentsPaid,
      @NonNull TextView tvIsLocked, @NonNull TextView tvKeyActivationDate,
      @NonNull TextView tvKeyActivationDateTitle, @NonNull TextView tvLoanAmount,
      @NonNull TextView tvLoanId, @NonNull TextView tvNextEmiDate,
      @NonNull TextView tvNextEmiDayCount, @NonNull TextView tvSerialNo, @NonNull TextView tvStatus,
      @NonNull TextView tvvDeviceStatus) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivCustomerPic = ivCustomerPic;
    this.llCustomerDetails = llCustomerDetails;
    this.llImei1 = llImei1;
    this.llImei2 = llImei2;
    this.llKeyActivationDate = llKeyActivationDate;
    this.llNextEmiDate = llNextEmiDate;
    this.llSerialNo = llSerialNo;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerNumber = tvCustomerNumber;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvEMandateStatus = tvEMandateStatus;
    this.tvEmiAmount = tvEmiAmount;
    this.tvImeiNo1 = tvImeiNo1;
    this.tvImeiNo2 = tvImeiNo2;
    this.tvInstallationType = tvInstallationType;
    this.tvInstallmentsPaid = tvInstallmentsPaid;
    this.tvIsLocked = tvIsLocked;
    this.tvKeyActivationDate = tvKeyActivationDate;
    this.tvKeyActivationDateTitle = tvKeyActivationDateTitle;
    this.tvLoanAmount = tvLoanAmount;
    this.tvLoanId = tvLoanId;
    this.tvNextEmiDate = tvNextEmiDate;
    this.tvNextEmiDayCount = tvNextEmiDayCount;
    this.tvSerialNo = tvSerialNo;
    this.tvStatus = tvStatus;
    this.tvvDeviceStatus = tvvDeviceStatus;
  }

  /**
   * Returns the same card instance passed to the constructor on every call.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomerLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomerLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated card is returned. Giving parent lets the inflater apply the
    // root's layout params.
    View root = inflater.inflate(R.layout.row_customer_loan, parent, false);
    // Needs a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomerLoanBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // Twenty-eight lookups run in the field order above, and the block is left at the first one
    // that returns null.
    missingId: {
      // checkbox is looked up first, so it is the id reported if the card holds none of the
      // expected views.
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ivCustomerPic;
      CircleImageView ivCustomerPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerPic == null) {
        break missingId;
      }

      id = R.id.llCustomerDetails;
      LinearLayout llCustomerDetails = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerDetails == null) {
        break missingId;
      }

      // Example: with llImei2 absent, checkbox, ivCustomerPic, llCustomerDetails and llImei1
      // resolve. The fifth lookup then breaks out with id set to R.id.llImei2, and no later id is
      // checked even if it too is absent.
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

      id = R.id.llKeyActivationDate;
      LinearLayout llKeyActivationDate = ViewBindings.findChildViewById(rootView, id);
      if (llKeyActivationDate == null) {
        break missingId;
      }

      id = R.id.llNextEmiDate;
      LinearLayout llNextEmiDate = ViewBindings.findChildViewById(rootView, id);
      if (llNextEmiDate == null) {
        break missingId;
      }

      id = R.id.llSerialNo;
      LinearLayout llSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (llSerialNo == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerNumber;
      TextView tvCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNumber == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceStatus;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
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

      // From here the lookups continue through the remaining TextViews in the order their fields
      // are declared.
      id = R.id.tvInstallmentsPaid;
      TextView tvInstallmentsPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentsPaid == null) {
        break missingId;
      }

      id = R.id.tvIsLocked;
      TextView tvIsLocked = ViewBindings.findChildViewById(rootView, id);
      if (tvIsLocked == null) {
        break missingId;
      }

      id = R.id.tvKeyActivationDate;
      TextView tvKeyActivationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyActivationDate == null) {
        break missingId;
      }

      id = R.id.tvKeyActivationDateTitle;
      TextView tvKeyActivationDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyActivationDateTitle == null) {
        break missingId;
      }

      // tvLoanAmount and tvLoanId follow the key-activation lookups. Their order only affects
      // which id is named when several are missing.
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

      // Last lookup. Only after it succeeds does control reach the constructor call.
      id = R.id.tvvDeviceStatus;
      TextView tvvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvvDeviceStatus == null) {
        break missingId;
      }

      // The cast assumes the root is a MaterialCardView. A root of another class throws
      // ClassCastException here, after all lookups have succeeded.
      return new RowCustomerLoanBinding((MaterialCardView) rootView, checkbox, ivCustomerPic,
          llCustomerDetails, llImei1, llImei2, llKeyActivationDate, llNextEmiDate, llSerialNo,
          tvCustomerName, tvCustomerNumber, tvDeviceName, tvDeviceStatus, tvEMandateStatus,
          tvEmiAmount, tvImeiNo1, tvImeiNo2, tvInstallationType, tvInstallmentsPaid, tvIsLocked,
          tvKeyActivationDate, tvKeyActivationDateTitle, tvLoanAmount, tvLoanId, tvNextEmiDate,
          tvNextEmiDayCount, tvSerialNo, tvStatus, tvvDeviceStatus);
    }
    // Converts the failing id into its resource name, such as <package>:id/llImei2 from the
    // example above, so the exception text points at the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch only other exception types see it
    // propagate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
