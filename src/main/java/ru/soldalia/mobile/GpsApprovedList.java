/*
 * Returns a fixed list of Android-style package names from a single static method. The class keeps
 * no state and has no other members.
 */
package ru.soldalia.mobile;

public class GpsApprovedList
{
    /**
     * Each call builds the array from a literal, so every caller gets its own new array and can
     * sort or change it without affecting later calls. The order is alphabetical only when case is
     * ignored: "com.MayFoods.Audit" sits among the lowercase "com.m" names, so an ordinal binary
     * search would miss entries. The two entries ending in ".*" are plain strings, and
     * "com.android.fmradio" appears alongside "com.android.*". Nothing here expands patterns or
     * removes duplicates.
     */
    public static String[] defaultApprovedList()
    {
        String[] approvedList = new String[] {
            "cn.sh.hct.hcttorch",
            "com.android.*",
            "com.android.fmradio",
            "com.ape.fmradio",
            "com.asus.gallery",
            "com.cyngn.fmradio.em",
            "com.evenwell.fqc",
            "com.example.factorytest_4",
            "com.famoc.baseAgent",
            "com.fihspec.servicemenu",
            "com.fihtdc.fqc",
            "com.google.*",
            "com.hongjingtel.factorytest",
            "com.htc.task",
            "com.huawei.locationsharing",
            "com.huawei.wallet",
            "com.lct.factorytest",
            "com.lenovo.fm",
            "com.lenovo.lsf.device",
            "com.letv.android.remotecontrol",
            "com.lge.gnsspostest",
            "com.lge.systemservice",
            "com.lguplus.common.lgugpson",
            "com.lguplus.mobile.cs",
            "com.loyaltyplant.partner.britannicaproject",
            "com.loyaltyplant.partner.prosushi",
            "com.loyaltyplant.partner.sushilove",
            "com.loyaltyplant.partner.trassa",
            "com.MayFoods.Audit",
            "com.mediatek.factorymode",
            "com.ms.office365admin",
            "com.oem.oemlogkit",
            "com.oem.oenlogkit",
            "com.product.test",
            "com.samsung.android.app.mirrorlink",
            "com.samsung.android.contacts",
            "com.samsung.android.messaging",
            "com.sonymobile.mirrorlink.server11",
            "com.tpc.android",
            "com.wind.emode",
            "com.wind.factoruautotest",
            "com.wind.fmradio",
            "com.xcheng.midtest",
            "com.zhuoyi.security.service",
            "com.zte.emode",
            "com.zte.handservice",
            "comb.blackvuec",
            "mobile.miki",
            "net.oneplus.weather",
            "ru.manzanagroup.victoria",
            "ru.rostel",
            "ru.ucb.android"
        };

        return approvedList;
    }
}
