/*
 * Checks SaltedKey as a Glide cache key. Its disk-cache digest must equal SHA-256 over the wrapped
 * key's bytes in Key.CHARSET followed by the salt, and equality and hashCode must depend on both
 * the salt and the wrapped key.
 */
package app.signature;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import testutil.AppTestRunner;

/** Glide cache keys: a key salted with an int. */
@RunWith(AppTestRunner.class)
public class LibrarySignatureTest {

    @Test
    public void saltedKeyDigestsTheKeyThenTheSalt() throws Exception {
        SaltedKey key = new SaltedKey(32, new ObjectKey("1.0"));
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update("1.0".getBytes(Key.CHARSET));
        // The salt 32 as four big-endian bytes: 0, 0, 0, 32.
        expected.update(new byte[] {0, 0, 0, 32});
        assertArrayEquals(expected.digest(), digest.digest());

        assertEquals(key, new SaltedKey(32, new ObjectKey("1.0")));
        assertEquals(key.hashCode(), new SaltedKey(32, new ObjectKey("1.0")).hashCode());
        assertNotEquals(key, new SaltedKey(16, new ObjectKey("1.0")));
        assertNotEquals(key, new SaltedKey(32, new ObjectKey("1.1")));
    }
}
