/*
 * Holds one clinic's data, which LoganSquare parses from JSON into the public fields by their
 * @JsonField keys. The getters and the two address formatters only read those fields. getType tags
 * the object so a list adapter can tell it apart from other GetHelpDoctorSRO rows. Both formatters
 * share the private join helper, so they apply the same rule for separators and blank parts.
 */
package com.valderix.core.object.doctorProfile;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.ClPhotoSRO;

import java.io.Serializable;
import java.util.List;

/**
 * A clinic's profile: name, address, map position, photos, ratings and fees. On the clinic screen
 * it is also the first row (type 1002) of the get-help list.
 */
@JsonObject
public class ClinicProfileSRO extends GetHelpDoctorSRO implements Serializable {

    @JsonField(name = "name")
    public String name;
    @JsonField(name = "slug")
    public String slug;
    @JsonField(name = "preSlugUrl")
    public String preSlugUrl;
    @JsonField(name = "logo")
    public String logo;
    @JsonField(name = "specialityDisplay")
    public String specialityDisplay;
    @JsonField(name = "practiceStatement")
    public String practiceStatement;
    @JsonField(name = "line1")
    public String line1;
    @JsonField(name = "localityName")
    public String localityName;
    @JsonField(name = "cityName")
    public String cityName;
    /**
     * Primitive coordinates stay 0.0 when the JSON lacks the key, so these values alone cannot
     * tell a missing position from a real point at 0,0.
     */
    @JsonField(name = "latitude")
    public double latitude;
    @JsonField(name = "longitude")
    public double longitude;
    @JsonField(name = "consultationRange")
    public String consultationRange;
    @JsonField(name = "timingForDisplay")
    public List<String> timingForDisplay;
    /**
     * Like the coordinates, these int counts stay 0 when their key is absent.
     */
    @JsonField(name = "userCount")
    public int userCount;
    @JsonField(name = "clinicRating")
    public int clinicRating;
    @JsonField(name = "popularityScore")
    public int popularityScore;
    @JsonField(name = "killSwitch")
    public boolean killSwitch;
    @JsonField(name = "clPhotoSROs")
    public List<ClPhotoSRO> clPhotoSROs;

    @Override
    public int getType() {
        return 1002;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getLine1() {
        return line1;
    }

    public String getCityName() {
        return cityName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Returns the parsed list itself, not a copy, so changes a caller makes show up in this
     * object.
     */
    public List<ClPhotoSRO> getClPhotoSROs() {
        return clPhotoSROs;
    }

    /** Street, locality and city, joined by commas; empty parts are left out. */
    public String getFormattedAddress() {
        return join(line1, localityName, cityName);
    }

    /** Locality and city, joined by a comma; empty parts are left out. */
    public String getFormattedLocalityAddress() {
        return join(localityName, cityName);
    }

    /**
     * Skips null or empty parts through TextUtils.isEmpty and puts ", " only between kept parts,
     * so the result has no leading or trailing separator. For example, ("A ", null, "B") yields
     * "A, B", and all-empty input yields "".
     */
    private static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(part.trim());
            }
        }
        return builder.toString();
    }
}
