/*
 * Copies a realm file left in the app's external files folder over the app's current realm file,
 * then deletes the external copy.
 */
package com.eldatia.lib.util;

import android.content.Context;
import android.os.Environment;

import com.eldatia.lib.model2.RealmQueries;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class RealmMigrator {

    // Moves a realm file found in external storage over the app's realm file.
    public static void migrateFromExternal(Context context) throws IOException {
        File exportRealmFile = null;
        File exportRealmPath = Environment.getExternalStorageDirectory();
        // Nothing happens when external storage is not writable or when the source file is absent.
        if (exportRealmPath.canWrite()) {
            RealmQueries.loadPreferences(context);

            String sourcePath =
                    "//Android//data//"+context.getPackageName()+"//files//base.realm";
            File source = new File(exportRealmPath, sourcePath);

            if(source.exists()) {
                // Compacts the current realm before its path is looked up and overwritten.
                Realm.compactRealm(RealmQueries.buildRealmConfiguration(context));

                // Init Realm
                Realm realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(context));
                exportRealmFile = new File(realm.getPath());
                // close the realm before its file is overwritten
                realm.close();

                FileChannel src = new FileInputStream(source).getChannel();
                FileChannel dst = new FileOutputStream(exportRealmFile).getChannel();

                // Copies the whole source from position 0; an IOException from opening or copying
                // propagates and leaves the source in place.
                dst.transferFrom(src, 0, src.size());
                src.close();
                dst.close();

                // Deleting the source afterwards stops the copy from repeating on the next call.
                source.delete();

            }

        }

    }

}
