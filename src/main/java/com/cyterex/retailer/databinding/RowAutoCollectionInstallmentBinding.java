/*
 * Gives typed, non-null access to the views of the row_auto_collection_installment layout: a card
 * root, one LinearLayout and seven TextViews. The inflate overloads create the tree and route it
 * through bind. bind resolves every required child by id in field order and only then calls the
 * private constructor, so an instance never holds a partial set of views. A layout edit that
 * removes or renames any of these ids makes bind throw instead of returning.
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
import com.cyterex.retailer.R;

/**
 * ViewBinding class for R.layout.row_auto_collection_installment
 */
@SuppressWarnings("all")
public final class RowAutoCollectionInstallmentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The only child here that is not a TextView. It is looked up first, so its absence is reported
   * before any TextView's.
   */
  @NonNull
  public final LinearLayout llPayoutId;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInstallmentId;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvPayoutId;

  @NonNull
  public final TextView tvSettlementStatus;

  @NonNull
  public final TextView tvStatus;

  private RowAutoCollectionInstallmentBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout llPayoutId, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvInstallmentId, @NonNull TextView tvPaymentMode,
      @NonNull TextView tvPayoutId, @NonNull TextView tvSettlementStatus,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.llPayoutId = llPayoutId;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvInstallmentId = tvInstallmentId;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPayoutId = tvPayoutId;
    this.tvSettlementStatus = tvSettlementStatus;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAutoCollectionInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone row with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAutoCollectionInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can derive layout params. Attach stays false so the
    // call returns the row card, and the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.row_auto_collection_installment, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAutoCollectionInstallmentBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llPayoutId;
      LinearLayout llPayoutId = ViewBindings.findChildViewById(rootView, id);
      if (llPayoutId == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tvSettlementStatus;
      TextView tvSettlementStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null views. The cast needs the root to be
      // a MaterialCardView.
      return new RowAutoCollectionInstallmentBinding((MaterialCardView) rootView, llPayoutId,
          tvAmount, tvDate, tvInstallmentId, tvPaymentMode, tvPayoutId, tvSettlementStatus,
          tvStatus);
    }
    // Example: if tvPaymentMode is absent, the block breaks after the first four lookups and id
    // equals R.id.tvPaymentMode. getResourceName then turns it into a name like
    // <package>:id/tvPaymentMode for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
