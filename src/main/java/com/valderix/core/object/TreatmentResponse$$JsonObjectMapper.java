/*
 * Maps TreatmentResponse to and from JSON. It handles the "data" key itself and hands every other
 * key to BaseResponseModel's mapper, so inherited fields are parsed and written by the parent.
 * Nested "data" goes through the TreatmentData mapper in both directions.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class TreatmentResponse$$JsonObjectMapper extends JsonMapper<TreatmentResponse> {
	/**
	 * The mapper for the parent class; it handles every inherited field of TreatmentResponse.
	 */
	private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
	private static final JsonMapper<TreatmentData> COM_VALDERIX_CORE_OBJECT_TREATMENTDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(TreatmentData.class);

	@Override
	public TreatmentResponse parse(JsonParser jsonParser) throws IOException {
		TreatmentResponse object = new TreatmentResponse();
		if (jsonParser.getCurrentToken() == null)
			jsonParser.nextToken();
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(object, fieldName, jsonParser);
			jsonParser.skipChildren();
		}
		return object;
	}

	@Override
	public void parseField(TreatmentResponse object, String fieldName, JsonParser jsonParser) throws IOException {
		if ("data".equals(fieldName)) {
			// The parser sits on data's first token, so the TreatmentData mapper reads the whole
			// nested object. A JSON null or non-object value gives null data.
			object.setData(COM_VALDERIX_CORE_OBJECT_TREATMENTDATA__JSONOBJECTMAPPER.parse(jsonParser));
		} else {
			// Any key other than "data" goes to the parent mapper, which decides whether to store
			// or ignore it.
			parentObjectMapper.parseField(object, fieldName, jsonParser);
		}
	}

	@Override
	public void serialize(TreatmentResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}

		if (object.getData() != null) {
			jsonGenerator.writeFieldName("data");
			// Passing true gives the nested object its own braces after the "data" field name.
			COM_VALDERIX_CORE_OBJECT_TREATMENTDATA__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
		}

		// Passing false writes the parent's fields into this same open object, after "data",
		// rather than as a nested object.
		parentObjectMapper.serialize(object, jsonGenerator, false);
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
