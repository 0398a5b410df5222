/*
 * Contract for objects that report a string identifier through getUId.
 */
package com.app.general.async;

public interface RxCompareHelper {

    String getUId();
}
