/*
 * Contract for wrapping a dispatcher in a proxy of a given type.
 */
package com.github.braretra.spring.stub.proxy;

public interface StubProxyFactory {

    <T> T createProxy(Class<T> type, AbstractInvocationDispatcher dispatcher);

}
