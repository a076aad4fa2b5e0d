/*
 * Shows the home dashboard for a signed-in user and is the hub from which most other screens are
 * opened. onCreate first sends a user with no access token to LoginActivity, then holds the splash
 * screen through a pre-draw listener while the in-app update check runs, and then wires the
 * listeners and observers before asking UserViewModel for dashboard data. The dashboard LiveData
 * switches between the loading, error and main layouts, and setDashboardData fills counts, finance
 * figures, banners and feature toggles and records flags in SessionData. A checked button in the
 * statistics toggle group picks which of three card sets (Android, TV locker, iPhone) and which
 * loan buttons are visible.
 */
package com.cyterex.retailer.activities

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.auth.LoginActivity
import com.cyterex.retailer.activities.customer.AddCustomerActivity
import com.cyterex.retailer.activities.customer.AllCustomersActivity
import com.cyterex.retailer.activities.loan.AllLoansActivity
import com.cyterex.retailer.activities.loan.AutoCollectionActivity
import com.cyterex.retailer.activities.loan.EmiCalculatorActivity
import com.cyterex.retailer.activities.other.SendNotificationActivity
import com.cyterex.retailer.activities.referrals.MyReferralsActivity
import com.cyterex.retailer.activities.user.ActiveDevicesActivity
import com.cyterex.retailer.activities.user.NotificationsActivity
import com.cyterex.retailer.activities.user.ProfileActivity
import com.cyterex.retailer.activities.user.SettingsActivity
import com.cyterex.retailer.adapters.home.BannersListAdapter
import com.cyterex.retailer.databinding.ActivityMainBinding
import com.cyterex.retailer.db.SessionData
import com.cyterex.retailer.db.UserDetails
import com.cyterex.retailer.dialogs.AppLockPinDialog
import com.cyterex.retailer.dialogs.DialogFullScreenPromotion
import com.cyterex.retailer.enums.loan.InstallationTypeFilter
import com.cyterex.retailer.fragments.loan.LoansFragment
import com.cyterex.retailer.models.user.DashboardData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.Constants
import com.cyterex.retailer.utils.confirmLogout
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.loadImage
import com.cyterex.retailer.utils.openUrl
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.utils.visible
import com.cyterex.retailer.utils.FcmNotificationHelper
import com.cyterex.retailer.view_models.AuthViewModel
import com.cyterex.retailer.view_models.UserViewModel
import com.cyterex.retailer.viewpager.AutoSwipeViewPager

class MainActivity : BaseActivity() {
    /**
     * Only assigned after the access-token check in onCreate, so any code path that runs after the
     * early return to LoginActivity must not touch it.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Registered in setListeners and used by checkForUpdates to launch the immediate update flow;
     * its callback is what ends the splash hold after the flow returns.
     */
    private lateinit var appUpdateResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    private lateinit var bannersListAdapter: BannersListAdapter
    /**
     * Set only by the promotional dialog's dismiss listener and held in memory on this instance,
     * so later dashboard loads stop showing the promotion once it has been closed.
     */
    private var isPromotionalImageSeen = false
    private val userViewModel: UserViewModel by viewModels()
    private val authViewModel: AuthViewModel by viewModels()
    /**
     * Starts true so the pre-draw listener blocks the very first frame; it becomes false only from
     * the update-check failure, the no-update branch, or the update flow's result callback.
     */
    private var isCheckingForUpdates = true
    /**
     * Created with false, so its value is never null and the toggle in setListeners always flips
     * it; the observer in setObservers turns each value into the finance panel's visibility and
     * arrow icon.
     */
    private val isFinanceDetailsShown = MutableLiveData(false)

    /**
     * When this existing instance receives a new intent, it arrives here rather than in onCreate,
     * so notification taps are passed to the same helper from both places.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        FcmNotificationHelper.handleNotificationIntent(this@MainActivity,intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate so the splash theme is swapped in
        // at the right point of startup.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // Without a token, none of the dashboard setup below can work; finishAffinity also drops
        // any activities beneath this one so Back from the login screen does not come back here.
        if (UserDetails.accessToken == null) {
            startActivity(Intent(this, LoginActivity::class.java))
            finishAffinity()
            return
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Called after setContentView, because it works on the content view that was just set.
        applyPaddingForSystemViews()

        // Keep the splash screen visible until we decide whether to show the update or not.
        binding.root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            // Returning false cancels the current draw, so the splash stays on screen; once the
            // flag clears, the listener removes itself and returns true so later frames are drawn
            // without this check.
            override fun onPreDraw(): Boolean {
                return if (isCheckingForUpdates) {
                    false
                } else {
                    binding.root.viewTreeObserver.removeOnPreDrawListener(this)
                    true
                }
            }
        })

        // Handles the notification intent that launched the activity, if any; later intents go
        // through onNewIntent.
        FcmNotificationHelper.handleNotificationIntent(this@MainActivity,intent)

        // The order below matters: setBannersAdapter must assign bannersListAdapter before any
        // dashboard data reaches setDashboardData, and the launcher is registered in setListeners
        // during onCreate, before the update check's callback can fire.
        checkForUpdates()
        setupAppLockPin()
        setBannersAdapter()
        setListeners()
        setObservers()
        getData()
        // Sets the starting card set to the Android statistics before the user picks anything in
        // the toggle group.
        androidMobileStatsVisible()

        // From Android 13 (TIRAMISU), posting notifications needs a runtime permission, so it is
        // only requested on those versions; 100 is the request code passed with it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 100)
        }
    }

    private fun checkForUpdates() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        // The update info comes back asynchronously as a Play Core task, so the splash hold is
        // ended from its listeners rather than here.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask
            .addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    // When an immediate update is offered, isCheckingForUpdates is left true and
                    // the splash keeps covering the screen while the update flow takes over, until
                    // the flow comes back to the launcher. The launcher used here is assigned in
                    // setListeners. This success callback arrives on the main thread after onCreate
                    // has returned, so the launcher is set by then.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo, appUpdateResultLauncher, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                } else {
                    // No update is available, so allow the splash screen to hide.
                    isCheckingForUpdates = false
                }
            }
            .addOnFailureListener {
                // Update check failed, so allow the splash screen to hide.
                isCheckingForUpdates = false
            }
    }

    private fun setupAppLockPin() {
        // The lock dialog is shown over the dashboard on every onCreate while a PIN is set, so
        // rebuilding the activity asks for the PIN again.
        if (UserDetails.isAppLockPinSet) {
            AppLockPinDialog.newInstance().show(supportFragmentManager, "AppLockPinDialog")
        }
    }

    private fun setListeners() {
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why it is done from onCreate rather than lazily. When the update flow comes back
        // (cancelled or failed), the splash screen is allowed to hide.
        appUpdateResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ActivityResultCallback { result: ActivityResult? ->
                isCheckingForUpdates = false
            })

        // Pull-to-refresh stops its spinner at once, because getData makes the dashboard observer
        // swap in the full loading view, which shows progress instead.
        binding.refreshLayout.setOnRefreshListener {
            getData()
            binding.refreshLayout.isRefreshing = false
        }
        // The navigation icon opens settings; loadToolbarLogo can later replace that icon with the
        // logo, which then acts as the settings button.
        binding.toolbar.setNavigationOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }
        // Returning true marks every menu click as handled, including ids not matched below.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.notifications_btn -> startActivity(Intent(this, NotificationsActivity::class.java))
                R.id.logout_btn -> confirmLogout(authViewModel)
                R.id.active_devices_btn -> startActivity(Intent(this, ActiveDevicesActivity::class.java))
            }
            true
        }

        // The toggle group reports both the button that was unchecked and the one that was
        // checked, so only the checked event is acted on; any checked id other than the Android
        // and TV buttons shows the iPhone set.
        binding.buttonGroupStatistics.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked)
                when (checkedId) {
                    R.id.btnAndroidMobileStatistics -> androidMobileStatsVisible()
                    R.id.btnTvLockerStatistics -> tvLockerStatsVisible()
                    else -> iPhoneLockerStatsVisible()
                }
        }

        binding.btnExpandCollapseFinanceDetails.setOnClickListener {
            // Flips the stored flag; the observer in setObservers then shows or hides the panel
            // and changes the arrow.
            isFinanceDetailsShown.value?.let { isFinanceDetailsShown.value = !it }
        }

        // Each statistics card opens AllLoansActivity with the card's loan status, its own title
        // string and the device type of the set it belongs to; Android and TV have seven cards
        // each, iPhone has six with no at-risk card.
        binding.cvTodayActivation.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.today_activated,
                    false,
                    true,
                    title = getString(R.string.today_activation),
                    installationTypeFilter = InstallationTypeFilter.ANDROID_MOBILE
                )
            )
        }
        binding.cvEnrolledDevices.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.all,
                    false,
                    true,
                    title = getString(R.string.enrolled_devices),
                    installationTypeFilter = InstallationTypeFilter.ANDROID_MOBILE
                )
            )
        }
        binding.cvNotActiveDevices.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.not_active_devices,
                    false,
                    true,
                    title = getString(R.string.not_active_devices),
                    installationTypeFilter = InstallationTypeFilter.ANDROID_MOBILE
                )
            )
        }
        binding.cvActiveDevices.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.active_devices,
                    false,
                    true,
                    title = getString(R.string.active_devices),
                    installationTypeFilter = InstallationTypeFilter.ANDROID_MOBILE
                )
            )
        }
        binding.cvDeactivatedDevices.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.deactivated_devices,
                    false,
                    true,
                    title = getString(R.string.deactivated_devices),
                    installationTypeFilter = InstallationTypeFilter.ANDROID_MOBILE
                )
            )
        }
        binding.cvLockedDevices.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.locked_devices,
                    false,
                    true,
                    title = getString(R.string.locked_devices),
                    installationTypeFilter = InstallationTypeFilter.ANDROID_MOBILE
                )
            )
        }
        binding.cvDevicesAtRisk.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.devices_at_risk,
                    false,
                    true,
                    title = getString(R.string.devices_at_risk),
                    installationTypeFilter = InstallationTypeFilter.ANDROID_MOBILE
                )
            )
        }
        // Same statuses as the Android cards above, but filtered to TV_LOCKER.
        binding.cvTodayActivationTv.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.today_activated,
                    false,
                    true,
                    title = getString(R.string.today_activation),
                    installationTypeFilter = InstallationTypeFilter.TV_LOCKER
                )
            )
        }
        binding.cvEnrolledDevicesTv.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.all,
                    false,
                    true,
                    title = getString(R.string.enrolled_devices),
                    installationTypeFilter = InstallationTypeFilter.TV_LOCKER
                )
            )
        }
        binding.cvNotActiveDevicesTv.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.not_active_devices,
                    false,
                    true,
                    title = getString(R.string.not_active_devices),
                    installationTypeFilter = InstallationTypeFilter.TV_LOCKER
                )
            )
        }
        binding.cvActiveDevicesTv.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.active_devices,
                    false,
                    true,
                    title = getString(R.string.active_devices),
                    installationTypeFilter = InstallationTypeFilter.TV_LOCKER
                )
            )
        }
        binding.cvDeactivatedDevicesTv.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.deactivated_devices,
                    false,
                    true,
                    title = getString(R.string.deactivated_devices),
                    installationTypeFilter = InstallationTypeFilter.TV_LOCKER
                )
            )
        }
        binding.cvLockedDevicesTv.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.locked_devices,
                    false,
                    true,
                    title = getString(R.string.locked_devices),
                    installationTypeFilter = InstallationTypeFilter.TV_LOCKER
                )
            )
        }
        binding.cvDevicesAtRiskTv.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.devices_at_risk,
                    false,
                    true,
                    title = getString(R.string.devices_at_risk),
                    installationTypeFilter = InstallationTypeFilter.TV_LOCKER
                )
            )
        }
        // Same statuses again, filtered to IPHONE.
        binding.cvTodayActivationIPhone.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.today_activated,
                    false,
                    true,
                    title = getString(R.string.today_activation),
                    installationTypeFilter = InstallationTypeFilter.IPHONE
                )
            )
        }
        binding.cvEnrolledDevicesIPhone.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.all,
                    false,
                    true,
                    title = getString(R.string.enrolled_devices),
                    installationTypeFilter = InstallationTypeFilter.IPHONE
                )
            )
        }
        binding.cvNotActiveDevicesIPhone.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.not_active_devices,
                    false,
                    true,
                    title = getString(R.string.not_active_devices),
                    installationTypeFilter = InstallationTypeFilter.IPHONE
                )
            )
        }
        binding.cvActiveDevicesIPhone.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.active_devices,
                    false,
                    true,
                    title = getString(R.string.active_devices),
                    installationTypeFilter = InstallationTypeFilter.IPHONE
                )
            )
        }
        binding.cvDeactivatedDevicesIPhone.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.deactivated_devices,
                    false,
                    true,
                    title = getString(R.string.deactivated_devices),
                    installationTypeFilter = InstallationTypeFilter.IPHONE
                )
            )
        }
        binding.cvLockedDevicesIPhone.setOnClickListener {
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.locked_devices,
                    false,
                    true,
                    title = getString(R.string.locked_devices),
                    installationTypeFilter = InstallationTypeFilter.IPHONE
                )
            )
        }

        binding.btnAddCustomer.setOnClickListener {
            startActivity(Intent(this, AddCustomerActivity::class.java))
        }
        binding.btnAllCustomers.setOnClickListener {
            startActivity(Intent(this, AllCustomersActivity::class.java))
        }
        binding.btnAllLoans.setOnClickListener {
            startActivity(Intent(this, AllLoansActivity::class.java))
        }
        binding.btnNewDeviceLoans.setOnClickListener {
            // These four buttons list all loans, each filtered by one installation type; only the
            // buttons that match the selected statistics set are visible.
            startActivity(AllLoansActivity.getIntent(this, LoansFragment.Status.all, installationTypeFilter = InstallationTypeFilter.NEW_DEVICE))
        }
        binding.btnRunningDeviceLoans.setOnClickListener {
            startActivity(AllLoansActivity.getIntent(this, LoansFragment.Status.all, installationTypeFilter = InstallationTypeFilter.OLD_DEVICE))
        }
        binding.btnTvLoans.setOnClickListener {
            startActivity(AllLoansActivity.getIntent(this, LoansFragment.Status.all, installationTypeFilter = InstallationTypeFilter.TV_LOCKER))
        }
        binding.btnIPhoneLoans.setOnClickListener {
            startActivity(AllLoansActivity.getIntent(this, LoansFragment.Status.all, installationTypeFilter = InstallationTypeFilter.IPHONE))
        }
        binding.btnEMandateEnabledLoans.setOnClickListener {
            // Visible only when the dashboard reports emandate_service_enabled, like the
            // auto-collection button.
            startActivity(AllLoansActivity.getIntent(this, LoansFragment.Status.emandate_enabled, false, true, title = getString(R.string.loans_emandate_enabled)))
        }
        binding.btnDueInstallments.setOnClickListener {
            startActivity(AllLoansActivity.getIntent(this, LoansFragment.Status.upcoming_emi))
        }
        binding.btnOverdueInstallments.setOnClickListener {
            startActivity(AllLoansActivity.getIntent(this, LoansFragment.Status.overdue_emi))
        }
        binding.btnAutoCollection.setOnClickListener {
            startActivity(Intent(this, AutoCollectionActivity::class.java))
        }
        binding.btnEmiCalculator.setOnClickListener {
            startActivity(Intent(this, EmiCalculatorActivity::class.java))
        }
        binding.btnBulkLock.setOnClickListener {
            // Lists active loans with the locking workflow flag set.
            startActivity(
                AllLoansActivity.getIntent(
                    this,
                    LoansFragment.Status.active,
                    isLockingWorkflow = true,
                )
            )
        }
        binding.btnSendNotification.setOnClickListener {
            startActivity(Intent(this, SendNotificationActivity::class.java))
        }
        binding.btnRefer.setOnClickListener {
            startActivity(Intent(this, MyReferralsActivity::class.java))
        }
        binding.btnMyProfile.setOnClickListener {
            startActivity(Intent(this, ProfileActivity::class.java))
        }
        binding.btnDownloadConsentForm.setOnClickListener {
            openUrl(Constants.CONSENT_FORM_DOWNLOAD_LINK)
        }
    }

    /**
     * The only data fetch on this screen; onCreate, pull-to-refresh and the error view's retry
     * button all come through here, and the result arrives through userViewModel.dashboardData.
     */
    private fun getData() {
        userViewModel.fetchDashboardData()
    }

    private fun setObservers() {
        // Runs at once with the starting false value, so the finance panel begins collapsed with
        // the down arrow.
        isFinanceDetailsShown.observe(this) {
            if (it) {
                binding.llFinanceDetails.visible()
                binding.btnExpandCollapseFinanceDetails.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_up,
                    0
                )
            } else {
                binding.llFinanceDetails.gone()
                binding.btnExpandCollapseFinanceDetails.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_down,
                    0
                )
            }
        }

        // An error with no message shows an empty error text; a success with null data changes
        // nothing and leaves whichever view was showing.
        userViewModel.dashboardData.observe(this) {
            when (it) {
                is ApiResponse.Error -> errorViewVisible(it.errorMessage ?: "")
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> it.data?.let { data -> setDashboardData(data.data) }
            }
        }

        // The loading dialog is closed on both error and success; a success with null data closes
        // it without logging out.
        authViewModel.logoutData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(it.errorMessage ?: "")
                }
                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // The server's message is handed to UserDetails.logout together with this
                    // activity.
                    it.data?.let { response -> UserDetails.logout(this, response.message) }
                }
            }
        }
    }

    private fun setDashboardData(data: DashboardData.Data) {
        val banners = data.banners
        val counts = data.counts
        val tvCounts = data.tv_counts
        val iphoneCounts = data.iphone_counts
        val financeData = data.finance
        val retailerData = data.retailer
        // These flags are written to SessionData on every successful load, so other screens read
        // what the latest dashboard response said.
        SessionData.isIPhoneSystemEnabled = data.is_iphone_system_enabled
        SessionData.isTvLockerSystemEnabled = data.is_tv_locker_system_enabled
        SessionData.isEMandateServiceAvailable = data.emandate_service_enabled

        // A disabled system loses both its key card and its toggle button; the button is removed
        // from the group, not just hidden, so it cannot be checked.
        if (!data.is_tv_locker_system_enabled) {
            binding.cvTvLockerKeys.gone()
            binding.buttonGroupStatistics.removeView(binding.btnTvLockerStatistics)
        }
        if (!data.is_iphone_system_enabled) {
            binding.cvIPhoneKeys.gone()
            binding.buttonGroupStatistics.removeView(binding.btnIPhoneStatistics)
        }

        // With neither TV nor iPhone enabled, only the Android set remains and the toggle group is
        // hidden.
        binding.buttonGroupStatistics.isVisible = data.is_iphone_system_enabled || data.is_tv_locker_system_enabled
        binding.btnAutoCollection.isVisible = data.emandate_service_enabled
        binding.btnEMandateEnabledLoans.isVisible = data.emandate_service_enabled

        // Update toolbar title and logo to reflect white-label settings
        data.white_label_name?.let { if (it.isNotBlank()) binding.toolbar.title = it }
        // Blank or null values keep the current toolbar title and icon, so an empty white-label
        // field does not clear them.
        data.white_label_logo?.let { if (it.isNotBlank()) loadToolbarLogo(it) }

        // Counts go through string templates, so each number is shown as its plain toString form.
        binding.cvTodayActivation.setValue("${counts.today_activated_devices}")
        binding.cvEnrolledDevices.setValue("${counts.enrolled_devices}")
        binding.cvNotActiveDevices.setValue("${counts.not_active_devices}")
        binding.cvActiveDevices.setValue("${counts.active_devices}")
        binding.cvDeactivatedDevices.setValue("${counts.deactivated_devices}")
        binding.cvLockedDevices.setValue("${counts.locked_devices}")
        binding.cvDevicesAtRisk.setValue("${counts.devices_at_risk}")

        binding.cvTodayActivationTv.setValue("${tvCounts.today_activated_devices}")
        binding.cvEnrolledDevicesTv.setValue("${tvCounts.enrolled_devices}")
        binding.cvNotActiveDevicesTv.setValue("${tvCounts.not_active_devices}")
        binding.cvActiveDevicesTv.setValue("${tvCounts.active_devices}")
        binding.cvDeactivatedDevicesTv.setValue("${tvCounts.deactivated_devices}")
        binding.cvLockedDevicesTv.setValue("${tvCounts.locked_devices}")
        binding.cvDevicesAtRiskTv.setValue("${tvCounts.devices_at_risk}")

        binding.cvTodayActivationIPhone.setValue("${iphoneCounts.today_activated_devices}")
        binding.cvEnrolledDevicesIPhone.setValue("${iphoneCounts.enrolled_devices}")
        binding.cvNotActiveDevicesIPhone.setValue("${iphoneCounts.not_active_devices}")
        binding.cvActiveDevicesIPhone.setValue("${iphoneCounts.active_devices}")
        binding.cvDeactivatedDevicesIPhone.setValue("${iphoneCounts.deactivated_devices}")
        binding.cvLockedDevicesIPhone.setValue("${iphoneCounts.locked_devices}")

        // Finance values are strings from the response and are shown as they come, with no
        // formatting here.
        financeData.apply {
            binding.tvTotalFinanceBilling.text = total_finance_billing
            binding.tvDownPaymentReceived.text = down_payment_received
            binding.tvReceiveFinanceAmount.text = receive_finance_amount
            binding.tvPendingFinancePayment.text = pending_finance_payment
        }
        retailerData.apply {
            binding.tvUsername.text = owner_name
            binding.tvUserId.text = login_id
            binding.tvUserPhoneNumber.text = owner_phone_number
            binding.ivProfilePic.loadImage(owner_photo)
            // Key counts are set on the key cards even when those cards were hidden above.
            binding.cvAndroidMobileKeys.setValue(keys)
            binding.cvTvLockerKeys.setValue(tv_locker_keys)
            binding.cvIPhoneKeys.setValue(iphone_keys)
        }

        binding.clViewPager.apply {
            // An empty banner list hides the whole pager block; the adapter keeps its previous
            // data in that case.
            if (banners.isEmpty()) gone() else {
                bannersListAdapter.setData(banners)
                visible()
            }
        }

        binding.btnSendNotification.isVisible = data.is_notification_sending_enabled
        binding.btnRefer.isVisible = data.is_referral_enabled

        // Keep showing the promotional image until it has been dismissed once
        if (!isPromotionalImageSeen) {
            // Each successful load that arrives before the first dismissal, such as a
            // pull-to-refresh, builds and shows a new dialog with the same image.
            data.promotional_image?.let {
                if (it.isNotBlank()) {
                    val imageDialog = DialogFullScreenPromotion(it)
                    imageDialog.setOnDismissListener {
                        isPromotionalImageSeen = true
                    }
                    imageDialog.show(supportFragmentManager, "DialogFullScreenPromotion")
                }
            }
        }

        // Switches from the loading view to the dashboard only after every field above has been
        // filled.
        mainLayoutVisible()
    }

    private fun loadToolbarLogo(logoUrl: String) {
        // Loads the logo as a bitmap, crops it to a circle and uses it as the toolbar's navigation
        // icon, which still opens settings.
        Glide.with(this)
            .asBitmap()
            .load(logoUrl)
            .apply(RequestOptions.circleCropTransform())
            .into(object : CustomTarget<Bitmap>(150, 100) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.toolbar.navigationIcon = BitmapDrawable(resources, resource)
                }

                // Nothing is done when the request is cleared, so the toolbar keeps the last icon
                // it was given.
                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }

    private fun setBannersAdapter() {
        // Must run before the first dashboard result, since setDashboardData calls setData on this
        // lateinit adapter.
        bannersListAdapter = BannersListAdapter(this)
        binding.viewPager.adapter = bannersListAdapter
        binding.dotsIndicator.attachTo(binding.viewPager)
        // The auto-swipe is started on the pager with a value of 5000; it starts even when no
        // banners are loaded yet.
        AutoSwipeViewPager().apply {
            start(binding.viewPager, 5000)
        }
    }

    /**
     * Each of the three mode functions sets the visibility of all 20 cards and all four per-type
     * loan buttons, so switching modes never leaves a card from the previous set showing. In this
     * mode the at-risk card is hidden while the new-device and running-device loan buttons are
     * shown.
     */
    private fun androidMobileStatsVisible() {
        binding.cvTodayActivation.visible()
        binding.cvEnrolledDevices.visible()
        binding.cvNotActiveDevices.visible()
        binding.cvActiveDevices.visible()
        binding.cvDeactivatedDevices.visible()
        binding.cvLockedDevices.visible()
        binding.cvDevicesAtRisk.gone()

        binding.cvTodayActivationTv.gone()
        binding.cvEnrolledDevicesTv.gone()
        binding.cvNotActiveDevicesTv.gone()
        binding.cvActiveDevicesTv.gone()
        binding.cvDeactivatedDevicesTv.gone()
        binding.cvLockedDevicesTv.gone()
        binding.cvDevicesAtRiskTv.gone()

        binding.cvTodayActivationIPhone.gone()
        binding.cvEnrolledDevicesIPhone.gone()
        binding.cvNotActiveDevicesIPhone.gone()
        binding.cvActiveDevicesIPhone.gone()
        binding.cvDeactivatedDevicesIPhone.gone()
        binding.cvLockedDevicesIPhone.gone()

        binding.btnTvLoans.gone()
        binding.btnIPhoneLoans.gone()
        binding.btnNewDeviceLoans.visible()
        binding.btnRunningDeviceLoans.visible()
    }

    /**
     * Shows the TV card set without its at-risk card, and leaves only the TV loans button among
     * the per-type loan buttons.
     */
    private fun tvLockerStatsVisible() {
        binding.cvTodayActivation.gone()
        binding.cvEnrolledDevices.gone()
        binding.cvNotActiveDevices.gone()
        binding.cvActiveDevices.gone()
        binding.cvDeactivatedDevices.gone()
        binding.cvLockedDevices.gone()
        binding.cvDevicesAtRisk.gone()

        binding.cvTodayActivationTv.visible()
        binding.cvEnrolledDevicesTv.visible()
        binding.cvNotActiveDevicesTv.visible()
        binding.cvActiveDevicesTv.visible()
        binding.cvDeactivatedDevicesTv.visible()
        binding.cvLockedDevicesTv.visible()
        binding.cvDevicesAtRiskTv.gone()

        binding.cvTodayActivationIPhone.gone()
        binding.cvEnrolledDevicesIPhone.gone()
        binding.cvNotActiveDevicesIPhone.gone()
        binding.cvActiveDevicesIPhone.gone()
        binding.cvDeactivatedDevicesIPhone.gone()
        binding.cvLockedDevicesIPhone.gone()

        binding.btnTvLoans.visible()
        binding.btnIPhoneLoans.gone()
        binding.btnNewDeviceLoans.gone()
        binding.btnRunningDeviceLoans.gone()
    }

    /**
     * Shows all six iPhone cards and only the iPhone loans button among the per-type loan buttons.
     */
    private fun iPhoneLockerStatsVisible() {
        binding.cvTodayActivation.gone()
        binding.cvEnrolledDevices.gone()
        binding.cvNotActiveDevices.gone()
        binding.cvActiveDevices.gone()
        binding.cvDeactivatedDevices.gone()
        binding.cvLockedDevices.gone()
        binding.cvDevicesAtRisk.gone()

        binding.cvTodayActivationTv.gone()
        binding.cvEnrolledDevicesTv.gone()
        binding.cvNotActiveDevicesTv.gone()
        binding.cvActiveDevicesTv.gone()
        binding.cvDeactivatedDevicesTv.gone()
        binding.cvLockedDevicesTv.gone()
        binding.cvDevicesAtRiskTv.gone()

        binding.cvTodayActivationIPhone.visible()
        binding.cvEnrolledDevicesIPhone.visible()
        binding.cvNotActiveDevicesIPhone.visible()
        binding.cvActiveDevicesIPhone.visible()
        binding.cvDeactivatedDevicesIPhone.visible()
        binding.cvLockedDevicesIPhone.visible()

        binding.btnTvLoans.gone()
        binding.btnIPhoneLoans.visible()
        binding.btnNewDeviceLoans.gone()
        binding.btnRunningDeviceLoans.gone()
    }

    /**
     * Exactly one of the three root views (main, loading, error) is visible at any time; each of
     * these three functions sets all three.
     */
    private fun mainLayoutVisible() {
        binding.mainLayout.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }

    private fun loadingViewVisible() {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
    }

    /**
     * The retry listener is set again on every error, replacing the previous one; tapping it calls
     * getData, which brings back the loading view.
     */
    private fun errorViewVisible(errorMsg: String) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
        binding.errorView.btnTryAgain.setOnClickListener { getData() }
    }
}
