/*
 * Represents one CompletedAnswer row, whose fields sit under the id, question_id, question_type,
 * name and type columns, with columnCount kept under its own name. Named accessors forward to the
 * one-letter interface methods; there are named getters for the start index, end index, unit and
 * row count only.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.j0;

@RealmClass(name = "CompletedAnswer")
public class GridRange extends RealmObject implements j0 {
    // CompletedAnswer's columns, as FormActivity fills them: the answer's id, its question's id and
    // type, the answer's text and type (the form sorts a visit's answers by question_id).
    @RealmField("id")
    private int startIndex;
    /**
     * question_id is written by c(int) through setEndIndex and read by a() through getEndIndex.
     */
    @RealmField("question_id")
    private int endIndex;
    @RealmField("question_type")
    private int rowCount;
    private int columnCount;
    @RealmField("name")
    private String unit;
    @RealmField("type")
    private String code;

    public GridRange() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int a() {
        return this.endIndex;
    }

    /**
     * a(int) writes startIndex while a() returns endIndex; the same letter names different fields,
     * so check the field in each body.
     */
    @Override
    public void a(int startIndex) {
        this.startIndex = startIndex;
    }

    @Override
    public void a(String code) {
        this.code = code;
    }

    @Override
    public int b() {
        return this.startIndex;
    }

    @Override
    public void b(int columnCount) {
        this.columnCount = columnCount;
    }

    @Override
    public void b(String unit) {
        this.unit = unit;
    }

    @Override
    public String c() {
        return this.unit;
    }

    @Override
    public void c(int endIndex) {
        this.endIndex = endIndex;
    }

    @Override
    public String d() {
        return this.code;
    }

    @Override
    public void d(int rowCount) {
        this.rowCount = rowCount;
    }

    @Override
    public int e() {
        return this.rowCount;
    }

    @Override
    public int f() {
        return this.columnCount;
    }

    public void setUnit(String unit) {
        this.b(unit);
    }

    /**
     * setCode writes the type column through a(String); that value is read back only through d().
     */
    public void setCode(String code) {
        this.a(code);
    }

    public void setStartIndex(int startIndex) {
        this.a(startIndex);
    }

    public void setEndIndex(int endIndex) {
        this.c(endIndex);
    }

    public int getStartIndex() {
        return this.b();
    }

    public void setRowCount(int rowCount) {
        this.d(rowCount);
    }

    public String getUnit() {
        return this.c();
    }

    public void setColumnCount(int columnCount) {
        this.b(columnCount);
    }

    public int getEndIndex() {
        return this.a();
    }

    public int getRowCount() {
        return this.e();
    }
}
