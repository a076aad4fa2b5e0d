/*
 * Binds one row_referral row: a MaterialCardView root with TextViews whose ids are tvDate, tvKeys
 * and tvShopName. Each inflate path ends in bind. bind constructs the binding only after finding
 * all three children, so no field is ever null. A missing child raises a NullPointerException with
 * its id name.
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
 * ViewBinding class for R.layout.row_referral
 */
@SuppressWarnings("all")
public final class RowReferralBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvKeys;

  @NonNull
  public final TextView tvShopName;

  private RowReferralBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvDate,
      @NonNull TextView tvKeys, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvKeys = tvKeys;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the card comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so bind receives the card itself; the card is added to the parent below
    // only when asked.
    View root = inflater.inflate(R.layout.row_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReferralBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the throw after this block; only full success reaches the
    // return.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvKeys;
      TextView tvKeys = ViewBindings.findChildViewById(rootView, id);
      if (tvKeys == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      return new RowReferralBinding((MaterialCardView) rootView, tvDate, tvKeys, tvShopName);
    }
    // With tvDate and tvKeys present but tvShopName absent, id is R.id.tvShopName and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
