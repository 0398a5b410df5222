package com.app.general.expandable_recycleview;

import java.util.ArrayList;
import java.util.List;

/**
 * Translates a list of ParentListItems and their children into a flat list for the
 * RecyclerView to display.
 */
@SuppressWarnings("WeakerAccess")
public class ExpandableRecyclerAdapterHelper {

    /**
     * Wraps each parent item and flattens it, followed by its children when it is
     * initially expanded, into a single list
     *
     * @param itemList the items used to populate the adapter
     */
    public static List<Object> generateParentChildItemList(List<? extends ParentListItem> itemList) {
        // The result mixes ParentWrapper entries with raw child objects, so callers must check
        // each element's type; an empty itemList yields an empty list.
        List<Object> parentChildList = new ArrayList<>();

        int parentCount = itemList.size();

        for (int i = 0; i < parentCount; i++) {
            ParentListItem parentListItem = itemList.get(i);
            ParentWrapper parentWrapper= new ParentWrapper(parentListItem);

            // Add the parent object to the list
            parentChildList.add(parentWrapper);

            // Check to see if the parent isInitiallyExpanded.  If it is, add all of its
            // children to the list
            if (parentWrapper.isInitiallyExpanded()) {
                // Marking the wrapper expanded here keeps its state matching the children just
                // inserted after it.
                parentWrapper.setExpanded(true);
                int childCount = parentWrapper.getChildItemList().size();
                // Children follow their parent directly, so a parent at index p owns positions p+1
                // to p+childCount.
                for (int j = 0; j < childCount; j++) {
                    parentChildList.add(parentWrapper.getChildItemList().get(j));
                }
            }
        }

        return parentChildList;
    }
}
