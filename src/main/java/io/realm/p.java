/*
 * Declares bodiless accessors only: no-argument methods returning String, double or long, and
 * one-argument void methods taking String, double or long. Several letters name both a getter and
 * a setter, and a, b and c are each overloaded across parameter types, so the argument's static
 * type picks the method.
 */
package io.realm;

public interface p  {
    public void b(String value);
    public void l(String value);

    public void c(String value);

    public double k();
    public double j();

    public void a(double order1);

    public String l();

    public String d();

    public String o();

    public void p(String value);

    public long b();
    /**
     * An int argument to b resolves to b(long) below rather than this overload, because long is
     * the more specific widening; only float or double arguments come here.
     */
    public void b(double value);

    public void d(String value);
    public void n(String value);

    public void j(String value);

    public void k(String value);

    public String n();

    public String p();

    public void o(String value);

    public void m(String value);

    public String u();

    public String x();

    public void h(String value);

    public String w();

    public void g(String value);

    public double y();

    public long m();
    public void b(long value);

    public String q();

    public void a(long value);

    public void e(String value);

    public String v();

    public String A();

    public String s();

    public void a(String value);

    public void c(double value);

    public String B();
    public void i( String value);

    public String C();
    public void f( String value);

    public String c();

    public void q(String value);

    public String r();
    public void r(String value);

    public String t();

    public String z();
}
