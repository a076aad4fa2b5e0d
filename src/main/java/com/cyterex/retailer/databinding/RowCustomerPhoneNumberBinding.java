/*
 * Binds the row_customer_phone_number layout, a LinearLayout with two TextViews, to typed fields.
 * inflate hands the new tree to bind, which looks up both ids and builds the binding only when
 * both exist.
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

import com.cyterex.retailer.R;

/**
 * ViewBinding class for R.layout.row_customer_phone_number
 */
@SuppressWarnings("all")
public final class RowCustomerPhoneNumberBinding implements ViewBinding {
  /**
   * LinearLayout root returned by getRoot. bind casts the view it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSimOperator;

  private RowCustomerPhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPhoneNumber, @NonNull TextView tvSimOperator) {
    this.rootView = rootView;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSimOperator = tvSimOperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomerPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomerPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so the row root comes back rather than parent and is bound.
    View root = inflater.inflate(R.layout.row_customer_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomerPhoneNumberBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // There are only two lookups. A missing tvPhoneNumber is reported even when tvSimOperator is
    // also absent, since the second lookup is never reached.
    missingId: {
      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvSimOperator;
      TextView tvSimOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvSimOperator == null) {
        break missingId;
      }

      return new RowCustomerPhoneNumberBinding((LinearLayout) rootView, tvPhoneNumber, tvSimOperator);
    }
    // For a missing tvSimOperator, id holds R.id.tvSimOperator and the message names
    // id/tvSimOperator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
