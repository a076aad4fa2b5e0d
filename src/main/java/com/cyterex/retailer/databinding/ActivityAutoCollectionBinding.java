/*
 * Binds the activity_auto_collection layout, whose root is a CoordinatorLayout, to typed fields.
 * inflate builds the tree and passes it to bind, which checks nine child IDs in order and throws
 * on the first one absent. Three included sub-layouts (errorView, loadingView, noDataFoundView)
 * are stored as their own binding objects rather than as raw views. The root is held as rootView
 * and again as main, and getRoot returns it.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.cyterex.retailer.R;
import com.cyterex.retailer.views.PrimaryTextField;

public final class ActivityAutoCollectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * An ItemErrorBinding wrapped around the found errorView view, not the view itself.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final PrimaryTextField etSearch;

  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final CoordinatorLayout main;

  /**
   * Typed as ItemNoDataBinding because bind wraps the noDataFoundView view before storing it.
   */
  @NonNull
  public final ItemNoDataBinding noDataFoundView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final AppBarLayout searchAppBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAutoCollectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull ItemErrorBinding errorView,
      @NonNull PrimaryTextField etSearch, @NonNull ItemLoadingBinding loadingView,
      @NonNull CoordinatorLayout main, @NonNull ItemNoDataBinding noDataFoundView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvMain,
      @NonNull AppBarLayout searchAppBarLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.errorView = errorView;
    this.etSearch = etSearch;
    this.loadingView = loadingView;
    this.main = main;
    this.noDataFoundView = noDataFoundView;
    this.refreshLayout = refreshLayout;
    this.rvMain = rvMain;
    this.searchAppBarLayout = searchAppBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_auto_collection, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoCollectionBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error thrown below.
    int id;
    // Any break leaves id at the lookup that came back null, and the code after the block uses
    // that id.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Only the wrapper built by ItemErrorBinding.bind is kept for this include.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.etSearch;
      PrimaryTextField etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // The root is cast directly rather than searched for; a root of another type throws a
      // ClassCastException here.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.noDataFoundView;
      View noDataFoundView = ViewBindings.findChildViewById(rootView, id);
      if (noDataFoundView == null) {
        break missingId;
      }
      // The third include gets the same treatment, with ItemNoDataBinding.bind wrapping the found
      // view.
      ItemNoDataBinding binding_noDataFoundView = ItemNoDataBinding.bind(noDataFoundView);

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

      id = R.id.searchAppBarLayout;
      AppBarLayout searchAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAppBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups found views; rootView and main get the same
      // CoordinatorLayout.
      return new ActivityAutoCollectionBinding((CoordinatorLayout) rootView, chipGroup,
          binding_errorView, etSearch, binding_loadingView, main, binding_noDataFoundView,
          refreshLayout, rvMain, searchAppBarLayout, toolbar);
    }
    // getResourceName turns the int ID into its package:type/entry name. If rvMain is absent, the
    // message ends with id/rvMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
