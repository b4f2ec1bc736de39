/*
 * Declares get and set accessors over long, float, int and String values. The interface keeps no
 * state or logic, so each implementing class stores the values and decides how they relate.
 */
package io.realm;

public interface MetricAccessors {
    /**
     * amount is typed String, unlike the numeric fields around it, so any arithmetic on it needs a
     * conversion by the caller.
     */
    String realmGet$amount();
    void realmSet$ratio(float value);

    void realmSet$weight(int value);
    void realmSet$timestamp(long value);

    void realmSet$unit(String value);
    long realmGet$start();

    void realmSet$scale(float value);
    void realmSet$end(long value);

    void realmSet$description(String value);
    String realmGet$description();

    void realmSet$duration(long value);
    long realmGet$duration();

    void realmSet$offset(long value);
    long realmGet$offset();

    void realmSet$label(String value);
    void realmSet$limit(long value);

    int realmGet$count();
    String realmGet$label();

    long realmGet$minimum();
    long realmGet$maximum();

    float realmGet$ratio();
    float realmGet$scale();

}
