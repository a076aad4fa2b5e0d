/*
 * Binds one row_loan_installment row: a MaterialCardView root holding a MaterialButton with id
 * btnViewHistory and seven TextViews with ids tvAmountLeft, tvAmountPaid, tvDate,
 * tvInstallmentNumber, tvPaymentMode, tvRemarks and tvStatus. Callers get an instance from inflate
 * or bind, and inflate always ends in bind. bind performs the eight lookups in this order and
 * constructs the binding only after every one succeeds, so the public fields are all non-null. If
 * any view is absent, a NullPointerException names the first missing id.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cyterex.retailer.R;

/**
 * ViewBinding class for R.layout.row_loan_installment
 */
@SuppressWarnings("all")
public final class RowLoanInstallmentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnViewHistory;

  @NonNull
  public final TextView tvAmountLeft;

  @NonNull
  public final TextView tvAmountPaid;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInstallmentNumber;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private and only called from bind with the eight views it found, so the argument order here
   * must match the order bind passes them.
   */
  private RowLoanInstallmentBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnViewHistory, @NonNull TextView tvAmountLeft,
      @NonNull TextView tvAmountPaid, @NonNull TextView tvDate,
      @NonNull TextView tvInstallmentNumber, @NonNull TextView tvPaymentMode,
      @NonNull TextView tvRemarks, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnViewHistory = btnViewHistory;
    this.tvAmountLeft = tvAmountLeft;
    this.tvAmountPaid = tvAmountPaid;
    this.tvDate = tvDate;
    this.tvInstallmentNumber = tvInstallmentNumber;
    this.tvPaymentMode = tvPaymentMode;
    this.tvRemarks = tvRemarks;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLoanInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is returned detached and with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLoanInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the card itself; attaching is then done by
    // hand so bind still receives the card.
    View root = inflater.inflate(R.layout.row_loan_installment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLoanInstallmentBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // The button is checked first; since lookups run in this fixed order, a layout missing both
      // btnViewHistory and tvStatus reports btnViewHistory.
      id = R.id.btnViewHistory;
      MaterialButton btnViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnViewHistory == null) {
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

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInstallmentNumber;
      TextView tvInstallmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentNumber == null) {
        break missingId;
      }

      id = R.id.tvPaymentMode;
      TextView tvPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new RowLoanInstallmentBinding((MaterialCardView) rootView, btnViewHistory,
          tvAmountLeft, tvAmountPaid, tvDate, tvInstallmentNumber, tvPaymentMode, tvRemarks,
          tvStatus);
    }
    // id is left at the failed lookup, for example R.id.tvInstallmentNumber when the first four
    // views were found; getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
