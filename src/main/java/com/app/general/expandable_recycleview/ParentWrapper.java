/*
 * Pairs a ParentListItem with a mutable expanded flag. Child items and the initial state are read
 * through the wrapped item.
 */
package com.app.general.expandable_recycleview;

import java.util.List;

/**
 * A ParentListItem with its expanded state.
 */
public class ParentWrapper {
    private final ParentListItem parentListItem;
    /**
     * Starts false and changes only through setExpanded; it is kept apart from the item's own
     * initial state.
     */
    private boolean expanded;

    public ParentWrapper(ParentListItem parentListItem) {
        this.parentListItem = parentListItem;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isInitiallyExpanded() {
        // Reads the wrapped item, not the expanded field, so it is unaffected by later setExpanded
        // calls.
        return parentListItem.isInitiallyExpanded();
    }

    public List<?> getChildItemList() {
        return parentListItem.getChildItemList();
    }
}
