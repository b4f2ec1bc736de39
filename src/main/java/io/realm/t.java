package io.realm;

/**
 * Accessors for the "Answer" columns that s implements; the line comments name the column each one
 * reads or writes.
 */
public interface t {

    // question_id
    public int a();

    // id
    public void a(int value);

    // type
    public void a(String value);

    // id
    public int b();

    // storeId
    public void b(int value);

    // name
    public void b(String value);

    // name
    public String c();

    // question_id
    public void c(int value);

    // type
    public String d();

    // storeId
    public int f();
}
