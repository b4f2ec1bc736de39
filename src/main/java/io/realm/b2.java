package io.realm;

/**
 * Accessors of Bounds, as its own overrides declare them.
 */
public interface b2 {
    /**
     * Every accessor here takes or returns int.
     */
    int a();

    void a(int value);

    int b();

    void b(int value);

    int c();

    void c(int value);

    void d(int value);

    int e();

    void e(int value);

    void f(int value);

    int g();

    int i();
}
