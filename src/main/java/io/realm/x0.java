package io.realm;

/**
 * Accessors of Tag2, as its own overrides declare them.
 */
public interface x0 {
    String a();

    void a(String value);

    /**
     * h has only a setter and j only a getter, and both carry strings.
     */
    void h(String value);

    String j();
}
