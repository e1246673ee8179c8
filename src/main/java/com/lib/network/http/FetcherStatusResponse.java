/*
 * Generic envelope for server replies that binds several alternate JSON key spellings onto code,
 * detail, result and a typed data payload.
 */
package com.lib.network.http;

import com.google.gson.annotations.SerializedName;

public class FetcherStatusResponse<T> {

    /**
     * Initial values stay when a key is absent; for example, code keeps "-10001" if the reply has
     * no code, status or Status.
     */
    @SerializedName(value = "code", alternate = { "status", "Status" })
    public String code = "-10001";
    @SerializedName(value = "detail", alternate = {"message", "Message", "msg"})
    public String detail = "";
    @SerializedName(value = "result", alternate = { "errorcode", "ErrorCode", "errorCode" })
    public String result = "";
    public String traceId;
    @SerializedName(value = "data", alternate = { "Data" })
    public T data;

    @Override
    public String toString() {
        return "FetcherStatusResponse{" +
                "code='" + code + '\'' +
                ", detail='" + detail + '\'' +
                ", result='" + result + '\'' +
                ", traceId='" + traceId + '\'' +
                ", data=" + data +
                '}';
    }
}
