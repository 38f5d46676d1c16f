/*
 * Converts ShareDetailResponse.Data to and from JSON. Its only key, "shareDetail", is handed to
 * the ShareDetail mapper. parse walks one object, and parseField fills the nested field when the
 * key matches; all other keys are ignored and their values skipped. serialize writes "shareDetail"
 * only when it is non-null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ShareDetailResponse$Data$$JsonObjectMapper extends JsonMapper<ShareDetailResponse.Data> {
  private static final JsonMapper<ShareDetailResponse.Data.ShareDetail> COM_VALDERIX_CORE_APIRESPONSE_SHAREDETAILRESPONSE_DATA_SHAREDETAIL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ShareDetailResponse.Data.ShareDetail.class);

  public ShareDetailResponse.Data parse(JsonParser jsonParser) throws IOException {
    ShareDetailResponse.Data instance = new ShareDetailResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null for "data" returns null here, so the outer data field stays null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Values under unrecognised keys are not read in parseField. If such a value is an object or
      // array, this call moves past it.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * There is no parent mapper, so unknown keys fall through with no effect.
   */
  public void parseField(ShareDetailResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("shareDetail".equals(fieldName)) {
      instance.shareDetail = COM_VALDERIX_CORE_APIRESPONSE_SHAREDETAILRESPONSE_DATA_SHAREDETAIL__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  public void serialize(ShareDetailResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.shareDetail != null) {
      jsonGenerator.writeFieldName("shareDetail");
      // true makes the nested mapper write its own braces, which gives {"shareDetail":{...}}.
      COM_VALDERIX_CORE_APIRESPONSE_SHAREDETAILRESPONSE_DATA_SHAREDETAIL__JSONOBJECTMAPPER.serialize(object.shareDetail, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
