/*
 * Reads and writes Grd, which holds four strings. The JSON key grdAngle is bound to the Java field
 * angle in both parseField and serialize, while grd1 to grd3 keep matching names. Each string is
 * written only when non-null, so an instance with nothing set serializes as {}.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean.Grd;

import java.io.IOException;

public final class GetGoodkartWidgetsResponse$ProductWidgetsBean$ProductInfoBean$Grd$$JsonObjectMapper extends JsonMapper<Grd> {

  @Override
  public Grd parse(JsonParser jsonParser) throws IOException {
    Grd instance = new Grd();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // For a non-object value the caller stores null in ProductInfoBean.grd.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This skips nested values of keys parseField does not match, so the loop resumes at a field
      // name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Grd instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("grdAngle".equals(fieldName)) {
      // getValueAsString(null) also returns null when the value is an object or array; the
      // skipChildren in parse then steps past that value.
      instance.angle = jsonParser.getValueAsString(null);
    }
    else if ("grd1".equals(fieldName)) {
      instance.grd1 = jsonParser.getValueAsString(null);
    }
    else if ("grd2".equals(fieldName)) {
      instance.grd2 = jsonParser.getValueAsString(null);
    }
    else if ("grd3".equals(fieldName)) {
      instance.grd3 = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Grd object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null angle omits grdAngle entirely rather than writing JSON null.
    if (object.angle != null) {
      jsonGenerator.writeStringField("grdAngle", object.angle);
    }
    if (object.grd1 != null) {
      jsonGenerator.writeStringField("grd1", object.grd1);
    }
    if (object.grd2 != null) {
      jsonGenerator.writeStringField("grd2", object.grd2);
    }
    if (object.grd3 != null) {
      jsonGenerator.writeStringField("grd3", object.grd3);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
