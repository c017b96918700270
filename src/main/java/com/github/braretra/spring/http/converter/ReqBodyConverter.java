/*
 * Contract for turning an object into an OkHttp request body, with text and JSON media types
 * shared by implementations.
 */
package com.github.braretra.spring.http.converter;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

public interface ReqBodyConverter {

    public static final MediaType CONTENT_TYPE_TEXT = MediaType.get("text/plain");

    public static final MediaType CONTENT_TYPE_JSON = MediaType.get("application/json");

    RequestBody toRequestBody(@NotNull Object o, Type bodyType) throws IOException;

    /**
     * The default helper wraps a raw string as a text/plain body; it never uses CONTENT_TYPE_JSON,
     * even for JSON text.
     */
    default RequestBody buildRequestBody(String payload) {
        return RequestBody.create(payload, CONTENT_TYPE_TEXT);
    }
}
