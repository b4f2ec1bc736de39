/*
 * Carries one ProductPlano row of twenty-four unrenamed fields: nineteen strings, four ints and a
 * double weight. Each field has exactly one named setter, each forwarding to a one-letter
 * interface method, and the class declares no named getters, so all reads use the one-letter
 * methods. A field's setter and getter seldom share a letter, so each pair must be checked by
 * hand; title, for instance, is written by f(String) but read by d().
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.j2;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "ProductPlano")
public class CatalogItem extends RealmObject implements j2 {
    /**
     * Write and read paths: type is c(String) and b(), sequence d(int) and g(), title f(String)
     * and d(), description b(String) and c().
     */
    private String type;
    private int sequence;
    private String title;
    private String description;
    /**
     * author is l(String) and n(); source is e(String) and e(), the only field whose setter and
     * getter share a letter.
     */
    private String author;
    private String source;
    /**
     * version is c(int) and h(), priority b(int) and k(), rank e(int) and o(); each int setter
     * shares its letter with a String setter for another field.
     */
    private int version;
    private int priority;
    private int rank;
    /**
     * code is o(String) and z(), region n(String) and v(), country p(String) and y(), language
     * m(String) and u(), path i(String) and s().
     */
    private String code;
    private String region;
    private String country;
    private String language;
    private String path;
    /**
     * status is k(String) and p(), category q(String) and m(), subtitle t(String) and l(), summary
     * h(String) and j().
     */
    private String status;
    private String category;
    private String subtitle;
    private String summary;
    /**
     * keyword is j(String) and r(), tag s(String) and w(), weight a(double) and x(), note
     * g(String) and i(), label r(String) and t(), extra u(String) and q().
     */
    private String keyword;
    private String tag;
    private double weight;
    private String note;
    private String label;
    private String extra;

    public CatalogItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setCountry(String country) {
        this.p(country);
    }

    public void setType(String type) {
        this.c(type);
    }

    public void setCategory(String category) {
        this.q(category);
    }

    public void setDescription(String description) {
        this.b(description);
    }

    public void setRegion(String region) {
        this.n(region);
    }

    public void setCode(String code) {
        this.o(code);
    }

    public void setExtra(String extra) {
        this.u(extra);
    }

    public void setSubtitle(String subtitle) {
        this.t(subtitle);
    }

    public void setLabel(String label) {
        this.r(label);
    }

    public void setTag(String tag) {
        this.s(tag);
    }

    public void setStatus(String status) {
        this.k(status);
    }

    public void setTitle(String title) {
        this.f(title);
    }

    /**
     * There is no a() getter; weight is read back only through x().
     */
    @Override
    public void a(double weight) {
        this.weight = weight;
    }

    public void setRank(int rank) {
        this.e(rank);
    }

    public void setAuthor(String author) {
        this.l(author);
    }

    @Override
    public String b() {
        return this.type;
    }

    public void setWeight(double weight) {
        this.a(weight);
    }

    @Override
    public void b(int priority) {
        this.priority = priority;
    }

    @Override
    public void b(String description) {
        this.description = description;
    }

    @Override
    public String c() {
        return this.description;
    }

    @Override
    public void c(int version) {
        this.version = version;
    }

    @Override
    public void c(String type) {
        this.type = type;
    }

    @Override
    public String d() {
        return this.title;
    }

    @Override
    public void d(int sequence) {
        this.sequence = sequence;
    }

    public void setSummary(String summary) {
        this.h(summary);
    }

    @Override
    public String e() {
        return this.source;
    }

    @Override
    public void e(int rank) {
        this.rank = rank;
    }

    @Override
    public void e(String source) {
        this.source = source;
    }

    public void setPriority(int priority) {
        this.b(priority);
    }

    @Override
    public void f(String title) {
        this.title = title;
    }

    @Override
    public int g() {
        return this.sequence;
    }

    public void setSequence(int sequence) {
        this.d(sequence);
    }

    @Override
    public void g(String note) {
        this.note = note;
    }

    @Override
    public int h() {
        return this.version;
    }

    public void setVersion(int version) {
        this.c(version);
    }

    @Override
    public void h(String summary) {
        this.summary = summary;
    }

    @Override
    public String i() {
        return this.note;
    }

    @Override
    public void i(String path) {
        this.path = path;
    }

    @Override
    public String j() {
        return this.summary;
    }

    @Override
    public void j(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int k() {
        return this.priority;
    }

    /**
     * k(String) writes status while k() returns priority; the same letter names different fields
     * across setters and getters, so go by the field in each body, not by the letter.
     */
    @Override
    public void k(String status) {
        this.status = status;
    }

    @Override
    public String l() {
        return this.subtitle;
    }

    @Override
    public void l(String author) {
        this.author = author;
    }

    @Override
    public String m() {
        return this.category;
    }

    @Override
    public void m(String language) {
        this.language = language;
    }

    @Override
    public String n() {
        return this.author;
    }

    @Override
    public void n(String region) {
        this.region = region;
    }

    @Override
    public int o() {
        return this.rank;
    }

    @Override
    public void o(String code) {
        this.code = code;
    }

    @Override
    public String p() {
        return this.status;
    }

    @Override
    public void p(String country) {
        this.country = country;
    }

    @Override
    public String q() {
        return this.extra;
    }

    @Override
    public void q(String category) {
        this.category = category;
    }

    @Override
    public String r() {
        return this.keyword;
    }

    @Override
    public void r(String label) {
        this.label = label;
    }

    @Override
    public String s() {
        return this.path;
    }

    @Override
    public void s(String tag) {
        this.tag = tag;
    }

    @Override
    public String t() {
        return this.label;
    }

    @Override
    public void t(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String u() {
        return this.language;
    }

    @Override
    public void u(String extra) {
        this.extra = extra;
    }

    @Override
    public String v() {
        return this.region;
    }

    /**
     * Named setters follow no field order; the field list, where each of the twenty-four fields
     * has one named setter, is the guide to coverage.
     */
    public void setKeyword(String keyword) {
        this.j(keyword);
    }

    @Override
    public String w() {
        return this.tag;
    }

    public void setNote(String note) {
        this.g(note);
    }

    @Override
    public double x() {
        return this.weight;
    }

    public void setSource(String source) {
        this.e(source);
    }

    @Override
    public String y() {
        return this.country;
    }

    public void setPath(String path) {
        this.i(path);
    }

    @Override
    public String z() {
        return this.code;
    }

    public void setLanguage(String language) {
        this.m(language);
    }
}
