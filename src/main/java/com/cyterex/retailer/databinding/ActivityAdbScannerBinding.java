/*
 * Binds the activity_adb_scanner layout, whose FrameLayout root holds a CameraX PreviewView and a
 * ScannerOverlayView. bind casts the root to FrameLayout and looks up the overlay, then the
 * preview, by ID. It returns a binding only if both exist; otherwise it throws a
 * NullPointerException naming the missing one. inflate builds the tree detached and optionally
 * adds it to a parent before calling bind.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyterex.retailer.R;
import com.cyterex.retailer.adb.ui.ScannerOverlayView;

public final class ActivityAdbScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final ScannerOverlayView overlayView;

  @NonNull
  public final PreviewView previewView;

  private ActivityAdbScannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout main,
      @NonNull ScannerOverlayView overlayView, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.main = main;
    this.overlayView = overlayView;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdbScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdbScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which is what bind casts; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_adb_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdbScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root doubles as main, so getRoot and main are the same FrameLayout.
      FrameLayout main = (FrameLayout) rootView;

      // The overlay is checked first, so if both children are absent the exception names
      // overlayView.
      id = R.id.overlayView;
      ScannerOverlayView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      return new ActivityAdbScannerBinding((FrameLayout) rootView, main, overlayView, previewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
