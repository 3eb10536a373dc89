package com.solriro.zennelia.domainImpl.http.gsonConverter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solriro.zennelia.domain.response.BaseResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit converter of the app, on Gson.
 * <p>
 * A reply declared as {@link BaseResponse} (or one of its subclasses) is wrapped: the body's own
 * {@code code} and {@code message}, when it has them, become the envelope's (a body without a code
 * is a success, 0), and {@code result}, typed by the response's type argument, is read from
 * <ul>
 * <li>the whole body when the argument is a JSON object (JsonObject, JsonElement, a raw
 * BaseResponse) or a bean that mirrors the whole reply (it has a "data" field), so callers read
 * "data", "meta"… themselves;</li>
 * <li>the body's "data" otherwise (an array, a string, a flag, or a bean of the data itself).</li>
 * </ul>
 * Failed codes never get here: the interceptor has already thrown them as BusinessException. Every
 * other type is read and written by Gson; ResponseBody and RequestBody are left to Retrofit.
 */
public final class CustomConverterFactory extends Converter.Factory {

    private final Gson gson;
    private final GsonConverterFactory gsonFactory;

    private CustomConverterFactory(Gson gson) {
        this.gson = gson;
        this.gsonFactory = GsonConverterFactory.create(gson);
    }

    public static CustomConverterFactory create() {
        return new CustomConverterFactory(createGson());
    }

    /**
     * The Gson of the server's JSON: flags the server sends as 0/1 (number or string) read as
     * booleans, and numbers it sends as "" read as empty (0 for a primitive, null otherwise)
     * instead of failing the whole reply.
     */
    public static Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(boolean.class, FLAG)
                .registerTypeAdapter(Boolean.class, FLAG)
                .registerTypeAdapterFactory(new EmptyStringNumberFactory())
                .create();
    }

    /** true, false, or a 0/1 flag as number or string (any number but 0 is true). */
    private static final TypeAdapter<Boolean> FLAG = new TypeAdapter<Boolean>() {
        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            out.value(value);
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                case NUMBER:
                    return in.nextDouble() != 0;
                case STRING:
                    String text = in.nextString().trim();
                    if ("true".equalsIgnoreCase(text)) {
                        return true;
                    }
                    try {
                        return Double.parseDouble(text) != 0;
                    } catch (NumberFormatException e) {
                        return false;
                    }
                default:
                    return in.nextBoolean();
            }
        }
    };

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(type);
        if (rawType == ResponseBody.class) {
            return null;
        }
        if (!BaseResponse.class.isAssignableFrom(rawType)) {
            return gsonFactory.responseBodyConverter(type, annotations, retrofit);
        }
        Type target = type == BaseResponse.class
                ? TypeToken.getParameterized(BaseResponse.class, JsonElement.class).getType() : type;
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(target));
        final boolean wholeBody = readsWholeBody(resultType(target));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                String text;
                try {
                    text = value.string();
                } finally {
                    value.close();
                }
                JsonElement root = text.trim().isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
                JsonObject envelope = new JsonObject();
                int code = BaseResponse.CODE_SUCCESS;
                if (root.isJsonObject()) {
                    JsonObject body = root.getAsJsonObject();
                    if (body.has("code") && body.get("code").isJsonPrimitive()) {
                        code = body.get("code").getAsInt();
                    }
                    if (body.has("message") && body.get("message").isJsonPrimitive()) {
                        envelope.add("message", body.get("message"));
                    }
                }
                envelope.addProperty("code", code);
                boolean fromData = !wholeBody && root.isJsonObject() && root.getAsJsonObject().has("data");
                envelope.add("result", fromData ? root.getAsJsonObject().get("data") : root);
                return adapter.fromJsonTree(envelope);
            }
        };
    }

    /** The type of BaseResponse's result in the declared response type. */
    private static Type resultType(Type responseType) {
        try {
            Field result = BaseResponse.class.getDeclaredField("result");
            return $Gson$Types.resolve(responseType, $Gson$Types.getRawType(responseType), result.getGenericType());
        } catch (NoSuchFieldException e) {
            return JsonElement.class;
        }
    }

    /**
     * Whether a result of this type is the whole reply: a JSON object, an untyped result (a
     * subclass of the raw BaseResponse), or a class with a field serialized as "data".
     */
    private static boolean readsWholeBody(Type resultType) {
        Class<?> raw = $Gson$Types.getRawType(resultType);
        if (resultType instanceof TypeVariable || raw == JsonObject.class || raw == JsonElement.class) {
            return true;
        }
        if (JsonElement.class.isAssignableFrom(raw) || raw.isPrimitive() || raw.getName().startsWith("java.")) {
            return false;
        }
        for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                SerializedName name = f.getAnnotation(SerializedName.class);
                if ("data".equals(name != null ? name.value() : f.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    /** Numbers (boxed, primitive, BigDecimal) that the server sends as an empty string. */
    private static final class EmptyStringNumberFactory implements TypeAdapterFactory {

        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            final Class<? super T> raw = typeToken.getRawType();
            if (!(Number.class.isAssignableFrom(raw) || raw == int.class || raw == long.class
                    || raw == double.class || raw == float.class || raw == short.class)) {
                return null;
            }
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, typeToken);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.STRING) {
                        String text = in.nextString();
                        if (text.trim().isEmpty()) {
                            return raw.isPrimitive() ? (T) zeroOf(raw) : null;
                        }
                        return delegate.fromJsonTree(new com.google.gson.JsonPrimitive(text));
                    }
                    return delegate.read(in);
                }
            };
        }

        private static Object zeroOf(Class<?> primitive) {
            if (primitive == int.class) return 0;
            if (primitive == long.class) return 0L;
            if (primitive == double.class) return 0d;
            if (primitive == float.class) return 0f;
            return (short) 0;
        }
    }
}
