/*
 * Runtime retention lets ConvertUtils read it by reflection: value gives the map key, and Ignore
 * set to true keeps the field out of the map.
 */
package com.lib.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 对象属性转Map 时 通过注解名替换对象变量名
 */
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldName {
    String value() default "";

    //bean 转换为map时 该变量是否需要忽略
    boolean Ignore() default false;

}
