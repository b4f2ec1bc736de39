/*
 * Declares bodiless getters returning long, Long, int or String and void setters taking int, long,
 * Long or String, with a overloaded for all four types.
 */
package io.realm;

public interface p4 {
    public long a();

    public String b();

    public String e();

    public void b(int usedFlatsKg);
    public void c(int usedFlatsKg);
    public void a(int usedFlatsKg);

    public void c(long profit);
    public void a(long income);
    public void b(long time);

    public int h();

    public void b(String keywords);

    public void f(String firstNames);

    /**
     * Returns a boxed Long, so unlike the primitive getters its type admits null.
     */
    public Long c();

    public int d();

    public long g();

    public void d(int usedLettersGr);

    public String m();

    public int i();

    public String o();

    public void a(String longTime);

    public int n();

    public int k();

    public int f();

    public void f(int usedLettersGr);

    public String j();

    public void c(String labels);

    public void e(int usedFlatsKg);

    public long l();

    public void h(String mobiles);

    /**
     * A long argument to a picks a(long) over this overload, since boxing is only tried when no
     * primitive match exists; a Long argument comes here, an int one goes to a(int).
     */
    public void a(Long labels);
}
