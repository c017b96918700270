/*
 * Spring configuration that registers a single HttpClientProxyFactory bean, created with its
 * no-argument constructor.
 */
package com.github.braretra.spring.http;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class RetrofitClientAutoConfiguration {
    @Bean
    public HttpClientProxyFactory httpClientProxyFactory() {
        return new HttpClientProxyFactory();
    }
}
