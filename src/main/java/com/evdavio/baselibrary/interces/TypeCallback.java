package com.evdavio.baselibrary.interces;

/**
 * One-value callback, e.g. a permission result (Boolean) or a chosen option (Integer).
 */
public interface TypeCallback<T> {
    void callback(T t);
}
