package io.realm;

/**
 * Accessors of LabeledItem, as its own overrides declare them.
 */
public interface h4 {
    void a(int value);

    int b();

    void b(String value);

    /**
     * b(String) and b(int) coexist, so a char widens to b(int), not b(String).
     */
    void b(int value);

    String c();

    void c(int value);

    int h();

    int k();
}
