/*
 * Declares the id_ and email accessors that q0 implements over its table columns.
 */
package io.realm;

public interface r0 {

    void a(long id);
    long b();
    String a();
    void a(String mail);
}
