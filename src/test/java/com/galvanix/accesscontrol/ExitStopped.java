package com.galvanix.accesscontrol;

import org.junit.Ignore;

import java.security.Permission;

/**
 * Sign-out restarts the process with System.exit (AccessControlApplication.restartApp), which would end the test JVM.
 * While installed, this security manager refuses the exit and keeps its status (JDK 17, the project's JDK, still lets
 * a program install one).
 */
@Ignore("shared by the job tests, not a test")
public final class ExitStopped extends SecurityManager implements AutoCloseable {

    /**
     * Written by checkExit and polled by the test through SignedIn.until. It stays null until an
     * exit has been tried.
     */
    public volatile Integer status;

    public static ExitStopped install() {
        ExitStopped exit = new ExitStopped();
        System.setSecurityManager(exit);
        return exit;
    }

    @Override
    public void checkExit(int status) {
        this.status = status;
        throw new SecurityException("System.exit(" + status + ") stopped by the test");
    }

    /**
     * Both permission checks allow everything, so System.exit is the only thing refused.
     */
    @Override
    public void checkPermission(Permission perm) {
    }

    @Override
    public void checkPermission(Permission perm, Object context) {
    }

    @Override
    public void close() {
        // Leaves no security manager installed, not whichever one was there before install.
        System.setSecurityManager(null);
    }
}
