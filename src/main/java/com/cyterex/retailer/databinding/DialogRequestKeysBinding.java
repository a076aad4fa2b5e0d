/*
 * Gives typed access to the request button, the key-type dropdown and the keys text field of the
 * dialog_request_keys layout. inflate creates the tree and hands it to bind. bind resolves the
 * three views in a fixed order, and once all are found the private constructor stores them with
 * the root in final fields.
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
import com.cyterex.retailer.views.PrimaryDropdown;
import com.cyterex.retailer.views.PrimaryTextField;

/**
 * ViewBinding class for R.layout.dialog_request_keys
 */
@SuppressWarnings("all")
public final class DialogRequestKeysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnRequest;

  @NonNull
  public final PrimaryDropdown dropdownKeyType;

  @NonNull
  public final PrimaryTextField etKeys;

  private DialogRequestKeysBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnRequest, @NonNull PrimaryDropdown dropdownKeyType,
      @NonNull PrimaryTextField etKeys) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.dropdownKeyType = dropdownKeyType;
    this.etKeys = etKeys;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestKeysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestKeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root without attaching it.
    // The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_request_keys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestKeysBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // Lookup order is btnRequest, dropdownKeyType, etKeys. With dropdownKeyType missing, id stays
    // R.id.dropdownKeyType and etKeys is never searched.
    missingId: {
      id = R.id.btnRequest;
      PrimaryButton btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.dropdownKeyType;
      PrimaryDropdown dropdownKeyType = ViewBindings.findChildViewById(rootView, id);
      if (dropdownKeyType == null) {
        break missingId;
      }

      id = R.id.etKeys;
      PrimaryTextField etKeys = ViewBindings.findChildViewById(rootView, id);
      if (etKeys == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new DialogRequestKeysBinding((LinearLayout) rootView, btnRequest, dropdownKeyType,
          etKeys);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
