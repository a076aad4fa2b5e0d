/*
 * Gives typed access to the dialog_customer_phone_numbers layout: a LinearLayout root with a
 * single RecyclerView child. inflate builds the layout without attaching it, attaches it to a
 * parent only when asked, and calls bind on the layout root. bind looks up the RecyclerView by ID
 * and throws a NullPointerException naming that ID if it is missing.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyterex.retailer.R;

public final class DialogCustomerPhoneNumbersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMain;

  private DialogCustomerPhoneNumbersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMain) {
    this.rootView = rootView;
    this.rvMain = rvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerPhoneNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerPhoneNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind needs; a given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_customer_phone_numbers, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerPhoneNumbersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvMain;
      // ViewBindings.findChildViewById searches only below the root, so rvMain can't be the root
      // view itself.
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new DialogCustomerPhoneNumbersBinding((LinearLayout) rootView, rvMain);
    }
    // Any failure here comes from rvMain, the only lookup, so the message ends with id/rvMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
