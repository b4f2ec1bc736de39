/*
 * Abstract signatures only, over String and long, with readers and void writers sharing names. An
 * int argument widens to long, so d(3) binds d(long) and d("x") binds d(String).
 */
package io.realm;

/**
 * Accessors of UserProfile3, as its own overrides declare them.
 */
public interface z2 {
    String a();

    void a(String value);

    void a(long value);

    String b();

    void b(String value);

    void b(long value);

    String c();

    void c(String value);

    String d();

    void d(String value);

    void d(long value);

    long e();

    void e(String value);

    void e(long value);

    long f();

    void f(long value);

    String g();

    long h();

    void i(String value);

    long j();

    long k();

    String q();
}
