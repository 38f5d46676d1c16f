package com.valderix.core.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One country of the bundled country list: its name, ISO code and calling code. Two entries are
 * equal when their ISO codes match ignoring case; an entry made with only a name (as the sign-in
 * screen does with the network's ISO code) is matched by that name.
 */
@JsonObject
public class CountryCodes implements Parcelable {

    @JsonField(name = "name")
    public String name;

    @JsonField(name = "code")
    public String code;

    @JsonField(name = "callingCode")
    public String callingCode;

    public CountryCodes() {
    }

    public CountryCodes(String code) {
        this.code = code;
    }

    protected CountryCodes(Parcel in) {
        name = in.readString();
        code = in.readString();
        callingCode = in.readString();
    }

    public String getCode() {
        return code;
    }

    public String getCallingCode() {
        return callingCode;
    }

    private String key() {
        return code != null ? code : name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CountryCodes)) return false;
        String key = key();
        return key != null && key.equalsIgnoreCase(((CountryCodes) o).key());
    }

    @Override
    public int hashCode() {
        String key = key();
        return key != null ? key.toLowerCase(Locale.ROOT).hashCode() : 0;
    }

    /**
     * The text the country lists show and filter on, e.g. "India (+91)".
     */
    @Override
    public String toString() {
        return name + " (" + callingCode + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(callingCode);
    }

    public static final Creator<CountryCodes> CREATOR = new Creator<CountryCodes>() {
        @Override
        public CountryCodes createFromParcel(Parcel in) {
            return new CountryCodes(in);
        }

        @Override
        public CountryCodes[] newArray(int size) {
            return new CountryCodes[size];
        }
    };
}
