/*
 * Model of the SaveToMyDoc API response: the BaseResponseModel fields plus a data object that
 * holds one NewPhxDocument under phxDocumentSRO.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.NewPhxDocument;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class SaveToMyDocResponse extends BaseResponseModel {
    @JsonField(name = "data")
    public Data data;

    @JsonObject
    public static class Data {
        @JsonField(name = "phxDocumentSRO")
        public NewPhxDocument phxDocumentSRO;
    }
}
