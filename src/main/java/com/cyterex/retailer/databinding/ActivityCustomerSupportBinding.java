/*
 * Binds the customer-support layout to typed fields: four cards, four number text views, email and
 * website rows with their text views, a timings text, a toolbar, and nested error and loading
 * bindings. The inflate methods produce the root and pass it to bind; bind can also be called on a
 * root inflated elsewhere. bind finds each view beneath the root in a fixed order, throws with the
 * name of the first view it cannot find, and otherwise returns a binding whose fields are all
 * non-null. The root is cast to LinearLayout, so the layout's top element must be one.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.cyterex.retailer.R;

public final class ActivityCustomerSupportBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same LinearLayout stored in main.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four card fields cvNumber1 to cvNumber4 are each found by their own id; bind throws if any
   * one of them is absent.
   */
  @NonNull
  public final MaterialCardView cvNumber1;

  @NonNull
  public final MaterialCardView cvNumber2;

  @NonNull
  public final MaterialCardView cvNumber3;

  @NonNull
  public final MaterialCardView cvNumber4;

  @NonNull
  public final ItemErrorBinding errorView;

  /**
   * These rows are separate views from tvEmailAddress and tvWebsite, so the layout must provide
   * both the row ids and the text ids.
   */
  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llWebsite;

  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * Not looked up by id. bind assigns it from the root itself, because the child lookup never
   * matches the root.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvNumber1;

  @NonNull
  public final TextView tvNumber2;

  @NonNull
  public final TextView tvNumber3;

  @NonNull
  public final TextView tvNumber4;

  @NonNull
  public final TextView tvTimings;

  @NonNull
  public final TextView tvWebsite;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityCustomerSupportBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvNumber1, @NonNull MaterialCardView cvNumber2,
      @NonNull MaterialCardView cvNumber3, @NonNull MaterialCardView cvNumber4,
      @NonNull ItemErrorBinding errorView, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llWebsite, @NonNull ItemLoadingBinding loadingView,
      @NonNull LinearLayout main, @NonNull LinearLayout mainLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvEmailAddress,
      @NonNull TextView tvNumber1, @NonNull TextView tvNumber2, @NonNull TextView tvNumber3,
      @NonNull TextView tvNumber4, @NonNull TextView tvTimings, @NonNull TextView tvWebsite) {
    this.rootView = rootView;
    this.cvNumber1 = cvNumber1;
    this.cvNumber2 = cvNumber2;
    this.cvNumber3 = cvNumber3;
    this.cvNumber4 = cvNumber4;
    this.errorView = errorView;
    this.llEmail = llEmail;
    this.llWebsite = llWebsite;
    this.loadingView = loadingView;
    this.main = main;
    this.mainLayout = mainLayout;
    this.toolbar = toolbar;
    this.tvEmailAddress = tvEmailAddress;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.tvNumber3 = tvNumber3;
    this.tvNumber4 = tvNumber4;
    this.tvTimings = tvTimings;
    this.tvWebsite = tvWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached anywhere nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new view as the return value, because attaching during inflate would return
    // the parent. Attaching happens below, and only when asked for.
    View root = inflater.inflate(R.layout.activity_customer_support, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerSupportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is updated before each search, so a break leaves it naming the absent view. For example,
    // if tvNumber3 is missing, the lookups from cvNumber1 through tvNumber2 succeed, and the
    // exception names tvNumber3.
    missingId: {
      id = R.id.cvNumber1;
      MaterialCardView cvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (cvNumber1 == null) {
        break missingId;
      }

      id = R.id.cvNumber2;
      MaterialCardView cvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (cvNumber2 == null) {
        break missingId;
      }

      id = R.id.cvNumber3;
      MaterialCardView cvNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (cvNumber3 == null) {
        break missingId;
      }

      id = R.id.cvNumber4;
      MaterialCardView cvNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (cvNumber4 == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Created only once errorView is known to exist; the views inside the nested binding are
      // handled by ItemErrorBinding.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llWebsite;
      LinearLayout llWebsite = ViewBindings.findChildViewById(rootView, id);
      if (llWebsite == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // An unchecked cast: a root of any other class throws ClassCastException here rather than
      // the missing-view exception.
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

      id = R.id.tvEmailAddress;
      TextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      id = R.id.tvNumber1;
      TextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tvNumber2;
      TextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.tvNumber3;
      TextView tvNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber3 == null) {
        break missingId;
      }

      id = R.id.tvNumber4;
      TextView tvNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber4 == null) {
        break missingId;
      }

      id = R.id.tvTimings;
      TextView tvTimings = ViewBindings.findChildViewById(rootView, id);
      if (tvTimings == null) {
        break missingId;
      }

      id = R.id.tvWebsite;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      // The parameter order matters. The root fills both rootView and main, and the nested
      // bindings take the places of errorView and loadingView.
      return new ActivityCustomerSupportBinding((LinearLayout) rootView, cvNumber1, cvNumber2,
          cvNumber3, cvNumber4, binding_errorView, llEmail, llWebsite, binding_loadingView, main,
          mainLayout, toolbar, tvEmailAddress, tvNumber1, tvNumber2, tvNumber3, tvNumber4, tvTimings,
          tvWebsite);
    }
    // Converts the id to its full resource name for the message; an id these resources do not know
    // makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
