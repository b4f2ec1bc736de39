/*
 * Declares one-letter getters that return a String, an int or a double, and setters overloaded for
 * String, double or int. Some names pair a getter with setters of other types: j and k have a
 * double getter but only an int setter.
 */
package io.realm;

public interface j1 {
  String a();

  void a(String value);

  void a(double value);

  String b();

  void b(double value);

  void b(int value);

  void c(String value);

  void c(double value);

  void c(int value);

  int d();

  void d(String value);

  void d(int value);

  String e();

  void e(String value);

  void e(int value);

  String f();

  void f(String value);

  void f(int value);

  int g();

  void g(int value);

  int h();

  void h(int value);

  int i();

  void i(String value);

  double j();

  void j(int value);

  double k();

  void k(int value);

  int l();

  String m();

  void m(int value);

  void n(int value);

  void o(int value);

  int p();

  void p(int value);

  int q();

  int r();

  int s();

  int t();

  int u();

  double v();

  int w();

  int y();

  String z();
}
