/*
 * Declares bodiless int and String getters and setters; c, d and e each have both an int and a
 * String setter, so the argument's static type selects the overload.
 */
package io.realm;

public interface r2 {
    public void d(String tenant_id);

    public String  b();

    public void e(int order);
    public int e();

    public String  a();

    public int  k();

    public String  d();

    public void b(int group_id);

    public void d(int order);

    public void c(int status);

    public void e(String account_id);

    public int  l();

    public String  f();

    public void g(String _id);

    public int  h();

    public void c(String id);

    public String  g();

    public String i();

    public void a(String first_name);

    public void f(String last_name);
}
