package io.realm;

/**
 * Declares nine getters and nine setters: five of each for String values and four for int.
 */
public interface n2 {
   String g();

   void e(String value);

   void f(String value);

   void c(String value);

   void b(int value);

   int l();

   String b();

   void d(int value);

   void e(int value);

   String i();

   void c(int value);

   int k();

   void g(String value);

   String f();

   int h();

   String d();

   int e();

   void d(String value);
}
