// Stand-in for Forge's CapabilityToken (not the real class): made as an anonymous subclass, it names the type it is made for.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;

public abstract class CapabilityToken<T> {
    /** The name of the type argument the subclass gives. */
    String getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0].getTypeName();
    }
}
