/*
 * Realm model stored as SosProductCategory: a product category's id, name, planned value share and
 * scene type, each read by Gson from its SerializedName key straight into the field. Its accessors
 * follow the same uneven letter scheme as the other plan models, so b() returns id while b(String)
 * sets name, and c() returns name while c(String) sets id.
 */
package com.eldatia.lib.model.plan;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.l;

// Accessors implement the generated Realm proxy interface.
@RealmClass(name = "SosProductCategory")
public class ProductCategoryPlan extends RealmObject implements l {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * A long share defaults to 0 when the JSON key is absent, which cannot be told apart from a
     * planned share of zero.
     */
    @SerializedName("plan_value_share")
    private long planValueShare;

    @SerializedName("scene_type")
    private String sceneType;

    /**
     * Only injects the Realm context on a proxy; nothing is initialised.
     */
    public ProductCategoryPlan() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String a() {
        return sceneType;
    }

    @Override
    public void a(long planValueShare) {
        this.planValueShare = planValueShare;
    }

    @Override
    public void a(String sceneType) {
        this.sceneType = sceneType;
    }

    @Override
    public String b() {
        return id;
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public String c() {
        return name;
    }

    @Override
    public void c(String id) {
        this.id = id;
    }

    @Override
    public long d() {
        return planValueShare;
    }
}
