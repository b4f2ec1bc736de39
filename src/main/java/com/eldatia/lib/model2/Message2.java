/*
 * Persists a row of four strings, with sender stored as "visit_id", and four ints. Three access
 * families reach the same fields: assign and read wrappers, the one-letter overrides, and set
 * methods named in a different vocabulary. Each set method writes whatever field its one-letter
 * overload picks. For instance, setFactFacings(int) calls d(int) and writes createdAt, the same
 * field assignCreatedAt writes. Letters are shared across fields: d(String) sets body, d(int) sets
 * createdAt and d() returns sizeBytes.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.t3;

@RealmClass(name = "ShareshelfByParentCategories")
public class Message2 extends RealmObject implements t3 {
    private String recipient, subject, body;
    @RealmField("visit_id")
    private String sender;
    /**
     * All four ints are 32-bit, so createdAt is limited to the int range.
     */
    private int sizeBytes, flags, priority, createdAt;

    public int readFlags() {
        return f();
    }

    @Override
    public void f(String recipient) {
        this.recipient = recipient;
    }

    @Override
    public void a(int sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    @Override
    public String a() {
        return sender;
    }

    @Override
    public void d(String body) {
        this.body = body;
    }

    @Override
    public void d(int createdAt) {
        this.createdAt = createdAt;
    }

    public void assignSizeBytes(int sizeBytes) {
        a(sizeBytes);
    }

    /**
     * d() returns sizeBytes even though d(int) writes createdAt.
     */
    public int readSizeBytes() {
        return d();
    }

    @Override
    public String l() {
        return subject;
    }

    @Override
    public void a(String sender) {
        this.sender = sender;
    }

    public void assignFlags(int flags) {
        b(flags);
    }

    @Override
    public void c(int priority) {
        this.priority = priority;
    }

    /**
     * b() returns createdAt, while b(int) writes flags; there is no read wrapper for createdAt.
     */
    @Override
    public int b() {
        return createdAt;
    }

    @Override
    public String h() {
        return recipient;
    }

    public void assignSender(String sender) {
        a(sender);
    }

    public void assignSubject(String subject) {
        i(subject);
    }

    /**
     * k() is the only read path for priority.
     */
    @Override
    public int k() {
        return priority;
    }

    @Override
    public void b(int flags) {
        this.flags = flags;
    }

    public void assignBody(String body) {
        d(body);
    }

    public String readSubject() {
        return l();
    }

    public void assignCreatedAt(int createdAt) {
        d(createdAt);
    }

    @Override
    public int f() {
        return flags;
    }

    public void assignPriority(int priority) {
        c(priority);
    }

    @Override
    public String e() {
        return body;
    }

    public String readRecipient() {
        return h();
    }

    public String readBody() {
        return e();
    }

    public void assignRecipient(String recipient) {
        f(recipient);
    }

    public Message2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void i(String subject) {
        this.subject = subject;
    }

    @Override
    public int d() {
        return sizeBytes;
    }

    /**
     * A String argument reaches a(String), which stores sender.
     */
    public void setSceneId(String sceneId) {
        this.a(sceneId);
    }

    public void setProductId(String productId) {
        this.i(productId);
    }

    public void setProductName(String productName) {
        this.d(productName);
    }

    /**
     * An int argument reaches b(int), which stores flags.
     */
    public void setPlanFacings(int planFacings) {
        this.b(planFacings);
    }

    public void setFactFacings(int factFacings) {
        this.d(factFacings);
    }

    /**
     * Reaches a(int), which stores sizeBytes.
     */
    public void setAvailable(int available) {
        this.a(available);
    }

    public void setPosition(int position) {
        this.c(position);
    }

    /**
     * Reaches f(String), which stores recipient.
     */
    public void setComment(String comment) {
        this.f(comment);
    }
}
