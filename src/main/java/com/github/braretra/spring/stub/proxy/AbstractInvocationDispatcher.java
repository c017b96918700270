/*
 * Base type for the invocation handlers that stub proxies send their calls to.
 */
package com.github.braretra.spring.stub.proxy;

import java.lang.reflect.InvocationHandler;

public abstract class AbstractInvocationDispatcher implements InvocationHandler {

}
