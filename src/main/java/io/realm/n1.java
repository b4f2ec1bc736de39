package io.realm;

/**
 * Declares thirteen getters and thirteen setters under single-letter names: four of each for int
 * values, one for long and eight for String.
 */
public interface n1 {
   void e(int value);

   int i();

   void b(String value);

   void h(String value);

   int j();

   String p();

   long b();

   void i(String value);

   void c(String value);

   void j(String value);

   int r();

   String c();

   void k(String value);

   int e();

   void a(int value);

   void a(long value);

   void b(int value);

   void c(int value);

   String n();

   String a();

   void a(String value);

   void l(String value);

   String o();

   String q();

   String k();

   String s();
}
