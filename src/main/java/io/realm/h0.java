package io.realm;

/**
 * Accessors of Bookmark, as its own overrides declare them.
 */
public interface h0 {
    String a();

    void a(String value);

    void a(int value);

    /**
     * b() returns an int, but the only b setter takes a String.
     */
    int b();

    void b(String value);

    String c();

    void c(String value);

    String d();
}
