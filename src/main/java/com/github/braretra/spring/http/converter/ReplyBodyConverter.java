/*
 * Contract for turning an OkHttp response body into an object of the requested reflective type.
 */
package com.github.braretra.spring.http.converter;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public interface ReplyBodyConverter {
    Object fromResponseBody(@NotNull ResponseBody body, Type resultType) throws IOException;
}
