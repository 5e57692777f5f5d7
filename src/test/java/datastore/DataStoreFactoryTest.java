/*
 * Uses DataStoreFactory, built from a serializer and a supplier of the file, to open a
 * FileConnection. It checks that the connection's coordinator reports the file's canonical path
 * and that close releases the file for a new store. The serializer returns fixed strings because
 * no stored data is read or checked here.
 */
package datastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One DataStore per file: a second store on the same canonical path is refused until the first closes. */
@RunWith(RobolectricTestRunner.class)
public class DataStoreFactoryTest {

    /**
     * Both methods return constants because the test only opens and closes connections and never
     * looks at stored values.
     */
    private static final DataSerializer SERIALIZER = new DataSerializer() {
        @Override
        public Object getDefaultValue() {
            return "default";
        }

        @Override
        public Object readFrom(InputStream input) {
            return "read";
        }
    };

    @Test
    public void secondStoreOnSamePathIsRefusedUntilTheFirstCloses() throws Exception {
        // createTempFile only supplies a unique name: the file is deleted and then created again
        // as a directory that holds the store.
        File dir = File.createTempFile("store", "");
        dir.delete();
        dir.mkdirs();
        File file = new File(dir, "settings.pb");
        // The sub directory is never created, and this second File names the same settings.pb
        // through a different path string.
        File sameFileOtherSpelling = new File(new File(dir, "sub/.."), "settings.pb");

        FileConnection first = new DataStoreFactory(SERIALIZER, () -> file).create();
        // The coordinator holds the canonical form, and that form is what the two spellings have
        // in common.
        assertEquals(file.getCanonicalPath(), first.getCoordinator().getPath());
        try {
            new DataStoreFactory(SERIALIZER, () -> sameFileOtherSpelling).create();
            fail("a second store on the same file must be refused");
        } catch (IllegalStateException expected) {
        }

        // Closing the first connection frees the file, so opening it by the other spelling must
        // now succeed; that connection is closed as well so that the claim ends with the test.
        first.close();
        FileConnection again = new DataStoreFactory(SERIALIZER, () -> sameFileOtherSpelling).create();
        assertNotNull(again);
        again.close();
    }
}
