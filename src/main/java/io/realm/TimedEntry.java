/*
 * Declares getter and setter pairs for six String fields (title, label, code, kind, owner, note)
 * and five long fields (rank, start, count, duration, end).
 */
package io.realm;

public interface TimedEntry {

    void setTitle(String title);

    void setLabel(String label);

    void setRank(long rank);

    void setStart(long start);

    void setCode(String code);

    long getRank();

    void setKind(String kind);

    void setCount(long count);

    String getKind();

    String getLabel();

    void setOwner(String owner);

    String getTitle();

    long getCount();

    String getOwner();

    String getCode();

    void setDuration(long time);

    void setNote(String note);

    String getNote();

    void setEnd(long time);

    long getStart();

    long getDuration();

    long getEnd();
}
