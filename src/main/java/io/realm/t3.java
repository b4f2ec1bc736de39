/*
 * Declares methods with no parameters that return a String or an int, and void methods that take
 * one int or String.
 */
package io.realm;

public interface t3 {

    String a();

    void a(int value);

    void a(String value);

    int b();

    void b(int value);

    void c(int value);

    int d();

    void d(int value);

    void d(String value);

    String e();

    int f();

    void f(String value);

    String h();

    void i(String value);

    int k();

    String l();
}
