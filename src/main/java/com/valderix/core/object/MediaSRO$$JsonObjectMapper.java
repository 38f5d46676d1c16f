/*
 * Reads and writes a MediaSRO as a JSON object with eight string keys (type, path, rmp, t, st,
 * subTitle, content, dl) and a ctas array whose items use the CTA mapper. parse loops over the
 * keys, and parseField writes into the public fields, ignoring unknown ones. serialize writes each
 * non-null string and then the list, in that same order.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MediaSRO$$JsonObjectMapper extends JsonMapper<MediaSRO> {
  /**
   * Obtained once when the class loads and reused for every list item in both directions.
   */
  private static final JsonMapper<CTA> COM_VALDERIX_CORE_OBJECT_CTA__JSONOBJECTMAPPER = LoganSquare.mapperFor(CTA.class);

  @Override
  public MediaSRO parse(JsonParser jsonParser) throws IOException {
    MediaSRO instance = new MediaSRO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MediaSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("type".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null and the text of a number, so "type": 3
      // becomes the string 3.
      instance.type = jsonParser.getValueAsString(null);
    } else if ("path".equals(fieldName)) {
      instance.path = jsonParser.getValueAsString(null);
    } else if ("rmp".equals(fieldName)) {
      instance.rmp = jsonParser.getValueAsString(null);
    } else if ("t".equals(fieldName)) {
      instance.t = jsonParser.getValueAsString(null);
    } else if ("st".equals(fieldName)) {
      instance.st = jsonParser.getValueAsString(null);
    } else if ("subTitle".equals(fieldName)) {
      instance.subTitle = jsonParser.getValueAsString(null);
    } else if ("content".equals(fieldName)) {
      instance.content = jsonParser.getValueAsString(null);
    } else if ("dl".equals(fieldName)) {
      instance.dl = jsonParser.getValueAsString(null);
    } else if ("ctas".equals(fieldName)) {
      // Only a JSON array builds a list; a null or any other value sets ctas to null, and an empty
      // array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CTA> collection1 = new ArrayList<CTA>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // CTA's parse returns null for an item that is not an object, and that null is added as
          // is.
          collection1.add(COM_VALDERIX_CORE_OBJECT_CTA__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.ctas = collection1;
      } else {
        instance.ctas = null;
      }
    }
  }

  @Override
  public void serialize(MediaSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.path != null) {
      jsonGenerator.writeStringField("path", object.path);
    }
    if (object.rmp != null) {
      jsonGenerator.writeStringField("rmp", object.rmp);
    }
    if (object.t != null) {
      jsonGenerator.writeStringField("t", object.t);
    }
    if (object.st != null) {
      jsonGenerator.writeStringField("st", object.st);
    }
    if (object.subTitle != null) {
      jsonGenerator.writeStringField("subTitle", object.subTitle);
    }
    if (object.content != null) {
      jsonGenerator.writeStringField("content", object.content);
    }
    if (object.dl != null) {
      jsonGenerator.writeStringField("dl", object.dl);
    }
    // Read into a local once, so the null check and the loop see the same list.
    final List<CTA> lctas = object.ctas;
    if (lctas != null) {
      jsonGenerator.writeFieldName("ctas");
      jsonGenerator.writeStartArray();
      for (CTA element : lctas) {
        // Null items are not written, so [a, null] serializes as a one-item array.
        if (element != null) {
          COM_VALDERIX_CORE_OBJECT_CTA__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
