package io.realm;

/**
 * Accessors of Session, as its own overrides declare them.
 */
public interface x1 {
    void a(int value);

    /**
     * a(int) and a(long) coexist: an int argument picks a(int), a long picks a(long).
     */
    void a(long value);

    long b();

    void d(String value);

    void d(int value);

    String f();

    void f(int value);

    int g();

    void h(int value);

    void i(int value);

    int j();

    int o();

    int r();

    int s();
}
