/*
 * Declares one-letter long getters and setters; the String getters a and d also have setters that
 * accept a long.
 */
package io.realm;

public interface j3 {
  String a();

  void a(String value);

  void a(long value);

  long b();

  void b(long value);

  void c(long value);

  String d();

  void d(String value);

  void d(long value);

  long e();

  void e(long value);

  long f();

  void f(long value);

  long g();

  void g(long value);

  long h();

  void h(long value);

  long i();

  long k();

  long l();
}
