// Stand-in for the Linphone SDK (org.linphone, not served here).
package org.linphone.core;

public enum LogCollectionState {
    Disabled,
    Enabled
}
