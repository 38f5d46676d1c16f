/*
 * Maps NotificationResponse, a BaseResponseModel subclass, to and from JSON. It handles its own
 * data field and hands every other key to the BaseResponseModel mapper, so fields of both classes
 * are read from and written into one JSON object.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class NotificationResponse$$JsonObjectMapper extends JsonMapper<NotificationResponse> {
    private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
    private static final JsonMapper<NotificationData> notificationDataMapper = LoganSquare.mapperFor(NotificationData.class);


    @Override
    public NotificationResponse parse(JsonParser jsonParser) throws IOException {
        NotificationResponse instance = new NotificationResponse();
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
    public void parseField(NotificationResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("data".equals(fieldName)) {
            instance.setData(notificationDataMapper.parse(jsonParser));
        } else {
            // Every key other than data goes to the parent, whose own parseField decides what is
            // stored on this instance and what is ignored.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }


    @Override
    public void serialize(NotificationResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        if (object.getData() != null) {
            jsonGenerator.writeFieldName("data");
            // Writes data as a nested object in its own braces, and leaves it out when null.
            notificationDataMapper.serialize(object.getData(), jsonGenerator, true);
        }


        // false makes the parent write its fields into the object this method opened, not a new
        // one, so data comes first and the parent's fields follow.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
