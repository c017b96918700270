/*
 * Tests both features end to end: a Retrofit client whose timeouts and response conversion come
 * from the factory, and a ProxyStub interface answered by a dispatcher. The test class is itself
 * the configuration, the converter source and the dispatcher.
 */
package com.github.braretra.spring.http;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.github.braretra.spring.http.annotion.RequestTimeout;
import com.github.braretra.spring.http.converter.ReplyBodyConverter;
import com.github.braretra.spring.stub.annotation.ProxyStub;
import com.github.braretra.spring.stub.proxy.AbstractInvocationDispatcher;
import com.github.braretra.spring.stub.support.ProxyStubRegistrar;

import java.lang.reflect.Method;
import java.net.SocketTimeoutException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;

import retrofit2.Call;
import retrofit2.http.GET;

public class LibraryTest extends AbstractInvocationDispatcher {

    @RequestTimeout(readTimeout = 100)
    interface Api {
        @RequestTimeout(readTimeout = 5000)
        @GET("a")
        Call<String> get();

        @GET("b")
        Call<String> slow();
    }

    @ProxyStub(beanName = "greeter")
    interface Greeter {
        String greet(String name);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Returns the method name followed by the first argument, so greet("Bob") yields
        // "greetBob".
        return method.getName() + args[0];
    }

    @Bean
    ReplyBodyConverter replyBodyConverter() {
        // Prefixes the body with the Type's string form, so a String return type and the body hi
        // give "class java.lang.String:hi".
        return (body, type) -> type + ":" + body.string();
    }

    @Bean
    static ProxyStubRegistrar proxyStubRegistrar() {
        return new ProxyStubRegistrar("com.github.braretra.spring.http");
    }

    @Test
    public void makesClientsAndStubs() throws Exception {
        try (MockWebServer server = new MockWebServer(); AnnotationConfigApplicationContext context =
                new AnnotationConfigApplicationContext(RetrofitClientAutoConfiguration.class, LibraryTest.class)) {
            // The 300 ms body delay is longer than slow's 100 ms read timeout but shorter than
            // get's 5000 ms. The same reply is queued once for each of the two requests.
            MockResponse reply = new MockResponse().setBody("hi").setBodyDelay(300, MILLISECONDS);
            server.enqueue(reply);
            server.enqueue(reply);
            Api api = context.getBean(HttpClientProxyFactory.class).create(Api.class, server.url("/").toString());
            assertEquals("class java.lang.String:hi", api.get().execute().body());
            assertThrows(SocketTimeoutException.class, () -> api.slow().execute());
            assertEquals("greetBob", context.getBean("greeter", Greeter.class).greet("Bob"));
        }
    }
}
