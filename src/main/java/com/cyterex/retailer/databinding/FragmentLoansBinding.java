/*
 * Binds the fragment_loans layout, whose root is a CoordinatorLayout. inflate creates the tree and
 * passes its root to bind. bind resolves twenty-six required children by id, in alphabetical order
 * of field name, and wraps the three included sections (error, loading, no data) in their own
 * binding classes. It then builds the object in a single constructor call. Any absent id stops the
 * whole bind with an exception naming that id, so no partly filled binding is ever returned.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.cyterex.retailer.R;

/**
 * @noinspection unused
 */
public final class FragmentLoansBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; the cast in bind guarantees it is a CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ExtendedFloatingActionButton btnNewLoan;

    /**
     * Typed as Chip, the same as the status chips below, so Chip methods apply to it without a
     * cast.
     */
    @NonNull
    public final Chip btnSelectInstallmentDateFilter;

    @NonNull
    public final Chip chipActive;

    @NonNull
    public final Chip chipActiveDevices;

    @NonNull
    public final Chip chipAll;

    /**
     * chipAndroidMobile, chipDeviceTypeAll, chipIPhone and chipTvLocker are typed as plain Button,
     * not Chip, so only the Button API is available on them without a further cast.
     */
    @NonNull
    public final Button chipAndroidMobile;

    @NonNull
    public final Chip chipClosed;

    @NonNull
    public final Chip chipDeactivatedDevices;

    @NonNull
    public final Button chipDeviceTypeAll;

    @NonNull
    public final Chip chipEMandateEnabled;

    /**
     * A ChipGroup container; which chips sit inside it is set by the layout, not by this class.
     */
    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final Button chipIPhone;

    @NonNull
    public final Chip chipLockedDevices;

    @NonNull
    public final Chip chipNotActiveDevices;

    @NonNull
    public final Chip chipOverdue;

    @NonNull
    public final Chip chipPending;

    @NonNull
    public final Chip chipToday;

    @NonNull
    public final Button chipTvLocker;

    @NonNull
    public final Chip chipUpcoming;

    /**
     * A MaterialButtonToggleGroup, a container type distinct from the ChipGroup above, so the two
     * groups are driven through different listener APIs.
     */
    @NonNull
    public final MaterialButtonToggleGroup deviceTypeChipGroup;

    /**
     * errorView, loadingView and noDataFoundView hold binding objects rather than Views. Call
     * getRoot on them to reach the view itself, for example to change its visibility.
     */
    @NonNull
    public final ItemErrorBinding errorView;

    /**
     * A HorizontalScrollView, which the platform allows only one direct child.
     */
    @NonNull
    public final HorizontalScrollView llInstallmentDateFilter;

    @NonNull
    public final ItemLoadingBinding loadingView;

    @NonNull
    public final ItemNoDataBinding noDataFoundView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvMain;

    /**
     * Private and called only from bind, after every argument has passed its null check. The
     * parameter order must match the call at the end of bind exactly. Many parameters share the
     * type Chip or Button, so a swap would compile without error and bind the wrong view to a
     * field.
     */
    private FragmentLoansBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ExtendedFloatingActionButton btnNewLoan,
            @NonNull Chip btnSelectInstallmentDateFilter, @NonNull Chip chipActive,
            @NonNull Chip chipActiveDevices, @NonNull Chip chipAll,
            @NonNull Button chipAndroidMobile, @NonNull Chip chipClosed,
            @NonNull Chip chipDeactivatedDevices, @NonNull Button chipDeviceTypeAll,
            @NonNull Chip chipEMandateEnabled, @NonNull ChipGroup chipGroup,
            @NonNull Button chipIPhone, @NonNull Chip chipLockedDevices,
            @NonNull Chip chipNotActiveDevices, @NonNull Chip chipOverdue,
            @NonNull Chip chipPending, @NonNull Chip chipToday, @NonNull Button chipTvLocker,
            @NonNull Chip chipUpcoming, @NonNull MaterialButtonToggleGroup deviceTypeChipGroup,
            @NonNull ItemErrorBinding errorView,
            @NonNull HorizontalScrollView llInstallmentDateFilter,
            @NonNull ItemLoadingBinding loadingView, @NonNull ItemNoDataBinding noDataFoundView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvMain) {
        this.rootView = rootView;
        this.btnNewLoan = btnNewLoan;
        this.btnSelectInstallmentDateFilter = btnSelectInstallmentDateFilter;
        this.chipActive = chipActive;
        this.chipActiveDevices = chipActiveDevices;
        this.chipAll = chipAll;
        this.chipAndroidMobile = chipAndroidMobile;
        this.chipClosed = chipClosed;
        this.chipDeactivatedDevices = chipDeactivatedDevices;
        this.chipDeviceTypeAll = chipDeviceTypeAll;
        this.chipEMandateEnabled = chipEMandateEnabled;
        this.chipGroup = chipGroup;
        this.chipIPhone = chipIPhone;
        this.chipLockedDevices = chipLockedDevices;
        this.chipNotActiveDevices = chipNotActiveDevices;
        this.chipOverdue = chipOverdue;
        this.chipPending = chipPending;
        this.chipToday = chipToday;
        this.chipTvLocker = chipTvLocker;
        this.chipUpcoming = chipUpcoming;
        this.deviceTypeChipGroup = deviceTypeChipGroup;
        this.errorView = errorView;
        this.llInstallmentDateFilter = llInstallmentDateFilter;
        this.loadingView = loadingView;
        this.noDataFoundView = noDataFoundView;
        this.refreshLayout = refreshLayout;
        this.rvMain = rvMain;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoansBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent, so the root receives no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so inflate returns the layout root itself, which bind
        // requires. parent is still given so layout params are generated for it. With
        // attachToParent true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_loans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoansBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. It is assigned before each search so that after a break it
        // names the missing view.
        int id;
        // Breaking out of this block reports the first missing view.
        missingId: {
            id = R.id.btnNewLoan;
            // findChildViewById is generic, so the returned View is cast to the declared type on
            // assignment. A layout view of the wrong class fails with ClassCastException here
            // instead of producing null.
            ExtendedFloatingActionButton btnNewLoan = ViewBindings.findChildViewById(rootView, id);
            if (btnNewLoan == null) {
                break missingId;
            }

            id = R.id.btnSelectInstallmentDateFilter;
            Chip btnSelectInstallmentDateFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectInstallmentDateFilter == null) {
                break missingId;
            }

            id = R.id.chipActive;
            Chip chipActive = ViewBindings.findChildViewById(rootView, id);
            if (chipActive == null) {
                break missingId;
            }

            id = R.id.chipActiveDevices;
            Chip chipActiveDevices = ViewBindings.findChildViewById(rootView, id);
            if (chipActiveDevices == null) {
                break missingId;
            }

            id = R.id.chipAll;
            Chip chipAll = ViewBindings.findChildViewById(rootView, id);
            if (chipAll == null) {
                break missingId;
            }

            id = R.id.chipAndroidMobile;
            // Looked up as Button. A Chip or MaterialButton in the layout also satisfies this,
            // since both extend Button.
            Button chipAndroidMobile = ViewBindings.findChildViewById(rootView, id);
            if (chipAndroidMobile == null) {
                break missingId;
            }

            id = R.id.chipClosed;
            Chip chipClosed = ViewBindings.findChildViewById(rootView, id);
            if (chipClosed == null) {
                break missingId;
            }

            id = R.id.chipDeactivatedDevices;
            Chip chipDeactivatedDevices = ViewBindings.findChildViewById(rootView, id);
            if (chipDeactivatedDevices == null) {
                break missingId;
            }

            id = R.id.chipDeviceTypeAll;
            Button chipDeviceTypeAll = ViewBindings.findChildViewById(rootView, id);
            if (chipDeviceTypeAll == null) {
                break missingId;
            }

            id = R.id.chipEMandateEnabled;
            Chip chipEMandateEnabled = ViewBindings.findChildViewById(rootView, id);
            if (chipEMandateEnabled == null) {
                break missingId;
            }

            id = R.id.chipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = R.id.chipIPhone;
            Button chipIPhone = ViewBindings.findChildViewById(rootView, id);
            if (chipIPhone == null) {
                break missingId;
            }

            id = R.id.chipLockedDevices;
            Chip chipLockedDevices = ViewBindings.findChildViewById(rootView, id);
            if (chipLockedDevices == null) {
                break missingId;
            }

            id = R.id.chipNotActiveDevices;
            Chip chipNotActiveDevices = ViewBindings.findChildViewById(rootView, id);
            if (chipNotActiveDevices == null) {
                break missingId;
            }

            id = R.id.chipOverdue;
            Chip chipOverdue = ViewBindings.findChildViewById(rootView, id);
            if (chipOverdue == null) {
                break missingId;
            }

            id = R.id.chipPending;
            Chip chipPending = ViewBindings.findChildViewById(rootView, id);
            if (chipPending == null) {
                break missingId;
            }

            id = R.id.chipToday;
            Chip chipToday = ViewBindings.findChildViewById(rootView, id);
            if (chipToday == null) {
                break missingId;
            }

            id = R.id.chipTvLocker;
            Button chipTvLocker = ViewBindings.findChildViewById(rootView, id);
            if (chipTvLocker == null) {
                break missingId;
            }

            id = R.id.chipUpcoming;
            Chip chipUpcoming = ViewBindings.findChildViewById(rootView, id);
            if (chipUpcoming == null) {
                break missingId;
            }

            id = R.id.deviceTypeChipGroup;
            // Cast to MaterialButtonToggleGroup on assignment, so the layout view with this id
            // must be that class or a subclass.
            MaterialButtonToggleGroup deviceTypeChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (deviceTypeChipGroup == null) {
                break missingId;
            }

            id = R.id.errorView;
            // Found as a plain View because ItemErrorBinding.bind takes a View and resolves the
            // section's children itself.
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            // If a child of the error section is missing, this call throws with that child's id,
            // bypassing the label below.
            ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

            id = R.id.llInstallmentDateFilter;
            HorizontalScrollView llInstallmentDateFilter = ViewBindings.findChildViewById(rootView, id);
            if (llInstallmentDateFilter == null) {
                break missingId;
            }

            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // ItemLoadingBinding.bind only casts this view to LinearLayout, so the loading
            // section's root must be that type.
            ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

            id = R.id.noDataFoundView;
            View noDataFoundView = ViewBindings.findChildViewById(rootView, id);
            if (noDataFoundView == null) {
                break missingId;
            }
            // ItemNoDataBinding.bind requires tvNoDataFound inside this view and casts the view to
            // LinearLayout.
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

            // Reached only when all twenty-six lookups succeed. The root cast throws
            // ClassCastException unless the layout's top view is a CoordinatorLayout. The
            // arguments follow the constructor's parameter order one for one.
            return new FragmentLoansBinding((CoordinatorLayout) rootView, btnNewLoan, btnSelectInstallmentDateFilter, chipActive, chipActiveDevices, chipAll, chipAndroidMobile, chipClosed, chipDeactivatedDevices, chipDeviceTypeAll, chipEMandateEnabled, chipGroup, chipIPhone, chipLockedDevices, chipNotActiveDevices, chipOverdue, chipPending, chipToday, chipTvLocker, chipUpcoming, deviceTypeChipGroup, binding_errorView, llInstallmentDateFilter, binding_loadingView, binding_noDataFoundView, refreshLayout, rvMain);
        }
        // Builds a message such as "Missing required view with ID:
        // com.cyterex.retailer:id/chipToday".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing NullPointerException here makes a layout that lacks any required id fail at
        // bind time, instead of leaving a null field for later code to trip over.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
