package io.realm;

/**
 * Accessors of Bookmark2, as its own overrides declare them.
 */
public interface h1 {
    RealmList a();

    void a(RealmList value);

    /**
     * a(int) sits beside a(RealmList); a null argument selects a(RealmList), since an int cannot
     * be null.
     */
    void a(int value);

    String b();

    void b(String value);

    String c();

    void c(String value);

    void d(String value);

    String e();

    void e(String value);

    String f();

    void f(String value);

    void f(int value);

    int g();

    void g(int value);

    String i();

    int m();

    int n();
}
