/*
 * Reads and writes NotificationData as a LoganSquare mapper. parse walks one JSON object and
 * passes each value to parseField, which builds the notification list through the shared
 * NotificationSRO mapper and reads updatedTime as a long. serialize writes the list, when present,
 * as a JSON array, followed by updatedTime.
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

public final class NotificationData$$JsonObjectMapper extends JsonMapper<NotificationData> {
    private static final JsonMapper<NotificationSRO> notificationSroMapper = LoganSquare.mapperFor(NotificationSRO.class);


    @Override
    public NotificationData parse(JsonParser jsonParser) throws IOException {
        NotificationData instance = new NotificationData();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }


    @Override
    public void parseField(NotificationData instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("notificationSROs".equals(fieldName)) {
            // Only an array becomes a list; a JSON null or any other value sets the list to null.
            // An empty [] gives an empty, non-null list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<NotificationSRO> sroList = new ArrayList<NotificationSRO>();
                // Each element is parsed on its own, and a null element makes the item mapper
                // return null, which is added as a null entry. The loop stops on END_ARRAY, so the
                // skipChildren in parse has nothing left to skip.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    sroList.add(notificationSroMapper.parse(jsonParser));
                }
                instance.setNotificationSROs(sroList);
            } else {
                instance.setNotificationSROs(null);
            }
        } else if ("updatedTime".equals(fieldName)) {
            instance.setUpdatedTime(jsonParser.getValueAsLong());
        }
    }


    @Override
    public void serialize(NotificationData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        List<NotificationSRO> notificationSROs = object.getNotificationSROs();
        if (notificationSROs != null) {
            jsonGenerator.writeFieldName("notificationSROs");
            jsonGenerator.writeStartArray();

            for (NotificationSRO sro : notificationSROs) {
                // Null entries are dropped, so a parsed [null, {...}] is written back with one
                // element.
                if (sro != null) {
                    notificationSroMapper.serialize(sro, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }

        // Always written, as 0 when the key was missing on input.
        jsonGenerator.writeNumberField("updatedTime", object.getUpdatedTime());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
