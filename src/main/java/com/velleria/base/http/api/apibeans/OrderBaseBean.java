/*
 * Plain holder for an order record with snake_case fields, several int time values and a nested
 * NoteBean. It also carries isHeader and headerInfo beside the order fields. Each field has a
 * plain getter and setter with no checks or conversion.
 */
package com.velleria.base.http.api.apibeans;

public class OrderBaseBean {

    public String user_id;
    public String trade_no;
    public String con_id;
    public String con_type;
    /**
     * NoteBean declares no fields, so this value can carry nothing beyond being null or non-null.
     */
    public NoteBean note;
    /**
     * These six time fields are ints, so each holds at most 2147483647. A value read from input
     * must fit that range.
     */
    public int c_time;
    public int f_time;
    public int u_time;
    public int e_time;
    public int o_time;
    public int p_time;
    public String status;
    public int con_time;//联系时长
    /**
     * Read by isHeader() and written by setHeader(boolean). Java lets the getter share the field's
     * name because fields and methods use separate namespaces.
     */
    public boolean isHeader;
    public String headerInfo;

    public int getCon_time() {
        return con_time;
    }

    public void setCon_time(int con_time) {
        this.con_time = con_time;
    }


    /**
     * Returns the field of the same name; it is false unless setHeader was called with true.
     */
    public boolean isHeader() {
        return isHeader;
    }

    /**
     * No this prefix is needed here because the parameter is named header, not isHeader.
     */
    public void setHeader(boolean header) {
        isHeader = header;
    }

    public String getHeaderInfo() {
        return headerInfo;
    }

    public void setHeaderInfo(String headerInfo) {
        this.headerInfo = headerInfo;
    }

    public int getC_time() {
        return c_time;
    }

    public void setC_time(int c_time) {
        this.c_time = c_time;
    }

    public String getCon_id() {
        return con_id;
    }

    public void setCon_id(String con_id) {
        this.con_id = con_id;
    }

    public String getCon_type() {
        return con_type;
    }

    public void setCon_type(String con_type) {
        this.con_type = con_type;
    }

    public int getE_time() {
        return e_time;
    }

    public void setE_time(int e_time) {
        this.e_time = e_time;
    }

    public int getF_time() {
        return f_time;
    }

    public void setF_time(int f_time) {
        this.f_time = f_time;
    }

    public NoteBean getNote() {
        return note;
    }

    public void setNote(NoteBean note) {
        this.note = note;
    }

    public int getO_time() {
        return o_time;
    }

    public void setO_time(int o_time) {
        this.o_time = o_time;
    }

    public int getP_time() {
        return p_time;
    }

    public void setP_time(int p_time) {
        this.p_time = p_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public int getU_time() {
        return u_time;
    }

    public void setU_time(int u_time) {
        this.u_time = u_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Declares no members, so any instance of it stores no data.
     */
    public static class NoteBean {

    }
}
