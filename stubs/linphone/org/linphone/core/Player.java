// Stand-in for the Linphone SDK (org.linphone, not served here): plays a sound file into the call. There is no audio path here, so it only checks that
// the file can be opened.
package org.linphone.core;

import java.io.File;

public class Player {
    private String file;

    Player() {
    }

    public int open(String filename) {
        if (filename == null || !new File(filename).canRead()) return -1;
        file = filename;
        return 0;
    }

    public int start() {
        return file == null ? -1 : 0;
    }
}
