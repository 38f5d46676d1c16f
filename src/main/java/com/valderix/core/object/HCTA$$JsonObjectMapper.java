/*
 * Reads and writes HCTA objects as JSON through LoganSquare's JsonMapper contract, using Jackson's
 * streaming parser and generator. parse checks that the input is an object, then walks its fields
 * and hands each value to parseField, which calls the matching setter. serialize does the reverse
 * and writes each non-null property with keys in sorted order. The "ctas" property holds further
 * HCTA objects, so both directions recurse through the static mapper for the same type.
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

public final class HCTA$$JsonObjectMapper extends JsonMapper<HCTA> {
  /**
   * Mapper for this same type, used here for the nested "ctas" list so each child follows the same
   * rules as its parent.
   */
  private static final JsonMapper<HCTA> COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER = LoganSquare.mapperFor(HCTA.class);

  @Override 
  public HCTA parse(JsonParser jsonParser) throws IOException {
    HCTA instance = new HCTA();
    // A parser that has not been read yet has no current token, so one step puts it on the first
    // token. A parser already on a value, as for an array element, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as a JSON null or a string, gives null rather than an empty HCTA.
    // An array is skipped whole.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value, so parseField sees the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over an object or array value that parseField ignored. After a handled "ctas" array
      // the parser is already on END_ARRAY, so nothing more is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override 
  public void parseField(HCTA instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bgColor".equals(fieldName)) {
      // A JSON null gives null. A number or boolean arrives as its text, for example 3 becomes
      // "3".
      instance.setBgColor(jsonParser.getValueAsString(null));
    } else if ("ctas".equals(fieldName)) {
      // An empty array gives an empty list, and any non-array value, JSON null included, sets ctas
      // to null. An element that is not an object is added as null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HCTA> collection1 = new ArrayList<HCTA>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setCtas(collection1);
      } else {
        instance.setCtas(null);
      }
    } else if ("dLink".equals(fieldName)) {
      instance.setdLink(jsonParser.getValueAsString(null));
    } else if ("desc".equals(fieldName)) {
      instance.setDesc(jsonParser.getValueAsString(null));
    } else if ("i".equals(fieldName)) {
      instance.setI(jsonParser.getValueAsString(null));
    } else if ("pCode".equals(fieldName)) {
      instance.setpCode(jsonParser.getValueAsString(null));
    } else if ("pType".equals(fieldName)) {
      instance.setpType(jsonParser.getValueAsString(null));
    } else if ("sTtl".equals(fieldName)) {
      instance.setsTtl(jsonParser.getValueAsString(null));
    } else if ("t".equals(fieldName)) {
      instance.setT(jsonParser.getValueAsString(null));
    } else if ("ttl".equals(fieldName)) {
      instance.setTtl(jsonParser.getValueAsString(null));
    } else if ("ttlColor".equals(fieldName)) {
      instance.setTtlColor(jsonParser.getValueAsString(null));
    }
  }

  @Override 
  public void serialize(HCTA object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are omitted rather than written as JSON null, so reading the output back
    // leaves them null.
    if (object.getBgColor() != null) {
      jsonGenerator.writeStringField("bgColor", object.getBgColor());
    }
    List<HCTA> lslist1 = object.getCtas();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("ctas");
      jsonGenerator.writeStartArray();
      // Null entries are dropped, so the written array can be shorter than the list. An empty list
      // still writes "ctas": [].
      for (HCTA lslistItem1 : lslist1) {
        if (lslistItem1 != null) {
          COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.serialize(lslistItem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getdLink() != null) {
      jsonGenerator.writeStringField("dLink", object.getdLink());
    }
    if (object.getDesc() != null) {
      jsonGenerator.writeStringField("desc", object.getDesc());
    }
    if (object.getI() != null) {
      jsonGenerator.writeStringField("i", object.getI());
    }
    if (object.getpCode() != null) {
      jsonGenerator.writeStringField("pCode", object.getpCode());
    }
    if (object.getpType() != null) {
      jsonGenerator.writeStringField("pType", object.getpType());
    }
    if (object.getsTtl() != null) {
      jsonGenerator.writeStringField("sTtl", object.getsTtl());
    }
    if (object.getT() != null) {
      jsonGenerator.writeStringField("t", object.getT());
    }
    if (object.getTtl() != null) {
      jsonGenerator.writeStringField("ttl", object.getTtl());
    }
    if (object.getTtlColor() != null) {
      jsonGenerator.writeStringField("ttlColor", object.getTtlColor());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
