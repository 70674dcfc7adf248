/*
 * A LayoutSpec whose layout step sends only argument 0 of the operation to the value sink and
 * leaves the list, change set and scope untouched.
 */
package unnamed;

public final class FirstValueEmitter extends LayoutSpec {

    public static final FirstValueEmitter DEFAULT = new FirstValueEmitter(1, 0, 2);

    @Override
    public final void layout(OperationArgs operationArgs, ArrayToList arrayToList, ValueSink valueSink, ChangeSet changeSet, OperationScope operationScope) {
        valueSink.accept(operationArgs.argAt(0));
    }

    public FirstValueEmitter(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
