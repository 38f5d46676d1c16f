/*
 * Holds the onboarding medical-info response: JSON mapping is driven by LoganSquare annotations,
 * and Parcelable lets the object be passed between Android components. The parcel form carries the
 * attribute code and the condition list, written and read in the same order. Each condition
 * element is itself Parcelable, so the list is written element by element through
 * MedicalConditionsBean's own writeToParcel and CREATOR.
 */
package com.valderix.core.apiResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class OnboardingMedicalInfoResponse extends BaseResponseModel implements Parcelable{

    @JsonField(name = "data")
    public DataBean data;
    @JsonField(name = "medicalConditionAttributeCode")
    public String medicalConditionAttributeCode;
    @JsonField(name = "medicalConditions")
    public List<MedicalConditionsBean> medicalConditions;

    /**
     * Reads must follow writeToParcel's order, string then typed list, or the bytes would be read
     * into the wrong fields.
     */
    protected OnboardingMedicalInfoResponse(Parcel in) {
        medicalConditionAttributeCode = in.readString();
        // A list written as null comes back as null, and an empty list comes back as an empty
        // list.
        medicalConditions = in.createTypedArrayList(MedicalConditionsBean.CREATOR);
    }

    /**
     * The JSON mapper builds instances with this no-argument constructor.
     */
    public OnboardingMedicalInfoResponse() {
    }

    /**
     * Android uses this to rebuild instances and arrays from a parcel.
     */
    public static final Creator<OnboardingMedicalInfoResponse> CREATOR = new Creator<OnboardingMedicalInfoResponse>() {
        @Override
        public OnboardingMedicalInfoResponse createFromParcel(Parcel in) {
            return new OnboardingMedicalInfoResponse(in);
        }

        @Override
        public OnboardingMedicalInfoResponse[] newArray(int size) {
            return new OnboardingMedicalInfoResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(medicalConditionAttributeCode);
        // Each element is written through MedicalConditionsBean.writeToParcel, so the element
        // layout is defined there.
        dest.writeTypedList(medicalConditions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declares no fields, so its JSON form is always an empty object.
     */
    @JsonObject
    public static class DataBean {
    }

    @JsonObject
    public static class MedicalConditionsBean implements Parcelable {

        @JsonField(name = "medicalConditionId")
        public int medicalConditionId;
        @JsonField(name = "displayName")
        public String displayName;
        @JsonField(name = "selected")
        public boolean selected;

        /**
         * Order is int, string, byte, matching writeToParcel below.
         */
        protected MedicalConditionsBean(Parcel in) {
            medicalConditionId = in.readInt();
            displayName = in.readString();
            // The flag travels as one byte: true is written as 1 and read back as true, false as
            // 0.
            selected = in.readByte() != 0;
        }

        /**
         * The element mapper creates instances through this constructor.
         */
        public MedicalConditionsBean() {
        }

        public static final Creator<MedicalConditionsBean> CREATOR = new Creator<MedicalConditionsBean>() {
            @Override
            public MedicalConditionsBean createFromParcel(Parcel in) {
                return new MedicalConditionsBean(in);
            }

            @Override
            public MedicalConditionsBean[] newArray(int size) {
                return new MedicalConditionsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(medicalConditionId);
            dest.writeString(displayName);
            dest.writeByte((byte) (selected ? 1 : 0));
        }
    }
}
