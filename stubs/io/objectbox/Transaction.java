// Stand-in for ObjectBox's Transaction (the real library's native part exists for x86_64 only):
// one write to the pure-Java BoxStore, saved to its file when committed.
package io.objectbox;

public class Transaction {
    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }

    public void commit() {
        store.save();
    }
}
