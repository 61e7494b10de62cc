package app.signature;

import androidx.annotation.NonNull;

import h4.k_2;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import l3.f_2;

/**
 * A key plus an int salt; equal only when both the salt and the wrapped key are equal.
 */
public final class SaltedKey implements f_2
{
    public final f_2 key;
    public final int salt;

    public SaltedKey(int salt, f_2 key)
    {
        this.salt = salt;
        this.key = key;
    }

    @Override
    public void b(@NonNull MessageDigest digest)
    {
        key.b(digest);
        // The salt follows the wrapped key's bytes as four big-endian bytes; salt 32 adds 00 00 00
        // 20.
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
        return k_2.f(salt, key);
    }
}
