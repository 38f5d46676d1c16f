/*
 * Converts AmStrip objects to and from JSON. Scalar fields are read as strings, except mandatory,
 * which is read as a boolean. The three list fields are built element by element; nested AmLine
 * and KeyValuePair objects go through their own mappers, looked up once from LoganSquare and kept
 * in static fields. On output, null strings and null lists are left out, null list elements are
 * dropped, and mandatory is always written.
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

public final class AmStrip$$JsonObjectMapper extends JsonMapper<AmStrip> {
  private static final JsonMapper<AmLine> COM_VALDERIX_IM4A_OBJECT_AMLINE__JSONOBJECTMAPPER = LoganSquare.mapperFor(AmLine.class);
  private static final JsonMapper<KeyValuePair> COM_VALDERIX_IM4A_OBJECT_KEYVALUEPAIR__JSONOBJECTMAPPER = LoganSquare.mapperFor(KeyValuePair.class);

  @Override
  public AmStrip parse(JsonParser jsonParser) throws IOException {
    AmStrip instance = new AmStrip();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Returns null rather than an empty strip when the value is not an object, for example a
      // bare string or number.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past an unread object or array, so an unknown nested field does not end the loop
      // early.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AmStrip instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("desc".equals(fieldName)) {
      instance.desc = jsonParser.getValueAsString(null);
    } else if ("imageUrl".equals(fieldName)) {
      instance.imageUrl = jsonParser.getValueAsString(null);
    } else if ("inputType".equals(fieldName)) {
      instance.inputType = jsonParser.getValueAsString(null);
    } else if ("defValue".equals(fieldName)) {
      instance.defValue = jsonParser.getValueAsString(null);
    } else if ("mandatory".equals(fieldName)) {
      // Reads true for JSON true, a non-zero integer or the string "true", and false for anything
      // else, including null.
      instance.mandatory = jsonParser.getValueAsBoolean();
    } else if ("key".equals(fieldName)) {
      instance.key = jsonParser.getValueAsString(null);
    } else if ("value".equals(fieldName)) {
      instance.value = jsonParser.getValueAsString(null);
    } else if ("values".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Collects each scalar element as text; for example, ["a", 2, null] gives "a", "2" and
          // null.
          collection1.add(jsonParser.getValueAsString(null));
        }
        instance.values = collection1;
      } else {
        // Any other token, such as null or a single string, leaves the list null rather than
        // empty.
        instance.values = null;
      }
    } else if ("amLines".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AmLine> collection2 = new ArrayList<AmLine>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each parse call stops on the element's closing brace, and nextToken then moves to the
          // next element. parse returns null for an element that is not an object, so [1] yields a
          // one-element list holding null.
          collection2.add(COM_VALDERIX_IM4A_OBJECT_AMLINE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.amLines = collection2;
      } else {
        instance.amLines = null;
      }
    } else if ("keyValuePairs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<KeyValuePair> collection3 = new ArrayList<KeyValuePair>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // KeyValuePair elements follow the same rule: a non-object element becomes null in the
          // list.
          collection3.add(COM_VALDERIX_IM4A_OBJECT_KEYVALUEPAIR__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.keyValuePairs = collection3;
      } else {
        instance.keyValuePairs = null;
      }
    }
  }

  @Override
  public void serialize(AmStrip object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.desc != null) {
      jsonGenerator.writeStringField("desc", object.desc);
    }
    if (object.imageUrl != null) {
      jsonGenerator.writeStringField("imageUrl", object.imageUrl);
    }
    if (object.inputType != null) {
      jsonGenerator.writeStringField("inputType", object.inputType);
    }
    if (object.defValue != null) {
      jsonGenerator.writeStringField("defValue", object.defValue);
    }
    // Written even when false, since a primitive has no absent state; a missing mandatory
    // therefore reads back as false.
    jsonGenerator.writeBooleanField("mandatory", object.mandatory);
    if (object.key != null) {
      jsonGenerator.writeStringField("key", object.key);
    }
    if (object.value != null) {
      jsonGenerator.writeStringField("value", object.value);
    }
    // Held in a local so the null check and the loop see the same list.
    final ArrayList<String> lvalues = object.values;
    if (lvalues != null) {
      jsonGenerator.writeFieldName("values");
      jsonGenerator.writeStartArray();
      for (String element : lvalues) {
        // Null elements are skipped, so a list of "a", null, "b" is written as ["a","b"] and reads
        // back with two entries.
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<AmLine> lamLines = object.amLines;
    if (lamLines != null) {
      jsonGenerator.writeFieldName("amLines");
      jsonGenerator.writeStartArray();
      for (AmLine element : lamLines) {
        if (element != null) {
          // Passing true makes the nested mapper write each line's own braces inside the array.
          COM_VALDERIX_IM4A_OBJECT_AMLINE__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<KeyValuePair> lkeyValuePairs = object.keyValuePairs;
    if (lkeyValuePairs != null) {
      jsonGenerator.writeFieldName("keyValuePairs");
      jsonGenerator.writeStartArray();
      for (KeyValuePair element : lkeyValuePairs) {
        if (element != null) {
          COM_VALDERIX_IM4A_OBJECT_KEYVALUEPAIR__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Closes the object only if this call opened it.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
