/*
 * Maps PgParams, which groups four nested objects: notes, params, pm and prefill. Each has its own
 * mapper, resolved once when the class loads. parseField sends each key's value to the matching
 * mapper. serialize writes each non-null member as a nested object, in the order notes, params,
 * pm, prefill.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AddWalletAmountResponse$PgParams$$JsonObjectMapper extends JsonMapper<AddWalletAmountResponse.PgParams> {
  private static final JsonMapper<AddWalletAmountResponse.Notes> NOTES_MAPPER = LoganSquare.mapperFor(AddWalletAmountResponse.Notes.class);
  private static final JsonMapper<AddWalletAmountResponse.PM> PM_MAPPER = LoganSquare.mapperFor(AddWalletAmountResponse.PM.class);
  private static final JsonMapper<AddWalletAmountResponse.Params> PARAMS_MAPPER = LoganSquare.mapperFor(AddWalletAmountResponse.Params.class);
  private static final JsonMapper<AddWalletAmountResponse.Prefill> PREFILL_MAPPER = LoganSquare.mapperFor(AddWalletAmountResponse.Prefill.class);

  @Override
  public AddWalletAmountResponse.PgParams parse(JsonParser jsonParser) throws IOException {
    AddWalletAmountResponse.PgParams instance = new AddWalletAmountResponse.PgParams();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Keys can arrive in any order; each pass hands one key's value to parseField.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddWalletAmountResponse.PgParams instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("notes".equals(fieldName)) {
      // The nested parse starts on the value token and reads to its matching closing brace. The
      // outer skipChildren then does nothing, because the current token is an end token. A string
      // or null here makes the nested parse return null, and the field is set to null.
      instance.notes = NOTES_MAPPER.parse(jsonParser);
    } else if ("params".equals(fieldName)) {
      instance.params = PARAMS_MAPPER.parse(jsonParser);
    } else if ("pm".equals(fieldName)) {
      instance.pm = PM_MAPPER.parse(jsonParser);
    } else if ("prefill".equals(fieldName)) {
      // A repeated key replaces the earlier nested object; unknown keys are dropped, and their
      // contents are skipped by the caller.
      instance.prefill = PREFILL_MAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(AddWalletAmountResponse.PgParams object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.notes != null) {
      jsonGenerator.writeFieldName("notes");
      // Passing true makes the nested mapper add the braces itself, since only the field name has
      // been written.
      NOTES_MAPPER.serialize(object.notes, jsonGenerator, true);
    }
    if (object.params != null) {
      jsonGenerator.writeFieldName("params");
      PARAMS_MAPPER.serialize(object.params, jsonGenerator, true);
    }
    if (object.pm != null) {
      jsonGenerator.writeFieldName("pm");
      PM_MAPPER.serialize(object.pm, jsonGenerator, true);
    }
    if (object.prefill != null) {
      jsonGenerator.writeFieldName("prefill");
      PREFILL_MAPPER.serialize(object.prefill, jsonGenerator, true);
    }
    // With writeStartAndEnd false, the four fields are written into an object the caller has
    // already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
