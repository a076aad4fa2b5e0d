/*
 * Gives typed, non-null access to the views of the row_active_device layout: a card root holding
 * three TextViews and a MaterialButton. Both inflate overloads build the view tree and pass its
 * root to bind, which looks up each required child by id and hands them to the private
 * constructor. bind can also wrap a tree inflated elsewhere. Each field is final and assigned
 * once, so an instance stays tied to the tree it was bound from.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cyterex.retailer.R;

/**
 * ViewBinding class for R.layout.row_active_device
 */
@SuppressWarnings("all")
public final class RowActiveDeviceBinding implements ViewBinding {
  /**
   * Card at the top of the row. bind casts the given view to MaterialCardView, so a root of
   * another class fails with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView badgeYou;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeviceName;

  private RowActiveDeviceBinding(@NonNull MaterialCardView rootView, @NonNull TextView badgeYou,
      @NonNull MaterialButton btnLogout, @NonNull TextView tvDate, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.badgeYou = badgeYou;
    this.btnLogout = btnLogout;
    this.tvDate = tvDate;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowActiveDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActiveDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false returns the card itself rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.row_active_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActiveDeviceBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.badgeYou;
      TextView badgeYou = ViewBindings.findChildViewById(rootView, id);
      if (badgeYou == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      return new RowActiveDeviceBinding((MaterialCardView) rootView, badgeYou, btnLogout, tvDate,
          tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
