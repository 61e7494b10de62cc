package app.signature;

import android.coloring.tm.monetize.MonetizeUtils;

import androidx.annotation.NonNull;

import h4.j_2;

import java.security.MessageDigest;

import l3.f_2;

public final class ObjectKey implements f_2
{
    public final Object object;

    /**
     * Wraps any non-null object; equality and hashing follow the wrapped object's own.
     */
    public ObjectKey(@NonNull Object object)
    {
        j_2.b(object);
        this.object = object;
    }

    @Override
    public void b(@NonNull MessageDigest digest)
    {
        // The digest uses toString() bytes encoded with f_2.a, while equals and hashCode use the
        // object itself; wrapped types should keep the two consistent.
        digest.update(object.toString().getBytes(f_2.a));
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
