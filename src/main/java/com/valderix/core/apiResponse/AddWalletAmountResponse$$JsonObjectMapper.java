/*
 * Converts JSON to and from AddWalletAmountResponse using Jackson streaming tokens. parse walks
 * the top-level object and hands each field to parseField. parseField fills data through the
 * nested Data mapper and passes any other name to the BaseResponseModel mapper. serialize writes
 * data first, then lets the parent mapper add its own fields into the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class AddWalletAmountResponse$$JsonObjectMapper extends JsonMapper<AddWalletAmountResponse> {
  /**
   * Both mappers are looked up once when the class loads and are reused by every parse and
   * serialize call.
   */
  private static final JsonMapper<AddWalletAmountResponse.Data> DATA_MAPPER = LoganSquare.mapperFor(AddWalletAmountResponse.Data.class);
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  @Override
  public AddWalletAmountResponse parse(JsonParser jsonParser) throws IOException {
    AddWalletAmountResponse instance = new AddWalletAmountResponse();
    // A fresh parser has no current token yet, so one advance puts it on the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Any value other than an object, such as JSON null or an array, is stepped over whole and
      // yields null rather than an empty instance.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField the parser sits on the field's last token; skipChildren steps over any
      // object or array left unread so the next nextToken lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddWalletAmountResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = DATA_MAPPER.parse(jsonParser);
    } else {
      // Names not matched here go to the parent mapper so that inherited fields are filled.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AddWalletAmountResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      DATA_MAPPER.serialize(object.data, jsonGenerator, true);
    }
    // Passing false keeps the parent mapper from opening or closing a second object, so its fields
    // join the one already started.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
