package io.realm;

public interface r{
    public long b();

    public int e();

    public double p();

    public void b(int counterInt);

    public void d(String phones);

    public void e(String emails);

    public void a(long counterLong);

    public String g();

    public String f();

    public void f(String value);

    public void a(int counterAddSize);

    public void h(String url);

    public int o();

    public String q();

    public String h();

    public void a(double counterDouble);

    public void i(String appVersion);

    public String j();
}
