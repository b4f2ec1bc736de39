/*
 * Declares getter and setter pairs for one long timestamp, five String fields (kind, title, label,
 * description, note) and four int fields (count, size, rank, width).
 */
package io.realm;

public interface MultiFieldRecord {
    void setTimestamp(long timestamp);

    void setKind(String kind);

    void setCount(int count);

    String getKind();

    int getCount();

    void setTitle(String title);

    void setSize(int size);

    void setLabel(String label);

    String getTitle();

    int getRank();

    void setWidth(int width);

    void setRank(int rank);

    String getLabel();

    long getTimestamp();

    void setDescription(String description);

    int getWidth();

    void setNote(String note);

    String getNote();

    int getSize();

    String getDescription();
}
