/*
 * Converts an IssueSpecList to and from JSON with the strings t and type and an issueSpec array
 * whose entries use the SearchEntity mapper. parse walks the object's keys, and parseField fills
 * the public fields and passes over others. serialize writes them back in the order t, type,
 * issueSpec, omitting any that are null.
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

public final class IssueSpecList$$JsonObjectMapper extends JsonMapper<IssueSpecList> {
  /**
   * Resolved once when the class loads; parseField and serialize share it.
   */
  private static final JsonMapper<SearchEntity> SEARCHENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(SearchEntity.class);

  @Override
  public IssueSpecList parse(JsonParser jsonParser) throws IOException {
    IssueSpecList instance = new IssueSpecList();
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
  public void parseField(IssueSpecList instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("t".equals(fieldName)) {
      instance.t = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("issueSpec".equals(fieldName)) {
      // Any value other than an array resets issueSpec to null, so if a key is repeated with null
      // after an array, the earlier list is discarded.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SearchEntity> collection = new ArrayList<SearchEntity>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A non-object entry makes the SearchEntity mapper return null, and that null is kept in
          // the list.
          collection.add(SEARCHENTITY__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.issueSpec = collection;
      } else {
        instance.issueSpec = null;
      }
    }
  }

  @Override
  public void serialize(IssueSpecList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.t != null) {
      jsonGenerator.writeStringField("t", object.t);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    List<SearchEntity> lsissueSpec = object.issueSpec;
    if (lsissueSpec != null) {
      jsonGenerator.writeFieldName("issueSpec");
      jsonGenerator.writeStartArray();
      for (SearchEntity element : lsissueSpec) {
        // Null entries are skipped, so the written array can be shorter than the list.
        if (element != null) {
          SEARCHENTITY__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
