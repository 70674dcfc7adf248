/*
 * A node element that carries one BackgroundSpec: create puts the spec into a new node, and update
 * copies it into an existing node.
 */
package unnamed;

final class ModifierNodeElement2 extends BoundsSpec {
   public final BackgroundSpec modifier;

   public ModifierNodeElement2(BackgroundSpec modifier) {
      this.modifier = modifier;
   }

   @Override
   public final DelegatingNode create() {
      androidx.compose.foundation.f node = new androidx.compose.foundation.f();
      node.l0 = this.modifier;
      return node;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ModifierNodeElement2)) {
         return false;
      } else {
         if(!Intrinsics.areEqual(((ModifierNodeElement2)other).modifier, this.modifier)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      // The hash depends only on the spec, matching equals, which compares nothing else.
      return this.modifier.hashCode() * 31;
   }

   @Override
   public final void update(DelegatingNode delegatingNode) {
      androidx.compose.foundation.f node = (androidx.compose.foundation.f)delegatingNode;
      BackgroundSpec current = node.l0;
      BackgroundSpec modifier = this.modifier;
      // Calls I0 and replaces the stored spec only when the specs differ, so an equal spec leaves
      // the node untouched.
      if(!Intrinsics.areEqual(current, modifier)) {
         node.I0();
         node.l0 = modifier;
      }

   }
}
