package com.app.general.utils;

/**
 * Base of the library's constant holders.
 */
public class Constant {
}
