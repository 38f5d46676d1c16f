/*
 * Converts AboutResponse objects to and from JSON with Jackson's streaming parser and generator,
 * handing each nested value to the mapper for its type. parse walks one object key by key through
 * parseField. Keys other than data, detailedSRO and tableContentSRO go to the BaseResponseModel
 * mapper, which handles the inherited fields. serialize writes the three own fields, then the
 * inherited ones into the same object. The static mappers are looked up once and shared by all
 * calls.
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

public final class AboutResponse$$JsonObjectMapper extends JsonMapper<AboutResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<AboutResponse.DataBean> COM_VALDERIX_CORE_APIRESPONSE_ABOUTRESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(AboutResponse.DataBean.class);
  private static final JsonMapper<AboutResponse.DetailedSROBean> COM_VALDERIX_CORE_APIRESPONSE_ABOUTRESPONSE_DETAILEDSROBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(AboutResponse.DetailedSROBean.class);
  private static final JsonMapper<AboutResponse.TableContentSROBean> COM_VALDERIX_CORE_APIRESPONSE_ABOUTRESPONSE_TABLECONTENTSROBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(AboutResponse.TableContentSROBean.class);

  @Override
  public AboutResponse parse(JsonParser jsonParser) throws IOException {
    AboutResponse instance = new AboutResponse();
    // A fresh parser has no current token, so it is advanced once. A parser already on the value,
    // as when a parent mapper calls in, stays where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as JSON null yields null, and skipChildren steps over it if it is an
    // array.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips to the end of any object or array that parseField left unread; after a consumed
      // value or a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AboutResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_ABOUTRESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("detailedSRO".equals(fieldName)) {
      instance.detailedSRO = COM_VALDERIX_CORE_APIRESPONSE_ABOUTRESPONSE_DETAILEDSROBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("tableContentSRO".equals(fieldName)) {
      // Only an array becomes a list; any other value, null included, leaves the field null. For
      // [{"code":"a"},null] each element goes through the element mapper, giving a list of two
      // whose second entry is null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AboutResponse.TableContentSROBean> collection1 = new ArrayList<AboutResponse.TableContentSROBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_ABOUTRESPONSE_TABLECONTENTSROBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.tableContentSRO = collection1;
      } else {
        instance.tableContentSRO = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AboutResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_ABOUTRESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (object.detailedSRO != null) {
      jsonGenerator.writeFieldName("detailedSRO");
      COM_VALDERIX_CORE_APIRESPONSE_ABOUTRESPONSE_DETAILEDSROBEAN__JSONOBJECTMAPPER.serialize(object.detailedSRO, jsonGenerator, true);
    }
    List<AboutResponse.TableContentSROBean> lslist = object.tableContentSRO;
    if (lslist != null) {
      jsonGenerator.writeFieldName("tableContentSRO");
      jsonGenerator.writeStartArray();
      for (AboutResponse.TableContentSROBean lslistElement : lslist) {
        // Null entries are dropped, so that list is written back with one element.
        if (lslistElement != null) {
          COM_VALDERIX_CORE_APIRESPONSE_ABOUTRESPONSE_TABLECONTENTSROBEAN__JSONOBJECTMAPPER.serialize(lslistElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // Passing false keeps the base fields inside the object opened above rather than nesting a new
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
