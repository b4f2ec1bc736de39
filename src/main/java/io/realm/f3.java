/*
 * Abstract signatures only: readers return String or long, and void writers take String or long
 * under shared names. An int argument widens to long, so c(7) binds c(long).
 */
package io.realm;

/**
 * Accessors of Reminder, as its own overrides declare them.
 */
public interface f3 {
    String a();

    void a(String value);

    void a(long value);

    String b();

    void b(String value);

    void b(long value);

    String c();

    void c(String value);

    void c(long value);

    String d();

    void d(String value);

    void d(long value);

    long e();

    void e(String value);

    void e(long value);

    long f();

    void f(long value);

    long g();

    void g(long value);

    long h();

    long i();

    String j();

    long k();

    long l();
}
