/*
 * Converts a response string into an instance of the requested class.
 */
package com.lib.network.okhttp.callback;

public interface IGenericsSerializator {
    <T> T transform(String response, Class<T> classOfT);
}
