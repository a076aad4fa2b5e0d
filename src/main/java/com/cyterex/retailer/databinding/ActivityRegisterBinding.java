/*
 * Gives a registration screen typed, non-null handles to the views of the activity_register
 * layout, whose root is a FrameLayout. Those views are a contact-us text, a Google sign-in button,
 * a login text and a checkbox text. inflate builds the layout detached and sends the root to bind,
 * or bind can be called on a view already holding the layout. bind finds the four child views in
 * order, then casts the root for main. A missing id raises a NullPointerException naming it.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyterex.retailer.R;
import com.cyterex.retailer.views.PrimaryButton;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnContactUs;

  @NonNull
  public final PrimaryButton btnContinueWithGoogle;

  @NonNull
  public final TextView btnLogin;

  /**
   * Typed as TextView, so only TextView methods are available through this field.
   */
  @NonNull
  public final TextView checkbox;

  /**
   * Not found by id: bind assigns the root FrameLayout itself, so it matches getRoot.
   */
  @NonNull
  public final FrameLayout main;

  private ActivityRegisterBinding(@NonNull FrameLayout rootView, @NonNull TextView btnContactUs,
      @NonNull PrimaryButton btnContinueWithGoogle, @NonNull TextView btnLogin,
      @NonNull TextView checkbox, @NonNull FrameLayout main) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.btnContinueWithGoogle = btnContinueWithGoogle;
    this.btnLogin = btnLogin;
    this.checkbox = checkbox;
    this.main = main;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off during inflation; the view is added by hand when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id on that view, so only the first missing
    // one, in source order, is reported.
    missingId: {
      id = R.id.btnContactUs;
      TextView btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btnContinueWithGoogle;
      PrimaryButton btnContinueWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueWithGoogle == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      TextView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails at this cast with ClassCastException, before any
      // binding is built.
      FrameLayout main = (FrameLayout) rootView;

      // Reached only after all four lookups succeeded, so no field of the result is null.
      return new ActivityRegisterBinding((FrameLayout) rootView, btnContactUs, btnContinueWithGoogle,
          btnLogin, checkbox, main);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
