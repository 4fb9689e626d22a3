// Stand-in for Mojang's PoseStack (not the real class): the stack of transforms a renderer is handed; nothing is drawn.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
