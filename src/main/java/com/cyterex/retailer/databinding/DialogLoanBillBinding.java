/*
 * Gives typed access to the title text and three buttons of the dialog_loan_bill layout. inflate
 * builds the view tree and hands it to bind. bind can also be called on a tree inflated elsewhere,
 * and it alone checks that each view exists before the private constructor stores them. The fields
 * are final, so a binding stays tied to the one tree it was built from.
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

import com.google.android.material.button.MaterialButton;
import com.cyterex.retailer.R;
import com.cyterex.retailer.views.PrimaryButton;

/**
 * ViewBinding class for R.layout.dialog_loan_bill
 */
@SuppressWarnings("all")
public final class DialogLoanBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSelectBill;

  @NonNull
  public final PrimaryButton btnUpdate;

  @NonNull
  public final MaterialButton btnViewBill;

  @NonNull
  public final TextView tvTitle;

  private DialogLoanBillBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSelectBill, @NonNull PrimaryButton btnUpdate,
      @NonNull MaterialButton btnViewBill, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSelectBill = btnSelectBill;
    this.btnUpdate = btnUpdate;
    this.btnViewBill = btnViewBill;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoanBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoanBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can make layout params for the root. Attaching is
    // always done by addView below, so passing attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_loan_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoanBillBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // Views are looked up in field order, and the first one not found breaks out with id still set
    // to it. If btnUpdate is absent, the message names btnUpdate and the later lookups never run.
    missingId: {
      id = R.id.btnSelectBill;
      MaterialButton btnSelectBill = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBill == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      PrimaryButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btnViewBill;
      MaterialButton btnViewBill = ViewBindings.findChildViewById(rootView, id);
      if (btnViewBill == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all four children
      // were found.
      return new DialogLoanBillBinding((LinearLayout) rootView, btnSelectBill, btnUpdate,
          btnViewBill, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
