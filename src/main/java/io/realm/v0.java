package io.realm;

/**
 * Accessors of Store2, as its own overrides declare them.
 */
public interface v0 {
    String a();

    /**
     * With both a(RealmList) and a(String), a bare null argument is ambiguous; cast it.
     */
    void a(RealmList value);

    void a(String value);

    void a(int value);

    int b();

    void b(String value);

    void b(int value);

    String c();

    int f();

    RealmList h();
}
