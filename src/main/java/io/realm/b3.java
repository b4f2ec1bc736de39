/*
 * Names a to d each have a String getter plus String and long setters; a(5) binds to a(long), the
 * only numeric overload of a.
 */
package io.realm;

/**
 * Accessors of Event, as its own overrides declare them.
 */
public interface b3 {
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

    String g();

    long h();

    long i();

    long j();

    long k();
}
