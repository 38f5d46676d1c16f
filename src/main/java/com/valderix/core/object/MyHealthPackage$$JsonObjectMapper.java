/*
 * Converts MyHealthPackage objects to and from JSON, using Jackson's streaming parser and
 * generator inside a LoganSquare JsonMapper. parse walks one JSON object key by key and hands each
 * value to parseField. parseField matches the key against a fixed list and calls the matching
 * setter, passing nested package data to the HealthPackage mapper and the two untyped detail
 * values to the Object mapper. serialize writes the same keys back: primitive fields are always
 * written, and reference fields are left out when null. Both helper mappers are looked up once
 * when the class loads and are shared by every call.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MyHealthPackage$$JsonObjectMapper extends JsonMapper<MyHealthPackage> {
    private static final JsonMapper<HealthPackage> healthPackageMapper = LoganSquare.mapperFor(HealthPackage.class);
    private static final JsonMapper<Object> objectMapper = LoganSquare.mapperFor(Object.class);


    @Override
    public MyHealthPackage parse(JsonParser jsonParser) throws IOException {
        MyHealthPackage instance = new MyHealthPackage();
        // A fresh parser has no current token yet, so one advance puts it on the first token. A
        // parser that an outer mapper has already placed on a nested value is left where it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, including a JSON null, yields null. The instance made
        // above is then discarded, and skipChildren steps over an array's contents so the caller's
        // parser stays in step.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the key to its value, so parseField reads the value token and not the
            // name.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If parseField ignored the key, or a nested value was left partly read, this skips
            // the rest of it, so an unknown key like {"extra":{"a":1}} is passed over without
            // breaking the loop. For scalars and for already-finished nested objects it does
            // nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }


    @Override
    public void parseField(MyHealthPackage instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys are compared exactly as spelled, including expirtyDate and textConsulTotalCount,
        // and keys not in this chain are ignored. Values use Jackson's lenient conversions, so "5"
        // becomes 5, and a JSON null gives 0, false or a null string instead of an error.
        if ("audioConsultRemainingCount".equals(fieldName)) {
            instance.setAudioConsultRemainingCount(jsonParser.getValueAsInt());
        } else if ("audioConsultTotalCount".equals(fieldName)) {
            instance.setAudioConsultTotalCount(jsonParser.getValueAsInt());
        } else if ("code".equals(fieldName)) {
            instance.setCode(jsonParser.getValueAsString(null));
        } else if ("currencyType".equals(fieldName)) {
            instance.setCurrencyType(jsonParser.getValueAsString(null));
        } else if ("expirtyDate".equals(fieldName)) {
            instance.setExpirtyDate(jsonParser.getValueAsLong());
        } else if ("healthPackageSRO".equals(fieldName)) {
            // A JSON null here makes the nested parse return null, which leaves healthPackageSRO
            // null.
            instance.setHealthPackageSRO(healthPackageMapper.parse(jsonParser));
        } else if ("id".equals(fieldName)) {
            instance.setId(jsonParser.getValueAsInt());
        } else if ("medicalTestDetail".equals(fieldName)) {
            instance.setMedicalTestDetail(objectMapper.parse(jsonParser));
        } else if ("medicineDetail".equals(fieldName)) {
            instance.setMedicineDetail(objectMapper.parse(jsonParser));
        } else if ("name".equals(fieldName)) {
            instance.setName(jsonParser.getValueAsString(null));
        } else if ("paid".equals(fieldName)) {
            instance.setPaid(jsonParser.getValueAsBoolean());
        } else if ("paidAmount".equals(fieldName)) {
            instance.setPaidAmount(jsonParser.getValueAsInt());
        } else if ("paymentStatus".equals(fieldName)) {
            instance.setPaymentStatus(jsonParser.getValueAsString(null));
        } else if ("startDate".equals(fieldName)) {
            instance.setStartDate(jsonParser.getValueAsLong());
        } else if ("status".equals(fieldName)) {
            instance.setStatus(jsonParser.getValueAsString(null));
        } else if ("textConsulTotalCount".equals(fieldName)) {
            instance.setTextConsulTotalCount(jsonParser.getValueAsInt());
        } else if ("textConsultRemainingCount".equals(fieldName)) {
            instance.setTextConsultRemainingCount(jsonParser.getValueAsInt());
        } else if ("videoConsultRemainingCount".equals(fieldName)) {
            instance.setVideoConsultRemainingCount(jsonParser.getValueAsInt());
        } else if ("videoConsultTotalCount".equals(fieldName)) {
            instance.setVideoConsultTotalCount(jsonParser.getValueAsInt());
        }
    }


    @Override
    public void serialize(MyHealthPackage object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these fields into an object it has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // Primitive fields are written unconditionally, so a package parsed from JSON without
        // audioConsultRemainingCount is written back with it as 0.
        jsonGenerator.writeNumberField("audioConsultRemainingCount", object.getAudioConsultRemainingCount());
        jsonGenerator.writeNumberField("audioConsultTotalCount", object.getAudioConsultTotalCount());
        // Null strings and objects are left out rather than written as JSON null, and parsing the
        // output leaves them null again.
        if (object.getCode() != null) {
            jsonGenerator.writeStringField("code", object.getCode());
        }
        if (object.getCurrencyType() != null) {
            jsonGenerator.writeStringField("currencyType", object.getCurrencyType());
        }
        jsonGenerator.writeNumberField("expirtyDate", object.getExpirtyDate());
        if (object.getHealthPackageSRO() != null) {
            jsonGenerator.writeFieldName("healthPackageSRO");
            // true wraps the nested package in its own braces after the field name.
            healthPackageMapper.serialize(object.getHealthPackageSRO(), jsonGenerator, true);
        }
        jsonGenerator.writeNumberField("id", object.getId());
        if (object.getMedicalTestDetail() != null) {
            jsonGenerator.writeFieldName("medicalTestDetail");
            objectMapper.serialize(object.getMedicalTestDetail(), jsonGenerator, true);
        }
        if (object.getMedicineDetail() != null) {
            jsonGenerator.writeFieldName("medicineDetail");
            objectMapper.serialize(object.getMedicineDetail(), jsonGenerator, true);
        }
        if (object.getName() != null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        jsonGenerator.writeBooleanField("paid", object.isPaid());
        jsonGenerator.writeNumberField("paidAmount", object.getPaidAmount());
        if (object.getPaymentStatus() != null) {
            jsonGenerator.writeStringField("paymentStatus", object.getPaymentStatus());
        }
        jsonGenerator.writeNumberField("startDate", object.getStartDate());
        if (object.getStatus() != null) {
            jsonGenerator.writeStringField("status", object.getStatus());
        }
        jsonGenerator.writeNumberField("textConsulTotalCount", object.getTextConsulTotalCount());
        jsonGenerator.writeNumberField("textConsultRemainingCount", object.getTextConsultRemainingCount());
        jsonGenerator.writeNumberField("videoConsultRemainingCount", object.getVideoConsultRemainingCount());
        jsonGenerator.writeNumberField("videoConsultTotalCount", object.getVideoConsultTotalCount());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
