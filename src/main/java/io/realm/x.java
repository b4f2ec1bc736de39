package io.realm;

/**
 * Accessors of Payment, as its own overrides declare them.
 */
public interface x {
    long a();

    void a(long value);

    /**
     * d takes an int but has no getter; m() returns an int and has no setter.
     */
    void d(int value);

    int m();
}
