/*
 * Declares get and set accessors for String text fields and int fields. It holds no state, which
 * leaves storage to the implementing class.
 */
package io.realm;

public interface TextAccessors {
    String realmGet$title();
    void realmSet$title(String value);
    void realmSet$rank(int value);

    int realmGet$code();
    void realmSet$kind(int value);

    String realmGet$subtitle();
    void realmSet$subtitle(String value);
    void realmSet$order(int value);

    int realmGet$code2();
    void realmSet$code(String value);

    String realmGet$note();
    void realmSet$note(String value);

    void realmSet$key(String value);
    String realmGet$path3();

    void realmSet$path(String value);
    String realmGet$url();
    void realmSet$url(String value);

    String realmGet$tag();
    String realmGet$summary();
    /**
     * total is a primitive int, so it can't be null, unlike the String getters above.
     */
    int realmGet$total();

}
