/*
 * Maps a clinic profile to and from one JSON object. Text fields, coordinates, counts and a flag
 * are read key by key, display timings are read as a list of plain strings, and clinic photos are
 * read through the ClPhotoSRO mapper. parse checks for an opening brace and routes each key to
 * parseField, skipping any nested value that parseField does not consume. serialize always writes
 * primitives and writes strings and lists only when they are non-null. It adds braces only when
 * writeStartAndEnd is true, so the fields can also be written inside an object the caller has
 * opened.
 */
package com.valderix.core.object.doctorProfile;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.ClPhotoSRO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state apart from the shared photo mapper, so one instance can serve every profile.
 */
public final class ClinicProfileSRO$$JsonObjectMapper extends JsonMapper<ClinicProfileSRO> {
  /**
   * Fetched once when the class loads and reused for every photo, both when parsing and when
   * serialising.
   */
  private static final JsonMapper<ClPhotoSRO> CLPHOTOSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClPhotoSRO.class);

  @Override
  public ClinicProfileSRO parse(JsonParser jsonParser) throws IOException {
    ClinicProfileSRO instance = new ClinicProfileSRO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Input that is not an object, such as null, returns null rather than an empty profile.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keys not listed in parseField are ignored, and if their value is an object or array it is
      // skipped whole here.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClinicProfileSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("slug".equals(fieldName)) {
      instance.slug = jsonParser.getValueAsString(null);
    } else if ("preSlugUrl".equals(fieldName)) {
      instance.preSlugUrl = jsonParser.getValueAsString(null);
    } else if ("logo".equals(fieldName)) {
      instance.logo = jsonParser.getValueAsString(null);
    } else if ("specialityDisplay".equals(fieldName)) {
      instance.specialityDisplay = jsonParser.getValueAsString(null);
    } else if ("practiceStatement".equals(fieldName)) {
      instance.practiceStatement = jsonParser.getValueAsString(null);
    } else if ("line1".equals(fieldName)) {
      instance.line1 = jsonParser.getValueAsString(null);
    } else if ("localityName".equals(fieldName)) {
      instance.localityName = jsonParser.getValueAsString(null);
    } else if ("cityName".equals(fieldName)) {
      instance.cityName = jsonParser.getValueAsString(null);
    } else if ("latitude".equals(fieldName)) {
      // A value that cannot be read as a number, including null, gives 0.0, so a 0.0 coordinate
      // can mean the value was unusable.
      instance.latitude = jsonParser.getValueAsDouble();
    } else if ("longitude".equals(fieldName)) {
      instance.longitude = jsonParser.getValueAsDouble();
    } else if ("consultationRange".equals(fieldName)) {
      instance.consultationRange = jsonParser.getValueAsString(null);
    } else if ("timingForDisplay".equals(fieldName)) {
      // Only an array yields a list. A null or scalar value sets the field to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is stored as text, so a number such as 10 becomes "10" and a JSON null
          // becomes a null entry.
          collection.add(jsonParser.getValueAsString(null));
        }
        instance.timingForDisplay = collection;
      } else {
        instance.timingForDisplay = null;
      }
    } else if ("userCount".equals(fieldName)) {
      // The counts and ratings are ints, and a value that cannot be read as an int, such as null,
      // gives 0.
      instance.userCount = jsonParser.getValueAsInt();
    } else if ("clinicRating".equals(fieldName)) {
      instance.clinicRating = jsonParser.getValueAsInt();
    } else if ("popularityScore".equals(fieldName)) {
      instance.popularityScore = jsonParser.getValueAsInt();
    } else if ("killSwitch".equals(fieldName)) {
      // Jackson's boolean reading applies: true, a nonzero int or the string "true" gives true,
      // and any other value, including null, gives false.
      instance.killSwitch = jsonParser.getValueAsBoolean();
    } else if ("clPhotoSROs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ClPhotoSRO> collection = new ArrayList<ClPhotoSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Elements that are not objects come back as null and are still kept in the list.
          collection.add(CLPHOTOSRO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.clPhotoSROs = collection;
      } else {
        instance.clPhotoSROs = null;
      }
    }
  }

  @Override
  public void serialize(ClinicProfileSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.slug != null) {
      jsonGenerator.writeStringField("slug", object.slug);
    }
    if (object.preSlugUrl != null) {
      jsonGenerator.writeStringField("preSlugUrl", object.preSlugUrl);
    }
    if (object.logo != null) {
      jsonGenerator.writeStringField("logo", object.logo);
    }
    if (object.specialityDisplay != null) {
      jsonGenerator.writeStringField("specialityDisplay", object.specialityDisplay);
    }
    if (object.practiceStatement != null) {
      jsonGenerator.writeStringField("practiceStatement", object.practiceStatement);
    }
    if (object.line1 != null) {
      jsonGenerator.writeStringField("line1", object.line1);
    }
    if (object.localityName != null) {
      jsonGenerator.writeStringField("localityName", object.localityName);
    }
    if (object.cityName != null) {
      jsonGenerator.writeStringField("cityName", object.cityName);
    }
    // Coordinates are always written, so a profile whose coordinates were never set writes 0.0 for
    // both.
    jsonGenerator.writeNumberField("latitude", object.latitude);
    jsonGenerator.writeNumberField("longitude", object.longitude);
    if (object.consultationRange != null) {
      jsonGenerator.writeStringField("consultationRange", object.consultationRange);
    }
    List<String> lstimingForDisplay = object.timingForDisplay;
    if (lstimingForDisplay != null) {
      jsonGenerator.writeFieldName("timingForDisplay");
      jsonGenerator.writeStartArray();
      for (String element : lstimingForDisplay) {
        // Null timings are dropped, so a list read from ["x", null] is written back as ["x"].
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // These four primitives are always written, even when they were never set.
    jsonGenerator.writeNumberField("userCount", object.userCount);
    jsonGenerator.writeNumberField("clinicRating", object.clinicRating);
    jsonGenerator.writeNumberField("popularityScore", object.popularityScore);
    jsonGenerator.writeBooleanField("killSwitch", object.killSwitch);
    List<ClPhotoSRO> lsclPhotoSROs = object.clPhotoSROs;
    if (lsclPhotoSROs != null) {
      jsonGenerator.writeFieldName("clPhotoSROs");
      jsonGenerator.writeStartArray();
      for (ClPhotoSRO element : lsclPhotoSROs) {
        if (element != null) {
          // Each photo is written as its own braced object inside the array.
          CLPHOTOSRO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
