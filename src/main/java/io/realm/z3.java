package io.realm;

/**
 * Accessors of Window, as its own overrides declare them.
 */
public interface z3 {
    String a();

    void a(String value);

    /**
     * a() returns a String while a(int) takes an int; b, c and d pair int getters with setters.
     */
    void a(int value);

    int b();

    void b(int value);

    int c();

    void c(int value);

    int d();

    void d(int value);

    int f();
}
