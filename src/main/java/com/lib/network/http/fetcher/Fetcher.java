/*
 * Converts a raw input of type T into an Observable that emits results of type U.
 */
package com.lib.network.http.fetcher;

import io.reactivex.Observable;

public interface Fetcher<T, U> {

    Observable<U> fetch(T raw);
}
