/*
 * Iterates a kotlin MapBuilder, returning on each call an entry object, an element of
 * MapBuilder.a's array, or an element of MapBuilder.e's array, depending on kind. The constructor
 * records expectedModCount and calls advance before the first next. Each next checks for
 * modification, moves index into lastIndex, builds its result from that slot, and advances again.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.collections.builders.MapBuilder;

public final class MapBuilderIterator extends MapBuilderIteratorBase implements Iterator, MappedMarker {
	public final int kind;

	public MapBuilderIterator(MapBuilder mapBuilder, int i) {
		super(0);
		this.kind = i;
		Checks.checkParameter(mapBuilder, "map");
		this.map = mapBuilder;
		// lastIndex stays -1 until next has returned an element.
		this.lastIndex = -1;
		this.expectedModCount = MapBuilder.c(mapBuilder);
		advance();
	}

	@Override
	public final Object next() {
		Object entry;
		switch (this.kind) {
			case 0:
				checkModification();
				// Once index reaches the bound from MapBuilder.b, iteration is over and
				// NoSuchElementException is thrown.
				if (this.index < MapBuilder.b((MapBuilder) this.map)) {
					int i = this.index;
					this.index = i + 1;
					this.lastIndex = i;
					entry = new MapBuilderEntry((MapBuilder) this.map, i);
					advance();
					return entry;
				}
				throw new NoSuchElementException();
			case 1:
				checkModification();
				if (this.index < MapBuilder.b((MapBuilder) this.map)) {
					int i2 = this.index;
					this.index = i2 + 1;
					this.lastIndex = i2;
					entry = MapBuilder.a((MapBuilder) this.map)[this.lastIndex];
					advance();
					return entry;
				}
				throw new NoSuchElementException();
			default:
				checkModification();
				if (this.index < MapBuilder.b((MapBuilder) this.map)) {
					int i3 = this.index;
					this.index = i3 + 1;
					this.lastIndex = i3;
					Object[] values = MapBuilder.e((MapBuilder) this.map);
					Checks.checkNotNull(values);
					entry = values[this.lastIndex];
					advance();
					return entry;
				}
				throw new NoSuchElementException();
		}
	}
}
