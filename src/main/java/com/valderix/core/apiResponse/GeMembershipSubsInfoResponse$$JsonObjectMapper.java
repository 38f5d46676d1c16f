/*
 * Converts the membership subscription info response between JSON and GeMembershipSubsInfoResponse
 * using Jackson streaming tokens. parse walks the top-level object and hands each field to
 * parseField. parseField fills the known fields directly, delegates nested objects and lists to
 * the per-type mappers held in static fields, and passes any other name to the BaseResponseModel
 * mapper. serialize writes the known fields in a fixed order, leaving out null references, then
 * lets the BaseResponseModel mapper add its own fields inside the same object. The nested mappers
 * are fetched from LoganSquare once, when the class loads, and every call shares them.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;

public final class GeMembershipSubsInfoResponse$$JsonObjectMapper extends JsonMapper<GeMembershipSubsInfoResponse> {
  /**
   * Mapper for the inherited BaseResponseModel fields. parseField falls back to it for unmatched
   * names, and serialize calls it with writeStartAndEnd false so its fields land inside this
   * object rather than a new one.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<GeMembershipSubsInfoResponse.DataBean> COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GeMembershipSubsInfoResponse.DataBean.class);
  private static final JsonMapper<GeMembershipSubsInfoResponse.InfoBean> COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GeMembershipSubsInfoResponse.InfoBean.class);
  /**
   * Shared by both consultPromos and labPromos, since both lists hold the same PromoCode type.
   */
  private static final JsonMapper<GeMembershipSubsInfoResponse.InfoBean.PromoCode> COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_PROMOCODE__JSONOBJECTMAPPER = LoganSquare.mapperFor(GeMembershipSubsInfoResponse.InfoBean.PromoCode.class);

  /**
   * Handles the untyped sid value, so LoganSquare's general Object mapper builds whatever JSON
   * shape arrives there instead of a bean mapper.
   */
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);

  /**
   * Returns null, not an empty instance, when the value is not a JSON object, so a JSON null or a
   * string at this position is skipped and yields null. The parser may be fresh, with no current
   * token, or already on the opening brace, which is why it only advances when no token is
   * current.
   */
  @Override
  public GeMembershipSubsInfoResponse parse(JsonParser jsonParser) throws IOException {
    GeMembershipSubsInfoResponse instance = new GeMembershipSubsInfoResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, steps onto its value, lets parseField consume it, then calls
    // skipChildren so that any object or array value left unread is skipped whole. On a scalar or
    // a closing token skipChildren does nothing, so values parseField already consumed are not
    // skipped twice.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GeMembershipSubsInfoResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Lists follow one rule: a JSON array becomes a new ArrayList with one entry per element, and
    // any other value, including null or an object, sets the field to null. A null element comes
    // back from the PromoCode mapper as null and is kept, so [null, {...}] yields two entries.
    if ("consultPromos".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GeMembershipSubsInfoResponse.InfoBean.PromoCode> collection1 = new ArrayList<GeMembershipSubsInfoResponse.InfoBean.PromoCode>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_PROMOCODE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.consultPromos = collection1;
      } else {
        instance.consultPromos = null;
      }
    } else if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("info".equals(fieldName)) {
      instance.info = COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("labPromos".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GeMembershipSubsInfoResponse.InfoBean.PromoCode> collection1 = new ArrayList<GeMembershipSubsInfoResponse.InfoBean.PromoCode>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_PROMOCODE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.labPromos = collection1;
      } else {
        instance.labPromos = null;
      }
    } else if ("ordersPlaced".equals(fieldName)) {
      // getValueAsString(null) gives the text of string values and the textual form of other
      // scalars, so "ordersPlaced": 12 is stored as "12". JSON null, objects and arrays give null.
      instance.ordersPlaced = jsonParser.getValueAsString(null);
    } else if ("paMessage".equals(fieldName)) {
      instance.paMessage = jsonParser.getValueAsString(null);
    } else if ("packageName".equals(fieldName)) {
      instance.packageName = jsonParser.getValueAsString(null);
    } else if ("pa".equals(fieldName)) {
      // The JSON key "pa" fills partiallyActivated. getValueAsBoolean defaults to false, so a JSON
      // null leaves the flag false and a nonzero integer reads as true.
      instance.partiallyActivated = jsonParser.getValueAsBoolean();
    } else if ("planPurchased".equals(fieldName)) {
      instance.planPurchased = jsonParser.getValueAsBoolean();
    } else if ("productPackageCode".equals(fieldName)) {
      instance.productPackageCode = jsonParser.getValueAsString(null);
    } else if ("sid".equals(fieldName)) {
      instance.sidX = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    } else if ("totalLcEarned".equals(fieldName)) {
      instance.totalLcEarned = jsonParser.getValueAsString(null);
    } else if ("totalSavings".equals(fieldName)) {
      instance.totalSavings = jsonParser.getValueAsString(null);
    } else {
      // Any name not matched above goes to the BaseResponseModel mapper, which fills the fields
      // inherited from the base class.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * writeStartAndEnd decides whether this call opens and closes its own object. Nested bean
   * mappers are always called with true so each nests as its own object, while the base mapper
   * gets false so it shares this one.
   */
  @Override
  public void serialize(GeMembershipSubsInfoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    java.util.List<GeMembershipSubsInfoResponse.InfoBean.PromoCode> lslocalConsultPromos = object.consultPromos;
    if (lslocalConsultPromos != null) {
      jsonGenerator.writeFieldName("consultPromos");
      jsonGenerator.writeStartArray();
      for (GeMembershipSubsInfoResponse.InfoBean.PromoCode code : lslocalConsultPromos) {
        // Null list entries are dropped on output, so a list parsed from [null, {...}] is written
        // back as a single-element array.
        if (code != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_PROMOCODE__JSONOBJECTMAPPER.serialize(code, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }

    if (object.info != null) {
      jsonGenerator.writeFieldName("info");
      COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN__JSONOBJECTMAPPER.serialize(object.info, jsonGenerator, true);
    }

    java.util.List<GeMembershipSubsInfoResponse.InfoBean.PromoCode> lslocalLabPromos = object.labPromos;
    if (lslocalLabPromos != null) {
      jsonGenerator.writeFieldName("labPromos");
      jsonGenerator.writeStartArray();
      for (GeMembershipSubsInfoResponse.InfoBean.PromoCode code : lslocalLabPromos) {
        if (code != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_PROMOCODE__JSONOBJECTMAPPER.serialize(code, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    String lslocalOrdersPlaced = object.ordersPlaced;
    if (lslocalOrdersPlaced != null) {
      jsonGenerator.writeStringField("ordersPlaced", lslocalOrdersPlaced);
    }

    String lslocalPaMessage = object.paMessage;
    if (lslocalPaMessage != null) {
      jsonGenerator.writeStringField("paMessage", lslocalPaMessage);
    }

    String lslocalPackageName = object.packageName;
    if (lslocalPackageName != null) {
      jsonGenerator.writeStringField("packageName", lslocalPackageName);
    }

    // Primitive flags are always written, so a response parsed without "pa" or "planPurchased" is
    // written back with both as false.
    jsonGenerator.writeBooleanField("pa", object.partiallyActivated);

    jsonGenerator.writeBooleanField("planPurchased", object.planPurchased);

    String lslocalProductPackageCode = object.productPackageCode;
    if (lslocalProductPackageCode != null) {
      jsonGenerator.writeStringField("productPackageCode", lslocalProductPackageCode);
    }

    Object lslocalSid = object.sidX;
    if (lslocalSid != null) {
      jsonGenerator.writeFieldName("sid");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(lslocalSid, jsonGenerator, true);
    }

    String lslocalTotalLcEarned = object.totalLcEarned;
    if (lslocalTotalLcEarned != null) {
      jsonGenerator.writeStringField("totalLcEarned", lslocalTotalLcEarned);
    }

    String lslocalTotalSavings = object.totalSavings;
    if (lslocalTotalSavings != null) {
      jsonGenerator.writeStringField("totalSavings", lslocalTotalSavings);
    }

    // Base class fields come last and go into the same object, so this call has to come before
    // writeEndObject.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
