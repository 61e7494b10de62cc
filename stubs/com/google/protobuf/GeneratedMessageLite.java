// Stand-in for protobuf-javalite's GeneratedMessageLite, whose builder internals (copyOnWrite,
// instance) are protected in the real library: a builder changes its message in place, copying it
// first when a built message would otherwise change.
package com.google.protobuf;

public abstract class GeneratedMessageLite<M extends GeneratedMessageLite<M>> implements Cloneable {

    public static class Builder<M extends GeneratedMessageLite<M>> {
        public M instance;
        public boolean built;

        public Builder(M instance) {
            this.instance = instance;
        }

        @SuppressWarnings("unchecked")
        public void copyOnWrite() {
            if (built) {
                try {
                    instance = (M) instance.clone();
                } catch (CloneNotSupportedException e) {
                    throw new AssertionError(e);
                }
                built = false;
            }
        }

        public M build() {
            built = true;
            return instance;
        }
    }
}
