/*
 * Maps PrescriptionData to and from JSON for LoganSquare. Its only key, "new", holds an array of
 * PrescriptionMain objects, each handed to PrescriptionMain's own mapper element by element. parse
 * reads the outer object key by key and ignores other keys, and serialize writes the list back as
 * an array.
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

public final class PrescriptionData$$JsonObjectMapper extends JsonMapper<PrescriptionData> {
    /**
     * The nested mapper is looked up once, when this class is initialized, and reused for every
     * element on both the parse and serialize paths.
     */
    private static final JsonMapper<PrescriptionMain> PRESCRIPTIONMAIN__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrescriptionMain.class);

    @Override
    public PrescriptionData parse(JsonParser jsonParser) throws IOException {
        PrescriptionData instance = new PrescriptionData();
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
    public void parseField(PrescriptionData instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("new".equals(fieldName)) {
            // Only an array becomes a list, and an empty array gives an empty list. JSON null, an
            // object or any scalar under "new" sets the list to null, and the outer loop's
            // skipChildren then skips an object's contents.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<PrescriptionMain> collection = new ArrayList<PrescriptionMain>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(PRESCRIPTIONMAIN__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setNewX(collection);
            } else {
                instance.setNewX(null);
            }
        }
    }

    @Override
    public void serialize(PrescriptionData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<PrescriptionMain> newXList = object.getNewX();
        if (newXList != null) {
            jsonGenerator.writeFieldName("new");
            jsonGenerator.writeStartArray();
            for (PrescriptionMain element : newXList) {
                // Null elements are dropped when writing, so a list holding nulls comes back
                // shorter after a round trip. A null list leaves out the "new" key, while an empty
                // one writes "new": [].
                if (element != null) {
                    PRESCRIPTIONMAIN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
