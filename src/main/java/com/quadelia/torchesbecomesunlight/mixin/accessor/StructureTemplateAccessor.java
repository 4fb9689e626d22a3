/*
 * Mixin accessor that exposes a StructureTemplate's palette list; the getter returns the field's
 * own list object, not a copy.
 */
package com.quadelia.torchesbecomesunlight.mixin.accessor;

import java.util.List;

import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(StructureTemplate.class)
public interface StructureTemplateAccessor {
    @Accessor
    List<StructureTemplate.Palette> getPalettes();
}
