/*
 * Converts a SaveUserAddressResponse to and from JSON. data goes through the DataBean mapper,
 * personAddresses is read and written element by element with the
 * GetAddressResponse.PersonAddressesBean mapper, and all other names go to the BaseResponseModel
 * mapper. parse reads the object key by key and dispatches each key to parseField, which fills the
 * instance in place. serialize writes data, then personAddresses, then the base fields, all inside
 * one JSON object.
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

public final class SaveUserAddressResponse$$JsonObjectMapper extends JsonMapper<SaveUserAddressResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<SaveUserAddressResponse.DataBean> COM_VALDERIX_CORE_APIRESPONSE_SAVEUSERADDRESSRESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(SaveUserAddressResponse.DataBean.class);
  /**
   * Address entries reuse the element type from GetAddressResponse, and that type's mapper reads
   * and writes each element.
   */
  private static final JsonMapper<GetAddressResponse.PersonAddressesBean> COM_VALDERIX_CORE_APIRESPONSE_GETADDRESSRESPONSE_PERSONADDRESSESBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetAddressResponse.PersonAddressesBean.class);

  @Override 
  public SaveUserAddressResponse parse(JsonParser jsonParser) throws IOException {
    com.valderix.core.apiResponse.SaveUserAddressResponse instance = new com.valderix.core.apiResponse.SaveUserAddressResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Returns null rather than an empty instance when the value is not an object.
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override 
  public void parseField(SaveUserAddressResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("data".equals(fieldName)) {
                // A data value that is not an object, such as null, leaves data null.
                instance.data = COM_VALDERIX_CORE_APIRESPONSE_SAVEUSERADDRESSRESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("personAddresses".equals(fieldName)) {
                // Only an array becomes a list: [] gives an empty list, and any other value, null
                // included, gives null.
                if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                    ArrayList<GetAddressResponse.PersonAddressesBean> collection1 = new ArrayList<>();
                    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        // An element that is not an object is added as null, so the list keeps one
                        // entry per array element.
                        collection1.add(COM_VALDERIX_CORE_APIRESPONSE_GETADDRESSRESPONSE_PERSONADDRESSESBEAN__JSONOBJECTMAPPER.parse(jsonParser));
                    }
                    instance.personAddresses = collection1;
                } else {
                    instance.personAddresses = null;
                }
        } else {
                // Names not handled here fall through to the base mapper, which fills the base
                // class fields of the same instance.
                parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
  }

  @Override 
  public void serialize(SaveUserAddressResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Callers pass false when they have already opened the object and will close it themselves.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_SAVEUSERADDRESSRESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    List<GetAddressResponse.PersonAddressesBean> lslistPersonAddresses = object.personAddresses;
    if (lslistPersonAddresses != null) {
      
        jsonGenerator.writeFieldName("personAddresses");
        jsonGenerator.writeStartArray();
        for (GetAddressResponse.PersonAddressesBean lslistPersonAddressesItem : lslistPersonAddresses) {
            // Null entries are skipped when writing, so a list read from [a, null] is written back
            // as [a].
            if (lslistPersonAddressesItem != null) {
               COM_VALDERIX_CORE_APIRESPONSE_GETADDRESSRESPONSE_PERSONADDRESSESBEAN__JSONOBJECTMAPPER.serialize(lslistPersonAddressesItem, jsonGenerator, true);
            }
        }
        jsonGenerator.writeEndArray();
    }
    // Passing false keeps the parent mapper from opening a second object, so the base fields sit
    // alongside data and personAddresses.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
