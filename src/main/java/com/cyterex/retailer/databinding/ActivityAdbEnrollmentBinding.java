/*
 * Binds the activity_adb_enrollment layout: four PrimaryButton actions, one MaterialButton, four
 * PrimaryTextField inputs, an ImageView, four LinearLayout sections and a toolbar, all held as
 * public final fields. inflate builds the tree detached, optionally adds it to the given parent,
 * then calls bind. bind looks each child up by ID in a fixed order and fails fast with a
 * NullPointerException naming the first absent one. No binding is constructed until every lookup
 * has succeeded, so a returned binding never holds a missing view.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.cyterex.retailer.R;
import com.cyterex.retailer.views.PrimaryButton;
import com.cyterex.retailer.views.PrimaryTextField;

public final class ActivityAdbEnrollmentBinding implements ViewBinding {
  /**
   * The layout root, kept private and returned by getRoot; it is the same object as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton btnConnectDevice;

  @NonNull
  public final PrimaryButton btnEnroll;

  @NonNull
  public final PrimaryButton btnGoToNextStep;

  @NonNull
  public final PrimaryButton btnPairDevice;

  /**
   * Typed as MaterialButton rather than PrimaryButton, so the layout element with this ID must be
   * a MaterialButton or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MaterialButton btnScanValues;

  /**
   * The four text fields are custom PrimaryTextField views exposed directly, so reading or
   * validating their contents is left to the caller.
   */
  @NonNull
  public final PrimaryTextField etConnectionPort;

  @NonNull
  public final PrimaryTextField etIpAddr;

  @NonNull
  public final PrimaryTextField etPairingCode;

  @NonNull
  public final PrimaryTextField etPairingPort;

  @NonNull
  public final ImageView ivServiceAppQrCode;

  /**
   * The four LinearLayout containers are bound only as references; nothing here changes their
   * visibility or contents.
   */
  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final LinearLayout llDownloadApp;

  @NonNull
  public final LinearLayout llEnrollment;

  @NonNull
  public final LinearLayout llPairing;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAdbEnrollmentBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton btnConnectDevice, @NonNull PrimaryButton btnEnroll,
      @NonNull PrimaryButton btnGoToNextStep, @NonNull PrimaryButton btnPairDevice,
      @NonNull MaterialButton btnScanValues, @NonNull PrimaryTextField etConnectionPort,
      @NonNull PrimaryTextField etIpAddr, @NonNull PrimaryTextField etPairingCode,
      @NonNull PrimaryTextField etPairingPort, @NonNull ImageView ivServiceAppQrCode,
      @NonNull LinearLayout llConnect, @NonNull LinearLayout llDownloadApp,
      @NonNull LinearLayout llEnrollment, @NonNull LinearLayout llPairing,
      @NonNull LinearLayout main, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnConnectDevice = btnConnectDevice;
    this.btnEnroll = btnEnroll;
    this.btnGoToNextStep = btnGoToNextStep;
    this.btnPairDevice = btnPairDevice;
    this.btnScanValues = btnScanValues;
    this.etConnectionPort = etConnectionPort;
    this.etIpAddr = etIpAddr;
    this.etPairingCode = etPairingCode;
    this.etPairingPort = etPairingPort;
    this.ivServiceAppQrCode = ivServiceAppQrCode;
    this.llConnect = llConnect;
    this.llDownloadApp = llDownloadApp;
    this.llEnrollment = llEnrollment;
    this.llPairing = llPairing;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdbEnrollmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdbEnrollmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which bind requires; when
    // attachToParent is true the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_adb_enrollment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdbEnrollmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: a failed lookup breaks to the throw below, where id still holds the ID of the
    // view that was not found, for instance R.id.btnEnroll if btnConnectDevice was found but
    // btnEnroll was not.
    missingId: {
      id = R.id.btnConnectDevice;
      PrimaryButton btnConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectDevice == null) {
        break missingId;
      }

      id = R.id.btnEnroll;
      PrimaryButton btnEnroll = ViewBindings.findChildViewById(rootView, id);
      if (btnEnroll == null) {
        break missingId;
      }

      id = R.id.btnGoToNextStep;
      PrimaryButton btnGoToNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToNextStep == null) {
        break missingId;
      }

      id = R.id.btnPairDevice;
      PrimaryButton btnPairDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnPairDevice == null) {
        break missingId;
      }

      id = R.id.btnScanValues;
      MaterialButton btnScanValues = ViewBindings.findChildViewById(rootView, id);
      if (btnScanValues == null) {
        break missingId;
      }

      id = R.id.etConnectionPort;
      PrimaryTextField etConnectionPort = ViewBindings.findChildViewById(rootView, id);
      if (etConnectionPort == null) {
        break missingId;
      }

      id = R.id.etIpAddr;
      PrimaryTextField etIpAddr = ViewBindings.findChildViewById(rootView, id);
      if (etIpAddr == null) {
        break missingId;
      }

      id = R.id.etPairingCode;
      PrimaryTextField etPairingCode = ViewBindings.findChildViewById(rootView, id);
      if (etPairingCode == null) {
        break missingId;
      }

      id = R.id.etPairingPort;
      PrimaryTextField etPairingPort = ViewBindings.findChildViewById(rootView, id);
      if (etPairingPort == null) {
        break missingId;
      }

      id = R.id.ivServiceAppQrCode;
      ImageView ivServiceAppQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceAppQrCode == null) {
        break missingId;
      }

      id = R.id.llConnect;
      LinearLayout llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.llDownloadApp;
      LinearLayout llDownloadApp = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadApp == null) {
        break missingId;
      }

      id = R.id.llEnrollment;
      LinearLayout llEnrollment = ViewBindings.findChildViewById(rootView, id);
      if (llEnrollment == null) {
        break missingId;
      }

      id = R.id.llPairing;
      LinearLayout llPairing = ViewBindings.findChildViewById(rootView, id);
      if (llPairing == null) {
        break missingId;
      }

      // main is the root itself, cast rather than searched for, so a root of another type throws
      // ClassCastException before the toolbar lookup runs.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as main.
      return new ActivityAdbEnrollmentBinding((LinearLayout) rootView, btnConnectDevice, btnEnroll,
          btnGoToNextStep, btnPairDevice, btnScanValues, etConnectionPort, etIpAddr, etPairingCode,
          etPairingPort, ivServiceAppQrCode, llConnect, llDownloadApp, llEnrollment, llPairing,
          main, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
