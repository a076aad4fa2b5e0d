/*
 * Gives typed access to the PAN card image picker, the submit button and the PAN number field of
 * the fragment_complete_pan_kyc layout, whose root is a ScrollView. Both inflate overloads end in
 * bind, which resolves the three views under the root and hands them with the root to the private
 * constructor. A missing view stops the build with an exception naming it.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyterex.retailer.R;
import com.cyterex.retailer.views.DocumentImagePicker;
import com.cyterex.retailer.views.PrimaryButton;
import com.cyterex.retailer.views.PrimaryTextField;

/**
 * ViewBinding class for R.layout.fragment_complete_pan_kyc
 */
@SuppressWarnings("all")
public final class FragmentCompletePanKycBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DocumentImagePicker btnSelectPanCardImage;

  @NonNull
  public final PrimaryButton btnSubmit;

  @NonNull
  public final PrimaryTextField etPanNumber;

  private FragmentCompletePanKycBinding(@NonNull ScrollView rootView,
      @NonNull DocumentImagePicker btnSelectPanCardImage, @NonNull PrimaryButton btnSubmit,
      @NonNull PrimaryTextField etPanNumber) {
    this.rootView = rootView;
    this.btnSelectPanCardImage = btnSelectPanCardImage;
    this.btnSubmit = btnSubmit;
    this.etPanNumber = etPanNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletePanKycBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletePanKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params. addView below attaches the root,
    // so it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_complete_pan_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletePanKycBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // btnSelectPanCardImage is looked up first, then btnSubmit, then etPanNumber. Each null breaks
    // out with id set to the view that failed.
    missingId: {
      id = R.id.btnSelectPanCardImage;
      DocumentImagePicker btnSelectPanCardImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPanCardImage == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      PrimaryButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etPanNumber;
      PrimaryTextField etPanNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPanNumber == null) {
        break missingId;
      }

      // Casting to ScrollView throws ClassCastException for a root of any other type.
      return new FragmentCompletePanKycBinding((ScrollView) rootView, btnSelectPanCardImage,
          btnSubmit, etPanNumber);
    }
    // Reached only by a break; the resource name of the missing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
