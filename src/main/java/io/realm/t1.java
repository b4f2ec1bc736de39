/*
 * Declares methods that take nothing and return a String, int, long or double, and void methods
 * that take one int, long, double or String.
 */
package io.realm;

public interface t1 {

    String a();

    void a(double value);

    void a(int value);

    void a(long value);

    void a(String value);

    long b();

    void b(double value);

    void b(int value);

    void b(String value);

    String c();

    void c(int value);

    void c(String value);

    double d();

    int e();

    void e(int value);

    double f();

    int g();

    int i();

    int j();

    String k();
}
