/*
 * Gives typed access to the dialog_aadhaar_otp layout: a LinearLayout root holding a PrimaryButton
 * and a PrimaryTextField that are found by ID. inflate builds the layout without attaching it,
 * adds it to a parent if asked, and then calls bind on the layout root. bind looks up btnVerify
 * and then etOtp, throwing a NullPointerException that names the first ID not found.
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

public final class DialogAadhaarOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnVerify;

  @NonNull
  public final PrimaryTextField etOtp;

  private DialogAadhaarOtpBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButton btnVerify,
      @NonNull PrimaryTextField etOtp) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.etOtp = etOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAadhaarOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAadhaarOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the layout is inflated detached, bind gets the layout root and not the parent; a
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_aadhaar_otp, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAadhaarOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnVerify;
      PrimaryButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.etOtp;
      PrimaryTextField etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new DialogAadhaarOtpBinding((LinearLayout) rootView, btnVerify, etOtp);
    }
    // If btnVerify is found but etOtp is not, id still holds R.id.etOtp here, so the message names
    // etOtp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
