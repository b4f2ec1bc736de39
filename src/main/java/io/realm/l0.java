/*
 * Declares one-letter int and String accessors, plus a GridRange RealmList read through h and set
 * through a.
 */
package io.realm;

import com.eldatia.lib.model2.GridRange;

public interface l0 {
  void a(RealmList<GridRange> value);

  void a(String value);

  void a(int value);

  int b();

  void b(String value);

  void b(int value);

  String c();

  void c(int value);

  int d();

  int f();

  String g();

  RealmList<GridRange> h();
}
