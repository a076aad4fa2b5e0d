package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyterex.retailer.R;

/**
 * ViewBinding class for R.layout.layout_device_feature
 */
@SuppressWarnings("all")
public final class LayoutDeviceFeatureBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView cvSwitchOff;

  @NonNull
  public final MaterialCardView cvSwitchOn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivTrailing;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSwitchOff;

  @NonNull
  public final TextView tvSwitchOn;

  private LayoutDeviceFeatureBinding(@NonNull View rootView, @NonNull MaterialCardView cvSwitchOff, @NonNull MaterialCardView cvSwitchOn, @NonNull ImageView icon, @NonNull ImageView ivTrailing, @NonNull TextView title, @NonNull TextView tvSwitchOff, @NonNull TextView tvSwitchOn) {
    this.rootView = rootView;
    this.cvSwitchOff = cvSwitchOff;
    this.cvSwitchOn = cvSwitchOn;
    this.icon = icon;
    this.ivTrailing = ivTrailing;
    this.title = title;
    this.tvSwitchOff = tvSwitchOff;
    this.tvSwitchOn = tvSwitchOn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views are added to parent, which becomes the root.
    inflater.inflate(R.layout.layout_device_feature, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutDeviceFeatureBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cvSwitchOff;
      MaterialCardView cvSwitchOff = ViewBindings.findChildViewById(rootView, id);
      if (cvSwitchOff == null) {
        break missingId;
      }

      id = R.id.cvSwitchOn;
      MaterialCardView cvSwitchOn = ViewBindings.findChildViewById(rootView, id);
      if (cvSwitchOn == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivTrailing;
      ImageView ivTrailing = ViewBindings.findChildViewById(rootView, id);
      if (ivTrailing == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSwitchOff;
      TextView tvSwitchOff = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchOff == null) {
        break missingId;
      }

      id = R.id.tvSwitchOn;
      TextView tvSwitchOn = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchOn == null) {
        break missingId;
      }

      return new LayoutDeviceFeatureBinding(rootView, cvSwitchOff, cvSwitchOn, icon, ivTrailing, title, tvSwitchOff, tvSwitchOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
