// Stand-in for Minecraft's EntityModelSet (not the real class): the client's baked vanilla entity models; the host bakes none.
package net.minecraft.client.model.geom;

public class EntityModelSet {
}
