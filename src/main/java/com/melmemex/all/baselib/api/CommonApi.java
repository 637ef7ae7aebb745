/*
 * Declares an interface with no methods.
 */
package com.melmemex.all.baselib.api;

public interface CommonApi {
}
