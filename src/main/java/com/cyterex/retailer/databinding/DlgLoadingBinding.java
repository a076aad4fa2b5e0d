/*
 * Binds the dlg_loading layout, whose root is a MaterialCardView and which exposes no child views,
 * so the binding holds just the root.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.cyterex.retailer.R;

/**
 * ViewBinding class for R.layout.dlg_loading
 */
@SuppressWarnings("all")
public final class DlgLoadingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private DlgLoadingBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given. Attaching is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgLoadingBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only check is for a null root, reported with the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a MaterialCardView.
    return new DlgLoadingBinding((MaterialCardView) rootView);
  }
}
