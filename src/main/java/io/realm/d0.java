package io.realm;

/**
 * Accessors of Panel, as its own overrides declare them.
 */
public interface d0 {
    String a();

    void a(String value);

    void a(int value);

    void b(String value);

    void c(String value);

    int e();

    int f();

    String g();

    void g(int value);

    String h();

    void h(String value);

    /**
     * Overloads resolve by argument type, so h(5) and h("5") reach different members.
     */
    void h(int value);

    int i();

    void i(int value);

    String j();

    int p();
}
