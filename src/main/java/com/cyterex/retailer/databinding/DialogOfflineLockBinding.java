/*
 * Gives typed access to the lock and unlock buttons of the dialog_offline_lock layout. inflate
 * builds the tree from that layout and passes it to bind. bind confirms both buttons exist before
 * the private constructor stores them with the root, and the fields never change afterwards.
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

/**
 * ViewBinding class for R.layout.dialog_offline_lock
 */
@SuppressWarnings("all")
public final class DialogOfflineLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnLock;

  @NonNull
  public final PrimaryButton btnUnlock;

  private DialogOfflineLockBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButton btnLock,
      @NonNull PrimaryButton btnUnlock) {
    this.rootView = rootView;
    this.btnLock = btnLock;
    this.btnUnlock = btnUnlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfflineLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfflineLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_offline_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfflineLockBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // btnLock is checked first, so when both ids are missing the message names btnLock. The break
    // leaves id pointing at whichever lookup failed.
    missingId: {
      id = R.id.btnLock;
      PrimaryButton btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btnUnlock;
      PrimaryButton btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      // Both buttons share the PrimaryButton type but are distinct views found by separate ids.
      // The root must be a LinearLayout for this cast to succeed.
      return new DialogOfflineLockBinding((LinearLayout) rootView, btnLock, btnUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
