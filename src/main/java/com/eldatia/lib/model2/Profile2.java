/*
 * Maps the Product table: a string id, a category id, tiny and full names, art and code strings,
 * and int width, height and h_gap. It also holds three color_* strings, brand, subbrand, owner and
 * package ids, and a double size_name. Field names do not describe the stored columns, so each
 * RealmField name is the guide. There are two sets of public setters, one named after the fields
 * and one with other names; each alias writes the same column as one named setter. Only width and
 * height have public getters.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmField;
import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.j2;

@RealmClass(name = "Product")
public class Profile2 extends RealmObject implements j2 {

    /**
     * The string id column; setDepartment and setBarcode both write it through c(String).
     */
    @RealmField("id")
    private String department;
    /**
     * gender holds product_category_id as an int, written by both setGender and setShelfNumber.
     */
    @RealmField("product_category_id")
    private int gender;
    @RealmField("tiny_name")
    private String title;
    /**
     * nickname holds the name column; setNickname and setPositionFact write it.
     */
    @RealmField("name")
    private String nickname;
    @RealmField("art")
    private String email;
    @RealmField("code")
    private String firstName;
    /**
     * birthYear, age and level hold the int width, height and h_gap columns; getBirthYear and
     * getAge are the only public reads, and level has none.
     */
    @RealmField("width")
    private int birthYear;
    @RealmField("height")
    private int age;
    @RealmField("h_gap")
    private int level;
    @RealmField("other")
    private String lastName;
    @RealmField("not_use")
    private String middleName;
    /**
     * homepage, twitter and facebook hold color_r, color_g and color_b as strings.
     */
    @RealmField("color_r")
    private String homepage;
    @RealmField("color_g")
    private String twitter;
    @RealmField("color_b")
    private String facebook;
    @RealmField("text_on")
    private String company;
    @RealmField("miniature")
    private String jobTitle;
    @RealmField("producer")
    private String website;
    @RealmField("brand_id")
    private String notes;
    @RealmField("brand_local")
    private String city;
    @RealmField("subbrand_local")
    private String province;
    /**
     * rating holds size_name as a double; setRating and setQuantityFact both write it through
     * a(double).
     */
    @RealmField("size_name")
    private double rating;
    @RealmField("brand_owner_id")
    private String postalCode;
    @RealmField("subbrand_id")
    private String suffix;
    @RealmField("package_type_id")
    private String fax;

    public Profile2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String b() {
        return department;
    }

    /**
     * The letter c spans three columns, chosen by argument type: c(String) writes the id column,
     * c() returns nickname (name) and c(int) writes birthYear (width).
     */
    @Override
    public void c(String department) {
        this.department = department;
    }

    @Override
    public String d() {
        return title;
    }

    @Override
    public void f(String title) {
        this.title = title;
    }

    @Override
    public String c() {
        return nickname;
    }

    @Override
    public void b(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String n() {
        return email;
    }

    @Override
    public void l(String email) {
        this.email = email;
    }

    @Override
    public String e() {
        return firstName;
    }

    /**
     * e(String) and e() both address firstName (code), but e(int) writes level (h_gap), so
     * setPromoFact and setShelfLevel reach different columns through the same letter.
     */
    @Override
    public void e(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public String z() {
        return lastName;
    }

    @Override
    public void o(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public String v() {
        return middleName;
    }

    @Override
    public void n(String middleName) {
        this.middleName = middleName;
    }

    @Override
    public int g() {
        return gender;
    }

    @Override
    public void d(int gender) {
        this.gender = gender;
    }

    @Override
    public String y() {
        return homepage;
    }

    @Override
    public void p(String homepage) {
        this.homepage = homepage;
    }

    @Override
    public String u() {
        return twitter;
    }

    @Override
    public void m(String twitter) {
        this.twitter = twitter;
    }

    @Override
    public String s() {
        return facebook;
    }

    @Override
    public void i(String facebook) {
        this.facebook = facebook;
    }

    @Override
    public String p() {
        return company;
    }

    @Override
    public void k(String company) {
        this.company = company;
    }

    @Override
    public String m() {
        return jobTitle;
    }

    @Override
    public void q(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    @Override
    public int h() {
        return birthYear;
    }

    @Override
    public void c(int birthYear) {
        this.birthYear = birthYear;
    }

    @Override
    public int k() {
        return age;
    }

    @Override
    public void b(int age) {
        this.age = age;
    }

    @Override
    public int o() {
        return level;
    }

    @Override
    public void e(int level) {
        this.level = level;
    }

    @Override
    public double x() {
        return rating;
    }

    @Override
    public void a(double rating) {
        this.rating = rating;
    }

    @Override
    public String l() {
        return website;
    }

    @Override
    public void t(String website) {
        this.website = website;
    }

    @Override
    public String j() {
        return notes;
    }

    @Override
    public void h(String notes) {
        this.notes = notes;
    }

    @Override
    public String r() {
        return city;
    }

    @Override
    public void j(String city) {
        this.city = city;
    }

    @Override
    public String w() {
        return province;
    }

    @Override
    public void s(String province) {
        this.province = province;
    }

    @Override
    public String i() {
        return postalCode;
    }

    @Override
    public void g(String postalCode) {
        this.postalCode = postalCode;
    }

    @Override
    public String t() {
        return suffix;
    }

    @Override
    public void r(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public String q() {
        return fax;
    }

    @Override
    public void u(String fax) {
        this.fax = fax;
    }

    public void setDepartment(String department) {
        c(department);
    }

    public void setTitle(String title) {
        f(title);
    }

    public void setNickname(String nickname) {
        b(nickname);
    }

    public void setEmail(String email) {
        l(email);
    }

    public void setFirstName(String firstName) {
        e(firstName);
    }

    public void setLastName(String lastName) {
        o(lastName);
    }

    public void setMiddleName(String middleName) {
        n(middleName);
    }

    public void setGender(int gender) {
        d(gender);
    }

    public void setHomepage(String homepage) {
        p(homepage);
    }

    public void setTwitter(String twitter) {
        m(twitter);
    }

    public void setFacebook(String facebook) {
        i(facebook);
    }

    public void setCompany(String company) {
        k(company);
    }

    public void setJobTitle(String jobTitle) {
        q(jobTitle);
    }

    public void setBirthYear(int birthYear) {
        c(birthYear);
    }

    public void setAge(int age) {
        b(age);
    }

    public void setLevel(int level) {
        e(level);
    }

    public void setRating(double rating) {
        a(rating);
    }

    public void setWebsite(String website) {
        t(website);
    }

    public void setNotes(String notes) {
        h(notes);
    }

    public void setCity(String city) {
        j(city);
    }

    public void setProvince(String province) {
        s(province);
    }

    public void setPostalCode(String postalCode) {
        g(postalCode);
    }

    public void setSuffix(String suffix) {
        r(suffix);
    }

    public void setFax(String fax) {
        u(fax);
    }

    public int getBirthYear() {
        return h();
    }

    public int getAge() {
        return k();
    }

    /**
     * The setters from here on alias the named setters above, one column each; for example
     * setBarcode writes id as setDepartment does, and setShelfNumber writes product_category_id as
     * setGender does.
     */
    public void setBarcode(String barcode) {
        this.c(barcode);
    }

    public void setShelfNumber(int shelfNumber) {
        this.d(shelfNumber);
    }

    public void setShelfNumberFact(String shelfNumberFact) {
        this.f(shelfNumberFact);
    }

    public void setPositionFact(String positionFact) {
        this.b(positionFact);
    }

    public void setExciseFact(String exciseFact) {
        this.l(exciseFact);
    }

    public void setPromoFact(String promoFact) {
        this.e(promoFact);
    }

    /**
     * setPromoMech writes width and setPromienFact writes height, the columns that getBirthYear
     * and getAge read back.
     */
    public void setPromoMech(int promoMech) {
        this.c(promoMech);
    }

    public void setPromienFact(int promienFact) {
        this.b(promienFact);
    }

    public void setShelfLevel(int shelfLevel) {
        this.e(shelfLevel);
    }

    public void setPositionExcise(String positionExcise) {
        this.o(positionExcise);
    }

    public void setShiftFact(String shiftFact) {
        this.n(shiftFact);
    }

    public void setCountFact(String countFact) {
        this.p(countFact);
    }

    public void setFirstDateProductFact(String firstDateProductFact) {
        this.m(firstDateProductFact);
    }

    public void setDiffFact(String diffFact) {
        this.i(diffFact);
    }

    /**
     * setProductGroup, setBrand and setSubBrand write text_on, miniature and producer rather than
     * the brand_id or subbrand_id columns, which setPackage and setSegmentFact write.
     */
    public void setProductGroup(String productGroup) {
        this.k(productGroup);
    }

    public void setBrand(String brand) {
        this.q(brand);
    }

    public void setSubBrand(String subBrand) {
        this.t(subBrand);
    }

    /**
     * setPackage and setFlavor write brand_id and brand_local through h(String) and j(String), the
     * same columns setNotes and setCity write.
     */
    public void setPackage(String package_) {
        this.h(package_);
    }

    public void setFlavor(String flavor) {
        this.j(flavor);
    }

    public void setProductGroupFact(String productGroupFact) {
        this.s(productGroupFact);
    }

    /**
     * a(double) is the only a method, so setQuantityFact(2) on an int widens and stores 2.0 in
     * size_name.
     */
    public void setQuantityFact(double quantityFact) {
        this.a(quantityFact);
    }

    public void setProductTypeFact(String productTypeFact) {
        this.g(productTypeFact);
    }

    public void setSegmentFact(String segmentFact) {
        this.r(segmentFact);
    }

    /**
     * setPositionContract writes package_type_id through u(String), the same column setFax writes.
     */
    public void setPositionContract(String positionContract) {
        this.u(positionContract);
    }
}
