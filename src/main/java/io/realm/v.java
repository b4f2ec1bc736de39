/*
 * Abstract signatures only; RealmList needs no import because it lives in this same package.
 * Writers overload on RealmList, String, long and int, so a(3) widens to a(long) while c(3) binds
 * c(int). A bare a(null) fails to compile as ambiguous between a(RealmList) and a(String), so null
 * needs a cast.
 */
package io.realm;

/**
 * Accessors of Order, as its own overrides declare them.
 */
public interface v {
    String a();

    void a(RealmList value);

    void a(String value);

    void a(long value);

    long b();

    void b(RealmList value);

    void c(int value);

    void d(String value);

    void d(int value);

    void e(String value);

    void e(int value);

    String f();

    void f(String value);

    void f(int value);

    String g();

    void g(String value);

    void g(int value);

    String h();

    void h(String value);

    void h(int value);

    String i();

    void i(String value);

    void i(int value);

    String j();

    void j(String value);

    int k();

    void k(String value);

    String l();

    int m();

    int n();

    String o();

    String p();

    int q();

    int r();

    RealmList s();

    RealmList t();

    int u();

    int v();
}
