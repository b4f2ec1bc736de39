/*
 * Declares bodiless accessors: int getters a, b and c with int setters of the same letters, plus a
 * String getter g and a String setter a.
 */
package io.realm;

public interface p0 {
    public String g();
    public int a();
    public void a(int count);
    public int b();
    public int c();
    public void c(int count);
    public void b(int count);

    public void a(String email);
}
