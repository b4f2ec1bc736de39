package io.realm;

/**
 * Letters do not pair by field: b() reads id, b(String) writes name.
 */
public interface l {
  // sceneType
  String a();

  // sceneType
  void a(String value);

  // planValueShare
  void a(long value);

  // id
  String b();

  // name
  void b(String value);

  // name
  String c();

  // id
  void c(String value);

  // planValueShare
  long d();
}
