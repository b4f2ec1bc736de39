package io.realm;

/**
 * Accessors of StoreEntry, as its own overrides declare them.
 */
public interface l2 {
    int a();

    /**
     * a(RealmList) and a(int) share one letter; a null argument selects a(RealmList).
     */
    void a(RealmList value);

    void a(int value);

    int b();

    void b(String value);

    void b(int value);

    String c();

    void c(int value);

    int d();

    void d(int value);

    int e();

    void e(int value);

    int f();

    RealmList g();
}
