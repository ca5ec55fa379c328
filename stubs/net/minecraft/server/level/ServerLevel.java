// Stand-in for the game's ServerLevel.
package net.minecraft.server.level;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel implements LevelAccessor {
    /**
     * A plain map replaces the game's chunk storage.
     */
    public final Map<BlockPos, Block> blocks = new LinkedHashMap<>();

    public BlockState m_8055_(BlockPos pos) {
        return new BlockState(blocks.getOrDefault(pos, Block.AIR));
    }
}
