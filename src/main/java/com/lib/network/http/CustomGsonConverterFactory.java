/*
 * Plugs into Retrofit as a converter factory. Each response body is read by a
 * CustomGsonResponseBodyConverter, which gets a Gson adapter for the target type and the given
 * validity check. Request bodies go to Gson's stock factory, built on the same Gson instance.
 */
package com.lib.network.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.lib.network.http.fetcher.IResponseCheckValid;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson converters for Retrofit whose response side runs the given check on the body text before
 * parsing it. Request bodies are written by Gson as usual.
 */
public final class CustomGsonConverterFactory extends Converter.Factory {
    private final Gson gson;
    private final IResponseCheckValid responseCheckValid;
    /**
     * Built once in the constructor and reused for every request body, so requests are written
     * with the same Gson settings that responses are read with.
     */
    private final GsonConverterFactory requestFactory;

    /**
     * responseCheckValid is passed through unchanged, so the null that RetrofitFetcher returns by
     * default reaches the response converter as null.
     */
    public static CustomGsonConverterFactory create(Gson gson, IResponseCheckValid responseCheckValid) {
        return new CustomGsonConverterFactory(gson, responseCheckValid);
    }

    private CustomGsonConverterFactory(Gson gson, IResponseCheckValid responseCheckValid) {
        this.gson = gson;
        this.responseCheckValid = responseCheckValid;
        this.requestFactory = GsonConverterFactory.create(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up for each declared return type; Gson caches adapters, so repeat
        // lookups for the same type are cheap.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonResponseBodyConverter<>(gson, adapter, responseCheckValid);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Plain delegation, so request bodies never pass through the validity check.
        return requestFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
