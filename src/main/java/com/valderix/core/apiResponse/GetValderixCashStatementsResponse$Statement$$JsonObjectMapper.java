/*
 * Converts JSON objects to and from GetValderixCashStatementsResponse.Statement, one entry of the
 * statements list. parse walks the object and parseField stores the known keys as ints, a long or
 * strings; other keys are ignored, as there is no parent mapper. serialize always writes the four
 * numeric fields and writes each string only when it is non-null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetValderixCashStatementsResponse$Statement$$JsonObjectMapper extends JsonMapper<GetValderixCashStatementsResponse.Statement> {
    @Override
    public GetValderixCashStatementsResponse.Statement parse(JsonParser jsonParser) throws IOException {
        GetValderixCashStatementsResponse.Statement instance = new GetValderixCashStatementsResponse.Statement();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null element in the statements array reaches here and returns null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips object or array values under unknown keys, and under known string keys too,
            // where getValueAsString has already given null.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(GetValderixCashStatementsResponse.Statement instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("amount".equals(fieldName)) {
            // getValueAsInt truncates a fractional number and parses numeric text, so 12.7 becomes
            // 12 and "40" becomes 40; JSON null or non-numeric text gives 0, and a number beyond
            // int range makes the parse fail with an exception.
            instance.amount = jsonParser.getValueAsInt();
        } else if ("balance".equals(fieldName)) {
            instance.balance = jsonParser.getValueAsString(null);
        } else if ("createdAt".equals(fieldName)) {
            // getValueAsLong keeps values beyond int range whole, up to the range of long.
            instance.createdAt = jsonParser.getValueAsLong();
        } else if ("credit".equals(fieldName)) {
            instance.credit = jsonParser.getValueAsInt();
        } else if ("currency".equals(fieldName)) {
            instance.currency = jsonParser.getValueAsString(null);
        } else if ("debit".equals(fieldName)) {
            instance.debit = jsonParser.getValueAsInt();
        } else if ("description".equals(fieldName)) {
            instance.description = jsonParser.getValueAsString(null);
        } else if ("imageUrl".equals(fieldName)) {
            instance.imageUrl = jsonParser.getValueAsString(null);
        } else if ("source".equals(fieldName)) {
            instance.source = jsonParser.getValueAsString(null);
        } else if ("status".equals(fieldName)) {
            instance.status = jsonParser.getValueAsString(null);
        } else if ("title".equals(fieldName)) {
            instance.title = jsonParser.getValueAsString(null);
        } else if ("type".equals(fieldName)) {
            instance.type = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(GetValderixCashStatementsResponse.Statement object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Numeric fields are written even when their key was missing on parse, so they come back
        // as 0.
        jsonGenerator.writeNumberField("amount", object.amount);
        // Strings are written only when non-null, so a null balance is omitted rather than sent as
        // JSON null.
        if (object.balance != null) {
            jsonGenerator.writeStringField("balance", object.balance);
        }
        jsonGenerator.writeNumberField("createdAt", object.createdAt);
        jsonGenerator.writeNumberField("credit", object.credit);
        if (object.currency != null) {
            jsonGenerator.writeStringField("currency", object.currency);
        }
        jsonGenerator.writeNumberField("debit", object.debit);
        if (object.description != null) {
            jsonGenerator.writeStringField("description", object.description);
        }
        if (object.imageUrl != null) {
            jsonGenerator.writeStringField("imageUrl", object.imageUrl);
        }
        if (object.source != null) {
            jsonGenerator.writeStringField("source", object.source);
        }
        if (object.status != null) {
            jsonGenerator.writeStringField("status", object.status);
        }
        if (object.title != null) {
            jsonGenerator.writeStringField("title", object.title);
        }
        if (object.type != null) {
            jsonGenerator.writeStringField("type", object.type);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
