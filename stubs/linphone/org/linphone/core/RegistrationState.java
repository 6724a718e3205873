// Stand-in for the Linphone SDK (org.linphone, not served here).
package org.linphone.core;

public enum RegistrationState {
    None,
    Progress,
    Ok,
    Cleared,
    Failed
}
