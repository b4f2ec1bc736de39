package com.eldatia.lib.model2;

import io.realm.annotations.RealmField;
import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.p4;

/**
 * Realm model; the lettered accessors implement the generated proxy interface.
 */

@RealmClass(name = "Visit")
public class Schedule extends RealmObject implements p4 {

    @RealmField("timestamp")
    private String organizer;
    @RealmField("externalStoreId")
    private String location;
    @RealmField("store_id")
    private long startTime;
    @RealmField("id_")
    private String name;
    @RealmField("timestamp_full")
    private String summary;
    @RealmField("external_id")
    private String description;
    @RealmField("datetime")
    private long endTime;
    @RealmField("closeDateTime")
    private Long createdAt;
    @RealmField("today")
    private int priority;
    @RealmField("closeDateTimeV2")
    private long reminderTime;
    @RealmField("isSent")
    private int rank;
    @RealmField("is_recived_shareshelf_custom")
    private int count;
    @RealmField("is_recived_product_group")
    private int index;
    @RealmField("is_recived_shareshelf")
    private int level;
    @RealmField("todayV2")
    private int attendeeCount;

    /**
     * Proxy instances receive their Realm context here.
     */
    public Schedule() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String readSummary() {
        return m();
    }

    public String readDescription() {
        return o();
    }

    /**
     * a(long) writes endTime and a(Long) writes createdAt. The boxed versus primitive argument
     * type is the only thing that selects the field.
     */
    @Override
    public long a() {
        return endTime;
    }

    @Override
    public void a(int rank) {
        this.rank = rank;
    }

    @Override
    public void a(long endTime) {
        this.endTime = endTime;
    }

    /**
     * createdAt is the one nullable numeric field, so null means unset here.
     */
    @Override
    public void a(Long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void a(String summary) {
        this.summary = summary;
    }

    @Override
    public String b() {
        return organizer;
    }

    @Override
    public void b(int attendeeCount) {
        this.attendeeCount = attendeeCount;
    }

    @Override
    public void b(long startTime) {
        this.startTime = startTime;
    }

    /**
     * reminderTime must be non-null, because unboxing a null Long throws NullPointerException
     * before anything is stored.
     */
    public void assignReminderTime(Long reminderTime) {
        c(reminderTime.longValue());
    }

    @Override
    public void b(String description) {
        this.description = description;
    }

    @Override
    public Long c() {
        return createdAt;
    }

    @Override
    public void c(int count) {
        this.count = count;
    }

    /**
     * c has four overloads: int sets count, long sets reminderTime, String sets name, and c()
     * returns createdAt.
     */
    @Override
    public void c(long reminderTime) {
        this.reminderTime = reminderTime;
    }

    @Override
    public void c(String name) {
        this.name = name;
    }

    @Override
    public int d() {
        return count;
    }

    @Override
    public void d(int level) {
        this.level = level;
    }

    public void assignEndTime(long endTime) {
        a(endTime);
    }

    public void assignName(String name) {
        c(name);
    }

    @Override
    public String e() {
        return name;
    }

    @Override
    public void e(int index) {
        this.index = index;
    }

    public void assignStartTime(long startTime) {
        b(startTime);
    }

    public void assignLocation(String location) {
        h(location);
    }

    @Override
    public int f() {
        return attendeeCount;
    }

    @Override
    public void f(int priority) {
        this.priority = priority;
    }

    @Override
    public void f(String organizer) {
        this.organizer = organizer;
    }

    @Override
    public long g() {
        return startTime;
    }

    public void assignCount(int count) {
        c(count);
    }

    public void assignOrganizer(String organizer) {
        f(organizer);
    }

    @Override
    public int h() {
        return rank;
    }

    public void assignRank(int rank) {
        a(rank);
    }

    @Override
    public void h(String location) {
        this.location = location;
    }

    @Override
    public int i() {
        return level;
    }

    public void assignAttendeeCount(int attendeeCount) {
        b(attendeeCount);
    }

    public void assignSummary(String summary) {
        a(summary);
    }

    @Override
    public String j() {
        return location;
    }

    public void assignIndex(int index) {
        e(index);
    }

    public void assignDescription(String description) {
        b(description);
    }

    @Override
    public int k() {
        return index;
    }

    public void assignLevel(int level) {
        d(level);
    }

    @Override
    public long l() {
        return reminderTime;
    }

    @Override
    public String m() {
        return summary;
    }

    @Override
    public int n() {
        return priority;
    }

    @Override
    public String o() {
        return description;
    }

    /**
     * The primitive reminderTime is boxed on return, so this never returns null even when no
     * reminder was set. In that case it returns 0.
     */
    public Long readReminderTime() {
        return l();
    }

    public String readName() {
        return e();
    }

    public int readCount() {
        return d();
    }

    public int readRank() {
        return h();
    }

    public long readEndTime() {
        return a();
    }

    public String readLocation() {
        return j();
    }

    /** The external store id (externalStoreId, written as the location); b() holds the day. */
    public String readOrganizer() {
        return j();
    }

    public int readAttendeeCount() {
        return f();
    }

    public int readIndex() {
        return k();
    }

    public int readLevel() {
        return i();
    }

    public long readStartTime() {
        return g();
    }

    public String getExternalStoreId() {
        return this.e();
    }

    public long getStoreId() {
        return this.g();
    }

    public String getTimestamp() {
        return this.m();
    }

    /** The visit's external id (external_id), which createVisit writes as the description. */
    public String readExternalId() {
        return this.o();
    }

    public void assignCreatedAt(Long createdAt) {
        this.a(createdAt);
    }

    public void assignPriority(int priority) {
        this.f(priority);
    }

    public int readPriority() {
        return this.n();
    }

    public String getName() {
        return this.e();
    }

    public String readStoreName() {
        return this.e();
    }
}
