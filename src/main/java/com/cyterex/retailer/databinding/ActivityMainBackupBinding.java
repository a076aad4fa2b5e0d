/*
 * Binds one layout's views to typed fields so callers can reach them without searching the tree
 * again. Both inflate overloads build the view tree from that layout and hand its root to bind.
 * bind looks up each required descendant by id and stops at the first one that is absent;
 * otherwise it passes every reference to the private constructor. Two children, errorView and
 * loadingView, are wrapped in their own nested bindings, and the root view itself fills the main
 * field. An instance holds only final view references and keeps no other state.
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
 * Instances come only from bind through the private constructor, so holding one means every view
 * listed here was found under the same root, with the declared widget type.
 */
public final class ActivityMainBackupBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot; bind passes the same object into main, so the two
   * fields always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once in the constructor. A binding is never re-pointed at
   * new views, so a newly inflated tree needs a new bind call.
   */
  @NonNull
  public final ExtendedFloatingActionButton btnAddCustomer;

  @NonNull
  public final IconButton btnAllCustomers;

  @NonNull
  public final IconButton btnAllLoans;

  /**
   * Typed as a plain Button, unlike the IconButton fields around it, as is btnTvLockerStatistics.
   * The widget at this id must be a Button or a subclass of it, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final Button btnAndroidMobileStatistics;

  @NonNull
  public final IconButton btnBulkLock;

  @NonNull
  public final IconButton btnDownloadConsentForm;

  @NonNull
  public final IconButton btnDueInstallments;

  @NonNull
  public final IconButton btnEmiCalculator;

  /**
   * Despite the btn prefix, this is declared as a TextView, so only TextView members are available
   * through it without a cast.
   */
  @NonNull
  public final TextView btnExpandCollapseFinanceDetails;

  /**
   * Declared as a MaterialCardView, not a button type, even though its name starts with btn.
   */
  @NonNull
  public final MaterialCardView btnMyProfile;

  @NonNull
  public final IconButton btnNewDeviceLoans;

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
  public final InfoCardView cvActiveDevicesTv;

  @NonNull
  public final InfoCardView cvAndroidMobileKeys;

  @NonNull
  public final InfoCardView cvDeactivatedDevices;

  @NonNull
  public final InfoCardView cvDeactivatedDevicesTv;

  @NonNull
  public final InfoCardView cvEnrolledDevices;

  @NonNull
  public final InfoCardView cvEnrolledDevicesTv;

  @NonNull
  public final InfoCardView cvLockedDevices;

  @NonNull
  public final InfoCardView cvLockedDevicesTv;

  @NonNull
  public final InfoCardView cvNotActiveDevices;

  @NonNull
  public final InfoCardView cvNotActiveDevicesTv;

  @NonNull
  public final InfoCardView cvTodayActivation;

  @NonNull
  public final InfoCardView cvTodayActivationTv;

  @NonNull
  public final InfoCardView cvTvLockerKeys;

  /**
   * Filled from the resource id dots_indicator. The field name and the id name differ in form, so
   * searching the layout for dotsIndicator will not find it.
   */
  @NonNull
  public final SpringDotsIndicator dotsIndicator;

  /**
   * Holds the nested ItemErrorBinding, not the raw view. The views inside the error sub-tree are
   * reached through this object's own fields.
   */
  @NonNull
  public final ItemErrorBinding errorView;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final LinearLayout llFinanceDetails;

  /**
   * Like errorView, this holds a nested ItemLoadingBinding built from the view found at the
   * loadingView id, not the view itself.
   */
  @NonNull
  public final ItemLoadingBinding loadingView;

  /**
   * Never looked up by id: bind casts the root into this field, so main and getRoot() return the
   * same RelativeLayout.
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

  /**
   * Stores the references exactly as given and does not check them again, because bind has already
   * rejected nulls. Many parameters share a type (InfoCardView, IconButton, TextView), so if the
   * order here and at the call in bind drifted apart, the code would still compile but would bind
   * the wrong views.
   */
  private ActivityMainBackupBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedFloatingActionButton btnAddCustomer, @NonNull IconButton btnAllCustomers,
      @NonNull IconButton btnAllLoans, @NonNull Button btnAndroidMobileStatistics,
      @NonNull IconButton btnBulkLock, @NonNull IconButton btnDownloadConsentForm,
      @NonNull IconButton btnDueInstallments, @NonNull IconButton btnEmiCalculator,
      @NonNull TextView btnExpandCollapseFinanceDetails, @NonNull MaterialCardView btnMyProfile,
      @NonNull IconButton btnNewDeviceLoans, @NonNull IconButton btnRunningDeviceLoans,
      @NonNull IconButton btnSendNotification, @NonNull IconButton btnTvLoans,
      @NonNull Button btnTvLockerStatistics, @NonNull MaterialButtonToggleGroup buttonGroupStatistics,
      @NonNull ConstraintLayout clViewPager, @NonNull InfoCardView cvActiveDevices,
      @NonNull InfoCardView cvActiveDevicesTv, @NonNull InfoCardView cvAndroidMobileKeys,
      @NonNull InfoCardView cvDeactivatedDevices, @NonNull InfoCardView cvDeactivatedDevicesTv,
      @NonNull InfoCardView cvEnrolledDevices, @NonNull InfoCardView cvEnrolledDevicesTv,
      @NonNull InfoCardView cvLockedDevices, @NonNull InfoCardView cvLockedDevicesTv,
      @NonNull InfoCardView cvNotActiveDevices, @NonNull InfoCardView cvNotActiveDevicesTv,
      @NonNull InfoCardView cvTodayActivation, @NonNull InfoCardView cvTodayActivationTv,
      @NonNull InfoCardView cvTvLockerKeys, @NonNull SpringDotsIndicator dotsIndicator,
      @NonNull ItemErrorBinding errorView, @NonNull ImageView ivProfilePic,
      @NonNull LinearLayout llFinanceDetails, @NonNull ItemLoadingBinding loadingView,
      @NonNull RelativeLayout main, @NonNull LinearLayout mainLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvDownPaymentReceived, @NonNull TextView tvPendingFinancePayment,
      @NonNull TextView tvReceiveFinanceAmount, @NonNull TextView tvTotalFinanceBilling,
      @NonNull TextView tvUserId, @NonNull TextView tvUserPhoneNumber, @NonNull TextView tvUsername,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnAddCustomer = btnAddCustomer;
    this.btnAllCustomers = btnAllCustomers;
    this.btnAllLoans = btnAllLoans;
    this.btnAndroidMobileStatistics = btnAndroidMobileStatistics;
    this.btnBulkLock = btnBulkLock;
    this.btnDownloadConsentForm = btnDownloadConsentForm;
    this.btnDueInstallments = btnDueInstallments;
    this.btnEmiCalculator = btnEmiCalculator;
    this.btnExpandCollapseFinanceDetails = btnExpandCollapseFinanceDetails;
    this.btnMyProfile = btnMyProfile;
    this.btnNewDeviceLoans = btnNewDeviceLoans;
    this.btnRunningDeviceLoans = btnRunningDeviceLoans;
    this.btnSendNotification = btnSendNotification;
    this.btnTvLoans = btnTvLoans;
    this.btnTvLockerStatistics = btnTvLockerStatistics;
    this.buttonGroupStatistics = buttonGroupStatistics;
    this.clViewPager = clViewPager;
    this.cvActiveDevices = cvActiveDevices;
    this.cvActiveDevicesTv = cvActiveDevicesTv;
    this.cvAndroidMobileKeys = cvAndroidMobileKeys;
    this.cvDeactivatedDevices = cvDeactivatedDevices;
    this.cvDeactivatedDevicesTv = cvDeactivatedDevicesTv;
    this.cvEnrolledDevices = cvEnrolledDevices;
    this.cvEnrolledDevicesTv = cvEnrolledDevicesTv;
    this.cvLockedDevices = cvLockedDevices;
    this.cvLockedDevicesTv = cvLockedDevicesTv;
    this.cvNotActiveDevices = cvNotActiveDevices;
    this.cvNotActiveDevicesTv = cvNotActiveDevicesTv;
    this.cvTodayActivation = cvTodayActivation;
    this.cvTodayActivationTv = cvTodayActivationTv;
    this.cvTvLockerKeys = cvTvLockerKeys;
    this.dotsIndicator = dotsIndicator;
    this.errorView = errorView;
    this.ivProfilePic = ivProfilePic;
    this.llFinanceDetails = llFinanceDetails;
    this.loadingView = loadingView;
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
   * The covariant return type narrows ViewBinding's View to RelativeLayout, so callers can use
   * layout-specific members without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree. With no parent, the inflater has nothing from which to create
   * LayoutParams, so the layout_ width and height attributes on the root are not applied until the
   * root is added to a parent.
   */
  @NonNull
  public static ActivityMainBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build the root's LayoutParams from the
   * layout's attributes, even though attaching to the parent is deferred.
   */
  @NonNull
  public static ActivityMainBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. That way the value
    // returned is the layout's own root, not the parent, which bind needs in order to cast it to
    // RelativeLayout and search beneath it.
    View root = inflater.inflate(R.layout.activity_main_backup, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so a
    // caller that asks for attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment. If a required view is missing, the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree was built from this layout, including one inflated elsewhere.
   * Before each search it stores the target in id, so when a search returns null, leaving the
   * labelled block keeps id naming the view that failed. Reaching the return means every lookup
   * matched.
   */
  @NonNull
  public static ActivityMainBackupBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump straight to the single error path with one
    // break, with no nested conditions and no repeated throw.
    missingId: {
      id = R.id.btnAddCustomer;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // local type. A view that has this id but a different widget class therefore throws
      // ClassCastException at this assignment; it does not yield null or reach the missingId path.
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

      id = R.id.btnEmiCalculator;
      IconButton btnEmiCalculator = ViewBindings.findChildViewById(rootView, id);
      if (btnEmiCalculator == null) {
        break missingId;
      }

      id = R.id.btnExpandCollapseFinanceDetails;
      TextView btnExpandCollapseFinanceDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandCollapseFinanceDetails == null) {
        break missingId;
      }

      id = R.id.btnMyProfile;
      MaterialCardView btnMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnMyProfile == null) {
        break missingId;
      }

      id = R.id.btnNewDeviceLoans;
      IconButton btnNewDeviceLoans = ViewBindings.findChildViewById(rootView, id);
      if (btnNewDeviceLoans == null) {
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
      InfoCardView cvActiveDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvActiveDevices == null) {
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

      id = R.id.cvDeactivatedDevicesTv;
      InfoCardView cvDeactivatedDevicesTv = ViewBindings.findChildViewById(rootView, id);
      if (cvDeactivatedDevicesTv == null) {
        break missingId;
      }

      id = R.id.cvEnrolledDevices;
      InfoCardView cvEnrolledDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvEnrolledDevices == null) {
        break missingId;
      }

      id = R.id.cvEnrolledDevicesTv;
      InfoCardView cvEnrolledDevicesTv = ViewBindings.findChildViewById(rootView, id);
      if (cvEnrolledDevicesTv == null) {
        break missingId;
      }

      id = R.id.cvLockedDevices;
      InfoCardView cvLockedDevices = ViewBindings.findChildViewById(rootView, id);
      if (cvLockedDevices == null) {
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

      // Note the id is dots_indicator, while the local and the field are named dotsIndicator.
      id = R.id.dots_indicator;
      SpringDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Found as a plain View, because only its presence is checked here. The views inside it are
      // resolved by ItemErrorBinding.bind on the next line.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The constructor receives this nested binding in the errorView position, so the raw view
      // found above is kept only inside it.
      ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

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
      // The same two-step pattern as errorView: check that the container exists, then let the
      // nested binding type resolve its contents.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The result fills the loadingView argument. Like binding_errorView, it is built before the
      // later ids, such as mainLayout, are checked.
      ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

      // No lookup and no null check: the root itself becomes main. This cast throws
      // ClassCastException if the layout's root is not a RelativeLayout, and the same cast is
      // repeated for the first constructor argument.
      RelativeLayout main = (RelativeLayout) rootView;

      // Looked up after main is assigned, but main does not depend on this result. The order of
      // the remaining checks only decides which missing id is reported first.
      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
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
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter list. The nested bindings,
      // binding_errorView and binding_loadingView, fill the errorView and loadingView positions,
      // and main is passed alongside the cast root.
      return new ActivityMainBackupBinding((RelativeLayout) rootView, btnAddCustomer,
          btnAllCustomers, btnAllLoans, btnAndroidMobileStatistics, btnBulkLock,
          btnDownloadConsentForm, btnDueInstallments, btnEmiCalculator,
          btnExpandCollapseFinanceDetails, btnMyProfile, btnNewDeviceLoans, btnRunningDeviceLoans,
          btnSendNotification, btnTvLoans, btnTvLockerStatistics, buttonGroupStatistics,
          clViewPager, cvActiveDevices, cvActiveDevicesTv, cvAndroidMobileKeys,
          cvDeactivatedDevices, cvDeactivatedDevicesTv, cvEnrolledDevices, cvEnrolledDevicesTv,
          cvLockedDevices, cvLockedDevicesTv, cvNotActiveDevices, cvNotActiveDevicesTv,
          cvTodayActivation, cvTodayActivationTv, cvTvLockerKeys, dotsIndicator, binding_errorView,
          ivProfilePic, llFinanceDetails, binding_loadingView, main, mainLayout, refreshLayout,
          toolbar, tvDownPaymentReceived, tvPendingFinancePayment, tvReceiveFinanceAmount,
          tvTotalFinanceBilling, tvUserId, tvUserPhoneNumber, tvUsername, viewPager);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing toolbar
    // reports "Missing required view with ID: com.cyterex.retailer:id/toolbar". Lookups run
    // in field order, so only the first absent view is reported, even if several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break out of missingId, because the block's last statement returns.
    // At this point id still holds the resource id of the failed lookup, which the message above
    // names.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
