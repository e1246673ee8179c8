/*
 * Turns an object's own declared fields into a name-to-value map by reflection, and FieldName can
 * rename a key or drop a field. bean2Map keeps every non-null field. bean2MapIgnoreStr also drops
 * fields whose String.valueOf equals a given string, and bean2MapIgnore0 calls it with "0".
 */
package com.lib.network;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ConvertUtils {

    private static final String TAG = "ConvertUtils";

    /**
     * 获取对象的属性名和属性值，并将属性名和属性值存入map中 ，key:属性名，value:属性值
     * @param obj obj
     * @param <T> obj
     * @return Map<String, Object>
     * @throws IllegalAccessException e
     */
    public static <T> Map<String, Object> bean2Map(T obj) throws IllegalAccessException {

        Map<String, Object> ret = new HashMap<>();
        // getDeclaredFields covers only the runtime class's own fields, including private and
        // static ones; inherited fields are never read.
        Field[] field = obj.getClass().getDeclaredFields();
        for (Field value : field) {
            // Needed so that private fields can be read; without it get throws
            // IllegalAccessException, which these methods pass on to the caller.
            value.setAccessible(true);
            FieldName annotation = value.getAnnotation(FieldName.class);
            // 如果该属性没有添加注解
            if (annotation == null) {
                // 属性值不为空，将属性名和属性值存入map中
                if (value.get(obj) != null) {
                    ret.put(value.getName(), value.get(obj));
                }
                // 该属性的注解不为可忽略
            } else if (!annotation.Ignore()) {
                // 属性值不为空，将属性名和属性值存入map中
                if (value.get(obj) != null) {
                    // Annotated fields use the annotation's value as the key; with the default
                    // empty value, several such fields share one key and the later one in
                    // getDeclaredFields order replaces the earlier.
                    ret.put(annotation.value(), value.get(obj));
                }
            }

        }
        return ret;
    }
    /**
     * Drops zero values: an int field holding 0 becomes "0" through String.valueOf and is skipped,
     * as is a String holding "0"; a double 0.0 gives "0.0" and is kept.
     */
    public static <T> Map<String, Object> bean2MapIgnore0(T obj) throws IllegalAccessException {

        return bean2MapIgnoreStr(obj, "0");
    }
    /**
     * Same walk as bean2Map with an extra filter on each value's string form; a null str filters
     * nothing more, because equals(null) is false.
     */
    public static <T> Map<String, Object> bean2MapIgnoreStr(T obj, String str) throws IllegalAccessException {

        Map<String, Object> ret = new HashMap<>();
        Field[] field = obj.getClass().getDeclaredFields();
        for (Field value : field) {
            value.setAccessible(true);
            FieldName annotation = value.getAnnotation(FieldName.class);
            // 如果该属性没有添加注解
            if (annotation == null) {
                // 属性值不为空，将属性名和属性值存入map中
                if (value.get(obj) != null && !String.valueOf(value.get(obj)).equals(str)) {
                    ret.put(value.getName(), value.get(obj));
                }
                // 该属性的注解不为可忽略
            } else if (!annotation.Ignore()) {
                // 属性值不为空，将属性名和属性值存入map中
                if (value.get(obj) != null && !String.valueOf(value.get(obj)).equals(str)) {
                    ret.put(annotation.value(), value.get(obj));
                }
            }

        }
        return ret;
    }


}
