package io.realm;

/**
 * Accessors of Snippet, as its own overrides declare them.
 */
public interface d3 {
    String a();

    void a(String value);

    /**
     * a(long) sits beside a(String), so an int argument widens to a(long).
     */
    void a(long value);

    String b();

    void b(String value);

    void b(long value);

    String c();

    void c(String value);

    String d();

    void d(String value);

    long e();

    void e(String value);

    long f();

    String j();
}
