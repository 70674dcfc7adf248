/*
 * Adapts a SingleArgFunction to the Callback3 and DelegateProvider interfaces, with kind choosing
 * which concrete function type the delegate is cast to. accept forwards each value to the
 * delegate's apply3 and drops its result, and getTarget returns that same delegate. equals and
 * hashCode are both defined through getTarget, so wrappers are compared by the function they wrap
 * rather than by identity or kind. accept and getTarget map kinds to types identically, case for
 * case.
 */
package unnamed;

public final class TypedDelegate implements Callback3, DelegateProvider {
   /**
    * Selects the cast in accept and getTarget: 0 to 3 and 5 to 7 use UiUpdateContinuation, 4 uses
    * CallbackDispatcher, 8 to 12 DispatchLambda, 13 SwitchingCallback, 14 and 17 to 23
    * DispatchingCallback, 15 and 16 BranchLambda, and 24 upward plus any negative value
    * ResultHandler.
    */
   public final int kind;
   /**
    * Final and set only in the constructor, so the object that equals and hashCode look at never
    * changes after construction.
    */
   public final SingleArgFunction delegate;

   /**
    * No type check happens here; a delegate that does not match kind is detected only by
    * ClassCastException, on the first accept, getTarget, equals or hashCode call.
    */
   public TypedDelegate(int kind, SingleArgFunction delegate) {
      this.kind = kind;
      this.delegate = delegate;
   }

   /**
    * The value is passed through untouched and apply3's return value is discarded, so accept acts
    * only through the delegate's side effects.
    */
   @Override
   public final void accept(Object value) {
      switch (this.kind) {
         // Kinds 0 to 3 all expect a UiUpdateContinuation delegate, matching getTarget.
         case 0:
            ((UiUpdateContinuation) this.delegate).apply3(value);
            break;
         case 1:
            ((UiUpdateContinuation) this.delegate).apply3(value);
            break;
         case 2:
            ((UiUpdateContinuation) this.delegate).apply3(value);
            break;
         case 3:
            ((UiUpdateContinuation) this.delegate).apply3(value);
            break;
         // The only kind using CallbackDispatcher; it breaks the UiUpdateContinuation run of kinds
         // 0 to 7.
         case 4:
            ((CallbackDispatcher) this.delegate).apply3(value);
            break;
         // Kinds 5 to 7 return to UiUpdateContinuation after the single CallbackDispatcher kind.
         case 5:
            ((UiUpdateContinuation) this.delegate).apply3(value);
            break;
         case 6:
            ((UiUpdateContinuation) this.delegate).apply3(value);
            break;
         case 7:
            ((UiUpdateContinuation) this.delegate).apply3(value);
            break;
         // Kinds 8 to 12 forward to DispatchLambda; a delegate of another type throws
         // ClassCastException here before apply3 runs.
         case 8:
            ((DispatchLambda) this.delegate).apply3(value);
            break;
         case 9:
            ((DispatchLambda) this.delegate).apply3(value);
            break;
         case 10:
            ((DispatchLambda) this.delegate).apply3(value);
            break;
         case 11:
            ((DispatchLambda) this.delegate).apply3(value);
            break;
         case 12:
            ((DispatchLambda) this.delegate).apply3(value);
            break;
         // Kind 13 alone uses SwitchingCallback.
         case 13:
            ((SwitchingCallback) this.delegate).apply3(value);
            break;
         // DispatchingCallback serves kind 14 and again kinds 17 to 23; the BranchLambda kinds 15
         // and 16 sit between them.
         case 14:
            ((DispatchingCallback) this.delegate).apply3(value);
            break;
         case 15:
            ((BranchLambda) this.delegate).apply3(value);
            break;
         case 16:
            ((BranchLambda) this.delegate).apply3(value);
            break;
         case 17:
            ((DispatchingCallback) this.delegate).apply3(value);
            break;
         case 18:
            ((DispatchingCallback) this.delegate).apply3(value);
            break;
         case 19:
            ((DispatchingCallback) this.delegate).apply3(value);
            break;
         case 20:
            ((DispatchingCallback) this.delegate).apply3(value);
            break;
         case 21:
            ((DispatchingCallback) this.delegate).apply3(value);
            break;
         case 22:
            ((DispatchingCallback) this.delegate).apply3(value);
            break;
         case 23:
            ((DispatchingCallback) this.delegate).apply3(value);
            break;
         // From 24 on, including the default branch below, the delegate is a ResultHandler.
         case 24:
            ((ResultHandler) this.delegate).apply3(value);
            break;
         case 25:
            ((ResultHandler) this.delegate).apply3(value);
            break;
         case 26:
            ((ResultHandler) this.delegate).apply3(value);
            break;
         // Reached by 27 and above and by negative kinds, all treated as ResultHandler.
         default:
            ((ResultHandler) this.delegate).apply3(value);
      }
   }

   /**
    * Returns the delegate itself under the kind's cast, so the result is identical to delegate for
    * every kind; the cast only checks the type, and a null delegate comes back as null.
    */
   @Override
   public final Invocable getTarget() {
      // Each case mirrors the accept case with the same number; changing one mapping without the
      // other makes accept and getTarget disagree on the delegate's expected type.
      switch (this.kind) {
         case 0:
            return (UiUpdateContinuation)this.delegate;
         case 1:
            return (UiUpdateContinuation)this.delegate;
         case 2:
            return (UiUpdateContinuation)this.delegate;
         case 3:
            return (UiUpdateContinuation)this.delegate;
         // Kind 4 returns the delegate typed as CallbackDispatcher, as accept casts it.
         case 4:
            return (CallbackDispatcher)this.delegate;
         case 5:
            return (UiUpdateContinuation)this.delegate;
         case 6:
            return (UiUpdateContinuation)this.delegate;
         case 7:
            return (UiUpdateContinuation)this.delegate;
         case 8:
            return (DispatchLambda)this.delegate;
         case 9:
            return (DispatchLambda)this.delegate;
         case 10:
            return (DispatchLambda)this.delegate;
         case 11:
            return (DispatchLambda)this.delegate;
         case 12:
            return (DispatchLambda)this.delegate;
         case 13:
            return (SwitchingCallback)this.delegate;
         case 14:
            return (DispatchingCallback)this.delegate;
         case 15:
            return (BranchLambda)this.delegate;
         case 16:
            return (BranchLambda)this.delegate;
         case 17:
            return (DispatchingCallback)this.delegate;
         case 18:
            return (DispatchingCallback)this.delegate;
         case 19:
            return (DispatchingCallback)this.delegate;
         case 20:
            return (DispatchingCallback)this.delegate;
         case 21:
            return (DispatchingCallback)this.delegate;
         case 22:
            return (DispatchingCallback)this.delegate;
         case 23:
            return (DispatchingCallback)this.delegate;
         case 24:
            return (ResultHandler)this.delegate;
         case 25:
            return (ResultHandler)this.delegate;
         case 26:
            return (ResultHandler)this.delegate;
         // Uses the same ResultHandler cast as the default branch of accept, keeping the two
         // mappings aligned for out-of-range kinds.
         default:
            return (ResultHandler)this.delegate;
      }
   }

   /**
    * Every branch runs the same test: other must implement both Callback3 and DelegateProvider,
    * and its getTarget must match ours under Checks.areEqual. So two wrappers with different kinds
    * but the same delegate are equal, and so is any other class that implements both interfaces
    * and returns the same target. Our own getTarget can throw ClassCastException here if delegate
    * does not match kind.
    */
   @Override
   public final boolean equals(Object other) {
      // Adding a kind needs no new branch here, since unlisted kinds fall to default, which runs
      // the same test.
      switch (this.kind) {
         case 0:
            // A null other fails both instanceof checks and yields false without any getTarget
            // call on it.
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 1:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 2:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 3:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 4:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 5:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 6:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 7:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 8:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 9:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 10:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 11:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 12:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 13:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 14:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 15:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 16:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 17:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 18:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 19:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 20:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 21:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 22:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 23:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 24:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 25:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         case 26:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
         // Out-of-range kinds compare exactly as the numbered ones do.
         default:
            return other instanceof Callback3 && other instanceof DelegateProvider
               ? Checks.areEqual(this.getTarget(), ((DelegateProvider)other).getTarget())
               : false;
      }
   }

   /**
    * Hashes the delegate alone and ignores kind, in line with equals comparing only targets; e.g.
    * kinds 8 and 9 wrapping one DispatchLambda give the same hash. A null delegate makes getTarget
    * return null, and this call then throws NullPointerException.
    */
   @Override
   public final int hashCode() {
      // Every branch is identical, so adding a kind needs no change here as long as getTarget
      // handles it.
      switch (this.kind) {
         case 0:
            return this.getTarget().hashCode();
         case 1:
            return this.getTarget().hashCode();
         case 2:
            return this.getTarget().hashCode();
         case 3:
            return this.getTarget().hashCode();
         case 4:
            return this.getTarget().hashCode();
         case 5:
            return this.getTarget().hashCode();
         case 6:
            return this.getTarget().hashCode();
         case 7:
            return this.getTarget().hashCode();
         case 8:
            return this.getTarget().hashCode();
         case 9:
            return this.getTarget().hashCode();
         case 10:
            return this.getTarget().hashCode();
         case 11:
            return this.getTarget().hashCode();
         case 12:
            return this.getTarget().hashCode();
         case 13:
            return this.getTarget().hashCode();
         case 14:
            return this.getTarget().hashCode();
         case 15:
            return this.getTarget().hashCode();
         case 16:
            return this.getTarget().hashCode();
         case 17:
            return this.getTarget().hashCode();
         case 18:
            return this.getTarget().hashCode();
         case 19:
            return this.getTarget().hashCode();
         case 20:
            return this.getTarget().hashCode();
         case 21:
            return this.getTarget().hashCode();
         case 22:
            return this.getTarget().hashCode();
         case 23:
            return this.getTarget().hashCode();
         case 24:
            return this.getTarget().hashCode();
         case 25:
            return this.getTarget().hashCode();
         case 26:
            return this.getTarget().hashCode();
         default:
            // The default case also goes through getTarget, so its ResultHandler cast runs first,
            // and a mismatched delegate throws ClassCastException instead of being hashed.
            return this.getTarget().hashCode();
      }
   }
}
