/*
 * Declares one way to obtain the base OkHttpClient that callers build on.
 */
package com.github.braretra.spring.http;

import okhttp3.OkHttpClient;

public interface OkHttpClientLoader {

    OkHttpClient getBaseHttpClient();

}
