package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TipDetailFeedSRO$$JsonObjectMapper extends JsonMapper<TipDetailFeedSRO> {
  private static final JsonMapper<PersonSRO> COM_VALDERIX_CORE_OBJECT_PERSONSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(PersonSRO.class);
  private static final JsonMapper<MediaSRO> COM_VALDERIX_CORE_OBJECT_MEDIASRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(MediaSRO.class);

  @Override
  public TipDetailFeedSRO parse(JsonParser jsonParser) throws IOException {
    TipDetailFeedSRO instance = new TipDetailFeedSRO();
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
  public void parseField(TipDetailFeedSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("body".equals(fieldName)) {
      instance.body = jsonParser.getValueAsString(null);
    } else if ("richContent".equals(fieldName)) {
      instance.richContent = jsonParser.getValueAsString(null);
    } else if ("tipType".equals(fieldName)) {
      instance.tipType = jsonParser.getValueAsString(null);
    } else if ("thanks".equals(fieldName)) {
      instance.thanks = jsonParser.getValueAsInt();
    } else if ("bookMarked".equals(fieldName)) {
      instance.bookMarked = jsonParser.getValueAsBoolean();
    } else if ("person".equals(fieldName)) {
      instance.person = COM_VALDERIX_CORE_OBJECT_PERSONSRO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("mediaList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MediaSRO> collection1 = new ArrayList<MediaSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_OBJECT_MEDIASRO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mediaList = collection1;
      } else {
        instance.mediaList = null;
      }
    }
  }

  @Override
  public void serialize(TipDetailFeedSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.body != null) {
      jsonGenerator.writeStringField("body", object.body);
    }
    if (object.richContent != null) {
      jsonGenerator.writeStringField("richContent", object.richContent);
    }
    if (object.tipType != null) {
      jsonGenerator.writeStringField("tipType", object.tipType);
    }
    jsonGenerator.writeNumberField("thanks", object.thanks);
    jsonGenerator.writeBooleanField("bookMarked", object.bookMarked);
    if (object.person != null) {
      jsonGenerator.writeFieldName("person");
      COM_VALDERIX_CORE_OBJECT_PERSONSRO__JSONOBJECTMAPPER.serialize(object.person, jsonGenerator, true);
    }
    final List<MediaSRO> lmediaList = object.mediaList;
    if (lmediaList != null) {
      jsonGenerator.writeFieldName("mediaList");
      jsonGenerator.writeStartArray();
      for (MediaSRO element : lmediaList) {
        if (element != null) {
          COM_VALDERIX_CORE_OBJECT_MEDIASRO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
