/*
 * Declares methods with single-letter names and no bodies or constants. Those without parameters
 * return a String, int or long. Those with one int, long or String parameter return nothing, so
 * any behaviour comes from the implementing classes.
 */
package io.realm;

public interface t0 {

    String A();

    int B();

    int C();

    String a();

    void a(int value);

    void a(long value);

    void a(String value);

    long b();

    void b(int value);

    void b(String value);

    String c();

    void c(int value);

    void c(String value);

    int d();

    void d(int value);

    void e(int value);

    int f();

    void f(int value);

    int g();

    void g(int value);

    void g(String value);

    int h();

    void h(int value);

    void h(String value);

    int i();

    void i(int value);

    void j(int value);

    int k();

    int l();

    void l(int value);

    String m();

    void m(int value);

    String n();

    void n(int value);

    int o();

    int p();

    int q();

    int x();
}
