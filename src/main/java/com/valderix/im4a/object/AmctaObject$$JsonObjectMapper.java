/*
 * Maps an AmctaObject to and from a JSON object holding five string fields and a keyValuePairs
 * array. parse reads fields in any order, ignores unknown ones and returns null for a non-object
 * value. serialize writes only the fields that are not null. Elements of keyValuePairs are handled
 * by the KeyValuePair mapper, fetched once from LoganSquare.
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

public final class AmctaObject$$JsonObjectMapper extends JsonMapper<AmctaObject> {
  private static final JsonMapper<KeyValuePair> COM_VALDERIX_IM4A_OBJECT_KEYVALUEPAIR__JSONOBJECTMAPPER = LoganSquare.mapperFor(KeyValuePair.class);

  @Override
  public AmctaObject parse(JsonParser jsonParser) throws IOException {
    AmctaObject instance = new AmctaObject();
    // A parser that has not started has no current token, so it is moved to the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name. The loop ends at the object's closing brace and leaves the
    // parser there for any enclosing reader.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the name to its value so that parseField reads the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AmctaObject instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("btnText".equals(fieldName)) {
      instance.btnText = jsonParser.getValueAsString(null);
    } else if ("supportingText".equals(fieldName)) {
      instance.supportingText = jsonParser.getValueAsString(null);
    } else if ("appUrl".equals(fieldName)) {
      instance.appUrl = jsonParser.getValueAsString(null);
    } else if ("urlType".equals(fieldName)) {
      instance.urlType = jsonParser.getValueAsString(null);
    } else if ("nextCTABlockCode".equals(fieldName)) {
      // Kept as text; a JSON number such as 7 is stored as "7".
      instance.nextCTABlockCode = jsonParser.getValueAsString(null);
    } else if ("keyValuePairs".equals(fieldName)) {
      // A non-array value, such as null or an object, leaves keyValuePairs null; an empty array
      // gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<KeyValuePair> collection1 = new ArrayList<KeyValuePair>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A non-object element adds null, so [{...}, 3] yields two entries, the second one null.
          collection1.add(COM_VALDERIX_IM4A_OBJECT_KEYVALUEPAIR__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.keyValuePairs = collection1;
      } else {
        instance.keyValuePairs = null;
      }
    }
  }

  @Override
  public void serialize(AmctaObject object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.btnText != null) {
      jsonGenerator.writeStringField("btnText", object.btnText);
    }
    if (object.supportingText != null) {
      jsonGenerator.writeStringField("supportingText", object.supportingText);
    }
    if (object.appUrl != null) {
      jsonGenerator.writeStringField("appUrl", object.appUrl);
    }
    if (object.urlType != null) {
      jsonGenerator.writeStringField("urlType", object.urlType);
    }
    if (object.nextCTABlockCode != null) {
      jsonGenerator.writeStringField("nextCTABlockCode", object.nextCTABlockCode);
    }
    final List<KeyValuePair> lkeyValuePairs = object.keyValuePairs;
    if (lkeyValuePairs != null) {
      jsonGenerator.writeFieldName("keyValuePairs");
      jsonGenerator.writeStartArray();
      for (KeyValuePair element : lkeyValuePairs) {
        // Null entries are left out of the written array, so it can be shorter than the list.
        if (element != null) {
          COM_VALDERIX_IM4A_OBJECT_KEYVALUEPAIR__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
