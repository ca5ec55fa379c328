// Stand-in for the game's ServerPlayerGameMode.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public record ServerPlayerGameMode(ServerLevel level, ServerPlayer player) {
    public boolean m_9280_(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, state, player);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled()) {
            return false;
        }
        level.blocks.remove(pos);
        // Every break spends a use, even from an empty hand, unlike the game.
        player.m_21205_().uses--;
        return true;
    }
}
