/*
 * Builds a message by keeping a working instance next to an immutable default instance. The
 * constructor takes its working instance from the default's h(). buildPartial freezes the working
 * instance through its schema's makeImmutable and returns that same object. ensureMutableInstance
 * swaps in a fresh copy before any merge writes into it. build adds a completeness check on top of
 * buildPartial, and clone hands a new builder the frozen result of buildPartial.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite$MethodToInvoke;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.UninitializedMessageException;
import androidx.datastore.preferences.protobuf.f;

import java.io.IOException;

public abstract class AbstractMessageBuilder implements Cloneable {

    public final f defaultInstance;
    public f instance;

    /**
     * Rejects a default for which f() returns true, so h() is only ever called on a default that
     * passes this check.
     */
    public AbstractMessageBuilder(f defaultInstance) {
        this.defaultInstance = defaultInstance;
        if (!defaultInstance.f()) {
            this.instance = defaultInstance.h();
            return;
        }
        throw new IllegalArgumentException("Default instance must be immutable.");
    }

    /**
     * Fails with UninitializedMessageException when f.e(result, true) returns false; the instance
     * has already been frozen by buildPartial by then.
     */
    public final f build() {
        f result = buildPartial();
        if (!f.e(result, true)) {
            throw new UninitializedMessageException();
        }
        return result;
    }

    public final f buildPartial() {
        if (!this.instance.f()) {
            return this.instance;
        }
        f message = this.instance;
        // Freezing goes through the schema found for the message's runtime class, and g() is then
        // called on the same object.
        SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
        message.g();
        return this.instance;
    }

    @Override
    public final Object clone() {
        // The new builder comes from the default's NEW_BUILDER request, and its instance is set to
        // this builder's buildPartial result, so both builders hold the same object.
        AbstractMessageBuilder builder = (AbstractMessageBuilder) this.defaultInstance.b(GeneratedMessageLite$MethodToInvoke.NEW_BUILDER);
        builder.instance = buildPartial();
        return builder;
    }

    /**
     * When instance.f() returns false, the current contents are merged into a fresh h() copy of
     * the default, which then replaces the working instance; the previous object is never written
     * to.
     */
    public final void ensureMutableInstance() {
        if (!this.instance.f()) {
            f mutableCopy = this.defaultInstance.h();
            f current = this.instance;
            SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
            schemaRegistry.getClass();
            schemaRegistry.schemaFor(mutableCopy.getClass()).mergeFrom(mutableCopy, current);
            this.instance = mutableCopy;
        }
    }

    /**
     * Parses the whole array, from offset 0 to its length, with an empty extension registry. An
     * IndexOutOfBoundsException from the parser is reported as InvalidProtocolBufferException.k().
     * An IOException is wrapped in a RuntimeException.
     */
    public final AbstractMessageBuilder mergeFrom(byte[] bytes) throws InvalidProtocolBufferException {
        int length = bytes.length;
        ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
        ensureMutableInstance();
        try {
            SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
            f message = this.instance;
            schemaRegistry.getClass();
            schemaRegistry.schemaFor(message.getClass()).mergeFromBytes(this.instance, bytes, 0, length, new BoundsScanner());
            return this;
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IndexOutOfBoundsException e) {
            throw InvalidProtocolBufferException.k();
        } catch (IOException e) {
            throw new RuntimeException("Reading from byte array should not throw IOException.", e);
        }
    }
}
