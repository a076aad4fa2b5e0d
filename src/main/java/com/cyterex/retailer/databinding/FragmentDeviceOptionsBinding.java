package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyterex.retailer.R;
import com.cyterex.retailer.views.DeviceFeatureView;

/**
 * ViewBinding class for R.layout.fragment_device_options
 */
@SuppressWarnings("all")
public final class FragmentDeviceOptionsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final DeviceFeatureView btnAlertSound;

  @NonNull
  public final DeviceFeatureView btnBlockSocialApps;

  @NonNull
  public final DeviceFeatureView btnDisableCalls;

  @NonNull
  public final DeviceFeatureView btnDisableCamera;

  @NonNull
  public final DeviceFeatureView btnDisableUSBFileTransfer;

  @NonNull
  public final DeviceFeatureView btnEmiAudioReminder;

  @NonNull
  public final DeviceFeatureView btnEmiScreenReminder;

  @NonNull
  public final DeviceFeatureView btnFactoryResetDisabled;

  @NonNull
  public final DeviceFeatureView btnGetContactList;

  @NonNull
  public final DeviceFeatureView btnGetLocation;

  @NonNull
  public final DeviceFeatureView btnGetLocationViaSms;

  @NonNull
  public final DeviceFeatureView btnGetOfflineLocation;

  @NonNull
  public final DeviceFeatureView btnGetPhoneNumber;

  @NonNull
  public final DeviceFeatureView btnHideApp;

  @NonNull
  public final DeviceFeatureView btnLocationOnOff;

  @NonNull
  public final DeviceFeatureView btnLocations;

  @NonNull
  public final DeviceFeatureView btnLockDevice;

  @NonNull
  public final DeviceFeatureView btnLockOnSimRemove;

  @NonNull
  public final DeviceFeatureView btnNetworkOnOff;

  @NonNull
  public final DeviceFeatureView btnOfflineLock;

  @NonNull
  public final DeviceFeatureView btnOfflineUnlockKey;

  @NonNull
  public final DeviceFeatureView btnPhoneNumbers;

  @NonNull
  public final DeviceFeatureView btnRebootDevice;

  @NonNull
  public final DeviceFeatureView btnRemovePassword;

  @NonNull
  public final DeviceFeatureView btnRemoveWallpaper;

  @NonNull
  public final DeviceFeatureView btnSetWallpaper;

  @NonNull
  public final DeviceFeatureView btnShutDownDevice;

  @NonNull
  public final DeviceFeatureView btnSimChangeHistory;

  @NonNull
  public final DeviceFeatureView btnUnlockDevice;

  @NonNull
  public final DeviceFeatureView btnViewContacts;

  @NonNull
  public final DeviceFeatureView btnViewHistory;

  @NonNull
  public final DeviceFeatureView btnWifiOnOff;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvIsLocked;

  private FragmentDeviceOptionsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull DeviceFeatureView btnAlertSound, @NonNull DeviceFeatureView btnBlockSocialApps, @NonNull DeviceFeatureView btnDisableCalls, @NonNull DeviceFeatureView btnDisableCamera, @NonNull DeviceFeatureView btnDisableUSBFileTransfer, @NonNull DeviceFeatureView btnEmiAudioReminder, @NonNull DeviceFeatureView btnEmiScreenReminder, @NonNull DeviceFeatureView btnFactoryResetDisabled, @NonNull DeviceFeatureView btnGetContactList, @NonNull DeviceFeatureView btnGetLocation, @NonNull DeviceFeatureView btnGetLocationViaSms, @NonNull DeviceFeatureView btnGetOfflineLocation, @NonNull DeviceFeatureView btnGetPhoneNumber, @NonNull DeviceFeatureView btnHideApp, @NonNull DeviceFeatureView btnLocationOnOff, @NonNull DeviceFeatureView btnLocations, @NonNull DeviceFeatureView btnLockDevice, @NonNull DeviceFeatureView btnLockOnSimRemove, @NonNull DeviceFeatureView btnNetworkOnOff, @NonNull DeviceFeatureView btnOfflineLock, @NonNull DeviceFeatureView btnOfflineUnlockKey, @NonNull DeviceFeatureView btnPhoneNumbers, @NonNull DeviceFeatureView btnRebootDevice, @NonNull DeviceFeatureView btnRemovePassword, @NonNull DeviceFeatureView btnRemoveWallpaper, @NonNull DeviceFeatureView btnSetWallpaper, @NonNull DeviceFeatureView btnShutDownDevice, @NonNull DeviceFeatureView btnSimChangeHistory, @NonNull DeviceFeatureView btnUnlockDevice, @NonNull DeviceFeatureView btnViewContacts, @NonNull DeviceFeatureView btnViewHistory, @NonNull DeviceFeatureView btnWifiOnOff, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvHistory, @NonNull TextView tvIsLocked) {
    this.rootView = rootView;
    this.btnAlertSound = btnAlertSound;
    this.btnBlockSocialApps = btnBlockSocialApps;
    this.btnDisableCalls = btnDisableCalls;
    this.btnDisableCamera = btnDisableCamera;
    this.btnDisableUSBFileTransfer = btnDisableUSBFileTransfer;
    this.btnEmiAudioReminder = btnEmiAudioReminder;
    this.btnEmiScreenReminder = btnEmiScreenReminder;
    this.btnFactoryResetDisabled = btnFactoryResetDisabled;
    this.btnGetContactList = btnGetContactList;
    this.btnGetLocation = btnGetLocation;
    this.btnGetLocationViaSms = btnGetLocationViaSms;
    this.btnGetOfflineLocation = btnGetOfflineLocation;
    this.btnGetPhoneNumber = btnGetPhoneNumber;
    this.btnHideApp = btnHideApp;
    this.btnLocationOnOff = btnLocationOnOff;
    this.btnLocations = btnLocations;
    this.btnLockDevice = btnLockDevice;
    this.btnLockOnSimRemove = btnLockOnSimRemove;
    this.btnNetworkOnOff = btnNetworkOnOff;
    this.btnOfflineLock = btnOfflineLock;
    this.btnOfflineUnlockKey = btnOfflineUnlockKey;
    this.btnPhoneNumbers = btnPhoneNumbers;
    this.btnRebootDevice = btnRebootDevice;
    this.btnRemovePassword = btnRemovePassword;
    this.btnRemoveWallpaper = btnRemoveWallpaper;
    this.btnSetWallpaper = btnSetWallpaper;
    this.btnShutDownDevice = btnShutDownDevice;
    this.btnSimChangeHistory = btnSimChangeHistory;
    this.btnUnlockDevice = btnUnlockDevice;
    this.btnViewContacts = btnViewContacts;
    this.btnViewHistory = btnViewHistory;
    this.btnWifiOnOff = btnWifiOnOff;
    this.refreshLayout = refreshLayout;
    this.rvHistory = rvHistory;
    this.tvIsLocked = tvIsLocked;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceOptionsBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAlertSound;
      DeviceFeatureView btnAlertSound = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertSound == null) {
        break missingId;
      }

      id = R.id.btnBlockSocialApps;
      DeviceFeatureView btnBlockSocialApps = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockSocialApps == null) {
        break missingId;
      }

      id = R.id.btnDisableCalls;
      DeviceFeatureView btnDisableCalls = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableCalls == null) {
        break missingId;
      }

      id = R.id.btnDisableCamera;
      DeviceFeatureView btnDisableCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableCamera == null) {
        break missingId;
      }

      id = R.id.btnDisableUSBFileTransfer;
      DeviceFeatureView btnDisableUSBFileTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableUSBFileTransfer == null) {
        break missingId;
      }

      id = R.id.btnEmiAudioReminder;
      DeviceFeatureView btnEmiAudioReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnEmiAudioReminder == null) {
        break missingId;
      }

      id = R.id.btnEmiScreenReminder;
      DeviceFeatureView btnEmiScreenReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnEmiScreenReminder == null) {
        break missingId;
      }

      id = R.id.btnFactoryResetDisabled;
      DeviceFeatureView btnFactoryResetDisabled = ViewBindings.findChildViewById(rootView, id);
      if (btnFactoryResetDisabled == null) {
        break missingId;
      }

      id = R.id.btnGetContactList;
      DeviceFeatureView btnGetContactList = ViewBindings.findChildViewById(rootView, id);
      if (btnGetContactList == null) {
        break missingId;
      }

      id = R.id.btnGetLocation;
      DeviceFeatureView btnGetLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnGetLocation == null) {
        break missingId;
      }

      id = R.id.btnGetLocationViaSms;
      DeviceFeatureView btnGetLocationViaSms = ViewBindings.findChildViewById(rootView, id);
      if (btnGetLocationViaSms == null) {
        break missingId;
      }

      id = R.id.btnGetOfflineLocation;
      DeviceFeatureView btnGetOfflineLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOfflineLocation == null) {
        break missingId;
      }

      id = R.id.btnGetPhoneNumber;
      DeviceFeatureView btnGetPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPhoneNumber == null) {
        break missingId;
      }

      id = R.id.btnHideApp;
      DeviceFeatureView btnHideApp = ViewBindings.findChildViewById(rootView, id);
      if (btnHideApp == null) {
        break missingId;
      }

      id = R.id.btnLocationOnOff;
      DeviceFeatureView btnLocationOnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationOnOff == null) {
        break missingId;
      }

      id = R.id.btnLocations;
      DeviceFeatureView btnLocations = ViewBindings.findChildViewById(rootView, id);
      if (btnLocations == null) {
        break missingId;
      }

      id = R.id.btnLockDevice;
      DeviceFeatureView btnLockDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnLockDevice == null) {
        break missingId;
      }

      id = R.id.btnLockOnSimRemove;
      DeviceFeatureView btnLockOnSimRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnLockOnSimRemove == null) {
        break missingId;
      }

      id = R.id.btnNetworkOnOff;
      DeviceFeatureView btnNetworkOnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnNetworkOnOff == null) {
        break missingId;
      }

      id = R.id.btnOfflineLock;
      DeviceFeatureView btnOfflineLock = ViewBindings.findChildViewById(rootView, id);
      if (btnOfflineLock == null) {
        break missingId;
      }

      id = R.id.btnOfflineUnlockKey;
      DeviceFeatureView btnOfflineUnlockKey = ViewBindings.findChildViewById(rootView, id);
      if (btnOfflineUnlockKey == null) {
        break missingId;
      }

      id = R.id.btnPhoneNumbers;
      DeviceFeatureView btnPhoneNumbers = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneNumbers == null) {
        break missingId;
      }

      id = R.id.btnRebootDevice;
      DeviceFeatureView btnRebootDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnRebootDevice == null) {
        break missingId;
      }

      id = R.id.btnRemovePassword;
      DeviceFeatureView btnRemovePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnRemovePassword == null) {
        break missingId;
      }

      id = R.id.btnRemoveWallpaper;
      DeviceFeatureView btnRemoveWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveWallpaper == null) {
        break missingId;
      }

      id = R.id.btnSetWallpaper;
      DeviceFeatureView btnSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnSetWallpaper == null) {
        break missingId;
      }

      id = R.id.btnShutDownDevice;
      DeviceFeatureView btnShutDownDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnShutDownDevice == null) {
        break missingId;
      }

      id = R.id.btnSimChangeHistory;
      DeviceFeatureView btnSimChangeHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnSimChangeHistory == null) {
        break missingId;
      }

      id = R.id.btnUnlockDevice;
      DeviceFeatureView btnUnlockDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockDevice == null) {
        break missingId;
      }

      id = R.id.btnViewContacts;
      DeviceFeatureView btnViewContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnViewContacts == null) {
        break missingId;
      }

      id = R.id.btnViewHistory;
      DeviceFeatureView btnViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnViewHistory == null) {
        break missingId;
      }

      id = R.id.btnWifiOnOff;
      DeviceFeatureView btnWifiOnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnWifiOnOff == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvIsLocked;
      TextView tvIsLocked = ViewBindings.findChildViewById(rootView, id);
      if (tvIsLocked == null) {
        break missingId;
      }

      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentDeviceOptionsBinding((SwipeRefreshLayout) rootView, btnAlertSound, btnBlockSocialApps, btnDisableCalls, btnDisableCamera, btnDisableUSBFileTransfer, btnEmiAudioReminder, btnEmiScreenReminder, btnFactoryResetDisabled, btnGetContactList, btnGetLocation, btnGetLocationViaSms, btnGetOfflineLocation, btnGetPhoneNumber, btnHideApp, btnLocationOnOff, btnLocations, btnLockDevice, btnLockOnSimRemove, btnNetworkOnOff, btnOfflineLock, btnOfflineUnlockKey, btnPhoneNumbers, btnRebootDevice, btnRemovePassword, btnRemoveWallpaper, btnSetWallpaper, btnShutDownDevice, btnSimChangeHistory, btnUnlockDevice, btnViewContacts, btnViewHistory, btnWifiOnOff, refreshLayout, rvHistory, tvIsLocked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
