/*
 * Gives typed access to the dialog_customer_sim_change_history layout: a LinearLayout root
 * containing one RecyclerView. inflate builds the layout without attaching it, adds it to a parent
 * on request, and passes the layout root to bind. bind finds the RecyclerView by ID and throws a
 * NullPointerException naming that ID when it is absent, so a returned binding always holds a
 * non-null rvMain.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyterex.retailer.R;

public final class DialogCustomerSimChangeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMain;

  private DialogCustomerSimChangeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMain) {
    this.rootView = rootView;
    this.rvMain = rvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerSimChangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerSimChangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.dialog_customer_sim_change_history, parent, false);
    // When attachToParent is true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerSimChangeHistoryBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup, so the labeled block either returns a binding or leaves id as
    // R.id.rvMain.
    missingId: {
      id = R.id.rvMain;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogCustomerSimChangeHistoryBinding((LinearLayout) rootView, rvMain);
    }
    // For a missing rvMain, the message ends with id/rvMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
