/*
 * Declares methods with no parameters that return a String or an int, and void methods that take
 * one int or String. Several names, such as a, are overloaded for both an int and a String. The
 * compiler picks one by the argument's static type: a literal 5 picks the int version and "5" the
 * String version.
 */
package io.realm;

public interface t2 {

    String a();

    void a(int value);

    void a(String value);

    String b();

    void b(int value);

    void b(String value);

    String c();

    void c(int value);

    void c(String value);

    String d();

    void d(int value);

    void d(String value);

    int e();

    void e(int value);

    void e(String value);

    String f();

    void f(int value);

    void f(String value);

    String g();

    void g(int value);

    void g(String value);

    int h();

    void h(int value);

    void h(String value);

    String i();

    void i(int value);

    int j();

    void j(int value);

    int k();

    void k(int value);

    int l();

    void l(int value);

    int m();

    void m(int value);

    String n();

    int o();

    int p();

    int q();

    int r();

    int s();

    int t();

    int u();
}
