package io.realm;

/**
 * Accessors of Card, as its own overrides declare them.
 */
public interface f0 {
    String a();

    void a(String value);

    /**
     * a() returns a String while a(int) takes an int; the letter fixes no type.
     */
    void a(int value);

    int d();

    void d(String value);

    String e();

    void e(String value);

    String f();
}
