/*
 * Carries one response's data in public fields that LoganSquare maps by the key in each
 * @JsonField, and lets the same object pass through an Android Parcel. writeToParcel builds the
 * Parcel form, and the protected constructor, called by CREATOR, reads it back. Both walk the
 * fields in one shared order, and that order is the only format between them. Nullable Booleans go
 * through two helpers that fold null into the same byte as the value, while ints are written
 * directly, so an int cannot carry an absent value on either path.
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
public class ApplyPromoWalletResponse extends BaseResponseModel implements Parcelable {

    @JsonField(name = "promoCode")
    public String promoCode;

    @JsonField(name = "promoValue")
    public String promoValue;

    @JsonField(name = "promoMessage")
    public String promoMessage;

    /**
     * Amounts held as int default to 0, so 0 here can mean either a real zero or a key missing
     * from the JSON.
     */
    @JsonField(name = "totalMrp")
    public int totalMrp;

    @JsonField(name = "totalCartValue")
    public int totalCartValue;

    @JsonField(name = "subTotal")
    public int subTotal;

    @JsonField(name = "totalSellingPrice")
    public int totalSellingPrice;

    @JsonField(name = "shippingCharge")
    public int shippingCharge;

    @JsonField(name = "lybarteCash")
    public int lybarteCash;

    @JsonField(name = "discount")
    public int discount;

    @JsonField(name = "amountPayable")
    public int amountPayable;

    /**
     * Nested object fields go through their own mappers in JSON and through readParcelable and
     * writeParcelable in a Parcel, so each of these types must be Parcelable.
     */
    @JsonField(name = "valderixCashEarned")
    public OrderSummaryResponse.ValderixCashEarned valderixCashEarned;

    /**
     * Declared as a List, but both the JSON mapper and createTypedArrayList fill it with an
     * ArrayList; null and empty stay distinct on both paths.
     */
    @JsonField(name = "paymentModes")
    public List<PaymentModesResponse.OrderPaymentModesAvailableSRO> paymentModes;

    @JsonField(name = "cashWalletBalanceUsed")
    public int cashWalletBalanceUsed;

    @JsonField(name = "totalCashWalletBalance")
    public int totalCashWalletBalance;

    /**
     * Boolean rather than boolean, so null can mean the flag was not sent; code that reads it must
     * check for null before unboxing.
     */
    @JsonField(name = "promoApplied")
    public Boolean promoApplied;

    @JsonField(name = "proceedToPayment")
    public String proceedToPayment;

    @JsonField(name = "outOfStock")
    public Boolean outOfStock;

    @JsonField(name = "offerExpired")
    public Boolean offerExpired;

    @JsonField(name = "lcApplicable")
    public Boolean lcApplicable;

    @JsonField(name = "promoApplicable")
    public Boolean promoApplicable;

    @JsonField(name = "goldMember")
    public Boolean goldMember;

    @JsonField(name = "currencyType")
    public String currencyType;

    @JsonField(name = "sampleTaken")
    public Boolean sampleTaken;

    @JsonField(name = "sample")
    public Boolean sample;

    @JsonField(name = "startedByPUID")
    public String startedByPUID;

    @JsonField(name = "codAllowed")
    public Boolean codAllowed;

    @JsonField(name = "orderCode")
    public String orderCode;

    @JsonField(name = "cartOrder")
    public Boolean cartOrder;

    @JsonField(name = "goldMembershipProduct")
    public Boolean goldMembershipProduct;

    @JsonField(name = "removeMinValueCheck")
    public Boolean removeMinValueCheck;

    @JsonField(name = "packageCheckoutSRO")
    public GetCartDetailResponse.CartDetailsBean.CartItemsBean packageCheckoutSRO;

    @JsonField(name = "packageCheckoutSROList")
    public ArrayList<OrderSummaryResponse.PackageCheckoutSRO> packageCheckoutSROList;

    @JsonField(name = "packageType")
    public String packageType;

    @JsonField(name = "packageCode")
    public String packageCode;

    @JsonField(name = "itemCount")
    public int itemCount;

    @JsonField(name = "redirectUrl")
    public String redirectUrl;

    @JsonField(name = "title")
    public String title;

    @JsonField(name = "minCartValueAllowed")
    public int minCartValueAllowed;

    @JsonField(name = "maxUsableValderixCash")
    public String maxUsableValderixCash;

    @JsonField(name = "removeWallet")
    public Boolean removeWallet;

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

    @JsonField(name = "inrValderixCharges")
    public int inrValderixCharges;

    @JsonField(name = "consultationFee")
    public int consultationFee;

    /**
     * Passes through the Parcel as a Serializable rather than a Parcelable, so MinDoctorProfileSRO
     * must implement Serializable and is rebuilt by Java serialization.
     */
    @JsonField(name = "doctorDetail")
    public MinDoctorProfileSRO doctorDetail;

    /**
     * Android finds this field by name when unparcelling; createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<ApplyPromoWalletResponse> CREATOR = new Creator<ApplyPromoWalletResponse>() {
        @Override
        public ApplyPromoWalletResponse createFromParcel(Parcel source) {
            return new ApplyPromoWalletResponse(source);
        }

        @Override
        public ApplyPromoWalletResponse[] newArray(int size) {
            return new ApplyPromoWalletResponse[size];
        }
    };

    /**
     * Used by the JSON mapper, which creates an empty instance and fills fields one at a time;
     * every Boolean, String, list and nested field starts as null and every int starts as 0.
     */
    public ApplyPromoWalletResponse() {
    }

    // Nullable Booleans are stored as a byte: 0 = null, 1 = true, 2 = false
    private static Boolean readNullableBoolean(Parcel in) {
        // Must read a byte written by writeNullableBoolean; any value other than 0 or 1 reads as
        // false, so a stray 5 becomes false rather than an error.
        byte value = in.readByte();
        return value == 0 ? null : Boolean.valueOf(value == 1);
    }

    /**
     * Paired with readNullableBoolean, so any change to the encoding must be made in both helpers
     * together.
     */
    private static void writeNullableBoolean(Parcel dest, Boolean value) {
        dest.writeByte((byte) (value == null ? 0 : value ? 1 : 2));
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel carries no
     * field names; one value read out of place shifts everything after it, so swapping two readInt
     * calls would swap totalMrp and totalCartValue.
     */
    protected ApplyPromoWalletResponse(Parcel in) {
        this.promoCode = in.readString();
        this.promoValue = in.readString();
        this.promoMessage = in.readString();
        this.totalMrp = in.readInt();
        this.totalCartValue = in.readInt();
        this.subTotal = in.readInt();
        this.totalSellingPrice = in.readInt();
        this.shippingCharge = in.readInt();
        this.lybarteCash = in.readInt();
        this.discount = in.readInt();
        this.amountPayable = in.readInt();
        // The nested type's class loader lets the platform find its CREATOR; a null written by
        // writeParcelable reads back as null.
        this.valderixCashEarned = in.readParcelable(OrderSummaryResponse.ValderixCashEarned.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given null, and a new list,
        // possibly empty, otherwise.
        this.paymentModes = in.createTypedArrayList(PaymentModesResponse.OrderPaymentModesAvailableSRO.CREATOR);
        this.cashWalletBalanceUsed = in.readInt();
        this.totalCashWalletBalance = in.readInt();
        this.promoApplied = readNullableBoolean(in);
        this.proceedToPayment = in.readString();
        this.outOfStock = readNullableBoolean(in);
        this.offerExpired = readNullableBoolean(in);
        this.lcApplicable = readNullableBoolean(in);
        this.promoApplicable = readNullableBoolean(in);
        this.goldMember = readNullableBoolean(in);
        this.currencyType = in.readString();
        this.sampleTaken = readNullableBoolean(in);
        this.sample = readNullableBoolean(in);
        this.startedByPUID = in.readString();
        this.codAllowed = readNullableBoolean(in);
        this.orderCode = in.readString();
        this.cartOrder = readNullableBoolean(in);
        this.goldMembershipProduct = readNullableBoolean(in);
        this.removeMinValueCheck = readNullableBoolean(in);
        this.packageCheckoutSRO = in.readParcelable(GetCartDetailResponse.CartDetailsBean.CartItemsBean.class.getClassLoader());
        this.packageCheckoutSROList = in.createTypedArrayList(OrderSummaryResponse.PackageCheckoutSRO.CREATOR);
        this.packageType = in.readString();
        this.packageCode = in.readString();
        this.itemCount = in.readInt();
        this.redirectUrl = in.readString();
        this.title = in.readString();
        this.minCartValueAllowed = in.readInt();
        this.maxUsableValderixCash = in.readString();
        this.removeWallet = readNullableBoolean(in);
        this.inrConsultationFee = in.readInt();
        this.inrTotalCharges = in.readInt();
        this.totalCharges = in.readInt();
        this.valderixCharges = in.readInt();
        this.doctorCharges = in.readInt();
        this.rfPatientHealthPackageCode = in.readString();
        this.inrValderixCharges = in.readInt();
        this.consultationFee = in.readInt();
        // The cast matches what writeSerializable stored, and a null written there reads back as
        // null.
        this.doctorDetail = (MinDoctorProfileSRO) in.readSerializable();
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written, so the flag
     * bitmask stays empty.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This first write must match the first read in the constructor; a new field must go in at
        // the same position in both methods.
        dest.writeString(this.promoCode);
        dest.writeString(this.promoValue);
        dest.writeString(this.promoMessage);
        dest.writeInt(this.totalMrp);
        dest.writeInt(this.totalCartValue);
        dest.writeInt(this.subTotal);
        dest.writeInt(this.totalSellingPrice);
        dest.writeInt(this.shippingCharge);
        dest.writeInt(this.lybarteCash);
        dest.writeInt(this.discount);
        dest.writeInt(this.amountPayable);
        // flags is passed on so nested Parcelables are written in the same context as this object.
        dest.writeParcelable(this.valderixCashEarned, flags);
        dest.writeTypedList(this.paymentModes);
        dest.writeInt(this.cashWalletBalanceUsed);
        dest.writeInt(this.totalCashWalletBalance);
        writeNullableBoolean(dest, this.promoApplied);
        dest.writeString(this.proceedToPayment);
        writeNullableBoolean(dest, this.outOfStock);
        writeNullableBoolean(dest, this.offerExpired);
        writeNullableBoolean(dest, this.lcApplicable);
        writeNullableBoolean(dest, this.promoApplicable);
        writeNullableBoolean(dest, this.goldMember);
        dest.writeString(this.currencyType);
        writeNullableBoolean(dest, this.sampleTaken);
        writeNullableBoolean(dest, this.sample);
        dest.writeString(this.startedByPUID);
        writeNullableBoolean(dest, this.codAllowed);
        dest.writeString(this.orderCode);
        writeNullableBoolean(dest, this.cartOrder);
        writeNullableBoolean(dest, this.goldMembershipProduct);
        writeNullableBoolean(dest, this.removeMinValueCheck);
        dest.writeParcelable(this.packageCheckoutSRO, flags);
        dest.writeTypedList(this.packageCheckoutSROList);
        dest.writeString(this.packageType);
        dest.writeString(this.packageCode);
        dest.writeInt(this.itemCount);
        dest.writeString(this.redirectUrl);
        dest.writeString(this.title);
        dest.writeInt(this.minCartValueAllowed);
        dest.writeString(this.maxUsableValderixCash);
        writeNullableBoolean(dest, this.removeWallet);
        dest.writeInt(this.inrConsultationFee);
        dest.writeInt(this.inrTotalCharges);
        dest.writeInt(this.totalCharges);
        dest.writeInt(this.valderixCharges);
        dest.writeInt(this.doctorCharges);
        dest.writeString(this.rfPatientHealthPackageCode);
        dest.writeInt(this.inrValderixCharges);
        dest.writeInt(this.consultationFee);
        dest.writeSerializable(this.doctorDetail);
    }
}
