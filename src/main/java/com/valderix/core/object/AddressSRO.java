package com.valderix.core.object;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A postal address read from the same JSON object as its owner (a path lab, a patient): street
 * address, locality, city and pincode. toString gives the one-line form the lists show.
 */
public class AddressSRO implements Serializable {

    private String address;
    private String locality;
    private String city;
    private String pincode;

    public AddressSRO() {
    }

    public AddressSRO(JSONObject jsonObject) {
        address = jsonObject.optString("address");
        locality = jsonObject.optString("locality");
        city = jsonObject.optString("city");
        pincode = jsonObject.optString("pincode");
    }

    public String getAddress() {
        return address;
    }

    public String getLocality() {
        return locality;
    }

    public String getCity() {
        return city;
    }

    public String getPincode() {
        return pincode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{address, locality, city, pincode}) {
            if (!TextUtils.isEmpty(part)) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
