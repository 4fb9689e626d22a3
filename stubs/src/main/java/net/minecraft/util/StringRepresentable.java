// Stand-in for Minecraft's StringRepresentable (not the real interface): a value with the name data files and commands give it.
package net.minecraft.util;

public interface StringRepresentable {
    String m_7912_(); // getSerializedName
}
