/*
 * Declares one-letter int and String getters, with setters overloaded to take a String or an int.
 */
package io.realm;

public interface j0 {
  int a();

  void a(String value);

  void a(int value);

  int b();

  void b(String value);

  void b(int value);

  String c();

  void c(int value);

  String d();

  void d(int value);

  int e();

  int f();
}
