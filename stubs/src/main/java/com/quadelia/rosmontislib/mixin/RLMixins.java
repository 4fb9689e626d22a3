// Stand-in for rosmontislib's mixin configuration (not the real one): makes Minecraft's ShaderInstance implement ShaderInstanceAccessor as it loads, as the library's accessor mixin does.
package com.quadelia.rosmontislib.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.MethodHandles;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import net.minecraft.client.renderer.GameRenderer;

public class RLMixins {
    private static boolean applied;

    /**
     * Defines ShaderInstance from its class file with the accessor added to its interfaces. It must
     * run before anything loads ShaderInstance; the host runs it at launch.
     */
    public static synchronized void apply() {
        if (applied) {
            return;
        }
        applied = true;
        try (InputStream in = RLMixins.class.getClassLoader().getResourceAsStream("net/minecraft/client/renderer/ShaderInstance.class")) {
            byte[] patched = addInterface(in.readAllBytes(), "com/quadelia/rosmontislib/mixin/accessor/ShaderInstanceAccessor");
            MethodHandles.privateLookupIn(GameRenderer.class, MethodHandles.lookup()).defineClass(patched);
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException("Could not apply the accessor mixin to ShaderInstance", e);
        }
    }

    /** Appends a class constant naming the interface to the constant pool and adds it to the class's interfaces. */
    private static byte[] addInterface(byte[] classFile, String interfaceName) {
        ByteBuffer in = ByteBuffer.wrap(classFile);
        in.position(8);
        int poolCount = in.getShort() & 0xFFFF;
        for (int i = 1; i < poolCount; i++) {
            switch (in.get()) {
                case 1 -> { // Utf8
                    int length = in.getShort() & 0xFFFF;
                    in.position(in.position() + length);
                }
                case 5, 6 -> { // Long, Double take two entries
                    in.position(in.position() + 8);
                    i++;
                }
                case 7, 8, 16, 19, 20 -> in.position(in.position() + 2); // Class, String, MethodType, Module, Package
                case 15 -> in.position(in.position() + 3); // MethodHandle
                default -> in.position(in.position() + 4); // Integer, Float, member refs, NameAndType, (Invoke)Dynamic
            }
        }
        int poolEnd = in.position();
        int interfaceCount = in.getShort(poolEnd + 6) & 0xFFFF;
        int interfacesEnd = poolEnd + 8 + 2 * interfaceCount;
        byte[] name = interfaceName.getBytes(StandardCharsets.UTF_8);
        ByteBuffer out = ByteBuffer.allocate(classFile.length + 3 + name.length + 3 + 2);
        out.put(classFile, 0, 8).putShort((short) (poolCount + 2));
        out.put(classFile, 10, poolEnd - 10);
        out.put((byte) 1).putShort((short) name.length).put(name); // Utf8 at index poolCount
        out.put((byte) 7).putShort((short) poolCount); // Class at index poolCount + 1
        out.put(classFile, poolEnd, 6).putShort((short) (interfaceCount + 1)); // access, this, super
        out.put(classFile, poolEnd + 8, interfacesEnd - poolEnd - 8);
        out.putShort((short) (poolCount + 1));
        out.put(classFile, interfacesEnd, classFile.length - interfacesEnd);
        return out.array();
    }
}
