/*
 * Gives an activity typed, non-null handles to the views of the activity_notifications layout: two
 * buttons inside a toggle group, a swipe-to-refresh container, a list and the toolbar. inflate
 * builds the layout detached and passes the root to bind, and bind can also be used on a view that
 * already holds the layout. bind looks up six views in order before constructing the binding. The
 * first missing one ends in a NullPointerException naming its id, and the root must be a
 * LinearLayout.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.cyterex.retailer.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDueAlerts;

  @NonNull
  public final Button btnNotifications;

  /**
   * The toggle group that holds the two buttons; the buttons are kept as separate fields so each
   * can be reached directly.
   */
  @NonNull
  public final MaterialButtonToggleGroup buttonGroup;

  /**
   * Not found by id: bind assigns the root itself, so it matches getRoot.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind once every view is found.
   */
  private ActivityNotificationsBinding(@NonNull LinearLayout rootView, @NonNull Button btnDueAlerts,
      @NonNull Button btnNotifications, @NonNull MaterialButtonToggleGroup buttonGroup,
      @NonNull LinearLayout main, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvMain, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnDueAlerts = btnDueAlerts;
    this.btnNotifications = btnNotifications;
    this.buttonGroup = buttonGroup;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.rvMain = rvMain;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off during inflation, and the view is added by hand if asked; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of the labeled block skips the return and leaves id on the failed lookup, so
    // the exception below names exactly that view, or the first one in source order when several
    // are missing.
    missingId: {
      id = R.id.btnDueAlerts;
      Button btnDueAlerts = ViewBindings.findChildViewById(rootView, id);
      if (btnDueAlerts == null) {
        break missingId;
      }

      id = R.id.btnNotifications;
      Button btnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      MaterialButtonToggleGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      // The root serves as main without a lookup; if the layout root is not a LinearLayout, this
      // cast throws ClassCastException instead.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvMain;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all six lookups returned views, so no field of the result is null.
      return new ActivityNotificationsBinding((LinearLayout) rootView, btnDueAlerts,
          btnNotifications, buttonGroup, main, refreshLayout, rvMain, toolbar);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
