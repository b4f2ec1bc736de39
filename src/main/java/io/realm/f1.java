/*
 * No state and no bodies: readers return String, long or int, and void writers share names across
 * String, int and long parameters. The argument's static type picks the overload, so b("x") binds
 * b(String) and b(2) binds b(int).
 */
package io.realm;

/**
 * Accessors of Gallery, as its own overrides declare them.
 */
public interface f1 {
    String a();

    void a(String value);

    void a(int value);

    void a(long value);

    long b();

    void b(String value);

    void b(int value);

    String c();

    void c(int value);

    int d();

    void d(String value);

    void d(int value);

    String e();

    void e(String value);

    void e(int value);

    String f();

    void f(String value);

    void f(int value);

    int g();

    void g(String value);

    void g(int value);

    int h();

    String i();

    int j();

    int k();

    String l();

    int m();

    int n();
}
