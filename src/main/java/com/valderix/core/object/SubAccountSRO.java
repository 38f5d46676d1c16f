/*
 * Holds one sub-account record with text fields plus locality and city ids. It can be built three
 * ways: empty, for the JSON mapper; from the current row of a database Cursor; or from a Parcel.
 * The Parcel constructor and writeToParcel read and write fields by position, so both must keep
 * the same order. Only the annotated fields take part in JSON.
 */
package com.valderix.core.object;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SubAccountSRO implements Parcelable {
	@JsonField(name = "id")
	public String id;

	@JsonField(name = "name")
	public String name;

	@JsonField(name = "relation")
	public String relation;

	@JsonField(name = "dateOfBirth")
	public String dateOfBirth;

	@JsonField(name = "ageYears")
	public String ageYears;

	@JsonField(name = "ageMonths")
	public String ageMonths;

	@JsonField(name = "ageType")
	public String ageType;

	@JsonField(name = "weight")
	public String weight;

	@JsonField(name = "weightUnit")
	public String weightUnit;

	@JsonField(name = "height")
	public String height;

	@JsonField(name = "heightUnit")
	public String heightUnit;

	@JsonField(name = "gender")
	public String gender;

	@JsonField(name = "line1")
	public String line1;

	@JsonField(name = "city")
	public String city;

	@JsonField(name = "occupation")
	public String occupation;

	@JsonField(name = "localityName")
	public String localityName;

	/**
	 * Stays 0 when the JSON has no localityId key or the value is not numeric.
	 */
	@JsonField(name = "localityId")
	public int localityId;

	@JsonField(name = "cityId")
	public int cityId;

	public boolean isRelative;
	/**
	 * Starts as "", but the cursor constructor replaces it with whatever the column returns, which
	 * can be null.
	 */
	public String picUrl = "";

	public SubAccountSRO() {
		isRelative = false;
	}

	/**
	 * The cursor must already sit on a row. If a read throws, for example because getColumnIndex
	 * returned -1 for an absent column, the catch stops assignment at that point. Fields after the
	 * failing one keep their defaults.
	 */
	public SubAccountSRO(Cursor cursor) {
		isRelative = false;
		try {
			id = cursor.getString(cursor.getColumnIndex("patient_id"));
			name = cursor.getString(cursor.getColumnIndex("patient_name"));
			dateOfBirth = cursor.getString(cursor.getColumnIndex("date_of_birth"));
			ageYears = cursor.getString(cursor.getColumnIndex("patient_age_years"));
			relation = cursor.getString(cursor.getColumnIndex("patient_relation"));
			ageMonths = cursor.getString(cursor.getColumnIndex("patient_age_months"));

			weight = cursor.getString(cursor.getColumnIndex("patient_weight"));
			weightUnit = cursor.getString(cursor.getColumnIndex("patient_weight_unit"));
			height = cursor.getString(cursor.getColumnIndex("patient_height"));
			heightUnit = cursor.getString(cursor.getColumnIndex("patient_height_unit"));
			gender = cursor.getString(cursor.getColumnIndex("gender"));
			line1 = cursor.getString(cursor.getColumnIndex("patient_address"));
			city = cursor.getString(cursor.getColumnIndex("patient_city"));
			occupation = cursor.getString(cursor.getColumnIndex("patient_occupation"));
			localityName = cursor.getString(cursor.getColumnIndex("localityName"));

			// A null or non-numeric column leaves that id at 0.
			localityId = parseIntOrZero(cursor.getString(cursor.getColumnIndex("localityID")));
			// A value like "17" gives 17, while null, "" or "abc" give 0.
			cityId = parseIntOrZero(cursor.getString(cursor.getColumnIndex("city_id")));
			// Any nonzero _id marks the record as a relative.
			isRelative = cursor.getInt(cursor.getColumnIndex("_id")) != 0;
			picUrl = cursor.getString(cursor.getColumnIndex("patient_profile_pic_path"));

			// No column feeds ageType, so it is set only when a date of birth is present and
			// otherwise stays null.
			if (!TextUtils.isEmpty(dateOfBirth))
				ageType = "DOB";
		} catch (Exception e) {
			// The exception is swallowed, so the caller still gets an object holding whatever was
			// assigned before the failure.
			e.printStackTrace();
		}
	}

	/**
	 * Integer.parseInt throws NumberFormatException for null as well as for bad text, so both
	 * cases return 0. Input such as "-3" parses, but "12.5" returns 0.
	 */
	private static int parseIntOrZero(String value) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Parcel data is positional, so each read here must match the write at the same position in
	 * writeToParcel.
	 */
	protected SubAccountSRO(Parcel in) {
		isRelative = false;
		id = in.readString();
		name = in.readString();
		relation = in.readString();
		dateOfBirth = in.readString();
		ageYears = in.readString();
		ageMonths = in.readString();
		ageType = in.readString();
		weight = in.readString();
		weightUnit = in.readString();
		height = in.readString();
		heightUnit = in.readString();
		gender = in.readString();
		line1 = in.readString();
		city = in.readString();
		occupation = in.readString();
		localityName = in.readString();
		localityId = in.readInt();
		cityId = in.readInt();
		picUrl = in.readString();
		// The boolean travels as one byte, 1 for true and 0 for false.
		isRelative = in.readByte() != 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(relation);
		dest.writeString(dateOfBirth);
		dest.writeString(ageYears);
		dest.writeString(ageMonths);
		dest.writeString(ageType);
		dest.writeString(weight);
		dest.writeString(weightUnit);
		dest.writeString(height);
		dest.writeString(heightUnit);
		dest.writeString(gender);
		dest.writeString(line1);
		dest.writeString(city);
		dest.writeString(occupation);
		dest.writeString(localityName);
		dest.writeInt(localityId);
		dest.writeInt(cityId);
		dest.writeString(picUrl);
		dest.writeByte((byte) (isRelative ? 1 : 0));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android uses CREATOR to rebuild instances from a Parcel; newArray supplies correctly typed
	 * arrays.
	 */
	public static final Creator<SubAccountSRO> CREATOR = new Creator<SubAccountSRO>() {
		@Override
		public SubAccountSRO createFromParcel(Parcel in) {
			return new SubAccountSRO(in);
		}

		@Override
		public SubAccountSRO[] newArray(int size) {
			return new SubAccountSRO[size];
		}
	};
}
