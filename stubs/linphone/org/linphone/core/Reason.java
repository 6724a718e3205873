// Stand-in for the Linphone SDK (org.linphone, not served here).
package org.linphone.core;

public enum Reason {
    None,
    Declined,
    NotFound,
    NotAnswered,
    Busy,
    NotAcceptable
}
