/*
 * Converts a NewGGDocument to and from a flat JSON object of eleven keys: ids, names, a type, a
 * ggCode, a documentLink and a created number. parse walks the object, and parseField routes each
 * known key to its setter; serialize writes them back through the getters. Strings are left out
 * when null, but the four int ids and created are always written, so a document read without them
 * comes back with zeros.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class NewGGDocument$$JsonObjectMapper extends JsonMapper<NewGGDocument> {

    @Override
    public NewGGDocument parse(JsonParser jsonParser) throws IOException {
        NewGGDocument instance = new NewGGDocument();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null or any other non-object value gives null rather than an empty document.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any object or array value under a key that parseField ignored, keeping the
            // loop on field names.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(NewGGDocument instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("documentId".equals(fieldName)) {
            // getValueAsInt returns 0 for a JSON null or a non-numeric string, and parses a
            // numeric string such as "42" to 42.
            instance.setDocumentId(jsonParser.getValueAsInt());
        } else if ("type".equals(fieldName)) {
            instance.setType(jsonParser.getValueAsString(null));
        } else if ("ggCode".equals(fieldName)) {
            instance.setGgCode(jsonParser.getValueAsString(null));
        } else if ("patientName".equals(fieldName)) {
            instance.setPatientName(jsonParser.getValueAsString(null));
        } else if ("patientId".equals(fieldName)) {
            instance.setPatientId(jsonParser.getValueAsInt());
        } else if ("doctorName".equals(fieldName)) {
            instance.setDoctorName(jsonParser.getValueAsString(null));
        } else if ("doctorId".equals(fieldName)) {
            instance.setDoctorId(jsonParser.getValueAsInt());
        } else if ("clName".equals(fieldName)) {
            instance.setClName(jsonParser.getValueAsString(null));
        } else if ("clId".equals(fieldName)) {
            instance.setClId(jsonParser.getValueAsInt());
        } else if ("documentLink".equals(fieldName)) {
            instance.setDocumentLink(jsonParser.getValueAsString(null));
        } else if ("created".equals(fieldName)) {
            // created is read as a long, so values beyond the int range, such as 3000000000, are
            // kept whole.
            instance.setCreated(jsonParser.getValueAsLong());
        }
    }

    @Override
    public void serialize(NewGGDocument object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Primitive fields have no null state, so documentId is written even when it was never
        // set, and then it reads 0.
        jsonGenerator.writeNumberField("documentId", object.getDocumentId());
        if (object.getType() != null) {
            jsonGenerator.writeStringField("type", object.getType());
        }
        if (object.getGgCode() != null) {
            jsonGenerator.writeStringField("ggCode", object.getGgCode());
        }
        if (object.getPatientName() != null) {
            jsonGenerator.writeStringField("patientName", object.getPatientName());
        }
        jsonGenerator.writeNumberField("patientId", object.getPatientId());
        if (object.getDoctorName() != null) {
            jsonGenerator.writeStringField("doctorName", object.getDoctorName());
        }
        jsonGenerator.writeNumberField("doctorId", object.getDoctorId());
        if (object.getClName() != null) {
            jsonGenerator.writeStringField("clName", object.getClName());
        }
        jsonGenerator.writeNumberField("clId", object.getClId());
        if (object.getDocumentLink() != null) {
            jsonGenerator.writeStringField("documentLink", object.getDocumentLink());
        }
        // created is written last, after documentLink; the key order follows the field order of
        // the class.
        jsonGenerator.writeNumberField("created", object.getCreated());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
