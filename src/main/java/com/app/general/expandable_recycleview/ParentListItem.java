package com.app.general.expandable_recycleview;

import java.util.List;

/**
 * Interface that implements the metadata associated with an parentItem object.  This
 * interface is responsible for retrieving the list of children contained by the parentItem and
 * if the parentItem should be displayed as initially expanded or not.
 *
 */
public interface ParentListItem {

    /**
     * Method that retrieves the list of children contained by the ParentListItem object
     *
     * @return the List of child objects contained by the ParentListItem object
     */
    List<?> getChildItemList();

    /**
     * Method that determines if the parent should be initially expanded or collapsed on creation.
     *
     * @return true if the ParentListItem should be expanded
     *         false otherwise.
     */
    boolean isInitiallyExpanded();
}
