package com.facebook.ads.internal.dynamicloading;

import c5.f_2;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Creates dynamic loading proxies.
 */
public final class b_2 {
    public Method a;

    /**
     * Invocation handler
     */
    public final f_2 b = new f_2(this, 0);

    /**
     * The proxy is defined in the class loader of DynamicLoaderFallback, and every call on it goes
     * to handler b.
     */
    public final Object a(Class serviceClass) {
        return serviceClass.cast(Proxy.newProxyInstance(
                DynamicLoaderFallback.class.getClassLoader(), new Class[]{serviceClass}, b));
    }
}
