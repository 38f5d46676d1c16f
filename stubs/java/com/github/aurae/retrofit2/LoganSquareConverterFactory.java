/*
 * Stand-in for com.github.aurae.retrofit2:converter-logansquare (LoganSquareConverterFactory), which no
 * registry serves. A Retrofit Converter.Factory on LoganSquare: response bodies are parsed by their declared
 * type (a @JsonObject class, List<X> or Map<String, X>), request bodies are serialized as application/json.
 */
package com.github.aurae.retrofit2;

import com.bluelinelabs.logansquare.LoganSquare;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit asks this factory for a converter for each declared body type, and a null return lets
 * it try the next factory, so any type that LoganSquare can't handle here falls through. For
 * generic types, only the last type argument is checked; maps must have String keys. Each response
 * converter closes the body once parsing ends, even if parsing throws.
 */
public final class LoganSquareConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static LoganSquareConverterFactory create() {
        return new LoganSquareConverterFactory();
    }

    private LoganSquareConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type instanceof Class) {
            final Class<?> cls = (Class<?>) type;
            if (!LoganSquare.supports(cls)) return null;
            return body -> {
                try {
                    return LoganSquare.parse(body.byteStream(), cls);
                } finally {
                    body.close();
                }
            };
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Type[] args = p.getActualTypeArguments();
            final Class<?> item = args[args.length - 1] instanceof Class ? (Class<?>) args[args.length - 1] : null;
            if (item == null || !LoganSquare.supports(item)) return null;
            if (p.getRawType() == List.class) {
                return body -> {
                    try {
                        return LoganSquare.parseList(body.byteStream(), item);
                    } finally {
                        body.close();
                    }
                };
            }
            if (p.getRawType() == Map.class && args[0] == String.class) {
                return body -> {
                    try {
                        return LoganSquare.parseMap(body.byteStream(), item);
                    } finally {
                        body.close();
                    }
                };
            }
        }
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type instanceof Class && LoganSquare.supports((Class<?>) type)) {
            return value -> RequestBody.create(MEDIA_TYPE, LoganSquare.serialize(value));
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Type[] args = p.getActualTypeArguments();
            Type last = args[args.length - 1];
            if (last instanceof Class && LoganSquare.supports((Class<?>) last)) {
                final Class<Object> item = (Class<Object>) last;
                if (p.getRawType() == List.class) {
                    return (Converter<List<Object>, RequestBody>) value ->
                            RequestBody.create(MEDIA_TYPE, LoganSquare.serialize(value, item));
                }
                if (p.getRawType() == Map.class && args[0] == String.class) {
                    return (Converter<Map<String, Object>, RequestBody>) value ->
                            RequestBody.create(MEDIA_TYPE, LoganSquare.serialize(value, item));
                }
            }
        }
        return null;
    }
}
