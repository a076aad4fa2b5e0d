/*
 * Gives typed access to the send button and the amount field of the dialog_reminder_amount layout.
 * Either inflate overload produces the tree and defers to bind. bind resolves both views under the
 * root and builds the binding through the private constructor, or throws if one is missing.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyterex.retailer.R;
import com.cyterex.retailer.views.PrimaryButton;
import com.cyterex.retailer.views.PrimaryTextField;

/**
 * ViewBinding class for R.layout.dialog_reminder_amount
 */
@SuppressWarnings("all")
public final class DialogReminderAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnSend;

  @NonNull
  public final PrimaryTextField etAmount;

  private DialogReminderAmountBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnSend, @NonNull PrimaryTextField etAmount) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etAmount = etAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating against a null parent with attaching turned off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since the view is added with
    // addView rather than by the inflater.
    View root = inflater.inflate(R.layout.dialog_reminder_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderAmountBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // btnSend is resolved before etAmount. If both are missing, only btnSend is reported, because
    // the break skips every later lookup.
    missingId: {
      id = R.id.btnSend;
      PrimaryButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etAmount;
      PrimaryTextField etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      return new DialogReminderAmountBinding((LinearLayout) rootView, btnSend, etAmount);
    }
    // id still holds the failed lookup, and its resource name forms the message of the
    // NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
