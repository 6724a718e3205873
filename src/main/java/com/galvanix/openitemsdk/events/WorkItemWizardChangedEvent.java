package com.galvanix.openitemsdk.events;

/**
 * Posted (sticky) when the work item list moves into a wizard level; parentGuid names the parent
 * template item shown.
 */
public class WorkItemWizardChangedEvent {

    /**
     * Set once at construction, so every reader of the event sees the same parent.
     */
    public final String parentGuid;

    public WorkItemWizardChangedEvent(String parentGuid) {
        this.parentGuid = parentGuid;
    }
}
