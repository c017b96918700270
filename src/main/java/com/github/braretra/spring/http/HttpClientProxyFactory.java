/*
 * Builds Retrofit proxies for interfaces, and also serves as their converter factory and OkHttp
 * interceptor. create takes the base client from the optional loader, adds this object as
 * interceptor and converter factory, and returns Retrofit's implementation of the interface. Body
 * conversion goes to whichever converter beans were injected, and timeouts come from
 * RequestTimeout on the interface and on the method.
 */
package com.github.braretra.spring.http;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

import com.github.braretra.spring.http.annotion.RequestTimeout;
import com.github.braretra.spring.http.converter.ReplyBodyConverter;
import com.github.braretra.spring.http.converter.ReqBodyConverter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.springframework.beans.factory.annotation.Autowired;

import retrofit2.Converter;
import retrofit2.Invocation;
import retrofit2.Retrofit;

public class HttpClientProxyFactory extends Converter.Factory implements Interceptor {

    @Autowired(required = false)
    private OkHttpClientLoader loader;
    @Autowired(required = false)
    private ReqBodyConverter reqBodyConverter;
    @Autowired(required = false)
    private ReplyBodyConverter replyBodyConverter;

    public <T> T create(Class<T> type, String baseUrl) {
        // newBuilder derives a new client, so adding the interceptor leaves the loader's client
        // unchanged.
        OkHttpClient client = loader == null ? new OkHttpClient() : loader.getBaseHttpClient();
        return new Retrofit.Builder().baseUrl(baseUrl).client(client.newBuilder().addInterceptor(this).build())
                .addConverterFactory(this).build().create(type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returning null makes Retrofit try its next converter factory, so without the bean this
        // factory converts no bodies.
        return reqBodyConverter == null ? null : value -> reqBodyConverter.toRequestBody(value, type);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return replyBodyConverter == null ? null : body -> replyBodyConverter.fromResponseBody(body, type);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Retrofit tags each request it builds with the Invocation of the interface method that
        // was called.
        Invocation invocation = chain.request().tag(Invocation.class);
        // Interface-level values are applied first and method-level values second, so the method
        // wins: with 100 on Api and 5000 on get, get reads with 5000 while slow keeps 100.
        for (RequestTimeout timeout : new RequestTimeout[] {invocation.service().getAnnotation(RequestTimeout.class),
                invocation.method().getAnnotation(RequestTimeout.class)}) {
            if (timeout != null) {
                // A value of -1 leaves that timeout as the client already set it.
                if (timeout.connectTimeout() != -1) chain = chain.withConnectTimeout(timeout.connectTimeout(), MILLISECONDS);
                if (timeout.readTimeout() != -1) chain = chain.withReadTimeout(timeout.readTimeout(), MILLISECONDS);
                if (timeout.writeTimeout() != -1) chain = chain.withWriteTimeout(timeout.writeTimeout(), MILLISECONDS);
            }
        }
        return chain.proceed(chain.request());
    }
}
