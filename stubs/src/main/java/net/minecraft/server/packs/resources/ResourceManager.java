// Stand-in for Minecraft's client ResourceManager (not the real class): reads assets/<namespace>/<path> from the class path (src/main/resources).
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.io.InputStream;
import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    /** Opens the resource; a missing one throws FileNotFoundException. */
    public InputStream open(ResourceLocation location) throws FileNotFoundException {
        InputStream in = ResourceManager.class.getClassLoader()
                .getResourceAsStream("assets/" + location.m_135827_() + "/" + location.m_135815_());
        if (in == null) {
            throw new FileNotFoundException(location.toString());
        }
        return in;
    }
}
