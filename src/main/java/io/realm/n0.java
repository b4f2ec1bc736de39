package io.realm;

/**
 * Declares ten getters and ten setters: six of each for int values, three for String and one for
 * long.
 */
public interface n0 {
   void e(int value);

   int i();

   void c(int value);

   int k();

   void b(String value);

   int h();

   void h(int value);

   int p();

   void j(int value);

   int f();

   String c();

   int q();

   void g(int value);

   String a();

   long b();

   String g();

   void d(int value);

   void e(String value);

   void a(long value);

   void a(String value);
}
