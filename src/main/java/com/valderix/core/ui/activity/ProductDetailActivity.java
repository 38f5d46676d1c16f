/*
 * Shows one product's detail page as a RecyclerView feed of rows, and handles the rows' callbacks,
 * the toolbar taps and EventBus events, mostly by passing them to the injected presenter. onCreate
 * sets up the list and listeners, takes the product package code from a deep link or an intent
 * extra, and then observes connectivity. Each time a connected value arrives, the presenter is
 * started with that code. The view methods here are then called to add rows, switch the bottom
 * buttons, show dialogs and redraw single rows. The isNetworkAvailable flag, kept by the
 * connectivity observer, gates the single-item cart actions and Buy now.
 */
package com.valderix.core.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.GetCartDetailResponse;
import com.valderix.core.apiResponse.GetProductDetailResponse;
import com.valderix.core.contract.ProductDetailContract;
import com.valderix.core.data.response.productDetail.BaseProductDetailModel;
import com.valderix.core.data.response.productDetail.ProductPriceDescription;
import com.valderix.core.data.response.productDetail.ProductShareModel;
import com.valderix.core.presenters.ProductDetailPresenter;
import com.valderix.core.ui.adapter.ProductDetailAdapter;
import com.valderix.core.ui.dialog.FrequentlyBoughtTogetherDialog;
import com.valderix.core.ui.dialog.ProductOfferDetailDialog;
import com.valderix.core.ui.fragment.ProductPinCodeFragment;
import com.valderix.core.ui.fragment.SelectFlavourFragment;
import com.valderix.core.ui.viewHolders.productDetail.FrequentlyBoughtTogetherHolder;
import com.valderix.core.ui.viewHolders.productDetail.GoldMembershipOfferHolder;
import com.valderix.core.ui.viewHolders.productDetail.ImageCarousalHolder;
import com.valderix.core.ui.viewHolders.productDetail.ProductAvailabilityHolder;
import com.valderix.core.ui.viewHolders.productDetail.ProductBankOffersHolder;
import com.valderix.core.ui.viewHolders.productDetail.ProductFlavourHolder;
import com.valderix.core.ui.viewHolders.productDetail.ProductInfoHolder;
import com.valderix.core.ui.viewHolders.productDetail.ProductOfferHolder;
import com.valderix.core.ui.viewHolders.productDetail.ProductPriceDescriptionHolder;
import com.valderix.core.ui.viewHolders.productDetail.ProductRecommendationHolder;
import com.valderix.core.ui.viewHolders.productDetail.ProductShareHolder;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.NetworkStateUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityProductDetailBinding;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.HttpUrl;

/**
 * Implements the contract view plus one listener interface per row holder. setUpUIElements
 * registers each of these on the adapter, so row events arrive as calls on this activity.
 */
public class ProductDetailActivity extends Hilt_ProductDetailActivity<ProductDetailPresenter> implements ProductDetailContract.View,
        ProductAvailabilityHolder.ProductAvailabilityListener, ProductShareHolder.ProductShareListener, ProductFlavourHolder.ProductFlavourChangeListener, ImageCarousalHolder.ImageClickListener, ProductBankOffersHolder.BankOfferClickListener, ProductRecommendationHolder.RecommendedProductListener,
        FrequentlyBoughtTogetherHolder.AddToCartClickListener, GoldMembershipOfferHolder.GoldMembershipClickListener, ProductInfoHolder.OnTNCClickListener, ProductPriceDescriptionHolder.AddToCartOnClickListener, ProductOfferHolder.BuyMembershipListener {

    /**
     * Null until getMainLayout inflates it, so any view access needs that call to have happened
     * first.
     */
    public ActivityProductDetailBinding binding;
    private EventBus mEventBus;

    /**
     * Package-private so ProductDetailActivity_MembersInjector can assign it directly, as it does
     * for presenter.
     */
    @Inject
    ProductDetailAdapter adapter;
    @Inject
    ProductDetailPresenter presenter;
    /**
     * Stays null if neither the deep link nor the productPackageCode extra supplies a value, and
     * is passed to presenter.start as it is.
     */
    private String productPackageCode = null;
    /**
     * Starts true, so taps made before the first connectivity value is observed are not blocked.
     */
    private boolean isNetworkAvailable = true;
    private ProgressDialog progressDialog;
    /**
     * Stays true until the first reported disconnect. While it is true, a connected value skips
     * hiding the no-internet banner, because none has been shown.
     */
    private boolean isCheckingNetworkFirstTime;

    @Override
    protected View getMainLayout() {
        binding = ActivityProductDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void initializePresenter() {
        super.initializePresenter(presenter,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on each creation so the first connected value after a rebuild does not try to hide
        // a banner.
        isCheckingNetworkFirstTime = true;
        setUpUIElements();
        mayBeLoadDataFromDeepLink();
        Utils.setRioLpt(getIntent(), this);
        mEventBus = EventBus.getDefault();
        // Comes after setUpUIElements and mayBeLoadDataFromDeepLink, so the adapter is attached
        // and productPackageCode is set before the observer can call presenter.start.
        setNetworkListener();
        binding.imgVwBack.setOnClickListener(view -> onBackPress());
        binding.frmLytCart.setOnClickListener(view -> onCartIconClick());
        binding.imgVwSearch.setOnClickListener(view -> onSearchIconClick());
        binding.wallet.setOnClickListener(view -> onWalletClick());
        binding.walletBalance.setOnClickListener(view -> onWalletClick());
    }

    private void setNetworkListener() {
        // LiveData delivers to this observer only while the activity is started. presenter.start
        // runs for each connected value delivered, not only the first, so a reconnect reloads the
        // page.
        Valderix.getConnectionLiveData().observe(this, isConnected -> {
            if (isConnected) {
                isNetworkAvailable = true;
                presenter.start(productPackageCode);
                if (!isCheckingNetworkFirstTime)
                    NetworkStateUtil.hideNoInternet(this, binding.textViewNoInternet);
            } else {
                isCheckingNetworkFirstTime = false;
                isNetworkAvailable = false;
                NetworkStateUtil.showNoInternet(this, binding.textViewNoInternet);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsManager.setScreenName("Product page");
        // registerSticky also delivers the latest sticky event of each type an onEvent method
        // handles. The isRegistered guard avoids a second registration, which greenrobot EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    private void mayBeLoadDataFromDeepLink() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String uriString = intent.getDataString();
        // Only a VIEW intent with non-empty data is treated as a deep link; any other intent falls
        // through to the extra.
        if (Intent.ACTION_VIEW.equals(action) && !TextUtils.isEmpty(uriString)) {
            try {
                // HttpUrl.parse accepts only http and https, so the app scheme is rewritten first.
                // String.replace swaps every occurrence of the text, not only the prefix.
                if (uriString.startsWith("valderix:")) {
                    uriString = uriString.replace("valderix:", "https:");
                }
                HttpUrl httpUrl = HttpUrl.parse(uriString);
                // Takes the third path segment. For a path /a/b/CODE the segments are a, b and
                // CODE, so CODE becomes the package code.
                productPackageCode = httpUrl.pathSegments().get(2);
            } catch (Exception e) {
                // A null parse result or a path with fewer than three segments ends here and
                // leaves productPackageCode null.
                e.printStackTrace();
            }
        } else if (intent.hasExtra("productPackageCode")) {
            productPackageCode = intent.getStringExtra("productPackageCode");
        }

        // The source is read whichever way the package code was found.
        if (intent.hasExtra("source")) {
            presenter.setSource(intent.getStringExtra("source"));
        }
    }

    private void setUpUIElements() {
        // Created once here and reused by showProgressDialog and hideProgressDialog.
        progressDialog = new ProgressDialog(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerVwFeed.setLayoutManager(linearLayoutManager);
        binding.recyclerVwFeed.setItemAnimator(new DefaultItemAnimator());
        adapter.setProductAvailabilityListener(this);
        adapter.setProductShareListener(this);
        adapter.setProductFlavourChangeListener(this);
        adapter.setImageClickListener(this);
        adapter.setBankOfferClickListener(this);
        adapter.setRecommendedProductListener(this);
        adapter.setAddToCartClickListener(this);
        adapter.setGoldMembershipClickListener(this);
        adapter.setOnTNCClickListener(this);
        adapter.setAddToCartOnClickListener(this);
        adapter.setBuyMembershipListener(this);
        binding.recyclerVwFeed.setAdapter(adapter);
        binding.recyclerVwFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                // The cast relies on the LinearLayoutManager set just above.
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findFirstVisibleItemPosition();
                int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findLastVisibleItemPosition();
                // The flag turns false if any visible row is bound to a
                // FrequentlyBoughtTogetherHolder. With no rows, both positions are NO_POSITION
                // (-1), the lookup returns null and the flag stays true.
                boolean shouldShowFooterCTA = true;
                for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                    if (viewHolder instanceof FrequentlyBoughtTogetherHolder) {
                        shouldShowFooterCTA = false;
                    }
                }
                showFooterCTA(shouldShowFooterCTA);
            }
        });

        // Gold status is read once here, when the UI is set up.
        if (!AppPreferences.isGoldMember(this)) {
            binding.wallet.setImageResource(R.drawable.non_gold_wallet);
        } else {
            binding.wallet.setImageResource(R.drawable.wallet);
        }
        // The stored balance is turned into a string and then formatted for display.
        String wallet = String.valueOf(AppPreferences.getWalletBalance(this));
        binding.walletBalance.setText(Utils.getFormattedPrice(wallet));
    }

    @Override
    public void updateItemInCartCount() {
        // Plays the rotate animation on the count badge, then redraws the toolbar cart icon and
        // count from stored state. Runs from onResume and on each UpdateCartItem bus event.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        binding.txtVwCartCount.startAnimation(animation);
        Utils.setGoodKartIconWithCount(this, null, binding.icToolbarCart, null, binding.txtVwCartCount);
    }

    private void showFooterCTA(boolean shouldShowFooterCTA) {
        binding.layoutCta.setVisibility(View.GONE);
    }

    @Override
    public void showFrequentlyBoughtTogether(GetProductDetailResponse.AdditionalproductDetailsBean additionalProductDetailBean, GetProductDetailResponse.ProductDetailsBean productDetailsBean) {
        FrequentlyBoughtTogetherDialog frequentlyBoughtTogetherDialog = new FrequentlyBoughtTogetherDialog(this, additionalProductDetailBean, productDetailsBean, new FrequentlyBoughtTogetherDialog.FrequentlyBoughtDialogListener() {
            @Override
            public void openBuyNow(String deepLink) {
                // The dialog's Buy now and add-to-cart choices go to the same presenter calls used
                // by the page itself.
                presenter.openBuyNowLink(deepLink);
            }

            @Override
            public void addProductsToCart(ArrayList<String> productIds) {
                presenter.addItemToCart(productIds, true);
            }
        });
        frequentlyBoughtTogetherDialog.show();
    }

    public void onBackPress() {
        onBackPressed();
    }

    @Override
    public void onAddToCartClick() {
        // Reads the flag last set by the connectivity observer rather than checking the network
        // again. The next three handlers follow the same rule.
        if (isNetworkAvailable)
            presenter.onAddToCartOrGoToCartClick();
        else
            Utils.showToast(this, "No Internet");
    }

    @Override
    public void onBuyNowClick() {
        if (isNetworkAvailable)
            presenter.onBuyNowClick();
        else
            Utils.showToast(this, "No Internet");
    }

    @Override
    public void updateItemQuantity(String itemCode, int qty, String type) {
        if (isNetworkAvailable)
            presenter.addItemToCart(itemCode, qty, type);
        else
            Utils.showToast(this, "No Internet");
    }

    @Override
    public void onItemRemovedFromCart(String itemCode, String productType) {
        if (isNetworkAvailable)
            presenter.removeItemFromCart(itemCode, productType);
        else
            Utils.showToast(this, "No Internet");
    }

    public void onCartIconClick() {
        // Opens the cart sheet, then logs the click with the current stored cart item count.
        Utils.showBottomSheetFragment(this, R.navigation.cart_nav);

        Map<String, String> eventData = new HashMap<>();
        eventData.put("Screen", "PD page");
        eventData.put("items", String.valueOf(AppPreferences.getItemInCartCount(this)));
        AnalyticsManager.sendLocalyticsEvent(this, eventData, "Cart clicked");
    }


    public void onSearchIconClick() {
        startActivity(new Intent(this, GoodkartSearchActivity.class));

    }

    @Override
    public boolean isActive() {
        // Turns false once the activity is finishing, so callers can tell when not to update this
        // view.
        return !isFinishing();
    }

    @Override
    public void addItems(ArrayList<BaseProductDetailModel> items, boolean clear) {
        // A null or empty list is ignored, so the adapter keeps its rows even when clear is true.
        if (items != null && !items.isEmpty())
            adapter.addItems(items, clear);
    }

    @Override
    public void showProgressBar(boolean isShow) {
        if (isShow) {
            binding.progBarFeed.setVisibility(View.VISIBLE);
        } else {
            binding.progBarFeed.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLayoutCTA() {
        binding.layoutCta.setVisibility(View.GONE);
    }

    @Override
    public void setUpCTA(boolean isAvailable, boolean isItemPresentInCart) {
        if (isAvailable) {
            binding.btnOutOfStock.setVisibility(View.VISIBLE);
            binding.btnAddToCartOrGoToCart.setVisibility(View.GONE);
            binding.btnBuyNow.setVisibility(View.GONE);
        } else if (isItemPresentInCart) {
            binding.btnOutOfStock.setVisibility(View.GONE);
            binding.btnAddToCartOrGoToCart.setText("Go to cart");
            binding.btnAddToCartOrGoToCart.setVisibility(View.VISIBLE);
            binding.btnAddToCartOrGoToCart.setBackgroundColor(getResources().getColor(R.color.green_cta));
            binding.btnAddToCartOrGoToCart.setTextColor(getResources().getColor(R.color.white));
            binding.btnBuyNow.setVisibility(View.VISIBLE);
        } else {
            binding.btnOutOfStock.setVisibility(View.GONE);
            binding.btnAddToCartOrGoToCart.setText("Add to cart");
            binding.btnAddToCartOrGoToCart.setVisibility(View.VISIBLE);
            binding.btnBuyNow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void changeAddToCartOrGoToCartText(String text) {
        // Applies the green style whatever text is passed in.
        binding.btnAddToCartOrGoToCart.setText(text);
        binding.btnAddToCartOrGoToCart.setBackgroundColor(getResources().getColor(R.color.green_cta));
        binding.btnAddToCartOrGoToCart.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void showProgressDialog() {
        // Not cancelable by back press or outside taps, so it stays up until hideProgressDialog
        // dismisses it.
        if (progressDialog != null) {
            progressDialog.setMessage("Please wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void updateProductAvailabilityStatus(int adapterPosition, String pincode, boolean isAvailable) {
        // Only a ProductShareModel row is updated; for any other row type the call does nothing
        // and nothing is redrawn.
        BaseProductDetailModel productDetailModel = adapter.getItemAtPosition(adapterPosition);
        if (productDetailModel instanceof ProductShareModel) {
            ((ProductShareModel) productDetailModel).pincode = pincode;
            if (isAvailable)
                ((ProductShareModel) productDetailModel).productAvailability = ProductShareModel.ProductAvailability.AVAILABLE;
            else
                ((ProductShareModel) productDetailModel).productAvailability = ProductShareModel.ProductAvailability.NOT_AVAILABLE;
            // Rebinds the row so the holder reads the new pincode and availability from the model.
            adapter.notifyItemChanged(adapterPosition);
        }
    }

    @Override
    public void checkProductServiceability(String pincode, int adapterPosition) {
        // Passes the row position along so a result can be written back to that same row.
        presenter.checkProductAvailability(pincode, adapterPosition);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart badge whenever the page returns to the front, for example after the
        // cart sheet or another screen changed the cart.
        updateItemInCartCount();
    }

    @Override
    public void onProductShareClick() {
        presenter.onProductShareClick();
    }

    @Override
    public void onProductPincodeClick(Bundle bundle) {
        // The sheet's result comes back here as the OnPinCodeSelect bus event, which is handled
        // below.
        Utils.showBottomSheetFragmentWithData(this, R.navigation.product_pincode_nav, bundle);
    }

    @Override
    public void onProductFlavourClick(Bundle bundle) {
        // The flavour choice comes back as the OnFlavourSelect bus event, which is handled below.
        Utils.showBottomSheetFragmentWithData(this, R.navigation.select_flavour_nav, bundle);
    }

    @Override
    public void onImageClicked(List<GetProductDetailResponse.ProductDetailsBean.MediaBean> medias, int selectedPosition) {
        presenter.onImageClicked(medias, selectedPosition);

    }

    @Override
    public void onBankOfferClick(GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean offersDetailsBean) {
        // Shown directly from the row's offer data, without a presenter call.
        ProductOfferDetailDialog dialog = new ProductOfferDetailDialog(this, offersDetailsBean);
        dialog.show();

    }

    @Override
    public void onRecommendedProductClick(String recommendedProductId) {
        presenter.onRecommendedProductClick(recommendedProductId);

    }

    @Override
    public void onAddToCartClick(ArrayList<String> productCodes) {
        presenter.addItemToCart(productCodes, true);
    }

    @Override
    public void onBuyMembershipClicked() {
        presenter.onBuyMembershipClicked();
    }

    @Override
    public void showToastMessage(String toastMessage) {
        // Uses Toast.LENGTH_LONG, unlike the short Utils toasts used for the no-network case.
        Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideBuyNowButton() {
        binding.btnBuyNow.setVisibility(View.GONE);
    }

    @Override
    public void hideAddToCartButton() {
        binding.btnAddToCartOrGoToCart.setVisibility(View.GONE);
    }

    @Override
    public void showAlertDialog(String alertDialogMessage) {
        // The single Ok button only dismisses the dialog; no action follows.
        AlertDialog.Builder builder = new AlertDialog.Builder(ProductDetailActivity.this);
        builder.setMessage(alertDialogMessage);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void openCartDialog() {
        Utils.showBottomSheetFragment(this, R.navigation.cart_nav);
    }

    @Override
    public void openSelectAddress(Bundle bundle) {
        Utils.showBottomSheetFragmentWithData(this, R.navigation.select_address_nav, bundle);
    }

    @Override
    public void onTNCClicked(String message) {
        final Dialog rechargeConfirmationDialog = new Dialog(this);
        rechargeConfirmationDialog.setCancelable(true);
        rechargeConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Anchors the dialog to the bottom of the screen; the slide-up animation is set below.
        rechargeConfirmationDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        rechargeConfirmationDialog.setContentView(R.layout.dialog_gold_offer_tnc);
        // Set after setContentView so the window spans the full width and wraps its content's
        // height.
        rechargeConfirmationDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        rechargeConfirmationDialog.getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;
        // A colour of 0 is fully transparent, so only the layout's own background shows.
        rechargeConfirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // The lookup must follow setContentView, or the view is not found.
        CustomFontTextView tncTxtView = rechargeConfirmationDialog.findViewById(R.id.txt_gf_description);
        // The message is parsed as HTML, so tags in it render as formatting.
        tncTxtView.setText(Html.fromHtml(message));
        rechargeConfirmationDialog.show();
    }

    public void onEvent(HomeScreenActivity.UpdateCartItem updateCartItem) {
        updateItemInCartCount();
    }

    @Override
    public void setCartData(GetCartDetailResponse cartDetailResponseModel) {
        // 243 is the adapter view type of the price description item
        int adapterPosition = adapter.getItemPositionByType(243);
        // When a model is returned, the presenter copies the cart quantities from the response
        // into it. The row at that position is redrawn in either case.
        ProductPriceDescription productPriceDescription = (ProductPriceDescription) adapter.getItemAtPosition(adapterPosition);
        if (productPriceDescription != null) {
            presenter.updateProductQuantityInModel(productPriceDescription, cartDetailResponseModel);
        }
        adapter.notifyItemChanged(adapterPosition);
    }

    public void onEvent(SelectFlavourFragment.OnFlavourSelect flavourSelect) {
        // Hands the newly chosen package code to the presenter.
        presenter.onProductFlavourChanged(flavourSelect.productPackageCode);
    }

    public void onEvent(ProductPinCodeFragment.OnPinCodeSelect pinCodeSelect) {
        // Goes through the same path as a direct call, so only a ProductShareModel row at that
        // position changes.
        updateProductAvailabilityStatus(pinCodeSelect.adapterPosition, pinCodeSelect.pincode, pinCodeSelect.isServiceable);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the registration in onStart, so no events arrive here while the activity is
        // stopped. Sticky events are delivered again at the next start.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void openGoldMembershipPage() {
        Intent intent = new Intent(this, GoldMembershipActivity.class);
        moveToNextScreen(intent, false);
    }

    public void onWalletClick() {
        Intent intent = new Intent(this, ValderixCashActivity.class);
        moveToNextScreen(intent, false);
        // Logged after navigation starts, with values read from preferences at the moment of the
        // click.
        AnalyticsManager.sendLocalyticsEvent(this, getEventData(), "Valderix_Wallet_Icon_Clicked_App");
    }

    /**
     * Every value is a string. GoldMember is "1" for gold members and "0" otherwise.
     */
    public Map getEventData() {
        Map<String, String> eventData = new HashMap<>();
        eventData.put("ScreenName", "PD Page");
        eventData.put("WalletBalance", String.valueOf(AppPreferences.getWalletBalance(ProductDetailActivity.this)));
        eventData.put("ValderixCash", String.valueOf(AppPreferences.getValderixCash(ProductDetailActivity.this)));
        eventData.put("GoldMember", AppPreferences.isGoldMember(ProductDetailActivity.this) ? "1" : "0");
        return eventData;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }
}
