/*
 * Holds an order summary read from JSON: amounts, flags, promo details, payment modes, package
 * items and an optional doctor profile, on top of the fields of BaseResponseModel. The @JsonField
 * names are the keys the LoganSquare mapper reads and writes, and that mapper creates instances
 * through the public no-argument constructor. The class also implements Parcelable so an instance
 * can be flattened into an Android Parcel and rebuilt. writeToParcel and the Parcel constructor
 * handle the same fields in the same order. The nested ValderixCashEarned and PackageCheckoutSRO
 * classes follow the same pattern for their own fields.
 */
package com.valderix.core.apiResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class OrderSummaryResponse extends BaseResponseModel implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild instances. createFromParcel defers to
     * the protected Parcel constructor, and newArray sizes arrays for typed array reads.
     */
    public static final Creator<OrderSummaryResponse> CREATOR = new Creator<OrderSummaryResponse>() {
        @Override
        public OrderSummaryResponse createFromParcel(Parcel in) {
            return new OrderSummaryResponse(in);
        }

        @Override
        public OrderSummaryResponse[] newArray(int size) {
            return new OrderSummaryResponse[size];
        }
    };
    /**
     * JSON keys come from each name attribute. The Parcel layout follows the order of
     * writeToParcel, not this declaration order.
     */
    @JsonField(name = "proceedToPayment")
    public String proceedToPayment;
    @JsonField(name = "outOfStock")
    public boolean outOfStock;
    @JsonField(name = "offerExpired")
    public boolean offerExpired;
    @JsonField(name = "promoCode")
    public String promoCode;
    @JsonField(name = "lcApplicable")
    public boolean lcApplicable;
    @JsonField(name = "promoApplicable")
    public boolean promoApplicable;
    @JsonField(name = "promoValue")
    public String promoValue;
    @JsonField(name = "goldMember")
    public boolean goldMember;
    @JsonField(name = "currencyType")
    public String currencyType;
    @JsonField(name = "sampleTaken")
    public boolean sampleTaken;
    @JsonField(name = "sample")
    public boolean sample;
    @JsonField(name = "startedByPUID")
    public String startedByPUID;
    @JsonField(name = "codAllowed")
    public boolean codAllowed;
    @JsonField(name = "orderCode")
    public String orderCode;
    @JsonField(name = "cartOrder")
    public boolean cartOrder;
    @JsonField(name = "goldMembershipProduct")
    public boolean goldMembershipProduct;
    @JsonField(name = "removeMinValueCheck")
    public boolean removeMinValueCheck;
    /**
     * Declared as CartItemsBean although the key is packageCheckoutSRO. The mapper parses this
     * single object with the CartItemsBean mapper, and the Parcel constructor reads it with that
     * class's loader.
     */
    @JsonField(name = "packageCheckoutSRO")
    public GetCartDetailResponse.CartDetailsBean.CartItemsBean packageCheckoutSRO;
    /**
     * Declared as ArrayList because the Parcel constructor fills it from createTypedArrayList. It
     * is null when the JSON value is missing or not an array.
     */
    @JsonField(name = "packageCheckoutSROList")
    public ArrayList<PackageCheckoutSRO> packageCheckoutSROList;
    @JsonField(name = "packageType")
    public String packageType;
    @JsonField(name = "packageCode")
    public String packageCode;
    @JsonField(name = "totalMrp")
    public int totalMrp;
    @JsonField(name = "itemCount")
    public int itemCount;
    @JsonField(name = "totalCartValue")
    public int totalCartValue;
    @JsonField(name = "subTotal")
    public int subTotal;
    @JsonField(name = "totalSellingPrice")
    public int totalSellingPrice;
    @JsonField(name = "shippingCharge")
    public int shippingCharge;
    /**
     * The key is spelled lybarteCash, and the JSON and the mapper both use this exact spelling, so
     * renaming either side breaks the match.
     */
    @JsonField(name = "lybarteCash")
    public int lybarteCash;
    @JsonField(name = "discount")
    public int discount;
    @JsonField(name = "amountPayable")
    public int amountPayable;
    @JsonField(name = "valderixCashEarned")
    public ValderixCashEarned valderixCashEarned;
    /**
     * The elements must be Parcelable, since the Parcel constructor rebuilds them with
     * OrderPaymentModesAvailableSRO.CREATOR.
     */
    @JsonField(name = "paymentModes")
    public List<PaymentModesResponse.OrderPaymentModesAvailableSRO> paymentModes;
    @JsonField(name = "redirectUrl")
    public String redirectUrl;
    @JsonField(name = "cashWalletBalanceUsed")
    public int cashWalletBalanceUsed;
    @JsonField(name = "totalCashWalletBalance")
    public int totalCashWalletBalance;
    @JsonField(name = "title")
    public String title;
    @JsonField(name = "minCartValueAllowed")
    public int minCartValueAllowed;
    /**
     * Text, unlike the other amounts, so it is parcelled with writeString and read with
     * readString.
     */
    @JsonField(name = "maxUsableValderixCash")
    public String maxUsableValderixCash;
    @JsonField(name = "removeWallet")
    public boolean removeWallet;
    @JsonField(name = "inrConsultationFee")
    public int inrConsultationFee;
    @JsonField(name = "inrTotalCharges")
    public int inrTotalCharges;
    @JsonField(name = "totalCharges")
    public int totalCharges;
    @JsonField(name = "valderixCharges")
    public int valderixCharges;
    @JsonField(name = "doctorCharges")
    public int doctorCharges;
    @JsonField(name = "rfPatientHealthPackageCode")
    public String rfPatientHealthPackageCode;
    @JsonField(name = "rfAppointmentCode")
    public String rfAppointmentCode;
    @JsonField(name = "inrValderixCharges")
    public int inrValderixCharges;
    @JsonField(name = "consultationFee")
    public int consultationFee;
    @JsonField(name = "shieldMembershipProduct")
    public boolean shieldMembershipProduct;
    @JsonField(name = "promoMessage")
    public String promoMessage;
    /**
     * Sent through the Parcel with writeSerializable rather than as a Parcelable, so
     * MinDoctorProfileSRO has to be Serializable.
     */
    @JsonField(name = "doctorDetail")
    public MinDoctorProfileSRO doctorDetail;

    /**
     * The JSON mapper creates an empty instance with this constructor and then sets the fields one
     * by one.
     */
    public OrderSummaryResponse() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Inserting, removing or reordering a line on
     * only one side shifts every later read onto the wrong bytes.
     */
    protected OrderSummaryResponse(Parcel in) {
        proceedToPayment = in.readString();
        // Booleans travel as one byte: writeToParcel writes 1 or 0, and any nonzero byte reads
        // back as true.
        outOfStock = in.readByte() != 0;
        offerExpired = in.readByte() != 0;
        promoCode = in.readString();
        lcApplicable = in.readByte() != 0;
        promoApplicable = in.readByte() != 0;
        promoValue = in.readString();
        goldMember = in.readByte() != 0;
        currencyType = in.readString();
        sampleTaken = in.readByte() != 0;
        sample = in.readByte() != 0;
        startedByPUID = in.readString();
        codAllowed = in.readByte() != 0;
        orderCode = in.readString();
        cartOrder = in.readByte() != 0;
        goldMembershipProduct = in.readByte() != 0;
        removeMinValueCheck = in.readByte() != 0;
        // Returns null when null was written. The class loader of CartItemsBean is passed so that
        // class can be found when unparcelling.
        packageCheckoutSRO = in.readParcelable(GetCartDetailResponse.CartDetailsBean.CartItemsBean.class.getClassLoader());
        // Yields null when writeTypedList was given null, so a null list stays null instead of
        // becoming empty.
        packageCheckoutSROList = in.createTypedArrayList(PackageCheckoutSRO.CREATOR);
        packageType = in.readString();
        packageCode = in.readString();
        totalMrp = in.readInt();
        itemCount = in.readInt();
        totalCartValue = in.readInt();
        subTotal = in.readInt();
        totalSellingPrice = in.readInt();
        shippingCharge = in.readInt();
        lybarteCash = in.readInt();
        discount = in.readInt();
        amountPayable = in.readInt();
        valderixCashEarned = in.readParcelable(ValderixCashEarned.class.getClassLoader());
        paymentModes = in.createTypedArrayList(PaymentModesResponse.OrderPaymentModesAvailableSRO.CREATOR);
        redirectUrl = in.readString();
        cashWalletBalanceUsed = in.readInt();
        totalCashWalletBalance = in.readInt();
        title = in.readString();
        minCartValueAllowed = in.readInt();
        maxUsableValderixCash = in.readString();
        removeWallet = in.readByte() != 0;
        inrConsultationFee = in.readInt();
        inrTotalCharges = in.readInt();
        totalCharges = in.readInt();
        valderixCharges = in.readInt();
        doctorCharges = in.readInt();
        rfPatientHealthPackageCode = in.readString();
        rfAppointmentCode = in.readString();
        inrValderixCharges = in.readInt();
        consultationFee = in.readInt();
        shieldMembershipProduct = in.readByte() != 0;
        promoMessage = in.readString();
        // The cast matches writeSerializable in writeToParcel. A null doctorDetail round-trips as
        // null.
        doctorDetail = (MinDoctorProfileSRO) in.readSerializable();
    }

    /**
     * Nested JSON object under the valderixCashEarned key. Its mapper fills value, tnc and show,
     * and it parcels them in that order.
     */
    @JsonObject
    public static class ValderixCashEarned implements Parcelable {
        public static final Creator<ValderixCashEarned> CREATOR = new Creator<ValderixCashEarned>() {
            @Override
            public ValderixCashEarned createFromParcel(Parcel in) {
                return new ValderixCashEarned(in);
            }

            @Override
            public ValderixCashEarned[] newArray(int size) {
                return new ValderixCashEarned[size];
            }
        };
        @JsonField(name = "value")
        public int value;
        @JsonField(name = "tnc")
        public String tnc;
        @JsonField(name = "show")
        public String show;

        public ValderixCashEarned() {
        }

        /**
         * Must read value, tnc and show in the same order writeToParcel writes them.
         */
        protected ValderixCashEarned(Parcel in) {
            value = in.readInt();
            tnc = in.readString();
            show = in.readString();
        }

        /**
         * Returns 0 since only an int and strings are written, none of them a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(value);
            dest.writeString(tnc);
            dest.writeString(show);
        }
    }

    /**
     * One entry of packageCheckoutSROList. All prices are kept as strings and only quantity is an
     * int, and both the JSON mapper and the Parcel methods follow these types.
     */
    @JsonObject
    public static class PackageCheckoutSRO implements Parcelable {
        public static final Creator<PackageCheckoutSRO> CREATOR = new Creator<PackageCheckoutSRO>() {
            @Override
            public PackageCheckoutSRO createFromParcel(Parcel in) {
                return new PackageCheckoutSRO(in);
            }

            @Override
            public PackageCheckoutSRO[] newArray(int size) {
                return new PackageCheckoutSRO[size];
            }
        };
        @JsonField(name = "packageDisplayName")
        public String packageDisplayName;
        @JsonField(name = "packageOwnerName")
        public String packageOwnerName;
        @JsonField(name = "packageLogoUrl")
        public String packageLogoUrl;
        @JsonField(name = "mrp")
        public String mrp;
        @JsonField(name = "discountedPrice")
        public String discountedPrice;
        @JsonField(name = "discountPercentage")
        public String discountPercentage;
        @JsonField(name = "shippingCharge")
        public String shippingCharge;
        @JsonField(name = "finalPrice")
        public String finalPrice;
        @JsonField(name = "promoValue")
        public String promoValue;
        @JsonField(name = "quantity")
        public int quantity;
        @JsonField(name = "description")
        public String description;
        @JsonField(name = "productPackageCode")
        public String productPackageCode;

        public PackageCheckoutSRO() {
        }

        /**
         * Reads nine strings, then the int quantity, then two more strings, mirroring
         * writeToParcel below. Both sides must change together.
         */
        protected PackageCheckoutSRO(Parcel in) {
            packageDisplayName = in.readString();
            packageOwnerName = in.readString();
            packageLogoUrl = in.readString();
            mrp = in.readString();
            discountedPrice = in.readString();
            discountPercentage = in.readString();
            shippingCharge = in.readString();
            finalPrice = in.readString();
            promoValue = in.readString();
            quantity = in.readInt();
            description = in.readString();
            productPackageCode = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(packageDisplayName);
            dest.writeString(packageOwnerName);
            dest.writeString(packageLogoUrl);
            dest.writeString(mrp);
            dest.writeString(discountedPrice);
            dest.writeString(discountPercentage);
            dest.writeString(shippingCharge);
            dest.writeString(finalPrice);
            dest.writeString(promoValue);
            dest.writeInt(quantity);
            dest.writeString(description);
            dest.writeString(productPackageCode);
        }
    }

    /**
     * Returns 0, so no special contents are flagged for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the layout that the Parcel constructor above expects. Each boolean becomes a byte,
     * and each nested object keeps its own format.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(proceedToPayment);
        dest.writeByte((byte) (outOfStock ? 1 : 0));
        dest.writeByte((byte) (offerExpired ? 1 : 0));
        dest.writeString(promoCode);
        dest.writeByte((byte) (lcApplicable ? 1 : 0));
        dest.writeByte((byte) (promoApplicable ? 1 : 0));
        dest.writeString(promoValue);
        dest.writeByte((byte) (goldMember ? 1 : 0));
        dest.writeString(currencyType);
        dest.writeByte((byte) (sampleTaken ? 1 : 0));
        dest.writeByte((byte) (sample ? 1 : 0));
        dest.writeString(startedByPUID);
        dest.writeByte((byte) (codAllowed ? 1 : 0));
        dest.writeString(orderCode);
        dest.writeByte((byte) (cartOrder ? 1 : 0));
        dest.writeByte((byte) (goldMembershipProduct ? 1 : 0));
        dest.writeByte((byte) (removeMinValueCheck ? 1 : 0));
        // writeParcelable records the class name before the contents, which is why the reading
        // side passes a class loader. A null value is written as null and read back as null.
        dest.writeParcelable(packageCheckoutSRO, flags);
        // writeTypedList writes the count and then each item without its class name, so the reader
        // must use the matching CREATOR. A null list is written as a marker and read back as null.
        dest.writeTypedList(packageCheckoutSROList);
        dest.writeString(packageType);
        dest.writeString(packageCode);
        dest.writeInt(totalMrp);
        dest.writeInt(itemCount);
        dest.writeInt(totalCartValue);
        dest.writeInt(subTotal);
        dest.writeInt(totalSellingPrice);
        dest.writeInt(shippingCharge);
        dest.writeInt(lybarteCash);
        dest.writeInt(discount);
        dest.writeInt(amountPayable);
        dest.writeParcelable(valderixCashEarned, flags);
        dest.writeTypedList(paymentModes);
        dest.writeString(redirectUrl);
        dest.writeInt(cashWalletBalanceUsed);
        dest.writeInt(totalCashWalletBalance);
        dest.writeString(title);
        dest.writeInt(minCartValueAllowed);
        dest.writeString(maxUsableValderixCash);
        dest.writeByte((byte) (removeWallet ? 1 : 0));
        dest.writeInt(inrConsultationFee);
        dest.writeInt(inrTotalCharges);
        dest.writeInt(totalCharges);
        dest.writeInt(valderixCharges);
        dest.writeInt(doctorCharges);
        dest.writeString(rfPatientHealthPackageCode);
        dest.writeString(rfAppointmentCode);
        dest.writeInt(inrValderixCharges);
        dest.writeInt(consultationFee);
        dest.writeByte((byte) (shieldMembershipProduct ? 1 : 0));
        dest.writeString(promoMessage);
        // Last field written; the reader casts the readSerializable result back to
        // MinDoctorProfileSRO.
        dest.writeSerializable(doctorDetail);
    }

}
