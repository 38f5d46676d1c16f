/*
 * Converts a NewPhxDocument to and from JSON. It has string keys for code, name, link, thumbnail,
 * content type, tags, share type and sharer, plus the numbers created and updated. parse walks the
 * object, and parseField sends each known key to a setter; serialize writes them back through the
 * getters, skipping null strings and always writing the two numbers.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class NewPhxDocument$$JsonObjectMapper extends JsonMapper<NewPhxDocument> {

    @Override
    public NewPhxDocument parse(JsonParser jsonParser) throws IOException {
        NewPhxDocument instance = new NewPhxDocument();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object start, including a JSON null, returns null; an array is
        // skipped whole so the caller can keep reading.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Moves past any object or array that parseField left unread, so an unknown key
            // holding nested data does not break the loop.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(NewPhxDocument instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("code".equals(fieldName)) {
            instance.setCode(jsonParser.getValueAsString(null));
        } else if ("documentName".equals(fieldName)) {
            instance.setDocumentName(jsonParser.getValueAsString(null));
        } else if ("documentLink".equals(fieldName)) {
            instance.setDocumentLink(jsonParser.getValueAsString(null));
        } else if ("thumbnailPath".equals(fieldName)) {
            instance.setThumbnailPath(jsonParser.getValueAsString(null));
        } else if ("contentType".equals(fieldName)) {
            instance.setContentType(jsonParser.getValueAsString(null));
        } else if ("tagNames".equals(fieldName)) {
            // tagNames is a single string, not an array. An array value reads as null and is then
            // skipped by parse.
            instance.setTagNames(jsonParser.getValueAsString(null));
        } else if ("created".equals(fieldName)) {
            // getValueAsLong returns 0 for a null or non-numeric value, the same as a missing key.
            instance.setCreated(jsonParser.getValueAsLong());
        } else if ("updated".equals(fieldName)) {
            instance.setUpdated(jsonParser.getValueAsLong());
        } else if ("shareType".equals(fieldName)) {
            // The JSON key shareType feeds setType, and serialize writes getType back under
            // shareType, so renaming either side breaks the round trip.
            instance.setType(jsonParser.getValueAsString(null));
        } else if ("sharedBy".equals(fieldName)) {
            instance.setSharedBy(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(NewPhxDocument object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getCode() != null) {
            jsonGenerator.writeStringField("code", object.getCode());
        }
        if (object.getDocumentName() != null) {
            jsonGenerator.writeStringField("documentName", object.getDocumentName());
        }
        if (object.getDocumentLink() != null) {
            jsonGenerator.writeStringField("documentLink", object.getDocumentLink());
        }
        if (object.getThumbnailPath() != null) {
            jsonGenerator.writeStringField("thumbnailPath", object.getThumbnailPath());
        }
        if (object.getContentType() != null) {
            jsonGenerator.writeStringField("contentType", object.getContentType());
        }
        if (object.getTagNames() != null) {
            jsonGenerator.writeStringField("tagNames", object.getTagNames());
        }
        // created and updated have no null check; a document where they were never set writes 0
        // for both.
        jsonGenerator.writeNumberField("created", object.getCreated());
        jsonGenerator.writeNumberField("updated", object.getUpdated());
        if (object.getType() != null) {
            jsonGenerator.writeStringField("shareType", object.getType());
        }
        if (object.getSharedBy() != null) {
            jsonGenerator.writeStringField("sharedBy", object.getSharedBy());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
