/*
 * Binds one row_key_request row: a MaterialCardView root with five TextViews, ids tvDate,
 * tvKeyType, tvKeys, tvRemarks and tvStatus. Both inflate methods finish in bind, which looks the
 * ids up in that alphabetical order. bind builds the binding only after all five are found. Any
 * missing id ends in a NullPointerException carrying its resource name, so a wrong layout fails
 * when the row is bound rather than later when a field is used.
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
 * ViewBinding class for R.layout.row_key_request (one key request: type, keys, status, remarks, date).
 */
@SuppressWarnings("all")
public final class RowKeyRequestBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvKeyType;

  @NonNull
  public final TextView tvKeys;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvStatus;

  private RowKeyRequestBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvDate, @NonNull TextView tvKeyType, @NonNull TextView tvKeys, @NonNull TextView tvRemarks, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvKeyType = tvKeyType;
    this.tvKeys = tvKeys;
    this.tvRemarks = tvRemarks;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowKeyRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its XML layout_ attributes until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowKeyRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the card itself; with true, bind would receive the
    // parent instead.
    View root = inflater.inflate(R.layout.row_key_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowKeyRequestBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tvRemarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast needs the layout root to be a MaterialCardView; another root type throws
      // ClassCastException after all five lookups succeed.
      return new RowKeyRequestBinding((MaterialCardView) rootView, tvDate, tvKeyType, tvKeys, tvRemarks, tvStatus);
    }
    // id still holds the last id tried, which is the one that was missing, for example R.id.tvKeys
    // when tvDate and tvKeyType were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
