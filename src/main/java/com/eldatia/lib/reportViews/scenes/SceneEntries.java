package com.eldatia.lib.reportViews.scenes;

import android.content.Context;

import com.eldatia.lib.R;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.model2.Product2;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.model2.Session3;
import com.eldatia.lib.reportViews.model.ReportEntry;

import java.util.ArrayList;

/**
 * The report filter's scene choices for one visit: first "all scenes", then each scene group
 * (a Scenes row) whose scene type the visit has photographed.
 */
public class SceneEntries extends ArrayList<ReportEntry> {

    public SceneEntries(Context context, String visitId) {
        // "All scenes" is added before the realm check, so the list is never empty and index 0 is
        // always that entry.
        add(new ReportEntry(-1, -1, context.getString(R.string.all_scenes)));
        if (AppState.realm == null || AppState.realm.isClosed())
            return;
        for (Session3 group : RealmQueries.getSceneGroups(AppState.realm)) {
            // Only undeleted rows (is_deleted 0) of the group's scene type count. A group with
            // none gets no entry.
            long scenes = AppState.realm.where(Product2.class).equalTo("visit_id", visitId)
                    .equalTo("is_deleted", 0).equalTo("scene_type", group.getSceneType()).count();
            if (scenes > 0) {
                String title = group.getLabel();
                // rowId takes the group's getStartHour() and targetValue its scene type. A null or
                // empty label shows noName.
                add(new ReportEntry(group.getStartHour(), group.getSceneType(),
                        title == null || title.isEmpty() ? context.getString(R.string.noName) : title));
            }
        }
    }
}
