package ru.soldalia.testing;

import java.security.Permission;

/**
 * Turns System.exit into a SecurityException that records the status, so a test can run code
 * that ends the process. It lives outside the app's package, which Robolectric instruments.
 */
public final class ExitTrap extends SecurityManager implements AutoCloseable {
    /**
     * Volatile because the exit may be trapped on another thread than the one reading the status.
     */
    public volatile int status = -1;
    /**
     * Captured at construction, so close() restores whatever was in place before install().
     */
    private final SecurityManager m_previous = System.getSecurityManager();

    public static ExitTrap install() {
        ExitTrap trap = new ExitTrap();
        System.setSecurityManager(trap);
        return trap;
    }

    /**
     * Every other check passes, so only exit is stopped.
     */
    @Override
    public void checkPermission(Permission permission) {
    }

    @Override
    public void checkPermission(Permission permission, Object context) {
    }

    @Override
    public void checkExit(int status) {
        this.status = status;
        // The status is recorded before the throw, which aborts the exit.
        throw new SecurityException("System.exit(" + status + ")");
    }

    @Override
    public void close() {
        System.setSecurityManager(m_previous);
    }
}
