/*
 * Maps MerchantConfig objects to and from JSON objects that hold three string keys and two arrays
 * of Offer objects. parse loops over the object's keys, and parseField stores each known key. Keys
 * parseField does not match are dropped, because no parent mapper is consulted. Each array element
 * is handed to the Offer mapper. serialize writes only the non-null fields, in the order
 * parseField checks them.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.apiResponse.OrderMedicineInfoResponse.MerchantConfig;
import com.valderix.core.apiResponse.OrderMedicineInfoResponse.Offer;

import java.io.IOException;
import java.util.ArrayList;

public final class OrderMedicineInfoResponse$MerchantConfig$$JsonObjectMapper extends JsonMapper<MerchantConfig> {
    /**
     * Looked up once and shared by both offer lists in parsing and in serializing.
     */
    private static final JsonMapper<Offer> OFFER__JSONOBJECTMAPPER = LoganSquare.mapperFor(Offer.class);

    public MerchantConfig parse(JsonParser jsonParser) throws IOException {
        MerchantConfig instance = new MerchantConfig();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null element inside a labTestConfigs or medicineConfigs array ends up here and
        // returns null. The caller stores that null in its list.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // When parseField ignores a key, skipChildren steps over that key's nested object or
        // array, so the loop resumes at the next key.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    public void parseField(MerchantConfig instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("logoUrl".equals(fieldName)) {
            // getValueAsString(null) gives null for a JSON null, an object or an array. It gives
            // the text of a number or boolean, so 42 becomes "42".
            instance.logoUrl = jsonParser.getValueAsString(null);
        } else if ("name".equals(fieldName)) {
            instance.name = jsonParser.getValueAsString(null);
        } else if ("offersFromValderix".equals(fieldName)) {
            // A non-array value such as null sets the list to null. Elements that are not objects
            // become null entries, so [null,{"title":"T"}] yields two entries, the first null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Offer> arrayList = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList.add(OFFER__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.offersFromValderix = arrayList;
                return;
            }
            instance.offersFromValderix = null;
        } else if ("offersFromPartner".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Offer> arrayList2 = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList2.add(OFFER__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.offersFromPartner = arrayList2;
                return;
            }
            instance.offersFromPartner = null;
        } else if ("pageUrl".equals(fieldName)) {
            instance.pageUrl = jsonParser.getValueAsString(null);
        }
    }

    public void serialize(MerchantConfig object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // The parent mapper passes true for each list element, so every MerchantConfig is written
        // as its own braced object.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.logoUrl != null) {
            jsonGenerator.writeStringField("logoUrl", object.logoUrl);
        }
        if (object.name != null) {
            jsonGenerator.writeStringField("name", object.name);
        }
        // An empty list is written as [] while a null list omits the key. Null offers are skipped,
        // so a list [null, offer] is written with one element.
        ArrayList arrayList = object.offersFromValderix;
        if (arrayList != null) {
            jsonGenerator.writeFieldName("offersFromValderix");
            jsonGenerator.writeStartArray();
            ArrayList<Offer> list = arrayList;
            for (Offer offer : list) {
                if (offer != null) {
                    OFFER__JSONOBJECTMAPPER.serialize(offer, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        arrayList = object.offersFromPartner;
        if (arrayList != null) {
            jsonGenerator.writeFieldName("offersFromPartner");
            jsonGenerator.writeStartArray();
            ArrayList<Offer> list = arrayList;
            for (Offer offer2 : list) {
                if (offer2 != null) {
                    OFFER__JSONOBJECTMAPPER.serialize(offer2, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.pageUrl != null) {
            jsonGenerator.writeStringField("pageUrl", object.pageUrl);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
