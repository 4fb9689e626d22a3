// Stand-in for Minecraft's PackOutput (not the real class): the folder a data run writes its pack into.
package net.minecraft.data;

import java.nio.file.Path;

public class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    public Path m_245114_() { return outputFolder; } // getOutputFolder
}
