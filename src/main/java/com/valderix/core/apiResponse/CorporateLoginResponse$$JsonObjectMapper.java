/*
 * Converts a CorporateLoginResponse to and from JSON with a streaming Jackson parser and
 * generator. parse walks the object key by key and calls parseField for each value. parseField
 * writes straight into the model's public fields, delegates "corpDetailDTO" and "data" to their
 * nested mappers, and passes other keys to the BaseResponseModel mapper. serialize emits the four
 * own fields when non-null, then has the parent mapper add its fields inside the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class CorporateLoginResponse$$JsonObjectMapper extends JsonMapper<CorporateLoginResponse> {
  /**
   * Static lookups run once at class initialization; the parent mapper covers fields inherited
   * from BaseResponseModel.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<CorporateLoginResponse.Data> COM_VALDERIX_CORE_APIRESPONSE_CORPORATELOGINRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(CorporateLoginResponse.Data.class);
  private static final JsonMapper<CorporateLoginResponse.CorpDetailDTO> COM_VALDERIX_CORE_APIRESPONSE_CORPORATELOGINRESPONSE_CORPDETAILDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(CorporateLoginResponse.CorpDetailDTO.class);

  @Override
  public CorporateLoginResponse parse(JsonParser jsonParser) throws IOException {
    CorporateLoginResponse instance = new CorporateLoginResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // After each value the parser either sits on the end of a consumed nested value or, for a key
    // nobody handled, skipChildren jumps over it.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CorporateLoginResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("corpAuthToken".equals(fieldName)) {
      // Assigns the public field directly; a JSON null, object or array yields null, and numbers
      // become their text.
      instance.corpAuthToken = jsonParser.getValueAsString(null);
    }
    else if ("corpDetailDTO".equals(fieldName)) {
      // The nested mapper returns null when the value is JSON null or not an object, which clears
      // the field.
      instance.corpDetailDTO = COM_VALDERIX_CORE_APIRESPONSE_CORPORATELOGINRESPONSE_CORPDETAILDTO__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_CORPORATELOGINRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("ownerMapId".equals(fieldName)) {
      instance.ownerMapId = jsonParser.getValueAsString(null);
    } else {
      // Keys not listed above are handed to the parent mapper, which decides whether to keep them.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CorporateLoginResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.corpAuthToken != null) {
      jsonGenerator.writeStringField("corpAuthToken", object.corpAuthToken);
    }
    if (object.corpDetailDTO != null) {
      jsonGenerator.writeFieldName("corpDetailDTO");
      COM_VALDERIX_CORE_APIRESPONSE_CORPORATELOGINRESPONSE_CORPDETAILDTO__JSONOBJECTMAPPER.serialize(object.corpDetailDTO, jsonGenerator, true);
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_CORPORATELOGINRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (object.ownerMapId != null) {
      jsonGenerator.writeStringField("ownerMapId", object.ownerMapId);
    }
    // false keeps the parent from opening its own object, so its fields land beside the ones
    // written above.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
