/*
 * Converts SearchAddressResponse to and from JSON. parse walks the object's keys, sending "place"
 * to the Place mapper and every other key to the BaseResponseModel mapper. serialize writes
 * "place" first and then lets the parent mapper add its own fields to the same object. Both helper
 * mappers are looked up once, when the class loads, and are shared by all calls.
 */
package com.valderix.core.data.response.address;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class SearchAddressResponse$$JsonObjectMapper extends JsonMapper<SearchAddressResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<SearchAddressResponse.Place> COM_VALDERIX_CORE_DATA_RESPONSE_ADDRESS_SEARCHADDRESSRESPONSE_PLACE__JSONOBJECTMAPPER = LoganSquare.mapperFor(SearchAddressResponse.Place.class);

  @Override
  public SearchAddressResponse parse(JsonParser jsonParser) throws IOException {
    SearchAddressResponse instance = new SearchAddressResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, JSON null included, is skipped over and yields null rather
    // than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField can leave a nested object or array unread, such as a key neither mapper knows,
      // so this skips to its end. After a nested parse the cursor already sits on END_OBJECT, and
      // this call then does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SearchAddressResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("place".equals(fieldName)) {
      instance.place = COM_VALDERIX_CORE_DATA_RESPONSE_ADDRESS_SEARCHADDRESSRESPONSE_PLACE__JSONOBJECTMAPPER.parse(jsonParser);
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(SearchAddressResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.place != null) {
      jsonGenerator.writeFieldName("place");
      COM_VALDERIX_CORE_DATA_RESPONSE_ADDRESS_SEARCHADDRESSRESPONSE_PLACE__JSONOBJECTMAPPER.serialize(object.place, jsonGenerator, true);
    }

    // Passing false stops the parent from opening or closing an object of its own, so its fields
    // land inside this one, after "place".
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
