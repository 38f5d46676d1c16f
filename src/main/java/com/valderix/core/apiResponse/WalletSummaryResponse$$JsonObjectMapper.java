/*
 * Converts WalletSummaryResponse to and from JSON with Jackson's streaming parser and generator.
 * Each nested object is handed to the LoganSquare mapper registered for its type. parse walks the
 * top-level object key by key and calls parseField, which fills the matching field or passes
 * unknown keys to the BaseResponseModel mapper so inherited fields are read too. serialize writes
 * its own fields in a fixed order, then lets the parent mapper add its fields into the same open
 * object before the closing brace.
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
import java.util.List;

public final class WalletSummaryResponse$$JsonObjectMapper extends JsonMapper<WalletSummaryResponse> {
  /**
   * Mapper for the superclass, used for keys this class does not match and for writing the
   * inherited fields.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<GeMembershipSubsInfoResponse.DataBean> COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GeMembershipSubsInfoResponse.DataBean.class);
  private static final JsonMapper<WalletSummaryResponse.BalanceSummary> COM_VALDERIX_CORE_APIRESPONSE_WALLETSUMMARYRESPONSE_BALANCESUMMARY__JSONOBJECTMAPPER = LoganSquare.mapperFor(WalletSummaryResponse.BalanceSummary.class);
  private static final JsonMapper<WalletSummaryResponse.InfoBean> COM_VALDERIX_CORE_APIRESPONSE_WALLETSUMMARYRESPONSE_INFOBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(WalletSummaryResponse.InfoBean.class);
  private static final JsonMapper<GetValderixCashResponse.EcomConfigBean> COM_VALDERIX_CORE_APIRESPONSE_GETLYBRATECASHRESPONSE_ECOMCONFIGBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetValderixCashResponse.EcomConfigBean.class);
  /**
   * Mapper registered for plain Object, used for sid because that field is declared as Object and
   * its JSON shape is not fixed here.
   */
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);
  private static final JsonMapper<WalletSummaryResponse.PointsSummary> COM_VALDERIX_CORE_APIRESPONSE_WALLETSUMMARYRESPONSE_POINTSSUMMARY__JSONOBJECTMAPPER = LoganSquare.mapperFor(WalletSummaryResponse.PointsSummary.class);

  @Override
  public WalletSummaryResponse parse(JsonParser jsonParser) throws IOException {
    WalletSummaryResponse instance = new WalletSummaryResponse();
    // A fresh parser has no current token yet, so it is advanced once; a parser already positioned
    // by an enclosing mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null or a number, is skipped whole and yields
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, steps onto its value and dispatches it. The later skipChildren skips
    // an object or array value that nothing consumed, so the loop resumes at the next key; when a
    // nested mapper did consume it, the parser sits on the closing token and skipChildren does
    // nothing.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(WalletSummaryResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("balanceSummary".equals(fieldName)) {
      instance.balanceSummary = COM_VALDERIX_CORE_APIRESPONSE_WALLETSUMMARYRESPONSE_BALANCESUMMARY__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("ecomConfig".equals(fieldName)) {
      // Only an array is read as a list, and any other value, including null, clears the field. An
      // empty array gives an empty list. A null element reaches the element mapper, which returns
      // null for a non-object token, so [null] gives a one-element list holding null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetValderixCashResponse.EcomConfigBean> collection1 = new ArrayList<GetValderixCashResponse.EcomConfigBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_GETLYBRATECASHRESPONSE_ECOMCONFIGBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.ecomConfig = collection1;
      } else {
        instance.ecomConfig = null;
      }
    } else if ("info".equals(fieldName)) {
      instance.info = COM_VALDERIX_CORE_APIRESPONSE_WALLETSUMMARYRESPONSE_INFOBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("pointsSummary".equals(fieldName)) {
      instance.pointsSummary = COM_VALDERIX_CORE_APIRESPONSE_WALLETSUMMARYRESPONSE_POINTSSUMMARY__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("sid".equals(fieldName)) {
      instance.sidX = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    } else {
      // Keys not matched above go to the parent mapper, which fills an inherited field or leaves
      // the instance unchanged.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(WalletSummaryResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are omitted entirely rather than written as JSON null.
    if (object.balanceSummary != null) {
      jsonGenerator.writeFieldName("balanceSummary");
      COM_VALDERIX_CORE_APIRESPONSE_WALLETSUMMARYRESPONSE_BALANCESUMMARY__JSONOBJECTMAPPER.serialize(object.balanceSummary, jsonGenerator, true);
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    List<GetValderixCashResponse.EcomConfigBean> lista = object.ecomConfig;
    if (lista != null) {
      jsonGenerator.writeFieldName("ecomConfig");
      jsonGenerator.writeStartArray();
      for (GetValderixCashResponse.EcomConfigBean item1 : lista) {
        // Null elements are dropped, so a parsed list [null, {...}] is written back with one
        // element.
        if (item1 != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETLYBRATECASHRESPONSE_ECOMCONFIGBEAN__JSONOBJECTMAPPER.serialize(item1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.info != null) {
      jsonGenerator.writeFieldName("info");
      COM_VALDERIX_CORE_APIRESPONSE_WALLETSUMMARYRESPONSE_INFOBEAN__JSONOBJECTMAPPER.serialize(object.info, jsonGenerator, true);
    }
    if (object.pointsSummary != null) {
      jsonGenerator.writeFieldName("pointsSummary");
      COM_VALDERIX_CORE_APIRESPONSE_WALLETSUMMARYRESPONSE_POINTSSUMMARY__JSONOBJECTMAPPER.serialize(object.pointsSummary, jsonGenerator, true);
    }
    if (object.sidX != null) {
      jsonGenerator.writeFieldName("sid");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.sidX, jsonGenerator, true);
    }
    // Passing false tells the parent mapper not to open or close an object of its own, so its
    // fields land inside this one, after sid.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
