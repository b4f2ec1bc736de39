/*
 * Accessors for code, name, order and level; tag has only a setter and description only a getter.
 */
package io.realm;

public interface NamedOrderedItem {
    String getCode();

    int getOrder();

    int getLevel();

    void setOrder(int order);

    void setCode(String code);

    void setName(String description);

    void setTag(String tag);

    String getName();

    String getDescription();

    void setLevel(int level);
}
