/*
 * Gives typed access to the views of the custom_list_tile layout, which is inflated straight into
 * a parent supplied by the caller. Here the binding's root is that parent: inflate attaches the
 * layout to it and then binds against it, so getRoot returns the parent, typed only as View. bind
 * looks up six children in a fixed order and throws a NullPointerException naming the first ID it
 * can't find.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.cyterex.retailer.R;

public final class CustomListTileBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the parent, not a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivTrailing;

  @NonNull
  public final MaterialSwitch mSwitch;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private CustomListTileBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull ImageView ivTrailing, @NonNull MaterialSwitch mSwitch,
      @NonNull LinearLayout mainLayout, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivTrailing = ivTrailing;
    this.mSwitch = mSwitch;
    this.mainLayout = mainLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomListTileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at once with a NullPointerException naming the argument, because the
    // layout has nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent. Its return value is ignored and bind
    // runs on parent, so the lookups search all of parent's children, including any views it held
    // before.
    inflater.inflate(R.layout.custom_list_tile, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomListTileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves the ID that failed for the message
    // below.
    missingId: {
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

      id = R.id.mSwitch;
      MaterialSwitch mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Unlike the other bindings, rootView is kept uncast, so any view type is accepted as the
      // root.
      return new CustomListTileBinding(rootView, icon, ivTrailing, mSwitch, mainLayout, subtitle,
          title);
    }
    // For example, if icon, ivTrailing and mSwitch are found but mainLayout is not, id is
    // R.id.mainLayout and the message ends with id/mainLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
