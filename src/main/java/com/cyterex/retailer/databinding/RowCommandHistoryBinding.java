/*
 * Binds the row_command_history layout, a LinearLayout root with three TextViews, to typed fields.
 * Inflation goes through inflate and then bind, which checks each child id and throws naming the
 * first one not found.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyterex.retailer.R;

/**
 * ViewBinding class for R.layout.row_command_history
 */
@SuppressWarnings("all")
public final class RowCommandHistoryBinding implements ViewBinding {
  /**
   * Root is a LinearLayout here, unlike the card-based rows, and bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommand;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  private RowCommandHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCommand, @NonNull TextView tvDate, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvCommand = tvCommand;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCommandHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommandHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated LinearLayout is returned rather than parent and is
    // handed to bind.
    View root = inflater.inflate(R.layout.row_command_history, parent, false);
    // parent must be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommandHistoryBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // The three lookups run in order tvCommand, tvDate, tvStatus. Once one is null, the later ones
    // are skipped.
    missingId: {
      id = R.id.tvCommand;
      TextView tvCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvCommand == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new RowCommandHistoryBinding((LinearLayout) rootView, tvCommand, tvDate, tvStatus);
    }
    // id still holds the failed lookup's value, so for a missing tvStatus the exception names
    // id/tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
