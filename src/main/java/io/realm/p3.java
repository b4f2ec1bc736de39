/*
 * Declares bodiless String and int getters and void setters; a and b each accept either a String
 * or an int.
 */
package io.realm;

public interface p3 {
    public String g();

    public int f();

    public void f(String metas);
    public String e();
    public void e(String type);

    public String a();

    public String b();

    public String h();

    public void b(String base64);
    public void a(String s);

    public void b(int price);
    public void a(int order);
    public void d(String email);

    public int d();
}
