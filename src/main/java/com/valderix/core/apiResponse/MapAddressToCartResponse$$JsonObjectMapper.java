/*
 * Reads and writes MapAddressToCartResponse as JSON and adds no fields of its own: each key goes
 * to the BaseResponseModel mapper, which fills and writes the inherited members.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class MapAddressToCartResponse$$JsonObjectMapper extends JsonMapper<MapAddressToCartResponse>  {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  @Override
  public MapAddressToCartResponse parse(JsonParser jsonParser) throws IOException {
    MapAddressToCartResponse instance = new MapAddressToCartResponse();
    // A fresh parser has no current token yet, while one already placed by an enclosing mapper is
    // left as it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      // A value that is not an object, such as null or an array, is skipped whole and yields null,
      // not an empty instance.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over any object or array value that parseField left unread, so the next nextToken
      // lands on a key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MapAddressToCartResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(MapAddressToCartResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // False makes the parent write its fields into this object instead of opening a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
