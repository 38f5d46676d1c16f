/*
 * Adds one top-level "docUrl" string to the fields of BaseResponseModel; it stays null when that
 * key is absent.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class Shield360PdfResponse extends BaseResponseModel {

    @JsonField(name = "docUrl")
    public String docUrl;

}
