/*
 * Converts UserProfile objects to and from JSON using the Jackson streaming parser and generator,
 * under LoganSquare's JsonMapper contract. parse walks one JSON object key by key and hands each
 * value to parseField, which matches the key against a fixed set of names and stores the converted
 * value on the profile; keys it does not know are skipped. serialize writes the same keys back. It
 * always emits primitive fields, and it emits string and list fields only when they are non-null.
 * Nested education, experience and membership lists go element by element to the mappers held in
 * the three static fields.
 */
package com.valderix.core.doctor;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class UserProfile$$JsonObjectMapper extends JsonMapper<UserProfile> {
    /**
     * Looked up once when the class loads and shared by every parse and serialize call; each one
     * handles a single element of the matching nested list.
     */
    private static final JsonMapper<Experience> COM_VALDERIX_CORE_DOCTOR_EXPERIENCE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Experience.class);
    private static final JsonMapper<Education> COM_VALDERIX_CORE_DOCTOR_EDUCATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(Education.class);
    private static final JsonMapper<Membership> COM_VALDERIX_CORE_DOCTOR_MEMBERSHIP__JSONOBJECTMAPPER = LoganSquare.mapperFor(Membership.class);

    @Override
    public UserProfile parse(JsonParser jsonParser) throws IOException {
        UserProfile instance = new UserProfile();
        // A fresh parser has no current token yet, so it is advanced once; when called for an
        // array element the token is already START_OBJECT and this step is skipped.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any other value, such as a JSON null, a string or an array, yields null rather than an
        // empty profile; skipChildren steps past an array so the caller's position stays
        // consistent.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a FIELD_NAME: the name is read, the parser moves onto the value, and
        // parseField consumes it.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If parseField ignored a key whose value is an object or array, the parser still sits
            // on its start token, and skipChildren jumps to the end so the next nextToken lands on
            // the following key. For scalars, and for arrays parseField already read up to
            // END_ARRAY, it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(UserProfile instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("availableToday".equals(fieldName)) {
            instance.setAvailableToday(jsonParser.getValueAsBoolean());
        } else if ("baAllowed".equals(fieldName)) {
            instance.setBaAllowed(jsonParser.getValueAsBoolean());
        } else if ("clCount".equals(fieldName)) {
            instance.setClCount(jsonParser.getValueAsInt());
        } else if ("coverImage".equals(fieldName)) {
            instance.setCoverImage(jsonParser.getValueAsString(null));
        } else if ("cs".equals(fieldName)) {
            instance.setCs(jsonParser.getValueAsString(null));
        } else if ("d2dRecoCount".equals(fieldName)) {
            instance.setD2dRecoCount(jsonParser.getValueAsInt());
        } else if ("degrees".equals(fieldName)) {
            instance.setDegrees(jsonParser.getValueAsString(null));
        } else if ("educations".equals(fieldName)) {
            // Only a real array builds a list, while a JSON null or any other value stores null,
            // which differs from [] storing an empty list. The loop advances to each element's
            // first token before the element mapper parses it, and that mapper must leave the
            // parser on the element's last token.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Education> list = new ArrayList<Education>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(COM_VALDERIX_CORE_DOCTOR_EDUCATION__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setEducations(list);
            } else {
                instance.setEducations(null);
            }
        } else if ("experience".equals(fieldName)) {
            instance.setExperience(jsonParser.getValueAsInt());
        } else if ("experiences".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Experience> list = new ArrayList<Experience>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(COM_VALDERIX_CORE_DOCTOR_EXPERIENCE__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setExperiences(list);
            } else {
                instance.setExperiences(null);
            }
        } else if ("isCallAllowed".equals(fieldName)) {
            // UserProfile has no setter for this flag, so the public field is assigned directly.
            instance.isCallAllowed = jsonParser.getValueAsBoolean();
        } else if ("killSwitch".equals(fieldName)) {
            instance.setKillSwitch(jsonParser.getValueAsBoolean());
        } else if ("memberships".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Membership> list = new ArrayList<Membership>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(COM_VALDERIX_CORE_DOCTOR_MEMBERSHIP__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setMemberships(list);
            } else {
                instance.setMemberships(null);
            }
        } else if ("name".equals(fieldName)) {
            instance.setName(jsonParser.getValueAsString(null));
        } else if ("nameInitials".equals(fieldName)) {
            instance.setNameInitials(jsonParser.getValueAsString(null));
        } else if ("namePrefix".equals(fieldName)) {
            instance.setNamePrefix(jsonParser.getValueAsString(null));
        } else if ("patientRecoCount".equals(fieldName)) {
            instance.setPatientRecoCount(jsonParser.getValueAsInt());
        } else if ("peopleHelped".equals(fieldName)) {
            instance.setPeopleHelped(jsonParser.getValueAsInt());
        } else if ("preSlugUrl".equals(fieldName)) {
            instance.setPreSlugUrl(jsonParser.getValueAsString(null));
        } else if ("professionalSummary".equals(fieldName)) {
            instance.setProfessionalSummary(jsonParser.getValueAsString(null));
        } else if ("profileId".equals(fieldName)) {
            instance.setProfileId(jsonParser.getValueAsInt());
        } else if ("profilePicUrl".equals(fieldName)) {
            instance.setProfilePicUrl(jsonParser.getValueAsString(null));
        } else if ("specialityId".equals(fieldName)) {
            instance.setSpecialityId(jsonParser.getValueAsInt());
        } else if ("specialityName".equals(fieldName)) {
            instance.setSpecialityName(jsonParser.getValueAsString(null));
        } else if ("subSpecialities".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> list = new ArrayList<String>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // A JSON null element becomes a null entry in the list, and other scalar
                    // values such as numbers are stored as their text.
                    list.add(jsonParser.getValueAsString(null));
                }
                instance.setSubSpecialities(list);
            } else {
                instance.setSubSpecialities(null);
            }
        } else if ("userPopularityScore".equals(fieldName)) {
            instance.setUserPopularityScore(jsonParser.getValueAsInt());
        } else if ("userRatings".equals(fieldName)) {
            instance.setUserRatings(jsonParser.getValueAsInt());
        } else if ("username".equals(fieldName)) {
            instance.setUsername(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(UserProfile object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Primitive fields are written unconditionally, so an untouched profile still emits false
        // or 0 for each of them.
        jsonGenerator.writeBooleanField("availableToday", object.isAvailableToday());
        jsonGenerator.writeBooleanField("baAllowed", object.isBaAllowed());
        jsonGenerator.writeNumberField("clCount", object.getClCount());
        // A null string is left out rather than written as JSON null; parsing that output leaves
        // the field at its default null, so the round trip keeps the value.
        if (object.getCoverImage() != null) {
            jsonGenerator.writeStringField("coverImage", object.getCoverImage());
        }
        if (object.getCs() != null) {
            jsonGenerator.writeStringField("cs", object.getCs());
        }
        jsonGenerator.writeNumberField("d2dRecoCount", object.getD2dRecoCount());
        if (object.getDegrees() != null) {
            jsonGenerator.writeStringField("degrees", object.getDegrees());
        }
        List<Education> educations = object.getEducations();
        // A null list is omitted, while an empty list is written as []. Null elements are dropped,
        // so a three-entry list holding one null serializes as a two-element array and parses back
        // with two entries. Each element is a full object, hence true for writeStartAndEnd.
        if (educations != null) {
            jsonGenerator.writeFieldName("educations");
            jsonGenerator.writeStartArray();
            for (Education element : educations) {
                if (element != null) {
                    COM_VALDERIX_CORE_DOCTOR_EDUCATION__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        jsonGenerator.writeNumberField("experience", object.getExperience());
        List<Experience> experiences = object.getExperiences();
        if (experiences != null) {
            jsonGenerator.writeFieldName("experiences");
            jsonGenerator.writeStartArray();
            for (Experience element : experiences) {
                if (element != null) {
                    COM_VALDERIX_CORE_DOCTOR_EXPERIENCE__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        jsonGenerator.writeBooleanField("isCallAllowed", object.isCallAllowed());
        jsonGenerator.writeBooleanField("killSwitch", object.isKillSwitch());
        List<Membership> memberships = object.getMemberships();
        if (memberships != null) {
            jsonGenerator.writeFieldName("memberships");
            jsonGenerator.writeStartArray();
            for (Membership element : memberships) {
                if (element != null) {
                    COM_VALDERIX_CORE_DOCTOR_MEMBERSHIP__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getName() != null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        if (object.getNameInitials() != null) {
            jsonGenerator.writeStringField("nameInitials", object.getNameInitials());
        }
        if (object.getNamePrefix() != null) {
            jsonGenerator.writeStringField("namePrefix", object.getNamePrefix());
        }
        jsonGenerator.writeNumberField("patientRecoCount", object.getPatientRecoCount());
        jsonGenerator.writeNumberField("peopleHelped", object.getPeopleHelped());
        if (object.getPreSlugUrl() != null) {
            jsonGenerator.writeStringField("preSlugUrl", object.getPreSlugUrl());
        }
        if (object.getProfessionalSummary() != null) {
            jsonGenerator.writeStringField("professionalSummary", object.getProfessionalSummary());
        }
        jsonGenerator.writeNumberField("profileId", object.getProfileId());
        if (object.getProfilePicUrl() != null) {
            jsonGenerator.writeStringField("profilePicUrl", object.getProfilePicUrl());
        }
        jsonGenerator.writeNumberField("specialityId", object.getSpecialityId());
        if (object.getSpecialityName() != null) {
            jsonGenerator.writeStringField("specialityName", object.getSpecialityName());
        }
        List<String> subSpecialities = object.getSubSpecialities();
        if (subSpecialities != null) {
            jsonGenerator.writeFieldName("subSpecialities");
            jsonGenerator.writeStartArray();
            // Null entries are skipped here too, matching the object lists above.
            for (String element : subSpecialities) {
                if (element != null) {
                    jsonGenerator.writeString(element);
                }
            }
            jsonGenerator.writeEndArray();
        }
        jsonGenerator.writeNumberField("userPopularityScore", object.getUserPopularityScore());
        jsonGenerator.writeNumberField("userRatings", object.getUserRatings());
        if (object.getUsername() != null) {
            jsonGenerator.writeStringField("username", object.getUsername());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
