package com.app.general.utils;

/**
 * An item shown in a list by its text.
 */
public interface IData {
    /**
     * The text shown for the item; GeneralDialog uses it as the row label.
     */
    String getData();
}
