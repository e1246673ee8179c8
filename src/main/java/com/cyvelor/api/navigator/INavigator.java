/*
 * Carries out the navigation described by a RouteBuilder; Navigator implements it.
 */
package com.cyvelor.api.navigator;

public interface INavigator {
    void go(RouteBuilder builder);
}
