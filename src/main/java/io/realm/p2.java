/*
 * Declares bodiless getters returning int or String and void setters taking int or String. Six
 * setter letters, b, c, d, e, g and i, have both an int and a String overload.
 */
package io.realm;

public interface p2 {

    public int e();

    public void e(int value);

    public void b(int deletedParents);

    public int q();

    public void m(int deletedChats);

    public int s();

    public void g(int deletedNotes);

    public void f(String newUserName);

    public void e(String s);

    public int k();

    public void k(int deletedContacts);

    public int t();

    public void d(int deletedTags);

    public int p();

    /**
     * A literal null passed to c can only match c(String) here, while a char or short argument
     * widens to c(int) below.
     */
    public void c(String newPassword);

    public void c(int deletedItems);

    public String g();

    public int v();

    public void b(String comments);

    public int m();

    public String a();

    public String c();

    public String d();

    public void a(String password);

    public void d(String email);

    public int l();

    public void l(int deletedStats);

    public void g(String email);

    public void h(String value);

    public void i(String path);

    public String i();

    public String u();

    public int h();

    public void i(int deletedCounters);
    public void j(int deletedCalendars);

    public String f();

    public String b();
}
