/*
 * Converts a ConsultOnlineDoctorsResponse to and from JSON with a streaming Jackson parser and
 * generator. parse walks the top-level object key by key and hands each value to parseField.
 * parseField fills the three text fields itself and delegates "data" and each
 * "swanPositionConfigs" element to their own mappers. Any other key goes to the BaseResponseModel
 * mapper. serialize writes this class's fields first, then has the parent mapper append its fields
 * into the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ConsultOnlineDoctorsResponse$$JsonObjectMapper extends JsonMapper<ConsultOnlineDoctorsResponse> {
  /**
   * Static, so it is looked up once when the class initializes and shared by every call; it reads
   * and writes the fields inherited from BaseResponseModel.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<SwanConfiguration> COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(SwanConfiguration.class);
  private static final JsonMapper<ConsultOnlineDoctorsResponse.Data> COM_VALDERIX_CORE_APIRESPONSE_CONSULTONLINEDOCTORSRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(ConsultOnlineDoctorsResponse.Data.class);

  @Override
  public ConsultOnlineDoctorsResponse parse(JsonParser jsonParser) throws IOException {
    ConsultOnlineDoctorsResponse instance = new ConsultOnlineDoctorsResponse();
    // A fresh parser has no current token yet, so it is advanced once; when an outer mapper calls
    // this for a nested value, the parser already sits on that value and is not moved.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // JSON null or a scalar yields null and skipChildren does nothing; for an array, skipChildren
    // moves to its matching end so the caller resumes after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField consumed a nested object or array, the parser is on its end token and this
      // is a no-op; for an unhandled key it skips the whole nested value so the loop lands on the
      // next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ConsultOnlineDoctorsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsString(null) returns null for JSON null, an object or an array, and returns the
    // text of other scalars, so 5 becomes "5".
    if ("ctaBasicText".equals(fieldName)) {
      instance.setCtaBasicText(jsonParser.getValueAsString(null));
    }
    else if ("ctaPrimeText".equals(fieldName)) {
      instance.setCtaPrimeText(jsonParser.getValueAsString(null));
    }
    else if ("ctaText".equals(fieldName)) {
      instance.setCtaText(jsonParser.getValueAsString(null));
    }
    else if ("data".equals(fieldName)) {
      instance.setData(COM_VALDERIX_CORE_APIRESPONSE_CONSULTONLINEDOCTORSRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser));
    }
    else if ("swanPositionConfigs".equals(fieldName)) {
      // A non-array value such as null sets the list to null. A null element inside the array
      // parses to null and is kept, so [{...}, null] gives a list of size 2.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SwanConfiguration> collection = new ArrayList<SwanConfiguration>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SwanConfiguration item = COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(item);
        }
        instance.setSwanConfigurationList(collection);
      } else {
        instance.setSwanConfigurationList(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ConsultOnlineDoctorsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out instead of written as JSON null.
    if (object.getCtaBasicText() != null) {
      jsonGenerator.writeStringField("ctaBasicText", object.getCtaBasicText());
    }
    if (object.getCtaPrimeText() != null) {
      jsonGenerator.writeStringField("ctaPrimeText", object.getCtaPrimeText());
    }
    if (object.getCtaText() != null) {
      jsonGenerator.writeStringField("ctaText", object.getCtaText());
    }
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_CONSULTONLINEDOCTORSRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }

    List<SwanConfiguration> lslistedObjects = object.getSwanConfigurationList();
    if (lslistedObjects != null) {
      jsonGenerator.writeFieldName("swanPositionConfigs");
      jsonGenerator.writeStartArray();
      for (SwanConfiguration lslistedObjectsElement : lslistedObjects) {
        // Null elements are not written, so that size-2 list with a null second entry comes back
        // out as a one-element array.
        if (lslistedObjectsElement != null) {
          COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER.serialize(lslistedObjectsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false makes the parent write only its fields, inside the object opened above; it
    // must stay before writeEndObject.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
