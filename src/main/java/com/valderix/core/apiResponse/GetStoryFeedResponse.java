/*
 * Models a story-feed response and its nested records, for JSON conversion through LoganSquare and
 * for passing between Android components as Parcelables. The @JsonField names here are the keys
 * that the matching mappers read and write. TabStoriesBean, PersonBean and MediasBean each write
 * fields to a Parcel in one fixed order and read them back in that same order through a protected
 * constructor. Their CREATOR fields are what Android uses to rebuild them. GetStoryFeedResponse
 * inherits further fields from BaseResponseModel, whose mapper handles them.
 */
package com.valderix.core.apiResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class GetStoryFeedResponse extends BaseResponseModel {

    /**
     * Null when the key is absent or its value is not an object. DataBean itself carries no
     * fields.
     */
    @JsonField(name = "data")
    public DataBean data;
    /**
     * Null when the key is absent or not an array. An array may yield null entries for non-object
     * elements.
     */
    @JsonField(name = "swanConfiguration")
    public List<SwanConfigurationBean> swanConfiguration;
    /**
     * List of story entries, with the same null rules as swanConfiguration.
     */
    @JsonField(name = "tabStories")
    public List<TabStoriesBean> tabStories;

    /**
     * Declares no fields, so its mapper parses any object into an empty instance.
     */
    @JsonObject
    public static class DataBean {
    }

    @JsonObject
    public static class SwanConfigurationBean {
        @JsonField(name = "pageType")
        public String pageType;
        @JsonField(name = "posNums")
        public String posNums;
        @JsonField(name = "posType")
        public String posType;
        /**
         * Typed as Object so any JSON shape can be held. It is converted by LoganSquare's general
         * Object mapper.
         */
        @JsonField(name = "swanFilterConfig")
        public Object swanFilterConfig;
    }

    /**
     * A story entry. Besides JSON, it travels in Parcels, which carry every field including
     * seekToPosition.
     */
    @JsonObject
    public static class TabStoriesBean implements Parcelable {
        @JsonField(name = "code")
        public String code;
        @JsonField(name = "preT")
        public String preT;
        @JsonField(name = "t")
        public String t;
        @JsonField(name = "subT")
        public String subT;
        @JsonField(name = "subT2")
        public String subT2;
        @JsonField(name = "text")
        public String text;
        @JsonField(name = "tabType")
        public String tabType;
        @JsonField(name = "contentCode")
        public String contentCode;
        @JsonField(name = "contentType")
        public String contentType;
        @JsonField(name = "lang")
        public String lang;
        @JsonField(name = "person")
        public PersonBean person;
        @JsonField(name = "imgLayout")
        public String imgLayout;
        @JsonField(name = "medias")
        public List<MediasBean> medias;
        @JsonField(name = "kIds")
        public List<Integer> kIds;
        @JsonField(name = "widgetCodes")
        public List<String> widgetCodes;
        /**
         * Primitive, so it defaults to false when absent from the JSON and is always written on
         * serialize.
         */
        @JsonField(name = "showRelHS")
        public boolean showRelHS;
        /**
         * Excluded from JSON but kept in the Parcel, so it survives being passed between
         * components and not a JSON round trip.
         */
        @JsonIgnore
        public long seekToPosition;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the read order in TabStoriesBean(Parcel) exactly. Adding a
         * field means adding it at the same position in both places, or every later field is read
         * from the wrong bytes.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.preT);
            dest.writeString(this.t);
            dest.writeString(this.subT);
            dest.writeString(this.subT2);
            dest.writeString(this.text);
            dest.writeString(this.tabType);
            dest.writeString(this.contentCode);
            dest.writeString(this.contentType);
            dest.writeString(this.lang);
            // Writes the PersonBean's class name before its content, so the reader needs a class
            // loader that can find PersonBean. A null person is written as null and read back as
            // null.
            dest.writeParcelable(this.person, flags);
            dest.writeString(this.imgLayout);
            // Writes the count then each MediasBean through its own writeToParcel. A null list is
            // written with a marker that createTypedArrayList reads back as null.
            dest.writeTypedList(this.medias);
            dest.writeList(this.kIds);
            dest.writeStringList(this.widgetCodes);
            // Parcel has no boolean write here, so true is stored as 1 and false as 0.
            dest.writeByte(this.showRelHS ? (byte) 1 : (byte) 0);
            dest.writeLong(this.seekToPosition);
        }

        public TabStoriesBean() {
        }

        /**
         * Used only by CREATOR, and it reads fields in the order that writeToParcel wrote them.
         */
        protected TabStoriesBean(Parcel in) {
            this.code = in.readString();
            this.preT = in.readString();
            this.t = in.readString();
            this.subT = in.readString();
            this.subT2 = in.readString();
            this.text = in.readString();
            this.tabType = in.readString();
            this.contentCode = in.readString();
            this.contentType = in.readString();
            this.lang = in.readString();
            // PersonBean's class loader is passed so that the class name written by
            // writeParcelable can be resolved.
            this.person = in.readParcelable(PersonBean.class.getClassLoader());
            this.imgLayout = in.readString();
            this.medias = in.createTypedArrayList(MediasBean.CREATOR);
            // readList appends into an existing list, so one is created first. kIds therefore
            // always comes back as a list, empty when no elements were read.
            this.kIds = new ArrayList<Integer>();
            in.readList(this.kIds, Integer.class.getClassLoader());
            this.widgetCodes = in.createStringArrayList();
            this.showRelHS = in.readByte() != 0;
            this.seekToPosition = in.readLong();
        }

        /**
         * Android looks this field up by name to rebuild instances and arrays from a Parcel.
         */
        public static final Creator<TabStoriesBean> CREATOR = new Creator<TabStoriesBean>() {
            @Override
            public TabStoriesBean createFromParcel(Parcel source) {
                return new TabStoriesBean(source);
            }

            @Override
            public TabStoriesBean[] newArray(int size) {
                return new TabStoriesBean[size];
            }
        };

        @JsonObject
        public static class PersonBean implements Parcelable {
            @JsonField(name = "name")
            public String name;
            @JsonField(name = "prefix")
            public String prefix;
            @JsonField(name = "profilePic")
            public String profilePic;
            @JsonField(name = "popScore")
            public String popScore;
            @JsonField(name = "rating")
            public String rating;
            @JsonField(name = "speciality")
            public String speciality;

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Six strings are written in a fixed order that the Parcel constructor reads back in
             * the same order. A null string is kept as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeString(this.prefix);
                dest.writeString(this.profilePic);
                dest.writeString(this.popScore);
                dest.writeString(this.rating);
                dest.writeString(this.speciality);
            }

            public PersonBean() {
            }

            protected PersonBean(Parcel in) {
                this.name = in.readString();
                this.prefix = in.readString();
                this.profilePic = in.readString();
                this.popScore = in.readString();
                this.rating = in.readString();
                this.speciality = in.readString();
            }

            public static final Creator<PersonBean> CREATOR = new Creator<PersonBean>() {
                @Override
                public PersonBean createFromParcel(Parcel source) {
                    return new PersonBean(source);
                }

                @Override
                public PersonBean[] newArray(int size) {
                    return new PersonBean[size];
                }
            };
        }

        @JsonObject
        public static class MediasBean implements Parcelable {
            @JsonField(name = "path")
            public String path;
            @JsonField(name = "type")
            public String type;
            @JsonField(name = "duration")
            public String duration;
            @JsonField(name = "rmp")
            public String rmp;
            @JsonField(name = "downloadPath")
            public String downloadPath;

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Five strings are written in the order that MediasBean(Parcel) reads them, and that
             * order must stay the same in both.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.path);
                dest.writeString(this.type);
                dest.writeString(this.duration);
                dest.writeString(this.rmp);
                dest.writeString(this.downloadPath);
            }

            public MediasBean() {
            }

            protected MediasBean(Parcel in) {
                this.path = in.readString();
                this.type = in.readString();
                this.duration = in.readString();
                this.rmp = in.readString();
                this.downloadPath = in.readString();
            }

            /**
             * Used by createTypedArrayList in TabStoriesBean to rebuild each media entry.
             */
            public static final Creator<MediasBean> CREATOR = new Creator<MediasBean>() {
                @Override
                public MediasBean createFromParcel(Parcel source) {
                    return new MediasBean(source);
                }

                @Override
                public MediasBean[] newArray(int size) {
                    return new MediasBean[size];
                }
            };
        }
    }

}
