/*
 * Maps one row of UHF_rfidCountTable through the annotations on its fields: an autoincrement key
 * id, icount and date.
 */
package com.velderel.mdm.uhf.table;

import com.velderel.sqlite.annotation.Column;
import com.velderel.sqlite.annotation.Key;
import com.velderel.sqlite.annotation.Table;

/**
 * One inventory record: how many tags a pass read, and when ("yyyy-MM-dd HH:mm:ss").
 */
@Table(name = "UHF_rfidCountTable")
public class rfidCountTable {
    /**
     * No getter or setter is declared for id.
     */
    @Key(name = "id", isAutoincrement = true)
    private int id;
    @Column(name = "icount")
    private int icount;
    @Column(name = "date")
    private String date;

    public int getIcount() {
        return icount;
    }

    public void setIcount(int icount) {
        this.icount = icount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
