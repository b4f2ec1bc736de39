/*
 * Declares bodiless String, long, double and int accessors; a is overloaded for long, String and
 * double, and b for String, double and int.
 */
package io.realm;

public interface r1 {
    public String k();

    public String  a();

    public void b(String id);

    public String  c();

    public void c(String s);

    public void a(long cid);
    public long b();

    public void a(String name);

    public void b(double count);
    public void a(double count);
    public double d();

    public int e();

    public double f();

    public void b(int count);
}
