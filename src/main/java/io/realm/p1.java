/*
 * Declares bodiless int and String getters and void setters taking int or String; d is overloaded
 * for both types, so a literal null argument can only reach d(String).
 */
package io.realm;

public interface p1 {

    public int n();
    public String a();
    public int g();

    public void d(int number);

    public void e(int size);

    public String f();

    public void d(String s);
    public String l();

    public String i();


    public void g(String value);
    public void i(String base64);
    public void a(String email);
}
