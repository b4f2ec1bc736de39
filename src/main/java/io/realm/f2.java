/*
 * Only abstract signatures, no state: readers return String, boolean or int, and void writers are
 * overloaded on String, boolean and int. Java never converts between boolean and int, so a(true)
 * binds a(boolean) and a(1) binds a(int).
 */
package io.realm;

/**
 * Accessors of UserProfile2, as its own overrides declare them.
 */
public interface f2 {
    String a();

    void a(String value);

    void a(boolean value);

    void a(int value);

    String b();

    void b(String value);

    void b(boolean value);

    void b(int value);

    String c();

    void c(String value);

    void c(boolean value);

    void c(int value);

    boolean d();

    void d(String value);

    void d(int value);

    String e();

    void e(String value);

    boolean f();

    void f(String value);

    int g();

    void g(String value);

    String h();

    void h(String value);

    String i();

    boolean j();

    int k();

    String l();

    int m();

    String n();

    int o();
}
