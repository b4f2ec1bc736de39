/*
 * Abstract signatures over String, float, int and long. Overloads resolve by static type: a(5)
 * binds a(int), a(5f) binds a(float), and b(5) binds b(long), as long is more specific than float.
 */
package io.realm;

/**
 * Accessors of Session2, as its own overrides declare them.
 */
public interface l4 {
    String a();

    void a(String value);

    void a(float value);

    void a(int value);

    void a(long value);

    long b();

    void b(String value);

    void b(float value);

    void b(long value);

    String c();

    void c(long value);

    long d();

    void d(long value);

    long e();

    void e(String value);

    void e(long value);

    int f();

    String g();

    long h();

    long i();

    float j();

    float k();
}
