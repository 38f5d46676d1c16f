/*
 * Drives the checkout address screen: start reads the cart id, product codes, buy-now flag and
 * source from a Bundle, sets the title and loads the user's saved addresses into the list.
 * Choosing an address starts a chain of asynchronous use cases, each begun from the previous one's
 * success callback: a pincode availability check, then either a single-package checkout in buy-now
 * mode or mapping the address to the cart followed by a cart checkout, both ending on the order
 * summary screen. Saving and removing addresses run apart from this chain, and callbacks make no
 * view calls while isActive reports false.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.valderix.core.apiResponse.CartCheckoutResponse;
import com.valderix.core.apiResponse.CheckProductAvailabilityResponse;
import com.valderix.core.apiResponse.CheckoutProductPackageResponse;
import com.valderix.core.apiResponse.GetAddressResponse;
import com.valderix.core.apiResponse.MapAddressToCartResponse;
import com.valderix.core.apiResponse.RemoveAddressResponse;
import com.valderix.core.apiResponse.SaveUserAddressResponse;
import com.valderix.core.contract.SelectAddressFragmentContract;
import com.valderix.core.data.response.selectAddress.AddressItemModel;
import com.valderix.core.data.response.selectAddress.BuyProductDetailModel;
import com.valderix.core.data.response.selectAddress.SelectAddressHeaderModel;
import com.valderix.core.domain.CartCheckout;
import com.valderix.core.domain.CheckoutProductPackage;
import com.valderix.core.domain.GetBuyProductDetail;
import com.valderix.core.domain.GetProductAvailability;
import com.valderix.core.domain.GetUserAddresses;
import com.valderix.core.domain.MapAddressToCart;
import com.valderix.core.domain.RemoveAddress;
import com.valderix.core.domain.SaveUserAddress;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The use-case fields are set by injection after construction, so they must be in place before
 * start runs, because start calls getUserAddresses at once.
 */
public class SelectAddressFragmentPresenter extends BasePresenterImpl<SelectAddressFragmentContract.View> {

    @Inject
    GetUserAddresses getUserAddresses;
    @Inject
    SaveUserAddress saveUserAddress;
    @Inject
    MapAddressToCart mapAddressToCart;
    @Inject
    CartCheckout cartCheckout;
    @Inject
    GetBuyProductDetail getBuyProductDetail;
    @Inject
    CheckoutProductPackage checkoutProductPackage;
    @Inject
    RemoveAddress removeAddress;
    @Inject
    GetProductAvailability getProductAvailability;

    /**
     * Product detail row placed above the header row when the list is rebuilt after a save in
     * buy-now mode; while null that row is left out.
     */
    private BuyProductDetailModel productDetailModel;
    /**
     * Picks the checkout path after the availability check and decides whether the list gets a
     * header row; false unless the bundle says otherwise.
     */
    private boolean isFromBuyNowFlow = false;
    /**
     * Cart id sent with both the map-address and the cart-checkout requests; stays null when the
     * bundle has no cartID key.
     */
    private String cartID = null;
    /**
     * Product package codes used for the availability request, for analytics and, in buy-now, the
     * first one as the package to check out; start appends to this list, so calling start twice on
     * one presenter repeats the codes.
     */
    private ArrayList<String> productCodes = new ArrayList<>();
    /**
     * One header instance, reused as the first address row each time the list is built in buy-now
     * mode.
     */
    private SelectAddressHeaderModel selectAddressHeaderModel = new SelectAddressHeaderModel();
    /**
     * Screen source used to build orderSource when no stored preference value exists.
     */
    private String source;

    public SelectAddressFragmentPresenter(Context context) {
        super(context);
    }

    /**
     * Each key is read only when present, so missing keys keep the field defaults; the title and
     * the address load always follow, so view must be set before this call.
     */
    public void start(Bundle data) {
        if (data.containsKey("cartID"))
            cartID = data.getString("cartID");

        if (data.containsKey("productCodes"))
            productCodes.addAll(data.getParcelableArrayList("productCodes"));

        if (data.containsKey("isFromBuyNowFlow"))
            isFromBuyNowFlow = data.getBoolean("isFromBuyNowFlow", false);

        if(data.containsKey("source"))
            source = data.getString("source");

        if (isFromBuyNowFlow) {
            if (view.isActive())
                view.setTittle("Buy Now");

        } else {
            if (view.isActive())
                view.setTittle("Select Address");
        }

        getUserAddresses(isFromBuyNowFlow);
    }

    /**
     * Requests the user's addresses with an empty parameter map and turns them into list rows; the
     * shimmer covers the list until either callback ends it.
     */
    private void getUserAddresses(final boolean isFromBuyNowFlow) {

        HashMap<String, String> map = new HashMap<>();
        if (view.isActive())
            view.showShimmer(true);

        getUserAddresses.getUserAddressesResponse(map, new GetUserAddresses.GetUserAddressesCallBack() {
            @Override
            public void onGetUserAddressesLoaded(GetAddressResponse response) {
                // A null response goes through onDataNotAvailable, so it shows the same
                // add-address screen as a failed request.
                if (response == null) {
                    onDataNotAvailable();
                    return;
                }

                // For example, two saved addresses in buy-now mode give three rows: the header
                // first, then one AddressItemModel per address in the order the server sent them.
                if (response.personAddresses != null && !response.personAddresses.isEmpty()) {
                    ArrayList items = new ArrayList<>();

                    if (isFromBuyNowFlow) {
                        items.add(selectAddressHeaderModel);
                    }

                    for (GetAddressResponse.PersonAddressesBean bean : response.personAddresses) {
                        AddressItemModel itemModel = new AddressItemModel();
                        itemModel.personAddress = bean;
                        items.add(itemModel);
                    }

                    if (view.isActive()) {
                        view.showToolBar();
                        view.addItems(items, false);
                        view.showShimmer(false);
                    }
                } else {
                    // An empty or missing address list opens the add-address screen instead of
                    // showing an empty list.
                    if (view.isActive()) {
                        view.showToolBar();
                        view.showAddAddressScreen(true);
                        view.showShimmer(false);
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {
                if (view.isActive()) {
                    view.showToolBar();
                    view.showAddAddressScreen(true);
                    view.showShimmer(false);
                }
            }
        });
    }

    /**
     * Validation runs first; when it fails, isDeliveryAddressCorrect has already shown its toast
     * and no request is sent.
     */
    public void saveNewDeliveryAddress(String id, String name, String phone, String city, String pinCode, String line1, String tag) {
        if (isDeliveryAddressCorrect(name, phone, city, pinCode, line1, tag)) {

            HashMap<String, String> map = new HashMap<>();

            // The id is sent only when it is non-empty, so a null or blank id sends the address
            // with no id key at all.
            if((!TextUtils.isEmpty(id))) {
                map.put("id", id);
            }
            map.put("name", name);
            map.put("phoneNumber", phone);
            map.put("line1", line1);
            map.put("city", city);
            map.put("pincode", pinCode);

            // Tag is optional: it is not validated and is sent whenever it is non-null, so an
            // empty tag is still sent.
            if (tag != null)
                map.put("tag", tag);

            if (view != null) {
                view.showProgressDialog();
            }
            saveUserAddress.getSaveUserAddressResponse(map, new SaveUserAddress.SaveUserAddressCallBack() {
                @Override
                public void onSaveUserAddressLoaded(SaveUserAddressResponse response) {
                    // The returned list is turned into rows the same way as on load. In buy-now
                    // the header row leads, preceded by product detail when productDetailModel is set.
                    if (response.personAddresses != null && !response.personAddresses.isEmpty()) {
                        ArrayList items = new ArrayList<>();
                        if (isFromBuyNowFlow) {
                            if (productDetailModel != null)
                                items.add(productDetailModel);
                            items.add(selectAddressHeaderModel);
                        }
                        for (GetAddressResponse.PersonAddressesBean bean : response.personAddresses) {
                            AddressItemModel itemModel = new AddressItemModel();
                            itemModel.personAddress = bean;
                            items.add(itemModel);
                        }
                        if (view.isActive()) {
                            view.addItems(items, true);
                            view.hideProgressDialog();
                        }
                        // The analytics event fires only after a non-empty list comes back,
                        // carrying the package codes rendered by Arrays.toString.
                        Map<String, String> values = new HashMap<>();
                        values.put("Screen", "Select Address");
                        values.put("PackageCodes", Arrays.toString(Utils.getStringArray(productCodes)));
                        AnalyticsManager.sendLocalyticsEvent(baseContext, values, "GoodKart Save and Deliver here clicked");
                    } else if (view.isActive()) {
                        view.hideProgressDialog();
                    }
                }

                @Override
                public void onDataNotAvailable() {
                    if (view.isActive()) {
                        view.hideProgressDialog();
                    }
                }
            });
        }
    }

    /**
     * A null selection is ignored. Otherwise the analytics event goes out first, then the
     * address's pincode and its numeric id, as a string, start the availability check that leads
     * to checkout.
     */
    public void deliveryHere(GetAddressResponse.PersonAddressesBean personAddressesBean) {

        if (personAddressesBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("Screen", "Select Address");
            map.put("PackageCodes", Arrays.toString(Utils.getStringArray(productCodes)));
            AnalyticsManager.sendLocalyticsEvent(baseContext, map, "GoodKart Deliver to this address");
            checkIfTheProductsAreServiceable(personAddressesBean.pincode, String.valueOf(personAddressesBean.id));
        }
    }

    /**
     * Removal does not reload the list; on success the view gets adapterPosition back through
     * afterAddressRemove, and on failure the rows are left unchanged.
     */
    public void onRemoveAddress(int id,final int adapterPosition) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        if (view.isActive()) {
            view.showProgressDialog();
        }
        removeAddress.removePersonAddress(map, new RemoveAddress.RemoveAddressCallBack() {
            @Override
            public void onDataLoaded(RemoveAddressResponse response) {
                if(view.isActive()){
                    view.hideProgressDialog();
                    view.afterAddressRemove(adapterPosition);
                }
            }
            @Override
            public void onDataNotAvailable() {
                if (view.isActive()) {
                    view.hideProgressDialog();
                }
            }
        });
    }

    /**
     * Asks whether the products can be delivered to pinCode before any checkout starts; personId
     * is only carried through to the checkout step.
     */
    private void checkIfTheProductsAreServiceable(String pinCode,final String personId){

        HashMap<String,String> map = new HashMap<>();
        map.put("pinCode", pinCode);

        // Codes go in as indexed keys, so codes A1 and B2 become productPackagesCode[0]=A1 and
        // productPackagesCode[1]=B2, next to pinCode.
        for (int i = 0; i < productCodes.size(); i++) {
            map.put("productPackagesCode" + "[" + i + "]", productCodes.get(i));
        }

        if (view.isActive()) {
            view.showProgressDialog();
        }

        getProductAvailability.GetProductAvailabilityResponse(map, new GetProductAvailability.GetProductAvailabilityCallback() {
            @Override
            public void onDataFetched(CheckProductAvailabilityResponse response) {
                // Checkout goes on only for a pincode the store serves; any other is refused as an
                // error is.
                if (response != null && !response.serviceable) {
                    onError("Pincode is not serviceable.");
                } else if(response != null){
                    // Buy-now checks out one package straight away, while the cart path must first
                    // attach the address to cartID and only then check the cart out.
                    if (isFromBuyNowFlow) {
                        checkoutProductPackage(personId);
                        if (view.isActive()) {
                            view.hideProgressDialog();
                        }

                    } else {
                        // The cart path starts only while the view is active, so a response that
                        // arrives after that starts no cart request.
                        if (view.isActive()) {
                            mapAddressToCart(personId);
                            view.hideProgressDialog();
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                if(view.isActive()){
                    view.showToastMessage(error);
                    view.hideProgressDialog();
                }
            }
        });
    }

    /**
     * Attaches the chosen address to the cart. Success ignores the response body and goes straight
     * to checkoutCart, the only route by which the cart path reaches checkout.
     */
    private void mapAddressToCart(String personId) {

        HashMap<String, String> map = new HashMap<>();
        map.put("personAddressId", personId);
        map.put("cartId", cartID);

        if (view != null) {
            view.showProgressDialog();
        }
        mapAddressToCart.getMapAddressToCartResponse(map, new MapAddressToCart.MapAddressToCartCallBack() {
            @Override
            public void onMapAddressToCartLoaded(MapAddressToCartResponse response) {
                checkoutCart();
            }

            @Override
            public void onDataNotAvailable() {
                if (view.isActive()) {
                    view.hideProgressDialog();
                }
            }
        });
    }

    /**
     * Checks out cartID with an orderSource chosen in this order: the stored preference value,
     * then source, then a default.
     */
    private void checkoutCart() {

        HashMap<String, String> map = new HashMap<>();
        map.put("cartId", cartID);
        if (!TextUtils.isEmpty(AppPreferences.getRioOrderLpt(baseContext))) {
            map.put("orderSource", AppPreferences.getRioOrderLpt(baseContext));
        } else if (!TextUtils.isEmpty(source)) {
            // Source gets the MA- prefix unless it already contains MA, and -394 is added either
            // way. HOME gives MA-HOME-394 and MA-HOME gives MA-HOME-394. SUMMARY gives
            // SUMMARY-394, since the test is contains. With neither a preference nor a source the
            // value is MA-CART-394.
            if (source.contains("MA"))
                map.put("orderSource", source + "-394");
            else
                map.put("orderSource", "MA-" + source + "-394");

        } else {
            map.put("orderSource", "MA-CART-394");
        }

        if (view.isActive()) {
            view.showProgressDialog();
        }

        cartCheckout.getCartCheckoutResponse(map, new CartCheckout.GetCartCheckoutCallBack() {
            @Override
            public void onCartCheckoutLoaded(CartCheckoutResponse response) {
                // On success the response's order code opens the order summary; on failure the
                // error text is shown as a toast.
                if (view.isActive()) {
                    view.hideProgressDialog();
                    view.openOrderSummaryScreen(response.orderCode);
                }
            }

            @Override
            public void onDataNotAvailable(String error) {
                if (view.isActive()) {
                    view.hideProgressDialog();
                    view.showToastMessage(error);
                }
            }
        });
    }

    /**
     * Buy-now checkout sends only the first product code together with the address id. With no
     * codes or an empty addressId the method returns with no request and no message.
     */
    private void checkoutProductPackage(String addressId) {
        if (productCodes != null && !productCodes.isEmpty() && !TextUtils.isEmpty(addressId)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("productPackageCode", productCodes.get(0));
            map.put("addressId", addressId);
            // OrderSource follows the same order as in checkoutCart but without the -394 suffix:
            // HOME gives MA-HOME, and an empty source with no preference gives MA-CART.
            if (!TextUtils.isEmpty(AppPreferences.getRioOrderLpt(baseContext))) {

                map.put("orderSource", AppPreferences.getRioOrderLpt(baseContext));

            } else if (!TextUtils.isEmpty(source)) {
                if (source.contains("MA"))
                    map.put("orderSource", source);
                else
                    map.put("orderSource", "MA-" + source);

            } else {

                map.put("orderSource", "MA-CART");
            }

            if (view.isActive()) {
                view.showProgressDialog();
            }
            checkoutProductPackage.getCheckoutProductPackageResponse(map, new CheckoutProductPackage.CheckoutProductPackageCallBack() {
                @Override
                public void onCheckoutProductPackageDataLoaded(CheckoutProductPackageResponse response) {
                    if (view.isActive()) {
                        view.hideProgressDialog();
                        view.openOrderSummaryScreen(response.orderCode);
                    }
                }

                @Override
                public void onDataNotAvailable(String error) {
                    if (view.isActive()) {
                        view.hideProgressDialog();
                        view.showToastMessage(error);
                    }
                }
            });
        }
    }

    /**
     * Fields are checked in a fixed order, and the check stops at the first problem with a single
     * toast, so only one message shows at a time; tag is never checked.
     */
    private boolean isDeliveryAddressCorrect(String name, String phone, String city, String pinCode, String line1, String tag) {

        if (TextUtils.isEmpty(name)) {
            if (view.isActive())
                view.showToastMessage("Please enter the name.");
            return false;
        }

        if (TextUtils.isEmpty(phone)) {
            if (view.isActive())
                view.showToastMessage("Please enter the mobile number.");
            return false;
        }

        // Only the length is checked: 10 or more characters of any kind pass, while 9876543, at 7
        // characters, is refused.
        if (phone.length() < 10) {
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

        if (TextUtils.isEmpty(line1)) {
            if (view.isActive())
                view.showToastMessage("Please enter the address.");
            return false;
        }

        return true;
    }
}
