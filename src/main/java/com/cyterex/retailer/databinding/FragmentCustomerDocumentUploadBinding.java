/*
 * Binds the customer document upload layout, whose root is a ScrollView, to four typed views: a
 * document image picker, a RelativeLayout used as a profile picture selector, a submit button and
 * the profile image view. inflate inflates the layout and passes its root to bind. bind looks up
 * the four ids in order and builds the binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id. No nested sub-binding is held, so bind does no
 * second-level binding.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyterex.retailer.R;
import com.cyterex.retailer.views.DocumentImagePicker;
import com.cyterex.retailer.views.PrimaryButton;

public final class FragmentCustomerDocumentUploadBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DocumentImagePicker btnSelectPassbookImage;

  /**
   * A RelativeLayout rather than a button, so the clickable target is the layout container itself.
   */
  @NonNull
  public final RelativeLayout btnSelectProfilePic;

  @NonNull
  public final PrimaryButton btnSubmit;

  @NonNull
  public final ImageView userProfilePic;

  private FragmentCustomerDocumentUploadBinding(@NonNull ScrollView rootView,
      @NonNull DocumentImagePicker btnSelectPassbookImage,
      @NonNull RelativeLayout btnSelectProfilePic, @NonNull PrimaryButton btnSubmit,
      @NonNull ImageView userProfilePic) {
    this.rootView = rootView;
    this.btnSelectPassbookImage = btnSelectPassbookImage;
    this.btnSelectProfilePic = btnSelectProfilePic;
    this.btnSubmit = btnSubmit;
    this.userProfilePic = userProfilePic;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerDocumentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerDocumentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout params; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_customer_document_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerDocumentUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A missing view jumps past this block with id holding the failed id; e.g. if only
    // userProfilePic is absent, the three earlier lookups succeed and the message names
    // userProfilePic.
    missingId: {
      id = R.id.btnSelectPassbookImage;
      DocumentImagePicker btnSelectPassbookImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPassbookImage == null) {
        break missingId;
      }

      id = R.id.btnSelectProfilePic;
      RelativeLayout btnSelectProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectProfilePic == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      PrimaryButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.userProfilePic;
      ImageView userProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePic == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws ClassCastException.
      return new FragmentCustomerDocumentUploadBinding((ScrollView) rootView, btnSelectPassbookImage,
          btnSelectProfilePic, btnSubmit, userProfilePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
