/*
 * Names the package that ClazzParser scans for generated route-loading classes.
 */
package com.cyvelor.api;

public class Constance {

    public final static String ROUTE_ROOT_PACKAGE = "com.cyvelor.compile.generate";
}
