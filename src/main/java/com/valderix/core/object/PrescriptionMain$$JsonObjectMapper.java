/*
 * Converts PrescriptionMain to and from JSON with streaming Jackson calls inside a LoganSquare
 * JsonMapper. parse positions the parser on an object, then hands each key and its value to
 * parseField, which matches the key against fixed names and calls the setter for it. The
 * "prescriptions" array is handed element by element to the shared Prescription mapper. serialize
 * writes the fields back under the same names, and it leaves out null strings and a null list.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PrescriptionMain$$JsonObjectMapper extends JsonMapper<PrescriptionMain> {
    /**
     * Looked up once and reused for every element of every prescriptions array, in both parse and
     * serialize.
     */
    private static final JsonMapper<Prescription> COM_VALDERIX_CORE_OBJECT_PRESCRIPTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(Prescription.class);

    @Override
    public PrescriptionMain parse(JsonParser jsonParser) throws IOException {
        PrescriptionMain instance = new PrescriptionMain();
        // A null current token means reading has not started, so the parser advances to the first
        // token. This lets the same method work on a fresh parser and when called mid-stream for a
        // nested value.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value that is not an object, such as JSON null or an array, is skipped entirely, and
        // the result is null instead of an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads one key. The following nextToken moves to that key's value, so
        // parseField always starts on the value token.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // When parseField ignored an object or array value under an unknown key, this skips it
            // to its matching end, so the next pass lands on the next key. For scalars, and for an
            // array already read to its end, it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(PrescriptionMain instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys not listed here are silently ignored. Jackson's numeric getters convert numeric
        // strings and return 0 for null or unconvertible values, so {"clId":"12"} sets 12 and
        // {"clId":null} sets 0.
        if ("clId".equals(fieldName)) {
            instance.setClId(jsonParser.getValueAsLong());
        } else if ("clName".equals(fieldName)) {
            instance.setClName(jsonParser.getValueAsString(null));
        } else if ("created".equals(fieldName)) {
            instance.setCreated(jsonParser.getValueAsLong());
        } else if ("doctorId".equals(fieldName)) {
            instance.setDoctorId(jsonParser.getValueAsLong());
        } else if ("doctorName".equals(fieldName)) {
            instance.setDoctorName(jsonParser.getValueAsString(null));
        } else if ("doctorNameInitials".equals(fieldName)) {
            instance.setDoctorNameInitials(jsonParser.getValueAsString(null));
        } else if ("doctorProfileLink".equals(fieldName)) {
            instance.setDoctorProfileLink(jsonParser.getValueAsString(null));
        } else if ("doctorProfilePic".equals(fieldName)) {
            instance.setDoctorProfilePic(jsonParser.getValueAsString(null));
        } else if ("ggCode".equals(fieldName)) {
            instance.setGgCode(jsonParser.getValueAsString(null));
        } else if ("patientId".equals(fieldName)) {
            instance.setPatientId(jsonParser.getValueAsInt());
        } else if ("patientName".equals(fieldName)) {
            instance.setPatientName(jsonParser.getValueAsString(null));
        } else if ("pgId".equals(fieldName)) {
            instance.setPgId(jsonParser.getValueAsLong());
        } else if ("prescriptions".equals(fieldName)) {
            // Only a real array builds a list. For [] this yields an empty list, not null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Prescription> collection = new ArrayList<Prescription>();
                // The loop advances to each element's first token before the Prescription mapper
                // parses it, and it stops at the closing bracket.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    Prescription mappedObject = COM_VALDERIX_CORE_OBJECT_PRESCRIPTION__JSONOBJECTMAPPER.parse(jsonParser);
                    collection.add(mappedObject);
                }
                instance.setPrescriptions(collection);
            } else {
                // Any non-array value, including JSON null, clears the list to null.
                instance.setPrescriptions(null);
            }
        } else if ("type".equals(fieldName)) {
            instance.setType(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(PrescriptionMain object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // When writeStartAndEnd is false, only the fields are written, so a caller that has
        // already opened an object can embed them in it.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // The primitive fields are always written. A key that was missing when parsed therefore
        // comes back as 0 rather than being left out.
        jsonGenerator.writeNumberField("clId", object.getClId());
        // String fields are written only when non-null. A key that was absent or null on input
        // stays absent on output.
        if (object.getClName() != null) {
            jsonGenerator.writeStringField("clName", object.getClName());
        }
        jsonGenerator.writeNumberField("created", object.getCreated());
        jsonGenerator.writeNumberField("doctorId", object.getDoctorId());
        if (object.getDoctorName() != null) {
            jsonGenerator.writeStringField("doctorName", object.getDoctorName());
        }
        if (object.getDoctorNameInitials() != null) {
            jsonGenerator.writeStringField("doctorNameInitials", object.getDoctorNameInitials());
        }
        if (object.getDoctorProfileLink() != null) {
            jsonGenerator.writeStringField("doctorProfileLink", object.getDoctorProfileLink());
        }
        if (object.getDoctorProfilePic() != null) {
            jsonGenerator.writeStringField("doctorProfilePic", object.getDoctorProfilePic());
        }
        if (object.getGgCode() != null) {
            jsonGenerator.writeStringField("ggCode", object.getGgCode());
        }
        jsonGenerator.writeNumberField("patientId", object.getPatientId());
        if (object.getPatientName() != null) {
            jsonGenerator.writeStringField("patientName", object.getPatientName());
        }
        jsonGenerator.writeNumberField("pgId", object.getPgId());
        List<Prescription> lslist = object.getPrescriptions();
        // A null list omits the key entirely, while an empty list writes "prescriptions":[].
        if (lslist != null) {
            jsonGenerator.writeFieldName("prescriptions");
            jsonGenerator.writeStartArray();
            for (Prescription lslistItem : lslist) {
                // Null entries are dropped, so the written array can be shorter than the list.
                if (lslistItem != null) {
                    COM_VALDERIX_CORE_OBJECT_PRESCRIPTION__JSONOBJECTMAPPER.serialize(lslistItem, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getType() != null) {
            jsonGenerator.writeStringField("type", object.getType());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
