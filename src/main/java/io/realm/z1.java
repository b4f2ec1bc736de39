package io.realm;

/**
 * Accessors of Listing, as its own overrides declare them.
 */
public interface z1 {
    String a();

    void a(String value);

    void a(int value);

    int b();

    void b(String value);

    String c();

    void c(String value);

    String d();

    /**
     * d() returns a String, yet its one setter d(int) takes an int.
     */
    void d(int value);

    int g();
}
