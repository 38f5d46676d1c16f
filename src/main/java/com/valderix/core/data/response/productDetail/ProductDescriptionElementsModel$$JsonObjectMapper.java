/*
 * Maps ProductDescriptionElementsModel to and from JSON for LoganSquare over a Jackson streaming
 * parser. parse walks one object token by token and hands each field to parseField, whose body is
 * empty, so every field is ignored and the result always keeps default values (elementsBean null,
 * mItemsPerRow 0). serialize writes at most an empty object. For example, parsing
 * {"a":[1,2],"b":3} returns a fresh instance with nothing filled in.
 */
package com.valderix.core.data.response.productDetail;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProductDescriptionElementsModel$$JsonObjectMapper extends JsonMapper<ProductDescriptionElementsModel> {
  @Override
  public ProductDescriptionElementsModel parse(JsonParser jsonParser) throws IOException {
    ProductDescriptionElementsModel instance = new ProductDescriptionElementsModel();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object (null, an array or a scalar) yields null; skipChildren
    // consumes an array's contents so the caller's stream stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value before parseField sees it.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // When the value is an object or array this jumps to its matching end token, so the next
      // loop step lands on the next field name instead of inside the nested value; scalar values
      // are left as they are.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void serialize(ProductDescriptionElementsModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false nothing is written at all, which lets the caller embed the
    // output inside an object it is already writing.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  @Override
  public void parseField(ProductDescriptionElementsModel instance, String fieldName, JsonParser jsonParser) throws IOException {
  }
}
