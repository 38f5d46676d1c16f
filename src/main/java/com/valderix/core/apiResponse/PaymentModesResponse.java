/*
 * Holds the payment-mode response data bound through LoganSquare: the response carries a list of
 * available payment modes plus three string fields and inherits the rest from BaseResponseModel.
 * Each payment mode entry is also Parcelable, so it can be passed inside an Android Parcel. Its
 * Parcel constructor must read values in exactly the order writeToParcel writes them.
 */
package com.valderix.core.apiResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class PaymentModesResponse extends BaseResponseModel {

	/**
	 * A JSON null or scalar here leaves this list null, so callers must handle null as well as
	 * empty.
	 */
	@JsonField(name = "paymentModes")
	public List<OrderPaymentModesAvailableSRO> paymentModes;
	@JsonField(name = "lcTobeEarned")
	public String lcTobeEarned;
	@JsonField(name = "puid")
	public String puid;
	@JsonField(name = "rfphpCode")
	public String rfphpCode;

	@JsonObject
	public static class OrderPaymentModesAvailableSRO implements Parcelable {
		@JsonField(name = "id")
		public Integer id;
		@JsonField(name = "name")
		public String name;
		@JsonField(name = "code")
		public String code;
		@JsonField(name = "offer")
		public List<String> offer;
		@JsonField(name = "tnc")
		public List<String> tnc;
		@JsonField(name = "pgName")
		public String pgName;
		@JsonField(name = "epm")
		public String epm;
		@JsonField(name = "rcm")
		public Boolean rcm;
		@JsonField(name = "imageUrl")
		public String imageUrl;
		@JsonField(name = "imageUrlList")
		public List<String> imageUrlList;

		/**
		 * CREATOR is the static field Android looks up to rebuild entries from a Parcel.
		 */
		public static final Creator<OrderPaymentModesAvailableSRO> CREATOR = new Creator<OrderPaymentModesAvailableSRO>() {
			@Override
			public OrderPaymentModesAvailableSRO createFromParcel(Parcel in) {
				return new OrderPaymentModesAvailableSRO(in);
			}

			@Override
			public OrderPaymentModesAvailableSRO[] newArray(int size) {
				return new OrderPaymentModesAvailableSRO[size];
			}
		};

		/**
		 * The JSON mapper builds instances through this no-argument constructor before filling the
		 * fields.
		 */
		public OrderPaymentModesAvailableSRO() {
		}

		protected OrderPaymentModesAvailableSRO(Parcel in) {
			// A presence byte comes before the id, so a null Integer survives the round trip
			// instead of becoming 0.
			if (in.readByte() == 0) {
				id = null;
			} else {
				id = in.readInt();
			}
			name = in.readString();
			code = in.readString();
			// Any change to the field order in writeToParcel must be repeated here, or later
			// fields are read from the wrong bytes.
			offer = in.createStringArrayList();
			tnc = in.createStringArrayList();
			pgName = in.readString();
			epm = in.readString();
			// 0 = null, 1 = true, 2 = false
			byte RcmVal = in.readByte();
			// Any stored value other than 0 or 1 reads as false.
			rcm = RcmVal == 0x00 ? null : Boolean.valueOf(RcmVal == 0x01);
			imageUrl = in.readString();
			imageUrlList = in.createStringArrayList();
		}

		@Override
		public int describeContents() {
			// No file descriptors are written, so no content flags are reported.
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			if (id == null) {
				dest.writeByte((byte) 0);
			} else {
				dest.writeByte((byte) 1);
				dest.writeInt(id);
			}
			dest.writeString(name);
			dest.writeString(code);
			dest.writeStringList(offer);
			dest.writeStringList(tnc);
			dest.writeString(pgName);
			dest.writeString(epm);
			// Nested conditional: null gives 0x00, true gives 0x01, false gives 0x02.
			dest.writeByte((byte) (rcm == null ? 0x00 : rcm ? 0x01 : 0x02));
			dest.writeString(imageUrl);
			dest.writeStringList(imageUrlList);
		}
	}
}
