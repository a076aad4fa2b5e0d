/*
 * Binds one row_installment_transaction row: a MaterialCardView root holding an ImageView with id
 * btnDelete and TextViews with ids tvAmount, tvDate, tvPaymentMode and tvRemarks. inflate creates
 * the views, and bind finds the five children in that order. bind builds the binding only when
 * each child is present. The object keeps no state beyond these final references.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyterex.retailer.R;

/**
 * ViewBinding class for R.layout.row_installment_transaction
 */
@SuppressWarnings("all")
public final class RowInstallmentTransactionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPaymentMode;

  @NonNull
  public final TextView tvRemarks;

  private RowInstallmentTransactionBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView btnDelete, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvPaymentMode, @NonNull TextView tvRemarks) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvPaymentMode = tvPaymentMode;
    this.tvRemarks = tvRemarks;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInstallmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the row comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInstallmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_installment_transaction, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInstallmentTransactionBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      // The result is assigned to an ImageView, so if the layout gives btnDelete another view type
      // this assignment throws ClassCastException.
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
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

      return new RowInstallmentTransactionBinding((MaterialCardView) rootView, btnDelete, tvAmount,
          tvDate, tvPaymentMode, tvRemarks);
    }
    // Only reached after a break; with btnDelete and tvAmount found but tvDate missing, id is
    // R.id.tvDate and the remaining two are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
