/*
 * Adapts a SingleArgFunction to a two-argument function. apply2 casts its second argument to Unit,
 * passes only the first argument to the delegate's apply3 and returns Unit.INSTANCE. Both branches
 * on kind make that same call.
 */
package unnamed;

public final class ForwardingConsumer implements BinaryFunction {

  public final int kind;

  public final SingleArgFunction delegate;

  public ForwardingConsumer(
    int kind,
    SingleArgFunction singleArgFunction
  ) {
    this.kind = kind;
    this.delegate = singleArgFunction;
  }

  @Override
  public final Object apply2(
    Object obj,
    Object obj2
  ) {
    Unit unit = (Unit) obj2;
    switch (this.kind) {
      default:
        this
          .delegate.apply3(
            obj
          );
        break;
      case 0:
        this.delegate.apply3(obj);
        break;
    }
    return Unit.INSTANCE;
  }
}
