/*
 * Empty marker type that Servicer requires of every interface and implementation registered with
 * it.
 */
package com.lib.service.core;

public interface IBaseService {
}
