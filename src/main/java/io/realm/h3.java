package io.realm;

/**
 * Accessors of Category2, as its own overrides declare them.
 */
public interface h3 {
    String a();

    void a(String value);

    void a(long value);

    /**
     * b has a long setter but no getter; e() and f() return longs.
     */
    void b(long value);

    String d();

    void d(String value);

    long e();

    long f();
}
