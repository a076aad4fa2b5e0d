/*
 * Binds one row_keys_history row: a MaterialCardView root and TextViews with ids tvDate, tvDesc,
 * tvKeyType and tvKeys. inflate builds the tree and passes its root to bind, the single place
 * where instances are made. bind checks the four ids in turn and throws on the first absent one,
 * so every field of a returned binding is set.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyterex.retailer.R;

/**
 * ViewBinding class for R.layout.row_keys_history (one credit or debit of keys).
 */
@SuppressWarnings("all")
public final class RowKeysHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvKeyType;

  @NonNull
  public final TextView tvKeys;

  private RowKeysHistoryBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull TextView tvKeyType, @NonNull TextView tvKeys) {
    // The fields are final and public, so callers read the views directly; they never change after
    // this constructor.
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvKeyType = tvKeyType;
    this.tvKeys = tvKeys;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowKeysHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowKeysHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the card is attached below on
    // request, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.row_keys_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowKeysHistoryBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // Leaving this block early by break is the only way to reach the throw; completing every
    // lookup returns from inside it.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvKeyType;
      TextView tvKeyType = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyType == null) {
        break missingId;
      }

      id = R.id.tvKeys;
      TextView tvKeys = ViewBindings.findChildViewById(rootView, id);
      if (tvKeys == null) {
        break missingId;
      }

      return new RowKeysHistoryBinding((MaterialCardView) rootView, tvDate, tvDesc, tvKeyType, tvKeys);
    }
    // For example, a layout lacking tvDesc stops at the second lookup and reports that name, with
    // tvKeyType and tvKeys unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
