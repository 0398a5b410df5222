package com.app.general.helpers;

/**
 * An item that ListFilterHelper can match by its name or its content.
 */
public interface CustomFilterByName {
    /**
     * Implementations give the text to match; ListFilterHelper decides what counts as a match.
     */
    String getName();

    String getContent();
}
