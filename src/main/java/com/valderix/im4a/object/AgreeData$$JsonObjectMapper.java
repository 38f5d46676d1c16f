/*
 * Converts AgreeData to and from JSON with the LoganSquare mapper API on top of Jackson's
 * streaming parser and generator. It hands the nested data, status and PersonSRO values to their
 * own mappers, which are looked up once when the class loads. parse walks the object one field at
 * a time, calling parseField for each value and then skipping whatever that value still holds.
 * serialize writes only the fields that are not null, wrapping them in braces only when asked to.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AgreeData$$JsonObjectMapper extends JsonMapper<AgreeData> {
    /**
     * Static, so each mapper lookup happens once and every call shares it.
     */
    private static final JsonMapper<PrivateChatResponse.Data> COM_VALDERIX_IM4A_OBJECT_PRIVATECHATRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrivateChatResponse.Data.class);
    private static final JsonMapper<Status> COM_VALDERIX_IM4A_OBJECT_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Status.class);
    private static final JsonMapper<PersonSRO> COM_VALDERIX_IM4A_OBJECT_PERSONSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(PersonSRO.class);

    @Override
    public AgreeData parse(JsonParser jsonParser) throws IOException {
        AgreeData instance = new AgreeData();
        // A parser that has not started yet has no current token, so it is moved forward before
        // the check below.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any input other than an object, such as an array or a scalar, is skipped and gives null
        // instead of an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the field name to its value, which is where parseField expects the parser
            // to be.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If parseField ignored an object or array value, this skips all of it; after a
            // handled value the parser sits on the closing token and nothing is skipped.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(AgreeData instance, String fieldName, JsonParser jsonParser) throws IOException {
        // An unknown field name matches no branch and changes nothing.
        if ("data".equals(fieldName)) {
            instance.setData(COM_VALDERIX_IM4A_OBJECT_PRIVATECHATRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("personSROs".equals(fieldName)) {
            // A value that is not an array, including JSON null, sets the list to null and
            // replaces the default empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<PersonSRO> collection1 = new ArrayList<PersonSRO>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    PersonSRO item1;
                    
                    // Each element is handed to the PersonSRO mapper with the parser on that
                    // element's first token.
                    item1 = COM_VALDERIX_IM4A_OBJECT_PERSONSRO__JSONOBJECTMAPPER.parse(jsonParser);
                    
                    collection1.add(item1);
                }
                instance.setPersonSROs(collection1);
            } else {
                instance.setPersonSROs(null);
            }
        } else if ("status".equals(fieldName)) {
            instance.setStatus(COM_VALDERIX_IM4A_OBJECT_STATUS__JSONOBJECTMAPPER.parse(jsonParser));
        }
    }

    @Override
    public void serialize(AgreeData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // When the caller passes false, the fields are written into an object that the caller has
        // already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null field is left out entirely, not written as a JSON null.
        if (object.getData() != null) {
            jsonGenerator.writeFieldName("data");
            COM_VALDERIX_IM4A_OBJECT_PRIVATECHATRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
        }
        List<PersonSRO> personSROsList = object.getPersonSROs();
        if (personSROsList != null) {
            jsonGenerator.writeFieldName("personSROs");
            jsonGenerator.writeStartArray();
            for (PersonSRO personSROsListItem : personSROsList) {
                // Null elements are dropped, so [a, null, b] is written with two entries.
                if (personSROsListItem != null) {
                    COM_VALDERIX_IM4A_OBJECT_PERSONSRO__JSONOBJECTMAPPER.serialize(personSROsListItem, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.getStatus() != null) {
            jsonGenerator.writeFieldName("status");
            COM_VALDERIX_IM4A_OBJECT_STATUS__JSONOBJECTMAPPER.serialize(object.getStatus(), jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
