package io.realm;

/**
 * Accessors of Coordinate, as its own overrides declare them.
 */
public interface v1 {
    String a();

    void a(String value);

    /**
     * a(double) and a(long) coexist: an int picks a(long) and a float picks a(double).
     */
    void a(double value);

    void a(long value);

    long b();

    void b(String value);

    void b(double value);

    String c();

    double d();

    double f();
}
