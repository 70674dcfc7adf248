/*
 * Tracks per-key press jobs and ripples in two LongObjectMaps keyed by RectUtils.getKeyId, each
 * constructed with 6. T0 cancels and removes the job stored for the event's key. cancelAllPresses
 * empties both maps, and A0 and R0 both call it.
 */
package unnamed;

import android.view.KeyEvent;

public final class PressableKeyHandler extends androidx.compose.foundation.a {
	public final LongObjectMap pendingPresses;
	public final LongObjectMap pendingRipples;

	public PressableKeyHandler(ActionCallback onPress, AlertParams interactionSource) {
		super(interactionSource, null, false, true, null, onPress);
		this.pendingPresses = new LongObjectMap(6);
		this.pendingRipples = new LongObjectMap(6);
	}

	@Override
	public final boolean S0(KeyEvent keyEvent) {
		long keyId = RectUtils.getKeyId(keyEvent);
		PendingRipple pendingRipple = (PendingRipple)this.pendingRipples.get(keyId);
		return false;
	}

	@Override
	public final void T0(KeyEvent keyEvent) {
		long keyId = RectUtils.getKeyId(keyEvent);
		// wasInactive becomes true only when a stored job exists but is no longer active. In that
		// case the job is removed without being cancelled, and s0 is not invoked.
		boolean wasInactive = false;
		if (this.pendingPresses.get(keyId) != null) {
			Job2 job;
			if ((job = (Job2)this.pendingPresses.get(keyId)) != null) {
				if (job.isActive()) {
					job.cancel(null);
				} else {
					wasInactive = true;
				}
			}

			this.pendingPresses.remove(keyId);
		}

		// s0.invoke runs when no job was stored for the key, or after an active job was cancelled.
		if (!wasInactive) {
			s0.invoke();
		}
	}

	public final void cancelAllPresses() {
		// Walks the occupied slots of each map, eight metadata bytes per group
		LongObjectMap presses = this.pendingPresses;
		Object[] pressValues = (Object[])presses.values;
		long[] pressMetadata = presses.metadata;
		int lastPressGroup = pressMetadata.length - 2;
		// With fewer than two metadata words, lastPressGroup is negative and no slot is visited.
		// Groups failing the metadata test below are skipped without scanning their slots.
		if (lastPressGroup >= 0) {
			int group = 0;

			while(true) {
				long slots = pressMetadata[group];
				if ((~slots << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
					// Only the final group scans 7 slots. Below lastPressGroup the difference is
					// negative, so its complement shifted right by 31 gives 0 and 8 slots are
					// scanned; at the last group ~0 is -1, which gives 1 and 7 slots. For example,
					// with 3 metadata words group 0 scans 8 and group 1 scans 7.
					int slotCount = 8 - (~(group - lastPressGroup) >>> 31);

					for(int slot = 0; slot < slotCount; ++slot) {
						// A low byte below 128 marks an occupied slot, whose value index is
						// group*8+slot; group 2, slot 3 gives index 19.
						if ((slots & 255L) < 128L) {
							int index = (group << 3) + slot;
							((Job2)pressValues[index]).cancel(null);
						}

						slots >>= 8;
					}

					if (slotCount != 8) {
						break;
					}
				}

				if (group == lastPressGroup) {
					break;
				}

				++group;
			}
		}

		// clear runs only after every occupied press job has been cancelled, leaving the map
		// empty.
		presses.clear();
		// The ripple map is walked with the same group and slot arithmetic and is then cleared.
		LongObjectMap ripples = this.pendingRipples;
		Object[] rippleValues = (Object[])ripples.values;
		long[] rippleMetadata = ripples.metadata;
		int lastRippleGroup = rippleMetadata.length - 2;
		if (lastRippleGroup >= 0) {
			int group = 0;

			while(true) {
				long slots = rippleMetadata[group];
				if ((~slots << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
					int slotCount = 8 - (~(group - lastRippleGroup) >>> 31);

					for(int slot = 0; slot < slotCount; ++slot) {
						if ((slots & 255L) < 128L) {
							int index = (group << 3) + slot;
							PendingRipple ripple = (PendingRipple)rippleValues[index];
							throw null;
						}

						slots >>= 8;
					}

					if (slotCount != 8) {
						break;
					}
				}

				if (group == lastRippleGroup) {
					break;
				}

				++group;
			}
		}

		ripples.clear();
	}

	@Override
	public final void A0() {
		this.cancelAllPresses();
	}

	@Override
	public final void J0(SemanticsReceiver receiver) {
	}

	@Override
	public final void R0() {
		this.cancelAllPresses();
	}

	@Override
	public final androidx.compose.ui.input.pointer.f K0() {
		return new androidx.compose.ui.input.pointer.f(
			null,
			null,
			(new androidx.compose.foundation.b(1, this))
		);
	}
}
