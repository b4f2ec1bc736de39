/*
 * Declares bodiless String and int getters and setters; a and b are each overloaded for String and
 * int, while d, e and f take String only.
 */
package io.realm;

public interface r3 {
    public String g();

    public int d();

    public void b(String value);

    public void b(int value);

    public String a();

    public String b();

    public int f();

    public void d(String account_id);

    public String h();

    public void a(String group_id);

    public void a(int value);

    public String  e();

    public void e(String description);

    public void f(String tenant_id);
}
