/*
 * Retrofit converter that reads the whole response body as a string, lets an optional
 * IResponseCheckValid rewrite it, and then parses it with the Gson type adapter.
 */
package com.lib.network.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lib.network.http.fetcher.IResponseCheckValid;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private IResponseCheckValid mIResponseCheckValid;

    CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, IResponseCheckValid responseCheckValid ) {
        this.gson = gson;
        this.adapter = adapter;
        mIResponseCheckValid = responseCheckValid;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        try {
            String response = value.string();
            // When there is no checker, the raw text goes straight to the adapter.
            if (mIResponseCheckValid != null){
                response = mIResponseCheckValid.getValid(response);
            }
            return adapter.fromJson(response);
        } finally {
            // The body is closed even when reading, rewriting or parsing throws.
            value.close();
        }
    }
}
