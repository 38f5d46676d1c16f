/*
 * Drives a product page: it loads the product detail, turns the response into an ordered list of
 * row models for the view, and reacts to the page's actions (pin code checks, cart add and remove,
 * buy now, share, flavour switch, image gallery, recommended products). Three fields carry state
 * between these actions. productPackageCode is the current product, and it is replaced by the
 * server's package code once a load arrives. getProductDetailResponse is the cached last response,
 * which the click handlers read. cartID is the cart id captured from an add-to-cart reply.
 * onBuyNowClick reads the cached response directly, so it needs a completed detail load first.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.apiResponse.CheckProductAvailabilityResponse;
import com.valderix.core.apiResponse.GetCartDetailResponse;
import com.valderix.core.apiResponse.GetProductDetailResponse;
import com.valderix.core.contract.ProductDetailContract;
import com.valderix.core.data.response.productDetail.BaseProductDetailModel;
import com.valderix.core.data.response.productDetail.EmptySpaceModel;
import com.valderix.core.data.response.productDetail.FrequentlyBoughtTogetherModel;
import com.valderix.core.data.response.productDetail.ImageCarousalModel;
import com.valderix.core.data.response.productDetail.ProductBankOffersModel;
import com.valderix.core.data.response.productDetail.ProductDescriptionDetailModel;
import com.valderix.core.data.response.productDetail.ProductDescriptionElementsModel;
import com.valderix.core.data.response.productDetail.ProductDescriptionTestimonialsModel;
import com.valderix.core.data.response.productDetail.ProductDescriptionTittleModel;
import com.valderix.core.data.response.productDetail.ProductDetailMoreInformationModel;
import com.valderix.core.data.response.productDetail.ProductFlavourModel;
import com.valderix.core.data.response.productDetail.ProductInfoModel;
import com.valderix.core.data.response.productDetail.ProductOfferModel;
import com.valderix.core.data.response.productDetail.ProductPriceDescription;
import com.valderix.core.data.response.productDetail.ProductRecommendationModel;
import com.valderix.core.data.response.productDetail.ProductShareModel;
import com.valderix.core.domain.AddItemToCart;
import com.valderix.core.domain.GetProductAvailability;
import com.valderix.core.domain.GetProductDetail;
import com.valderix.core.domain.RemoveItemFromCart;
import com.valderix.core.ui.activity.GoldMembershipActivity;
import com.valderix.core.ui.activity.ProductDetailActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.ImageGalleryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each request is sent through one of the four use-case fields as a map of string keys, and
 * results come back to anonymous callbacks that mostly check the view before touching it.
 */
public class ProductDetailPresenter extends BasePresenterImpl<ProductDetailContract.View> {

    /**
     * Package-private use-case fields; nothing in this class assigns them, and every request goes
     * through them.
     */
    GetProductDetail getProductDetail;
    GetProductAvailability getProductAvailability;
    AddItemToCart addItemToCart;
    RemoveItemFromCart removeItemFromCart;
    /**
     * Marketing source tag: it only ever holds a non-empty value and is spliced into the
     * add-to-cart orderSource and the buy-now source strings.
     */
    private String source;
    /**
     * Code of the product now shown; start, onProductFlavourChanged and a loaded response with a
     * non-empty packageCode replace it, and the availability check, single add-to-cart, buy-now,
     * share row and analytics read it.
     */
    private String productPackageCode;
    /**
     * Null until the first non-null detail response arrives; add-to-cart success flips its
     * productDetails.presentInCart so the main button switches from adding to opening the cart.
     */
    private GetProductDetailResponse getProductDetailResponse;
    /**
     * Set from the first add-to-cart reply with a non-empty cartId and then preferred over any
     * cart id a caller passes to the quantity add or the remove call.
     */
    private String cartID = null;

    public ProductDetailPresenter(Context app) {
        super(app);
    }

    /**
     * The code is stored before the request so actions taken while loading already use it; the
     * page itself is filled later in the load callback.
     */
    public void start(String productPackageCode) {
        this.productPackageCode = productPackageCode;
        getProductDetail(productPackageCode);
    }

    /**
     * A null or empty argument keeps the previous source, so calling with an empty value cannot
     * clear it.
     */
    public void setSource(String source) {
        if (!TextUtils.isEmpty(source)) {
            this.source = source;
        }
    }

    /**
     * Requests the detail with a single productPackageCode key; a null response is ignored and
     * onDataNotAvailable has an empty body, so the view keeps whatever loading state it had.
     */
    private void getProductDetail(String productPackageCode) {
        HashMap<String, String> pinMap = new HashMap<>();
        pinMap.put("productPackageCode", productPackageCode);
        getProductDetail.getProductDetail(pinMap,
                new GetProductDetail.GetProductDetailCallBack() {
                    @Override
                    public void onProductDetailLoaded(GetProductDetailResponse getProductDetailResponse) {
                        if (getProductDetailResponse != null) {
                            // Cached before the isActive check, so the click handlers have data
                            // even if the view was inactive when the reply came.
                            ProductDetailPresenter.this.getProductDetailResponse = getProductDetailResponse;
                            // The server's code wins; for example, requesting code A and getting
                            // packageCode B makes later cart, buy-now and share actions use B.
                            if (getProductDetailResponse.productDetails != null && !TextUtils.isEmpty(getProductDetailResponse.productDetails.packageCode)) {
                                ProductDetailPresenter.this.productPackageCode = getProductDetailResponse.productDetails.packageCode;
                            }
                            if (view.isActive()) {
                                view.showProgressBar(false);
                                view.showLayoutCTA();
                                // The CTA buttons are configured from outOfStock and presentInCart
                                // before the rows are added.
                                view.setUpCTA(getProductDetailResponse.productDetails.outOfStock, getProductDetailResponse.productDetails.presentInCart);
                                view.addItems(convertProductDetailResponseToModel(getProductDetailResponse), true);
                                // A gold offer hides Buy Now and hideAddToCart hides Add to Cart;
                                // both can apply together.
                                if (getProductDetailResponse.productDetails.goldOffer)
                                    view.hideBuyNowButton();
                                if (getProductDetailResponse.productDetails.hideAddToCart)
                                    view.hideAddToCartButton();
                                // The alert appears only when the response marks an alternate
                                // product and also supplies a non-empty message.
                                if (getProductDetailResponse.alternateProduct && !TextUtils.isEmpty(getProductDetailResponse.offerExpOrOSSMsg)) {
                                    view.showAlertDialog(getProductDetailResponse.offerExpOrOSSMsg);
                                }
                            }

                            // Analytics runs whether or not the view is active, and only when the
                            // product has a name.
                            if (!TextUtils.isEmpty(getProductDetailResponse.productDetails.name)) {
                                Map<String, String> data = new HashMap<>();
                                data.put("productName", getProductDetailResponse.productDetails.name);
                                data.put("productCode", getProductDetailResponse.productDetails.packageCode);
                                // sp is sent as its String.valueOf text.
                                data.put("sellingPrice", String.valueOf(getProductDetailResponse.productDetails.sp));

                                AnalyticsManager.setScreenData("Product page", data);
                                AnalyticsManager.sendLocalyticsEvent(baseContext, data, "Product Page Viewed App");
                            }
                        }
                    }

                    @Override
                    public void onDataNotAvailable() {

                    }
                });
    }

    /**
     * Builds the page rows in a fixed order: carousel, info, spacer, optional flavours with a
     * spacer, price block, optional gold offer, optional share, optional more-info, optional bank
     * offers, a spacer, and then the server-positioned blocks; with null productDetails the result
     * is empty.
     */
    private ArrayList<BaseProductDetailModel> convertProductDetailResponseToModel(GetProductDetailResponse getProductDetailResponse) {
        ArrayList<BaseProductDetailModel> productDetailModels = new ArrayList<>();

        if (getProductDetailResponse.productDetails != null) {
            //1.Add Header Image Carousal
            if (getProductDetailResponse.productDetails.media != null && !getProductDetailResponse.productDetails.media.isEmpty()) {
                // The carousel is added only when there is at least one media item; with no media
                // the info row comes first.
                ImageCarousalModel imageCarousalModel = new ImageCarousalModel();
                imageCarousalModel.media = getProductDetailResponse.productDetails.media;
                productDetailModels.add(imageCarousalModel);
            }
            //2. Add Product Info
            ProductInfoModel productInfoModel = new ProductInfoModel();
            productInfoModel.bean = getProductDetailResponse.productDetails;
            productDetailModels.add(productInfoModel);
            //3. Add, Empty Space
            EmptySpaceModel emptySpaceModel = new EmptySpaceModel();
            // This spacer instance is added again at the flavour step, so with flavours the same
            // object sits twice in the list.
            productDetailModels.add(emptySpaceModel);
            if (getProductDetailResponse.productDetails.linkedProductPackageDetailsSRO != null && !getProductDetailResponse.productDetails.linkedProductPackageDetailsSRO.isEmpty()) {
                //4. Add Product Flavour
                ProductFlavourModel productFlavourModel = new ProductFlavourModel();
                productFlavourModel.linkedProductPackageDetailsSRO = getProductDetailResponse.productDetails.linkedProductPackageDetailsSRO;
                // currentProductCode lets the flavour row tell which linked variant is the product
                // being shown.
                productFlavourModel.currentProductCode = getProductDetailResponse.productDetails.packageCode;
                productFlavourModel.tittle = getProductDetailResponse.productDetails.linkedPackageType;
                productDetailModels.add(productFlavourModel);
                //5. Add, Empty Space
                productDetailModels.add(emptySpaceModel);
            }
            //6.Add, Cost,Price,Prescription,Sample
            ProductPriceDescription productPriceDescription = new ProductPriceDescription();
            productPriceDescription.bean = getProductDetailResponse.productDetails;
            // sample comes from the top level of the response, not from productDetails.
            productPriceDescription.sample = getProductDetailResponse.sample;
            productDetailModels.add(productPriceDescription);

            //7. Gold user Offer
            if (!AppPreferences.isGoldMember(baseContext) && !AppPreferences.isInternationalUser(baseContext)){
                // Reached only for users who are neither gold members nor international, per
                // AppPreferences, and then only when a goldOfferString is present.
                if (getProductDetailResponse.productDetails!=null&&!TextUtils.isEmpty(getProductDetailResponse.productDetails.goldOfferString)){
                ProductOfferModel productOfferModel = new ProductOfferModel();
                productOfferModel.productDetailsBean=getProductDetailResponse.productDetails;
                productDetailModels.add(productOfferModel);
                }
            }
            //8. Add, Share

            if (!TextUtils.isEmpty(getProductDetailResponse.pageUrl)) {
                // The share row is added only when a page URL exists, since onProductShareClick
                // shares that URL.
                ProductShareModel shareModel = new ProductShareModel();
                shareModel.packageCode = productPackageCode;
                productDetailModels.add(shareModel);
            }
            //9.Product Detail More Information
            if (!CollectionUtils.isEmpty(getProductDetailResponse.mfDetails)) {
                // A spacer goes before the more-information row, but only when manufacturer
                // details exist.
                productDetailModels.add(new EmptySpaceModel());
                ProductDetailMoreInformationModel productDetailMoreInformationModel = new ProductDetailMoreInformationModel();
                productDetailMoreInformationModel.mfDetails = getProductDetailResponse.mfDetails;
                productDetailModels.add(productDetailMoreInformationModel);
            }
            //10. Product Bank Offers
            if (getProductDetailResponse.productDetails.offersDetails != null && !getProductDetailResponse.productDetails.offersDetails.isEmpty()) {
                // Bank offers also carry COD availability and shipping charges, and a spacer
                // follows them.
                ProductBankOffersModel productBankOffersModel = new ProductBankOffersModel();
                productBankOffersModel.offersDetails.addAll(getProductDetailResponse.productDetails.offersDetails);
                productBankOffersModel.codAvailable = getProductDetailResponse.productDetails.codAvailable;
                productBankOffersModel.shippingCharges = getProductDetailResponse.productDetails.shippingCharges;
                productDetailModels.add(productBankOffersModel);
                productDetailModels.add(new EmptySpaceModel());
            }
            //11. Add Empty Space
            productDetailModels.add(new EmptySpaceModel());
            //12.Converting all additionalProductDetails. as per type.
            ProductRecommendationModel productRecommendationModel = null;
            // Each matching bean replaces the earlier model, so if several beans share type RP or
            // MSP, the last one in the list is used.
            FrequentlyBoughtTogetherModel frequentlyBoughtTogetherModel = null;
            if (getProductDetailResponse.additionalproductDetails != null && !getProductDetailResponse.additionalproductDetails.isEmpty()) {
                for (GetProductDetailResponse.AdditionalproductDetailsBean bean : getProductDetailResponse.additionalproductDetails) {
                    // Types are matched case-insensitively; beans of other types, such as SSP, are
                    // left for onBuyNowClick.
                    if (bean.type.equalsIgnoreCase("RP")) {
                        productRecommendationModel = new ProductRecommendationModel();
                        productRecommendationModel.additionalproductDetailsBean = bean;
                    }
                    if (bean.type.equalsIgnoreCase("MSP")) {
                        frequentlyBoughtTogetherModel = new FrequentlyBoughtTogetherModel();
                        frequentlyBoughtTogetherModel.additionalproductDetailsBean = bean;
                        frequentlyBoughtTogetherModel.originalProduct = getProductDetailResponse.productDetails;
                        // Every product in the frequently-bought bundle starts selected, and the
                        // flag is set on the response's own beans.
                        for (GetProductDetailResponse.ProductDetailsBean productDetailsBean : bean.productDetails) {
                            productDetailsBean.isSelected = true;
                        }
                    }
                }
            }
            // Section rows are built first and placed later by position config. For example,
            // section 1 with a description and elements and section 2 with only a title give
            // title, description, elements, title, spacer: five rows.
            ArrayList<BaseProductDetailModel> sectionDetailModels = new ArrayList<>();
            if (getProductDetailResponse.sectionSRO != null && getProductDetailResponse.sectionSRO.sectionData != null) {
                for (int i = 0; i < getProductDetailResponse.sectionSRO.sectionData.size(); i++) {
                    GetProductDetailResponse.SectionSROBean.SectionDataBean sectionDataBean = getProductDetailResponse.sectionSRO.sectionData.get(i);
                    ProductDescriptionTittleModel productDescriptionTittleModel = new ProductDescriptionTittleModel();
                    productDescriptionTittleModel.tittle = sectionDataBean.title;
                    sectionDetailModels.add(productDescriptionTittleModel);
                    // The title row is always added; description, elements and testimonials rows
                    // follow only when present.
                    if (!TextUtils.isEmpty(sectionDataBean.description)) {
                        ProductDescriptionDetailModel productDescriptionDetailModel = new ProductDescriptionDetailModel();
                        productDescriptionDetailModel.productDescriptionDetail = sectionDataBean.description;
                        sectionDetailModels.add(productDescriptionDetailModel);
                    }
                    if (sectionDataBean.elements != null && !sectionDataBean.elements.isEmpty()) {
                        ProductDescriptionElementsModel productDescriptionElementsModel = new ProductDescriptionElementsModel();
                        productDescriptionElementsModel.elementsBean = (ArrayList<GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean>) sectionDataBean.elements;
                        productDescriptionElementsModel.mItemsPerRow = sectionDataBean.mItemsPerRow;
                        sectionDetailModels.add(productDescriptionElementsModel);
                    }
                    if (sectionDataBean.testimonials != null && !sectionDataBean.testimonials.isEmpty()) {
                        ProductDescriptionTestimonialsModel productDescriptionTestimonialsModel = new ProductDescriptionTestimonialsModel();
                        productDescriptionTestimonialsModel.testimonials = (ArrayList<GetProductDetailResponse.SectionSROBean.SectionDataBean.TestimonialsBean>) sectionDataBean.testimonials;
                        sectionDetailModels.add(productDescriptionTestimonialsModel);
                    }
                }
                // The one trailing spacer is added whenever sectionData is non-null, even an empty
                // list, so the section block is then non-empty.
                sectionDetailModels.add(new EmptySpaceModel());
            }
            //13. Check for Position Detail.
            if (getProductDetailResponse.positionDetails != null && getProductDetailResponse.positionDetails.positionConfig != null && !getProductDetailResponse.positionDetails.positionConfig.isEmpty()) {
                // The config order sets block order; for example, [SECTION_DTO, RP] puts sections
                // then recommendations and omits the MSP bundle. Unknown types are skipped, and a
                // repeated type appends its block again.
                for (int i = 0; i < getProductDetailResponse.positionDetails.positionConfig.size(); i++) {
                    GetProductDetailResponse.PositionDetailsBean.PositionConfigBean positionConfigBean = getProductDetailResponse.positionDetails.positionConfig.get(i);
                    // A configured type whose model was not built adds nothing.
                    if (positionConfigBean.type.equalsIgnoreCase("MSP")) {
                        if (frequentlyBoughtTogetherModel != null) {
                            productDetailModels.add(frequentlyBoughtTogetherModel);
                            productDetailModels.add(new EmptySpaceModel());
                        }
                    } else if (positionConfigBean.type.equalsIgnoreCase("SECTION_DTO")) {
                        if (!sectionDetailModels.isEmpty()) {
                            productDetailModels.addAll(sectionDetailModels);
                        }
                    } else if (positionConfigBean.type.equalsIgnoreCase("RP")) {
                        if (productRecommendationModel != null) {
                            productDetailModels.add(productRecommendationModel);
                            productDetailModels.add(new EmptySpaceModel());
                        }
                    }
                }
            } else {
                // With no position config the fixed order is recommendations, then the bundle,
                // then sections.
                if (productRecommendationModel != null) {
                    productDetailModels.add(productRecommendationModel);
                    productDetailModels.add(new EmptySpaceModel());
                }
                if (frequentlyBoughtTogetherModel != null) {
                    productDetailModels.add(frequentlyBoughtTogetherModel);
                    productDetailModels.add(new EmptySpaceModel());
                }
                if (!sectionDetailModels.isEmpty()) {
                    productDetailModels.addAll(sectionDetailModels);
                }
            }
        }
        return productDetailModels;
    }

    /**
     * adapterPosition is passed back unchanged so the view can update the row that asked.
     */
    public void checkProductAvailability(final String pinCode, final int adapterPosition) {
        HashMap<String, String> pinMap = new HashMap<>();
        pinMap.put("pinCode", pinCode);
        // The request uses the presenter's current productPackageCode as the first element of an
        // indexed array key.
        pinMap.put("productPackagesCode[0]", productPackageCode);

        if (view.isActive()) {
            view.showProgressDialog();
        }

        getProductAvailability.GetProductAvailabilityResponse(pinMap,
                new GetProductAvailability.GetProductAvailabilityCallback() {

                    @Override
                    public void onDataFetched(CheckProductAvailabilityResponse checkProductAvailabilityResponse) {
                        // A null response skips both the status update and hiding the dialog.
                        if (checkProductAvailabilityResponse != null) {
                            if (view.isActive()) {
                                view.updateProductAvailabilityStatus(adapterPosition, pinCode, checkProductAvailabilityResponse.serviceable);
                                view.hideProgressDialog();
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // On error only the dialog is hidden; the row's status is left as it was.
                        if (view.isActive()) {
                            view.hideProgressDialog();
                        }
                    }
                });
    }

    /**
     * Shared by the single add (isFromFrequentlyBought false) and the bundle add (true); a null or
     * empty list returns at once without a request or dialog.
     */
    public void addItemToCart(final ArrayList<String> productPackageCode, final boolean isFromFrequentlyBought) {

        if (productPackageCode != null && !productPackageCode.isEmpty()) {
            HashMap<String, String> pinMap = new HashMap<>();
            // Codes become indexed keys; for example, ["A","B"] gives productPackageCodes[0]=A and
            // productPackageCodes[1]=B.
            for (int i = 0; i < productPackageCode.size(); i++) {
                pinMap.put("productPackageCodes[" + i + "]", productPackageCode.get(i));
            }
            // orderSource precedence is the stored Rio order value, then "MA-PD-ATC-<source>-394",
            // then "MA-PD-ATC-394"; for example, source "search" gives "MA-PD-ATC-search-394".
            if (!TextUtils.isEmpty(AppPreferences.getRioOrderLpt(baseContext))) {
                pinMap.put("orderSource", AppPreferences.getRioOrderLpt(baseContext));
            } else {
                if (!TextUtils.isEmpty(source)) {
                    pinMap.put("orderSource", "MA-PD-ATC-" + source + "-394");
                } else {
                    pinMap.put("orderSource", "MA-PD-ATC-394");
                }
            }

            // Unlike the other flows, this one checks the view for null rather than isActive.
            if (view != null) {
                view.showProgressDialog();
            }

            addItemToCart.getAddItemToCartResponse(pinMap,
                    new AddItemToCart.GetAddItemToCartCallBack() {
                        @Override
                        public void onAddItemToCartDataLoaded(GetCartDetailResponse getCartDetailResponse) {

                            // A reply without cartDetails changes nothing, and the progress dialog
                            // stays shown.
                            if (getCartDetailResponse != null && getCartDetailResponse.cartDetails != null) {
                                // Only a non-empty cartId replaces the stored one, so an earlier
                                // id survives replies that omit it.
                                if (!TextUtils.isEmpty(getCartDetailResponse.cartDetails.cartId)) {
                                    ProductDetailPresenter.this.cartID = getCartDetailResponse.cartDetails.cartId;
                                }
                                view.setCartData(getCartDetailResponse);
                                // Bundle adds bump the stored count by the list size (count 2 plus
                                // three codes gives 5) instead of using the server total, then
                                // open the cart.
                                if (isFromFrequentlyBought) {
                                    if (view != null) {
                                        view.hideProgressDialog();
                                        AppPreferences.setItemInCartCount(baseContext, AppPreferences.getItemInCartCount(baseContext) + productPackageCode.size());
                                        view.openCartDialog();
                                    }
                                } else {
                                    // Marking the cached product as in the cart makes the next
                                    // onAddToCartOrGoToCartClick open the cart dialog instead of
                                    // adding again.
                                    if (getProductDetailResponse != null) {
                                        getProductDetailResponse.productDetails.presentInCart = true;
                                    }
                                    if (view != null) {
                                        view.changeAddToCartOrGoToCartText("Go to cart");
                                        view.hideProgressDialog();
                                        // Single adds take the server's totalItems as the cart
                                        // count.
                                        AppPreferences.setItemInCartCount(baseContext, getCartDetailResponse.totalItems);
                                        view.updateItemInCartCount();
                                        Map<String, String> data = new HashMap<>();
                                        if (getProductDetailResponse != null) {
                                            data.put("Name", getProductDetailResponse.productDetails.name);
                                        }
                                        // Analytics records only the first code in the list.
                                        data.put("PackageCode", productPackageCode.get(0));
                                        AnalyticsManager.sendLocalyticsEvent(baseContext, data, "GoodKart Add to Cart Clicked");
                                    }
                                }

                            }
                        }

                        @Override
                        public void onDataNotAvailable(String errorMessage) {
                            if (view != null) {
                                if (!TextUtils.isEmpty(errorMessage)) {
                                    view.showToastMessage(errorMessage);
                                }
                                view.hideProgressDialog();
                            }

                        }
                    });
        }
    }

    /**
     * The last SSP bean wins; if there is none, the last MSP bean flagged dispOnBuy is used; with
     * neither, it goes straight to address selection. Analytics fires on every path.
     */
    public void onBuyNowClick() {
        GetProductDetailResponse.AdditionalproductDetailsBean buyNowBean = null;
        if (getProductDetailResponse.additionalproductDetails != null && !getProductDetailResponse.additionalproductDetails.isEmpty()) {
            for (GetProductDetailResponse.AdditionalproductDetailsBean bean : getProductDetailResponse.additionalproductDetails) {
                if (bean.type.equalsIgnoreCase("SSP")) {
                    buyNowBean = bean;
                }
            }
            // MSP beans are considered only when no SSP bean exists.
            if (buyNowBean == null) {
                for (GetProductDetailResponse.AdditionalproductDetailsBean bean : getProductDetailResponse.additionalproductDetails) {
                    if (bean.type.equalsIgnoreCase("MSP") && bean.dispOnBuy) {
                        buyNowBean = bean;
                    }
                }
            }
            if (buyNowBean == null) {
                //Open select address page
                openBuyNowLink(productPackageCode);
            } else {
                // An SSP bean with products shows the bundle with the main product in it; an SSP
                // bean with no products falls back to address selection and is cleared so no
                // bundle dialog opens.
                if (buyNowBean.type.equalsIgnoreCase("SSP")) {
                    if (buyNowBean.productDetails != null && !buyNowBean.productDetails.isEmpty()) {
                        // contains relies on the beans' equals, so repeated clicks do not insert
                        // the main product twice into the cached list.
                        if (!buyNowBean.productDetails.contains(getProductDetailResponse.productDetails)) {
                            buyNowBean.productDetails.add(0, getProductDetailResponse.productDetails);
                        }
                    } else {
                        // This opens address selection and then continues, so the analytics event
                        // below still fires.
                        openBuyNowLink(productPackageCode);
                        buyNowBean = null;
                    }
                }
                //Open frequently bought together;
                if (view != null && buyNowBean != null) {
                    // Both the chosen bean and the main product go to the view.
                    view.showFrequentlyBoughtTogether(buyNowBean, getProductDetailResponse.productDetails);
                }
            }
        } else {
            //Open select address page
            openBuyNowLink(productPackageCode);
        }
        // The analytics event reads the cached response's productDetails, so this path also needs
        // a completed detail load.
        Map<String, String> data = new HashMap<>();
        data.put("Name", getProductDetailResponse.productDetails.name);
        data.put("PackageCode", productPackageCode);
        AnalyticsManager.sendLocalyticsEvent(baseContext, data, "GoodKart Buy Now Clicked");
    }

    /**
     * An empty code does nothing. The bundle carries a one-element code list, a buy-now flag and a
     * source string for address selection.
     */
    public void openBuyNowLink(String productPackageCode) {
        if (!TextUtils.isEmpty(productPackageCode)) {

            ArrayList<String> productCodes = new ArrayList<>();
            productCodes.add(productPackageCode);

            Bundle bundle = new Bundle();
            bundle.putSerializable("productCodes", productCodes);
            bundle.putBoolean("isFromBuyNowFlow", true);
            // Source precedence is "MA-PD-BUY-<source>-394", else "MA-PD-BUY-394"; the stored Rio
            // order value used by add-to-cart is not consulted here.
            if (!TextUtils.isEmpty(source)) {
                bundle.putString("source", "MA-PD-BUY-" + source + "-394");
            } else {
                bundle.putString("source", "MA-PD-BUY-394");
            }

            if (view.isActive()) {
                view.openSelectAddress(bundle);
            }
        }
    }

    /**
     * Opens the gold membership screen, but only when the view is active.
     */
    public void onBuyMembershipClicked() {
        Intent intent = new Intent(baseContext, GoldMembershipActivity.class);
        if (view.isActive()) {
            view.moveToNextScreen(intent, false);
        }
    }

    public void onAddToCartOrGoToCartClick() {
        // With no cached response the else branch runs and tries to add the current code, even
        // before a load completes.
        if (getProductDetailResponse != null && getProductDetailResponse.productDetails.presentInCart) {
            if (view != null) {
                view.openCartDialog();
                Map<String, String> data = new HashMap<>();
                data.put("Name", getProductDetailResponse.productDetails.name);
                data.put("PackageCode", productPackageCode);
                AnalyticsManager.sendLocalyticsEvent(baseContext, data, "GoodKart - Go to Cart Clicked");
            }
        } else {
            // A single add uses the presenter's current code and takes the non-bundle branch of
            // the callback.
            ArrayList<String> productListString = new ArrayList<>();
            productListString.add(productPackageCode);
            addItemToCart(productListString, false);
        }
    }

    public void onProductShareClick() {
        // Before a response is cached this does nothing; the shared URL is the response's pageUrl.
        if (getProductDetailResponse != null) {
            if (view.isActive()) {
                RavenUtils.openShareIntent(view.getActivityContext(), getProductDetailResponse.pageUrl, null, null);
            }
        }
    }

    /**
     * Switching flavour reloads everything: the load callback replaces the cached response and
     * re-adds all rows for the linked product.
     */
    public void onProductFlavourChanged(String linkedProduct) {
        productPackageCode = linkedProduct;
        getProductDetail(productPackageCode);
    }

    /**
     * Gallery paths keep media order, so position indexes the same item in both lists; a null or
     * empty list opens nothing.
     */
    public void onImageClicked(List<GetProductDetailResponse.ProductDetailsBean.MediaBean> mediaBeans, int position) {
        if (mediaBeans != null && !mediaBeans.isEmpty()) {
            ArrayList<String> imagesList = new ArrayList<>();
            for (GetProductDetailResponse.ProductDetailsBean.MediaBean bean : mediaBeans) {
                imagesList.add(bean.mediaPath);
            }
            Intent intent = new Intent(baseContext, ImageGalleryActivity.class);
            intent.putExtra("image_data", imagesList);
            intent.putExtra("position", position);
            if (view.isActive()) {
                view.moveToNextScreen(intent, false);
            }
        }
    }

    /**
     * Opens a fresh product page for the tapped code; blank codes and an inactive view are
     * ignored.
     */
    public void onRecommendedProductClick(String packageCode) {
        if (view.isActive() && !TextUtils.isEmpty(packageCode)) {
            Intent intent = new Intent(baseContext, ProductDetailActivity.class);
            intent.putExtra("productPackageCode", packageCode);
            view.moveToNextScreen(intent, false);
        }
    }

    /**
     * Cart id precedence is the stored cartID, then the argument. With neither, no cartId key is
     * sent. An error hides the progress dialog and shows its message.
     */
    public void addItemToCart(String packageCode, int quantity, String cartId) {
        // Quantity goes as its decimal text; for example, a stored cartID "C1" and an argument
        // "C2" send cartId=C1.
        HashMap<String, String> pinMap = new HashMap<>();
        pinMap.put("productPackageCode", packageCode);
        pinMap.put("quantity", String.valueOf(quantity));
        if (cartID != null) {
            pinMap.put("cartId", cartID);
        } else if (cartId != null) {
            pinMap.put("cartId", cartId);
        }

        if (view != null) {
            view.showProgressDialog();
        }

        // Neither callback touches cartID or the cached presentInCart; only cart data and the item
        // count change.
        addItemToCart.getAddItemToCartResponse(pinMap,
                new AddItemToCart.GetAddItemToCartCallBack() {
                    @Override
                    public void onAddItemToCartDataLoaded(GetCartDetailResponse getCartDetailResponse) {
                        // The dialog is hidden before the null checks, so an empty reply still
                        // dismisses it.
                        if (view.isActive()) {
                            view.hideProgressDialog();
                        }
                        // The count is taken from the server's totalItems.
                        if (getCartDetailResponse != null && getCartDetailResponse.cartDetails != null) {
                            view.setCartData(getCartDetailResponse);
                            AppPreferences.setItemInCartCount(baseContext, getCartDetailResponse.totalItems);
                            view.updateItemInCartCount();
                        }
                    }

                    @Override
                    public void onDataNotAvailable(String errorMessage) {
                        if (view.isActive()) {
                            if (!TextUtils.isEmpty(errorMessage)) {
                                view.showToastMessage(errorMessage);
                            }
                            view.hideProgressDialog();
                        }
                    }
                });
    }

    /**
     * The parameter shadows the field, so this.cartID is the stored id, which still takes
     * precedence over the argument.
     */
    public void removeItemFromCart(String packageCode, String cartID) {
        HashMap<String, String> pinMap = new HashMap<>();
        pinMap.put("productPackageCode", packageCode);
        if (this.cartID != null) {
            pinMap.put("cartId", this.cartID);
        } else if (cartID != null) {
            pinMap.put("cartId", cartID);
        }

        // The dialog is shown only when the view is active.
        if (view.isActive()) {
            view.showProgressDialog();
        }

        // Cart data and count refresh only on a reply with cartDetails, and the analytics event
        // logs the removed code.
        removeItemFromCart.getRemoveItemFromCarttResponse(pinMap,
                new RemoveItemFromCart.GetRemoveItemFromCartCallBack() {
                    @Override
                    public void onRemoveItemFromCartDataLoaded(GetCartDetailResponse getCartDetailResponse) {
                        // The dialog is hidden before the null checks, so an empty reply still
                        // dismisses it.
                        if (view.isActive()) {
                            view.hideProgressDialog();
                        }
                        if (getCartDetailResponse != null && getCartDetailResponse.cartDetails != null) {
                            view.setCartData(getCartDetailResponse);
                            AppPreferences.setItemInCartCount(baseContext, getCartDetailResponse.totalItems);
                            view.updateItemInCartCount();

                            Map<String, String> data = new HashMap<>();
                            data.put("PackageCode", packageCode);
                            AnalyticsManager.sendLocalyticsEvent(baseContext, data, "GoodKart Item removed");
                        }
                    }

                    // Errors show a fixed text instead of any server message.
                    @Override
                    public void onDataNotAvailable() {
                        if (view.isActive()) {
                            view.hideProgressDialog();
                            view.showToastMessage("Could not remove the item from cart");
                        }
                    }
                });
    }

    /**
     * Syncs the price row with the cart: the first cart item whose code equals the row's code
     * supplies the quantity and leaves presentInCart as it was; no match or an empty cart sets
     * quantity 0 and presentInCart false.
     */
    public void updateProductQuantityInModel(ProductPriceDescription priceDescription, GetCartDetailResponse getCartDetailResponse) {
        if (getCartDetailResponse != null && getCartDetailResponse.cartDetails != null && getCartDetailResponse.cartDetails.cartItems != null && !getCartDetailResponse.cartDetails.cartItems.isEmpty()) {
            for (GetCartDetailResponse.CartDetailsBean.CartItemsBean cartItemsBean : getCartDetailResponse.cartDetails.cartItems) {
                // For example, cart items [X:2, Y:1] and a row for Y give quantity 1; a row for Z
                // falls through to 0 and not in cart.
                if (cartItemsBean.productPackageCode.equals(priceDescription.bean.packageCode)) {
                    priceDescription.bean.quantity = cartItemsBean.quantity;
                    return;
                }
            }
            priceDescription.bean.quantity = 0;
            priceDescription.bean.presentInCart = false;
        } else {
            // A null reply, missing cartDetails or missing or empty items is treated the same as
            // no match.
            priceDescription.bean.quantity = 0;
            priceDescription.bean.presentInCart = false;
        }
    }
}
