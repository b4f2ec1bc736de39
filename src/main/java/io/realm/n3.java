package io.realm;

/**
 * Declares ten getters and ten setters: seven of each for String values and three for int.
 */
public interface n3 {
   String i();

   String h();

   void h(String value);

   void c(int value);

   int k();

   int f();

   String b();

   int d();

   void f(String value);

   String e();

   void d(String value);

   void a(String value);

   String a();

   void b(String value);

   void g(String value);

   void b(int value);

   void a(int value);

   void e(String value);

   String j();

   String g();
}
