/*
 * Binds the row_customer_contact layout, a LinearLayout holding three TextViews, to typed fields.
 * Both inflate overloads end in bind, which looks up each id and constructs the binding only when
 * all three are present.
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
 * ViewBinding class for R.layout.row_customer_contact
 */
@SuppressWarnings("all")
public final class RowCustomerContactBinding implements ViewBinding {
  /**
   * LinearLayout root returned from getRoot. bind casts the given view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvShortName;

  private RowCustomerContactBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContactName, @NonNull TextView tvPhoneNumber, @NonNull TextView tvShortName) {
    this.rootView = rootView;
    this.tvContactName = tvContactName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvShortName = tvShortName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomerContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomerContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated row rather than parent because attach is false. parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.row_customer_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomerContactBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // The order tvContactName, tvPhoneNumber, tvShortName decides which id is reported when
    // several are missing: only the first absent one.
    missingId: {
      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvShortName;
      TextView tvShortName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortName == null) {
        break missingId;
      }

      return new RowCustomerContactBinding((LinearLayout) rootView, tvContactName, tvPhoneNumber, tvShortName);
    }
    // getResourceName turns the int id into its resource name, e.g. <package>:id/tvShortName,
    // which is used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
