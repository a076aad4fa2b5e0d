/*
 * Gives typed access to the close button, the generate-key button and the tvGeneratedKey view of
 * the dialog_offline_unlock_key layout. Control runs from inflate to bind, where each id is
 * resolved under the root. On success the private constructor stores the root and the three views
 * in final fields. tvGeneratedKey is declared and assigned as a MaterialButton, so the view under
 * that id must be of that type.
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

import com.google.android.material.button.MaterialButton;
import com.cyterex.retailer.R;
import com.cyterex.retailer.views.PrimaryButton;

/**
 * ViewBinding class for R.layout.dialog_offline_unlock_key
 */
@SuppressWarnings("all")
public final class DialogOfflineUnlockKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final PrimaryButton btnGenerateKey;

  @NonNull
  public final MaterialButton tvGeneratedKey;

  private DialogOfflineUnlockKeyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull PrimaryButton btnGenerateKey,
      @NonNull MaterialButton tvGeneratedKey) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGenerateKey = btnGenerateKey;
    this.tvGeneratedKey = tvGeneratedKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfflineUnlockKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfflineUnlockKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent but never attaches. Attaching happens through addView
    // below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_offline_unlock_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfflineUnlockKeyBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // Lookups go btnClose, btnGenerateKey, tvGeneratedKey. The first null breaks out, and id keeps
    // that view's id for the error message.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGenerateKey;
      PrimaryButton btnGenerateKey = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateKey == null) {
        break missingId;
      }

      id = R.id.tvGeneratedKey;
      MaterialButton tvGeneratedKey = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratedKey == null) {
        break missingId;
      }

      return new DialogOfflineUnlockKeyBinding((LinearLayout) rootView, btnClose, btnGenerateKey,
          tvGeneratedKey);
    }
    // Only reached through a break, so id always holds one of the three R.id values set above, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
