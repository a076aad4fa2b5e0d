/*
 * Binds the installment-transactions screen layout. inflate builds
 * R.layout.activity_installment_transactions and passes the root to bind. bind takes the root as
 * main and looks up the list and the toolbar by id. If either the list or the toolbar is absent,
 * bind throws a NullPointerException naming that id.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.cyterex.retailer.R;

public final class ActivityInstallmentTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityInstallmentTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView rvMain, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.main = main;
    this.rvMain = rvMain;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallmentTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallmentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so bind always gets the layout's
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_installment_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstallmentTransactionsBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // No lookup here: the root is main, so only rvMain and toolbar can be reported missing, and
      // a root that is not a LinearLayout throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      // id is set before each lookup so that the exception below names the view that was absent.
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

      return new ActivityInstallmentTransactionsBinding((LinearLayout) rootView, main, rvMain,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
