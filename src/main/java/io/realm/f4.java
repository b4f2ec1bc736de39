package io.realm;

/**
 * Accessors of Measurement2, as its own overrides declare them.
 */
public interface f4 {
    double a();

    void a(double value);

    void a(int value);

    int b();

    void b(String value);

    /**
     * b(String) and b(double) coexist, so an int argument widens to b(double).
     */
    void b(double value);

    String c();

    double d();

    void e(String value);

    String g();
}
