/*
 * Gives the settings screen typed, non-null handles to its profile summary views, its menu tiles
 * and its shared error and loading panels. Both inflate overloads turn R.layout.activity_settings
 * into a view tree and pass the root to bind. bind resolves every child by ID in a fixed order and
 * stops at the first one that is absent. The error and loading panels are included layouts, so
 * bind wraps each found view in its own binding type instead of storing the raw view. Once built
 * the object never changes, and all its references point into the one tree that getRoot returns.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.cyterex.retailer.R;
import com.cyterex.retailer.views.CustomListTileView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The tree's root, returned by getRoot; bind passes the same object as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomListTileView btnAppLock;

  @NonNull
  public final CustomListTileView btnChangePassword;

  @NonNull
  public final CustomListTileView btnFeedback;

  @NonNull
  public final CustomListTileView btnInstallationVideos;

  @NonNull
  public final CustomListTileView btnKeysHistory;

  @NonNull
  public final CustomListTileView btnLogout;

  @NonNull
  public final CustomListTileView btnManageFrpEmail;

  /**
   * Unlike the other btn fields this is a plain LinearLayout, so only LinearLayout and View
   * methods apply to it.
   */
  @NonNull
  public final LinearLayout btnMyProfile;

  @NonNull
  public final CustomListTileView btnRequestKeys;

  @NonNull
  public final CustomListTileView btnSupport;

  @NonNull
  public final CustomListTileView btnUpdateBankDetails;

  @NonNull
  public final CustomListTileView btnUpdateDocuments;

  /**
   * This is a nested binding rather than a view. bind finds the included layout under
   * R.id.errorView and wraps it with ItemErrorBinding.bind.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llFrpEmail;

  /**
   * Built the same way as errorView, from the view found under R.id.loadingView.
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * The root itself, the same object getRoot returns; mainLayout below is a separate child found
   * by ID.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDistributor;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserPhoneNumber;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only bind calls this private constructor, after every looked-up view has passed its null
   * check.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomListTileView btnAppLock, @NonNull CustomListTileView btnChangePassword,
      @NonNull CustomListTileView btnFeedback, @NonNull CustomListTileView btnInstallationVideos,
      @NonNull CustomListTileView btnKeysHistory, @NonNull CustomListTileView btnLogout,
      @NonNull CustomListTileView btnManageFrpEmail, @NonNull LinearLayout btnMyProfile,
      @NonNull CustomListTileView btnRequestKeys, @NonNull CustomListTileView btnSupport,
      @NonNull CustomListTileView btnUpdateBankDetails,
      @NonNull CustomListTileView btnUpdateDocuments, @NonNull ItemErrorBinding errorView,
      @NonNull ImageView ivProfilePic, @NonNull LinearLayout llFrpEmail,
      @NonNull ItemLoadingBinding loadingView, @NonNull LinearLayout main,
      @NonNull LinearLayout mainLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvDistributor, @NonNull TextView tvUserEmail,
      @NonNull TextView tvUserPhoneNumber, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnAppLock = btnAppLock;
    this.btnChangePassword = btnChangePassword;
    this.btnFeedback = btnFeedback;
    this.btnInstallationVideos = btnInstallationVideos;
    this.btnKeysHistory = btnKeysHistory;
    this.btnLogout = btnLogout;
    this.btnManageFrpEmail = btnManageFrpEmail;
    this.btnMyProfile = btnMyProfile;
    this.btnRequestKeys = btnRequestKeys;
    this.btnSupport = btnSupport;
    this.btnUpdateBankDetails = btnUpdateBankDetails;
    this.btnUpdateDocuments = btnUpdateDocuments;
    this.errorView = errorView;
    this.ivProfilePic = ivProfilePic;
    this.llFrpEmail = llFrpEmail;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.tvDistributor = tvDistributor;
    this.tvUserEmail = tvUserEmail;
    this.tvUserPhoneNumber = tvUserPhoneNumber;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no container layout params and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true the next line adds the
    // root, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup jumps from the labelled block straight past the constructor call to the
    // error path. At that point id still holds the ID that was just searched for.
    missingId: {
      id = R.id.btnAppLock;
      CustomListTileView btnAppLock = ViewBindings.findChildViewById(rootView, id);
      if (btnAppLock == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      CustomListTileView btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      CustomListTileView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnInstallationVideos;
      CustomListTileView btnInstallationVideos = ViewBindings.findChildViewById(rootView, id);
      if (btnInstallationVideos == null) {
        break missingId;
      }

      id = R.id.btnKeysHistory;
      CustomListTileView btnKeysHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnKeysHistory == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      CustomListTileView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnManageFrpEmail;
      CustomListTileView btnManageFrpEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnManageFrpEmail == null) {
        break missingId;
      }

      id = R.id.btnMyProfile;
      LinearLayout btnMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnMyProfile == null) {
        break missingId;
      }

      id = R.id.btnRequestKeys;
      CustomListTileView btnRequestKeys = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestKeys == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      CustomListTileView btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.btnUpdateBankDetails;
      CustomListTileView btnUpdateBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateBankDetails == null) {
        break missingId;
      }

      id = R.id.btnUpdateDocuments;
      CustomListTileView btnUpdateDocuments = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateDocuments == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Found as a plain View, because only its presence is checked before it is wrapped.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Only the included view's presence is checked here; ItemErrorBinding.bind handles what is
      // inside it. An exception thrown by that call propagates from it and skips the error path
      // below.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.llFrpEmail;
      LinearLayout llFrpEmail = ViewBindings.findChildViewById(rootView, id);
      if (llFrpEmail == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Wrapped the same way as errorView, through ItemLoadingBinding.bind on the view just found.
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // Taken from the root without a search, so id is not reassigned. A root of another type
      // throws ClassCastException here before mainLayout is checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDistributor;
      TextView tvDistributor = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributor == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvUserPhoneNumber;
      TextView tvUserPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhoneNumber == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all the required views were found.
      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and main hold the same
      // LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnAppLock, btnChangePassword,
          btnFeedback, btnInstallationVideos, btnKeysHistory, btnLogout, btnManageFrpEmail,
          btnMyProfile, btnRequestKeys, btnSupport, btnUpdateBankDetails, btnUpdateDocuments,
          binding_errorView, ivProfilePic, llFrpEmail, binding_loadingView, main, mainLayout,
          toolbar, tvDistributor, tvUserEmail, tvUserPhoneNumber, tvUsername);
    }
    // The message reads, for example, "Missing required view with ID:
    // com.cyterex.retailer:id/tvUsername".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
