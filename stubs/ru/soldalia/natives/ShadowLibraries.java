// Stand-in for libutilities.so, the native library behind Libraries.chmod (absent here): a
// Robolectric shadow, listed under shadows= in robolectric.properties, that sets the file mode
// for real and answers as chmod(2) does, 0 on success and -1 on failure.
package ru.soldalia.natives;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermission;
import java.util.EnumSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import ru.soldalia.mobile.Libraries;

@Implements(Libraries.class)
public class ShadowLibraries {
    // PosixFilePermission lists owner, group, others as rwx, from the highest bit down
    private static final PosixFilePermission[] BITS = PosixFilePermission.values();

    @Implementation
    protected static int chmod(String path, int mode) {
        Set<PosixFilePermission> permissions = EnumSet.noneOf(PosixFilePermission.class);
        // Bits above 0777 (setuid, setgid, sticky) are dropped here; chmod(2) applies them.
        for (int i = 0; i < BITS.length; i++) {
            if ((mode & (1 << (BITS.length - 1 - i))) != 0) {
                permissions.add(BITS[i]);
            }
        }
        try {
            Files.setPosixFilePermissions(Paths.get(path), permissions);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
