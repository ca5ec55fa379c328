// Stand-in for the game's Block: one object per kind of block.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.tags.TagKey;

public record Block(String name, Set<TagKey<Block>> tags) {
    public static final Block AIR = new Block("air", Set.of());
}
