/*
 * Binds the activity_all_loans layout to typed fields, so callers reach its views without looking
 * them up by ID. Either inflate overload builds the view tree and passes it to bind. bind finds
 * each required child by ID, casts the root into main, and only then calls the private
 * constructor. The resulting object holds final references and does no further work, and getRoot
 * returns the same LinearLayout that main holds.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;
import com.cyterex.retailer.R;

public final class ActivityAllLoansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLockSelected;

  @NonNull
  public final MaterialButton btnUnlockSelected;

  @NonNull
  public final FloatingToolbarLayout floatingToolbar;

  @NonNull
  public final FragmentContainerView fragContainer;

  /**
   * Not found by ID: bind casts the root itself into this field, so main and getRoot() are one
   * object.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final AppBarLayout searchAppBarLayout;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final FrameLayout searchResultsFragContainer;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these arguments is
   * null.
   */
  private ActivityAllLoansBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLockSelected, @NonNull MaterialButton btnUnlockSelected,
      @NonNull FloatingToolbarLayout floatingToolbar, @NonNull FragmentContainerView fragContainer,
      @NonNull LinearLayout main, @NonNull AppBarLayout searchAppBarLayout,
      @NonNull SearchBar searchBar, @NonNull FrameLayout searchResultsFragContainer,
      @NonNull SearchView searchView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnLockSelected = btnLockSelected;
    this.btnUnlockSelected = btnUnlockSelected;
    this.floatingToolbar = floatingToolbar;
    this.fragContainer = fragContainer;
    this.main = main;
    this.searchAppBarLayout = searchAppBarLayout;
    this.searchBar = searchBar;
    this.searchResultsFragContainer = searchResultsFragContainer;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllLoansBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllLoansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_all_loans, parent, false);
    // With attachToParent true and a null parent, parent.addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown while the root
    // stays added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAllLoansBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error thrown below.
    int id;
    // Each failed lookup jumps past the return, and id still holds the ID of the lookup that
    // failed.
    missingId: {
      id = R.id.btnLockSelected;
      MaterialButton btnLockSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnLockSelected == null) {
        break missingId;
      }

      id = R.id.btnUnlockSelected;
      MaterialButton btnUnlockSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockSelected == null) {
        break missingId;
      }

      id = R.id.floatingToolbar;
      FloatingToolbarLayout floatingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (floatingToolbar == null) {
        break missingId;
      }

      id = R.id.frag_container;
      FragmentContainerView fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.searchAppBarLayout;
      AppBarLayout searchAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAppBarLayout == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchResultsFragContainer;
      FrameLayout searchResultsFragContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFragContainer == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine ID lookups returned views.
      return new ActivityAllLoansBinding((LinearLayout) rootView, btnLockSelected, btnUnlockSelected,
          floatingToolbar, fragContainer, main, searchAppBarLayout, searchBar,
          searchResultsFragContainer, searchView, toolbar);
    }
    // getResourceName gives the full package:type/entry name. If btnLockSelected is found but
    // btnUnlockSelected is not, id holds R.id.btnUnlockSelected and the message ends in
    // id/btnUnlockSelected.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means no caller ever sees a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
