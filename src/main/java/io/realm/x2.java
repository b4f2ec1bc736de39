package io.realm;

/**
 * Accessors of Session3, as its own overrides declare them.
 */
public interface x2 {
    int a();

    void a(int value);

    /**
     * a() returns an int; a(long) is chosen only for long or Long arguments.
     */
    void a(long value);

    long b();

    void b(String value);

    void b(int value);

    String c();

    void c(String value);

    void c(int value);

    String d();

    int e();

    int f();
}
