package io.realm;

/**
 * Accessors of GeoPoint, as its own overrides declare them.
 */
public interface d4 {
    double a();

    void a(double value);

    /**
     * With a(double) present, an int argument picks a(int) and a float widens to a(double).
     */
    void a(int value);

    int b();

    void b(double value);

    double d();

    void e(String value);

    String g();
}
