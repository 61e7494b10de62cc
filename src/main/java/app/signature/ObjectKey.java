package app.signature;

import android.coloring.tm.monetize.MonetizeUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key
{
    public final Object object;

    /**
     * Wraps any non-null object; equality and hashing follow the wrapped object's own.
     */
    public ObjectKey(@NonNull Object object)
    {
        Preconditions.checkNotNull(object);
        this.object = object;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest digest)
    {
        // The digest uses toString() bytes encoded with Key.CHARSET, while equals and hashCode use the
        // object itself; wrapped types should keep the two consistent.
        digest.update(object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o)
    {
        if (o instanceof ObjectKey)
        {
            ObjectKey ok = (ObjectKey)o;
            return object.equals(ok.object);
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        return object.hashCode();
    }

    @Override
    public String toString()
    {
        return MonetizeUtils.newBuilder("ObjectKey{object=").append(this.object).append('}').toString();
    }
}
