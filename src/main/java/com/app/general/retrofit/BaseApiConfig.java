package com.app.general.retrofit;

/**
 * Base of an app's API configuration (its paths and parameter names).
 */
public class BaseApiConfig {
}
