/*
 * Declares the keyword-category response model that the JSON mappers fill. The top level carries
 * data, sid, status and a list of categories; each category holds groups, and each group holds
 * keyword entries. The @JsonField names fix the JSON keys the mappers match. The three nested list
 * types also implement Parcelable so they can be written to Android Parcels, and each one reads
 * its fields back in its constructor in exactly the order writeToParcel writes them.
 */
package com.valderix.core.apiResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.HealthFeed;

import java.util.List;

/**
 * Extends HealthFeed, so the mapper passes keys not declared here to the HealthFeed mapper, and
 * serialization includes the inherited fields.
 */
@JsonObject
public class GetKeywordCategoriesResponse extends HealthFeed {

    @JsonField(name = "data")
    public DataBean data;
    @JsonField(name = "sid")
    public String sid;
    @JsonField(name = "status")
    public Status status;
    @JsonField(name = "kwdCategorySROs")
    public List<KwdCategorySROsBean> kwdCategorySROs;

    /**
     * Declares no fields, so any content under "data" is read past and dropped.
     */
    @JsonObject
    public static class DataBean {
    }

    @JsonObject
    public static class Status {

        /**
         * A primitive int, so it is 0 when the key is absent or null.
         */
        @JsonField(name = "code")
        public int code;
        @JsonField(name = "message")
        public String message;
    }

    /**
     * One category: the strings cn, icn and img plus its groups. Being Parcelable, a whole
     * category tree can be written to a Parcel.
     */
    @JsonObject
    public static class KwdCategorySROsBean implements Parcelable {

        @JsonField(name = "cn")
        public String cn;
        @JsonField(name = "icn")
        public String icn;
        @JsonField(name = "img")
        public String img;
        @JsonField(name = "data")
        public List<DataBeanX> data;

        @JsonObject
        public static class DataBeanX implements Parcelable {

            @JsonField(name = "dn")
            public String dn;
            @JsonField(name = "kwdInSROs")
            public List<KwdInSROsBean> kwdInSROs;

            @JsonObject
            public static class KwdInSROsBean implements Parcelable {

                @JsonField(name = "dn")
                public String dn;
                @JsonField(name = "kwd")
                public String kwd;

                public KwdInSROsBean() {
                }

                /**
                 * Reads dn and then kwd, the same order writeToParcel uses. Swapping either side
                 * would put each value into the other field.
                 */
                protected KwdInSROsBean(Parcel in) {
                    dn = in.readString();
                    kwd = in.readString();
                }

                /**
                 * The Parcelable protocol requires this static CREATOR; createTypedArrayList in
                 * DataBeanX uses it to rebuild each list element.
                 */
                public static final Creator<KwdInSROsBean> CREATOR = new Creator<KwdInSROsBean>() {
                    @Override
                    public KwdInSROsBean createFromParcel(Parcel in) {
                        return new KwdInSROsBean(in);
                    }

                    @Override
                    public KwdInSROsBean[] newArray(int size) {
                        return new KwdInSROsBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    // 0 because no field holds a file descriptor.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(dn);
                    dest.writeString(kwd);
                }
            }

            public DataBeanX() {
            }

            protected DataBeanX(Parcel in) {
                dn = in.readString();
                // createTypedArrayList reads the count that writeTypedList wrote and rebuilds each
                // element through KwdInSROsBean.CREATOR. A null list, written as -1, comes back
                // null.
                kwdInSROs = in.createTypedArrayList(KwdInSROsBean.CREATOR);
            }

            public static final Creator<DataBeanX> CREATOR = new Creator<DataBeanX>() {
                @Override
                public DataBeanX createFromParcel(Parcel in) {
                    return new DataBeanX(in);
                }

                @Override
                public DataBeanX[] newArray(int size) {
                    return new DataBeanX[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(dn);
                // Must stay after dn to match the constructor's read order. Null elements of the
                // list are written and read back as null.
                dest.writeTypedList(kwdInSROs);
            }
        }

        public KwdCategorySROsBean() {
        }

        protected KwdCategorySROsBean(Parcel in) {
            cn = in.readString();
            icn = in.readString();
            img = in.readString();
            // The three strings must be read in the order cn, icn, img, the same order
            // writeToParcel writes them, before the typed list.
            data = in.createTypedArrayList(DataBeanX.CREATOR);
        }

        public static final Creator<KwdCategorySROsBean> CREATOR = new Creator<KwdCategorySROsBean>() {
            @Override
            public KwdCategorySROsBean createFromParcel(Parcel in) {
                return new KwdCategorySROsBean(in);
            }

            @Override
            public KwdCategorySROsBean[] newArray(int size) {
                return new KwdCategorySROsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cn);
            dest.writeString(icn);
            dest.writeString(img);
            // Writes the list last, matching createTypedArrayList in the constructor. Each element
            // goes through DataBeanX.writeToParcel, which nests the keyword entries in turn.
            dest.writeTypedList(data);
        }
    }
}
