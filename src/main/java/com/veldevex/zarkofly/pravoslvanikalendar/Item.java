/*
 * Plain data holder for one entry: thirteen String fields and one Bitmap, each read and written by
 * its own getter and setter with no checks, copies or defaults, so any field left unset reads back
 * as null.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.graphics.Bitmap;

public class Item {

    /**
     * All thirteen text values share one declaration; the accessor names mostly follow the field
     * names, except getPraznik and setPraznik, which read and write praznici.
     */
    private String nedelja,dan,slika,godina,mesec,danunedelju,staridan,info,post,svetac,menamesec,molitva,praznici;
    /**
     * Reached through getImg and setImg rather than accessors named after the field; the setter
     * stores the Bitmap reference itself, so later changes to that Bitmap show through this item.
     */
    private Bitmap icon;


    public Bitmap getImg() {return icon;}

    public void setImg(Bitmap I) {
        this.icon = I;
    }

    public String getNedelja() {
        return nedelja;
    }

    public void setNedelja(String n) {
        this.nedelja = n;
    }

    public String getDan() {
        return dan;
    }

    public void setDan(String d) {
        this.dan = d;
    }

    public String getDanUnedelju() {
        return danunedelju;
    }

    public void setDanUnedelju(String dun) {
        this.danunedelju = dun;
    }

    public String getStariDan() {
        return staridan;
    }

    public void setStariDan(String sd) {
        this.staridan = sd;
    }

    public String getMesec() {
        return mesec;
    }

    public void setMesec(String m) {
        this.mesec = m;
    }

    public String getGodina() {
        return godina;
    }

    public void setGodina(String y) {
        this.godina = y;
    }

    public String getSlika() {
        return slika;
    }

    public void setSlika(String s) {
        this.slika = s;
    }

    public String getSvetac() {
        return svetac;
    }

    public void setSvetac(String s) {
        this.svetac = s;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String p) {
        this.post = p;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String i) {
        this.info = i;
    }

    public String getMenamesec() {
        return menamesec;
    }

    public void setMenamesec(String mm) {
        this.menamesec = mm;
    }

    public String getPraznik() {
        return praznici;
    }

    public void setPraznik(String pr) {
        this.praznici = pr;
    }

    public String getMolitva() {
        return molitva;
    }

    public void setMolitva(String m) {
        this.molitva = m;
    }
}
