/*
 * Process-wide registry that maps service interfaces to implementations. Callers register either
 * an implementation class, which is built through its no-argument constructor on the first
 * getService call, or a ready instance. getService prefers a stored instance and caches any
 * instance it creates. It returns null when nothing is registered or construction fails.
 */
package com.lib.service.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Servicer {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile Servicer sInstance;
    private final Map<Class<? extends IBaseService>, Class<? extends IBaseService>> mServiceMap = new ConcurrentHashMap<>();
    private final Map<Class<? extends IBaseService>, IBaseService> mServiceImplMap = new ConcurrentHashMap<>();

    private Servicer() {
    }

    public static Servicer getInstance() {
        if (sInstance == null) {
            synchronized (Servicer.class) {
                if (sInstance == null) {
                    sInstance = new Servicer();
                }
            }
        }
        return sInstance;
    }

    public <T extends IBaseService> void register(Class<T> define, Class<? extends T> api) {
        if (define == null || api == null) {
            return;
        }
        // A second registration for the same interface overwrites the first. A class registration
        // has no effect once an instance is cached under that key, because getService checks
        // instances first.
        mServiceMap.put(define, api);
    }

    public <T extends IBaseService> void register(Class<T> define, T impl) {
        if (define == null || impl == null) {
            return;
        }
        mServiceImplMap.put(define, impl);
    }

    public <T extends IBaseService> T getService(Class<T> define) {
        if (mServiceImplMap.containsKey(define)) {
            return (T) mServiceImplMap.get(define);
        } else if (mServiceMap.containsKey(define)) {
            try {
                // Construction needs an accessible no-argument constructor; any failure is
                // printed, and the method falls through to return null.
                IBaseService impl = mServiceMap.get(define).newInstance();
                mServiceImplMap.put(define, impl);
                return (T) impl;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
