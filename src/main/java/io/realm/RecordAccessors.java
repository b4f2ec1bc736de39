/*
 * Declares a large set of get and set accessors whose names pair a value type with a letter,
 * covering int, long, double, boolean and String values. It has no state or behaviour of its own,
 * and an implementing class must give a body for every method. Java names are case-sensitive, so
 * the upper-case group (intA and on) and the lower-case group (inta and on) are separate methods.
 * Names ending in 0 are further distinct members.
 */
package io.realm;

/**
 * A concrete class implementing this interface takes on every abstract method at once; leaving any
 * out stops it compiling unless the class is itself abstract.
 */
public interface RecordAccessors {
    /**
     * The $ is a legal Java identifier character and part of each method name, so callers must
     * write realmGet$ and realmSet$ exactly.
     */
    String realmGet$stringA();
    void realmSet$intA(int value);

    /**
     * In this upper-case group, where a getter and setter share a name such as intB, both use int.
     */
    int realmGet$intB();
    void realmSet$intB(int value);

    int realmGet$intC();
    void realmSet$intC(int value);

    String realmGet$stringD();
    void realmSet$intD(int value);

    String realmGet$stringE();
    void realmSet$intE(int value);

    long realmGet$longF();
    void realmSet$intF(int value);

    String realmGet$stringG();
    void realmSet$intG(int value);

    int realmGet$intH();
    void realmSet$intH(int value);

    int realmGet$intI();
    void realmSet$intI(int value);

    int realmGet$intJ();
    void realmSet$intJ(int value);

    int realmGet$intK();
    void realmSet$intK(int value);

    int realmGet$intL();
    void realmSet$intL(int value);

    int realmGet$intM();
    void realmSet$intM(int value);

    int realmGet$intN();
    void realmSet$intN(int value);

    int realmGet$intO();
    void realmSet$intO(int value);

    int realmGet$intP();
    void realmSet$intP(int value);

    int realmGet$intQ();
    void realmSet$intQ(int value);

    String realmGet$stringR();
    void realmSet$intR(int value);

    int realmGet$intS();
    void realmSet$intS(int value);

    int realmGet$intT();
    void realmSet$intT(int value);

    int realmGet$intU();
    void realmSet$intU(int value);

    int realmGet$intV();
    void realmSet$intV(int value);

    String realmGet$stringW();
    void realmSet$intW(int value);

    int realmGet$intX();
    void realmSet$intX(int value);

    int realmGet$intY();
    void realmSet$intY(int value);

    int realmGet$intZ();

    String realmGet$stringa();
    /**
     * The setters for a cover five value types; their names differ by type prefix, so they are
     * separate methods rather than overloads of one name.
     */
    void realmSet$doublea(double value);
    void realmSet$inta(int value);
    void realmSet$longa(long value);
    void realmSet$stringa(String value);
    void realmSet$booleana(boolean value);

    /**
     * inta0 is its own accessor name, and nothing in the interface ties it to inta, so an
     * implementation may back them with different fields.
     */
    int realmGet$inta0();
    String realmGet$stringb();

    void realmSet$doubleb(double value);
    void realmSet$intb(int value);
    void realmSet$longb(long value);
    void realmSet$stringb(String value);

    String realmGet$stringb0();
    String realmGet$stringc();
    void realmSet$doublec(double value);
    void realmSet$intc(int value);
    void realmSet$longc(long value);
    void realmSet$stringc(String value);

    int realmGet$intc0();
    int realmGet$intd();
    void realmSet$intd(int value);
    void realmSet$stringd(String value);

    int realmGet$intd0();
    String realmGet$stringe();
    void realmSet$inte(int value);
    void realmSet$stringe(String value);

    int realmGet$inte0();
    String realmGet$stringf();
    void realmSet$intf(int value);
    void realmSet$stringf(String value);

    int realmGet$intf0();
    int realmGet$intg();
    void realmSet$intg(int value);
    void realmSet$stringg(String value);

    long realmGet$longg0();
    int realmGet$inth();
    void realmSet$inth(int value);
    void realmSet$stringh(String value);

    int realmGet$inth0();
    int realmGet$inti();
    void realmSet$inti(int value);
    void realmSet$stringi(String value);

    int realmGet$inti0();
    double realmGet$doublej();
    void realmSet$intj(int value);
    void realmSet$stringj(String value);

    String realmGet$stringj0();
    double realmGet$doublek();
    void realmSet$intk(int value);
    void realmSet$stringk(String value);

    int realmGet$intk0();
    int realmGet$intl();
    void realmSet$intl(int value);
    void realmSet$stringl(String value);

    String realmGet$stringl0();
    String realmGet$stringm();
    void realmSet$intm(int value);
    void realmSet$stringm(String value);

    int realmGet$intm0();
    String realmGet$stringn();
    void realmSet$intn(int value);
    void realmSet$stringn(String value);

    int realmGet$intn0();
    int realmGet$into();
    /**
     * into is a legal Java identifier, not a keyword, so realmGet$into and realmSet$into compile
     * as ordinary methods.
     */
    void realmSet$into(int value);
    void realmSet$stringo(String value);

    int realmGet$into0();
    int realmGet$intp();
    void realmSet$intp(int value);
    void realmSet$stringp(String value);

    int realmGet$intp0();
    int realmGet$intq();
    void realmSet$intq(int value);
    void realmSet$stringq(String value);

    long realmGet$longq0();
    int realmGet$intr();
    void realmSet$intr(int value);

    /**
     * booleanr0 returns a primitive boolean, so an implementation can't report null for it; the
     * same holds for every int, long and double return here, while String returns can be null.
     */
    boolean realmGet$booleanr0();
    int realmGet$ints();
    void realmSet$ints(int value);

    int realmGet$ints0();
    int realmGet$intt();
    void realmSet$intt(int value);

    int realmGet$intt0();
    int realmGet$intu();
    void realmSet$intu(int value);

    int realmGet$intu0();
    double realmGet$doublev();
    void realmSet$intv(int value);

    int realmGet$intv0();
    int realmGet$intw();
    void realmSet$intw(int value);

    int realmGet$intw0();
    int realmGet$intx();
    void realmSet$intx(int value);

    int realmGet$inty();
    void realmSet$inty(int value);

    /**
     * The order of declarations carries no meaning in Java, so accessors can be reordered or
     * regrouped without affecting callers or implementations.
     */
    String realmGet$stringz();
    void realmSet$intz(int value);

}
