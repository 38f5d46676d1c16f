/*
 * Converts JSON to and from NewAppBaseConfigResponse with LoganSquare's streaming mapper on top of
 * Jackson. parse loops over one object's fields and routes each one through parseField. parseField
 * matches the exact field name: it reads scalars directly, reads nested objects and list elements
 * through the static sub-mappers, and passes any other name to the BaseResponseModel mapper.
 * serialize writes the same keys in alphabetical order and then lets the parent mapper add its
 * fields inside the same object. Nested object, string and list fields that are null are left out,
 * while primitive fields are always written.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.object.HDetail;
import com.valderix.core.ui.activity.LocationInfo;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.StaticResourceConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class NewAppBaseConfigResponse$$JsonObjectMapper extends JsonMapper<NewAppBaseConfigResponse> {
	/**
	 * Mappers are looked up once per class load and shared by all calls; the parent mapper handles
	 * the fields that BaseResponseModel declares.
	 */
	private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
	private static final JsonMapper<SwanConfiguration> swanConfigurationMapper = LoganSquare.mapperFor(SwanConfiguration.class);
	private static final JsonMapper<LocationInfo> locationInfoMapper = LoganSquare.mapperFor(LocationInfo.class);
	private static final JsonMapper<HDetail> hDetailMapper = LoganSquare.mapperFor(HDetail.class);
	private static final JsonMapper<NewAppBaseConfigResponse.DataBean> dataBeanMapper = LoganSquare.mapperFor(NewAppBaseConfigResponse.DataBean.class);
	private static final JsonMapper<CorporateLoginResponse.CorpDetailDTO> corpDetailDTOMapper = LoganSquare.mapperFor(CorporateLoginResponse.CorpDetailDTO.class);
	private static final JsonMapper<NewAppBaseConfigResponse.AccountStateSRO> accountStateSROMapper = LoganSquare.mapperFor(NewAppBaseConfigResponse.AccountStateSRO.class);
	private static final JsonMapper<StaticResourceConfig> staticResourceConfigMapper = LoganSquare.mapperFor(StaticResourceConfig.class);

	@Override
	public NewAppBaseConfigResponse parse(JsonParser jsonParser) throws IOException {
		NewAppBaseConfigResponse instance = new NewAppBaseConfigResponse();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		// Each pass reads a FIELD_NAME, steps onto its value and dispatches. The loop ends at the
		// END_OBJECT that closes this object.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Skips any nested object or array that parseField did not consume, for example a
			// field unknown to both this mapper and the parent. This keeps the loop aligned on
			// field names.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(NewAppBaseConfigResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
		// Names are compared exactly and case-sensitively, so "kids" would not match "kIds" and
		// would go to the parent mapper instead.
		if ("accountStateSRO".equals(fieldName)) {
			instance.accountStateSRO = accountStateSROMapper.parse(jsonParser);
		} else if ("cic".equals(fieldName)) {
			// Primitive int fields keep their default 0 when the key is absent, and serialize
			// still writes them, so a response without "cic" comes back out as "cic":0.
			instance.cic = jsonParser.getValueAsInt();
		} else if ("corpDetailDTO".equals(fieldName)) {
			instance.corpDetailDTO = corpDetailDTOMapper.parse(jsonParser);
		} else if ("cst".equals(fieldName)) {
			instance.cst = jsonParser.getValueAsInt();
		} else if ("data".equals(fieldName)) {
			instance.data = dataBeanMapper.parse(jsonParser);
		} else if ("gfDesc".equals(fieldName)) {
			// A JSON null gives a Java null here, and serialize then omits the key instead of
			// writing null.
			instance.gfDesc = jsonParser.getValueAsString(null);
		} else if ("goldExpiryDate".equals(fieldName)) {
			instance.goldExpiryDate = jsonParser.getValueAsString(null);
		} else if ("goldMember".equals(fieldName)) {
			instance.goldMember = jsonParser.getValueAsBoolean();
		} else if ("goldStartDate".equals(fieldName)) {
			instance.goldStartDate = jsonParser.getValueAsString(null);
		} else if ("hDetail".equals(fieldName)) {
			instance.hDetail = hDetailMapper.parse(jsonParser);
		} else if ("international".equals(fieldName)) {
			instance.international = jsonParser.getValueAsBoolean();
		} else if ("kIds".equals(fieldName)) {
			// Any non-array value, including a JSON null, sets the list to null. An empty array
			// gives an empty list.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				List<Integer> collection1 = new ArrayList<Integer>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					// Null elements are kept as null entries. Serialization drops them, so
					// [1,null,2] is written back as [1,2].
					collection1.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
				}
				instance.kIds = collection1;
			} else {
				instance.kIds = null;
			}
		} else if ("labOrderSectionVisible".equals(fieldName)) {
			instance.labOrderSectionVisible = jsonParser.getValueAsBoolean();
		} else if ("locationInfo".equals(fieldName)) {
			instance.locationInfo = locationInfoMapper.parse(jsonParser);
		} else if ("lpc".equals(fieldName)) {
			instance.lpc = jsonParser.getValueAsString(null);
		} else if ("lst".equals(fieldName)) {
			instance.lst = jsonParser.getValueAsInt();
		} else if ("lybCash".equals(fieldName)) {
			instance.lybCash = jsonParser.getValueAsInt();
		} else if ("myDoctorsCount".equals(fieldName)) {
			instance.myDoctorsCount = jsonParser.getValueAsInt();
		} else if ("planMySurgeryUrl".equals(fieldName)) {
			instance.planMySurgeryUrl = jsonParser.getValueAsString(null);
		} else if ("pnDeliveryType".equals(fieldName)) {
			instance.pnDeliveryType = jsonParser.getValueAsInt();
		} else if ("showStickyFooter".equals(fieldName)) {
			instance.showStickyFooter = jsonParser.getValueAsBoolean();
		} else if ("staticResourceConfig".equals(fieldName)) {
			instance.staticResourceConfig = staticResourceConfigMapper.parse(jsonParser);
		} else if ("swanConfiguration".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				List<SwanConfiguration> collection2 = new ArrayList<SwanConfiguration>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					// Each element goes through the SwanConfiguration mapper. A null element makes
					// that mapper return null, which is added to the list.
					collection2.add(swanConfigurationMapper.parse(jsonParser));
				}
				instance.swanConfiguration = collection2;
			} else {
				instance.swanConfiguration = null;
			}
		} else if ("swap".equals(fieldName)) {
			instance.swap = jsonParser.getValueAsBoolean();
		} else if ("uSTags".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				List<String> collection3 = new ArrayList<String>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					// A JSON null element is stored as a null string and is skipped again on
					// output.
					collection3.add(jsonParser.getValueAsString(null));
				}
				instance.uSTags = collection3;
			} else {
				instance.uSTags = null;
			}
		} else if ("walletBalance".equals(fieldName)) {
			instance.walletBalance = jsonParser.getValueAsInt();
		} else {
			// Any name not matched above is handed to the BaseResponseModel mapper, which fills
			// the inherited fields of the same instance.
			parentObjectMapper.parseField(instance, fieldName, jsonParser);
		}
	}

	@Override
	public void serialize(NewAppBaseConfigResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.accountStateSRO != null) {
			jsonGenerator.writeFieldName("accountStateSRO");
			// The nested mapper gets true so it writes its own braces after the field name.
			accountStateSROMapper.serialize(object.accountStateSRO, jsonGenerator, true);
		}
		jsonGenerator.writeNumberField("cic", object.cic);
		if (object.corpDetailDTO != null) {
			jsonGenerator.writeFieldName("corpDetailDTO");
			corpDetailDTOMapper.serialize(object.corpDetailDTO, jsonGenerator, true);
		}
		jsonGenerator.writeNumberField("cst", object.cst);
		if (object.data != null) {
			jsonGenerator.writeFieldName("data");
			dataBeanMapper.serialize(object.data, jsonGenerator, true);
		}
		if (object.gfDesc != null) {
			jsonGenerator.writeStringField("gfDesc", object.gfDesc);
		}
		if (object.goldExpiryDate != null) {
			jsonGenerator.writeStringField("goldExpiryDate", object.goldExpiryDate);
		}
		jsonGenerator.writeBooleanField("goldMember", object.goldMember);
		if (object.goldStartDate != null) {
			jsonGenerator.writeStringField("goldStartDate", object.goldStartDate);
		}
		if (object.hDetail != null) {
			jsonGenerator.writeFieldName("hDetail");
			hDetailMapper.serialize(object.hDetail, jsonGenerator, true);
		}
		jsonGenerator.writeBooleanField("international", object.international);
		List<Integer> lkIds = object.kIds;
		if (lkIds != null) {
			jsonGenerator.writeFieldName("kIds");
			jsonGenerator.writeStartArray();
			for (Integer element : lkIds) {
				// Null entries are skipped, so the written array can be shorter than the list.
				if (element != null) {
					jsonGenerator.writeNumber(element.intValue());
				}
			}
			jsonGenerator.writeEndArray();
		}
		jsonGenerator.writeBooleanField("labOrderSectionVisible", object.labOrderSectionVisible);
		if (object.locationInfo != null) {
			jsonGenerator.writeFieldName("locationInfo");
			locationInfoMapper.serialize(object.locationInfo, jsonGenerator, true);
		}
		if (object.lpc != null) {
			jsonGenerator.writeStringField("lpc", object.lpc);
		}
		jsonGenerator.writeNumberField("lst", object.lst);
		jsonGenerator.writeNumberField("lybCash", object.lybCash);
		jsonGenerator.writeNumberField("myDoctorsCount", object.myDoctorsCount);
		if (object.planMySurgeryUrl != null) {
			jsonGenerator.writeStringField("planMySurgeryUrl", object.planMySurgeryUrl);
		}
		jsonGenerator.writeNumberField("pnDeliveryType", object.pnDeliveryType);
		jsonGenerator.writeBooleanField("showStickyFooter", object.showStickyFooter);
		if (object.staticResourceConfig != null) {
			jsonGenerator.writeFieldName("staticResourceConfig");
			staticResourceConfigMapper.serialize(object.staticResourceConfig, jsonGenerator, true);
		}
		List<SwanConfiguration> lswanConfiguration = object.swanConfiguration;
		if (lswanConfiguration != null) {
			jsonGenerator.writeFieldName("swanConfiguration");
			jsonGenerator.writeStartArray();
			for (SwanConfiguration element : lswanConfiguration) {
				if (element != null) {
					swanConfigurationMapper.serialize(element, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		jsonGenerator.writeBooleanField("swap", object.swap);
		List<String> luSTags = object.uSTags;
		if (luSTags != null) {
			jsonGenerator.writeFieldName("uSTags");
			jsonGenerator.writeStartArray();
			for (String element : luSTags) {
				if (element != null) {
					jsonGenerator.writeString(element);
				}
			}
			jsonGenerator.writeEndArray();
		}
		jsonGenerator.writeNumberField("walletBalance", object.walletBalance);
		// Passing false makes the parent append its fields without opening a second object. This
		// must happen before writeEndObject.
		parentObjectMapper.serialize(object, jsonGenerator, false);
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
