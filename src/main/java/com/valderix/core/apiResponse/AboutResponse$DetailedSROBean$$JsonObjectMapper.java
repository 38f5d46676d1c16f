/*
 * Reads and writes AboutResponse.DetailedSROBean: a list of DataBeanX entries under data, four
 * text fields and a synonyms value of no fixed shape. parse moves key by key and lets parseField
 * fill the matching field, skipping the value of any other key. serialize writes back only the
 * non-null fields, in a fixed order, inside one object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AboutResponse$DetailedSROBean$$JsonObjectMapper extends JsonMapper<AboutResponse.DetailedSROBean> {
  private static final JsonMapper<AboutResponse.DetailedSROBean.DataBeanX> COM_VALDERIX_CORE_APIRESPONSE_ABOUTRESPONSE_DETAILEDSROBEAN_DATABEANX__JSONOBJECTMAPPER = LoganSquare.mapperFor(AboutResponse.DetailedSROBean.DataBeanX.class);
  /**
   * Used for synonyms, whose declared type is Object, so that value is parsed and written by
   * whatever mapper the library registers for Object.
   */
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);

  @Override
  public AboutResponse.DetailedSROBean parse(JsonParser jsonParser) throws IOException {
    AboutResponse.DetailedSROBean instance = new AboutResponse.DetailedSROBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input such as null returns null rather than an empty bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over arrays or objects that parseField left unread, for example an object given
      // where displayName expects text.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AboutResponse.DetailedSROBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // A non-array data value, including JSON null, sets the field to null. Each element of an
      // array is parsed by the DataBeanX mapper, which returns null for non-object elements.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AboutResponse.DetailedSROBean.DataBeanX> collection1 = new ArrayList<AboutResponse.DetailedSROBean.DataBeanX>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_ABOUTRESPONSE_DETAILEDSROBEAN_DATABEANX__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.data = collection1;
      } else {
        instance.data = null;
      }
    } else if ("displayName".equals(fieldName)) {
      // getValueAsString(null) gives the text of a string and the text form of other scalars, so
      // 42 gives "42". It gives null for JSON null, objects and arrays.
      instance.displayName = jsonParser.getValueAsString(null);
    } else if ("headerTag".equals(fieldName)) {
      instance.headerTag = jsonParser.getValueAsString(null);
    } else if ("image".equals(fieldName)) {
      instance.image = jsonParser.getValueAsString(null);
    } else if ("pageUrl".equals(fieldName)) {
      instance.pageUrl = jsonParser.getValueAsString(null);
    } else if ("synonyms".equals(fieldName)) {
      instance.synonyms = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(AboutResponse.DetailedSROBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<AboutResponse.DetailedSROBean.DataBeanX> lslist = object.data;
    if (lslist != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      // Null list entries are skipped, so a list of three with one null is written as a
      // two-element array.
      for (AboutResponse.DetailedSROBean.DataBeanX lslistElement : lslist) {
        if (lslistElement != null) {
          COM_VALDERIX_CORE_APIRESPONSE_ABOUTRESPONSE_DETAILEDSROBEAN_DATABEANX__JSONOBJECTMAPPER.serialize(lslistElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.displayName != null) {
      jsonGenerator.writeStringField("displayName", object.displayName);
    }
    if (object.headerTag != null) {
      jsonGenerator.writeStringField("headerTag", object.headerTag);
    }
    if (object.image != null) {
      jsonGenerator.writeStringField("image", object.image);
    }
    if (object.pageUrl != null) {
      jsonGenerator.writeStringField("pageUrl", object.pageUrl);
    }
    // As with every field here, a null value omits the key instead of writing JSON null.
    if (object.synonyms != null) {
      jsonGenerator.writeFieldName("synonyms");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.synonyms, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
