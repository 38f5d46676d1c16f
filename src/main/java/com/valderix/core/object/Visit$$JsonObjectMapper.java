/*
 * Maps a clinic visit to and from JSON. Scalar keys go straight to the Visit setters, and the
 * treatments array is built one element at a time through the Treatment mapper. parse checks for
 * an opening brace, then walks the keys, hands each value to parseField and skips whatever that
 * leaves unread. serialize always writes the five long fields, writes strings only when they are
 * non-null, and writes the treatments list only when it exists.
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

public final class Visit$$JsonObjectMapper extends JsonMapper<Visit> {
    /**
     * One mapper instance is shared by every Visit parse and serialize call.
     */
    private static final JsonMapper<Treatment> TREATMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Treatment.class);

    @Override
    public Visit parse(JsonParser jsonParser) throws IOException {
        Visit instance = new Visit();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            // A value that is not an object, such as a null visit inside an outer array, yields
            // null once its contents are skipped.
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // For an array value the parser already sits on the closing bracket, so this skip only
            // matters for keys that parseField ignores or leaves partly read.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Visit instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("visitId".equals(fieldName)) {
            // The long fields are primitives, so a value that cannot be read as a number,
            // including null, gives 0, and an absent key leaves the field at 0.
            instance.setVisitId(jsonParser.getValueAsLong());
        } else if ("type".equals(fieldName)) {
            instance.setType(jsonParser.getValueAsString(null));
        } else if ("ggCode".equals(fieldName)) {
            instance.setGgCode(jsonParser.getValueAsString(null));
        } else if ("patientName".equals(fieldName)) {
            instance.setPatientName(jsonParser.getValueAsString(null));
        } else if ("patientId".equals(fieldName)) {
            instance.setPatientId(jsonParser.getValueAsLong());
        } else if ("doctorName".equals(fieldName)) {
            instance.setDoctorName(jsonParser.getValueAsString(null));
        } else if ("doctorId".equals(fieldName)) {
            instance.setDoctorId(jsonParser.getValueAsLong());
        } else if ("clName".equals(fieldName)) {
            instance.setClName(jsonParser.getValueAsString(null));
        } else if ("clId".equals(fieldName)) {
            instance.setClId(jsonParser.getValueAsLong());
        } else if ("doctorNameInitials".equals(fieldName)) {
            instance.setDoctorNameInitials(jsonParser.getValueAsString(null));
        } else if ("doctorProfilePic".equals(fieldName)) {
            instance.setDoctorProfilePic(jsonParser.getValueAsString(null));
        } else if ("doctorProfileLink".equals(fieldName)) {
            instance.setDoctorProfileLink(jsonParser.getValueAsString(null));
        } else if ("created".equals(fieldName)) {
            instance.setCreated(jsonParser.getValueAsLong());
        } else if ("treatments".equals(fieldName)) {
            // Only a JSON array builds a list. Any other value, including null, sets treatments to
            // null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Treatment> collection = new ArrayList<Treatment>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each element is parsed from its own token, so [{"name":"A"}, null] gives a
                    // list of two entries whose second entry is null.
                    collection.add(TREATMENT__JSONOBJECTMAPPER.parse(jsonParser));
                }
                // The new list replaces whatever treatments the instance held before.
                instance.setTreatments(collection);
            } else {
                instance.setTreatments(null);
            }
        }
    }

    @Override
    public void serialize(Visit object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Long fields have no null state, so they are always written. For example, a visit read
        // without patientId writes "patientId": 0.
        jsonGenerator.writeNumberField("visitId", object.getVisitId());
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
        if (object.getDoctorNameInitials() != null) {
            jsonGenerator.writeStringField("doctorNameInitials", object.getDoctorNameInitials());
        }
        if (object.getDoctorProfilePic() != null) {
            jsonGenerator.writeStringField("doctorProfilePic", object.getDoctorProfilePic());
        }
        if (object.getDoctorProfileLink() != null) {
            jsonGenerator.writeStringField("doctorProfileLink", object.getDoctorProfileLink());
        }
        jsonGenerator.writeNumberField("created", object.getCreated());
        // A null list leaves the key out entirely, whereas an empty list writes "treatments": [].
        List<Treatment> treatmentsList = object.getTreatments();
        if (treatmentsList != null) {
            jsonGenerator.writeFieldName("treatments");
            jsonGenerator.writeStartArray();
            for (Treatment element : treatmentsList) {
                // Null entries are skipped, so a list read from [a, null] is written back as [a].
                if (element != null) {
                    TREATMENT__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
