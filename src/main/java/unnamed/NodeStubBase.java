/*
 * Base CacheNode in which every accessor and mutator throws UnsupportedOperationException. A
 * subclass overrides only the members it has state for, and any other call fails at once. The
 * members cover a key, a hash, a value reference, access and write times, and next and previous
 * links for two separate chains, one for access and one for write.
 */
package unnamed;

public abstract class NodeStubBase
implements CacheNode {
    @Override
    public CacheNode getEvictionNext() {
        throw new UnsupportedOperationException();
    }

    @Override
    public ValueReference getValueReference() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getHash() {
        throw new UnsupportedOperationException();
    }

    @Override
    public CacheNode getNextInAccess() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setValueReference(ValueReference valueReference) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getAccessTime() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNextInAccess(CacheNode cacheNode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getKey() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNextInWrite(CacheNode cacheNode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setAccessTime(long l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPreviousInAccess(CacheNode cacheNode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CacheNode getNextInWrite() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getWriteTime() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setWriteTime(long l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CacheNode getPreviousInAccess() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPreviousInWrite(CacheNode cacheNode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CacheNode getPreviousInWrite() {
        throw new UnsupportedOperationException();
    }
}
