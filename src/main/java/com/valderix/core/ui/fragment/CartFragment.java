/*
 * Shows the shopping cart as a list with a checkout total bar, acting as the view in
 * CartFragmentContract: the injected presenter loads and changes the cart and calls back into the
 * show, add and open methods here. Cart rows report quantity changes and removals through
 * OnCartItemUpdateListener, and this fragment passes them to the presenter, removals only after a
 * confirmation dialog. A connectivity LiveData drives both reloading and the no-internet banner,
 * and a cached network flag gates the Shop Now and checkout taps. Checkout ends by navigating to
 * address selection with the cart id and package codes in the arguments.
 */
package com.valderix.core.ui.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valderix.core.Valderix;
import com.valderix.core.contract.CartFragmentContract;
import com.valderix.core.data.response.cart.BaseCartModel;
import com.valderix.core.presenters.CartFragmentPresenter;
import com.valderix.core.ui.adapter.CartFragmentAdapter;
import com.valderix.core.ui.viewHolders.cart.CartItemHolder;
import com.valderix.core.utils.NetworkStateUtil;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentCartBinding;

import dagger.hilt.android.AndroidEntryPoint;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import javax.inject.Inject;

@AndroidEntryPoint
public class CartFragment extends Hilt_CartFragment<CartFragmentPresenter> implements CartFragmentContract.view, CartItemHolder.OnCartItemUpdateListener {

	/**
	 * Set in onViewCreated from the root view; openSelectAddressFragment checks it for null before
	 * navigating.
	 */
	private NavController navController;
	/**
	 * Public so CartFragment_MembersInjector can assign it directly.
	 */
	@Inject
	public CartFragmentPresenter presenter;
	@Inject
	public CartFragmentAdapter adapter;
	public FragmentCartBinding binding;

	private ProgressDialog progressDialog;
	/**
	 * Captured in onCreateView so getFragmentLayout can inflate against the real parent; it is
	 * stored before the base class is called for that reason.
	 */
	private ViewGroup container;
	/**
	 * True from onViewCreated until the first offline emission, so a connected emission at
	 * start-up does not try to hide a banner that was never shown.
	 */
	private boolean checkingNetworkFirstTime;
	/**
	 * Starts true so taps work before the connectivity LiveData first emits; after that it mirrors
	 * the last emission.
	 */
	private boolean isNetworkAvailable = true;

	/**
	 * While loading, the total bar stops taking clicks, so checkout cannot be tapped during a
	 * request; hiding the spinner makes it tappable again.
	 */
	@Override
	public void showProgressBar(boolean show) {
		if (show) {
			binding.progBarFeed.setVisibility(View.VISIBLE);
			binding.layoutTotal.setClickable(false);
		} else {
			binding.progBarFeed.setVisibility(View.GONE);
			binding.layoutTotal.setClickable(true);
		}
	}

	/**
	 * The shimmer placeholder and the total bar are never visible together; the total bar returns
	 * only when the shimmer hides.
	 */
	@Override
	public void showShimmer(Boolean show) {
		if (show){
			binding.shimmer.setVisibility(View.VISIBLE);
			binding.layoutTotal.setVisibility(View.GONE);
		}else{
			binding.shimmer.setVisibility(View.GONE);
			binding.layoutTotal.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void initializePresenter() {
		super.initializePresenter(presenter, this);
	}

	@Override
	public View getFragmentLayout() {
		binding = FragmentCartBinding.inflate(getLayoutInflater(), container, false);
		binding.layoutTotal.getBackground().mutate(); // its own copy of the shared shape, which it recolours
		return binding.getRoot();
	}

	@Override
	public void showToolbar() {

	}

	@Override
	public void hideValderixCash() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.container = container;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		// The adapter is attached before the network listener, because a connected emission calls
		// presenter.start, which can deliver items to the list.
		super.onViewCreated(view, savedInstanceState);
		setUpUIElements();
		// Keeps the no-internet text drawn above the list and total bar it overlaps.
		binding.textViewNoInternet.bringToFront();
		checkingNetworkFirstTime = true;
		navController = Navigation.findNavController(view);
		setNetworkListener();
		binding.btnShopNow.setOnClickListener(view1 -> onShopNowClick());
		binding.layoutTotal.setOnClickListener(view1 -> onProceedToCheckoutClick());
	}

	/**
	 * Observed with the view lifecycle owner, so the observer stops when the view is destroyed.
	 * Each connected emission calls presenter.start again, so regaining the network reloads the
	 * cart. Trace: connected at start gives a load and no hide call; going offline clears the
	 * first-time flag and shows the banner; reconnecting reloads and hides it.
	 */
	private void setNetworkListener() {
		Valderix.getConnectionLiveData().observe(getViewLifecycleOwner(), connected -> {
			if (connected) {
				presenter.start();
				isNetworkAvailable = true;
				if (!checkingNetworkFirstTime) {
					NetworkStateUtil.hideNoInternet(requireContext(), binding.textViewNoInternet);
				}
			} else {
				checkingNetworkFirstTime = false;
				isNetworkAvailable = false;
				NetworkStateUtil.showNoInternet(requireContext(), binding.textViewNoInternet);
			}
		});
	}

	private void setUpUIElements() {
		progressDialog = new ProgressDialog(getContext());
		// Tells the bottom sheet hosting the cart, through the default EventBus, to show its cross
		// icon.
		EventBus.getDefault().post(new BottomSheetFragment.SetCrossIcon());
		LinearLayoutManager recVwLayoutManager = new LinearLayoutManager(getContext());
		binding.recyclerVwFeed.setLayoutManager(recVwLayoutManager);
		binding.recyclerVwFeed.setItemAnimator(new DefaultItemAnimator());
		// Rows call back into this fragment for removals and quantity changes, so the listener is
		// set before the adapter is attached.
		adapter.setOnCartItemUpdateListener(this);
		binding.recyclerVwFeed.setAdapter(adapter);
	}

	@Override
	public void showEmptyScreen() {
		binding.recyclerVwFeed.setVisibility(View.GONE);
		binding.progBarFeed.setVisibility(View.GONE);
		binding.layoutTotal.setVisibility(View.GONE);
		binding.layoutEmptyCart.setVisibility(View.VISIBLE);
	}

	@Override
	public void addItems(ArrayList<BaseCartModel> items, boolean shouldClear) {
		// A null or empty list is ignored entirely, so even with shouldClear true the adapter
		// keeps its current rows.
		if (items != null && !items.isEmpty()) {
			adapter.addItems(items, shouldClear);
		}
	}

	@Override
	public void onItemRemovedFromCart(String packageCode) {
		new AlertDialog.Builder(getContext())
				.setMessage("Are you sure you want to remove this item ?")
				.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						presenter.removeItemFromCart(packageCode);
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.setCancelable(true).show();
	}

	@Override
	public void updateItemQuantity(String packageCode, int quantity) {
		presenter.addItemToCart(packageCode, quantity);
	}


	@Override
	public void showCartTotal(String total, int quantity) {
		binding.txtTotalPrice.setText(Utils.getFormattedPrice(total));
	}

	/**
	 * Offline, a toast is shown and nothing else happens; online, it opens the shop and posts
	 * OnDismiss so the bottom sheet closes.
	 */
	public void onShopNowClick() {
		if (isNetworkAvailable) {
			Utils.moveToGoodKart(getContext());
			EventBus.getDefault().post(new BottomSheetFragment.OnDismiss());
		} else {
			Toast.makeText(requireContext(), "No Internet", Toast.LENGTH_SHORT).show();
		}
	}

	public void onProceedToCheckoutClick() {
		if (isNetworkAvailable) {
			presenter.openSelectAddressActivity();
		} else {
			Toast.makeText(requireContext(), "No Internet", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The flag means disable: true gives the faded colour and a disabled bar, false the full
	 * colour and an enabled bar. The cast assumes the layout background is a GradientDrawable, and
	 * the mutate call in getFragmentLayout keeps the colour change off other views that share that
	 * shape.
	 */
	@Override
	public void shouldEnableCheckoutButton(boolean disable) {
		if (disable) {
			GradientDrawable gd = (GradientDrawable) binding.layoutTotal.getBackground();
			gd.setColor(getResources().getColor(R.color.transparent_valderix_red));
			binding.layoutTotal.setEnabled(false);
		} else {
			binding.layoutTotal.setEnabled(true);
			GradientDrawable gd = (GradientDrawable) binding.layoutTotal.getBackground();
			gd.setColor(getResources().getColor(R.color.valderix_red));
		}
	}

	@Override
	public void showOfferExpiredDialog() {
		new AlertDialog.Builder(getContext())
				.setMessage("Offers in some items of the cart has expired.")
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
						presenter.start();
					}
				}).setCancelable(false).show();
	}

	@Override
	public void showValderixCash(int valderixCash) {
		SpannableString spannable = new SpannableString("Redeem your ");
		spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

	}

	@Override
	public void openSelectAddressFragment(String cartId, ArrayList<String> packageCodes) {
		Bundle bundle = getArguments();
		if (bundle == null) {
			bundle = new Bundle();
		}
		bundle.putString("cartID", cartId);
		bundle.putSerializable("productCodes", packageCodes);
		if (navController != null && navController.getCurrentDestination() != null) {
			navController.navigate(R.id.action_cart_fragment_to_select_address, bundle);
		} else {
			Toast.makeText(requireContext(), "please try again", Toast.LENGTH_SHORT).show();
			EventBus.getDefault().post(new BottomSheetFragment.OnDismiss());
		}
	}

	@Override
	public boolean isActive() {
		if (getActivity() != null) {
			return !getActivity().isFinishing();
		}
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
