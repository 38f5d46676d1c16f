/*
 * Converts Testimonial between JSON and objects through its getters and setters, because its
 * fields are private. Parsing therefore follows the setter rules: null strings are ignored and
 * rating is clamped. serialize writes name, city and review only when they are not null, and
 * always writes rating.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GeMembershipSubsInfoResponse$InfoBean$Testimonial$$JsonObjectMapper extends JsonMapper<GeMembershipSubsInfoResponse.InfoBean.Testimonial> {
  @Override
  public GeMembershipSubsInfoResponse.InfoBean.Testimonial parse(JsonParser jsonParser) throws IOException {
    GeMembershipSubsInfoResponse.InfoBean.Testimonial instance = new GeMembershipSubsInfoResponse.InfoBean.Testimonial();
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
  public void parseField(GeMembershipSubsInfoResponse.InfoBean.Testimonial instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("city".equals(fieldName)) {
      // setCity and setName ignore null, so a JSON null keeps the default empty string instead of
      // clearing the field.
      instance.setCity(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("rating".equals(fieldName)) {
      // getValueAsInt gives 0 for null or non-numeric values, which setRating raises to 1, and a
      // rating of 9 is stored as 5.
      instance.setRating(jsonParser.getValueAsInt());
    } else if ("review".equals(fieldName)) {
      instance.setReview(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(GeMembershipSubsInfoResponse.InfoBean.Testimonial object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getCity() != null) {
      jsonGenerator.writeStringField("city", object.getCity());
    }

    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }

    // rating is written every time; it lies between 1 and 5 when it was set through setRating or
    // left at its default.
    jsonGenerator.writeNumberField("rating", object.getRating());

    if (object.getReview() != null) {
      jsonGenerator.writeStringField("review", object.getReview());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
