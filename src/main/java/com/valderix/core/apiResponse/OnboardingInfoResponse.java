/*
 * Defines the onboarding response model and its nested beans, each readable from JSON through
 * LoganSquare's @JsonObject and @JsonField annotations and, except DataBean, passable in an
 * Android Parcel. The JSON mappers read and write the annotated public fields by their key names.
 * Each Parcelable type writes its fields in writeToParcel and reads them back in the Parcel
 * constructor, reached through its CREATOR, so both must keep the same order and types.
 */
package com.valderix.core.apiResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class OnboardingInfoResponse extends BaseResponseModel implements Parcelable {
    /**
     * Android rebuilds instances from a Parcel through CREATOR, which calls the protected Parcel
     * constructor.
     */
    public static final Creator<OnboardingInfoResponse> CREATOR = new Creator<OnboardingInfoResponse>() {
        public OnboardingInfoResponse createFromParcel(Parcel source) {
            return new OnboardingInfoResponse(source);
        }

        public OnboardingInfoResponse[] newArray(int size) {
            return new OnboardingInfoResponse[size];
        }
    };
    /**
     * The name values are the JSON keys the mappers match on, so renaming a field in Java keeps
     * its key.
     */
    @JsonField(name = "data")
    public DataBean data;
    @JsonField(name = "feedbackCards")
    public List<FeedbackCardsBean> feedbackCards;
    @JsonField(name = "tabList")
    public List<TabListBean> tabList;
    /**
     * Primitive, so a response without toShow reads as false.
     */
    @JsonField(name = "toShow")
    public boolean toShow;

    /**
     * Has no fields, so its mapper reads any object as an empty instance and writes {}.
     */
    @JsonObject
    public static class DataBean {
    }

    @JsonObject
    public static class FeedbackCardsBean implements Parcelable {
        public static final Creator<FeedbackCardsBean> CREATOR = new Creator<FeedbackCardsBean>() {
            public FeedbackCardsBean createFromParcel(Parcel source) {
                return new FeedbackCardsBean(source);
            }

            public FeedbackCardsBean[] newArray(int size) {
                return new FeedbackCardsBean[size];
            }
        };
        @JsonField(name = "cardName")
        public String cardName;
        @JsonField(name = "richText")
        public String richText;

        /**
         * Reads cardName then richText, the order writeToParcel writes them.
         */
        protected FeedbackCardsBean(Parcel in) {
            cardName = in.readString();
            richText = in.readString();
        }

        public FeedbackCardsBean() {
        }

        /**
         * No file descriptors are held, so no content flags are reported.
         */
        public int describeContents() {
            return 0;
        }

        /**
         * writeString accepts null, so unset strings round trip as null.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cardName);
            dest.writeString(this.richText);
        }
    }

    @JsonObject
    public static class TabListBean implements Parcelable {
        public static final Creator<TabListBean> CREATOR = new Creator<TabListBean>() {
            public TabListBean createFromParcel(Parcel source) {
                return new TabListBean(source);
            }

            public TabListBean[] newArray(int size) {
                return new TabListBean[size];
            }
        };
        @JsonField(name = "attributes")
        public List<AttributesBean> attributes;
        @JsonField(name = "backgroundImage")
        public String backgroundImage;
        @JsonField(name = "doctorInfo")
        public DoctorInfoBean doctorInfo;
        @JsonField(name = "infoCompleted")
        public boolean infoCompleted;
        @JsonField(name = "skippable")
        public boolean skippable;
        @JsonField(name = "tabName")
        public String tabName;

        @JsonObject
        public static class AttributesBean implements Parcelable {
            public static final Creator<AttributesBean> CREATOR = new Creator<AttributesBean>() {
                public AttributesBean createFromParcel(Parcel source) {
                    return new AttributesBean(source);
                }

                public AttributesBean[] newArray(int size) {
                    return new AttributesBean[size];
                }
            };
            @JsonField(name = "attributeCode")
            public String attributeCode;
            @JsonField(name = "attributeValue")
            public String attributeValue;
            @JsonField(name = "editable")
            public boolean editable;

            protected AttributesBean(Parcel in) {
                attributeCode = in.readString();
                attributeValue = in.readString();
                // A boolean travels as one byte: 1 for true, 0 for false, and any nonzero byte
                // reads back as true.
                editable = in.readByte() != 0;
            }

            public AttributesBean() {
            }

            public int describeContents() {
                return 0;
            }

            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.attributeCode);
                dest.writeString(this.attributeValue);
                dest.writeByte((byte) (this.editable ? 1 : 0));
            }
        }

        @JsonObject
        public static class DoctorInfoBean implements Parcelable {
            public static final Creator<DoctorInfoBean> CREATOR = new Creator<DoctorInfoBean>() {
                public DoctorInfoBean createFromParcel(Parcel source) {
                    return new DoctorInfoBean(source);
                }

                public DoctorInfoBean[] newArray(int size) {
                    return new DoctorInfoBean[size];
                }
            };
            @JsonField(name = "name")
            public String name;
            @JsonField(name = "profileImage")
            public String profileImage;
            @JsonField(name = "title")
            public String title;

            /**
             * Same field order as writeToParcel: name, profileImage, title.
             */
            protected DoctorInfoBean(Parcel in) {
                name = in.readString();
                profileImage = in.readString();
                title = in.readString();
            }

            public DoctorInfoBean() {
            }

            public int describeContents() {
                return 0;
            }

            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeString(this.profileImage);
                dest.writeString(this.title);
            }
        }

        /**
         * Reads in the exact order writeToParcel writes: tabName, skippable, infoCompleted,
         * backgroundImage, doctorInfo, attributes. Reordering one side without the other shifts
         * every later value.
         */
        protected TabListBean(Parcel in) {
            tabName = in.readString();
            skippable = in.readByte() != 0;
            infoCompleted = in.readByte() != 0;
            backgroundImage = in.readString();
            // readParcelable uses DoctorInfoBean's class loader to resolve the class name stored
            // by writeParcelable. A null doctorInfo written there reads back as null.
            doctorInfo = (DoctorInfoBean) in.readParcelable(DoctorInfoBean.class.getClassLoader());
            // createTypedArrayList returns null when writeTypedList was given a null list, so a
            // null attributes survives the round trip.
            attributes = in.createTypedArrayList(AttributesBean.CREATOR);
        }

        public TabListBean() {
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.tabName);
            dest.writeByte((byte) (this.skippable ? 1 : 0));
            dest.writeByte((byte) (this.infoCompleted ? 1 : 0));
            dest.writeString(this.backgroundImage);
            // writeParcelable stores the class name before the fields, which readParcelable needs
            // to pick the CREATOR.
            dest.writeParcelable(this.doctorInfo, flags);
            dest.writeTypedList(this.attributes);
        }
    }

    /**
     * Must mirror writeToParcel: toShow byte, then tabList, then feedbackCards.
     */
    protected OnboardingInfoResponse(Parcel in) {
        toShow = in.readByte() != (byte) 0;
        tabList = in.createTypedArrayList(TabListBean.CREATOR);
        feedbackCards = in.createTypedArrayList(FeedbackCardsBean.CREATOR);
    }

    public OnboardingInfoResponse() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Order here fixes the Parcel layout read by the Parcel constructor. For example, toShow
        // true writes byte 1 first, before the two typed lists.
        dest.writeByte((byte) (this.toShow ? 1 : 0));
        dest.writeTypedList(this.tabList);
        dest.writeTypedList(this.feedbackCards);
    }
}
