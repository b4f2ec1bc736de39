package io.realm;

/**
 * Declares the five getter and setter pairs that m4 implements for its columns.
 */
public interface n4 {
   void a(long value);

   String c();

   int g();

   void b(String value);

   long b();

   void c(String value);

   void a(String value);

   String d();

   void d(int value);

   String a();
}
