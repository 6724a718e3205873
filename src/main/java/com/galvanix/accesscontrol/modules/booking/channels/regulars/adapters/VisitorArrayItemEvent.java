package com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters;

/**
 * Sticky event that hands the chosen regular visitor to the schedule screen.
 */
public class VisitorArrayItemEvent {

    private final VisitorArrayItem mVisitor;

    /**
     * The visitor is stored as given, not copied, so later changes to it show through.
     */
    public VisitorArrayItemEvent(VisitorArrayItem visitor) {
        mVisitor = visitor;
    }

    public VisitorArrayItem getVisitor() {
        return mVisitor;
    }
}
