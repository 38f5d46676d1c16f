/*
 * Converts GetConsentDataResponse objects to and from JSON for the LoganSquare library, using
 * Jackson's streaming parser and generator. parse walks one JSON object key by key and hands each
 * value to parseField. parseField fills data through the nested Data mapper, reads error and
 * errorMessage as strings, and passes any other key to the BaseResponseModel mapper. serialize
 * writes the non-null fields declared here first, then has the parent mapper append its fields
 * inside the same open object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class GetConsentDataResponse$$JsonObjectMapper extends JsonMapper<GetConsentDataResponse> {
  /**
   * The parent mapper is looked up once and shared by every call; it handles the inherited fields
   * in both directions.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<GetConsentDataResponse.Data> COM_VALDERIX_CORE_APIRESPONSE_GETCONSENTDATARESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetConsentDataResponse.Data.class);

  @Override
  public GetConsentDataResponse parse(JsonParser jsonParser) throws IOException {
    GetConsentDataResponse instance = new GetConsentDataResponse();
    // A fresh parser has no current token, so it is advanced once to make the START_OBJECT check
    // look at real input.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped as a whole and
    // yields null instead of a partly filled instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key to its value so that parseField starts on the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that no branch consumed, this jumps past its closing
      // token; for scalars it does nothing, so the loop's nextToken lands on the next key or the
      // END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetConsentDataResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_GETCONSENTDATARESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("error".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null, objects and arrays, and turns numbers and
      // booleans into text, so "error": 5 is stored as "5".
      instance.error = jsonParser.getValueAsString(null);
    } else if ("errorMessage".equals(fieldName)) {
      instance.errorMessage = jsonParser.getValueAsString(null);
    } else {
      // Keys that neither this class nor the parent recognises are left unread here and are
      // skipped by the loop in parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetConsentDataResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_GETCONSENTDATARESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }

    if (object.error != null) {
      jsonGenerator.writeStringField("error", object.error);
    }

    if (object.errorMessage != null) {
      jsonGenerator.writeStringField("errorMessage", object.errorMessage);
    }
    // With false, the parent writes only its fields and no braces, so its fields and these share
    // one JSON object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
