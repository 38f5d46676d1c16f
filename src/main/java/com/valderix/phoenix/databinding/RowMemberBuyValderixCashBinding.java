/*
 * Binds a layout with a ScrollView root and twenty-three required views beneath it: sixteen
 * CustomFontTextViews, four RecyclerViews, two LinearLayouts and one EditText. A caller gets an
 * instance from inflate, which builds the layout and hands the root to bind, or calls bind
 * directly on a view it already holds. bind resolves each child by id in one fixed order, and each
 * lookup runs only if the one before it succeeded. The binding is built only when all of them are
 * present, so no instance ever holds a null field. Otherwise bind throws a NullPointerException
 * naming the first absent id.
 */
package com.valderix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public final class RowMemberBuyValderixCashBinding {
    @NonNull
    public final CustomFontTextView addMoneyHeading;
    @NonNull
    public final RecyclerView addMoneyRecyclerview;
    @NonNull
    public final CustomFontTextView benefitsHeading;
    @NonNull
    public final RecyclerView benefitsRecyclerview;
    @NonNull
    public final CustomFontTextView goldMembershipSubscriptionDate;
    /**
     * Found by the layout_root id beneath the root, so it is always a different object from
     * rootView, unlike the row bindings that reuse the root as layoutRoot.
     */
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final CustomFontTextView valderixCash;
    @NonNull
    public final CustomFontTextView valderixCashAmount;
    @NonNull
    public final CustomFontTextView valderixCashCount;
    @NonNull
    public final CustomFontTextView valderixCashFree;
    @NonNull
    public final CustomFontTextView name;
    @NonNull
    public final CustomFontTextView newGoldCash;
    @NonNull
    public final CustomFontTextView newValderixCash;
    @NonNull
    public final CustomFontTextView orderCount;
    /**
     * Bound as a LinearLayout container rather than a button; bind attaches no listener to it.
     */
    @NonNull
    public final LinearLayout proceed;
    /**
     * The only editable view in the binding; bind casts it to EditText, so any other view class
     * under the rupee id raises ClassCastException at bind time.
     */
    @NonNull
    public final EditText rupee;
    /**
     * The view given to bind, cast to ScrollView; it stays private and is reached through getRoot.
     */
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final CustomFontTextView savingCount;
    @NonNull
    public final CustomFontTextView title;
    @NonNull
    public final CustomFontTextView useGoldCashHeading;
    @NonNull
    public final RecyclerView useGoldCashRecyclerView;
    @NonNull
    public final CustomFontTextView useValderixCashHeading;
    @NonNull
    public final RecyclerView useValderixCashRecyclerView;
    @NonNull
    public final CustomFontTextView walletBalance;

    /**
     * Private, so every instance comes from bind with all arguments already checked non-null. The
     * argument order in bind must match this list exactly: most parameters share the
     * CustomFontTextView type, so swapping two of them still compiles and silently binds the wrong
     * views.
     */
    private RowMemberBuyValderixCashBinding(@NonNull ScrollView rootView, @NonNull CustomFontTextView addMoneyHeading, @NonNull RecyclerView addMoneyRecyclerview, @NonNull CustomFontTextView benefitsHeading, @NonNull RecyclerView benefitsRecyclerview, @NonNull CustomFontTextView goldMembershipSubscriptionDate, @NonNull LinearLayout layoutRoot, @NonNull CustomFontTextView valderixCash, @NonNull CustomFontTextView valderixCashAmount, @NonNull CustomFontTextView valderixCashCount, @NonNull CustomFontTextView valderixCashFree, @NonNull CustomFontTextView name, @NonNull CustomFontTextView newGoldCash, @NonNull CustomFontTextView newValderixCash, @NonNull CustomFontTextView orderCount, @NonNull LinearLayout proceed, @NonNull EditText rupee, @NonNull CustomFontTextView savingCount, @NonNull CustomFontTextView title, @NonNull CustomFontTextView useGoldCashHeading, @NonNull RecyclerView useGoldCashRecyclerView, @NonNull CustomFontTextView useValderixCashHeading, @NonNull RecyclerView useValderixCashRecyclerView, @NonNull CustomFontTextView walletBalance) {
        this.rootView = rootView;
        this.addMoneyHeading = addMoneyHeading;
        this.addMoneyRecyclerview = addMoneyRecyclerview;
        this.benefitsHeading = benefitsHeading;
        this.benefitsRecyclerview = benefitsRecyclerview;
        this.goldMembershipSubscriptionDate = goldMembershipSubscriptionDate;
        this.layoutRoot = layoutRoot;
        this.valderixCash = valderixCash;
        this.valderixCashAmount = valderixCashAmount;
        this.valderixCashCount = valderixCashCount;
        this.valderixCashFree = valderixCashFree;
        this.name = name;
        this.newGoldCash = newGoldCash;
        this.newValderixCash = newValderixCash;
        this.orderCount = orderCount;
        this.proceed = proceed;
        this.rupee = rupee;
        this.savingCount = savingCount;
        this.title = title;
        this.useGoldCashHeading = useGoldCashHeading;
        this.useGoldCashRecyclerView = useGoldCashRecyclerView;
        this.useValderixCashHeading = useValderixCashHeading;
        this.useValderixCashRecyclerView = useValderixCashRecyclerView;
        this.walletBalance = walletBalance;
    }

    @NonNull
    public ScrollView getRoot() {
        // Returns the same ScrollView on every call; when inflate ran with attachToParent false,
        // it has no parent yet.
        return this.rootView;
    }

    @NonNull
    public static RowMemberBuyValderixCashBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Giving the parent but passing false lets the inflater derive layout params from the
        // parent without attaching. The view is added by hand only on request, and bind runs
        // either way.
        View root = inflater.inflate(R.layout.row_member_buy_valderix_cash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMemberBuyValderixCashBinding bind(@NonNull View rootView) {
        // id always holds the lookup being tried and moves to the next id after each success, so
        // on failure it names exactly the missing view.
        int id = R.id.addMoneyHeading;
        // ViewBindings.findChildViewById searches only below the root, never the root itself. A
        // view that has the id but another class fails the cast here with ClassCastException, not
        // the NullPointerException below.
        CustomFontTextView addMoneyHeading = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.addMoneyHeading);
        if (addMoneyHeading != null) {
            id = R.id.addMoneyRecyclerview;
            RecyclerView addMoneyRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.addMoneyRecyclerview);
            if (addMoneyRecyclerview != null) {
                id = R.id.benefitsHeading;
                CustomFontTextView benefitsHeading = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.benefitsHeading);
                if (benefitsHeading != null) {
                    id = R.id.benefitsRecyclerview;
                    RecyclerView benefitsRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.benefitsRecyclerview);
                    if (benefitsRecyclerview != null) {
                        id = R.id.goldMembershipSubscriptionDate;
                        CustomFontTextView goldMembershipSubscriptionDate = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.goldMembershipSubscriptionDate);
                        if (goldMembershipSubscriptionDate != null) {
                            // Searched as a descendant, so a layout that put layout_root on the
                            // ScrollView itself would fail this lookup and report it as missing.
                            id = R.id.layout_root;
                            LinearLayout layoutRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_root);
                            if (layoutRoot != null) {
                                id = R.id.valderixCash;
                                CustomFontTextView valderixCash = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.valderixCash);
                                if (valderixCash != null) {
                                    id = R.id.valderixCashAmount;
                                    CustomFontTextView valderixCashAmount = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.valderixCashAmount);
                                    if (valderixCashAmount != null) {
                                        id = R.id.valderixCashCount;
                                        CustomFontTextView valderixCashCount = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.valderixCashCount);
                                        if (valderixCashCount != null) {
                                            id = R.id.valderixCashFree;
                                            CustomFontTextView valderixCashFree = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.valderixCashFree);
                                            if (valderixCashFree != null) {
                                                // The walk stops at the first gap: if both name and
                                                // walletBalance are absent, the exception names only
                                                // name, because it is checked earlier.
                                                id = R.id.name;
                                                CustomFontTextView name = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.name);
                                                if (name != null) {
                                                    id = R.id.newGoldCash;
                                                    CustomFontTextView newGoldCash = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.newGoldCash);
                                                    if (newGoldCash != null) {
                                                        id = R.id.newValderixCash;
                                                        CustomFontTextView newValderixCash = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.newValderixCash);
                                                        if (newValderixCash != null) {
                                                            id = R.id.orderCount;
                                                            CustomFontTextView orderCount = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.orderCount);
                                                            if (orderCount != null) {
                                                                id = R.id.proceed;
                                                                // Cast to LinearLayout, so the proceed id must sit
                                                                // on a LinearLayout or a subclass of it.
                                                                LinearLayout proceed = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.proceed);
                                                                if (proceed != null) {
                                                                    id = R.id.rupee;
                                                                    EditText rupee = (EditText) ViewBindings.findChildViewById(rootView, R.id.rupee);
                                                                    if (rupee != null) {
                                                                        id = R.id.savingCount;
                                                                        CustomFontTextView savingCount = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.savingCount);
                                                                        if (savingCount != null) {
                                                                            id = R.id.title;
                                                                            CustomFontTextView title = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                                                            if (title != null) {
                                                                                id = R.id.useGoldCashHeading;
                                                                                CustomFontTextView useGoldCashHeading = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.useGoldCashHeading);
                                                                                if (useGoldCashHeading != null) {
                                                                                    id = R.id.useGoldCashRecyclerView;
                                                                                    // Each RecyclerView lookup follows its heading's
                                                                                    // lookup, so a missing heading is reported even when
                                                                                    // its list is also absent.
                                                                                    RecyclerView useGoldCashRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.useGoldCashRecyclerView);
                                                                                    if (useGoldCashRecyclerView != null) {
                                                                                        id = R.id.useValderixCashHeading;
                                                                                        CustomFontTextView useValderixCashHeading = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.useValderixCashHeading);
                                                                                        if (useValderixCashHeading != null) {
                                                                                            id = R.id.useValderixCashRecyclerView;
                                                                                            RecyclerView useValderixCashRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.useValderixCashRecyclerView);
                                                                                            if (useValderixCashRecyclerView != null) {
                                                                                                id = R.id.walletBalance;
                                                                                                CustomFontTextView walletBalance = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.walletBalance);
                                                                                                // Reaching this test means the first twenty-two
                                                                                                // lookups all succeeded; walletBalance is the last
                                                                                                // requirement.
                                                                                                if (walletBalance != null) {
                                                                                                    // The ScrollView cast happens only here, after every
                                                                                                    // child is found. A root of another type is
                                                                                                    // therefore reported as ClassCastException, and only
                                                                                                    // when all children exist.
                                                                                                    return new RowMemberBuyValderixCashBinding((ScrollView) rootView, addMoneyHeading, addMoneyRecyclerview, benefitsHeading, benefitsRecyclerview, goldMembershipSubscriptionDate, layoutRoot, valderixCash, valderixCashAmount, valderixCashCount, valderixCashFree, name, newGoldCash, newValderixCash, orderCount, proceed, rupee, savingCount, title, useGoldCashHeading, useGoldCashRecyclerView, useValderixCashHeading, useValderixCashRecyclerView, walletBalance);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. getResourceName turns the tracked id into its
        // package:type/entry form, so the message ends in id/walletBalance when walletBalance
        // alone is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
