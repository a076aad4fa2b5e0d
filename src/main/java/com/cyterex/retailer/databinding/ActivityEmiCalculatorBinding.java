/*
 * Gives typed access to the input fields, frequency dropdown, result rows and toolbar of the
 * activity_emi_calculator layout. Either inflate overload builds the layout and passes its root to
 * bind. bind resolves each required view by id and throws on the first one absent; otherwise it
 * creates the instance through the private constructor. No sub-layout bindings are involved, so
 * every field holds a plain view.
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
import com.cyterex.retailer.R;
import com.cyterex.retailer.views.PrimaryDropdown;
import com.cyterex.retailer.views.PrimaryTextField;

public final class ActivityEmiCalculatorBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it to the same view as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryDropdown dropdownFrequency;

  @NonNull
  public final PrimaryTextField etDownPayment;

  @NonNull
  public final PrimaryTextField etInterestRate;

  @NonNull
  public final PrimaryTextField etMobilePrice;

  @NonNull
  public final PrimaryTextField etNumberOfEMIs;

  @NonNull
  public final PrimaryTextField etProcessingFees;

  @NonNull
  public final LinearLayout llEmiAmount;

  @NonNull
  public final LinearLayout llLoanAmount;

  /**
   * Same object as rootView, because bind casts the root instead of searching for an id.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmiAmount;

  @NonNull
  public final TextView tvLoanAmount;

  /**
   * Private so that bind, having found every view, is the only way to build an instance, keeping
   * the NonNull markings true.
   */
  private ActivityEmiCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryDropdown dropdownFrequency, @NonNull PrimaryTextField etDownPayment,
      @NonNull PrimaryTextField etInterestRate, @NonNull PrimaryTextField etMobilePrice,
      @NonNull PrimaryTextField etNumberOfEMIs, @NonNull PrimaryTextField etProcessingFees,
      @NonNull LinearLayout llEmiAmount, @NonNull LinearLayout llLoanAmount,
      @NonNull LinearLayout main, @NonNull MaterialToolbar toolbar, @NonNull TextView tvEmiAmount,
      @NonNull TextView tvLoanAmount) {
    this.rootView = rootView;
    this.dropdownFrequency = dropdownFrequency;
    this.etDownPayment = etDownPayment;
    this.etInterestRate = etInterestRate;
    this.etMobilePrice = etMobilePrice;
    this.etNumberOfEMIs = etNumberOfEMIs;
    this.etProcessingFees = etProcessingFees;
    this.llEmiAmount = llEmiAmount;
    this.llLoanAmount = llLoanAmount;
    this.main = main;
    this.toolbar = toolbar;
    this.tvEmiAmount = tvEmiAmount;
    this.tvLoanAmount = tvLoanAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent; the caller has to attach getRoot() itself, for example as an
   * activity's content view.
   */
  @NonNull
  public static ActivityEmiCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmiCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that parent only supplies layout params and inflate returns the layout's
    // root, not the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_emi_calculator, parent, false);
    // A true flag with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmiCalculatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is declared outside the label and updated before each search, so after a break it still
    // names the view that was not found. With several missing, the earliest in this order is
    // reported.
    missingId: {
      id = R.id.dropdownFrequency;
      PrimaryDropdown dropdownFrequency = ViewBindings.findChildViewById(rootView, id);
      if (dropdownFrequency == null) {
        break missingId;
      }

      id = R.id.etDownPayment;
      PrimaryTextField etDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (etDownPayment == null) {
        break missingId;
      }

      id = R.id.etInterestRate;
      PrimaryTextField etInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (etInterestRate == null) {
        break missingId;
      }

      id = R.id.etMobilePrice;
      PrimaryTextField etMobilePrice = ViewBindings.findChildViewById(rootView, id);
      if (etMobilePrice == null) {
        break missingId;
      }

      id = R.id.etNumberOfEMIs;
      PrimaryTextField etNumberOfEMIs = ViewBindings.findChildViewById(rootView, id);
      if (etNumberOfEMIs == null) {
        break missingId;
      }

      id = R.id.etProcessingFees;
      PrimaryTextField etProcessingFees = ViewBindings.findChildViewById(rootView, id);
      if (etProcessingFees == null) {
        break missingId;
      }

      id = R.id.llEmiAmount;
      LinearLayout llEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (llEmiAmount == null) {
        break missingId;
      }

      id = R.id.llLoanAmount;
      LinearLayout llLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (llLoanAmount == null) {
        break missingId;
      }

      // The root is not looked up; it is the main view, and a root of another type throws
      // ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmiAmount;
      TextView tvEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiAmount == null) {
        break missingId;
      }

      id = R.id.tvLoanAmount;
      TextView tvLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAmount == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as main, so both fields point to one view.
      return new ActivityEmiCalculatorBinding((LinearLayout) rootView, dropdownFrequency,
          etDownPayment, etInterestRate, etMobilePrice, etNumberOfEMIs, etProcessingFees,
          llEmiAmount, llLoanAmount, main, toolbar, tvEmiAmount, tvLoanAmount);
    }
    // Runs only after a break; for a missing tvLoanAmount the message ends with
    // com.cyterex.retailer:id/tvLoanAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
