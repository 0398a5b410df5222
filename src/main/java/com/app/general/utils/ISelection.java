package com.app.general.utils;

/**
 * A list item that can be checked.
 */
public interface ISelection extends IData {
    /**
     * The checked state is kept by the item, so a list can read it back.
     */
    boolean isSelected();

    void setSelected(boolean selected);
}
