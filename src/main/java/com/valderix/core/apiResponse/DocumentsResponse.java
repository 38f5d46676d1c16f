/*
 * Defines the JSON shape of a documents reply: the base response fields plus a data object that
 * holds four document lists and an update time. LoganSquare maps both classes.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.NewGGDocument;
import com.valderix.core.object.NewPhxDocument;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class DocumentsResponse extends BaseResponseModel {

    @JsonObject
    public static class Data{
        @JsonField
        public long updatedTime;

        /**
         * Null when the key is absent or its value is not an array.
         */
        @JsonField
        public List<NewPhxDocument> newPhxDocuments;

        @JsonField
        public List<NewGGDocument> newSGDocuments;

        @JsonField
        public List<NewPhxDocument> removePhxDocuments;

        @JsonField
        public List<NewGGDocument> removeSGDocuments;
    }

    @JsonField
    public Data data;
}
