/*
 * One-letter overloads are split by argument type: for example b(String), b(int) and the
 * no-argument long b() are three separate methods.
 */
package io.realm;

/**
 * Accessors of Article, as its own overrides declare them.
 */
public interface b1 {
    void a(int value);

    void a(long value);

    long b();

    void b(String value);

    void b(int value);

    String c();

    int d();

    void d(String value);

    void d(int value);

    String e();

    void e(String value);

    void e(int value);

    String f();

    void f(String value);

    int g();

    void g(String value);

    String i();

    int j();

    int k();

    String l();
}
