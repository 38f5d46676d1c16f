/*
 * Converts SponsoredContent to and from JSON, including the fields it inherits from HealthFeed.
 * parse steps through the object's keys and calls parseField for each one. parseField handles the
 * sponsored keys itself and passes every other key to HealthFeed's mapper. serialize writes the
 * sponsored fields and then HealthFeed's fields inside the same object.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SponsoredContent$$JsonObjectMapper extends JsonMapper<SponsoredContent> {
	private static final JsonMapper<ExtPixels> COM_VALDERIX_CORE_OBJECT_EXTPIXELS__JSONOBJECTMAPPER = LoganSquare.mapperFor(ExtPixels.class);
  /**
   * Mapper for the parent class. It reads and writes the inherited fields so this mapper does not
   * repeat them.
   */
  private static final JsonMapper<HealthFeed> parentObjectMapper = LoganSquare.mapperFor(HealthFeed.class);

  @Override
  public SponsoredContent parse(JsonParser jsonParser) throws IOException {
    SponsoredContent instance = new SponsoredContent();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object is skipped, and the result is null rather than an instance.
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
  public void parseField(SponsoredContent instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys that are not matched in this chain fall through to the HealthFeed mapper, which
    // receives the same SponsoredContent instance.
    if ("adImpressionId".equals(fieldName)) {
      instance.setAdImpressionId(jsonParser.getValueAsString(null));
    } else if ("bgColor".equals(fieldName)) {
      instance.setBgColor(jsonParser.getValueAsString(null));
    } else if ("extPixels".equals(fieldName)) {
      // The nested ExtPixels object is parsed by its own mapper starting at the current value
      // token. A non-object value gives null.
      instance.setExtPixels(COM_VALDERIX_CORE_OBJECT_EXTPIXELS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("headerText".equals(fieldName)) {
      instance.setHeaderText(jsonParser.getValueAsString(null));
    } else if ("posType".equals(fieldName)) {
      instance.setPosType(jsonParser.getValueAsString(null));
    } else if ("position".equals(fieldName)) {
      // A missing "position" keeps the int default 0. Missing or null "sticky" leaves, or sets,
      // false.
      instance.setPosition(jsonParser.getValueAsInt());
    } else if ("sticky".equals(fieldName)) {
      instance.setSticky(jsonParser.getValueAsBoolean());
    } else {parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SponsoredContent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAdImpressionId() != null) {
      jsonGenerator.writeStringField("adImpressionId", object.getAdImpressionId());
    }
    if (object.getBgColor() != null) {
      jsonGenerator.writeStringField("bgColor", object.getBgColor());
    }
    if (object.getExtPixels() != null) {
    	jsonGenerator.writeFieldName("extPixels");
    	// The nested mapper is called with true so that it writes its own braces after the field
    	// name.
    	COM_VALDERIX_CORE_OBJECT_EXTPIXELS__JSONOBJECTMAPPER.serialize(object.getExtPixels(), jsonGenerator, true);
    }
    if (object.getHeaderText() != null) {
      jsonGenerator.writeStringField("headerText", object.getHeaderText());
    }
    if (object.getPosType() != null) {
      jsonGenerator.writeStringField("posType", object.getPosType());
    }
    jsonGenerator.writeNumberField("position", object.getPosition());
    // The parent mapper is called with false so that HealthFeed's fields are added to this object
    // before its closing brace instead of opening a second one.
    jsonGenerator.writeBooleanField("sticky", object.isSticky());parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
