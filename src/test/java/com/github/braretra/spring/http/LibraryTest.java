package com.github.braretra.spring.http;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.github.braretra.spring.http.annotion.RequestTimeout;
import com.github.braretra.spring.http.converter.ReplyBodyConverter;

import java.net.SocketTimeoutException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;

import retrofit2.Call;
import retrofit2.http.GET;

public class LibraryTest {

    @RequestTimeout(readTimeout = 100)
    interface Api {
        @RequestTimeout(readTimeout = 5000)
        @GET("a")
        Call<String> get();

        @GET("b")
        Call<String> slow();
    }

    @Bean
    ReplyBodyConverter replyBodyConverter() {
        return (body, type) -> type + ":" + body.string();
    }

    @Test
    public void makesClients() throws Exception {
        try (MockWebServer server = new MockWebServer(); AnnotationConfigApplicationContext context =
                new AnnotationConfigApplicationContext(RetrofitClientAutoConfiguration.class, LibraryTest.class)) {
            MockResponse reply = new MockResponse().setBody("hi").setBodyDelay(300, MILLISECONDS);
            server.enqueue(reply);
            server.enqueue(reply);
            Api api = context.getBean(HttpClientProxyFactory.class).create(Api.class, server.url("/").toString());
            assertEquals("class java.lang.String:hi", api.get().execute().body());
            assertThrows(SocketTimeoutException.class, () -> api.slow().execute());
        }
    }
}
