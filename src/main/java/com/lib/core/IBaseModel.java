/*
 * Marker interface with no members for model types.
 */
package com.lib.core;

public interface IBaseModel {
}
