/*
 * Converts Contact objects to and from JSON for LoganSquare, covering the fifteen fields Contact
 * marks with @JsonField. Height, weight, ages, contactNumber, displayName and status never appear
 * in the JSON. parse steps through the keys of one object and passes each value to parseField,
 * which dispatches on the key string to a setter. serialize writes the keys in alphabetical order
 * and leaves out null strings and a null city. The city value, typed as Object, goes through a
 * separate generic mapper in both directions.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Contact$$JsonObjectMapper extends JsonMapper<Contact> {
    /**
     * Fetched from LoganSquare once, when the class loads, and shared by every parse and serialize
     * call. It handles the untyped city value, so the form city takes after parsing comes from
     * that mapper.
     */
    private static final JsonMapper<Object> logansquare_OBJECT_MAPPER = LoganSquare.mapperFor(Object.class);

    @Override
    public Contact parse(JsonParser jsonParser) throws IOException {
        Contact instance = new Contact();
        // The parser is advanced only when it has not been read yet; a caller that has already
        // moved onto the start token keeps its position.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A top-level null, scalar or array gives null, and skipChildren consumes an array so the
        // stream stays consistent for the caller.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // After parseField, skipChildren moves past any nested object or array left under an
            // unknown key; for scalar values it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Contact instance, String fieldName, JsonParser jsonParser) throws IOException {
        // getValueAsInt yields 0 for a JSON null or a value it cannot convert, so answerCount,
        // doctorExperience and peopleHelped read as 0 rather than failing.
        if ("answerCount".equals(fieldName)) {
            instance.setAnswerCount(jsonParser.getValueAsInt());
        } else if ("city".equals(fieldName)) {
            instance.setCity(logansquare_OBJECT_MAPPER.parse(jsonParser));
        } else if ("degrees".equals(fieldName)) {
            // getValueAsString(null) returns null for a JSON null, object or array, leaving the
            // field null; numbers and booleans come back as their text.
            instance.setDegrees(jsonParser.getValueAsString(null));
        } else if ("doctorExperience".equals(fieldName)) {
            instance.setDoctorExperience(jsonParser.getValueAsInt());
        } else if ("firstName".equals(fieldName)) {
            instance.setFirstName(jsonParser.getValueAsString(null));
        } else if ("gender".equals(fieldName)) {
            instance.setGender(jsonParser.getValueAsString(null));
        } else if ("lastName".equals(fieldName)) {
            instance.setLastName(jsonParser.getValueAsString(null));
        } else if ("nameInitials".equals(fieldName)) {
            instance.setNameInitials(jsonParser.getValueAsString(null));
        } else if ("namePrefix".equals(fieldName)) {
            instance.setNamePrefix(jsonParser.getValueAsString(null));
        } else if ("peopleHelped".equals(fieldName)) {
            instance.setPeopleHelped(jsonParser.getValueAsInt());
        } else if ("picUrl".equals(fieldName)) {
            instance.setPicUrl(jsonParser.getValueAsString(null));
        } else if ("speciality".equals(fieldName)) {
            instance.setSpeciality(jsonParser.getValueAsString(null));
        } else if ("type".equals(fieldName)) {
            instance.setType(jsonParser.getValueAsString(null));
        } else if ("uid".equals(fieldName)) {
            instance.setUid(jsonParser.getValueAsString(null));
        } else if ("userName".equals(fieldName)) {
            instance.setUserName(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(Contact object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // The three ints are always written, so a contact that never had them set serializes them
        // as 0.
        jsonGenerator.writeNumberField("answerCount", object.getAnswerCount());
        if (object.getCity() != null) {
            // The key is written here, and the delegate writes the value with its own start and
            // end because it is passed true.
            jsonGenerator.writeFieldName("city");
            logansquare_OBJECT_MAPPER.serialize(object.getCity(), jsonGenerator, true);
        }

        if (object.getDegrees() != null) {
            jsonGenerator.writeStringField("degrees", object.getDegrees());
        }
        jsonGenerator.writeNumberField("doctorExperience", object.getDoctorExperience());
        if (object.getFirstName() != null) {
            jsonGenerator.writeStringField("firstName", object.getFirstName());
        }
        if (object.getGender() != null) {
            jsonGenerator.writeStringField("gender", object.getGender());
        }
        if (object.getLastName() != null) {
            jsonGenerator.writeStringField("lastName", object.getLastName());
        }
        if (object.getNameInitials() != null) {
            jsonGenerator.writeStringField("nameInitials", object.getNameInitials());
        }
        if (object.getNamePrefix() != null) {
            jsonGenerator.writeStringField("namePrefix", object.getNamePrefix());
        }
        jsonGenerator.writeNumberField("peopleHelped", object.getPeopleHelped());
        if (object.getPicUrl() != null) {
            jsonGenerator.writeStringField("picUrl", object.getPicUrl());
        }
        if (object.getSpeciality() != null) {
            jsonGenerator.writeStringField("speciality", object.getSpeciality());
        }
        if (object.getType() != null) {
            jsonGenerator.writeStringField("type", object.getType());
        }
        if (object.getUid() != null) {
            jsonGenerator.writeStringField("uid", object.getUid());
        }
        if (object.getUserName() != null) {
            jsonGenerator.writeStringField("userName", object.getUserName());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
