/*
 * Runs the address step of a checkout. start reads the launch bundle, then either loads a buy-now
 * product and after it the user's addresses, or loads the addresses straight away, and passes list
 * models to the view. Picking an address starts a pincode serviceability check. That check then
 * leads either to a single-package checkout that opens a payment web page, or to attaching the
 * address to the cart, checking the cart out and handing payment options to the view. Saving a new
 * address validates the form and then redraws the list. The use-case fields must be injected
 * before start, and the values start reads from the bundle steer the later steps.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.CartCheckoutResponse;
import com.valderix.core.apiResponse.CheckProductAvailabilityResponse;
import com.valderix.core.apiResponse.CheckoutProductPackageResponse;
import com.valderix.core.apiResponse.GetAddressResponse;
import com.valderix.core.apiResponse.GetBuyProductResponse;
import com.valderix.core.apiResponse.MapAddressToCartResponse;
import com.valderix.core.apiResponse.SaveUserAddressResponse;
import com.valderix.core.contract.SelectAddressContract;
import com.valderix.core.data.response.selectAddress.AddNewAddressModel;
import com.valderix.core.data.response.selectAddress.AddressItemModel;
import com.valderix.core.data.response.selectAddress.BaseSelectAddressModel;
import com.valderix.core.data.response.selectAddress.BuyGoldMembershipModel;
import com.valderix.core.data.response.selectAddress.BuyProductDetailModel;
import com.valderix.core.data.response.selectAddress.SelectAddressAssuranceModel;
import com.valderix.core.data.response.selectAddress.SelectAddressHeaderModel;
import com.valderix.core.domain.CartCheckout;
import com.valderix.core.domain.CheckoutProductPackage;
import com.valderix.core.domain.GetBuyProductDetail;
import com.valderix.core.domain.GetProductAvailability;
import com.valderix.core.domain.GetUserAddresses;
import com.valderix.core.domain.MapAddressToCart;
import com.valderix.core.domain.SaveUserAddress;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.GoldMembershipActivity;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.core.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Keeps the view reference from BasePresenterImpl. Most view calls are guarded by isActive, so
 * callbacks that arrive after the screen has gone leave it alone.
 */
public class SelectAddressPresenter extends BasePresenterImpl<SelectAddressContract.View> {

    /**
     * These use cases are package-private so SelectAddressPresenter_MembersInjector can assign
     * them. Nothing here sets them, and they are called without null checks, so each must be
     * injected before it is used.
     */
    GetUserAddresses getUserAddresses;
    SaveUserAddress saveUserAddress;
    MapAddressToCart mapAddressToCart;
    GetProductAvailability getProductAvailability;
    CartCheckout cartCheckout;
    GetBuyProductDetail getBuyProductDetail;
    CheckoutProductPackage checkoutProductPackage;
    /**
     * Chooses the title, which header model heads the list, and whether a picked address leads to
     * a package checkout or a cart checkout.
     */
    private boolean isFromBuyNowFlow = false;
    /**
     * Stays null until the buy-product response arrives. saveNewDeliveryAddress tests it to choose
     * between the product card with header and an assurance model.
     */
    private BuyProductDetailModel productDetailModel;
    /**
     * Stays null unless the bundle holds cartID. It is sent as cartId by mapAddressToCart and
     * checkoutCart.
     */
    private String cartID = null;
    /**
     * The buy-now requests use only the first code, while the serviceability check sends every
     * code. start appends to this list, so calling start again adds the codes a second time.
     */
    private ArrayList<String> productCodes = new ArrayList<>();
    /**
     * Feeds orderSource only when no stored order-source preference is set.
     */
    private String source;
    /**
     * A single header instance, reused by both the address load and the save path in the buy-now
     * flow.
     */
    private SelectAddressHeaderModel selectAddressHeaderModel = new SelectAddressHeaderModel();

    public SelectAddressPresenter(Context context) {
        super(context);
    }

    /**
     * Each bundle key is optional, and a missing key leaves its default. The bundle itself must
     * not be null. The buy-now flow loads product details first and requests addresses only from
     * their success callback; the cart flow requests addresses at once.
     */
    public void start(Bundle bundle) {

        if (bundle.containsKey("cartID")) {
            cartID = bundle.getString("cartID");
        }

        if(bundle.containsKey("productCodes")){
            productCodes.addAll(bundle.getParcelableArrayList("productCodes"));
        }

        if(bundle.containsKey("isFromBuyNowFlow")){
            isFromBuyNowFlow = bundle.getBoolean("isFromBuyNowFlow",false);
        }

        if(bundle.containsKey("source")){
            source = bundle.getString("source");
        }

        // The title is set before the request starts, so it is visible while data loads.
        if(isFromBuyNowFlow) {
            if (view.isActive())
                view.setTittle("Buy Now");

            getBuyProductDetails();
        }else{
            if (view.isActive())
                view.setTittle("Select Address");

            getUserAddresses(isFromBuyNowFlow);
        }

    }

    /**
     * Requests details for the first product code only. With no codes nothing is sent, and in the
     * buy-now flow the address list then never loads, because getUserAddresses is called only from
     * the success callback below.
     */
    private void getBuyProductDetails(){
        if (productCodes != null && !productCodes.isEmpty()) {
            HashMap<String,String> params = new HashMap<>();
            params.put("productPackageCode",productCodes.get(0));
            getBuyProductDetail.getBuyProductDetailResponse(params, new GetBuyProductDetail.GetBuyProductDetailCallBack() {
                @Override
                public void onBuyProductDetailDataLoaded(GetBuyProductResponse getBuyProductResponse) {
                    // Stored in the field so that a later address save can put the product card
                    // back at the top of the rebuilt list.
                    productDetailModel = new BuyProductDetailModel();
                    productDetailModel.buyProductResponse = getBuyProductResponse;
                    if(view.isActive())
                        view.addItem(productDetailModel);

                    // The membership card is added only when the response has both a product
                    // detail and a membership offer.
                    if(getBuyProductResponse.productDetail != null && getBuyProductResponse.productDetail.membershipOfferSROBean != null){
                        BuyGoldMembershipModel buyGoldMembershipModel = new BuyGoldMembershipModel();
                        buyGoldMembershipModel.membershipOfferSROBean = getBuyProductResponse.productDetail.membershipOfferSROBean;

                        if(view.isActive())
                            view.addItem(buyGoldMembershipModel);
                    }

                    getUserAddresses(isFromBuyNowFlow);

                    Map<String, String> productCode = new HashMap<>();
                    // With no product detail, the analytics event is still sent, with a null
                    // product code.
                    productCode.put("productCode",getBuyProductResponse.productDetail != null ? getBuyProductResponse.productDetail.packageCode : null);
                    AnalyticsManager.setScreenData("Buy Now Screen",productCode);
                }

                @Override
                public void onDataNotAvailable() {

                }
            });
        }
    }

    /**
     * Requests addresses with an empty parameter map. The parameter shadows the field of the same
     * name, and callers pass the field. A null response changes nothing on screen.
     */
    private void getUserAddresses(boolean isFromBuyNowFlow) {
        HashMap<String, String> params = new HashMap<>();
        getUserAddresses.getUserAddressesResponse(params, new GetUserAddresses.GetUserAddressesCallBack() {
            @Override
            public void onGetUserAddressesLoaded(GetAddressResponse getAddressResponse) {

                if (getAddressResponse == null)
                    return;

                // A non-empty result becomes one list: an assurance model (cart flow) or the
                // shared header (buy-now flow), then one AddressItemModel per address, then an
                // add-new entry. For two addresses that is four items.
                if (getAddressResponse.personAddresses != null && !getAddressResponse.personAddresses.isEmpty()) {
                    ArrayList<BaseSelectAddressModel> itemList = new ArrayList<>();

                    if(!isFromBuyNowFlow) {
                        itemList.add(new SelectAddressAssuranceModel());
                    } else {
                        itemList.add(selectAddressHeaderModel);
                    }

                    for (GetAddressResponse.PersonAddressesBean addressesBean : getAddressResponse.personAddresses) {
                        AddressItemModel addressItemModel = new AddressItemModel();
                        addressItemModel.personAddress = addressesBean;
                        itemList.add(addressItemModel);
                    }

                    // The add-new entry is appended after the loop, so it always comes last.
                    itemList.add(new AddNewAddressModel());
                    if (view.isActive()) {
                        view.showToolBar();
                        view.addItems(itemList, false);
                    }
                } else {
                    // With no saved addresses, the view opens the add-address form instead of a
                    // list.
                    if (view.isActive()) {
                        view.showToolBar();
                        view.showAddAddressScreen();
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }


    /**
     * Runs only when isDeliveryAddressCorrect passes. An empty id is left out of the request and a
     * non-empty one is sent as id, so "" and null both send no id key.
     */
    public void saveNewDeliveryAddress(String id, String name, String phoneNumber, String city, String pinCode, String deliveryAddress, String type) {
        if (isDeliveryAddressCorrect(name, phoneNumber, city, pinCode, deliveryAddress, type)) {
            HashMap<String, String> saveAddress = new HashMap<>();

            if (!TextUtils.isEmpty(id)) {
                saveAddress.put("id", id);
            }
            saveAddress.put("name", name);
            saveAddress.put("phoneNumber", phoneNumber);
            // The address text is sent under line1 and the type under tag.
            saveAddress.put("line1", deliveryAddress);
            saveAddress.put("city", city);
            saveAddress.put("pincode", pinCode);
            saveAddress.put("tag", type);


            if (view != null)
                view.showProgressDialog();
            saveUserAddress.getSaveUserAddressResponse(saveAddress, new SaveUserAddress.SaveUserAddressCallBack() {
                @Override
                public void onSaveUserAddressLoaded(SaveUserAddressResponse saveUserAddressResponse) {

                    // If the response has no addresses, only the progress dialog is hidden and the
                    // list stays as it was.
                    if (saveUserAddressResponse.personAddresses == null || saveUserAddressResponse.personAddresses.isEmpty()) {
                        if (view.isActive())
                            view.hideProgressDialog();
                        return;
                    }

                    ArrayList<BaseSelectAddressModel> itemList = new ArrayList<>();

                    // In the buy-now flow the list starts with the stored product card and the
                    // shared header, or with an assurance model if product details never loaded.
                    // The cart flow adds no leading model, and this path adds no add-new entry.
                    if (isFromBuyNowFlow) {
                        if (productDetailModel != null) {
                            itemList.add(productDetailModel);
                            itemList.add(selectAddressHeaderModel);
                        } else {
                            itemList.add(new SelectAddressAssuranceModel());
                        }
                    }

                    for (GetAddressResponse.PersonAddressesBean addressesBean : saveUserAddressResponse.personAddresses) {
                        AddressItemModel addressItemModel = new AddressItemModel();
                        addressItemModel.personAddress = addressesBean;
                        itemList.add(addressItemModel);
                    }

                    if (view.isActive()) {
                        view.addItems(itemList, true);
                        view.hideProgressDialog();
                    }

                    Map<String, String> firstItemMap = new HashMap<>();

                    firstItemMap.put("Screen", "Select Address");
                    firstItemMap.put("PackageCodes", Arrays.toString(Utils.getStringArray(productCodes)));
                    AnalyticsManager.sendLocalyticsEvent(baseContext,firstItemMap,"GoodKart Save and Deliver here clicked");
                }

                @Override
                public void onDataNotAvailable() {
                    // On failure the dialog is hidden with no message to the user.
                    if (view.isActive())
                        view.hideProgressDialog();
                }
            });
        }
    }

    /**
     * Runs when the user picks an address. It logs the choice, then starts the serviceability
     * check with the address pincode and its id as text, so id 42 is passed as "42". A null
     * address does nothing.
     */
    public void deliveryHere(GetAddressResponse.PersonAddressesBean personAddressesBean) {
        if(personAddressesBean != null) {
            Map<String, String> firstItemMap = new HashMap<>();
            firstItemMap.put("Screen", "Select Address");
            firstItemMap.put("PackageCodes", Arrays.toString(Utils.getStringArray(productCodes)));
            AnalyticsManager.sendLocalyticsEvent(baseContext,firstItemMap,"GoodKart Deliver to this address");
            checkIfTheProductsAreServiceable(personAddressesBean.pincode,String.valueOf(personAddressesBean.id));
        }
    }

    /**
     * The intent carries no extras and is passed to the view only while it is active.
     */
    public void openBuyGoldMembershipScreen() {
        Intent intent = new Intent(baseContext, GoldMembershipActivity.class);
        if(view.isActive())
            view.moveToNextScreen(intent, false);

    }

    /**
     * Product codes are sent as indexed keys. For codes ["A","B"] that gives
     * productPackagesCode[0]=A and productPackagesCode[1]=B. Only a pincode the store serves moves on
     * to checkout.
     */
    private void checkIfTheProductsAreServiceable(String pinCode,final String personId){

        HashMap<String, String> params = new HashMap<>();
        params.put("pinCode", pinCode);
        for(int i = 0; i < productCodes.size(); i++) {
            params.put("productPackagesCode["+i+"]", productCodes.get(i));
        }

        if(view.isActive())
            view.showProgressDialog();

        getProductAvailability.GetProductAvailabilityResponse(params, new GetProductAvailability.GetProductAvailabilityCallback() {
            @Override
            public void onDataFetched(CheckProductAvailabilityResponse checkProductAvailabilityResponse) {
                // A response marked not serviceable goes through the same onError path as a
                // failure, so a toast shows and the dialog hides. A null response takes neither
                // branch.
                if (checkProductAvailabilityResponse != null && !checkProductAvailabilityResponse.serviceable) {
                    onError("Pincode is not serviceable.");
                } else if(checkProductAvailabilityResponse != null) {
                    // Buy-now checks out the package for this address directly. The cart flow
                    // first attaches the address to the cart, which then leads to checkoutCart.
                    if(isFromBuyNowFlow){
                        checkoutProductPackage(personId);

                        if(view.isActive())
                            view.hideProgressDialog();
                    } else {
                        // In the cart flow, mapAddressToCart is started only while the view is
                        // active.
                        if(view.isActive()) {
                            mapAddressToCart(personId);
                            view.hideProgressDialog();
                        }
                    }
                }

            }

            @Override
            public void onError(String message) {
                if(view.isActive()) {
                    view.showToastMessage(message);
                    view.hideProgressDialog();
                }
            }
        });
    }

    /**
     * Sends the address id and cartID together. On success it continues to checkoutCart without
     * reading the response.
     */
    private void mapAddressToCart(String personId) {

        HashMap<String, String> mapAddress = new HashMap<>();
        mapAddress.put("personAddressId", personId);
        mapAddress.put("cartId", cartID);

        if (view != null)
            view.showProgressDialog();

        mapAddressToCart.getMapAddressToCartResponse(mapAddress, new MapAddressToCart.MapAddressToCartCallBack() {
            @Override
            public void onMapAddressToCartLoaded(MapAddressToCartResponse mapAddressToCartResponse) {
                checkoutCart();

            }

            @Override
            public void onDataNotAvailable() {
                if (view.isActive())
                    view.hideProgressDialog();
            }
        });
    }

    /**
     * orderSource is chosen by priority. A stored preference value is used as it is. Otherwise
     * source is used with -394 appended, and with MA- put in front unless it already contains MA.
     * Otherwise the fixed MA-CART-394 is used. For example, source "HOME" gives MA-HOME-394, and
     * source "MA-HOME" gives MA-HOME-394.
     */
    private void checkoutCart() {
        HashMap<String, String> cartCheckout = new HashMap<>();
        cartCheckout.put("cartId", cartID);

        if (!TextUtils.isEmpty(AppPreferences.getRioOrderLpt(baseContext))) {
            cartCheckout.put("orderSource", AppPreferences.getRioOrderLpt(baseContext));
        } else if (!TextUtils.isEmpty(source)) {
            if (source.contains("MA")) {
                cartCheckout.put("orderSource", source + "-394");
            } else {
                cartCheckout.put("orderSource", "MA" + "-" + source + "-394");
            }
        } else {
            cartCheckout.put("orderSource", "MA-CART-394");
        }

        if (view.isActive())
            view.showProgressDialog();

        // On success the flow goes straight to startPayment, which hides the dialog. On failure
        // the dialog hides and the server message is shown.
        CartCheckout.GetCartCheckoutCallBack callback = new CartCheckout.GetCartCheckoutCallBack() {
            @Override
            public void onCartCheckoutLoaded(CartCheckoutResponse checkoutResponse) {
                startPayment(checkoutResponse);
            }

            @Override
            public void onDataNotAvailable(String message) {
                if (view.isActive()) {
                    view.hideProgressDialog();
                    view.showToastMessage(message);
                }
            }
        };
        // this. is required because the local map shadows the cartCheckout field.
        this.cartCheckout.getCartCheckoutResponse(cartCheckout, callback);
    }

    /**
     * Packs the checkout response into a JSONObject of payment options and passes it, with the
     * response keyId, to the view, which starts the checkout. The options are order id, amount,
     * currency, theme, prefill and retry. Any exception while building them, including
     * JSONException, is only logged, and the progress dialog stays as it was.
     */
    public void startPayment(CartCheckoutResponse checkoutResponse) {
        try {
            JSONObject options = new JSONObject();
            options.put("name", "MediShop");
            options.put("description", "Order ID: " + checkoutResponse.orderCode);
            options.put("image", "https://assets.example/imgs/product/icon_red_large.png");
            options.put("order_id", checkoutResponse.orderId);
            options.put("theme.color", "#3c0d24");
            options.put("theme.hide_topbar", true);
            options.put("currency", "INR");
            // amountPayable is passed unchanged; no unit conversion happens here.
            options.put("amount", checkoutResponse.amountPayable);
            options.put("prefill.email", "customer@mail.example");
            options.put("prefill.contact", "9000000000");

            // Retries are enabled with a limit of four, nested under the retry key.
            JSONObject retryObj = new JSONObject();
            retryObj.put("enabled", true);
            retryObj.put("max_count", 4);
            options.put("retry", retryObj);
            if (view.isActive()) {
                view.hideProgressDialog();
                view.startCheckoutProcess(options, checkoutResponse.keyId);
            }
        } catch (Exception e) {
            Log.e(Valderix.TAG, "Error in starting Razorpay Checkout", e);
        }
    }

    /**
     * Needs at least one product code and a non-empty address id; otherwise nothing is sent. Only
     * the first code is checked out. orderSource uses the same priority as checkoutCart but
     * without the -394 suffix, so source "HOME" gives MA-HOME and no source gives MA-CART.
     */
    private void checkoutProductPackage(String personId) {
        if(productCodes != null && !productCodes.isEmpty() && !TextUtils.isEmpty(personId)) {
            HashMap<String, String> productPackage = new HashMap<>();
            productPackage.put("productPackageCode", productCodes.get(0));
            productPackage.put("addressId", personId);

            if (!TextUtils.isEmpty(AppPreferences.getRioOrderLpt(baseContext))) {
                productPackage.put("orderSource", AppPreferences.getRioOrderLpt(baseContext));
            } else if (!TextUtils.isEmpty(source)) {
                if (source.contains("MA")) {
                    productPackage.put("orderSource", source);
                } else {
                    productPackage.put("orderSource", "MA" + "-" + source);
                }
            } else {
                productPackage.put("orderSource", "MA-CART");
            }


            if(view.isActive())
                view.showProgressDialog();

            checkoutProductPackage.getCheckoutProductPackageResponse(productPackage, new CheckoutProductPackage.CheckoutProductPackageCallBack() {
                @Override
                public void onCheckoutProductPackageDataLoaded(CheckoutProductPackageResponse productPackageResponse) {
                    // On success two screens are requested in order: the home screen with
                    // FLAG_ACTIVITY_CLEAR_TOP, then the payment web view.
                    Intent intent = new Intent(baseContext, HomeScreenActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    if(view.isActive()) {
                        view.hideProgressDialog();
                        view.moveToNextScreen(intent, false);
                    }
                    Intent intentHealthPackagePaymentScreen = new Intent(baseContext, BrowserWebViewActivity.class);
                    // redirectPath is extended by DeepLinksUtil and passed to the web view in the
                    // url extra.
                    String paymentUrl = productPackageResponse.redirectPath;
                    paymentUrl = DeepLinksUtil.addDeepLinkParameters(baseContext,paymentUrl);
                    intentHealthPackagePaymentScreen.putExtra("url", paymentUrl);
                    if(view.isActive()) {
                        view.hideProgressDialog();
                        view.moveToNextScreen(intentHealthPackagePaymentScreen, false);
                    }
                }

                @Override
                public void onDataNotAvailable(String message) {
                    if(view.isActive()){
                        view.hideProgressDialog();
                        view.showToastMessage(message);
                    }
                }
            });
        }
    }


    /**
     * Checks the fields in a fixed order and stops at the first failure with one toast, so the
     * user sees a single message at a time. The phone number must be non-empty and at least 10
     * characters long; only its length is checked, so "123456789a" passes. The other fields only
     * need to be non-empty.
     */
    private boolean isDeliveryAddressCorrect(String name, String phoneNumber, String city, String pinCode, String deliveryAddress, String type) {
        if (TextUtils.isEmpty(name)) {
            if (view.isActive())
                view.showToastMessage("Please enter the name.");

            return false;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            if (view.isActive())
                view.showToastMessage("Please enter the mobile number.");

            return false;
        }
        if (phoneNumber.length() < 10) {
            if (view.isActive())
                view.showToastMessage("Please enter a valid mobile number.");

            return false;
        }
        if (TextUtils.isEmpty(city)) {
            if (view.isActive())
                view.showToastMessage("Please enter the city.");

            return false;
        }
        if (TextUtils.isEmpty(pinCode)) {
            if (view.isActive())
                view.showToastMessage("Please enter the pinCode.");

            return false;
        }
        if (TextUtils.isEmpty(deliveryAddress)) {
            if (view.isActive())
                view.showToastMessage("Please enter the address.");

            return false;
        }
        if (TextUtils.isEmpty(type)) {
            if (view.isActive())
                view.showToastMessage("Please select the type.");

            return false;
        }

        return true;
    }
}
