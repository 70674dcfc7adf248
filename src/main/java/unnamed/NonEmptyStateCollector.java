/*
 * Collects a stream of interaction events. It keeps a list of the events that have started and not
 * yet ended, and after every event writes into state whether that list is non-empty. kind selects
 * the event family. Each family has one start type, which is appended, and one or two end types,
 * whose a field names the start event to drop. Events of any other type leave the list unchanged
 * but still publish the flag again.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class NonEmptyStateCollector implements pm1 {
    public final int kind;
    public final ArrayList interactions;
    public final pc3 state;

    public NonEmptyStateCollector(ArrayList interactions, pc3 state, int kind) {
        this.kind = kind;
        this.interactions = interactions;
        this.state = state;
    }

    // Tracks the active interactions and publishes whether any of them is still active.
    @Override
    public final Object a(Object value, Continuation continuation) {
        int i = this.kind;
        switch (i) {
            case 0: {
                rd2 interaction = (rd2) value;
                boolean adding = interaction instanceof z71;
                ArrayList list = this.interactions;
                if (adding) {
                    // Example: start A and then start B give [A, B] and true. An a81 whose a
                    // equals A then leaves [B], and the flag is still true.
                    list.add(interaction);
                } else if (interaction instanceof a81) {
                    // ArrayList.remove drops only the first equal element and ignores an element
                    // that is absent, so an end event with no matching start changes nothing.
                    list.remove(((a81) interaction).a);
                } else if (interaction instanceof y71) {
                    list.remove(((y71) interaction).a);
                }
                Boolean nonEmpty = Boolean.valueOf(!list.isEmpty());
                this.state.setValue(nonEmpty);
                // Every branch returns the same dp5.a value as its result.
                return dp5.a;
            }
            case 1: {
                rd2 interaction = (rd2) value;
                boolean adding = interaction instanceof dp1;
                ArrayList list = this.interactions;
                if (adding) {
                    list.add(interaction);
                } else if (interaction instanceof ep1) {
                    list.remove(((ep1) interaction).a);
                }
                Boolean nonEmpty = Boolean.valueOf(!list.isEmpty());
                this.state.setValue(nonEmpty);
                return dp5.a;
            }
            case 2: {
                rd2 interaction = (rd2) value;
                boolean adding = interaction instanceof d32;
                ArrayList list = this.interactions;
                if (adding) {
                    list.add(interaction);
                } else if (interaction instanceof e32) {
                    list.remove(((e32) interaction).a);
                }
                Boolean nonEmpty = Boolean.valueOf(!list.isEmpty());
                this.state.setValue(nonEmpty);
                return dp5.a;
            }
            // Handles every kind other than 0, 1 and 2.
            default: {
                rd2 interaction = (rd2) value;
                boolean adding = interaction instanceof f24;
                ArrayList list = this.interactions;
                if (adding) {
                    list.add(interaction);
                } else if (interaction instanceof g24) {
                    list.remove(((g24) interaction).a);
                } else if (interaction instanceof e24) {
                    list.remove(((e24) interaction).a);
                }
                Boolean nonEmpty = Boolean.valueOf(!list.isEmpty());
                this.state.setValue(nonEmpty);
                return dp5.a;
            }
        }
    }
}
