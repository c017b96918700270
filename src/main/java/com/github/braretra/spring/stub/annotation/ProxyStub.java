/*
 * Runtime annotation that marks a type, directly or through another annotation, as a Spring
 * component and picks the factory and dispatcher classes for its stub proxy.
 */
package com.github.braretra.spring.stub.annotation;

import com.github.braretra.spring.stub.proxy.AbstractInvocationDispatcher;
import com.github.braretra.spring.stub.proxy.DefaultStubProxyFactory;
import com.github.braretra.spring.stub.proxy.StubProxyFactory;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.annotation.AliasFor;
import org.springframework.stereotype.Component;

@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Component
@Documented
public @interface ProxyStub {

    Class<? extends StubProxyFactory> factoryType() default DefaultStubProxyFactory.class;

    // value and dispatcherType mirror each other, so either may be set; giving both different
    // classes is rejected by Spring's merged-annotation handling.
    @AliasFor("dispatcherType")
    Class<? extends AbstractInvocationDispatcher> value() default AbstractInvocationDispatcher.class;

    @AliasFor("value")
    Class<? extends AbstractInvocationDispatcher> dispatcherType() default AbstractInvocationDispatcher.class;

    // Becomes the Component value and so the bean name; empty lets Spring generate one.
    @AliasFor(annotation = Component.class, attribute = "value")
    String beanName() default "";
}
