/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.app.general.location;

public interface LocationUpdatesCallback {
}
