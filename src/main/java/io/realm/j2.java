/*
 * Declares one-letter accessors, mostly String getters with String setters, plus a few int and
 * double getters and setters overloaded for int. Names such as g, h, k and o pair an int getter
 * with only a String setter.
 */
package io.realm;

public interface j2 {
  /**
   * a is declared here only as a double setter, with no getter.
   */
  void a(double value);

  String b();

  void b(String value);

  void b(int value);

  String c();

  void c(String value);

  void c(int value);

  String d();

  void d(int value);

  String e();

  void e(String value);

  void e(int value);

  void f(String value);

  int g();

  void g(String value);

  int h();

  void h(String value);

  String i();

  void i(String value);

  String j();

  void j(String value);

  int k();

  void k(String value);

  String l();

  void l(String value);

  String m();

  void m(String value);

  String n();

  void n(String value);

  int o();

  void o(String value);

  String p();

  void p(String value);

  String q();

  void q(String value);

  String r();

  void r(String value);

  String s();

  void s(String value);

  String t();

  void t(String value);

  String u();

  void u(String value);

  String v();

  String w();

  double x();

  String y();

  String z();
}
