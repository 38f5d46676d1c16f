/*
 * Reads and writes the nested Data object, whose only mapped key is "topicIds", a list of
 * integers. parse has the same shape as the outer mapper: it returns null for non-object input and
 * otherwise routes each field to parseField. Keys other than "topicIds" are ignored, since no
 * parent mapper exists here. serialize writes the list as a JSON array only when it is non-null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TopicSubscriptionResponse$Data$$JsonObjectMapper extends JsonMapper<TopicSubscriptionResponse.Data> {

  @Override
  public TopicSubscriptionResponse.Data parse(JsonParser jsonParser) throws IOException {
    TopicSubscriptionResponse.Data instance = new TopicSubscriptionResponse.Data();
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
  public void parseField(TopicSubscriptionResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("topicIds".equals(fieldName)) {
      // A non-array value, including JSON null, sets the list to null instead of failing; for
      // example "topicIds": 5 leaves topicIds null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        
        ArrayList<Integer> collection1 = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer item1;
          
            // JSON null elements are kept as null entries. Other tokens are coerced by
            // getValueAsInt, so "7" becomes 7 and a non-numeric string becomes 0.
            item1 = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) ? null : jsonParser.getValueAsInt();
          
          collection1.add(item1);
        }
        
        // An empty array gives an empty list, not null.
        instance.topicIds = collection1;
      } else {
        instance.topicIds = null;
      }
    }
  }

  @Override
  public void serialize(TopicSubscriptionResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    
    List<Integer> lslist1 = object.topicIds;
    // A null list writes no key at all, so an absent key and a JSON null both come back as null.
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("topicIds");
      jsonGenerator.writeStartArray();
      for (Integer lslistItem1 : lslist1) {
        // Null entries are dropped, so [1, null, 2] is written as [1,2] and positions do not
        // survive a round trip.
        if (lslistItem1 != null) {
          jsonGenerator.writeNumber(lslistItem1);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
