/*
 * Models a patient feedback response: BaseResponseModel fields plus a Data object that carries the
 * feedback lists, each field tied to the JSON key in its @JsonField.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.PatientFeedBack;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.ArrayList;

@JsonObject
public class PatientFeedBacksResponse extends BaseResponseModel {

    @JsonField(name = "data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Keeps self and others reviews as separate ArrayLists; either is null when its key is absent
     * or not an array, and empty when the array is empty.
     */
    @JsonObject
    public static class Data {

        @JsonField(name = "selfReviews")
        private ArrayList<PatientFeedBack> selfReviews;
        @JsonField(name = "othersReviews")
        private ArrayList<PatientFeedBack> othersReviews;

        public ArrayList<PatientFeedBack> getSelfReviews() {
            return selfReviews;
        }

        public void setSelfReviews(ArrayList<PatientFeedBack> selfReviews) {
            this.selfReviews = selfReviews;
        }

        public ArrayList<PatientFeedBack> getOthersReviews() {
            return othersReviews;
        }

        public void setOthersReviews(ArrayList<PatientFeedBack> othersReviews) {
            this.othersReviews = othersReviews;
        }
    }
}
