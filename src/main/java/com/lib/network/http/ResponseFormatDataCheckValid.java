/*
 * Streams the top-level keys of a JSON reply to check data, and rebuilds the text only when data
 * is neither an object nor null. HttpBaseFetcher hands it out through getResponseCheckValid, and
 * it fits the IResponseCheckValid step that CustomGsonResponseBodyConverter runs before Gson
 * parsing.
 */
package com.lib.network.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.lib.network.http.fetcher.IResponseCheckValid;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

/**
 * When data is an object or null, the body is returned unchanged. Otherwise, for example with
 * "data": "", the body is rebuilt with data as {}, keeping code, detail, result, traceId and other plain values.
 */
public class ResponseFormatDataCheckValid implements IResponseCheckValid {
    @Override
    public String getValid(String data) throws IOException {
        // Stays true when data is absent, so such replies are returned unchanged.
        boolean hasData = true;
        Gson gson = new Gson();
        JsonReader reader = gson.newJsonReader(new StringReader(data));
        Map<String,Object> returnJson = new HashMap();
        // The input must be a JSON object; any other top-level value makes beginObject throw.
        reader.beginObject();
        while (reader.hasNext()) {
            String tagName = reader.nextName();
            // Both code and Code map to "code", and a numeric code is read as text, so 200 becomes
            // "200"; if both keys are present, the later one wins.
            if (("code".equals(tagName) || "Code".equals(tagName)) && (reader.peek() == JsonToken.STRING || reader.peek() == JsonToken.NUMBER)){
                returnJson.put("code", reader.nextString());
            } else if (("detail".equals(tagName)|| "Detail".equals(tagName)) && reader.peek() == JsonToken.STRING){
                returnJson.put("detail", reader.nextString());
            } else if (("result".equals(tagName) || "Result".equals(tagName)) && reader.peek() == JsonToken.STRING){
                returnJson.put("result", reader.nextString());
            } else if ("traceId".equals(tagName) && reader.peek() == JsonToken.STRING){
                returnJson.put("traceId", reader.nextString());
            } else if (("data".equals(tagName) || "Data".equals(tagName)) ){
                // Object or null data needs no change, so it is skipped and the flag stays true.
                if (reader.peek() == JsonToken.BEGIN_OBJECT || reader.peek() == JsonToken.NULL){
                    reader.skipValue();
                } else {
                    // Any other kind of data, such as "", 5, true or an array, marks the body for
                    // rebuilding.
                    hasData = false;
                    returnJson.put("data", new Object());
                    reader.skipValue();
                }
            } else if (reader.peek() == JsonToken.STRING || reader.peek() == JsonToken.NUMBER || reader.peek() == JsonToken.BOOLEAN) {
                // Reading through JsonElement keeps the JSON kind, so a number stays a number,
                // unlike the nextString used for code.
                returnJson.put(tagName, gson.fromJson(reader, JsonElement.class));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // For example, {"code":200,"msg":"ok","data":""} is rebuilt with code "200", msg "ok" and
        // data {}.
        return hasData ? data : gson.toJson(returnJson);
    }

}
