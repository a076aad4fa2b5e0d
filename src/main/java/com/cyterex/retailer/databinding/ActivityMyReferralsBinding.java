/*
 * Gives an activity typed, non-null handles to the views of the activity_my_referrals layout: the
 * copy and share buttons, the referral code text, the referrals list, the toolbar, and the loading
 * and error sections. inflate builds the layout detached and sends its root to bind, or bind can
 * be called on a view already holding the layout. bind resolves every view before the private
 * constructor runs and throws a NullPointerException naming the first id it cannot find. The root
 * must be a LinearLayout, since bind casts it.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.cyterex.retailer.R;

public final class ActivityMyReferralsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final MaterialButton btnShare;

  /**
   * The included error layout, held through its own binding class rather than as a bare view.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * Filled with the root itself rather than by an id lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView rvReferrals;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvReferralCode;

  /**
   * Private, so a binding exists only after bind has found all eight views.
   */
  private ActivityMyReferralsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCopy,
      @NonNull MaterialButton btnShare, @NonNull ItemErrorBinding errorView,
      @NonNull ItemLoadingBinding loadingView, @NonNull LinearLayout main,
      @NonNull LinearLayout mainLayout, @NonNull RecyclerView rvReferrals,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvReferralCode) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.rvReferrals = rvReferrals;
    this.toolbar = toolbar;
    this.tvReferralCode = tvReferralCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyReferralsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then adds the view itself; attaching
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_referrals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyReferralsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup jumps out of this block with id still holding the failed id; with btnCopy
    // and rvReferrals both missing, only btnCopy is reported, because it is checked first.
    missingId: {
      id = R.id.btnCopy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Binding the included layouts here means their inner views are resolved as part of the same
      // bind call.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // The root stands in for main without a search; a non-LinearLayout root fails here with
      // ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rvReferrals;
      RecyclerView rvReferrals = ViewBindings.findChildViewById(rootView, id);
      if (rvReferrals == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvReferralCode;
      TextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      // Only reached when no lookup broke out, so every argument is non-null.
      return new ActivityMyReferralsBinding((LinearLayout) rootView, btnCopy, btnShare,
          binding_errorView, binding_loadingView, main, mainLayout, rvReferrals, toolbar,
          tvReferralCode);
    }
    // Converts the numeric id of the first missing view into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
