/*
 * Reads and writes ActionMessageBody as JSON for LoganSquare. parse walks one JSON object and
 * passes each field name and value to parseField, which sets the fields declared here and sends
 * any other name to the BaseResponseModel mapper. serialize writes this class's non-null fields
 * and then asks the parent mapper to add the inherited fields inside the same object. Nested
 * values are read and written by mappers looked up once and held in static fields.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ActionMessageBody$$JsonObjectMapper extends JsonMapper<ActionMessageBody> {
  /**
   * Parent mapper, used so that inherited fields are read from and written into the same JSON
   * object as this class's own fields.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  /**
   * One mapper serves both amctaObject and secAmctObject, since both hold an AmctaObject.
   */
  private static final JsonMapper<AmctaObject> COM_VALDERIX_IM4A_OBJECT_AMCTAOBJECT__JSONOBJECTMAPPER = LoganSquare.mapperFor(AmctaObject.class);
  private static final JsonMapper<AmStrip> COM_VALDERIX_IM4A_OBJECT_AMSTRIP__JSONOBJECTMAPPER = LoganSquare.mapperFor(AmStrip.class);
  private static final JsonMapper<HeaderStrip> COM_VALDERIX_IM4A_OBJECT_HEADERSTRIP__JSONOBJECTMAPPER = LoganSquare.mapperFor(HeaderStrip.class);

  @Override
  public ActionMessageBody parse(JsonParser jsonParser) throws IOException {
    ActionMessageBody instance = new ActionMessageBody();
    // A parser that has not yet been advanced has no current token, so it moves to the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as an array or a JSON null, is skipped whole and gives
    // null rather than a half-filled instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value, so parseField sees the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left an object or array value unread, this skips past it so the loop resumes
      // at the next field name; after a fully read nested value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActionMessageBody instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amStrips".equals(fieldName)) {
      // Any value that is not an array clears the list: "amStrips": null gives null, while
      // "amStrips": [] gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<AmStrip> collection1 = new ArrayList<AmStrip>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // nextToken enters each element, and the AmStrip mapper's result is appended as it is
          // returned.
          AmStrip mapped1 = COM_VALDERIX_IM4A_OBJECT_AMSTRIP__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(mapped1);
        }
        instance.setAmStrips(collection1);
      } else {
        instance.setAmStrips(null);
      }
    } else if ("amType".equals(fieldName)) {
      // Jackson turns scalars into text (a JSON 5 becomes "5") and gives the null default for a
      // JSON null, an object or an array.
      instance.setAmType((String) jsonParser.getValueAsString(null));
    } else if ("amctaObject".equals(fieldName)) {
      instance.setAmctaObject(COM_VALDERIX_IM4A_OBJECT_AMCTAOBJECT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("ctaCode".equals(fieldName)) {
      instance.setCtaCode((String) jsonParser.getValueAsString(null));
    } else if ("headerStrip".equals(fieldName)) {
      instance.setHeaderStrip(COM_VALDERIX_IM4A_OBJECT_HEADERSTRIP__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("secAmctObject".equals(fieldName)) {
      instance.setSecAmctObject(COM_VALDERIX_IM4A_OBJECT_AMCTAOBJECT__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      // Names not matched above go to the BaseResponseModel mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActionMessageBody object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, the fields are written into an object the caller has already opened, as this
    // mapper does for its parent below.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<AmStrip> lslist = object.getAmStrips();
    // A null list is left out entirely, and null elements are dropped, so [a, null, b] is written
    // with two elements.
    if (lslist != null) {
       jsonGenerator.writeFieldName("amStrips");
       jsonGenerator.writeStartArray();
       for (AmStrip lsobject : lslist) {
          if (lsobject != null) {
            COM_VALDERIX_IM4A_OBJECT_AMSTRIP__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
          }
       }
       jsonGenerator.writeEndArray();
    }
    // Null fields are left out rather than written as JSON null.
    if (object.getAmType() != null) {
      jsonGenerator.writeStringField("amType", object.getAmType());
    }
    if (object.getAmctaObject() != null) {
      jsonGenerator.writeFieldName("amctaObject");
      COM_VALDERIX_IM4A_OBJECT_AMCTAOBJECT__JSONOBJECTMAPPER.serialize(object.getAmctaObject(), jsonGenerator, true);
    }
    if (object.getCtaCode() != null) {
      jsonGenerator.writeStringField("ctaCode", object.getCtaCode());
    }
    if (object.getHeaderStrip() != null) {
      jsonGenerator.writeFieldName("headerStrip");
      COM_VALDERIX_IM4A_OBJECT_HEADERSTRIP__JSONOBJECTMAPPER.serialize(object.getHeaderStrip(), jsonGenerator, true);
    }
    if (object.getSecAmctObject() != null) {
      jsonGenerator.writeFieldName("secAmctObject");
      COM_VALDERIX_IM4A_OBJECT_AMCTAOBJECT__JSONOBJECTMAPPER.serialize(object.getSecAmctObject(), jsonGenerator, true);
    }

    // Passes false because the object is already open, so inherited fields land alongside the ones
    // above.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
