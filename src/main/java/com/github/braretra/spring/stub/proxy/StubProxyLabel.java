/*
 * Empty marker interface in the proxy package; it declares no methods.
 */
package com.github.braretra.spring.stub.proxy;

public interface StubProxyLabel {

}
