package io.realm;

/**
 * Accessors of Annotation, as its own overrides declare them.
 */
public interface d2 {
    int a();

    /**
     * a() returns an int, while a(String) and a(int) are distinct overloads of that name.
     */
    void a(String value);

    void a(int value);

    String b();

    void b(String value);

    void b(int value);

    String c();

    void c(String value);

    int e();

    String g();
}
