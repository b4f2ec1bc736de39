package io.realm;

/**
 * Accessors of Tag, as its own overrides declare them.
 */
public interface z {
    void b(String value);

    String c();

    /**
     * d takes an int and m() returns one, but there is no d getter and no m setter.
     */
    void d(int value);

    int m();
}
