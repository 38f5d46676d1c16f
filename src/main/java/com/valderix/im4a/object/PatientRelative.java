/*
 * Holds one patient relative's profile, filled from JSON through LoganSquare and passed between
 * Android components as a Parcelable. getFormattedInfo builds a one-line summary from gender, an
 * age string worked out by getFormattedAge, and city, joined by commas. writeToParcel and the
 * Parcel constructor must handle the fields in exactly the same order and types, because a Parcel
 * carries no field names.
 */
package com.valderix.im4a.object;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.Utils.RavenUtils;

import java.util.Locale;

@JsonObject
public class PatientRelative implements Parcelable {

    /**
     * When the JSON lacks a key, int fields stay 0 and string fields stay null.
     */
    @JsonField(name = "id") public int id;
    @JsonField(name = "name") public String name;
    @JsonField(name = "relation") public String relation;
    @JsonField(name = "dateOfBirth") public String dateOfBirth;
    @JsonField(name = "ageYears") public int ageYears;
    @JsonField(name = "ageMonths") public int ageMonths;
    @JsonField(name = "ageType") public String ageType;
    @JsonField(name = "weight") public int weight;
    @JsonField(name = "weightUnit") public String weightUnit;
    @JsonField(name = "height") public int height;
    @JsonField(name = "heightUnit") public String heightUnit;
    @JsonField(name = "gender") public String gender;
    @JsonField(name = "line1") public String line1;
    @JsonField(name = "city") public String city;
    @JsonField(name = "occupation") public String occupation;
    @JsonField(name = "localityName") public String localityName;
    @JsonField(name = "localityId") public String localityId;
    @JsonField(name = "cityId") public int cityId;

    /**
     * Gives total months under three years and whole years from three years on. For example,
     * ageYears 2 with ageMonths 5 gives "29 Months", ageYears 5 with any ageMonths gives "5
     * Years", and ageYears 0 with ageMonths 1 gives "1 Month". Returns null when both are 0 or
     * ageYears is negative.
     */
    private String getFormattedAge() {

        String age = null;
        if (ageYears > 0) {
            if (ageYears < 3) {
                // The total here is at least 12, so the plural is always right; ageYears 1 with
                // ageMonths 0 gives "12 Months".
                int totalMonths = ageYears * 12 + ageMonths;
                age = String.format(Locale.getDefault(), "%d %s", totalMonths,
                        "Months");
            } else {
                StringBuilder sb = new StringBuilder();
                if (ageYears > 0) {
                    sb.append(ageYears);
                    sb.append(" ");
                    sb.append("Years");
                }
                age = sb.toString();
            }
        } else if (ageYears == 0 && ageMonths > 0) {

            age = String.format(Locale.getDefault(), "%d %s", ageMonths,
                    (ageMonths == 1) ? "Month" : "Months");

        }

        return age;

    }

    /**
     * Each present part gets a ", " separator only when something precedes it, so missing parts
     * leave no stray commas. For example, no gender with age "5 Years" and a city gives "5 Years,
     * " plus the city, and nothing set gives an empty string.
     */
    public String getFormattedInfo() {

        StringBuilder sb = new StringBuilder("");

        String age = getFormattedAge();
        String gender = this.gender;

        if (!TextUtils.isEmpty(gender)) {
            sb.append(RavenUtils.getFormattedString(gender));
        }

        if (age != null) {
            if (!TextUtils.isEmpty(sb))
                sb.append(", ");
            sb.append(age);
        }

        String city = this.city;
        if (!TextUtils.isEmpty(city)) {
            if (!TextUtils.isEmpty(sb))
                sb.append(", ");
            sb.append(city);
        }

        return sb.toString();

    }

    public PatientRelative() {

    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor. A new field must
     * go at the same position in both, or every later field is read from the wrong slot.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.relation);
        dest.writeString(this.dateOfBirth);
        dest.writeInt(this.ageYears);
        dest.writeInt(this.ageMonths);
        dest.writeString(this.ageType);
        dest.writeInt(this.weight);
        dest.writeString(this.weightUnit);
        dest.writeInt(this.height);
        dest.writeString(this.heightUnit);
        dest.writeString(this.gender);
        dest.writeString(this.line1);
        dest.writeString(this.city);
        dest.writeString(this.occupation);
        dest.writeString(this.localityName);
        dest.writeString(this.localityId);
        dest.writeInt(this.cityId);
    }

    protected PatientRelative(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.relation = in.readString();
        this.dateOfBirth = in.readString();
        this.ageYears = in.readInt();
        this.ageMonths = in.readInt();
        this.ageType = in.readString();
        this.weight = in.readInt();
        this.weightUnit = in.readString();
        this.height = in.readInt();
        this.heightUnit = in.readString();
        this.gender = in.readString();
        this.line1 = in.readString();
        this.city = in.readString();
        this.occupation = in.readString();
        this.localityName = in.readString();
        this.localityId = in.readString();
        this.cityId = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a Parcel, delegating to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<PatientRelative> CREATOR =
            new Parcelable.Creator<PatientRelative>() {
                @Override public PatientRelative createFromParcel(Parcel source) {
                    return new PatientRelative(source);
                }

                @Override public PatientRelative[] newArray(int size) {
                    return new PatientRelative[size];
                }
            };
}
