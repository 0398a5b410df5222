/*
 * Declares an empty class that implements no interface and holds nothing.
 */
package com.app.general.location;

public class LocationHelperImpl {}
