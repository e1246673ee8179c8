package com.igexin.sdk;

/**
 * Stand-in for the Getui push SDK (not served by any package registry): receives the SDK's log
 * lines.
 */
public interface IUserLoggerInterface {
    void log(String s);
}
