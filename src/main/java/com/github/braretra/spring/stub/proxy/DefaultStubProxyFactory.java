/*
 * Creates a JDK dynamic proxy that implements the requested interface plus StubProxyLabel and
 * routes every call to the dispatcher.
 */
package com.github.braretra.spring.stub.proxy;

import java.lang.reflect.Proxy;

public class DefaultStubProxyFactory implements StubProxyFactory {

    @Override
    public <T> T createProxy(Class<T> type, AbstractInvocationDispatcher dispatcher) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type, StubProxyLabel.class},
                dispatcher));
    }
}
