/*
 * Binds one row_device_location row, a LinearLayout holding a MaterialButton with id btnViewInMaps
 * and TextViews with ids tvDate, tvLatitude and tvLongitude. inflate builds the view tree and
 * hands its root to bind. bind finds all four children before calling the private constructor, so
 * each public field refers to a view of this row. A missing child stops construction with a
 * NullPointerException instead.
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

import com.google.android.material.button.MaterialButton;
import com.cyterex.retailer.R;

/**
 * ViewBinding class for R.layout.row_device_location
 */
@SuppressWarnings("all")
public final class RowDeviceLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnViewInMaps;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLongitude;

  private RowDeviceLocationBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnViewInMaps, @NonNull TextView tvDate, @NonNull TextView tvLatitude, @NonNull TextView tvLongitude) {
    this.rootView = rootView;
    this.btnViewInMaps = btnViewInMaps;
    this.tvDate = tvDate;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDeviceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the row is returned detached, without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDeviceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the row root itself, which bind casts;
    // attaching, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.row_device_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDeviceLocationBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnViewInMaps;
      // Lookups run in field order, so the first missing view decides which id the exception
      // reports.
      MaterialButton btnViewInMaps = ViewBindings.findChildViewById(rootView, id);
      if (btnViewInMaps == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLatitude;
      TextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tvLongitude;
      TextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitude == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; calling bind on any other root
      // type throws ClassCastException even when all four children exist.
      return new RowDeviceLocationBinding((LinearLayout) rootView, btnViewInMaps, tvDate, tvLatitude, tvLongitude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
