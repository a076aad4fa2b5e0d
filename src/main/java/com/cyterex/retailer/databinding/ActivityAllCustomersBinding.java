/*
 * Binds the activity_all_customers layout: a toolbar, a Material SearchBar and SearchView, a
 * FragmentContainerView and a second FrameLayout container. inflate builds the tree detached,
 * optionally attaches it to a parent, and delegates to bind. bind resolves every child by ID and
 * throws a NullPointerException naming the first one it cannot find. The root LinearLayout is
 * exposed both by getRoot and as main.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;
import com.cyterex.retailer.R;

public final class ActivityAllCustomersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.frag_container; the field name is the ID converted to camel case.
   */
  @NonNull
  public final FragmentContainerView fragContainer;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SearchBar searchBar;

  /**
   * A plain FrameLayout, unlike fragContainer, so a layout element of another class would fail the
   * assignment in bind.
   */
  @NonNull
  public final FrameLayout searchResultsFragContainer;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAllCustomersBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragContainer, @NonNull LinearLayout main,
      @NonNull SearchBar searchBar, @NonNull FrameLayout searchResultsFragContainer,
      @NonNull SearchView searchView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fragContainer = fragContainer;
    this.main = main;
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
  public static ActivityAllCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root, not the parent, comes back for bind; a true flag
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_all_customers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCustomersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks to the throw with id naming the missing view; frag_container is
    // checked first, so a layout lacking it reports that ID even if later views are missing too.
    missingId: {
      id = R.id.frag_container;
      FragmentContainerView fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      LinearLayout main = (LinearLayout) rootView;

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

      return new ActivityAllCustomersBinding((LinearLayout) rootView, fragContainer, main,
          searchBar, searchResultsFragContainer, searchView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the ID's full package:type/name string used in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
