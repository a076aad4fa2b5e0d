/*
 * Wraps the inflated customer address update layout, whose root is a ScrollView, in an object
 * holding typed references to its button, two text fields, two dropdowns, inner layout and the
 * nested error and loading sub-bindings. The one-argument inflate delegates to the three-argument
 * inflate, which inflates the layout resource and hands the root to bind. bind looks up every view
 * by id and builds the object only when all are found; otherwise it throws. Callers either inflate
 * through this class or call bind on a view already inflated from the same layout.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyterex.retailer.R;
import com.cyterex.retailer.views.PrimaryButton;
import com.cyterex.retailer.views.PrimaryDropdown;
import com.cyterex.retailer.views.PrimaryTextField;

public final class FragmentCustomerAddressUpdateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PrimaryButton btnCreate;

  /**
   * Holds a nested binding rather than a View, so the error layout's own views are reached through
   * this object.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final PrimaryTextField etAddress;

  @NonNull
  public final PrimaryDropdown etCity;

  @NonNull
  public final PrimaryTextField etOtherInfo;

  @NonNull
  public final PrimaryDropdown etState;

  @NonNull
  public final ItemLoadingBinding loadingView;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentCustomerAddressUpdateBinding(@NonNull ScrollView rootView,
      @NonNull PrimaryButton btnCreate, @NonNull ItemErrorBinding errorView,
      @NonNull PrimaryTextField etAddress, @NonNull PrimaryDropdown etCity,
      @NonNull PrimaryTextField etOtherInfo, @NonNull PrimaryDropdown etState,
      @NonNull ItemLoadingBinding loadingView, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.errorView = errorView;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etOtherInfo = etOtherInfo;
    this.etState = etState;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerAddressUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerAddressUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params, and then adds the view by hand; passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_customer_address_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerAddressUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A missing view breaks out of this labeled block to the code after it, with id still holding
    // the id that failed; e.g. if btnCreate is found but errorView is not, the message names
    // errorView's resource.
    missingId: {
      id = R.id.btnCreate;
      PrimaryButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The errorView child is wrapped in its own binding as soon as it is found, before the
      // remaining lookups run.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.etAddress;
      PrimaryTextField etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCity;
      PrimaryDropdown etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etOtherInfo;
      PrimaryTextField etOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (etOtherInfo == null) {
        break missingId;
      }

      id = R.id.etState;
      PrimaryDropdown etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; binding a view of another type
      // throws ClassCastException here, after every lookup has succeeded.
      return new FragmentCustomerAddressUpdateBinding((ScrollView) rootView, btnCreate,
          binding_errorView, etAddress, etCity, etOtherInfo, etState, binding_loadingView,
          mainLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
