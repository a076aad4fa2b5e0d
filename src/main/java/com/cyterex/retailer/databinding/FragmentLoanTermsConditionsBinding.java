/*
 * Binds the fragment_loan_terms_conditions layout. inflate creates the tree, and bind resolves
 * seven required children by id, turning the two included sections errorView and loadingView into
 * their own binding objects. Lookups run in a fixed order, and the first absent id stops the bind
 * with an exception naming it. The root must be a RelativeLayout.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyterex.retailer.R;
import com.cyterex.retailer.views.PrimaryButton;

/**
 * @noinspection unused
 */
public final class FragmentLoanTermsConditionsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PrimaryButton btnAgree;

    @NonNull
    public final PrimaryButton btnScrollDown;

    /**
     * Holds the binding of the included error section rather than a View. Its root is reachable
     * through getRoot, and its own children were already resolved by ItemErrorBinding.bind.
     */
    @NonNull
    public final ItemErrorBinding errorView;

    /**
     * Also a binding of an included section. ItemLoadingBinding exposes only its LinearLayout
     * root.
     */
    @NonNull
    public final ItemLoadingBinding loadingView;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvTerms;

    /**
     * Private and reached only from bind once all seven lookups have succeeded. The argument order
     * must match the call at the end of bind, because the two PrimaryButton parameters could be
     * swapped without a compile error.
     */
    private FragmentLoanTermsConditionsBinding(@NonNull RelativeLayout rootView,
            @NonNull PrimaryButton btnAgree, @NonNull PrimaryButton btnScrollDown,
            @NonNull ItemErrorBinding errorView, @NonNull ItemLoadingBinding loadingView,
            @NonNull LinearLayout mainLayout, @NonNull ScrollView scrollView,
            @NonNull TextView tvTerms) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnScrollDown = btnScrollDown;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.mainLayout = mainLayout;
        this.scrollView = scrollView;
        this.tvTerms = tvTerms;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoanTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoanTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root itself, which bind needs. The
        // addView that follows attaches it only when asked, and in that case parent must be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_loan_terms_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoanTermsConditionsBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after any break, it still names the view that was
        // not found.
        int id;
        // Breaking out of this block reports the first missing view.
        missingId: {
            id = R.id.btnAgree;
            PrimaryButton btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.btnScrollDown;
            PrimaryButton btnScrollDown = ViewBindings.findChildViewById(rootView, id);
            if (btnScrollDown == null) {
                break missingId;
            }

            id = R.id.errorView;
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            // Hands the included section's children to ItemErrorBinding.bind. If one of those is
            // missing, that call throws with its own id, so the message at the end of this method
            // never reports it.
            ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // ItemLoadingBinding.bind only casts the found view to LinearLayout, so the included
            // section's root must be that type.
            ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

            id = R.id.mainLayout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvTerms;
            TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvTerms == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout's top view is a
            // RelativeLayout. Each child's type is likewise enforced by an implicit cast when
            // findChildViewById's generic result is assigned to a typed local.
            return new FragmentLoanTermsConditionsBinding((RelativeLayout) rootView, btnAgree, btnScrollDown, binding_errorView, binding_loadingView, mainLayout, scrollView, tvTerms);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
