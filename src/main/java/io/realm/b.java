package io.realm;

/**
 * Accessors of ProductItem, as its own overrides declare them.
 */
public interface b {
    void a(long value);

    String b();

    void b(String value);

    String c();

    void c(String value);

    void d(String value);

    String e();

    /**
     * f() returns long while f(String) takes text, so one letter doesn't pair a getter with its
     * setter.
     */
    long f();

    void f(String value);

    void g(String value);

    String h();

    void h(String value);

    String i();

    String j();
}
