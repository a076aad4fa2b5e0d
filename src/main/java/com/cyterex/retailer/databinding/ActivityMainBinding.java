/*
 * Binds the views of the main screen layout to typed, final fields, so callers can reach each
 * button, info card, text view and container without doing their own lookups. Callers either
 * inflate the layout through one of the inflate overloads or pass an already inflated root to
 * bind. Both paths end in bind, which looks up each required child by resource ID and then calls
 * the private constructor. The first lookup that finds nothing stops the search and throws a
 * NullPointerException naming that ID, so a returned binding never holds a null field. Two nested
 * bindings, for the error and loading sections, are built inside bind and kept as fields.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.cyterex.retailer.R;
import com.cyterex.retailer.views.IconButton;
import com.cyterex.retailer.views.InfoCardView;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * Instances hold only references into one inflated view tree. They share no state with each other,
 * and after construction the fields never change because each is final.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out by getRoot. It is the same object as the public field
   * main, because bind fills both from the one root view passed to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton btnAddCustomer;

  @NonNull
  public final IconButton btnAllCustomers;

  @NonNull
  public final IconButton btnAllLoans;

  @NonNull
  public final Button btnAndroidMobileStatistics;

  @NonNull
  public final IconButton btnAutoCollection;

  @NonNull
  public final IconButton btnBulkLock;

  @NonNull
  public final IconButton btnDownloadConsentForm;

  @NonNull
  public final IconButton btnDueInstallments;

  @NonNull
  public final IconButton btnEMandateEnabledLoans;

  @NonNull
  public final IconButton btnEmiCalculator;

  /**
   * Typed as a plain TextView despite its name, so only TextView and View methods are available on
   * it. A click listener can still be attached through View.
   */
  @NonNull
  public final TextView btnExpandCollapseFinanceDetails;

  @NonNull
  public final IconButton btnIPhoneLoans;

  @NonNull
  public final Button btnIPhoneStatistics;

  /**
   * Typed as a MaterialCardView rather than a button. A change of its tag in the layout needs a
   * matching change of type here and in bind, or the assignment there fails with a
   * ClassCastException.
   */
  @NonNull
  public final MaterialCardView btnMyProfile;

  @NonNull
  public final IconButton btnNewDeviceLoans;

  @NonNull
  public final IconButton btnOverdueInstallments;

  @NonNull
  public final IconButton btnRefer;

  @NonNull
  public final IconButton btnRunningDeviceLoans;

  @NonNull
  public final IconButton btnSendNotification;

  @NonNull
  public final IconButton btnTvLoans;

  @NonNull
  public final Button btnTvLockerStatistics;

  @NonNull
  public final MaterialButtonToggleGroup buttonGroupStatistics;

  @NonNull
  public final ConstraintLayout clViewPager;

  @NonNull
  public final InfoCardView cvActiveDevices;

  @NonNull
  public final InfoCardView cvActiveDevicesIPhone;

  @NonNull
  public final InfoCardView cvActiveDevicesTv;

  @NonNull
  public final InfoCardView cvAndroidMobileKeys;

  @NonNull
  public final InfoCardView cvDeactivatedDevices;

  @NonNull
  public final InfoCardView cvDeactivatedDevicesIPhone;

  @NonNull
  public final InfoCardView cvDeactivatedDevicesTv;

  @NonNull
  public final InfoCardView cvDevicesAtRisk;

  @NonNull
  public final InfoCardView cvDevicesAtRiskTv;

  @NonNull
  public final InfoCardView cvEnrolledDevices;

  @NonNull
  public final InfoCardView cvEnrolledDevicesIPhone;

  @NonNull
  public final InfoCardView cvEnrolledDevicesTv;

  @NonNull
  public final InfoCardView cvIPhoneKeys;

  @NonNull
  public final InfoCardView cvLockedDevices;

  @NonNull
  public final InfoCardView cvLockedDevicesIPhone;

  @NonNull
  public final InfoCardView cvLockedDevicesTv;

  @NonNull
  public final InfoCardView cvNotActiveDevices;

  @NonNull
  public final InfoCardView cvNotActiveDevicesIPhone;

  @NonNull
  public final InfoCardView cvNotActiveDevicesTv;

  @NonNull
  public final InfoCardView cvTodayActivation;

  @NonNull
  public final InfoCardView cvTodayActivationIPhone;

  @NonNull
  public final InfoCardView cvTodayActivationTv;

  @NonNull
  public final InfoCardView cvTvLockerKeys;

  /**
   * The field name differs from the layout ID it is found by, which is dots_indicator. Renaming
   * either one means updating the lookup in bind by hand.
   */
  @NonNull
  public final SpringDotsIndicator dotsIndicator;

  /**
   * Holds a nested binding, not a view, despite the name. The section's own view is reached
   * through errorView.getRoot().
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llFinanceDetails;

  /**
   * Like errorView, this is a nested binding. The view itself is loadingView.getRoot().
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * The same object as rootView, exposed publicly under the layout root's name. Nothing separate
   * is looked up for it.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDownPaymentReceived;

  @NonNull
  public final TextView tvPendingFinancePayment;

  @NonNull
  public final TextView tvReceiveFinanceAmount;

  @NonNull
  public final TextView tvTotalFinanceBilling;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserPhoneNumber;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedFloatingActionButton btnAddCustomer, @NonNull IconButton btnAllCustomers,
      @NonNull IconButton btnAllLoans, @NonNull Button btnAndroidMobileStatistics,
      @NonNull IconButton btnAutoCollection, @NonNull IconButton btnBulkLock,
      @NonNull IconButton btnDownloadConsentForm, @NonNull IconButton btnDueInstallments,
      @NonNull IconButton btnEMandateEnabledLoans, @NonNull IconButton btnEmiCalculator,
      @NonNull TextView btnExpandCollapseFinanceDetails, @NonNull IconButton btnIPhoneLoans,
      @NonNull Button btnIPhoneStatistics, @NonNull MaterialCardView btnMyProfile,
      @NonNull IconButton btnNewDeviceLoans, @NonNull IconButton btnOverdueInstallments,
      @NonNull IconButton btnRefer, @NonNull IconButton btnRunningDeviceLoans,
      @NonNull IconButton btnSendNotification, @NonNull IconButton btnTvLoans,
      @NonNull Button btnTvLockerStatistics,
      @NonNull MaterialButtonToggleGroup buttonGroupStatistics,
      @NonNull ConstraintLayout clViewPager,
      @NonNull InfoCardView cvActiveDevices, @NonNull InfoCardView cvActiveDevicesIPhone,
      @NonNull InfoCardView cvActiveDevicesTv, @NonNull InfoCardView cvAndroidMobileKeys,
      @NonNull InfoCardView cvDeactivatedDevices, @NonNull InfoCardView cvDeactivatedDevicesIPhone,
      @NonNull InfoCardView cvDeactivatedDevicesTv, @NonNull InfoCardView cvDevicesAtRisk,
      @NonNull InfoCardView cvDevicesAtRiskTv, @NonNull InfoCardView cvEnrolledDevices,
      @NonNull InfoCardView cvEnrolledDevicesIPhone, @NonNull InfoCardView cvEnrolledDevicesTv,
      @NonNull InfoCardView cvIPhoneKeys, @NonNull InfoCardView cvLockedDevices,
      @NonNull InfoCardView cvLockedDevicesIPhone, @NonNull InfoCardView cvLockedDevicesTv,
      @NonNull InfoCardView cvNotActiveDevices, @NonNull InfoCardView cvNotActiveDevicesIPhone,
      @NonNull InfoCardView cvNotActiveDevicesTv, @NonNull InfoCardView cvTodayActivation,
      @NonNull InfoCardView cvTodayActivationIPhone,
      @NonNull InfoCardView cvTodayActivationTv, @NonNull InfoCardView cvTvLockerKeys,
      @NonNull SpringDotsIndicator dotsIndicator, @NonNull ItemErrorBinding errorView,
      @NonNull ImageView ivProfilePic, @NonNull LinearLayout llFinanceDetails,
      @NonNull ItemLoadingBinding loadingView,
      @NonNull RelativeLayout main, @NonNull LinearLayout mainLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvDownPaymentReceived, @NonNull TextView tvPendingFinancePayment,
      @NonNull TextView tvReceiveFinanceAmount, @NonNull TextView tvTotalFinanceBilling,
      @NonNull TextView tvUserId, @NonNull TextView tvUserPhoneNumber, @NonNull TextView tvUsername,
      @NonNull ViewPager2 viewPager) {
    // Plain assignment in parameter order. Adding a view to this binding means adding a field, a
    // parameter, an assignment here, and a matching lookup and argument in bind, all kept in the
    // same order.
    this.rootView = rootView;
    this.btnAddCustomer = btnAddCustomer;
    this.btnAllCustomers = btnAllCustomers;
    this.btnAllLoans = btnAllLoans;
    this.btnAndroidMobileStatistics = btnAndroidMobileStatistics;
    this.btnAutoCollection = btnAutoCollection;
    this.btnBulkLock = btnBulkLock;
    this.btnDownloadConsentForm = btnDownloadConsentForm;
    this.btnDueInstallments = btnDueInstallments;
    this.btnEMandateEnabledLoans = btnEMandateEnabledLoans;
    this.btnEmiCalculator = btnEmiCalculator;
    this.btnExpandCollapseFinanceDetails = btnExpandCollapseFinanceDetails;
    this.btnIPhoneLoans = btnIPhoneLoans;
    this.btnIPhoneStatistics = btnIPhoneStatistics;
    this.btnMyProfile = btnMyProfile;
    this.btnNewDeviceLoans = btnNewDeviceLoans;
    this.btnOverdueInstallments = btnOverdueInstallments;
    this.btnRefer = btnRefer;
    this.btnRunningDeviceLoans = btnRunningDeviceLoans;
    this.btnSendNotification = btnSendNotification;
    this.btnTvLoans = btnTvLoans;
    this.btnTvLockerStatistics = btnTvLockerStatistics;
    this.buttonGroupStatistics = buttonGroupStatistics;
    this.clViewPager = clViewPager;
    this.cvActiveDevices = cvActiveDevices;
    this.cvActiveDevicesIPhone = cvActiveDevicesIPhone;
    this.cvActiveDevicesTv = cvActiveDevicesTv;
    this.cvAndroidMobileKeys = cvAndroidMobileKeys;
    this.cvDeactivatedDevices = cvDeactivatedDevices;
    this.cvDeactivatedDevicesIPhone = cvDeactivatedDevicesIPhone;
    this.cvDeactivatedDevicesTv = cvDeactivatedDevicesTv;
    this.cvDevicesAtRisk = cvDevicesAtRisk;
    this.cvDevicesAtRiskTv = cvDevicesAtRiskTv;
    this.cvEnrolledDevices = cvEnrolledDevices;
    this.cvEnrolledDevicesIPhone = cvEnrolledDevicesIPhone;
    this.cvEnrolledDevicesTv = cvEnrolledDevicesTv;
    this.cvIPhoneKeys = cvIPhoneKeys;
    this.cvLockedDevices = cvLockedDevices;
    this.cvLockedDevicesIPhone = cvLockedDevicesIPhone;
    this.cvLockedDevicesTv = cvLockedDevicesTv;
    this.cvNotActiveDevices = cvNotActiveDevices;
    this.cvNotActiveDevicesIPhone = cvNotActiveDevicesIPhone;
    this.cvNotActiveDevicesTv = cvNotActiveDevicesTv;
    this.cvTodayActivation = cvTodayActivation;
    this.cvTodayActivationIPhone = cvTodayActivationIPhone;
    this.cvTodayActivationTv = cvTodayActivationTv;
    this.cvTvLockerKeys = cvTvLockerKeys;
    this.dotsIndicator = dotsIndicator;
    this.errorView = errorView;
    this.ivProfilePic = ivProfilePic;
    this.llFinanceDetails = llFinanceDetails;
    this.loadingView = loadingView;
    // Receives the same reference as rootView above, because bind passes its cast root view for
    // both parameters.
    this.main = main;
    this.mainLayout = mainLayout;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvDownPaymentReceived = tvDownPaymentReceived;
    this.tvPendingFinancePayment = tvPendingFinancePayment;
    this.tvReceiveFinanceAmount = tvReceiveFinanceAmount;
    this.tvTotalFinanceBilling = tvTotalFinanceBilling;
    this.tvUserId = tvUserId;
    this.tvUserPhoneNumber = tvUserPhoneNumber;
    this.tvUsername = tvUsername;
    this.viewPager = viewPager;
  }

  /**
   * Meets the ViewBinding contract by returning the outermost RelativeLayout. Callers that show
   * the whole layout pass this view on.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The inflater then has no parent to build
   * LayoutParams from the root's layout_* attributes, so the view carries none until something
   * adds it to a container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false even when attachToParent is true, then adds the view
   * itself. That way bind always gets the layout's own root, never the parent that an attaching
   * inflate would return.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even without attaching, lets the inflater create LayoutParams of the
    // parent's type from the root's layout_* attributes.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced in the
    // next line without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add step above, so any exception it throws comes after the root has
    // already been put into parent.
    return bind(root);
  }

  /**
   * Works for any root, whether it came from inflate or was inflated elsewhere. The root must be a
   * ViewGroup holding every required ID somewhere below it. Lookups run in a fixed order, and only
   * the first missing ID is reported.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the value set just before a failed lookup survives the
    // break and can be named in the exception at the end.
    int id;
    // Labeled block used as a single failure exit. Every break jumps past the return to the throw
    // below, and a normal pass can only leave the block through its closing return.
    missingId: {
      // Each step sets id before searching, so that when a search fails, id already holds the ID
      // that could not be found.
      id = R.id.btnAddCustomer;
      // findChildViewById infers its return type from this assignment. A view found under this ID
      // but of another class therefore throws a ClassCastException here, not the missing-ID
      // message.
      ExtendedFloatingActionButton btnAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustomer == null) {
        break missingId;
      }

      id = R.id.btnAllCustomers;
      IconButton btnAllCustomers = ViewBindings.findChildViewById(rootView, id);
      if (btnAllCustomers == null) {
        break missingId;
      }

      id = R.id.btnAllLoans;
      IconButton btnAllLoans = ViewBindings.findChildViewById(rootView, id);
      if (btnAllLoans == null) {
        break missingId;
      }

      id = R.id.btnAndroidMobileStatistics;
      Button btnAndroidMobileStatistics = ViewBindings.findChildViewById(rootView, id);
      if (btnAndroidMobileStatistics == null) {
        break missingId;
      }

      id = R.id.btnAutoCollection;
      IconButton btnAutoCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoCollection == null) {
        break missingId;
      }

      id = R.id.btnBulkLock;
      IconButton btnBulkLock = ViewBindings.findChildViewById(rootView, id);
      if (btnBulkLock == null) {
        break missingId;
      }

      id = R.id.btnDownloadConsentForm;
      IconButton btnDownloadConsentForm = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadConsentForm == null) {
        break missingId;
      }

      id = R.id.btnDueInstallments;
      IconButton btnDueInstallments = ViewBindings.findChildViewById(rootView, id);
      if (btnDueInstallments == null) {
        break missingId;
      }

      id = R.id.btnEMandateEnabledLoans;
      IconButton btnEMandateEnabledLoans = ViewBindings.findChildViewById(rootView, id);
      if (btnEMandateEnabledLoans == null) {
        break missingId;
      }

      id = R.id.btnEmiCalculator;
      IconButton btnEmiCalculator = ViewBindings.findChildViewById(rootView, id);
      if (btnEmiCalculator == null) {
        break missingId;
      }

      id = R.id.btnExpandCollapseFinanceDetails;
      // Looked up as a TextView, matching the field's type. Any layout element that is a TextView
      // or a subclass of it is accepted under this ID.
      TextView btnExpandCollapseFinanceDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandCollapseFinanceDetails == null) {
        break missingId;
      }

      id = R.id.btnIPhoneLoans;
      IconButton btnIPhoneLoans = ViewBindings.findChildViewById(rootView, id);
      if (btnIPhoneLoans == null) {
        break missingId;
      }

      id = R.id.btnIPhoneStatistics;
      Button btnIPhoneStatistics = ViewBindings.findChildViewById(rootView, id);
      if (btnIPhoneStatistics == null) {
        break missingId;
      }

      id = R.id.btnMyProfile;
      // The card is expected under a button-style ID. Only the class check from the assignment
      // applies, so the layout must keep a MaterialCardView or a subclass here.
      MaterialCardView btnMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnMyProfile == null) {
        break missingId;
      }

      id = R.id.btnNewDeviceLoans;
      IconButton btnNewDeviceLoans = ViewBindings.findChildViewById(rootView, id);
      if (btnNewDeviceLoans == null) {
        break missingId;
      }

      id = R.id.btnOverdueInstallments;
      IconButton btnOverdueInstallments = ViewBindings.findChildViewById(rootView, id);
      if (btnOverdueInstallments == null) {
        break missingId;
      }

      // Worked case: if the layout lacked btnRefer, id would hold R.id.btnRefer at this break.
      // Lookups from btnRunningDeviceLoans onward would not run, and the message would end with
      // the name getResourceName gives that ID, in package:type/entry form.
      id = R.id.btnRefer;
      IconButton btnRefer = ViewBindings.findChildViewById(rootView, id);
      if (btnRefer == null) {
        break missingId;
      }

      id = R.id.btnRunningDeviceLoans;
      IconButton btnRunningDeviceLoans = ViewBindings.findChildViewById(rootView, id);
      if (btnRunningDeviceLoans == null) {
        break missingId;
      }

      id = R.id.btnSendNotification;
      IconButton btnSendNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnSendNotification == null) {
        break missingId;
      }

      id = R.id.btnTvLoans;
      IconButton btnTvLoans = ViewBindings.findChildViewById(rootView, id);
      if (btnTvLoans == null) {
        break missingId;
      }

      id = R.id.btnTvLockerStatistics;
      Button btnTvLockerStatistics = ViewBindings.findChildViewById(rootView, id);
      if (btnTvLockerStatistics == null) {
        break missingId;
      }

      id = R.id.buttonGroupStatistics;
      // A MaterialButtonToggleGroup is a ViewGroup, so the statistics buttons found by the earlier
      // lookups may sit inside it. The search goes through nested children either way.
      MaterialButtonToggleGroup buttonGroupStatistics = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupStatistics == null) {
        break missingId;
      }

      id = R.id.clViewPager;
      ConstraintLayout clViewPager = ViewBindings.findChildViewById(rootView, id);
      if (clViewPager == null) {
        break missingId;
      }

      id = R.id.cvActiveDevices;
      // Each card is matched by its own ID, so related cards with the same type cannot be confused
      // by the lookup itself. Only a swapped argument in the final constructor call could mix them
      // up.
      InfoCardView cvActiveDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvActiveDevices == null) {
        break missingId;
      }

      id = R.id.cvActiveDevicesIPhone;
      InfoCardView cvActiveDevicesIPhone = ViewBindings.findChildViewById(rootView, id);
      if (cvActiveDevicesIPhone == null) {
        break missingId;
      }

      id = R.id.cvActiveDevicesTv;
      InfoCardView cvActiveDevicesTv = ViewBindings.findChildViewById(rootView, id);
      if (cvActiveDevicesTv == null) {
        break missingId;
      }

      id = R.id.cvAndroidMobileKeys;
      InfoCardView cvAndroidMobileKeys = ViewBindings.findChildViewById(rootView, id);
      if (cvAndroidMobileKeys == null) {
        break missingId;
      }

      id = R.id.cvDeactivatedDevices;
      InfoCardView cvDeactivatedDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvDeactivatedDevices == null) {
        break missingId;
      }

      id = R.id.cvDeactivatedDevicesIPhone;
      InfoCardView cvDeactivatedDevicesIPhone = ViewBindings.findChildViewById(rootView, id);
      if (cvDeactivatedDevicesIPhone == null) {
        break missingId;
      }

      id = R.id.cvDeactivatedDevicesTv;
      InfoCardView cvDeactivatedDevicesTv = ViewBindings.findChildViewById(rootView, id);
      if (cvDeactivatedDevicesTv == null) {
        break missingId;
      }

      id = R.id.cvDevicesAtRisk;
      InfoCardView cvDevicesAtRisk = ViewBindings.findChildViewById(rootView, id);
      if (cvDevicesAtRisk == null) {
        break missingId;
      }

      id = R.id.cvDevicesAtRiskTv;
      InfoCardView cvDevicesAtRiskTv = ViewBindings.findChildViewById(rootView, id);
      if (cvDevicesAtRiskTv == null) {
        break missingId;
      }

      id = R.id.cvEnrolledDevices;
      InfoCardView cvEnrolledDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvEnrolledDevices == null) {
        break missingId;
      }

      id = R.id.cvEnrolledDevicesIPhone;
      InfoCardView cvEnrolledDevicesIPhone = ViewBindings.findChildViewById(rootView, id);
      if (cvEnrolledDevicesIPhone == null) {
        break missingId;
      }

      id = R.id.cvEnrolledDevicesTv;
      InfoCardView cvEnrolledDevicesTv = ViewBindings.findChildViewById(rootView, id);
      if (cvEnrolledDevicesTv == null) {
        break missingId;
      }

      id = R.id.cvIPhoneKeys;
      InfoCardView cvIPhoneKeys = ViewBindings.findChildViewById(rootView, id);
      if (cvIPhoneKeys == null) {
        break missingId;
      }

      id = R.id.cvLockedDevices;
      InfoCardView cvLockedDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvLockedDevices == null) {
        break missingId;
      }

      id = R.id.cvLockedDevicesIPhone;
      InfoCardView cvLockedDevicesIPhone = ViewBindings.findChildViewById(rootView, id);
      if (cvLockedDevicesIPhone == null) {
        break missingId;
      }

      id = R.id.cvLockedDevicesTv;
      InfoCardView cvLockedDevicesTv = ViewBindings.findChildViewById(rootView, id);
      if (cvLockedDevicesTv == null) {
        break missingId;
      }

      id = R.id.cvNotActiveDevices;
      InfoCardView cvNotActiveDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvNotActiveDevices == null) {
        break missingId;
      }

      id = R.id.cvNotActiveDevicesIPhone;
      InfoCardView cvNotActiveDevicesIPhone = ViewBindings.findChildViewById(rootView, id);
      if (cvNotActiveDevicesIPhone == null) {
        break missingId;
      }

      id = R.id.cvNotActiveDevicesTv;
      InfoCardView cvNotActiveDevicesTv = ViewBindings.findChildViewById(rootView, id);
      if (cvNotActiveDevicesTv == null) {
        break missingId;
      }

      id = R.id.cvTodayActivation;
      InfoCardView cvTodayActivation = ViewBindings.findChildViewById(rootView, id);
      if (cvTodayActivation == null) {
        break missingId;
      }

      id = R.id.cvTodayActivationIPhone;
      InfoCardView cvTodayActivationIPhone = ViewBindings.findChildViewById(rootView, id);
      if (cvTodayActivationIPhone == null) {
        break missingId;
      }

      id = R.id.cvTodayActivationTv;
      InfoCardView cvTodayActivationTv = ViewBindings.findChildViewById(rootView, id);
      if (cvTodayActivationTv == null) {
        break missingId;
      }

      id = R.id.cvTvLockerKeys;
      InfoCardView cvTvLockerKeys = ViewBindings.findChildViewById(rootView, id);
      if (cvTvLockerKeys == null) {
        break missingId;
      }

      // The ID uses snake case while the field uses camel case. The lookup goes by this resource
      // ID, not by the field name.
      id = R.id.dots_indicator;
      SpringDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Fetched as a plain View, because the section is handed whole to its own binding. The class
      // check here only needs it to be a View.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The nested binding is built straight after its view is found and before the next lookup.
      // The constructor receives this binding object, not the view.
      ItemErrorBinding errorBinding = ItemErrorBinding.bind(errorView);

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.llFinanceDetails;
      LinearLayout llFinanceDetails = ViewBindings.findChildViewById(rootView, id);
      if (llFinanceDetails == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Same pattern as the error section: a plain View lookup, then a nested binding built from
      // it.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Built before mainLayout and the later views are searched, so any exception raised here
      // comes ahead of the missing-ID checks for those views.
      ItemLoadingBinding loadingBinding = ItemLoadingBinding.bind(loadingView);

      // findChildViewById searches inside the root's children, not the root itself, so main is
      // taken from the root by cast. A root that is not a RelativeLayout throws a
      // ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Found like any other child. Swipe gestures and refresh callbacks are left for callers to
      // set up on the returned field.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDownPaymentReceived;
      TextView tvDownPaymentReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvDownPaymentReceived == null) {
        break missingId;
      }

      id = R.id.tvPendingFinancePayment;
      TextView tvPendingFinancePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingFinancePayment == null) {
        break missingId;
      }

      id = R.id.tvReceiveFinanceAmount;
      TextView tvReceiveFinanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveFinanceAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalFinanceBilling;
      TextView tvTotalFinanceBilling = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFinanceBilling == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvUserPhoneNumber;
      TextView tvUserPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The last required lookup. Getting past it means every ID in the list was found and each
      // had the expected class.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, such as the InfoCardView and IconButton values, so a swap would still compile and
      // would bind the wrong view to a field without any error.
      return new ActivityMainBinding((RelativeLayout) rootView, btnAddCustomer, btnAllCustomers,
          btnAllLoans, btnAndroidMobileStatistics, btnAutoCollection, btnBulkLock,
          btnDownloadConsentForm, btnDueInstallments, btnEMandateEnabledLoans, btnEmiCalculator,
          btnExpandCollapseFinanceDetails, btnIPhoneLoans, btnIPhoneStatistics, btnMyProfile,
          btnNewDeviceLoans, btnOverdueInstallments, btnRefer, btnRunningDeviceLoans,
          btnSendNotification, btnTvLoans, btnTvLockerStatistics, buttonGroupStatistics,
          clViewPager, cvActiveDevices, cvActiveDevicesIPhone, cvActiveDevicesTv,
          cvAndroidMobileKeys, cvDeactivatedDevices, cvDeactivatedDevicesIPhone,
          cvDeactivatedDevicesTv, cvDevicesAtRisk, cvDevicesAtRiskTv, cvEnrolledDevices,
          cvEnrolledDevicesIPhone, cvEnrolledDevicesTv, cvIPhoneKeys, cvLockedDevices,
          cvLockedDevicesIPhone, cvLockedDevicesTv, cvNotActiveDevices, cvNotActiveDevicesIPhone,
          cvNotActiveDevicesTv, cvTodayActivation, cvTodayActivationIPhone, cvTodayActivationTv,
          cvTvLockerKeys, dotsIndicator, errorBinding, ivProfilePic, llFinanceDetails,
          loadingBinding, main, mainLayout, refreshLayout, toolbar, tvDownPaymentReceived,
          tvPendingFinancePayment, tvReceiveFinanceAmount, tvTotalFinanceBilling, tvUserId,
          tvUserPhoneNumber, tvUsername, viewPager);
    }
    // Reached only through a break, with id holding an ID taken from R, so the lookup resolves to
    // the name of the absent view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding. The message joins a fixed
    // prefix with the resource name found just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
