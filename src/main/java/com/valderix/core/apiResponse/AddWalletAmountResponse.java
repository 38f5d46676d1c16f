/*
 * Models the add-wallet-amount response: one data field on top of BaseResponseModel, holding the
 * tree Data, then PgParams, then Params, Notes, Prefill and PM. Annotations tie each field to a
 * JSON key for the mappers, and every nested class is also Parcelable so it can travel in a
 * Parcel. Each protected Parcel constructor must read fields in the same order that its
 * writeToParcel writes them. JSON keys come from the annotations, but the Parcel layout depends
 * only on that order.
 */
package com.valderix.core.apiResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class AddWalletAmountResponse extends BaseResponseModel {

    /**
     * Stays null when the JSON has no data key or gives a non-object value for it.
     */
    @JsonField(name = "data")
    public Data data;

    @JsonObject
    public static class Data implements Parcelable {

        @JsonField(name = "redirectUrl")
        public String redirectUrl;
        @JsonField(name = "pgParams")
        public PgParams pgParams;
        @JsonField(name = "currentPackageType")
        public String currentPackageType;

        public Data() {
        }

        /**
         * Reads in the same order writeToParcel writes: redirectUrl, pgParams, currentPackageType.
         * Swapping any two would hand a string's bytes to the wrong reader.
         */
        protected Data(Parcel in) {
            redirectUrl = in.readString();
            // The PgParams class loader lets the Parcel find PgParams.CREATOR from the class name
            // stored by writeParcelable; a null pgParams comes back as null.
            pgParams = in.readParcelable(PgParams.class.getClassLoader());
            currentPackageType = in.readString();
        }

        @Override
        public int describeContents() {
            // Zero means none of the contents are file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(redirectUrl);
            // The flags received are passed on unchanged to the nested write.
            parcel.writeParcelable(pgParams,i);
            parcel.writeString(currentPackageType);
        }

        /**
         * Parcel looks up this public static field by the name CREATOR to rebuild a Data; renaming
         * it or making it non-static breaks reading.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }

    @JsonObject
    public static class PgParams implements Parcelable {

        @JsonField(name = "params")
        public Params params;
        @JsonField(name = "notes")
        public Notes notes;
        @JsonField(name = "prefill")
        public Prefill prefill;
        @JsonField(name = "pm")
        public PM pm;

        public PgParams() {
        }

        /**
         * The order here is params, notes, prefill, pm. It differs from the JSON output order;
         * only this constructor and writeToParcel must agree.
         */
        protected PgParams(Parcel in) {
            params = in.readParcelable(Params.class.getClassLoader());
            notes = in.readParcelable(Notes.class.getClassLoader());
            prefill = in.readParcelable(Prefill.class.getClassLoader());
            // Each nested class is read through its own class loader and CREATOR, and any member
            // written as null reads back as null.
            pm = in.readParcelable(PM.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Each nested object is written with its class name, so a reader uses the matching
            // CREATOR.
            parcel.writeParcelable(params,i);
            parcel.writeParcelable(notes,i);
            parcel.writeParcelable(prefill,i);
            parcel.writeParcelable(pm,i);
        }

        public static final Creator<PgParams> CREATOR = new Creator<PgParams>() {
            @Override
            public PgParams createFromParcel(Parcel in) {
                return new PgParams(in);
            }

            @Override
            public PgParams[] newArray(int size) {
                return new PgParams[size];
            }
        };
    }

    @JsonObject
    public static class Params implements Parcelable {
        @JsonField(name = "callback_url")
        public String callback_url;
        @JsonField(name = "amount")
        public String amount;
        /**
         * The capital D is the JSON key both mappers use; the Java field name does not affect it.
         */
        @JsonField(name = "Description")
        public String description;
        @JsonField(name = "name")
        public String name;
        @JsonField(name = "currency")
        public String currency;
        @JsonField(name = "order_id")
        public String orderId;
        @JsonField(name = "key")
        public String key;
        /**
         * A Boolean object rather than a boolean, so a missing value stays distinct from false in
         * both JSON and Parcel.
         */
        @JsonField(name = "retry")
        public Boolean retry;

        public Params() {
        }

        protected Params(Parcel in) {
            callback_url = in.readString();
            amount = in.readString();
            description = in.readString();
            name = in.readString();
            currency = in.readString();
            orderId = in.readString();
            key = in.readString();
            // One byte carries three states for retry.
            byte tmpRetry = in.readByte();
            // Example: byte 0 gives null, 1 gives true, 2 gives false; any other byte, such as 3,
            // also gives false.
            retry = tmpRetry == 0 ? null : tmpRetry == 1;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(callback_url);
            parcel.writeString(amount);
            parcel.writeString(description);
            parcel.writeString(name);
            parcel.writeString(currency);
            parcel.writeString(orderId);
            parcel.writeString(key);
            // 0 = null, 1 = true, 2 = false
            parcel.writeByte((byte) (retry == null ? 0 : retry ? 1 : 2));
        }

        public static final Creator<Params> CREATOR = new Creator<Params>() {
            @Override
            public Params createFromParcel(Parcel in) {
                return new Params(in);
            }

            @Override
            public Params[] newArray(int size) {
                return new Params[size];
            }
        };
    }

    @JsonObject
    public static class Notes implements Parcelable {

        public Notes() {
        }

        protected Notes(Parcel in) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
        }

        public static final Creator<Notes> CREATOR = new Creator<Notes>() {
            @Override
            public Notes createFromParcel(Parcel in) {
                return new Notes(in);
            }

            @Override
            public Notes[] newArray(int size) {
                return new Notes[size];
            }
        };
    }

    @JsonObject
    public static class Prefill implements Parcelable {

        @JsonField(name = "method")
        public String method;
        @JsonField(name = "contact")
        public String contact;
        @JsonField(name = "name")
        public String name;
        @JsonField(name = "email")
        public String email;

        public Prefill() {
        }

        /**
         * Reads in the written order: method, contact, name, email.
         */
        protected Prefill(Parcel in) {
            method = in.readString();
            contact = in.readString();
            name = in.readString();
            email = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(method);
            parcel.writeString(contact);
            parcel.writeString(name);
            parcel.writeString(email);
        }

        public static final Creator<Prefill> CREATOR = new Creator<Prefill>() {
            @Override
            public Prefill createFromParcel(Parcel in) {
                return new Prefill(in);
            }

            @Override
            public Prefill[] newArray(int size) {
                return new Prefill[size];
            }
        };
    }

    @JsonObject
    public static class PM implements Parcelable {

        @JsonField(name = "wallet")
        public String wallet;
        @JsonField(name = "netbanking")
        public String netbanking;
        @JsonField(name = "card")
        public String card;
        @JsonField(name = "upi")
        public String upi;

        public PM() {
        }

        /**
         * Reads in the written order: wallet, netbanking, card, upi; this differs from the JSON
         * output order, which does not matter for Parcel.
         */
        protected PM(Parcel in) {
            wallet = in.readString();
            netbanking = in.readString();
            card = in.readString();
            upi = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(wallet);
            parcel.writeString(netbanking);
            parcel.writeString(card);
            parcel.writeString(upi);
        }

        /**
         * This is needed by PgParams, which rebuilds its pm member through readParcelable.
         */
        public static final Creator<PM> CREATOR = new Creator<PM>() {
            @Override
            public PM createFromParcel(Parcel in) {
                return new PM(in);
            }

            @Override
            public PM[] newArray(int size) {
                return new PM[size];
            }
        };
    }


}
