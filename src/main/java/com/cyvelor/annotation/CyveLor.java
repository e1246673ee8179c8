package com.cyvelor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 页面路由注解
 * <p>
 *     @CyveLor(routes = "/home/search", desc = "搜索页")
 *     public class SearchActivity extends AppCompatActivity {
 *     }
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface CyveLor {
    /**
     * 页面路由
     *
     * @return 路由列表
     */
    String[] routes();

    /**
     * 页面描述
     */
    String desc();

}
