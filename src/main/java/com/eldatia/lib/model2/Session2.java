/*
 * Holds one Tracking row: id_ and delta_time as longs, an is_sent flag, visit and photo ids, a
 * count, float max_cpu and avg_cpu, and long max_mem and avg_mem. Two sets of setters reach the
 * same fields: one with generic names such as setTitle or setLatitude, and a second (setEventName,
 * setSynced, setFps and others) that writes those fields under other names. Both go through the
 * one-letter interface methods.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.l4;

@RealmClass(name = "Tracking")
public class Session2 extends RealmObject implements l4 {
    /**
     * id_ has no named accessor: a(long) writes it and b() reads it.
     */
    @RealmField("id_")
    private long createdAt;
    /**
     * name_id is written by setTitle and setEventName, both through b(String), and read by
     * getTitle through c().
     */
    @RealmField("name_id")
    private String title;
    /**
     * delta_time is written by setUpdatedAt and setEventValue, both through d(long); getUpdatedAt
     * reads it through d().
     */
    @RealmField("delta_time")
    private long updatedAt;
    /**
     * is_sent is written by setStatus and setSynced through a(int); there is no named getter, and
     * only f() reads it.
     */
    @RealmField("is_sent")
    private int status;
    /**
     * visit_id is written by setTag and setSceneId through a(String) and read by getTag through
     * a().
     */
    @RealmField("visit_id")
    private String tag;
    /**
     * photo_id is written by setOwner and setObjectName through e(String) and read by getOwner
     * through g().
     */
    @RealmField("photo_id")
    private String owner;
    /**
     * count is written by setExpiresAt and setDuration through c(long) and read by getExpiresAt
     * through h().
     */
    @RealmField("count")
    private long expiresAt;
    /**
     * max_cpu is written by setLatitude and setFps through b(float) and read by getLatitude
     * through j().
     */
    @RealmField("max_cpu")
    private float latitude;
    /**
     * avg_cpu is written by setLongitude and setHumanHpi through a(float) and read by getLongitude
     * through k().
     */
    @RealmField("avg_cpu")
    private float longitude;
    /**
     * max_mem is written by setStartTime and setHeapSize through b(long) and read by getStartTime
     * through i().
     */
    @RealmField("max_mem")
    private long startTime;
    /**
     * avg_mem is written by setEndTime and setMemory through e(long) and read by getEndTime
     * through e().
     */
    @RealmField("avg_mem")
    private long endTime;

    public Session2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String a() {
        return this.tag;
    }

    /**
     * Each a, b and e overload writes a different field depending on its argument type; a(float),
     * a(int), a(long) and a(String) fill four separate columns, so changing one overload leaves
     * the rest alone.
     */
    @Override
    public void a(float longitude) {
        this.longitude = longitude;
    }

    @Override
    public void a(int status) {
        this.status = status;
    }

    @Override
    public void a(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void a(String tag) {
        this.tag = tag;
    }

    @Override
    public long b() {
        return this.createdAt;
    }

    @Override
    public void b(float latitude) {
        this.latitude = latitude;
    }

    @Override
    public void b(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void b(String title) {
        this.title = title;
    }

    @Override
    public String c() {
        return this.title;
    }

    @Override
    public void c(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    @Override
    public long d() {
        return this.updatedAt;
    }

    @Override
    public void d(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public long e() {
        return this.endTime;
    }

    @Override
    public void e(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public void e(String owner) {
        this.owner = owner;
    }

    @Override
    public int f() {
        return this.status;
    }

    @Override
    public String g() {
        return this.owner;
    }

    @Override
    public long h() {
        return this.expiresAt;
    }

    @Override
    public long i() {
        return this.startTime;
    }

    @Override
    public float j() {
        return this.latitude;
    }

    @Override
    public float k() {
        return this.longitude;
    }

    public void setStatus(int status) {
        this.a(status);
    }

    public void setLongitude(float longitude) {
        this.a(longitude);
    }

    public void setTitle(String title) {
        this.b(title);
    }

    public void setLatitude(float latitude) {
        this.b(latitude);
    }

    public void setOwner(String owner) {
        this.e(owner);
    }

    public void setEndTime(long endTime) {
        this.e(endTime);
    }

    public void setTag(String tag) {
        this.a(tag);
    }

    public void setStartTime(long startTime) {
        this.b(startTime);
    }

    public void setExpiresAt(long expiresAt) {
        this.c(expiresAt);
    }

    public void setUpdatedAt(long updatedAt) {
        this.d(updatedAt);
    }

    public float getLongitude() {
        return this.k();
    }

    public long getEndTime() {
        return this.e();
    }

    public float getLatitude() {
        return this.j();
    }

    public long getStartTime() {
        return this.i();
    }

    public long getExpiresAt() {
        return this.h();
    }

    public long getUpdatedAt() {
        return this.d();
    }

    public String getTitle() {
        return this.c();
    }

    public String getOwner() {
        return this.g();
    }

    public String getTag() {
        return this.a();
    }

    public void setEventName(String eventName) {
        this.b(eventName);
    }

    public void setEventValue(long eventValue) {
        this.d(eventValue);
    }

    public void setDuration(long duration) {
        this.c(duration);
    }

    public void setSynced(int synced) {
        this.a(synced);
    }

    public void setObjectName(String objectName) {
        this.e(objectName);
    }

    public void setSceneId(String sceneId) {
        this.a(sceneId);
    }

    public void setFps(float fps) {
        this.b(fps);
    }

    public void setHumanHpi(float humanHpi) {
        this.a(humanHpi);
    }

    public void setHeapSize(long heapSize) {
        this.b(heapSize);
    }

    public void setMemory(long memory) {
        this.e(memory);
    }
}
