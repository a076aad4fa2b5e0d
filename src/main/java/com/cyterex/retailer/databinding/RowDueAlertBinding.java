/*
 * Binds one row_due_alert row: a MaterialCardView root with TextViews whose ids are
 * tvCustomerName, tvCustomerNumber, tvDate and tvEmiAmount. The two inflate methods create the
 * view tree and pass its root to bind, and bind can also be called on a root inflated elsewhere.
 * Instances come only from bind, after all four lookups succeed. getRoot returns the card typed as
 * MaterialCardView rather than plain View.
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

import com.google.android.material.card.MaterialCardView;
import com.cyterex.retailer.R;

/**
 * ViewBinding class for R.layout.row_due_alert
 */
@SuppressWarnings("all")
public final class RowDueAlertBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerNumber;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmiAmount;

  private RowDueAlertBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerNumber, @NonNull TextView tvDate, @NonNull TextView tvEmiAmount) {
    this.rootView = rootView;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerNumber = tvCustomerNumber;
    this.tvDate = tvDate;
    this.tvEmiAmount = tvEmiAmount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // The narrower return type lets callers use card methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static RowDueAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDueAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the following lines so the
    // inflated card, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.row_due_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDueAlertBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // Every lookup that fails breaks out of this block, skipping the return and falling through to
    // the exception below.
    missingId: {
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

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEmiAmount;
      TextView tvEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiAmount == null) {
        break missingId;
      }

      return new RowDueAlertBinding((MaterialCardView) rootView, tvCustomerName, tvCustomerNumber,
          tvDate, tvEmiAmount);
    }
    // getResourceName turns the numeric id into a readable name, so a missing tvEmiAmount is
    // reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
