/*
 * Converts JSON to and from MyPackageDetailResponse with LoganSquare's streaming mapper on top of
 * Jackson's parser and generator. parse walks the fields of one object and hands each one to
 * parseField. parseField reads "packageSRO" with the MyHealthPackage mapper and passes every other
 * name to the BaseResponseModel mapper, so inherited fields land in the same instance. serialize
 * writes the own field first, then the parent's fields inside the same braces.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.MyHealthPackage;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class MyPackageDetailResponse$$JsonObjectMapper extends JsonMapper<MyPackageDetailResponse> {
	private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
	private static final JsonMapper<MyHealthPackage> myHealthPackageMapper = LoganSquare.mapperFor(MyHealthPackage.class);

	@Override
	public MyPackageDetailResponse parse(JsonParser jsonParser) throws IOException {
		MyPackageDetailResponse instance = new MyPackageDetailResponse();
		// When no token has been read yet, advance once so that the object check below sees the
		// first real token.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Input that is not an object, such as a JSON null or an array, is skipped whole and
		// yields null, not an empty instance.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// When parseField left the parser on the start of a nested object or array it did not
			// consume, this skips to its end so the next nextToken reaches the following field
			// name.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(MyPackageDetailResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("packageSRO".equals(fieldName)) {
			instance.packageSRO = myHealthPackageMapper.parse(jsonParser);
		} else {
			parentObjectMapper.parseField(instance, fieldName, jsonParser);
		}
	}

	@Override
	public void serialize(MyPackageDetailResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.packageSRO != null) {
			jsonGenerator.writeFieldName("packageSRO");
			myHealthPackageMapper.serialize(object.packageSRO, jsonGenerator, true);
		}
		// Passing false makes the parent write only its fields, with no extra braces, before this
		// object is closed.
		parentObjectMapper.serialize(object, jsonGenerator, false);
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
