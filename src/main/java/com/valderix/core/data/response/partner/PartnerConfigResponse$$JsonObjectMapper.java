/*
 * Reads and writes PartnerConfigResponse as JSON with the LoganSquare streaming API. parse walks
 * one JSON object key by key and hands each value to parseField. parseField fills headerTag and
 * configSROs itself and passes any other key to the BaseResponseModel mapper, so inherited fields
 * get filled too. Each configSROs element is handed to the ConfigDTO mapper. serialize writes the
 * two own fields and then the parent's fields into the same object, leaving out nulls.
 */
package com.valderix.core.data.response.partner;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PartnerConfigResponse$$JsonObjectMapper extends JsonMapper<PartnerConfigResponse> {
    private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
    private static final JsonMapper<PartnerConfigResponse.ConfigDTO> COM_VALDERIX_CORE_DATA_RESPONSE_PARTNER_PARTNERCONFIGRESPONSE_CONFIGDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(PartnerConfigResponse.ConfigDTO.class);

  @Override
  public PartnerConfigResponse parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    PartnerConfigResponse instance = new PartnerConfigResponse();
    // A new parser has no current token yet, so it must step to the first token before the check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, scalar or array yields null instead of an instance. skipChildren first steps
    // past an array's contents so the caller's parser stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever part of a nested object or array parseField left unread. After a consumed
      // array or a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PartnerConfigResponse instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("configSROs".equals(fieldName)) {
      // Any non-array value, JSON null included, leaves the list null. An empty array [] gives an
      // empty list.
      if (jsonParser.getCurrentToken() != JsonToken.START_ARRAY) {
        instance.configSROs = null;
        return;
      }
      ArrayList<PartnerConfigResponse.ConfigDTO> collection1 = new ArrayList<PartnerConfigResponse.ConfigDTO>();
      while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
        collection1.add(COM_VALDERIX_CORE_DATA_RESPONSE_PARTNER_PARTNERCONFIGRESPONSE_CONFIGDTO__JSONOBJECTMAPPER.parse(jsonParser));
      }
      instance.configSROs = collection1;
    } else if ("headerTag".equals(fieldName)) {
      instance.headerTag = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PartnerConfigResponse object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<PartnerConfigResponse.ConfigDTO> lconfigSROs = object.configSROs;
    if (lconfigSROs != null) {
      jsonGenerator.writeFieldName("configSROs");
      jsonGenerator.writeStartArray();
      for (PartnerConfigResponse.ConfigDTO element : lconfigSROs) {
        // Null elements are dropped, so a parsed [a, null, b] is written back with two entries.
        if (element != null) {
          COM_VALDERIX_CORE_DATA_RESPONSE_PARTNER_PARTNERCONFIGRESPONSE_CONFIGDTO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    String lheaderTag = object.headerTag;
    if (lheaderTag != null) {
      jsonGenerator.writeStringField("headerTag", lheaderTag);
    }
    // Passing false keeps the parent from opening its own object, so its fields land inside this
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
