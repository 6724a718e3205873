/*
 * Registers the visitors feature as a Module whose content is a VisitorsFragment created once,
 * alongside the first and only instance.
 */
package com.galvanix.accesscontrol.modules.visitors;

import com.galvanix.accesscontrol.modules.Module;

public class Visitors extends Module {
    private static Module mInstance = null;

    private Visitors() {
        super(new VisitorsFragment());
    }

    /**
     * Creates the instance on first call and returns the same one afterwards. register also
     * returns it.
     */
    public static Module getInstance() {
        if(mInstance == null) {
            mInstance = new Visitors();
        }
        return mInstance;
    }

    @Override
    public Module register() {
        return Visitors.getInstance();
    }

    @Override
    public int getDrawable() {
        return 0;
    }

    @Override
    public int getLabel() {
        return 0;
    }
}
