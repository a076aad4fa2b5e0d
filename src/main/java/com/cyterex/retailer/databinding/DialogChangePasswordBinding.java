/*
 * Gives typed access to the dialog_change_password layout: a LinearLayout root with one
 * PrimaryButton and three PrimaryTextField children. inflate builds the layout without attaching
 * it, adds it to a parent if asked, and hands the layout root to bind. bind finds the four
 * children by ID in a fixed order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first absent ID.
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

public final class DialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnUpdate;

  @NonNull
  public final PrimaryTextField etConfirmNewPassword;

  @NonNull
  public final PrimaryTextField etCurrentPassword;

  @NonNull
  public final PrimaryTextField etNewPassword;

  private DialogChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnUpdate, @NonNull PrimaryTextField etConfirmNewPassword,
      @NonNull PrimaryTextField etCurrentPassword, @NonNull PrimaryTextField etNewPassword) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.etConfirmNewPassword = etConfirmNewPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind needs, never the
    // parent.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching, so after a break id names the child that was
    // missing.
    int id;
    missingId: {
      id = R.id.btnUpdate;
      PrimaryButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.etConfirmNewPassword;
      PrimaryTextField etConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.etCurrentPassword;
      PrimaryTextField etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      PrimaryTextField etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new DialogChangePasswordBinding((LinearLayout) rootView, btnUpdate,
          etConfirmNewPassword, etCurrentPassword, etNewPassword);
    }
    // For example, if btnUpdate and etConfirmNewPassword are found but etCurrentPassword is
    // missing, id is R.id.etCurrentPassword and the message ends with id/etCurrentPassword. Any
    // later fields are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
