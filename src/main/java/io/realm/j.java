/*
 * Declares String and long getters and setters under one-letter names.
 */
package io.realm;

public interface j {
  String a();

  void a(long value);

  void a(String value);

  String b();

  void b(String value);

  String c();

  void c(String value);

  long d();
}
