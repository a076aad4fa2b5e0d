/*
 * Wraps the dialog_app_lock_pin layout, whose root is itself a ComposeView. No child is looked up,
 * and rootView and composeView hold the same object, so either one can be used to host content.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.cyterex.retailer.R;

public final class DialogAppLockPinBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private DialogAppLockPinBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppLockPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppLockPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built without attaching, so addView below is the only place it joins a parent.
    View root = inflater.inflate(R.layout.dialog_app_lock_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppLockPinBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here with a NullPointerException naming the argument. There is
    // no missing-ID path, because nothing is searched.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ComposeView; the same reference is
    // then stored in both fields.
    ComposeView composeView = (ComposeView) rootView;

    return new DialogAppLockPinBinding((ComposeView) rootView, composeView);
  }
}
