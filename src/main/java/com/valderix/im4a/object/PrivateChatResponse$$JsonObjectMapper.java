/*
 * Converts PrivateChatResponse to and from JSON, reading its own keys here and passing every other
 * key to the BaseResponseModel mapper so inherited fields land on the same instance. Nested
 * appointment and message objects are handed to their own mappers while the parser sits on their
 * opening brace. On output the own fields come first, then the parent mapper adds its fields into
 * the same open object. The three mappers are looked up once, when this class is initialised.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PrivateChatResponse$$JsonObjectMapper extends JsonMapper<PrivateChatResponse> {
  /**
   * Shared by all calls; the parent mapper is always called with writeStartAndEnd false so it adds
   * fields instead of opening a second object.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<CApptSRO> COM_VALDERIX_IM4A_OBJECT_CAPPTSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(CApptSRO.class);
  private static final JsonMapper<MessageDetails> COM_VALDERIX_IM4A_OBJECT_MESSAGEDETAILS__JSONOBJECTMAPPER = LoganSquare.mapperFor(MessageDetails.class);

  @Override
  public PrivateChatResponse parse(JsonParser jsonParser) throws IOException {
    PrivateChatResponse instance = new PrivateChatResponse();
    // Advance only if nothing has been read, so this works on a fresh parser and on one a caller
    // left at this object's brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, including JSON null, gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an array or object value the key held; after a nested mapper returns, the parser is
      // already on that object's end and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PrivateChatResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cCode".equals(fieldName)) {
      instance.cCode = jsonParser.getValueAsString(null);
    } else if ("cStatus".equals(fieldName)) {
      instance.cStatus = jsonParser.getValueAsString(null);
    } else if ("cPaymentStatus".equals(fieldName)) {
      instance.cPaymentStatus = jsonParser.getValueAsString(null);
    } else if ("consultType".equals(fieldName)) {
      instance.consultType = jsonParser.getValueAsString(null);
    } else if ("packageType".equals(fieldName)) {
      instance.packageType = jsonParser.getValueAsString(null);
    } else if ("currencyType".equals(fieldName)) {
      instance.currencyType = jsonParser.getValueAsString(null);
    } else if ("payUrl".equals(fieldName)) {
      instance.payUrl = jsonParser.getValueAsString(null);
    } else if ("tag".equals(fieldName)) {
      instance.tag = jsonParser.getValueAsString(null);
    } else if ("totalCharges".equals(fieldName)) {
      // The VALUE_NULL check keeps null apart from zero: "totalCharges": null stays null, 150
      // becomes 150.0, and a non-numeric string becomes 0.0.
      instance.totalCharges = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Double.valueOf(jsonParser.getValueAsDouble());
    } else if ("mCntToMrkRd".equals(fieldName)) {
      // Primitive fields take Jackson's defaults for null or unconvertible values, 0 for numbers
      // and false for booleans, while a string such as "5" becomes 5.
      instance.mCntToMrkRd = jsonParser.getValueAsInt();
    } else if ("tIntrvlToMrkRead".equals(fieldName)) {
      instance.tIntrvlToMrkRead = jsonParser.getValueAsLong();
    } else if ("audioEnabled".equals(fieldName)) {
      // A number counts as true when non-zero, so "audioEnabled": 1 sets true.
      instance.audioEnabled = jsonParser.getValueAsBoolean();
    } else if ("videoEnabled".equals(fieldName)) {
      instance.videoEnabled = jsonParser.getValueAsBoolean();
    } else if ("scheduleEnabled".equals(fieldName)) {
      instance.scheduleEnabled = jsonParser.getValueAsBoolean();
    } else if ("replyAllowed".equals(fieldName)) {
      instance.replyAllowed = jsonParser.getValueAsBoolean();
    } else if ("cApptSRO".equals(fieldName)) {
      // A nested null or non-object gives null, since the nested parse returns null for anything
      // but an object.
      instance.cApptSRO = COM_VALDERIX_IM4A_OBJECT_CAPPTSRO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("messageDetails".equals(fieldName)) {
      instance.messageDetails = COM_VALDERIX_IM4A_OBJECT_MESSAGEDETAILS__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      // Every key not matched above goes to the parent mapper; what it keeps is decided there.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PrivateChatResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.cCode != null) {
      jsonGenerator.writeStringField("cCode", object.cCode);
    }
    if (object.cStatus != null) {
      jsonGenerator.writeStringField("cStatus", object.cStatus);
    }
    if (object.cPaymentStatus != null) {
      jsonGenerator.writeStringField("cPaymentStatus", object.cPaymentStatus);
    }
    if (object.consultType != null) {
      jsonGenerator.writeStringField("consultType", object.consultType);
    }
    if (object.packageType != null) {
      jsonGenerator.writeStringField("packageType", object.packageType);
    }
    if (object.currencyType != null) {
      jsonGenerator.writeStringField("currencyType", object.currencyType);
    }
    if (object.payUrl != null) {
      jsonGenerator.writeStringField("payUrl", object.payUrl);
    }
    if (object.tag != null) {
      jsonGenerator.writeStringField("tag", object.tag);
    }
    if (object.totalCharges != null) {
      jsonGenerator.writeNumberField("totalCharges", object.totalCharges);
    }
    // Primitives are always written, so a count missing from the input comes back out as 0.
    jsonGenerator.writeNumberField("mCntToMrkRd", object.mCntToMrkRd);
    jsonGenerator.writeNumberField("tIntrvlToMrkRead", object.tIntrvlToMrkRead);
    jsonGenerator.writeBooleanField("audioEnabled", object.audioEnabled);
    jsonGenerator.writeBooleanField("videoEnabled", object.videoEnabled);
    jsonGenerator.writeBooleanField("scheduleEnabled", object.scheduleEnabled);
    jsonGenerator.writeBooleanField("replyAllowed", object.replyAllowed);
    if (object.cApptSRO != null) {
      jsonGenerator.writeFieldName("cApptSRO");
      COM_VALDERIX_IM4A_OBJECT_CAPPTSRO__JSONOBJECTMAPPER.serialize(object.cApptSRO, jsonGenerator, true);
    }
    if (object.messageDetails != null) {
      jsonGenerator.writeFieldName("messageDetails");
      COM_VALDERIX_IM4A_OBJECT_MESSAGEDETAILS__JSONOBJECTMAPPER.serialize(object.messageDetails, jsonGenerator, true);
    }
    // Written after the own fields and before the closing brace, with false so the parent adds
    // fields rather than a new object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
