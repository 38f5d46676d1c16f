/*
 * Converts one quiz JSON object to and from a GetQuizResponse.QuizDTOBean, as a LoganSquare
 * JsonMapper driving a streaming Jackson parser and generator. parse walks the object's fields and
 * hands each name and value to parseField, which sets the matching bean field. Nested lists of
 * metadata, call-to-action, media and question items are delegated element by element to the
 * mappers held in the static fields. Loosely typed fields go through the mapper for Object.
 * serialize writes the bean back in a fixed field order and leaves out null references.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.apiResponse.GetQuizResponse.QuizDTOBean.MetaInfoDTOsBean;
import com.valderix.core.apiResponse.GetQuizResponse.QuizDTOBean.QuizCtaDTOsBean;
import com.valderix.core.apiResponse.GetQuizResponse.QuizDTOBean.QuizMediasBean;
import com.valderix.core.apiResponse.GetQuizResponse.QuizDTOBean.QuizQuestionsBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetQuizResponse$QuizDTOBean$$JsonObjectMapper extends JsonMapper<GetQuizResponse.QuizDTOBean> {
  /**
   * The element mappers are looked up once when the class loads and are shared by every parse and
   * serialize call. Each one reads or writes a single list element.
   */
  private static final JsonMapper<QuizQuestionsBean> QUIZQUESTIONSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(QuizQuestionsBean.class);
  private static final JsonMapper<QuizMediasBean> QUIZMEDIASBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(QuizMediasBean.class);
  private static final JsonMapper<QuizCtaDTOsBean> QUIZCTADTOSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(QuizCtaDTOsBean.class);
  /**
   * Handles fields whose JSON shape is not fixed (canonicalUrl, completionRedirectUrl, endCtaText,
   * quizAssessmentDTOs, quizExpiryDate, rank), so whatever value arrives is kept as a plain
   * Object.
   */
  private static final JsonMapper<Object> OBJECT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Object.class);
  private static final JsonMapper<MetaInfoDTOsBean> METAINFODTOSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(MetaInfoDTOsBean.class);

  @Override
  public GetQuizResponse.QuizDTOBean parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check, so for non-object input it is simply
    // dropped.
    GetQuizResponse.QuizDTOBean instance = new GetQuizResponse.QuizDTOBean();
    // A fresh parser has no current token yet, so it is advanced once. When a parent mapper calls
    // in, the parser already sits on the value's first token and is not moved.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object is skipped and null is returned. For arrays and objects
    // skipChildren jumps to the matching end token; for scalars it does nothing. A list holding a
    // non-object element therefore gets a null entry.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass lands on a field name, steps to its value, and lets parseField consume it. For
    // {"title":"A","extra":{"x":1}}, title is set, "extra" is not recognised, and skipChildren
    // then carries the parser from its START_OBJECT to the matching END_OBJECT.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a handled field the parser rests on the value's last token (a scalar, or END_ARRAY
      // for lists), where this call does nothing. It only matters for unrecognised arrays or
      // objects.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetQuizResponse.QuizDTOBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Names are matched exactly and case-sensitively. Unknown names leave the bean's defaults
    // untouched, and a repeated key overwrites the earlier value.
    if ("canonicalUrl".equals(fieldName)) {
      instance.canonicalUrl = OBJECT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("code".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null, an array or an object. Numbers and
      // booleans come back as their text.
      instance.code = jsonParser.getValueAsString(null);
    } else if ("completionRedirectUrl".equals(fieldName)) {
      instance.completionRedirectUrl = OBJECT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("contentId".equals(fieldName)) {
      // getValueAsInt yields 0 when the value cannot be converted, such as null or "abc". A
      // numeric string such as "42" gives 42.
      instance.contentId = jsonParser.getValueAsInt();
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    } else if ("endCtaText".equals(fieldName)) {
      instance.endCtaText = OBJECT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("metaInfoDTOs".equals(fieldName)) {
      // The same pattern is used for every list field. [] gives an empty list, while null or any
      // non-array value sets the field to null rather than to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MetaInfoDTOsBean> collection1 = new ArrayList<MetaInfoDTOsBean>();
        // Each nextToken puts the parser on an element's first token. The element mapper therefore
        // sees a current token, does not advance again, and finishes on that element's END_OBJECT.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          MetaInfoDTOsBean item2 = METAINFODTOSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item2);
        }
        instance.metaInfoDTOs = collection1;
      } else {
        instance.metaInfoDTOs = null;
      }
    } else if ("pageUrl".equals(fieldName)) {
      instance.pageUrl = jsonParser.getValueAsString(null);
    } else if ("publicUrl".equals(fieldName)) {
      instance.publicUrl = jsonParser.getValueAsString(null);
    } else if ("publishTime".equals(fieldName)) {
      instance.publishTime = jsonParser.getValueAsLong();
    } else if ("quizAssessmentDTOs".equals(fieldName)) {
      instance.quizAssessmentDTOs = OBJECT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("quizCtaDTOs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<QuizCtaDTOsBean> collection1 = new ArrayList<QuizCtaDTOsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          QuizCtaDTOsBean item2 = QUIZCTADTOSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item2);
        }
        instance.quizCtaDTOs = collection1;
      } else {
        instance.quizCtaDTOs = null;
      }
    } else if ("quizExpiryDate".equals(fieldName)) {
      instance.quizExpiryDate = OBJECT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("quizMedias".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<QuizMediasBean> collection1 = new ArrayList<QuizMediasBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          QuizMediasBean item2 = QUIZMEDIASBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item2);
        }
        instance.quizMedias = collection1;
      } else {
        instance.quizMedias = null;
      }
    } else if ("quizQuestions".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<QuizQuestionsBean> collection1 = new ArrayList<QuizQuestionsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          QuizQuestionsBean item2 = QUIZQUESTIONSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item2);
        }
        instance.quizQuestions = collection1;
      } else {
        instance.quizQuestions = null;
      }
    } else if ("rank".equals(fieldName)) {
      instance.rank = OBJECT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("refQuizCode".equals(fieldName)) {
      instance.refQuizCode = jsonParser.getValueAsString(null);
    } else if ("renderType".equals(fieldName)) {
      instance.renderType = jsonParser.getValueAsString(null);
    } else if ("resultText".equals(fieldName)) {
      instance.resultText = jsonParser.getValueAsString(null);
    } else if ("showOnHF".equals(fieldName)) {
      // getValueAsBoolean is true for true, a non-zero integer or the string "true". Anything
      // else, including null, gives false.
      instance.showOnHF = jsonParser.getValueAsBoolean();
    } else if ("showOnPPV".equals(fieldName)) {
      instance.showOnPPV = jsonParser.getValueAsBoolean();
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("topicIds".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection1 = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // JSON null elements stay null instead of becoming 0, so [3,null,"7"] is read as [3,
          // null, 7].
          Integer item2 = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt();
          collection1.add(item2);
        }
        instance.topicIds = collection1;
      } else {
        instance.topicIds = null;
      }
    } else if ("topicTitle".equals(fieldName)) {
      instance.topicTitle = jsonParser.getValueAsString(null);
    } else if ("topicUrl".equals(fieldName)) {
      instance.topicUrl = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("userDisabled".equals(fieldName)) {
      instance.userDisabled = jsonParser.getValueAsBoolean();
    } else if ("userName".equals(fieldName)) {
      instance.userName = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetQuizResponse.QuizDTOBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null references are omitted rather than written as null, so a parse of the output leaves
    // them null again. Primitive fields (contentId, publishTime and the three flags) are always
    // written, and they default to 0 or false.
    if (object.canonicalUrl != null) {
      jsonGenerator.writeFieldName("canonicalUrl");
      // true makes the Object mapper emit the value's own start and end markers.
      OBJECT__JSONOBJECTMAPPER.serialize(object.canonicalUrl, jsonGenerator, true);
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    if (object.completionRedirectUrl != null) {
      jsonGenerator.writeFieldName("completionRedirectUrl");
      OBJECT__JSONOBJECTMAPPER.serialize(object.completionRedirectUrl, jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("contentId", object.contentId);
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    if (object.endCtaText != null) {
      jsonGenerator.writeFieldName("endCtaText");
      OBJECT__JSONOBJECTMAPPER.serialize(object.endCtaText, jsonGenerator, true);
    }
    // A null list omits the key entirely. Null elements are skipped, so [a, null, b] is written
    // with two elements and a later parse will not restore the null.
    List<MetaInfoDTOsBean> lmetaInfoDTOs = object.metaInfoDTOs;
    if (lmetaInfoDTOs != null) {
      jsonGenerator.writeFieldName("metaInfoDTOs");
      jsonGenerator.writeStartArray();
      for (MetaInfoDTOsBean element : lmetaInfoDTOs) {
        if (element != null) {
          METAINFODTOSBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.pageUrl != null) {
      jsonGenerator.writeStringField("pageUrl", object.pageUrl);
    }
    if (object.publicUrl != null) {
      jsonGenerator.writeStringField("publicUrl", object.publicUrl);
    }
    jsonGenerator.writeNumberField("publishTime", object.publishTime);
    if (object.quizAssessmentDTOs != null) {
      jsonGenerator.writeFieldName("quizAssessmentDTOs");
      OBJECT__JSONOBJECTMAPPER.serialize(object.quizAssessmentDTOs, jsonGenerator, true);
    }
    List<QuizCtaDTOsBean> lquizCtaDTOs = object.quizCtaDTOs;
    if (lquizCtaDTOs != null) {
      jsonGenerator.writeFieldName("quizCtaDTOs");
      jsonGenerator.writeStartArray();
      for (QuizCtaDTOsBean element : lquizCtaDTOs) {
        if (element != null) {
          QUIZCTADTOSBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.quizExpiryDate != null) {
      jsonGenerator.writeFieldName("quizExpiryDate");
      OBJECT__JSONOBJECTMAPPER.serialize(object.quizExpiryDate, jsonGenerator, true);
    }
    List<QuizMediasBean> lquizMedias = object.quizMedias;
    if (lquizMedias != null) {
      jsonGenerator.writeFieldName("quizMedias");
      jsonGenerator.writeStartArray();
      for (QuizMediasBean element : lquizMedias) {
        if (element != null) {
          QUIZMEDIASBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<QuizQuestionsBean> lquizQuestions = object.quizQuestions;
    if (lquizQuestions != null) {
      jsonGenerator.writeFieldName("quizQuestions");
      jsonGenerator.writeStartArray();
      for (QuizQuestionsBean element : lquizQuestions) {
        if (element != null) {
          QUIZQUESTIONSBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.rank != null) {
      jsonGenerator.writeFieldName("rank");
      OBJECT__JSONOBJECTMAPPER.serialize(object.rank, jsonGenerator, true);
    }
    if (object.refQuizCode != null) {
      jsonGenerator.writeStringField("refQuizCode", object.refQuizCode);
    }
    if (object.renderType != null) {
      jsonGenerator.writeStringField("renderType", object.renderType);
    }
    if (object.resultText != null) {
      jsonGenerator.writeStringField("resultText", object.resultText);
    }
    jsonGenerator.writeBooleanField("showOnHF", object.showOnHF);
    jsonGenerator.writeBooleanField("showOnPPV", object.showOnPPV);
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    List<Integer> ltopicIds = object.topicIds;
    if (ltopicIds != null) {
      jsonGenerator.writeFieldName("topicIds");
      jsonGenerator.writeStartArray();
      for (Integer element : ltopicIds) {
        if (element != null) {
          // The Integer is unboxed here; the null check above prevents a NullPointerException.
          jsonGenerator.writeNumber(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.topicTitle != null) {
      jsonGenerator.writeStringField("topicTitle", object.topicTitle);
    }
    if (object.topicUrl != null) {
      jsonGenerator.writeStringField("topicUrl", object.topicUrl);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    jsonGenerator.writeBooleanField("userDisabled", object.userDisabled);
    if (object.userName != null) {
      jsonGenerator.writeStringField("userName", object.userName);
    }
    // The object is closed only when this call opened it, which keeps the start and end markers
    // balanced.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
