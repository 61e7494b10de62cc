/*
 * Glide cache key that combines another Key with an int salt, so one key under different salts
 * maps to different cache entries; equality and hash need both parts to match.
 */
package app.signature;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class SaltedKey implements Key
{
    public final Key key;
    public final int salt;

    public SaltedKey(int salt, Key key)
    {
        this.salt = salt;
        this.key = key;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest digest)
    {
        key.updateDiskCacheKey(digest);
        // ByteBuffer is big-endian by default, so salt 1 appends bytes 00 00 00 01 after the
        // wrapped key's bytes.
        digest.update(ByteBuffer.allocate(4).putInt(salt).array());
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof SaltedKey)) return false;
        SaltedKey oth = (SaltedKey)obj;
        return salt == oth.salt && key.equals(oth.key);
    }

    @Override
    public int hashCode()
    {
        return Util.hashCode(key, salt);
    }
}
