/*
 * Converts GetAddressResponse to and from JSON using LoganSquare over Jackson's streaming parser
 * and generator. parse walks the keys of one object and hands each to parseField. parseField fills
 * data and personAddresses through the nested-type mappers and passes every other key to the
 * BaseResponseModel mapper. serialize writes the same two keys, then lets that parent mapper add
 * its own fields to the same object. The three mappers are looked up once, when the class loads,
 * and are shared by all calls.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetAddressResponse$$JsonObjectMapper extends JsonMapper<GetAddressResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<GetAddressResponse.PersonAddressesBean> COM_VALDERIX_CORE_APIRESPONSE_GETADDRESSRESPONSE_PERSONADDRESSESBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetAddressResponse.PersonAddressesBean.class);
  private static final JsonMapper<GetAddressResponse.DataBean> COM_VALDERIX_CORE_APIRESPONSE_GETADDRESSRESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetAddressResponse.DataBean.class);

  @Override
  public GetAddressResponse parse(JsonParser jsonParser) throws IOException {
    GetAddressResponse instance = new GetAddressResponse();
    // A parser that has not been advanced yet has no current token, so one step is taken to reach
    // the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null for the whole response, is skipped and
    // yields null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // The parser moves from the key to its value before parseField runs, so parseField always
      // reads the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // skipChildren jumps past an object or array value that parseField left unread, such as one
      // the parent mapper ignores. When the value was fully read, the current token is a scalar or
      // a closing token and the call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetAddressResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_GETADDRESSRESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("personAddresses".equals(fieldName)) {
      // A value that is not an array, JSON null included, sets the list to null rather than to an
      // empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetAddressResponse.PersonAddressesBean> collection1 = new ArrayList<GetAddressResponse.PersonAddressesBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is null or not an object comes back null from the element mapper and
          // is still added, so [null, {...}] gives a two-entry list.
          com.valderix.core.apiResponse.GetAddressResponse.PersonAddressesBean mapped1 = COM_VALDERIX_CORE_APIRESPONSE_GETADDRESSRESPONSE_PERSONADDRESSESBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(mapped1);
        }
        instance.personAddresses = collection1;
      } else {
        instance.personAddresses = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetAddressResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_GETADDRESSRESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }

    List<GetAddressResponse.PersonAddressesBean> lslist1 = object.personAddresses;
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("personAddresses");
      jsonGenerator.writeStartArray();
      for (GetAddressResponse.PersonAddressesBean lslistitem1 : lslist1) {
        // Null entries are dropped here, so the two-entry list above is written as a one-element
        // array.
        if (lslistitem1 != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETADDRESSRESPONSE_PERSONADDRESSESBEAN__JSONOBJECTMAPPER.serialize(lslistitem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // Passing false stops the parent mapper from opening or closing its own object, so its fields
    // join this one after personAddresses.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
