// Stand-in for the Intermec AIDC SDK (com.intermec.aidc, not served here): the keyboard wedge. The
// stand-in never types scans into the focused field, so switching it on or off changes nothing.
package com.intermec.aidc;

public class VirtualWedge {
    public VirtualWedge() throws VirtualWedgeException {
    }

    public void setEnable(boolean enabled) throws VirtualWedgeException {
    }
}
