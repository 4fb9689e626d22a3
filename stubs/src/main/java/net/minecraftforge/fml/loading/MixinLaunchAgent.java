// Stand-in for Forge's launcher (not the real class): a java agent that boots Mixin before the game starts and hands it every Minecraft class that loads.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.Enumeration;
import java.util.jar.Manifest;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinLaunchAgent {
    /** The library stand-in's own config, beside the mods' ones. */
    private static final String LIBRARY_CONFIG = "rosmontislib.mixins.json";

    /** Adds each config named by a MixinConfigs manifest attribute on the class path, as Forge reads a mod's. */
    public static void premain(String args, Instrumentation instrumentation) throws IOException {
        MixinBootstrap.init();
        Enumeration<URL> manifests = ClassLoader.getSystemResources("META-INF/MANIFEST.MF");
        while (manifests.hasMoreElements()) {
            try (InputStream in = manifests.nextElement().openStream()) {
                String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (configs != null) {
                    for (String config : configs.split(",")) {
                        Mixins.addConfiguration(config.trim());
                    }
                }
            }
        }
        Mixins.addConfiguration(LIBRARY_CONFIG);
        MixinLaunchService.gotoDefaultPhase();
        IMixinTransformer transformer = MixinLaunchService.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            /** A mixin that cannot apply stops the start, as a failed launch does. */
            @Override
            public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (className == null || !className.startsWith("net/minecraft/")) {
                    return null;
                }
                try {
                    String name = className.replace('/', '.');
                    return transformer.transformClassBytes(name, name, bytes);
                } catch (Throwable e) {
                    e.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
}
