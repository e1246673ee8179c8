/*
 * Serializable base for request objects that turns any object into a parameter map through
 * ConvertUtils.bean2Map.
 */
package com.lib.network.http;

import com.lib.network.ConvertUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BaseRequest implements Serializable {

    private static final long serialVersionUID = 5281579857259917110L;

    public BaseRequest() {
    }


    /**
     * Returns an empty map for null input, and also when reflection fails, since that exception is
     * only printed.
     */
    public Map<String, Object> getRequestMap(Object o) {
        Map<String, Object> mapParam = new HashMap<>();

        try {
            if (o != null) {
                mapParam = ConvertUtils.bean2Map(o);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return mapParam;
    }
}
