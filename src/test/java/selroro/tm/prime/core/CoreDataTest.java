/*
 * Checks two plain data paths that need no Android runtime: a MediaFileInfo written and read back
 * through Java serialization, and the package-scoped permission constant of the app's own Manifest
 * class.
 */
package selroro.tm.prime.core;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

import selroro.tm.prime.Manifest;
import selroro.tm.prime.core.entity.MediaFileInfo;

public class CoreDataTest {

    @Test
    public void mediaFileInfoSurvivesSerialization() throws Exception {
        MediaFileInfo info = new MediaFileInfo();
        info.filePath = "/sdcard/Movies/a.mp4";
        info.fileSize = 1234;
        info.fileType = MediaFileInfo.FileCategory.Video;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Round trip through a byte array, the same path a stored or passed object would take.
        new ObjectOutputStream(bytes).writeObject(info);
        MediaFileInfo back = (MediaFileInfo) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("/sdcard/Movies/a.mp4", back.filePath);
        // folderPath was never set, yet it comes back as an empty string, not null.
        assertEquals("", back.folderPath);
        assertEquals(1234, back.fileSize);
        assertEquals(MediaFileInfo.FileCategory.Video, back.fileType);
    }

    @Test
    public void permissionNameIsScopedToThePackage() {
        assertEquals("selroro.tm.prime.permission.C2D_MESSAGE", Manifest.permission.C2D_MESSAGE);
    }
}
