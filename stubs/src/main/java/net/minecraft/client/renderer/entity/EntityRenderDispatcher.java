// Stand-in for Minecraft's EntityRenderDispatcher (not the real class): the client's entity renderers; nothing is drawn.
package net.minecraft.client.renderer.entity;

public class EntityRenderDispatcher {
}
