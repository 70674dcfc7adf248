/*
 * Describes a class-kind serial type with a fixed number of named elements, filled in order
 * through addElement. Names start as placeholders. Once the last element is added, a name-to-index
 * map replaces the map set in the constructor, and elementNames reads that map's keys. Child
 * serializers, type parameters and the hash code are each computed lazily on first use. Equality
 * compares serial name, type parameters, element count, and each element descriptor's name and
 * kind.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.LazyThreadSafetyMode;

public class SerialDescriptorImpl implements SerialDescriptor, DescriptorProvider {

    public final String serialName;

    public final Object childSerializersLazy;

    public final String[] names;

    public final boolean[] optional;

    public final List[] annotations;
    public final KSerializer origin;
    public final Object typeParamsLazy;
    public final Object hashCodeLazy;
    /**
     * Index of the last element added; -1 before any addElement call.
     */
    public int position;
    public Object indexMap;
    public final int elementCount;

    public SerialDescriptorImpl(String str, KSerializer kSerializer, int i) {
        this.serialName = str;
        this.origin = kSerializer;
        this.elementCount = i;
        this.position = -1;
        String[] strArr = new String[i];
        for (int index = 0; index < i; index++) {
            // Each slot holds the placeholder until addElement fills it, so getElementName returns
            // the placeholder for slots not yet filled.
            strArr[index] = "[UNINITIALIZED]";
        }
        this.names = strArr;
        int count = this.elementCount;
        this.annotations = new List[count];
        this.optional = new boolean[count];
        this.indexMap = kotlin.collections.a.b();
        LazyInitializer initializer = new LazyInitializer(this, 0);
        // PUBLICATION lets concurrent first calls each run the initializer, and the first stored
        // result is the one kept.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        this.childSerializersLazy = kotlin.a.b(lazyThreadSafetyMode, initializer);
        this.typeParamsLazy = kotlin.a.b(lazyThreadSafetyMode, new LazyInitializer(this, 1));
        this.hashCodeLazy = kotlin.a.b(lazyThreadSafetyMode, new LazyInitializer(this, 2));
    }

    @Override
    public final Set elementNames() {
        return ((Map) this.indexMap).keySet();
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final int getElementsCount() {
        return this.elementCount;
    }

    @Override
    public final String getElementName(int index) {
        return this.names[index];
    }

    @Override
    public final CoroutineBuilders getKind() {
        return SerialKinds.CLASS;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        // Resolving any element descriptor forces the lazy child serializers; index must lie
        // within 0..elementCount-1.
        return ((ConverterConfig[]) ((LazyValue) this.childSerializersLazy).getValue())[index].getDescriptor();
    }

    @Override
    public int hashCode() {
        // Computed by the lazy initializer on the first call and reused afterwards.
        return ((Number) ((LazyValue) this.hashCodeLazy).getValue()).intValue();
    }

    public final void addElement(String str, boolean z) {
        // Each call takes the next slot, so a call beyond elementCount throws
        // ArrayIndexOutOfBoundsException.
        int i = this.position + 1;
        this.position = i;
        String[] strArr = this.names;
        strArr[i] = str;
        this.optional[i] = z;
        this.annotations[i] = null;
        // all elements added: build the name-to-index map
        if (i == this.elementCount - 1) {
            HashMap hashMap = new HashMap();
            int length = strArr.length;
            for (int index = 0; index < length; index++) {
                String str2 = strArr[index];
                hashMap.put(str2, Integer.valueOf(index));
            }
            this.indexMap = hashMap;
        }
    }

    @Override
    public final String toString() {
        return DescriptorFormatter.describe(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another SerialDescriptorImpl can be equal, though the later comparisons go through
        // the SerialDescriptor interface.
        if (!(obj instanceof SerialDescriptorImpl)) {
            return false;
        }
        SerialDescriptor serialDescriptor = (SerialDescriptor) obj;
        if (!this.serialName.equals(serialDescriptor.getSerialName()) || !Arrays.equals((SerialDescriptor[]) ((LazyValue) this.typeParamsLazy).getValue(), (SerialDescriptor[]) ((LazyValue) ((SerialDescriptorImpl) obj).typeParamsLazy).getValue()) || serialDescriptor.getElementsCount() != this.elementCount) {
            return false;
        }
        for (int i = 0; i < this.elementCount; i++) {
            // Element descriptors are compared only by serial name and kind; anything nested below
            // them is not compared.
            if (!Intrinsics.areEqual(getElementDescriptor(i).getSerialName(), serialDescriptor.getElementDescriptor(i).getSerialName()) || !Intrinsics.areEqual(getElementDescriptor(i).getKind(), serialDescriptor.getElementDescriptor(i).getKind())) {
                return false;
            }
        }
        return true;
    }
}
