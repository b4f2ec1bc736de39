/*
 * Declares one-letter int, long and String getters with overloaded setters.
 */
package io.realm;

public interface j4 {
  String a();

  void a(int value);

  void a(long value);

  long b();

  void b(int value);

  int c();

  void c(String value);

  int d();

  void d(String value);

  String f();
}
