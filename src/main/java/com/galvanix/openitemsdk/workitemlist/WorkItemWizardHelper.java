/*
 * Answers wizard questions about a list item by finding it among the OpenItemData singleton's
 * child work items, matched by template item GUID ignoring case. A child counts as done when it is
 * completed and not cancelled.
 */
package com.galvanix.openitemsdk.workitemlist;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.galvanix.openitemsdk.config.OpenItemData;

public class WorkItemWizardHelper {

    public static boolean isChildWorkItem(WorkItemListItem item) {

        // Binding the method reference throws NullPointerException if the item's
        // WorkItemTemplateItemGuid is null.
        return Stream.of(OpenItemData.getInstance().childWorkItems)
                .map(WorkItem::getWorkItemListItem)
                .map(WorkItemListItem::getWorkItemTemplateItemGuid)
                .anyMatch(item.WorkItemTemplateItemGuid::equalsIgnoreCase);
    }

    public static boolean isChildComplete(WorkItemListItem item) {

        WorkItem childWorkItem = Stream.of(OpenItemData.getInstance().childWorkItems)
                .filter(workItem -> workItem.getWorkItemListItem().getWorkItemTemplateItemGuid().equalsIgnoreCase(item.WorkItemTemplateItemGuid))
                .findFirst().orElse(new WorkItem());
        return (childWorkItem.isCompleted() && !childWorkItem.isCancelled());
    }

    // Nearest child whose order index is below the given item's
    public static Optional<WorkItem> getPreviousChild(WorkItemListItem item) {
        // Negating OrderIndex sorts descending, so dropping indexes at or above the item's leaves
        // the nearest lower one first: children 1, 3, 5 with item 4 sort to 5, 3, 1, and 3 is
        // returned.
        return Stream.of(OpenItemData.getInstance().childWorkItems)
                .sortBy(workItem -> workItem.getWorkItemListItem().OrderIndex * -1)
                .dropWhile(workItem -> workItem.getWorkItemListItem().OrderIndex >= item.OrderIndex)
                .findFirst();
    }

    /**
     * Disabled when the item's own child is done, or when a previous child exists and is not done.
     */
    public static boolean shouldDisable(WorkItemListItem item) {
        boolean disabled = WorkItemWizardHelper.isChildComplete(item);
        if (!disabled) {
            Optional<WorkItem> prevItem = WorkItemWizardHelper.getPreviousChild(item);
            if (prevItem.isPresent()) {
                disabled = !WorkItemWizardHelper.isChildComplete(prevItem.get().getWorkItemListItem());
            }
        }
        return disabled;
    }

    public static boolean areChildrenAllComplete() {

        // An empty child list yields true.
        return Stream.of(OpenItemData.getInstance().childWorkItems)
                .allMatch(workItem -> workItem.isCompleted() && !workItem.isCancelled());
    }
}
