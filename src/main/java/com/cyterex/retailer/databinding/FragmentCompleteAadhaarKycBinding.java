/*
 * Gives typed access to the front and back Aadhaar image pickers, the submit button and the
 * Aadhaar number field of the fragment_complete_aadhaar_kyc layout, whose root is a ScrollView.
 * inflate produces the tree and passes it to bind. bind looks up the four views in turn and, when
 * all are present, builds the binding through the private constructor. The fields are final, so
 * one binding always points at the same views of one tree.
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
 * ViewBinding class for R.layout.fragment_complete_aadhaar_kyc
 */
@SuppressWarnings("all")
public final class FragmentCompleteAadhaarKycBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DocumentImagePicker btnSelectAadhaarBackImage;

  @NonNull
  public final DocumentImagePicker btnSelectAadhaarFrontImage;

  @NonNull
  public final PrimaryButton btnSubmit;

  @NonNull
  public final PrimaryTextField etAadhaarNumber;

  private FragmentCompleteAadhaarKycBinding(@NonNull ScrollView rootView,
      @NonNull DocumentImagePicker btnSelectAadhaarBackImage,
      @NonNull DocumentImagePicker btnSelectAadhaarFrontImage, @NonNull PrimaryButton btnSubmit,
      @NonNull PrimaryTextField etAadhaarNumber) {
    this.rootView = rootView;
    this.btnSelectAadhaarBackImage = btnSelectAadhaarBackImage;
    this.btnSelectAadhaarFrontImage = btnSelectAadhaarFrontImage;
    this.btnSubmit = btnSubmit;
    this.etAadhaarNumber = etAadhaarNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteAadhaarKycBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteAadhaarKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so true with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_complete_aadhaar_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteAadhaarKycBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // Lookups go back image, front image, submit, number. The first missing one ends the block, so
    // a layout lacking both pickers is reported as missing btnSelectAadhaarBackImage.
    missingId: {
      id = R.id.btnSelectAadhaarBackImage;
      DocumentImagePicker btnSelectAadhaarBackImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAadhaarBackImage == null) {
        break missingId;
      }

      id = R.id.btnSelectAadhaarFrontImage;
      DocumentImagePicker btnSelectAadhaarFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAadhaarFrontImage == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      PrimaryButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAadhaarNumber;
      PrimaryTextField etAadhaarNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAadhaarNumber == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ScrollView.
      return new FragmentCompleteAadhaarKycBinding((ScrollView) rootView,
          btnSelectAadhaarBackImage, btnSelectAadhaarFrontImage, btnSubmit, etAadhaarNumber);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
