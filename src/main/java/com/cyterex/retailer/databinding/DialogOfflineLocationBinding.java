/*
 * Gives typed access to the single send-message button of the dialog_offline_location layout. Both
 * inflate overloads end in bind, which finds the button under the given root. Only then does the
 * private constructor keep the root and the button together.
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
 * ViewBinding class for R.layout.dialog_offline_location
 */
@SuppressWarnings("all")
public final class DialogOfflineLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnSendMessage;

  private DialogOfflineLocationBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnSendMessage) {
    this.rootView = rootView;
    this.btnSendMessage = btnSendMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfflineLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfflineLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by hand below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_offline_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfflineLocationBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // With a single lookup, the only way out of this block without returning is a missing
    // btnSendMessage, which the code after it reports by resource name.
    missingId: {
      id = R.id.btnSendMessage;
      PrimaryButton btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new DialogOfflineLocationBinding((LinearLayout) rootView, btnSendMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
