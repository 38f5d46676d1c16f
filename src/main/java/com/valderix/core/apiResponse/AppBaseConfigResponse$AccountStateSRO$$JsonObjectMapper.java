/*
 * Maps AppBaseConfigResponse.AccountStateSRO, a flat object of seven booleans and a uid string.
 * parse loops over the keys and parseField assigns each known one. serialize writes them back in
 * the same order.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AppBaseConfigResponse$AccountStateSRO$$JsonObjectMapper extends JsonMapper<AppBaseConfigResponse.AccountStateSRO> {
    @Override
    public AppBaseConfigResponse.AccountStateSRO parse(JsonParser jsonParser) throws IOException {
        AppBaseConfigResponse.AccountStateSRO instance = new AppBaseConfigResponse.AccountStateSRO();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            // A non-object value, including JSON null, gives the caller a null accountStateSRO.
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Unknown keys with object or array values are skipped whole, so they never break the
            // key loop.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(AppBaseConfigResponse.AccountStateSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("emgenContactAdded".equals(fieldName)) {
            // getValueAsBoolean turns JSON true, a non-zero integer or the string "true" into true
            // and anything else into false; the same holds for each boolean key below.
            instance.emgenContactAdded = jsonParser.getValueAsBoolean();
        } else if ("emgenDocAdded".equals(fieldName)) {
            instance.emgenDocAdded = jsonParser.getValueAsBoolean();
        } else if ("emgenPinfoAdded".equals(fieldName)) {
            instance.emgenPinfoAdded = jsonParser.getValueAsBoolean();
        } else if ("questionAsked".equals(fieldName)) {
            instance.questionAsked = jsonParser.getValueAsBoolean();
        } else if ("skipEmgenContact".equals(fieldName)) {
            instance.skipEmgenContact = jsonParser.getValueAsBoolean();
        } else if ("skipEmgenDoc".equals(fieldName)) {
            instance.skipEmgenDoc = jsonParser.getValueAsBoolean();
        } else if ("skipEmgenPinfo".equals(fieldName)) {
            instance.skipEmgenPinfo = jsonParser.getValueAsBoolean();
        } else if ("uid".equals(fieldName)) {
            // The null default means a JSON null, object or array here stores null instead of
            // throwing; numbers and booleans arrive as their text.
            instance.uid = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(AppBaseConfigResponse.AccountStateSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // The seven booleans are always written, so a key absent on input reappears as false on
        // output.
        jsonGenerator.writeBooleanField("emgenContactAdded", object.emgenContactAdded);
        jsonGenerator.writeBooleanField("emgenDocAdded", object.emgenDocAdded);
        jsonGenerator.writeBooleanField("emgenPinfoAdded", object.emgenPinfoAdded);
        jsonGenerator.writeBooleanField("questionAsked", object.questionAsked);
        jsonGenerator.writeBooleanField("skipEmgenContact", object.skipEmgenContact);
        jsonGenerator.writeBooleanField("skipEmgenDoc", object.skipEmgenDoc);
        jsonGenerator.writeBooleanField("skipEmgenPinfo", object.skipEmgenPinfo);
        // uid is left out when null rather than written as JSON null.
        if (object.uid != null) {
            jsonGenerator.writeStringField("uid", object.uid);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
